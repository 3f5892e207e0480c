package ncert.cbse.classes.sanskrit.book.pdf;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * The loading dialog: a spinner that show() opens and dismiss() closes; the user can't cancel it.
 */
public class AlertDialogCreate {

    private final AlertDialog dialog;

    public AlertDialogCreate(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setView(new ProgressBar(activity))
                .setCancelable(false)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
