package bravedex.svarochiapp.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The app's CheckBox as the layouts use it.
 */
public class AppCheckBox extends AppCompatCheckBox {

    public AppCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
