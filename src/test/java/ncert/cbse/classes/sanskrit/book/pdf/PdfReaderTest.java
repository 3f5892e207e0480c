/*
 * Opens pdfViewr in two cases. With a PDFLink to a chapter file whose name has spaces, the loading
 * dialog must show first and close once the file is read, and PDFView must log two pages. With no
 * extra at all, the dialog must close and the "coming soon" toast must appear.
 */
package ncert.cbse.classes.sanskrit.book.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ncert.cbse.classes.sanskrit.book.pdf.Activities.pdfViewr;
import ncert.cbse.classes.sanskrit.book.pdf.Ads.PopUpTask;

@RunWith(RobolectricTestRunner.class)
public class PdfReaderTest {

    @Test
    public void chapterPdfWithASpaceInItsNameLoadsAllPagesAndClosesTheDialog() throws Exception {
        HttpServer server = TestApi.startServer();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), pdfViewr.class)
                    .putExtra("PDFLink", PopUpTask.Domain_Url + "files/Ruchira 6 Chapter 2.pdf");
            Robolectric.buildActivity(pdfViewr.class, intent).setup();
            // Checked straight after setup, before any looper pumping, so the dialog is known to
            // open before loading ends.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            TestApi.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.stop(0);
        }
        // The page count comes from PDFView's own log, which is still there after the server has
        // stopped.
        assertTrue(ShadowLog.getLogsForTag("PDFView").stream().anyMatch(item -> item.msg.equals("loaded 2 pages")));
    }

    @Test
    public void missingPdfLinkClosesTheDialogWithAToast() {
        Robolectric.buildActivity(pdfViewr.class).setup();
        TestApi.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("coming soon...please try again", ShadowToast.getTextOfLatestToast());
    }
}
