package o;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/** A push provider's message handler: shows a message's notification and hands on a new token (o.FcmMessageHandler). */
public interface PushMessageHandler {
    boolean onMessageReceived(Context context, RemoteMessage remoteMessage);

    boolean onNewToken(Context context, String token);
}
