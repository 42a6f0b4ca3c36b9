/*
 * Tests the messaging service under Robolectric. One test feeds a notification message and checks
 * the notification posted for it. The other signs a user in and expects fetchToken to save a token
 * to shared preferences under fcmToken and to tokens/<phone> in the database. It then expects
 * onNewToken to overwrite that database entry. TestSupport.tearDown runs after each test.
 */
package com.seldavik.zed.data.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.seldavik.zed.TestSupport;
import com.seldavik.zed.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.helpers.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    @Test
    public void messagePostsANotificationThatOpensHome() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        // RemoteMessage reads a notification payload from gcm.n.* keys, so this message carries
        // the title and body.
        data.putString("gcm.n.title", "Budget");
        data.putString("gcm.n.body", "You have spent 80% of this month's budget");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test expects id 1; if nothing was posted under that id, this returns null and the
        // next line throws.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Budget", notification.extras.getString(Notification.EXTRA_TITLE));
        // The content intent must target HomeActivity, so tapping the notification opens home.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tokenIsStoredForTheSignedInUser() {
        // Gives the session a phone number for the token's database path.
        TestSupport.signIn();
        new PrefsHelper(RuntimeEnvironment.getApplication()).fetchToken();
        // Lets posted token callbacks run before reading.
        TestSupport.idle();
        String fetched = RuntimeEnvironment.getApplication().getSharedPreferences("Data", Context.MODE_PRIVATE)
                .getString("fcmToken", null);
        assertNotNull(fetched);
        assertEquals(fetched, TestSupport.stored("tokens/" + TestSupport.PHONE).getValue(String.class));

        // A separate service instance must write to the same path, replacing the fetched token.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-2");
        TestSupport.idle();
        assertEquals("token-2", TestSupport.stored("tokens/" + TestSupport.PHONE).getValue(String.class));
    }

}
