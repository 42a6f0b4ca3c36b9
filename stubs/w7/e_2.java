// Compile-level stand-in for firebase-common's heartbeat storage provider (shrunk name; library copy
// heartbeat/).
package w7;

import android.content.Context;

import heartbeat.HeartbeatStorage;
import i9.b_2;

public final class e_2 implements b_2<HeartbeatStorage> {
    public final Context context;

    public e_2(Context context) {
        this.context = context;
    }

    @Override
    public HeartbeatStorage get() {
        return new HeartbeatStorage(context);
    }
}
