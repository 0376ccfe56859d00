/*
 * Implements the shared state of a media3 audio processor. configure records a pending input and
 * output format, and flush makes them the active formats, so a new configuration takes effect only
 * after the next flush. Subclasses override onConfigure to choose an output format, returning
 * NOT_SET to stay inactive. They write output through replaceOutputBuffer, whose buffer getOutput
 * hands out once. reset flushes and then returns every format to NOT_SET.
 */
package o;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    private boolean inputEnded;
    private ByteBuffer nextOutputBuffer = EMPTY_BUFFER;
    private AudioProcessor.AudioFormat pendingInputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
    protected AudioProcessor.AudioFormat inputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
    private AudioProcessor.AudioFormat pendingOutputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
    private ByteBuffer outputBuffer = EMPTY_BUFFER;
    protected AudioProcessor.AudioFormat outputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;

    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat inputFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        this.pendingInputAudioFormat = inputFormat;
        this.pendingOutputAudioFormat = onConfigure(inputFormat);
        // isActive reads the pending output format just set, so a declined format makes configure
        // report NOT_SET.
        return isActive() ? this.pendingOutputAudioFormat : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final void reset() {
        flush();
        this.outputBuffer = EMPTY_BUFFER;
        this.pendingInputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.pendingOutputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.inputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
        this.outputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
        onReset();
    }

    @Override
    public boolean isActive() {
        return this.pendingOutputAudioFormat != AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.nextOutputBuffer;
        // Each buffer is handed out only once; a second call before new output yields
        // EMPTY_BUFFER.
        this.nextOutputBuffer = EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public boolean isEnded() {
        // Ended only after end of stream was queued and the last output buffer has been taken by
        // getOutput.
        return this.inputEnded && this.nextOutputBuffer == EMPTY_BUFFER;
    }

    @Override
    public final void flush() {
        this.nextOutputBuffer = EMPTY_BUFFER;
        this.inputEnded = false;
        // Pending formats become active only here, so queueInput keeps using the old formats until
        // a flush.
        this.inputAudioFormat = this.pendingInputAudioFormat;
        this.outputAudioFormat = this.pendingOutputAudioFormat;
        onFlush();
    }

    protected AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        return AudioProcessor.AudioFormat.NOT_SET;
    }

    protected void onQueueEndOfStream() {
    }

    protected void onFlush() {
    }

    protected void onReset() {
    }

    protected final ByteBuffer replaceOutputBuffer(int i) {
        // Reuses the existing direct buffer when it can hold i bytes, otherwise allocates one in
        // native byte order so putShort writes samples in the platform's order.
        if (this.outputBuffer.capacity() < i) {
            this.outputBuffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.outputBuffer).clear();
        }
        // The buffer is published as the next output before the caller fills it; the caller must
        // flip it once written.
        this.nextOutputBuffer = this.outputBuffer;
        return this.outputBuffer;
    }

    protected final boolean hasPendingOutput() {
        return this.nextOutputBuffer.hasRemaining();
    }
}
