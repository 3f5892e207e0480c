/*
 * Keeps at most one loaded app-open ad and shows it over whichever activity of the application
 * starts next. The constructor registers for lifecycle callbacks and then calls fetchAd. The load
 * callback fills appOpenAd, and onActivityStarted uses that ad, clears the field and asks for a
 * replacement. Of the lifecycle callbacks, only onActivityStarted does anything.
 */
package ncert.cbse.classes.sanskrit.book.pdf.Activities;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad for one unit and, once it has loaded, shows it when an activity of the app
 * starts; then loads the next.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private final String adUnitId;
    /**
     * Null until a load succeeds and null again right after each show, so onActivityStarted treats
     * non-null as "an ad is ready".
     */
    private AppOpenAd appOpenAd;

    public AppOpenManager(Application application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    private void fetchAd() {
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Only success is handled, so a load that never succeeds leaves the field null and
                // onActivityStarted then shows nothing.
                appOpenAd = ad;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (appOpenAd != null) {
            appOpenAd.show(activity);
            // Clearing the field before fetchAd means each loaded ad is shown once; starts that
            // come before the new load's callback show nothing.
            appOpenAd = null;
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
