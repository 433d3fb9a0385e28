// Stand-in for ExoPlayer's cast extension (com.google.android.exoplayer:extension-cast), which no
// registry serves: only the members the app calls, handing the work to the served cast framework.
package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** Follows the cast session of a CastContext and loads media queues on its receiver. */
public class CastPlayer {

    private RemoteMediaClient remoteMediaClient;
    private SessionAvailabilityListener sessionAvailabilityListener;

    public CastPlayer(CastContext castContext) {
        castContext.getSessionManager().addSessionManagerListener(new SessionListener(), CastSession.class);
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        remoteMediaClient = session != null ? session.getRemoteMediaClient() : null;
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    /**
     * Loads the items as the receiver's queue, starting at startIndex and positionMs. repeatMode
     * is a Player.REPEAT_MODE_* value. Does nothing without a session.
     */
    public void loadQueue(MediaQueueItem[] items, int startIndex, long positionMs, int repeatMode) {
        if (remoteMediaClient == null) {
            return;
        }
        int castRepeatMode = repeatMode == Player.REPEAT_MODE_ONE ? MediaStatus.REPEAT_MODE_REPEAT_SINGLE
                : repeatMode == Player.REPEAT_MODE_ALL ? MediaStatus.REPEAT_MODE_REPEAT_ALL
                : MediaStatus.REPEAT_MODE_REPEAT_OFF;
        remoteMediaClient.queueLoad(items, startIndex, castRepeatMode, positionMs, null);
    }

    /**
     * Reports only when availability flips between none and some; ExoPlayer's CastPlayer also
     * calls onCastSessionAvailable when one client replaces another, and registers its status and
     * progress listeners on the new client while removing them from the old one, none of which
     * this stub does.
     */
    private void setRemoteMediaClient(RemoteMediaClient client) {
        boolean wasAvailable = remoteMediaClient != null;
        remoteMediaClient = client;
        if (sessionAvailabilityListener == null || wasAvailable == (client != null)) {
            return;
        }
        if (client != null) {
            sessionAvailabilityListener.onCastSessionAvailable();
        } else {
            sessionAvailabilityListener.onCastSessionUnavailable();
        }
    }

    private final class SessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            setRemoteMediaClient(session.getRemoteMediaClient());
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            setRemoteMediaClient(session.getRemoteMediaClient());
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }
    }
}
