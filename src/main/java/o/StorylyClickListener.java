/*
 * Every click, whichever view it comes from, runs the static call u1.ag$a().
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.u1;

public final class StorylyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        u1.ag$a();
    }
}
