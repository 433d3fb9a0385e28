// Stand-in for Google AdMob (the served play-services-ads lacks this API): why a load failed.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    /**
     * Holds a message only, while AdMob's error also carries a code and domain.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
