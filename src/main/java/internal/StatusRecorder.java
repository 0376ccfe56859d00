/*
 * Keeps the code from the latest status callback and ignores the other arguments; it reads 1
 * before any callback arrives.
 */
package internal;

public class StatusRecorder implements StatusListener {
    private int value = 1;

    @Override // internal.StatusListener
    public void onStatus(String text, int code, boolean flag, String extra) {
        this.value = code;
    }

    public int getValue() {
        return this.value;
    }
}
