/*
 * startServer runs ApiServer on stubs/api and rewrites the global PopUpTask.Domain_Url, so it must
 * run before any screen builds a request. waitFor pumps the main looper so that results posted
 * from worker threads get handled. rowText and icon read the views of a row that is already bound.
 */
package ncert.cbse.classes.sanskrit.book.pdf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ncert.cbse.classes.sanskrit.book.pdf.Ads.PopUpTask;
import stubapi.ApiServer;

/** The tests' stand-in API server, and waiting on the main looper for work on other threads. */
public class TestApi {

    /** Starts the server of stubs/api on a free port and points Domain_Url at it. */
    public static HttpServer startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back on the next line and
        // written into Domain_Url.
        HttpServer server = ApiServer.start(0, Paths.get("stubs/api"));
        PopUpTask.Domain_Url = "http://localhost:" + server.getAddress().getPort() + "/";
        return server;
    }

    public static void waitFor(BooleanSupplier condition) {
        // Ten-second limit. Each pass idles the looper clock by 20 ms and sleeps 10 ms of real
        // time so background threads can post their results.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Fails with "timed out" instead of looping forever; the condition is checked before
            // each deadline test.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String rowText(RecyclerView list, int position) {
        // Throws NullPointerException if the position is not bound, so callers waitFor the row
        // first.
        TextView name = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_itemSubjName);
        return name.getText().toString();
    }

    public static ImageView icon(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_subj_icon);
    }
}
