/*
 * At process start, picks one app-open ad unit id at random from the comma-separated
 * PopUpTask.admob_appopen, or from a fixed three-id list when that value is null or empty. It then
 * initialises the Mobile Ads SDK and passes the id to an AppOpenManager.
 */
package ncert.cbse.classes.sanskrit.book.pdf.Activities;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Random;

import ncert.cbse.classes.sanskrit.book.pdf.Ads.PopUpTask;

public class MyApplication extends MultiDexApplication {
    AppOpenManager appOpenManager;
    private static String AD_UNIT_ID = "";

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

        if (PopUpTask.admob_appopen != null && !PopUpTask.admob_appopen.equals("")) {
            // With "a,b", nextInt(2) picks index 0 or 1. String.split drops trailing empty pieces,
            // so "a,b," also yields two ids.
            String[] ids = PopUpTask.admob_appopen.split(",");
            AD_UNIT_ID = ids[new Random().nextInt(ids.length)];
        } else {
            String test_id = "ca-app-pub-0000000000000000/0000000001,ca-app-pub-0000000000000000/0000000002,ca-app-pub-0000000000000000/0000000003";
            String[] ids = test_id.split(",");
            AD_UNIT_ID = ids[new Random().nextInt(ids.length)];
        }

        // The completion listener is empty, and the AppOpenManager is created at once without
        // waiting for initialisation.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
        appOpenManager = new AppOpenManager(this, AD_UNIT_ID);
    }
}
