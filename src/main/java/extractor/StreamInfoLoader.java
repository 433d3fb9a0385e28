/*
 * Wraps StreamInfo.getInfo in a Single that first looks in a process-wide cache keyed by service
 * id and URL. It loads on a miss or when forced, and stores the result for later calls.
 */
package extractor;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.schabi.newpipe.extractor.stream.StreamInfo;

/** Loads the stream info of a video page off the caller's thread, keeping what it has loaded. */
public final class StreamInfoLoader {

    private static final Map<String, StreamInfo> CACHE = new ConcurrentHashMap<>();

    private StreamInfoLoader() {
    }

    /** forceLoad skips the kept info and loads it again. */
    public static Single<StreamInfo> getStreamInfo(int serviceId, String url, boolean forceLoad) {
        return Single.fromCallable(() -> {
            // The key joins both values, so service 0 gives "0:" + url; getInfo itself only gets
            // the url.
            StreamInfo info = forceLoad ? null : CACHE.get(serviceId + ":" + url);
            if (info == null) {
                info = StreamInfo.getInfo(url);
                CACHE.put(serviceId + ":" + url, info);
            }
            return info;
        });
    }
}
