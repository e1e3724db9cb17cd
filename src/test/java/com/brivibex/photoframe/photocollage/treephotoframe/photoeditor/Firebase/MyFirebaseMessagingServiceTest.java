/*
 * Feeds MyFirebaseMessagingService one data message per type value and checks what reaches the
 * notification manager after each. The first four types each expect exactly one notification with
 * notification_icon as its small icon. Its tap intent is checked against targets: by data string
 * for the two promotion types and by component class for the next two. "Other" and a null type
 * expect none. After all the messages, a channel named after app_name must exist.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void eachTypePostsItsNotificationWithItsTapTarget() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        String[] types = {"Banner App Promotion", "app promotion", "Banner Notification", "Text", "Other", null};
        String[] targets = {"https://example.com/0", "https://example.com/1", SplashActivity.class.getName(), SplashActivity.class.getName()};
        for (int i = 0; i < types.length; i++) {
            Map<String, String> data = new HashMap<>();
            data.put("type", types[i]);
            data.put("title", "Title " + i);
            data.put("text", "Text " + i);
            data.put("url", "https://example.com/" + i);
            // Clearing before each message lets the size check and get(0) refer to this message's
            // notification alone.
            manager.cancelAll();
            service.onMessageReceived(new RemoteMessage(data));

            assertEquals(i < 4 ? 1 : 0, shadowOf(manager).size());
            if (i < 4) {
                Notification posted = shadowOf(manager).getAllNotifications().get(0);
                assertEquals(R.drawable.notification_icon, posted.getSmallIcon().getResId());
                Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
                // For i below 2, targets[i] equals the url put into message i, so each promotion
                // must open its own message's url.
                assertEquals(targets[i], i < 2 ? tap.getDataString() : tap.getComponent().getClassName());
            }
        }
        assertNotNull(manager.getNotificationChannel(service.getString(R.string.app_name)));
    }
}
