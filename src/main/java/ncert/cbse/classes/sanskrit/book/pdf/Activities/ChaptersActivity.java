/*
 * Shows the chapters of one subject in a two-column grid, fetched from the server with the "LINK"
 * extra and titled with the "chapName" extra. onCreate binds the views first, because the banner,
 * the title and the loading dialog need them. It then shows the interstitial held by
 * SubjectTypeActivity and starts the fetch. An AsyncTask opens the dialog and makes the WebService
 * request off the main thread. The reply comes back through OnResponose, which refills the shared
 * ModelArrayList.chapter_Model list and hands it to a new ChaptersAdapter.
 */
package ncert.cbse.classes.sanskrit.book.pdf.Activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import ncert.cbse.classes.sanskrit.book.pdf.Adapters.ChaptersAdapter;
import ncert.cbse.classes.sanskrit.book.pdf.Ads.AdmobAds;
import ncert.cbse.classes.sanskrit.book.pdf.Ads.PopUpTask;
import ncert.cbse.classes.sanskrit.book.pdf.AlertDialogCreate;
import ncert.cbse.classes.sanskrit.book.pdf.LogicWork.Model;
import ncert.cbse.classes.sanskrit.book.pdf.LogicWork.ModelArrayList;
import ncert.cbse.classes.sanskrit.book.pdf.R;
import ncert.cbse.classes.sanskrit.book.pdf.Utility.Constants;
import ncert.cbse.classes.sanskrit.book.pdf.interfaces.ServiceResponse;
import ncert.cbse.classes.sanskrit.book.pdf.service.WebService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChaptersActivity extends AppCompatActivity implements ServiceResponse {

    RecyclerView rv_Chapters;
    ChaptersAdapter chaptersAdapter;
    AlertDialogCreate alertDialog;
    /**
     * Chapter-list key taken from the "LINK" extra and appended to the request URL.
     */
    String getLink;
    public static final String TAG_CHAPTERS = "TAG_CHAPTERS";
    ImageView ivBarBack, ivBarHome;
    String chapName;
    RelativeLayout lay_adBanner;
    private AdmobAds bannerAdmobAds;
    TextView tv_Bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapters_activity);
        initViews();
        AdMobInit();
        AdMobInterstitialShow();
        getIntentDataAndAsyncStart();

        ivBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivBarHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClassTypeActivity needs no extras, since it always requests the same URL.
                startActivity(new Intent(getApplicationContext(), ClassTypeActivity.class));
            }
        });

    }

    /**
     * Any exception, including a NullPointerException from a missing lay_adBanner view, is printed
     * and the screen carries on without a banner.
     */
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
     * Shows the interstitial kept in SubjectTypeActivity's static field, then stores a new one
     * built for this activity there, which the next Show call (as in pdfViewr) uses. If the field
     * is null, Show throws, the empty catch swallows it and no replacement is stored.
     */
    private void AdMobInterstitialShow() {
        try {
            SubjectTypeActivity.admobAds.Show();
            SubjectTypeActivity.admobAds = new AdmobAds(this);
        } catch (Exception e) {
        }
    }

    private void getIntentDataAndAsyncStart() {
        Intent intent = getIntent();
        // A missing extra is null, and string concatenation prints it as "null": with no "LINK"
        // the URL ends "null&app=ncert", and with no "chapName" the bar reads "Chapters of null".
        getLink = intent.getStringExtra("LINK");
        chapName = intent.getStringExtra("chapName");
        tv_Bar.setText("Chapters of " + chapName);
        // Has to run after initViews, because onPreExecute shows alertDialog.
        new AsyncTasks().execute();
    }

    private void initViews() {
        alertDialog = new AlertDialogCreate(this);
        ivBarBack = findViewById(R.id.iv_bar_back);
        ivBarHome = findViewById(R.id.iv_bar_home);
        tv_Bar = findViewById(R.id.tv_bar);
        rv_Chapters = findViewById(R.id.rv_Chapter);
        rv_Chapters.setLayoutManager(new GridLayoutManager(this, 2));

    }

    /**
     * Defines no onPostExecute, so results arrive only through OnResponose.
     */
    private class AsyncTasks extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            alertDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ServiceResponseStarted();
            return null;
        }
    }

    /**
     * With getLink "7" the URL is PopUpTask.Domain_Url + Constants.chpUrl + "7&app=ncert", sent
     * with an empty parameter map. The activity passes itself twice: as the context and as the
     * ServiceResponse whose OnResponose gets the reply.
     */
    private void ServiceResponseStarted() {
        Map<String, String> getData = new HashMap<>();
        WebService webService = new WebService(this, this, getData, PopUpTask.Domain_Url + Constants.chpUrl + getLink + "&app=ncert");
        try {
            webService.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponose(JSONObject jobj, String output) throws JSONException, ParseException {
        // The shared list is emptied before any check, so a null, false-status or empty response
        // leaves it with no chapters. Every answer closes the loading dialog.
        ModelArrayList.chapter_Model.clear();
        alertDialog.dismiss();
        if (jobj != null) {
            try {
                boolean status = jobj.getBoolean("status");
                if (status) {
                    JSONArray data = jobj.getJSONArray("data");
                    if (data != null && data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject object = data.getJSONObject(i);
                            String name = object.getString("name");
                            String pdfLink = object.getString("pdf_link");
                            // Chapter entries carry no image, so the middle Model argument is the
                            // fixed text "subj_ImageLink".
                            Model model = new Model(name, "subj_ImageLink", pdfLink);
                            ModelArrayList.chapter_Model.add(model);
                        }
                        // Called once, after the loop, so the adapter is built over the complete
                        // list.
                        setAdpter();
                    } else {
                        Toast.makeText(this, "coming soon...please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "coming soon...please try again", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Object null", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismissing again keeps the dialog closed whenever an adapter is installed. Each call
     * replaces the previous adapter.
     */
    private void setAdpter() {
        alertDialog.dismiss();
        chaptersAdapter = new ChaptersAdapter(this, ModelArrayList.chapter_Model);
        rv_Chapters.setAdapter(chaptersAdapter);
    }
}
