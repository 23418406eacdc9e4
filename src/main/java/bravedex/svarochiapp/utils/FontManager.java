package bravedex.svarochiapp.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads typefaces from the app's assets once and keeps them, since each load reads the whole file.
 */
public class FontManager {

    private static FontManager instance;

    private final Context context;
    private final Map<String, Typeface> fonts = new HashMap<>();

    private FontManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FontManager getInstance(Context context) {
        if (instance == null) {
            instance = new FontManager(context);
        }
        return instance;
    }

    /**
     * The path is relative to the assets folder, e.g. "fonts/helvetica-neue-lt-std-roman.ttf".
     */
    public synchronized Typeface loadFont(String assetPath) {
        Typeface typeface = fonts.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            fonts.put(assetPath, typeface);
        }
        return typeface;
    }
}
