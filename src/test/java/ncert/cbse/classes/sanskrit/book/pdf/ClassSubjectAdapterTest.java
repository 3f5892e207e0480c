/*
 * Fills a ClassSubjectAdapter with 17 subjects whose image strings are all empty and checks
 * several things in a plain activity. A row must show its name, and its icon must be a drawable
 * picked by the row's position. Tapping the row must start SubjectTypeActivity with the row's link
 * and name. Native graphics mode lets drawables really paint into a bitmap, which centreColour
 * needs for its comparison.
 */
package ncert.cbse.classes.sanskrit.book.pdf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import ncert.cbse.classes.sanskrit.book.pdf.Activities.SubjectTypeActivity;
import ncert.cbse.classes.sanskrit.book.pdf.Adapters.ClassSubjectAdapter;
import ncert.cbse.classes.sanskrit.book.pdf.LogicWork.Model;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassSubjectAdapterTest {

    /**
     * Renders the drawable into a 40 by 40 bitmap and returns the pixel at (20,20); two drawables
     * count as the same icon when their centre colours match.
     */
    private static int centreColour(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 40, 40);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(20, 20);
    }

    @Test
    public void rowsShowNameAndIconOfTheirPositionAndOpenSubjects() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Model> subjects = new ArrayList<>();
        for (int i = 0; i < 17; i++) {
            // The image is empty, so any icon that appears comes from the adapter's own choice;
            // "link-i" lets the tap on row 16 be matched to its model.
            subjects.add(new Model("Subject " + i, "", "link-" + i));
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ClassSubjectAdapter(activity, subjects));
        activity.setContentView(list);

        // The icon can still be null after layout, so the test waits for both the second row and
        // its drawable instead of asserting at once.
        TestApi.waitFor(() -> list.getChildCount() > 1 && TestApi.icon(list, 1).getDrawable() != null);
        assertEquals("Subject 1", TestApi.rowText(list, 1));
        assertEquals(centreColour(activity.getDrawable(R.drawable.btn_biology_small)), centreColour(TestApi.icon(list, 1).getDrawable()));

        // Row 16 is the last of 17; scrolling makes sure its holder is bound before it is read and
        // clicked.
        list.scrollToPosition(16);
        TestApi.waitFor(() -> list.findViewHolderForAdapterPosition(16) != null && TestApi.icon(list, 16).getDrawable() != null);
        assertEquals(centreColour(activity.getDrawable(R.drawable.btn_urdu_small)), centreColour(TestApi.icon(list, 16).getDrawable()));

        // The click goes to iv_rectangle inside the row, not to the row view itself.
        list.findViewHolderForAdapterPosition(16).itemView.findViewById(R.id.iv_rectangle).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubjectTypeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("link-16", intent.getStringExtra("LINK"));
        assertEquals("Subject 16", intent.getStringExtra("subjClickType"));
    }
}
