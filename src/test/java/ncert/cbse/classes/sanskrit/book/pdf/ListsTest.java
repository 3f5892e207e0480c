/*
 * Drives each list screen against a local API server started before every test. The tests check
 * the rows shown, the intent a tap starts and its extras, the back and home bar buttons, and the
 * toasts for failed or unusable answers. open builds a screen from an intent whose extras come as
 * name/value pairs. tap clicks a row's iv_rectangle and reads the intent it started. startServer
 * rewrites Domain_Url each time, so every test starts on a fresh server and URL.
 */
package ncert.cbse.classes.sanskrit.book.pdf;

import static ncert.cbse.classes.sanskrit.book.pdf.TestApi.icon;
import static ncert.cbse.classes.sanskrit.book.pdf.TestApi.rowText;
import static ncert.cbse.classes.sanskrit.book.pdf.TestApi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ncert.cbse.classes.sanskrit.book.pdf.Activities.ChaptersActivity;
import ncert.cbse.classes.sanskrit.book.pdf.Activities.ClassTypeActivity;
import ncert.cbse.classes.sanskrit.book.pdf.Activities.SubjectTypeActivity;
import ncert.cbse.classes.sanskrit.book.pdf.Activities.pdfViewr;
import ncert.cbse.classes.sanskrit.book.pdf.Ads.PopUpTask;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * One server per test; the error test also stops it partway through, before stopServer stops
     * it again.
     */
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApi.startServer();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Extras must come in pairs: ("ID","1","Class","6") puts ID=1 and Class=6, while an odd count
     * throws ArrayIndexOutOfBoundsException on the last name.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a row and returns the intent that the tap started. */
    private static Intent tap(Activity activity, RecyclerView list, int position) {
        // The position must already be bound; otherwise findViewHolderForAdapterPosition returns
        // null and this line throws NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_rectangle).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void classListShowsEachClassAndOpensItsSubjects() {
        ClassTypeActivity activity = open(ClassTypeActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_SubjType);
        // Waiting for exactly three rows means the adapter holds the whole class list before the
        // rows are read.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Class 6", rowText(list, 0));
        assertEquals("Class 7", rowText(list, 1));
        assertEquals("Class 8", rowText(list, 2));
        // The loading dialog must be closed once the rows have arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // On the class list, the first screen, both bar buttons are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_bar_back).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_bar_home).getVisibility());

        Intent subjects = tap(activity, list, 1);
        assertEquals(SubjectTypeActivity.class.getName(), subjects.getComponent().getClassName());
        // Row 1 shows "Class 7" but passes its id "2" and the bare number "7", not the row text.
        assertEquals("2", subjects.getStringExtra("ID"));
        assertEquals("7", subjects.getStringExtra("Class"));
    }

    @Test
    public void subjectListShowsSubjectsWithImagesAndBarGoesBackOrHome() {
        SubjectTypeActivity activity = open(SubjectTypeActivity.class, "ID", "1", "Class", "6");
        RecyclerView list = activity.findViewById(R.id.rv_SubjType);
        // Both icons are awaited as well, since they can arrive after the rows.
        waitFor(() -> list.getChildCount() == 2 && icon(list, 0).getDrawable() != null
                && icon(list, 1).getDrawable() != null);
        assertEquals("Ruchira", rowText(list, 0));
        assertEquals("Abhyasvan Bhav", rowText(list, 1));

        // Tapping row 1 passes its link as LINK and its name as chapName.
        Intent chapters = tap(activity, list, 1);
        assertEquals(ChaptersActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("abhyasvan-6", chapters.getStringExtra("LINK"));
        assertEquals("Abhyasvan Bhav", chapters.getStringExtra("chapName"));

        activity.findViewById(R.id.iv_bar_home).performClick();
        assertEquals(ClassTypeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_bar_back).performClick();
        // Back finishes this screen instead of starting another.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chapterListShowsChaptersAndOpensTheirPdf() {
        ChaptersActivity activity = open(ChaptersActivity.class, "LINK", "ruchira-6", "chapName", "Ruchira");
        RecyclerView list = activity.findViewById(R.id.rv_Chapter);
        waitFor(() -> list.getChildCount() == 2);
        // The bar title is built from chapName: "Ruchira" gives "Chapters of Ruchira".
        assertEquals("Chapters of Ruchira", ((TextView) activity.findViewById(R.id.tv_bar)).getText().toString());
        assertEquals("Shabd Parichay", rowText(list, 0));
        assertEquals("Vidyalay", rowText(list, 1));

        Intent reader = tap(activity, list, 1);
        assertEquals(pdfViewr.class.getName(), reader.getComponent().getClassName());
        // The link is the API base plus the file path, with the spaces in the file name kept as
        // they are; PdfReaderTest loads this same file.
        assertEquals(PopUpTask.Domain_Url + "files/Ruchira 6 Chapter 2.pdf", reader.getStringExtra("PDFLink"));

        activity.findViewById(R.id.iv_bar_home).performClick();
        assertEquals(ClassTypeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens a screen and waits for its toast; its loading dialog must have closed. */
    private static void expectToast(String text, Class<? extends Activity> screen, String... extras) {
        // Reset so that a toast left from an earlier call cannot satisfy the wait.
        ShadowToast.reset();
        open(screen, extras);
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyFalseMissingOrNonJsonAnswersGiveToastsAndCloseTheDialog() {
        // Class 8 (id 3) and an unknown subject link both end in the "coming soon" toast.
        expectToast("coming soon...please try again", SubjectTypeActivity.class, "ID", "3", "Class", "8");
        expectToast("coming soon...please try again", ChaptersActivity.class, "LINK", "no-such-subject", "chapName", "None");

        // Saved so it can be restored. With the base ending in "files/ruchira.png?", a subjects
        // request becomes .../files/ruchira.png?subjects?class_id=1&app=ncert, so its path is the
        // image and the subjects part falls into the query.
        String api = PopUpTask.Domain_Url;
        // Every subject URL then asks for an image, whose body is not JSON.
        PopUpTask.Domain_Url = api + "files/ruchira.png?";
        expectToast("Object null", SubjectTypeActivity.class, "ID", "1", "Class", "6");

        // Restored before the server stops, so the last two failures come from the closed port and
        // not from a bad URL.
        PopUpTask.Domain_Url = api;
        server.stop(0);
        // With no server the request fails and WebService passes null for both object and body,
        // which also ends in "Object null".
        expectToast("Object null", ClassTypeActivity.class);
        expectToast("Object null", ChaptersActivity.class, "LINK", "ruchira-6", "chapName", "Ruchira");
    }
}
