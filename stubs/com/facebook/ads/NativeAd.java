/* Stand-in for Facebook Audience Network (not rebuilt here): only the members the app calls. */
package com.facebook.ads;

public class NativeAd {
}
