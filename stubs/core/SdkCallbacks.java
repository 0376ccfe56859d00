// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the listener told each event name that opens a modal.
package core;

public class SdkCallbacks {
    public interface TextListener {
        void onTextChanged(String text);
    }
}
