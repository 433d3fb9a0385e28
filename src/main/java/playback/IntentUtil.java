/*
 * Turns a player intent into a list of ExoPlayer media items, one from the intent data or several
 * from numbered extras.
 */
package playback;

import android.content.Intent;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;
import java.util.List;

/** Reads the media items that a player intent carries. */
public final class IntentUtil {

    public static final String ACTION_VIEW_LIST = "com.sonyten.tensports.player.action.VIEW_LIST";

    private IntentUtil() {
    }

    /**
     * VIEW carries one item as the intent data; VIEW_LIST carries them as the extras uri_0, uri_1,
     * and so on.
     */
    public static List<MediaItem> readMediaItems(Intent intent) {
        List<MediaItem> mediaItems = new ArrayList<>();
        if (ACTION_VIEW_LIST.equals(intent.getAction())) {
            // Reading stops at the first missing index, so extras uri_0, uri_1 and uri_3 give two
            // items.
            for (int i = 0; intent.hasExtra("uri_" + i); i++) {
                mediaItems.add(MediaItem.fromUri(Uri.parse(intent.getStringExtra("uri_" + i))));
            }
        } else {
            // Any action other than VIEW_LIST, not only VIEW, takes this path.
            mediaItems.add(MediaItem.fromUri(intent.getData()));
        }
        return mediaItems;
    }
}
