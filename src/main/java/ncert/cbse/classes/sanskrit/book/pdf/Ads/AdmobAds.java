/*
 * Each instance serves one screen in a mode chosen by its constructor. The two-argument form adds
 * a BANNER-sized AdView to the given layout and loads it at once. The one-argument form starts an
 * interstitial load whose callback stores the ad for Show, and Show does nothing until that
 * callback has run.
 */
package ncert.cbse.classes.sanskrit.book.pdf.Ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * A screen's ads: a banner added to its lay_adBanner, or an interstitial that Show() shows once
 * it has loaded.
 */
public class AdmobAds {

    private static final String BANNER_ID = "ca-app-pub-0000000000000000/0000000004";
    private static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000005";

    private final Activity activity;
    /**
     * Set only by the load callback, so it stays null for a banner instance, and Show on one does
     * nothing.
     */
    private InterstitialAd interstitialAd;

    public AdmobAds(Activity activity, RelativeLayout layout) {
        this.activity = activity;
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_ID);
        // The view goes into the layout before its load is requested; AdsTest then finds it as the
        // layout's first child.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public AdmobAds(Activity activity) {
        this.activity = activity;
        InterstitialAd.load(activity, INTERSTITIAL_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    public void Show() {
        if (interstitialAd != null) {
            // The field is not cleared here, so a later call shows the same ad object again.
            interstitialAd.show(activity);
        }
    }
}
