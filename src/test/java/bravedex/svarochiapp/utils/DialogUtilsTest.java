/*
 * A Robolectric test of DialogUtils.showEditTextDialog as used for renaming, run on a plain
 * AppCompatActivity. It finds the text field by walking the dialog's view tree and types a name
 * longer than the limit. It then presses OK and checks the text handed to the listener and that
 * the dialog is closed.
 */
package bravedex.svarochiapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import bravedex.svarochiapp.interfaces.IEditTextDialogClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    /**
     * Renaming: the field takes at most the given length, and OK closes the dialog and hands over
     * the text as typed.
     */
    @Test
    public void editTextDialogHandsOverTheTypedNameCutToItsLength() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompat views need an AppCompat theme, so it is set on the unstarted activity before
        // setup runs onCreate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        // A one-element array lets the anonymous listener store the text it receives.
        final String[] named = new String[1];
        // "Hall" is the field's initial text and 6 its maximum length.
        AlertDialog dialog = DialogUtils.showEditTextDialog(activity, "Rename", "Enter new name", "Hall", "OK", "Cancel",
                InputType.TYPE_TEXT_FLAG_CAP_WORDS, 6, new IEditTextDialogClickListener() {
                    @Override
                    public void onPositiveClick(String text) {
                        named[0] = text;
                    }

                    @Override
                    public void onNegativeClick() {
                        // Any call to the cancel callback fails the test.
                        fail("cancel was not tapped");
                    }
                });
        EditText field = findEditText(dialog.getWindow().getDecorView());
        assertEquals("Hall", field.getText().toString());
        // "Kitchen 2" has 9 characters, and the length limit keeps the first 6, "Kitche".
        field.setText("Kitchen 2");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Kitche", named[0]);
        assertFalse(dialog.isShowing());
    }

    /**
     * A depth-first search in child order that returns the first EditText found, or null when the
     * tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
