package com.dordezo.prasarbharati;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/** Does the host's part before a test's first activity: Android creates the manifest's providers. */
public final class Host {
    private Host() {
    }

    public static void start() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }
}
