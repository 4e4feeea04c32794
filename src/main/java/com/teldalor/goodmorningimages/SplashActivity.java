/*
 * Shows the splash layout, waits about two seconds on a worker thread, then reads ad settings once
 * from a Firebase Realtime Database and starts the ad SDKs. The database listener copies the
 * values under the "ADS" child into static Setting fields, which the rest of the app reads. The
 * addApp value picks the path. "YES" starts AppLovin and closes the task's activities once it
 * reports ready. "NO" starts AppLovin or AdMob according to adNetwork, then MoPub, then
 * MainActivity. The initiated flag and the listener's removal keep this work to a single snapshot,
 * and any other addApp value leaves the splash on screen.
 */
package com.teldalor.goodmorningimages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.onesignal.OneSignal;

import java.util.Map;

public class SplashActivity extends Activity {
    /**
     * Guards onDataChange so that only the first snapshot is applied; it is false from onCreate
     * until that snapshot has been handled.
     */
    public boolean initiated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // Reset on every creation, so a recreated activity reads the settings again.
        initiated = false;
        // The first argument sets the logcat level and the second the on-screen alert level, so
        // logs are verbose but no dialogs appear.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // Initialize OneSignal
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        // Sleeps in 100 ms steps until 2000 ms have passed (20 steps), then registers the database
        // listener; an interrupt during the wait skips getData entirely.
        Thread t = new Thread() {

            @Override
            public void run() {
                try {
                    int waited = 0;
                    while (waited < 2000) {
                        sleep(100);
                        waited += 100;
                    }
                    // Only registers the listener here; the settings work runs later, in the
                    // listener's callbacks.
                    getData();

                } catch (InterruptedException e) {
                    // do nothing
                }
            }
        };
        t.start();

    }

    /**
     * Completion of MoPub setup is only logged; nothing waits on this callback before MainActivity
     * starts.
     */
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                Log.d("MoPub", "SDK initialized");
            }
        };

    }

    /**
     * Attaches a value listener to the root of the database at Setting.url; the first snapshot
     * that arrives drives all SDK setup and navigation.
     */
    public void getData() {

        // Read from the database
        FirebaseDatabase database = FirebaseDatabase.getInstance(Setting.url);
        DatabaseReference myRef = database.getReference();
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                if (initiated) {
                    // Later snapshots are ignored, including any delivered before the listener is
                    // removed below.
                    return;
                }
                // A child that is absent yields a null String here, and that null is then stored
                // in Setting as it is.
                String AdmobBanner = dataSnapshot.child("ADS").child("AdmobBanner").getValue(String.class);
                String AdmobInter = dataSnapshot.child("ADS").child("AdmobInter").getValue(String.class);
                String AdmobNative = dataSnapshot.child("ADS").child("AdmobNative").getValue(String.class);
                String adNetwork = dataSnapshot.child("ADS").child("adNetwork").getValue(String.class);
                String ApplovinInter = dataSnapshot.child("ADS").child("ApplovinInter").getValue(String.class);
                String ApplovinReward = dataSnapshot.child("ADS").child("ApplovinReward").getValue(String.class);
                String inter_reward  = dataSnapshot.child("ADS").child("inter_reward").getValue(String.class);
                String AddApp = dataSnapshot.child("ADS").child("addApp").getValue(String.class);
                String AppKey = dataSnapshot.child("ADS").child("appKey").getValue(String.class);
                String mopub_native = dataSnapshot.child("ADS").child("mopub_native").getValue(String.class);
                String mopub_inter = dataSnapshot.child("ADS").child("mopub_inter").getValue(String.class);
                String mopub_banner  = dataSnapshot.child("ADS").child("mopub_banner").getValue(String.class);
                String init_ads = dataSnapshot.child("ADS").child("init_ads").getValue(String.class);
                String show_ads = dataSnapshot.child("ADS").child("show_ads").getValue(String.class);
                String saveAds = dataSnapshot.child("ADS").child("saveAds").getValue(String.class);
                String shareAds = dataSnapshot.child("ADS").child("shareAds").getValue(String.class);
                String favoritAds = dataSnapshot.child("ADS").child("favoritAds").getValue(String.class);
                long show_every = dataSnapshot.child("ADS").child("show_every").getValue(long.class);


                // init_ads is the one value read here that is not stored; it is used only as the
                // MoPub configuration below.
                Setting.AdmobBanner = AdmobBanner;
                Setting.AdmobInter = AdmobInter;
                Setting.AdmobNative = AdmobNative;
                Setting.adNetwork = adNetwork;
                Setting.ApplovinInter = ApplovinInter;
                Setting.ApplovinReward= ApplovinReward;
                Setting.inter_or_reward= inter_reward;
                Setting.AddApp = AddApp;
                Setting.AppKey = AppKey;
                Setting.show_every = show_every;
                Setting.MopubNative = mopub_native;
                Setting.MopubInter = mopub_inter;
                Setting.MopubBanner = mopub_banner;
                Setting.ShowAds = show_ads;
                Setting.saveAds = saveAds;
                Setting.shareAds = shareAds;
                Setting.favoritAds = favoritAds;

                // fan audience network
                AudienceNetworkAds.initialize(SplashActivity.this);
                // Test mode for the Audience Network comes from a flag in Setting, not from the
                // database.
                AdSettings.setTestMode(Setting.EnableFanTestMode);

                // addApp must be present in the database, since equals is called on it directly;
                // the same holds for adNetwork when addApp is "NO".
                if (Setting.AddApp.equals("YES")){
                    AppLovinSdk.getInstance( SplashActivity.this ).setMediationProvider( "max" );
                    AppLovinSdk.initializeSdk( SplashActivity.this, new AppLovinSdk.SdkInitializationListener()
                    {
                        @Override
                        public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                        {
                            // AppLovin SDK is initialized, close the app

                            finishAffinity();
                            // finishAffinity closes this activity and those below it in the same
                            // task, so the app exits once AppLovin is ready instead of reaching
                            // MainActivity.
                            finish();
                        }
                    } );
                }else if (Setting.AddApp.equals("NO")){
                    // Only "applovin" and "admob" start an SDK here; any other adNetwork value
                    // skips both, though MoPub is still started below.
                    if (Setting.adNetwork.equals("applovin")) {
                        AppLovinSdk.getInstance( SplashActivity.this ).setMediationProvider( "max" );
                        AppLovinSdk.initializeSdk( SplashActivity.this, new AppLovinSdk.SdkInitializationListener()
                        {
                            @Override
                            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                            {
                                // AppLovin SDK is initialized
                            }
                        } );
                    }else if(Setting.adNetwork.equals("admob")){
                        MobileAds.initialize( SplashActivity.this, new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(InitializationStatus initializationStatus) {
                                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                                for (String adapterClass : statusMap.keySet()) {
                                    AdapterStatus status = statusMap.get(adapterClass);
                                    // Logs each mediation adapter's name, description and latency
                                    // once AdMob has finished setting up.
                                    Log.d("MyApp", String.format( "Adapter name: %s, Description: %s, Latency: %d",
                                            adapterClass, status.getDescription(), status.getLatency()));
                                }
                            }
                        } );
                    }
                    // init mopub
                    final SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(init_ads);
                    // MoPub is configured with DEBUG logging and with legitimate interest
                    // disallowed, whichever network was chosen above.
                    configBuilder.withLogLevel( MoPubLog.LogLevel.DEBUG );
                    configBuilder.withLegitimateInterestAllowed( false );
                    MoPub.initializeSdk( SplashActivity.this, configBuilder.build(), initSdkListener() );

                    // Runs right after the initialize calls return, without waiting for any SDK's
                    // completion callback.
                    startMainActivity();
                }


                // Set after the branch runs, whichever branch that was, so the listener never does
                // this work twice; then it stops listening.
                initiated = true;
                myRef.removeEventListener(this);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read only shows the error message; there is no navigation, so the
                // splash stays on screen.
                Toast.makeText(SplashActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Builds the intent from the application context and then clears this task, so Back from
     * MainActivity does not return to the splash.
     */
    public void startMainActivity(){
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finishAffinity();
    }




}
