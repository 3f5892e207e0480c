/*
 * Loads the "native-lib" library when the class is initialised, then creates an AdMob object and
 * runs GetCountryCode with this activity.
 */
package ncert.cbse.classes.sanskrit.book.pdf.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ncert.cbse.classes.sanskrit.book.pdf.Ads.AdMob;
import ncert.cbse.classes.sanskrit.book.pdf.Ads.GetCountryCode;
import ncert.cbse.classes.sanskrit.book.pdf.R;

public class Splash extends AppCompatActivity {

    AdMob ad;

    static {
        // If the library is absent, loadLibrary throws UnsatisfiedLinkError, so class
        // initialisation fails before onCreate runs.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        ad = new AdMob();

        new GetCountryCode(Splash.this).execute();

    }
}
