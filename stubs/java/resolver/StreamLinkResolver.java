// Stand-in for the services that turn a YouTube live or video page into a playable stream and
// sign a CDN link: none can be reached here, so each link is handed on unchanged and played as given.
package resolver;

public final class StreamLinkResolver {
    private StreamLinkResolver() {
    }

    public static String liveStream(String link) {
        return link;
    }

    public static String videoStream(String link) {
        return link;
    }

    public static String signedStream(String link) {
        return link;
    }
}
