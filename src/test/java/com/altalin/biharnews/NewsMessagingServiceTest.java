/*
 * Drives NewsMessagingService through the Firebase stub: receive packs key, value pairs into an
 * intent, starts the service and reads back the notification posted with id 0. The tests check the
 * collapsed and expanded views, the tap intent aimed at MainActivity and the fallback text when
 * body is missing. They also check image download from a local HTTP server, which is then stopped.
 */
package com.altalin.biharnews;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altalin.biharnews.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsMessagingServiceTest {

    /**
     * The test application, used both to fetch NotificationManager and to inflate the
     * notifications' RemoteViews.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Delivers a message with the given key, value pairs and returns the notification it posts. */
    private Notification receive(String... data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Arguments are read in pairs, key then value; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        // startCommand calls onStartCommand, which in the stub wraps the extras in a RemoteMessage
        // and calls onMessageReceived directly, so that method has run by the time this returns.
        Robolectric.buildService(NewsMessagingService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 0 and no tag; a later post under the same id
        // replaces it, which the last test relies on.
        return shadowOf(manager).getNotification(0);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void messageBecomesNotificationOpeningItsNews() {
        Notification notification = receive("body", "Floods in Patna", "uri", "http://m.jagran.com/a", "source", "Jagran");
        assertEquals("Floods in Patna", text(notification.contentView.apply(context, null), R.id.textView));
        // No image key was sent, so no expanded view is built.
        assertNull(notification.bigContentView);

        // getSavedIntent gives the intent wrapped in the PendingIntent that a tap would send.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://m.jagran.com/a", opened.getStringExtra("uri"));
        assertEquals("Jagran", opened.getStringExtra("source"));
    }

    @Test
    public void messageWithoutBodyShowsDefaultText() {
        Notification notification = receive("uri", "http://m.jagran.com/a");
        assertEquals("Check the latest news", text(notification.contentView.apply(context, null), R.id.textView));
    }

    @Test
    public void servedImageGivesExpandedViewAndUnansweredOneNone() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back below to build the image
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/news.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png.toByteArray());
            }
        });
        server.start();
        String image = "http://127.0.0.1:" + server.getAddress().getPort() + "/news.png";
        try {
            // With the server up the picture is fetched, so the expanded view shows the body and
            // the 30-pixel-wide bitmap.
            Notification notification = receive("body", "Flood pictures", "image", image);
            View expanded = notification.bigContentView.apply(context, null);
            assertEquals("Flood pictures", text(expanded, R.id.text));
            ImageView imageView = (ImageView) expanded.findViewById(R.id.imageView);
            assertEquals(30, ((BitmapDrawable) imageView.getDrawable()).getBitmap().getWidth());
        } finally {
            server.stop(0);
        }

        // The server is now stopped, so the same URL gets no answer: the notification is still
        // posted, but without an expanded view.
        Notification notification = receive("body", "Flood pictures", "image", image);
        assertNull(notification.bigContentView);
        assertEquals("Flood pictures", text(notification.contentView.apply(context, null), R.id.textView));
    }

    @Test
    public void secondMessageTapCarriesItsOwnNews() {
        receive("body", "First", "uri", "http://m.jagran.com/first", "source", "Jagran");
        Notification second = receive("body", "Second", "uri", "http://m.ndtv.com/second", "source", "NDTV");

        Intent opened = shadowOf(second.contentIntent).getSavedIntent();
        assertEquals("http://m.ndtv.com/second", opened.getStringExtra("uri"));
        assertEquals("NDTV", opened.getStringExtra("source"));
    }
}
