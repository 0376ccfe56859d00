package o;

import android.os.Handler;

/**
 * Returns an array built from the handler and the four controllers passed in.
 */
public interface DrawableFactory {

  AppCompatSpinner$SpinnerPopup[] create(
      Handler handler,
      ResourceManagerInternal$VdcInflateDelegate glowController,
      TypingController typingController,
      TouchPassthroughController touchPassthroughController,
      AccessibilityController accessibilityController);

}
