package o;

import android.content.DialogInterface;

/** The survey dialog's dismiss listener: however the dialog closes, no study is active any more. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        StudyDialog.disableStudyFlag();
    }
}
