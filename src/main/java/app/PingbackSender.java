/*
 * Declares sending an analytics Session with a callback typed for PingbackResponse, returning a
 * Future for the send.
 */
package app;

import com.giphy.sdk.analytics.models.Session;
import com.giphy.sdk.analytics.network.response.PingbackResponse;

import java.util.concurrent.Future;

import o.PingbackCallback;

public interface PingbackSender {
    Future<?> send(Session session, PingbackCallback<? super PingbackResponse> callback);
}
