package common;

/**
 * Told when Back is pressed while the keyboard of a CustomEditTextView is up.
 */
public interface KeyboardBackListener {
    void onKeyboardBackClick();
}
