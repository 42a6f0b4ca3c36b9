package com.seldavik.zed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.seldavik.zed.data.models.User;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.koin.core.context.GlobalContext;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import timber.log.Timber;

/** Shared set-up for the app's tests: a signed-in user, the main looper, the auth code, clean-up. */
public final class TestSupport {
    public static final String PHONE = "9876543210";
    public static final String NAME = "Asha";

    private TestSupport() {
    }

    /** Stores a user under users/<phone> and marks the session signed in with details entered. */
    public static void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("Data", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstTime", false)
                .putBoolean("isLoggedIn", true)
                .putBoolean("isDetailsEntered", true)
                .putString("phoneNum", PHONE)
                .putString("userName", NAME)
                .commit();
        List<String> groups = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference("users").child(PHONE)
                .setValue(new User(NAME, PHONE, "asha@example.com", "", groups));
        idle();
    }

    /** Runs what is posted to the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the database holds at path, read once. */
    public static DataSnapshot stored(String path) {
        DataSnapshot[] read = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return read[0];
    }

    /** The last verification code the auth stand-in "sent" (written to its log). */
    public static String lastAuthCode() {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("FirebaseAuth");
        Matcher m = Pattern.compile(": (\\d{6}) ").matcher(items.get(items.size() - 1).msg);
        return m.find() ? m.group(1) : null;
    }

    /** Stops what a test's Application started: Koin and the planted log tree. */
    public static void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        Timber.uprootAll();
    }
}
