/*
 * doInBackground does no work and returns null at once. onPostExecute, on the main thread, then
 * opens ClassTypeActivity and finishes the activity it was given, which LaunchTest waits for
 * through isFinishing.
 */
package ncert.cbse.classes.sanskrit.book.pdf.Ads;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import ncert.cbse.classes.sanskrit.book.pdf.Activities.ClassTypeActivity;

/**
 * Started by Splash: when done, opens the class list and finishes the splash.
 */
public class GetCountryCode extends AsyncTask<Void, Void, Void> {

    private final Activity activity;

    public GetCountryCode(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.startActivity(new Intent(activity, ClassTypeActivity.class));
        activity.finish();
    }
}
