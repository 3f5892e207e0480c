/*
 * Checks app start end to end: the launcher intent must resolve to Splash, Splash must finish and
 * start ClassTypeActivity, and that screen must fill its list from the local API server. The Ads
 * log must then begin with "initialized" and contain an app-open unit that was both loaded and
 * shown. launch is also used by StartApp.
 */
package ncert.cbse.classes.sanskrit.book.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import ncert.cbse.classes.sanskrit.book.pdf.Activities.ClassTypeActivity;
import ncert.cbse.classes.sanskrit.book.pdf.Activities.Splash;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts Splash from the launcher intent, waits for it to hand over, and opens the screen
     * that it started, which must be the class list. */
    static ClassTypeActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launcher).setup().get();
        // Splash hands over asynchronously, so the looper is pumped until finish has been called
        // before the started intent is read.
        TestApi.waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ClassTypeActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the very intent that Splash started, so any extras Splash put
        // on it reach ClassTypeActivity.
        return Robolectric.buildActivity(ClassTypeActivity.class, next).setup().get();
    }

    @Test
    public void appStartsAdsAndSplashEndsOnClassList() throws Exception {
        // Started before launch so that Domain_Url already points at this server when the class
        // list makes its request.
        HttpServer server = TestApi.startServer();
        try {
            RecyclerView list = launch().findViewById(R.id.rv_SubjType);
            TestApi.waitFor(() -> list.getChildCount() > 0);
        } finally {
            // Stopped in finally so that a failed wait does not leave the server running for later
            // tests.
            server.stop(0);
        }
        List<String> ads = ShadowLog.getLogsForTag("Ads").stream().map(item -> item.msg).collect(Collectors.toList());
        assertEquals("initialized", ads.get(0));
        // If no app-open load was logged, findFirst().get() throws, and the test fails there.
        String loaded = ads.stream().filter(msg -> msg.startsWith("app open loaded: ")).findFirst().get();
        String unit = loaded.substring("app open loaded: ".length());
        assertTrue(unit.matches("ca-app-pub-0000000000000000/000000000[123]"));
        // The show must name the same unit that loaded, which ties this show to that load.
        assertTrue(ads.stream().anyMatch(msg -> msg.startsWith("app open shown: " + unit + " over ")));
    }
}
