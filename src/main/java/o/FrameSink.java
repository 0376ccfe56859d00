/*
 * Contract for a consumer that receives FrameData through push and has lifecycle calls.
 */
package o;

public interface FrameSink {
    void configure();

    void push(FrameData frame);

    void start();

    void stop();

    void pause();

    void resume();
}
