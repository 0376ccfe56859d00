/*
 * Rewrites high-resolution integer PCM as 32-bit float samples inside a media3 processing chain.
 * onConfigure accepts only high-resolution PCM encodings and reports the output format. queueInput
 * then branches on the configured input encoding, builds a signed int from each sample's
 * little-endian bytes and hands it to putScaledFloat, which writes one float per sample.
 * Configuration must come first, since queueInput reads the format that configuring stored.
 */
package shared;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;
import androidx.media3.common.util.Util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmToFloatAudioProcessor extends BaseAudioProcessor {
    private static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    @Override
    protected AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException {
        int encoding = format.encoding;
        if (Util.isEncodingHighResolutionPcm(encoding)) {
            // The output keeps the other two fields and switches the encoding to 4. Input already
            // in encoding 4 gets NOT_SET instead of a new format.
            return encoding != 4 ? new AudioProcessor.AudioFormat(format.sampleRate, format.channelCount, 4) : AudioProcessor.AudioFormat.NOT_SET;
        }
        // Every other encoding is rejected, so the processor cannot be configured for it.
        throw new AudioProcessor.UnhandledAudioFormatException(format);
    }

    @Override
    public void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int size = limit - position;
        int encoding = inputAudioFormat.encoding;
        if (encoding == 536870912) {
            // 24-bit little-endian samples, shifted into the top bytes of an int
            ByteBuffer outputBuffer = replaceOutputBuffer((size / 3) * 4);
            // After the loop, the input is marked fully consumed and the output is flipped so its
            // floats read from position zero.
            while (position < limit) {
                // Bytes 0x01, 0x02, 0x03 assemble to 0x03020100; leaving the low byte zero puts
                // the sign in bit 31, so the same 32-bit scaling applies.
                putScaledFloat((byteBuffer.get(position) & 255) << 8 | (byteBuffer.get(position + 1) & 255) << 16 | (byteBuffer.get(position + 2) & 255) << 24, outputBuffer);
                position += 3;
            }
            ((Buffer) byteBuffer).position(byteBuffer.limit());
            ((Buffer) outputBuffer).flip();
            return;
        }
        if (encoding == 805306368) {
            // 32-bit little-endian samples
            ByteBuffer outputBuffer = replaceOutputBuffer(size);
            for (int offset = position; offset < limit; offset += 4) {
                putScaledFloat((byteBuffer.get(offset) & 255) | ((byteBuffer.get(offset + 1) & 255) << 8) | ((byteBuffer.get(offset + 2) & 255) << 16) | ((byteBuffer.get(offset + 3) & 255) << 24), outputBuffer);
            }
            ((Buffer) byteBuffer).position(byteBuffer.limit());
            ((Buffer) outputBuffer).flip();
            return;
        }
        // Reached when the configured encoding is neither of the two handled above.
        throw new IllegalStateException();
    }

    // Scales a signed 32-bit sample to [-1, 1] and writes it as float bits; NaN becomes 0.
    private static void putScaledFloat(int sample, ByteBuffer byteBuffer) {
        // The product is computed in double, then narrowed to float before its bit pattern is
        // taken.
        int floatToIntBits = Float.floatToIntBits((float) (sample * 4.656612875245797E-10d));
        byteBuffer.putInt(floatToIntBits == NAN_BITS ? Float.floatToIntBits(0.0f) : floatToIntBits);
    }
}
