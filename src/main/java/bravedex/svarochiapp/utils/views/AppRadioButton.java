package bravedex.svarochiapp.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The app's RadioButton as the layouts use it.
 */
public class AppRadioButton extends AppCompatRadioButton {

    public AppRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
