/*
 * Holds a single view that is set once in the constructor and read through a public final field.
 */
package widget;

import android.view.View;

/**
 * Keeps the player's album-art view (RadioPlayerActivity's RoundedImageView).
 */
public class AlbumArtHelper {
    public final View view;

    public AlbumArtHelper(View view) {
        this.view = view;
    }
}
