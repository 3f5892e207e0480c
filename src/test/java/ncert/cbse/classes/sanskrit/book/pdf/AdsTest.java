/*
 * Opens the four list screens in order and checks the log under tag Ads. Every screen must put an
 * AdView first in lay_adBanner. Opening ChaptersActivity must show an interstitial over
 * SubjectTypeActivity, and opening pdfViewr must show one over ChaptersActivity. The static
 * SubjectTypeActivity.admobAds is cleared first so state from another test in the same run does
 * not carry in.
 */
package ncert.cbse.classes.sanskrit.book.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import ncert.cbse.classes.sanskrit.book.pdf.Activities.ChaptersActivity;
import ncert.cbse.classes.sanskrit.book.pdf.Activities.ClassTypeActivity;
import ncert.cbse.classes.sanskrit.book.pdf.Activities.SubjectTypeActivity;
import ncert.cbse.classes.sanskrit.book.pdf.Activities.pdfViewr;
import ncert.cbse.classes.sanskrit.book.pdf.Ads.AdmobAds;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Keeps only the interstitial-show messages in log order, so index 0 is the first show and
     * index 1 the second.
     */
    private static List<String> shown() {
        return ShadowLog.getLogsForTag("Ads").stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith("interstitial shown: ")).collect(Collectors.toList());
    }

    private static void assertBanner(Activity screen) {
        RelativeLayout banner = screen.findViewById(R.id.lay_adBanner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void eachScreenHasABannerAndTheNextScreenShowsTheInterstitial() {
        SubjectTypeActivity.admobAds = null;
        assertBanner(Robolectric.buildActivity(ClassTypeActivity.class).setup().get());
        assertBanner(Robolectric.buildActivity(SubjectTypeActivity.class).setup().get());
        // Idling runs work posted to the main looper, such as load callbacks, before the next
        // screen is opened.
        shadowOf(Looper.getMainLooper()).idle();
        assertBanner(Robolectric.buildActivity(ChaptersActivity.class).setup().get());
        assertEquals(1, shown().size());
        assertTrue(shown().get(0).endsWith(" over SubjectTypeActivity"));
        shadowOf(Looper.getMainLooper()).idle();
        assertBanner(Robolectric.buildActivity(pdfViewr.class).setup().get());
        assertEquals(2, shown().size());
        assertTrue(shown().get(1).endsWith(" over ChaptersActivity"));
        // One banner for each of the four screens opened above; the count is taken before the
        // extra screen below is built.
        assertEquals(4, ShadowLog.getLogsForTag("Ads").stream().filter(item -> item.msg.startsWith("banner loaded: ")).count());

        // An interstitial that has not loaded yet is not shown.
        new AdmobAds(Robolectric.buildActivity(SubjectTypeActivity.class).setup().get()).Show();
        // Show runs straight after the constructor with no idle in between, so its load callback
        // cannot have run and the count stays at 2.
        assertEquals(2, shown().size());
    }
}
