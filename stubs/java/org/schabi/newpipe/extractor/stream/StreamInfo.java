// Stand-in for the NewPipe Extractor (org.schabi.newpipe.extractor), which is not served: it has
// only the members that this app calls and extracts nothing; getInfo always fails.
package org.schabi.newpipe.extractor.stream;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class StreamInfo {

    private StreamInfo() {
    }

    public static StreamInfo getInfo(String url) throws IOException {
        throw new IOException("No stream extractor in this build for " + url);
    }

    public List<VideoStream> getVideoOnlyStreams() {
        return Collections.emptyList();
    }

    public List<AudioStream> getAudioStreams() {
        return Collections.emptyList();
    }

    public List<SubtitlesStream> getSubtitles() {
        return Collections.emptyList();
    }
}
