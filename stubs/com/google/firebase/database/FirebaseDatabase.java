// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase:firebase-database is
// not served here): an in-process tree store, one per running Application (a new Application, as each
// Robolectric test has, starts from the seed alone), first filled from the app's assets/seed.json.
// Nodes are Map<String, Object> (children) or String, Long, Double, Boolean (leaves); writes replace
// the maps along their path, so a value listener's old and new values can be compared.
package com.google.firebase.database;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {

    private static final String SEED_FILE = "seed.json";

    private static FirebaseDatabase instance;

    private final FirebaseApp app;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
        this.root = readSeed(app.getApplicationContext());
    }

    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(app);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Writes value (null removes) and posts the events of every value listener whose value changed. */
    Task<Void> write(List<String> path, Object value) {
        Object node = ValueMapper.toNode(value);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        synchronized (this) {
            Object before = root;
            root = put(root, path, 0, node);
            for (Registration registration : registrations) {
                if (!related(registration.ref.path, path)) {
                    continue;
                }
                Object after = get(root, registration.ref.path);
                if (!Objects.equals(get(before, registration.ref.path), after)) {
                    post(registration.ref, registration.listener, after);
                }
            }
        }
        // After the listeners' events, as the real write completes once it is applied.
        mainHandler.post(() -> source.setResult(null));
        return source.getTask();
    }

    /** The current value at once (posted), then, unless single, again after each change. */
    synchronized void addListener(DatabaseReference ref, ValueEventListener listener, boolean single) {
        if (!single) {
            registrations.add(new Registration(ref, listener));
        }
        post(ref, listener, get(root, ref.path));
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        registrations.removeIf(registration -> registration.listener == listener && registration.ref.path.equals(path));
    }

    private void post(DatabaseReference ref, ValueEventListener listener, Object node) {
        DataSnapshot snapshot = new DataSnapshot(ref, node);
        mainHandler.post(() -> listener.onDataChange(snapshot));
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Copies the maps along the path; drops children and maps left empty. */
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> map = new HashMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                map.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /** At, above or below. */
    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    private static Object readSeed(Context context) {
        String json;
        try (InputStream in = context.getAssets().open(SEED_FILE)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            json = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException noSeed) {
            return null;
        }
        try {
            return ValueMapper.toNode(fromJson(new JSONTokener(json).nextValue()));
        } catch (JSONException e) {
            throw new DatabaseException("Bad " + SEED_FILE + ": " + e.getMessage());
        }
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;

        Registration(DatabaseReference ref, ValueEventListener listener) {
            this.ref = ref;
            this.listener = listener;
        }
    }
}
