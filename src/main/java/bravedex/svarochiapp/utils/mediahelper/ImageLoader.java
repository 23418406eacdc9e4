package bravedex.svarochiapp.utils.mediahelper;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding helper: shows a picture, given by local path or URL, in an image view.
 */
public class ImageLoader {

    /**
     * Without a picture the view keeps what the layout gave it.
     */
    public static void setImageUrl(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
