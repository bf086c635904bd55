package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Static helper over AndroidX ResourcesCompat.
 */
public final class FontCompat {

    /** Loads the font resource; null when it can't be loaded. */
    public static Typeface load(Context context, int resourceId) {
        return ResourcesCompat.getFont(context, resourceId);
    }
}
