package ncert.cbse.classes.sanskrit.book.pdf;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts the app from its launcher under Robolectric against the API server at
 * PopUpTask.Domain_Url (the stand-in on this machine, started first) and prints what the class
 * list shows. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        RecyclerView list = LaunchTest.launch().findViewById(R.id.rv_SubjType);
        TestApi.waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Class list row " + i + ": " + TestApi.rowText(list, i));
        }
    }
}
