// Stand-in for the NewPipe Extractor (org.schabi.newpipe.extractor), which is not served: only the
// members that this app calls.
package org.schabi.newpipe.extractor.stream;

public class SubtitlesStream {

    private final String url;

    public SubtitlesStream(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
