// Stand-in for androidx.core.content.ContextCompat under its shrunk name d0.a_2 (core 1.6.0), with its
// nested helpers b_2 (getDrawable) and d_2 (device-protected storage); each hands on to ContextCompat.
package d0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a_2 {
    /** The lock object ContextCompat creates when it loads. */
    public static final Object a = new Object();

    /** getColor */
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static class b_2 {
        /** getDrawable */
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static class d_2 {
        /** createDeviceProtectedStorageContext */
        public static Context a(Context context) {
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
    }
}
