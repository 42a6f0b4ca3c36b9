// Compile-level stand-in for firebase-common's HeartBeatInfoStorage (library copy heartbeat/): the time
// of the last heartbeat per tag, kept in shared preferences; a heartbeat is due once a day.
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

public class HeartbeatStorage {
    public static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;

    public final SharedPreferences preferences;

    public HeartbeatStorage(Context context) {
        this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
    }

    /** True, and the time stored, when a day or more has passed since the last heartbeat of tag. */
    public synchronized boolean shouldSendHeartbeat(String tag, long millis) {
        if (preferences.contains(tag) && millis - preferences.getLong(tag, -1) < ONE_DAY_MILLIS) {
            return false;
        }
        preferences.edit().putLong(tag, millis).apply();
        return true;
    }
}
