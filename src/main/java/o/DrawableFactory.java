/*
 * Contract for building an array of media renderers that report through the given handler to
 * video, audio, text and metadata listeners.
 */
package o;

import android.os.Handler;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public interface DrawableFactory {

  Renderer[] create(
      Handler handler,
      VideoRendererEventListener glowController,
      AudioRendererEventListener typingController,
      TextOutput touchPassthroughController,
      MetadataOutput accessibilityController);

}
