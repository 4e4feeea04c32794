package com.teldalor.goodmorningimages;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * App-wide settings. url is the Firebase Realtime Database that SplashActivity reads; the other
 * fields are copied from its ADS node.
 */
public class Setting {
    /**
     * AppRunner.serve replaces this with its localhost address, so the tests never read the value
     * written here.
     */
    public static String url = "YOUR_FIREBASE_DATABASE_URL";

    /**
     * These fields keep null when their key is missing from ADS, as AdmobInter does in
     * SplashActivityTest.
     */
    public static String AdmobBanner;
    public static String AdmobInter;
    public static String AdmobNative;
    public static String adNetwork;
    public static String ApplovinInter;
    public static String ApplovinReward;
    public static String inter_or_reward;
    public static String AddApp;
    public static String AppKey;
    public static String MopubNative;
    public static String MopubInter;
    public static String MopubBanner;
    public static String ShowAds;
    public static String saveAds;
    public static String shareAds;
    public static String favoritAds;
    public static long show_every;
    public static boolean EnableFanTestMode;
    public static NativeAd ExitNativeAd;
}
