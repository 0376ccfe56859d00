/*
 * Media3 audio processor that turns several PCM sample layouts into the encoding numbered 2,
 * writing two bytes per output sample. onConfigure accepts six encodings and leaves the processor
 * inactive when the input is already encoding 2. queueInput then sizes the output from the input
 * byte count and rewrites each sample according to the input encoding.
 */
package o;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.Util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class DialogTitle extends BaseAudioProcessor {
    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException {
        int i = inputFormat.encoding;
        if (i == 3 || i == 2 || i == 268435456 || i == 536870912 || i == 805306368 || i == 4) {
            // Returning NOT_SET leaves the processor inactive, so encoding 2 input never reaches
            // queueInput. Every other accepted input keeps its sample rate and channel count.
            return i == 2 ? AudioProcessor.AudioFormat.NOT_SET : new AudioProcessor.AudioFormat(inputFormat.sampleRate, inputFormat.channelCount, 2);
        }
        throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
    }

    // Converts the queued samples of the input encoding into 16-bit little-endian samples
    @Override
    public void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Output size is derived from the input bytes. One-byte samples double (100 to 200),
        // four-byte samples halve (400 to 200), and three-byte samples become two (99 to 66,
        // rounding down to whole samples). Encoding 268435456 keeps the same size.
        int i = limit - position;
        int i2 = this.inputAudioFormat.encoding;
        if (i2 == 3) {
            i *= 2;
        } else if (i2 != 4) {
            if (i2 != 268435456) {
                if (i2 != 536870912) {
                    if (i2 != 805306368) {
                        throw new IllegalStateException();
                    }
                    i /= 2;
                } else {
                    i = (i / 3) * 2;
                }
            }
        } else {
            i /= 2;
        }
        ByteBuffer output = replaceOutputBuffer(i);
        int i3 = this.inputAudioFormat.encoding;
        if (i3 != 3) {
            if (i3 != 4) {
                if (i3 != 268435456) {
                    if (i3 != 536870912) {
                        if (i3 != 805306368) {
                            throw new IllegalStateException();
                        }
                        // Keeps the last two bytes of each four-byte sample, in order, dropping
                        // the first two.
                        while (position < limit) {
                            output.put(byteBuffer.get(position + 2));
                            output.put(byteBuffer.get(position + 3));
                            position += 4;
                        }
                    } else {
                        // Keeps bytes 1 and 2 of each three-byte sample, dropping byte 0.
                        while (position < limit) {
                            output.put(byteBuffer.get(position + 1));
                            output.put(byteBuffer.get(position + 2));
                            position += 3;
                        }
                    }
                } else {
                    // Swaps each byte pair, so 0x12 0x34 is written as 0x34 0x12.
                    while (position < limit) {
                        output.put(byteBuffer.get(position + 1));
                        output.put(byteBuffer.get(position));
                        position += 2;
                    }
                }
            } else {
                while (position < limit) {
                    // Clamps the float to [-1, 1], scales it by 32767 and writes the low byte
                    // first. For example, 0.5 gives 16383, and 2.0 is clamped and gives 32767.
                    short sample = (short) (Util.constrainValue(byteBuffer.getFloat(position), -1.0f, 1.0f) * 32767.0f);
                    output.put((byte) (sample & 255));
                    output.put((byte) ((sample >> 8) & 255));
                    position += 4;
                }
            }
        } else {
            // Each unsigned byte minus 128 becomes the high byte, with a zero low byte. Input 128
            // gives silence, 255 gives 0x7F00, and 0 gives 0x8000.
            for (int i4 = position; i4 < limit; i4++) {
                output.put((byte) 0);
                output.put((byte) ((byteBuffer.get(i4) & 255) - 128));
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) output).flip();
    }
}
