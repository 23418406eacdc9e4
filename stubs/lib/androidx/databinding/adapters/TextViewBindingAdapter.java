// Stands in for androidx.databinding.adapters.TextViewBindingAdapter of the data binding adapters
// library (not served): the setText that generated bindings call for android:text expressions.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text only when it differs from what the view shows, so a rebind with the same value
     * leaves the cursor and any spans of the view alone. Null counts as empty text.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (TextUtils.isEmpty(text) ? TextUtils.isEmpty(oldText) : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
