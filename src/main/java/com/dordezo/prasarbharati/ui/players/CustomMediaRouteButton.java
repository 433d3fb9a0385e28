package com.dordezo.prasarbharati.ui.players;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.mediarouter.app.MediaRouteButton;

import com.dordezo.prasarbharati.R;

import java.lang.reflect.Field;

public class CustomMediaRouteButton extends MediaRouteButton {

    public CustomMediaRouteButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.mediaRouteButtonStyle);
    }

    public CustomMediaRouteButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setRemoteIndicatorDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_cast_24));
    }

    /**
     * Swaps the indicator by writing the superclass field "h" through reflection. If that fails,
     * the error is logged, the old drawable stays and the state is still refreshed.
     */
    @Override
    public void setRemoteIndicatorDrawable(Drawable d) {
        try {
            // remove old callback
            Field f = MediaRouteButton.class.getDeclaredField("h");
            f.setAccessible(true);
            Drawable drawable = (Drawable) f.get(this);
            // Detaches the old drawable so it can no longer invalidate or schedule frames on this
            // view.
            if (drawable != null) {
                drawable.setCallback(null);
                unscheduleDrawable(drawable);
            }
            f.set(this, d);
            if (d != null) {
                d.setCallback(this);
                // The new drawable takes the current state and visibility so it draws correctly
                // before any later change.
                d.setState(getDrawableState());
                d.setVisible(getVisibility() == VISIBLE, false);
            }
        } catch (Exception e) {
            Log.e("CustomMediaRouteButton", "problem changing drawable:" + e.getMessage());
        }
        refreshDrawableState();
    }
}
