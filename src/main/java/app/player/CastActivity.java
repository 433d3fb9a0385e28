/*
 * Shows a custom cast route button and plays a stream on a cast receiver. The constructor joins
 * the shared cast context, styles the button with a white remote-indicator icon and registers a
 * state listener. That listener hides the button while no cast device is available and shows it
 * again when one appears. startCasting only arms a session listener; the stream is loaded once a
 * session becomes available. The lifecycle hooks depend on castContext, which the constructor
 * sets.
 */
package app.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.mediarouter.R.styleable;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.ui.players.CustomMediaRouteButton;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.common.images.WebImage;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;

import androidx.appcompat.view.ContextThemeWrapper;

public class CastActivity extends Activity {

    public CustomMediaRouteButton mediaRouteButton;
    public Context context;
    public CastPlayer castPlayer;
    public CastContext castContext;
    /**
     * Method reference to onCastStateChanged, kept in a field so onDestroy can remove the same
     * listener instance that the constructor added.
     */
    public CastStateListener castStateListener = this::onCastStateChanged;

    public CastActivity(Context con, ExoPlayer player, CustomMediaRouteButton mediaRouteButton) {
        try {
            context = con;
            // Initializes Cast Context
            castContext = CastContext.getSharedInstance(con);

            this.mediaRouteButton = mediaRouteButton;
            this.mediaRouteButton.setVisibility(View.VISIBLE);
            castPlayer = new CastPlayer(castContext);

            // Reads the state at construction time, since the listener only reports later changes.
            int castState = castContext.getCastState();
            if (castState != CastState.NO_DEVICES_AVAILABLE) {
                this.mediaRouteButton.setVisibility(View.VISIBLE);
            }
            // add listener for state change of cast devices
            castContext.addCastStateListener(castStateListener);

            this.applyRemoteIndicator(this.mediaRouteButton);

            //To handle Cast Button Tap on custom media RouteButton
            CastButtonFactory.setUpMediaRouteButton(context, this.mediaRouteButton);
        } catch (RuntimeException e) {
            // Walks the cause chain and then rethrows the original exception unchanged, so a
            // failure to set up casting still reaches the caller.
            Throwable cause = e.getCause();
            while (cause != null) {
                cause = cause.getCause();
            }
            throw e;
        }
    }

    private void onCastStateChanged(int state) {
        // Toggles only across the GONE boundary: any state other than no devices restores a GONE
        // button, but a button hidden some other way, such as INVISIBLE, is left as it is.
        if (state == CastState.NO_DEVICES_AVAILABLE) {
            this.mediaRouteButton.setVisibility(View.GONE);
        } else if(this.mediaRouteButton.getVisibility() == View.GONE) {
            this.mediaRouteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * videoDuration is treated as seconds and converted to milliseconds for the receiver, e.g. 90
     * becomes 90000. Nothing is sent until a session starts, and calling this again replaces the
     * listener with one carrying the new title, logo and URL.
     */
    public void startCasting(long videoDuration, String title, String logo, String playerUrl) {
        Log.d("castData", "NormalPlayer: " + videoDuration);
        castPlayer.setSessionAvailabilityListener(new SessionAvailabilityListener() { // to monitor the start of cast sessions
            // Cast session became available: load the stream on the receiver
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onCastSessionAvailable() {
                mediaRouteButton.setVisibility(View.VISIBLE);
                mediaRouteButton.setRemoteIndicatorDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_cast_24));
                MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                movieMetadata.putString(MediaMetadata.KEY_TITLE, title);
                movieMetadata.addImage(new WebImage(Uri.parse(logo)));
                // Builds a buffered stream entry with an unspecified video content type, carrying
                // the title and logo as metadata; the logo string is parsed as a URI without
                // checks.
                MediaInfo mediaInfo = new MediaInfo.Builder(playerUrl)
                        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                        .setContentType("video/x-unknown")
                        .setStreamDuration(videoDuration * 1000L)
                        .setMetadata(movieMetadata)
                        .build();
                MediaQueueItem queueItem = new MediaQueueItem.Builder(mediaInfo).build();
                MediaQueueItem[] queueItems = new MediaQueueItem[]{queueItem};
                // Loads a one-item queue starting at index 0 and position 0 with repeat off, which
                // replaces whatever the receiver was playing.
                castPlayer.loadQueue(queueItems, 0, 0L, Player.REPEAT_MODE_OFF);
            }

            // Cast session ended
            @Override
            public void onCastSessionUnavailable() {
                // Detaches this listener and drops the player reference, so later session events
                // no longer reach this callback.
                castPlayer.setSessionAvailabilityListener(null);
                castPlayer = null;
                Toast.makeText(context, "Casting Stopped", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //Methods to handle the changes in Remote Indicator icon.
    public final Drawable createRemoteIndicatorDrawable() {
        Drawable drawable;
        // The themed wrapper lets the media router style attribute resolve to its drawables even
        // when the host theme does not define them.
        Context themedContext = new ContextThemeWrapper(this.context, R.style.Theme_MediaRouter);
        TypedArray attributes = themedContext.obtainStyledAttributes(null,
                styleable.MediaRouteButton, R.attr.mediaRouteButtonStyle, 0);
        drawable = attributes.getDrawable(styleable.MediaRouteButton_externalRouteEnabledDrawable);
        // The typed array is recycled right after reading, as the framework requires; the drawable
        // read from it stays usable.
        attributes.recycle();
        return drawable;
    }

    public final void applyRemoteIndicator(CustomMediaRouteButton customMediaRouteButton) {
        @SuppressLint("UseCompatLoadingForDrawables")
        Drawable indicator = createRemoteIndicatorDrawable();
        // Tints the drawable white, changing the drawable returned by
        // createRemoteIndicatorDrawable before the button receives it.
        androidx.core.graphics.drawable.DrawableCompat.setTint(indicator, ContextCompat.getColor(this.context, android.R.color.white));
        customMediaRouteButton.setRemoteIndicatorDrawable(indicator);
        //To handle Cast Button Tap on custom media RouteButton
        CastButtonFactory.setUpMediaRouteButton(this.context, customMediaRouteButton);
    }

    @Override
    public void onPause() {
        if (castContext == null) {
            //no need to do anything if the Google Play services APK is not available
            return;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (castContext == null) {
            // There is no Google Play Services available, so return
            return;
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The shared cast context outlives the player screen, so it lets go of this listener here.
        castContext.removeCastStateListener(castStateListener);
        super.onDestroy();
    }
}
