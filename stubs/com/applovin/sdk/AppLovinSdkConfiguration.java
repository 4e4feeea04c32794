/* Stand-in for the AppLovin SDK (not rebuilt here): only the members the app calls. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
