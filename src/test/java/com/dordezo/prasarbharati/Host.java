/*
 * Prepares each Robolectric test the way a fresh app start would. It clears Firebase state held in
 * statics, creates the Firebase and Picasso content providers as Android does from the manifest,
 * and installs a Picasso singleton whose extra request handler fails remote image loads at once.
 * Tests call start before they build their first activity.
 */
package com.dordezo.prasarbharati;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;
import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Does the host's part before a test's first activity: Android creates the manifest's providers. */
public final class Host {
    private Host() {
    }

    public static void start() {
        // Each test is a fresh process to the app: Firebase's app and topic store, kept in statics
        // that outlive a test's Application, start afresh as well.
        FirebaseApp.clearInstancesForTest();
        try {
            // clearCaches is not public, so it is found and invoked by reflection; the null
            // receiver means a static method, and any reflective failure stops setup with
            // IllegalStateException.
            Method clearTopics = Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredMethod("clearCaches");
            clearTopics.setAccessible(true);
            clearTopics.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            // A second call throws IllegalStateException, which is caught so the instance built by
            // the first test in the sandbox stays in use.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .addRequestHandler(new LocalOnly()).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test in this sandbox
        }
    }

    /** Images from hosts the code names (not this machine) fail at once instead of going out. */
    private static final class LocalOnly extends RequestHandler {
        @Override
        public boolean canHandleRequest(Request data) {
            String host = data.uri.getHost();
            return data.uri.getScheme().startsWith("http") && host != null && !host.equals("127.0.0.1") && !host.equals("localhost");
        }

        @Override
        public Result load(Request request, int networkPolicy) throws IOException {
            throw new IOException("no outside network in tests: " + request.uri);
        }
    }
}
