package bravedex.svarochiapp.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's TextView as the layouts use it.
 */
public class AppTextView extends AppCompatTextView {

    public AppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The shown text without leading and trailing blanks.
     */
    public String getTrimmedText() {
        return getText().toString().trim();
    }
}
