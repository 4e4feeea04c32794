/* Stand-in for Google Mobile Ads (AdMob, not rebuilt here): only the members the app calls. */
package com.google.android.gms.ads;

/** Given to AdListener.onAdFailedToLoad when no ad can be loaded. */
public class LoadAdError {
}
