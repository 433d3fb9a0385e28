// Stand-in for Google AdMob (the served play-services-ads lacks this API): the result handed to
// OnInitializationCompleteListener. The app reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
