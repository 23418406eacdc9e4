package bravedex.svarochiapp.utils.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's round image, as drawn by the circleimageview library.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
