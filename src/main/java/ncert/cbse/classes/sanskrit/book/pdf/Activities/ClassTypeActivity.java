/*
 * Shows the class list that the home icons of the other screens open, as a two-column grid loaded
 * from a fixed URL. onCreate binds the views and hides the back and home icons, which get no
 * listeners here. It then attaches a banner, stores a new interstitial in the static admobAds
 * field without showing it, and starts the fetch. An AsyncTask shows the loading dialog and sends
 * the WebService request off the main thread. OnResponose parses the reply into the shared
 * ModelArrayList.class_Model list and installs a ClassTypeAdapter over it.
 */
package ncert.cbse.classes.sanskrit.book.pdf.Activities;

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

import ncert.cbse.classes.sanskrit.book.pdf.Adapters.ClassTypeAdapter;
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

public class ClassTypeActivity extends AppCompatActivity implements ServiceResponse {

    RecyclerView rv_ClassTypeActivity;
    ClassTypeAdapter classTypeAdapter;
    AlertDialogCreate alertDialog;
    String getLink, subjClickType;
    public static final String TAG_SUBJECT_TYPE = "TAG_SUBJECT_TYPE";
    ImageView ivBarBack, ivBarHome;
    TextView tv_Bar;
    /**
     * Static, so it outlives this activity. It is a separate field from
     * SubjectTypeActivity.admobAds, which the chapter and PDF screens show.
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
    }

    /**
     * A NullPointerException from a missing lay_adBanner view, or any other exception, is printed
     * and the screen continues without a banner.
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
     * Only builds the interstitial, with no Show call. If the constructor throws, the empty catch
     * keeps whatever value the static field already had.
     */
    private void AdMobInterstitialShow() {
        try {
            admobAds = new AdmobAds(this);
        } catch (Exception e) {

        }
    }

    /**
     * No intent data is read, because the request URL has no per-item part.
     */
    private void getIntentDataAndAsyncStart() {
        new AsyncTasks().execute();
    }

    private void initViews() {
        alertDialog = new AlertDialogCreate(this);
        ivBarBack = findViewById(R.id.iv_bar_back);
        ivBarHome = findViewById(R.id.iv_bar_home);
        // GONE also frees the space the icons took in the bar.
        ivBarBack.setVisibility(View.GONE);
        ivBarHome.setVisibility(View.GONE);
        tv_Bar = findViewById(R.id.tv_bar);
        rv_ClassTypeActivity = findViewById(R.id.rv_SubjType);
        // Two columns: seven classes give four rows, and the last row holds one item.
        rv_ClassTypeActivity.setLayoutManager(new GridLayoutManager(this,2));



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

    /**
     * The URL is PopUpTask.Domain_Url + Constants.classURL alone, with no id and no "&app=ncert"
     * suffix, unlike the subject and chapter requests.
     */
    private void ServiceResponseStarted() {
        Map<String, String> getData = new HashMap<>();
        WebService webService = new WebService(this, this, getData, PopUpTask.Domain_Url + Constants.classURL);
        try {
            webService.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponose(JSONObject jobj, String output) throws JSONException, ParseException {
        // Cleared before the null check, so a null jobj leaves the list empty. Every answer
        // closes the loading dialog.
        ModelArrayList.class_Model.clear();
        alertDialog.dismiss();
        if (jobj != null) {
            try {
                boolean status = jobj.getBoolean("status");
                if (status) {
                    JSONArray data = jobj.getJSONArray("data");
                    if (data != null && data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject object = data.getJSONObject(i);
                            String id = object.getString("id");
                            String clas = object.getString("class");
                            // Uses the two-argument Model: id and class name, with no image or
                            // link.
                            Model model = new Model(id, clas);
                            ModelArrayList.class_Model.add(model);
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
     * The dialog is dismissed again so it is closed whenever the adapter goes in, and each call
     * replaces the previous adapter.
     */
    private void setAdpter() {
        alertDialog.dismiss();
        classTypeAdapter = new ClassTypeAdapter(this, ModelArrayList.class_Model);
        rv_ClassTypeActivity.setAdapter(classTypeAdapter);
    }
}
