// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/EventTracker: loads a study's images (each question's image and option icons, o.StudyDialog.collectImageUrls)
// before its sheet shows, then runs done on the main thread, whether they loaded or not.
package core;

import android.content.Context;

import java.util.List;

import app.SurveyQuestion;
import o.StudyDialog;

public final class MediaPreloader {
    private MediaPreloader() {
    }

    public static void preload(Context context, List<SurveyQuestion> questions, Runnable done) {
        ElementViewFactory.preloadUrls(context, StudyDialog.collectImageUrls(questions), done);
    }
}
