/*
 * Lists the subjects of one class in a two-column grid, requested from the server with the "ID"
 * extra. onCreate binds the views and attaches a banner. It then puts a fresh interstitial in the
 * public static admobAds field, which ChaptersActivity and pdfViewr later show and replace, and
 * starts the fetch. An AsyncTask shows the loading dialog and sends the WebService request off the
 * main thread. OnResponose fills the shared ModelArrayList.subj_Type_Model list and installs a
 * SubjectTypeAdapter over it.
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

import ncert.cbse.classes.sanskrit.book.pdf.Adapters.SubjectTypeAdapter;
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

public class SubjectTypeActivity extends AppCompatActivity implements ServiceResponse {

    RecyclerView rv_SubjTypeActivity;
    SubjectTypeAdapter subjectTypeAdapter;
    AlertDialogCreate alertDialog;
    String getLink, subjClickType;
    public static final String TAG_SUBJECT_TYPE = "TAG_SUBJECT_TYPE";
    ImageView ivBarBack, ivBarHome;
    TextView tv_Bar;
    /**
     * ChaptersActivity and pdfViewr call Show on this field and then store their own new instance
     * here. Once they run, it holds the instance built by the latest of them.
     */
    public static AdmobAds admobAds;
    RelativeLayout lay_adBanner;
    private AdmobAds bannerAdmobAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_type_activity);
        initViews();
        AdMobInit();
        AdMobInterstitialShow();
        getIntentDataAndAsyncStart();

        ivBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same effect as the system back button.
                onBackPressed();
            }
        });

        ivBarHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the class list; ClassTypeActivity reads no extras.
                startActivity(new Intent(getApplicationContext(), ClassTypeActivity.class));
            }
        });
    }

    /**
     * A missing lay_adBanner view or any other exception is printed, and the screen continues
     * without a banner.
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
     * Shows nothing. It overwrites the static field with a new instance, dropping any instance a
     * chapter or PDF screen stored there.
     */
    private void AdMobInterstitialShow() {
        try {
            admobAds = new AdmobAds(this);
        } catch (Exception e) {

        }
    }

    private void getIntentDataAndAsyncStart() {
        Intent intent = getIntent();
        // getLink holds the class id here. A missing "ID" extra makes the URL end
        // "null&app=ncert". subjClickType keeps the "Class" extra.
        getLink = intent.getStringExtra("ID");
        subjClickType = intent.getStringExtra("Class");
        // Runs after initViews, because onPreExecute needs alertDialog.
        new AsyncTasks().execute();
    }

    private void initViews() {
        alertDialog = new AlertDialogCreate(this);
        ivBarBack = findViewById(R.id.iv_bar_back);
        ivBarHome = findViewById(R.id.iv_bar_home);
        tv_Bar = findViewById(R.id.tv_bar);
        rv_SubjTypeActivity = findViewById(R.id.rv_SubjType);
        rv_SubjTypeActivity.setLayoutManager(new GridLayoutManager(this,2));



    }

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

    private void ServiceResponseStarted() {
        Map<String, String> getData = new HashMap<>();
        // With id "5" the URL is PopUpTask.Domain_Url + Constants.SubClassurl + "5&app=ncert". The
        // activity passes itself as both context and ServiceResponse.
        WebService webService = new WebService(this, this, getData, PopUpTask.Domain_Url + Constants.SubClassurl + getLink + "&app=ncert");
        try {
            webService.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponose(JSONObject jobj, String output) throws JSONException, ParseException {
        // Emptied first, so any failed or empty response leaves no subjects in the list. Every
        // answer closes the loading dialog.
        ModelArrayList.subj_Type_Model.clear();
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
                            String imageLink = object.getString("image");
                            String links = object.getString("link");
                            // The "link" value goes in the third slot, which in the chapter list
                            // holds a PDF link.
                            Model model = new Model(name, imageLink, links);
                            ModelArrayList.subj_Type_Model.add(model);
                        }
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
     * Dismisses the dialog again and replaces any earlier adapter.
     */
    private void setAdpter() {
        alertDialog.dismiss();
        subjectTypeAdapter = new SubjectTypeAdapter(this, ModelArrayList.subj_Type_Model);
        rv_SubjTypeActivity.setAdapter(subjectTypeAdapter);
    }
}
