// Stand-in for Firebase's messaging client, which needs Google Play services and Firebase's servers.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Takes a message intent as Play services would deliver it and hands its string extras to
 * onMessageReceived.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs onMessageReceived on the calling thread, whereas Firebase uses a background thread.
        onMessageReceived(new RemoteMessage(intent.getExtras()));
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
