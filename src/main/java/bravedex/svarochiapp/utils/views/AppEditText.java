package bravedex.svarochiapp.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's EditText as the layouts use it.
 */
public class AppEditText extends AppCompatEditText {

    public AppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
