/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived drops
 * messages with an empty data map, and sendNotification picks one of four builders from the "type"
 * entry; each builder reads its title, text, icon and url entries from that same map. Three
 * builders download the "icon" image through getBitmapFromURL and show it in custom RemoteViews
 * layouts, while the text builder uses the standard title and text layout. All four post on one
 * channel whose id is the app name string, and each notification gets a random id.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("onMessageReceived", "true");
        // Messages whose data map is empty produce nothing here, even if they carry a notification
        // part.
        if (remoteMessage.getData().size() > 0) {
            sendNotification(remoteMessage);
        }


    }

    private void sendNotification(RemoteMessage remoteMessage) {

        // Matched case-insensitively against four fixed values. Any other value, or none, posts
        // no notification.
        String notificationType = remoteMessage.getData().get("type");
        if (notificationType == null) {
            return;
        }
        if (notificationType.equalsIgnoreCase("Banner App Promotion")) {
            bannerappnotification(remoteMessage);
        } else if (notificationType.equalsIgnoreCase("App Promotion")) {
            appnotification(remoteMessage);
        } else if (notificationType.equalsIgnoreCase("Text")) {
            textnotification(remoteMessage);
        } else if (notificationType.equalsIgnoreCase("Banner Notification")) {
            textnotification2(remoteMessage);
        }
    }

    /**
     * Image-only banner: the collapsed view hides the title so that only the downloaded image
     * shows, and the expanded view adds the "title" entry. Tapping opens the "url" entry with
     * ACTION_VIEW in whichever app handles that link.
     */
    private void bannerappnotification(RemoteMessage remoteMessage) {
        // Downloaded on the calling thread before any view is built, and null if the download or
        // decode fails.
        Bitmap image_big = getBitmapFromURL(remoteMessage.getData().get("icon"));
        String channelId = getString(R.string.app_name);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_large);
        remoteViews.setViewVisibility(R.id.tv_title, View.GONE);
        remoteViews.setImageViewBitmap(R.id.iv_image, image_big);

        // A separate view object from the same layout, so the expanded form can show the title
        // while the collapsed one keeps it hidden.
        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_large);

        expandedView.setImageViewBitmap(R.id.iv_image, image_big);
        expandedView.setTextViewText(R.id.tv_title, remoteMessage.getData().get("title"));


        Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
        notificationIntent.setData(Uri.parse(remoteMessage.getData().get("url")));
        PendingIntent contentIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(this.getApplicationContext(), getString(R.string.app_name))
                .setSmallIcon(R.drawable.notification_icon)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomBigContentView(expandedView)
                .setContent(remoteViews)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channel creation is repeated on every post; the id is the app name string, shared by all
        // four builders.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        // A fresh random int as the id, so a new notification is added next to earlier ones
        // instead of replacing them, unless two ids happen to collide.
        manager.notify(new Random().nextInt(), notification);

    }

    /**
     * Shows the image, title and text in both sizes, with notification_small collapsed and
     * notification_logo expanded; a tap opens the "url" entry as ACTION_VIEW.
     */
    private void appnotification(RemoteMessage remoteMessage) {
        Bitmap image_big = getBitmapFromURL(remoteMessage.getData().get("icon"));
        String channelId = getString(R.string.app_name);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_small);
        remoteViews.setTextViewText(R.id.tv_title2, remoteMessage.getData().get("title"));
        remoteViews.setTextViewText(R.id.tv_sub2, remoteMessage.getData().get("text"));
        remoteViews.setImageViewBitmap(R.id.imageView2, image_big);

        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_logo);

        expandedView.setImageViewBitmap(R.id.imageView2, image_big);
        expandedView.setTextViewText(R.id.tv_title2, remoteMessage.getData().get("title"));
        expandedView.setTextViewText(R.id.tv_sub2, remoteMessage.getData().get("text"));

        Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
        notificationIntent.setData(Uri.parse(remoteMessage.getData().get("url")));
        PendingIntent contentIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(this.getApplicationContext(), getString(R.string.app_name))
                .setSmallIcon(R.drawable.notification_icon)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContent(remoteViews)
                .setCustomBigContentView(expandedView)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        manager.notify(new Random().nextInt(), notification);

    }

    /**
     * Builds exactly the views of appnotification, but a tap launches SplashActivity inside this
     * app instead of opening a URL.
     */
    private void textnotification2(RemoteMessage remoteMessage) {
        Bitmap image_big = getBitmapFromURL(remoteMessage.getData().get("icon"));
        String channelId = getString(R.string.app_name);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_small);
        remoteViews.setTextViewText(R.id.tv_title2, remoteMessage.getData().get("title"));
        remoteViews.setTextViewText(R.id.tv_sub2, remoteMessage.getData().get("text"));
        remoteViews.setImageViewBitmap(R.id.imageView2, image_big);

        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_logo);

        expandedView.setImageViewBitmap(R.id.imageView2, image_big);
        expandedView.setTextViewText(R.id.tv_title2, remoteMessage.getData().get("title"));
        expandedView.setTextViewText(R.id.tv_sub2, remoteMessage.getData().get("text"));

        // Explicit intent with no data, so the "url" entry is not read for this type.
        Intent notificationIntent = new Intent(this.getApplicationContext(), SplashActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(this.getApplicationContext(), getString(R.string.app_name))
                .setSmallIcon(R.drawable.notification_icon)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContent(remoteViews)
                .setCustomBigContentView(expandedView)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        manager.notify(new Random().nextInt(), notification);

    }

    /**
     * Plain notification with no image and so no download; it sets maximum priority and the
     * default notification sound, which apply before Android O, while from O on the channel's
     * default importance governs.
     */
    private void textnotification(RemoteMessage remoteMessage) {

        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                0);
        String channelId = getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(remoteMessage.getData().get("title"))
                        .setContentText(remoteMessage.getData().get("text"))
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(new Random().nextInt(), notificationBuilder.build());

    }

    /**
     * Blocking HTTP GET of the image at strURL, decoded by BitmapFactory. It returns null when the
     * URL is malformed or opening or reading the connection throws an IOException, and also when
     * the bytes are not a decodable image. It is static, so it can run without a service instance.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
