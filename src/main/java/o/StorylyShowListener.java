/*
 * Dialog show listener that holds a view, a list, a play mode and an index, and passes all four to
 * the static StorylyView.InstrumentAction once the dialog is shown.
 */
package o;

import android.content.DialogInterface;

import com.fentavio.storyly.PlayMode;
import com.fentavio.storyly.StorylyView;

import java.util.List;

public final class StorylyShowListener implements DialogInterface.OnShowListener {
    public final StorylyView storylyView;
    public final List list;
    public final PlayMode playMode;
    public final int index;

    public StorylyShowListener(StorylyView storylyView, List list, PlayMode playMode, int index) {
        this.storylyView = storylyView;
        this.list = list;
        this.playMode = playMode;
        this.index = index;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The dialog argument itself is ignored; only the captured values are used.
        StorylyView.InstrumentAction(this.storylyView, this.list, this.playMode, this.index);
    }
}
