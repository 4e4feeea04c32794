/* Stand-in for Facebook Audience Network (not rebuilt here): only the members the app calls. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Initializes nothing here.
     */
    public static void initialize(Context context) {
    }
}
