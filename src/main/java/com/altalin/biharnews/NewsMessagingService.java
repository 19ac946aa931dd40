/*
 * Turns each incoming Firebase data message into a system notification that opens MainActivity.
 * The message's data map supplies the text, an optional image URL, and the "uri" and "source"
 * values, which are passed on as intent extras. If the image downloads and the device is Jelly
 * Bean or newer, the notification gets both a compact and an expanded custom layout. Otherwise it
 * gets only the compact one. Every notification uses the same id, so each new one replaces the
 * last.
 */
package com.altalin.biharnews;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.altalin.biharnews.ui.MainActivity;
import com.altalin.biharnews.utils.Utilities;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.DateFormat;
import java.util.Date;

public class NewsMessagingService extends FirebaseMessagingService {

    private static final String TAG = NewsMessagingService.class.getSimpleName();


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "On Message Received!");
        sendNotification(remoteMessage);
    }

    /**
     * Builds and posts the notification synchronously, so posting waits for any image download in
     * this call to finish or fail.
     */
    private void sendNotification(RemoteMessage remoteMessage) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // A key absent from the data map yields a null extra.
        intent.putExtra("uri", remoteMessage.getData().get("uri"));
        intent.putExtra("source", remoteMessage.getData().get("source"));

        String imageUrl = remoteMessage.getData().get("image");
        String message_body = remoteMessage.getData().get("body");

        // Only a missing body gets this default; an empty string is kept as is.
        if (message_body == null) message_body = "Check the latest news";

        // Uses request code 0 with FLAG_ONE_SHOT, so the resulting pending intent can be sent only
        // once, and FLAG_UPDATE_CURRENT, so it carries this message's extras, not an earlier one's.
        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(getSmallNotificationIcon())
                .setAutoCancel(true)
                .setContentIntent(mPendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND);

        Bitmap bitmap = null;
        if (imageUrl != null) {
            bitmap = Utilities.getBitmapFromURL(imageUrl);
        }
        Notification notification;

        // A missing image or a failed download leaves bitmap null, which sends the notification
        // down the compact-only branch.
        if (bitmap != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {

            // The notification is built first and its content view is then replaced with the
            // custom layout, so the builder contributes only the icon, sound default, auto-cancel
            // and tap intent.
            notification = mBuilder.build();
            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification);
            // Current time in the locale's short format, e.g. "3:45 PM", shown on both layouts.
            String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());

            contentView.setTextViewText(R.id.textView, message_body);
            contentView.setTextViewText(R.id.time, time);
            notification.contentView = contentView;

            RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_expanded);
            expandedView.setTextViewText(R.id.text, message_body);
            expandedView.setImageViewBitmap(R.id.imageView, bitmap);
            expandedView.setTextViewText(R.id.time, time);
            notification.bigContentView = expandedView;

        } else {

            notification = mBuilder.build();
            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification);
            String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());

            contentView.setTextViewText(R.id.textView, message_body);
            contentView.setTextViewText(R.id.time, time);
            notification.contentView = contentView;
        }

        NotificationManager mNotificationManager =
                (NotificationManager)
                        getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 0 means a new message replaces the earlier message's notification rather
        // than adding another.
        int notificationId = 0;
        mNotificationManager.notify(notificationId, notification);

        Log.d(TAG, "NotificationService Called!");
    }

    /**
     * Returns the same push icon drawable on every SDK level.
     */
    public int getSmallNotificationIcon() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
        }
        return R.drawable.ic_push_icon;
    }
}
