/* Stand-in for the AppLovin SDK (not rebuilt here): only the members the app calls. */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        // Returns a new object per call, unlike AppLovin's singleton.
        return new AppLovinSdk();
    }

    public void setMediationProvider(String provider) {
    }

    /** Reports back at once, on the main thread. */
    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }
}
