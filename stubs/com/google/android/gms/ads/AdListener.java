/* Stand-in for Google Mobile Ads (AdMob, not rebuilt here): only the members the app calls. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
