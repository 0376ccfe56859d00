/*
 * Session-level contract over the Conviva monitoring API: implementations initialize, pause, stop
 * and end a session and feed it playback state, position, metadata, tags and events. Only
 * initSession declares a checked exception.
 */
package o;

import com.conviva.api.ContentMetadata;
import com.conviva.session.Monitor;

import java.util.Map;

public interface ConvivaSessionBridge {
    void endSession();

    void pauseSession();

    void initSession() throws Exception;

    void reportEvent(SessionEvent event);

    void setBufferLength(int bufferLength);

    void setContentMetadata(ContentMetadata contentMetadata);

    void setContentTitle(String title);

    void setCustomTag(String key, String value);

    void setCustomTags(Map<String, String> customTags);

    void setDuration(int duration);

    void setFramerate(int frames);

    void setInternalPlayerState(Monitor.InternalPlayerState state);

    void setPlaybackPosition(int position);

    void setPlayerFlag(int key, boolean flag);

    void setPlayerName(String playerName);

    void setPlayerState(int state);

    void setStreamUrl(String url);

    void stopSession();
}
