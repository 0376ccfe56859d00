// Stand-in for the Instabug SDK's reporting screen (not served by a registry).
/*
 * It opens the held
 * bug report again, with what was attached to it, in the stand-in's report dialog, and closes with it.
 */
package com.instabug.bug;

import android.app.Activity;
import android.os.Bundle;

public class ReportPreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BugReportHolder.getInstance().getBug() == null) {
            finish();
            return;
        }
        BugReporting.askForText(this, BugReportHolder.getInstance().getBug()).setOnDismissListener(dialog -> finish());
    }
}
