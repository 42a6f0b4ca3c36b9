// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common is not served here).
// The default app belongs to the running Application (the real one is set up at start by a content
// provider from the library's manifest, which is not merged here); a new Application gets a new app,
// and with it new database, auth, storage and messaging instances.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp getInstance() {
        Context application = currentApplication();
        if (instance == null || instance.applicationContext != application) {
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    private static Context currentApplication() {
        Context application = null;
        try {
            application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException ignored) {
        }
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process: no Application is running");
        }
        return application;
    }
}
