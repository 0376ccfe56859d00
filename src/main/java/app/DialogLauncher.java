/*
 * Shows a dialog on an activity from three strings and an int.
 */
package app;

import android.app.Activity;

public interface DialogLauncher {
    void showDialog(Activity activity, String text1, String text2, String text3, int value);
}
