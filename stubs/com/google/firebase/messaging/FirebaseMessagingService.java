// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging is not served
// here): a plain android Service; nothing is pushed from outside, so a message reaches the app's
// service when a test or the launcher calls onMessageReceived on it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
