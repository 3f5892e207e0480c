/*
 * Attaches a banner and shows the interstitial stored in SubjectTypeActivity, replacing it with a
 * new one. It then starts AsyncTaskLoadPdf with the "PDFLink" extra. The task opens the HTTP
 * connection on a background thread, and onPostExecute hands the open stream to PDFView on the
 * main thread. The dialog opened in onPreExecute closes either when no stream exists or when
 * PDFView reports that loading is complete.
 */
package ncert.cbse.classes.sanskrit.book.pdf.Activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ncert.cbse.classes.sanskrit.book.pdf.Ads.AdmobAds;
import ncert.cbse.classes.sanskrit.book.pdf.AlertDialogCreate;
import ncert.cbse.classes.sanskrit.book.pdf.R;

/**
 * Downloads the PDF named by the "PDFLink" extra and shows its pages in a vertically
 * scrolling, swipeable view.
 */
public class pdfViewr extends AppCompatActivity {

    PDFView pdfView;
    String pdfLink;
    AlertDialogCreate dialogCreate;
    RelativeLayout lay_adBanner;
    private AdmobAds bannerAdmobAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_viewr);
        dialogCreate = new AlertDialogCreate(this);
        pdfView = findViewById(R.id.pdfView);
        AdMobInit();
        AdMobInterstitialShow();

        Intent intent = getIntent();
        pdfLink = intent.getStringExtra("PDFLink");

        new AsyncTaskLoadPdf().execute(pdfLink);

    }

    private void AdMobInit() {
        try {
            try {

                lay_adBanner = findViewById(R.id.lay_adBanner);
                bannerAdmobAds = new AdmobAds(this, lay_adBanner);

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the static field is null, Show throws, the empty catch swallows it, and no replacement is
     * stored.
     */
    private void AdMobInterstitialShow() {
        try {
            SubjectTypeActivity.admobAds.Show();
            SubjectTypeActivity.admobAds = new AdmobAds(this);
        } catch (Exception e) {
        }
    }


    /**
     * The fields carry the connection and stream from doInBackground to onPostExecute. AsyncTask
     * makes values written in the first visible in the second.
     */
    class AsyncTaskLoadPdf extends AsyncTask<String, Void, Void> implements OnLoadCompleteListener {
        URL url = null;
        HttpURLConnection conn = null;
        InputStream stream = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogCreate.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            try {
                // Only spaces are encoded: "Ch 1.pdf" becomes "Ch%201.pdf". A null link throws
                // here, is caught, and leaves stream null.
                url = new URL(strings[0].replaceAll(" ", "%20"));
                conn = (HttpURLConnection) url.openConnection();
                // Only opens the response; its bytes are read later, when PDFView loads from the
                // stream.
                stream = new BufferedInputStream(conn.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A missing link or a failed download leaves no stream: close the dialog and say so.
            if (stream == null) {
                dialogCreate.dismiss();
                Toast.makeText(pdfViewr.this, "coming soon...please try again", Toast.LENGTH_SHORT).show();
                return;
            }

            // Every page shows, in the document's order; defaultPage(0) is the first page.
            pdfView.fromStream(stream)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0).onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {
                    // The document has been read: close the dialog and the download.
                    dialogCreate.dismiss();
                    // The only place conn is disconnected, reached after PDFView reports that
                    // loading is complete.
                    conn.disconnect();
                }
            }).load();

        }

        @Override
        public void loadComplete(int nbPages) {
        }
    }
}
