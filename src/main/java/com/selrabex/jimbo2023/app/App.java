/*
 * Holds the running Application and the one app-open ad state that the whole process shares.
 * onCreate publishes the instance in appContext. VpnStateHelper and the splash screen read
 * appContext, so they work only after the application has been created. The splash screen loads
 * AppOpenAdState. Its showAd shows the ad over an activity and reports the end through
 * AppOpenDismissListener.
 */
package com.selrabex.jimbo2023.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import config.VpnStateHelper;

public final class App extends Application {
    /** The running application, set when it is created. */
    public static App appContext;

    public final AppOpenAdState appOpenAdState = new AppOpenAdState();

    @Override
    public void onCreate() {
        super.onCreate();
        // The platform creates the Application before any activity, so this is set before the
        // screens run. VpnStateHelper.preferences reads the field on every call.
        appContext = this;
    }

    /** Told when the app-open ad is finished: dismissed, failed to show, or never there. */
    public interface AppOpenDismissListener {
        void onAdFinished();
    }

    /**
     * The app-open ad and where it stands. AppOpenLoadListener fills it in when a load ends, and
     * AppOpenContentCallback clears it when the shown ad is finished.
     */
    public static final class AppOpenAdState {
        public AppOpenAd ad;
        public boolean isLoadingAd;
        public boolean isShowingAd;
        /** Epoch milliseconds at which the ad was loaded. */
        public long loadTime;

        /** Loads the ad of APP_OPEN_AD_UNIT; the outcome is broadcast as "perform_action". */
        public void loadAd(Context context) {
            // A call made while isLoadingAd is set starts no second load.
            if (isLoadingAd) {
                return;
            }
            isLoadingAd = true;
            AppOpenAd.load(context, VpnStateHelper.VpnFlag.APP_OPEN_AD_UNIT.getString(),
                    new AdRequest.Builder().build(), new AppOpenLoadListener(this, context));
        }

        /** Shows the loaded ad over the activity; with none to show, the listener is told at once. */
        public void showAd(Activity activity, AppOpenDismissListener listener) {
            // When no ad is held, or one is already showing, the listener still hears the end at
            // once, so the splash screen moves on.
            if (ad == null || isShowingAd) {
                listener.onAdFinished();
                return;
            }
            // Set before show, so a call made during the show is refused.
            isShowingAd = true;
            ad.setFullScreenContentCallback(new AppOpenContentCallback(this, listener));
            ad.show(activity);
        }
    }
}
