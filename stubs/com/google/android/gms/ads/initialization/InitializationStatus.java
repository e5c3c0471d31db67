// Stand-in for the Google Mobile Ads SDK's InitializationStatus: an empty status (no ad network here).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
