/* Stand-in for the MoPub SDK (not rebuilt here): only the members the app calls. */
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel { DEBUG }
}
