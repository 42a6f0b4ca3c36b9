// Stand-in for an appcompat class under its shrunk name androidx.appcompat.widget.z_2 (appcompat 1.3.1) that
// BaseActivity builds with the activity and keeps in its delegate field; no member of it is ever called.
package androidx.appcompat.widget;

import android.content.Context;

public class z_2 {
    public final Context context;

    public z_2(Context context) {
        this.context = context;
    }
}
