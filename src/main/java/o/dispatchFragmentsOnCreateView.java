package o;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays an attachment's audio. It does nothing if the audio is empty, muted, or the layout
 * contains a video.
 */
public class dispatchFragmentsOnCreateView {
    public MediaPlayer player;
    public boolean playing = false;
    public String source;

    public dispatchFragmentsOnCreateView(Context context, FragmentFactory attachment) {
        // After this early return, `player` and `source` stay null. play() checks `source` first,
        // so it never touches the null player.
        if (attachment.audio.isEmpty() || attachment.muted || hasVideo(attachment.layout)) {
            return;
        }

        source = DpConverter.getFilePath(context, attachment.audio);
        player = new MediaPlayer();

        if(attachment.loop) {
            player.setLooping(true);
        }

        // A looping player never reports completion, so stopPlayback runs only for one-shot audio.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopPlayback();
            }
        });
    }

    public void stopPlayback() {
        if (playing) {
            player.stop();
            // reset() returns the player to idle, which the next setDataSource in play() requires.
            player.reset();
            playing = false;
        }
    }

    public void play() {
        if (source != null && !source.isEmpty()) {
            if (playing) {
                return;
            }
            try {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setDataSource(source);
                player.prepare();
                player.start();
                playing = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Depth-first search. A null layout counts as no video, and the type must match "VIDEO"
     * exactly.
     */
    public final Boolean hasVideo(setFragmentResult layout) {
        if (layout == null) {
            return false;
        }

        if (layout.type.equals("VIDEO")) {
            return true;
        }

        for (setFragmentResult subLayout : layout.children) {
            if (hasVideo(subLayout)) {
                return true;
            }
        }

        return false;
    }
}
