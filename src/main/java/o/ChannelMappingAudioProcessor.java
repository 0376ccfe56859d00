/*
 * Reorders, drops or duplicates channels of 16-bit PCM audio using an int map in which output
 * channel i takes input channel map[i]. setChannelMap only stages the map. onConfigure validates
 * it and decides whether the processor is active, and onFlush copies it into the map that
 * queueInput uses.
 */
package o;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.Assertions;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMappingAudioProcessor extends BaseAudioProcessor {
    private int[] activeChannelMap;
    private int[] pendingChannelMap;

    public void setChannelMap(int[] channelMap) {
        this.pendingChannelMap = channelMap;
    }

    @Override
    protected AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        int[] channelMap = this.pendingChannelMap;
        if (channelMap == null) {
            return AudioProcessor.AudioFormat.NOT_SET;
        }
        // Only 16-bit PCM input can be remapped.
        if (inputFormat.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
        }
        // The map is a no-op only when it has as many entries as input channels and each entry
        // equals its index; e.g. {1, 0} on stereo swaps channels and counts as changed.
        boolean changed = inputFormat.channelCount != channelMap.length;
        int length = channelMap.length;
        int i = 0;
        while (i < length) {
            int channel = channelMap[i];
            // An entry naming a channel the input lacks rejects the format, e.g. 2 with stereo
            // input.
            if (channel < inputFormat.channelCount) {
                changed |= channel != i;
                i++;
            } else {
                throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
            }
        }
        return changed ? new AudioProcessor.AudioFormat(inputFormat.sampleRate, channelMap.length, 2)
                : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public void queueInput(ByteBuffer byteBuffer) {
        int[] channelMap = Assertions.checkNotNull(this.activeChannelMap);
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Whole input frames are counted and rescaled to the output frame size; e.g. 400 bytes of
        // 16-bit stereo (4-byte frames) mapped to one channel gives 100 frames of 2 bytes, so 200
        // bytes.
        int outputSize = ((limit - position) / this.inputAudioFormat.bytesPerFrame) * this.outputAudioFormat.bytesPerFrame;
        ByteBuffer output = replaceOutputBuffer(outputSize);
        while (position < limit) {
            int length = channelMap.length;
            for (int i = 0; i < length; i++) {
                // Each sample is two bytes, so input channel c sits at byte offset c * 2 in its
                // frame; absolute getShort leaves the input position alone until it is moved to
                // limit at the end.
                output.putShort(byteBuffer.getShort((channelMap[i] * 2) + position));
            }
            position += this.inputAudioFormat.bytesPerFrame;
        }
        ((Buffer) byteBuffer).position(limit);
        ((Buffer) output).flip();
    }

    @Override
    protected void onFlush() {
        // A map set after configure takes effect only at this flush.
        this.activeChannelMap = this.pendingChannelMap;
    }

    @Override
    protected void onReset() {
        this.activeChannelMap = null;
        this.pendingChannelMap = null;
    }
}
