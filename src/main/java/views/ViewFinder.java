/*
 * Finds a view by id inside each direct child of a root view, in child order, and returns the
 * first match or null.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Finds a binding's view below the root's direct children, as generated view bindings do. */
public final class ViewFinder {

    private ViewFinder() {
    }

    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        // A root that is not a ViewGroup has no children to search, so the result is null even if
        // the root carries the id.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            // findViewById also tests the child itself, so a direct child with the id matches, but
            // the root's own id is never checked.
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
