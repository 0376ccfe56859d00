/*
 * Click listener that ignores the clicked view. On each click it passes its stored action and
 * footer, both fixed at construction, to a static valueOf method declared on the action's own
 * type.
 */
package o;

import android.view.View;

public final class FooterClickListener implements android.view.View.OnClickListener {
    public final com.fentavio.storyly.storylypresenter.storylyfooter.a.valueOf action;
    public final com.fentavio.storyly.storylypresenter.storylyfooter.a footer;

    public FooterClickListener(com.fentavio.storyly.storylypresenter.storylyfooter.a.valueOf action,
            com.fentavio.storyly.storylypresenter.storylyfooter.a footer) {
        this.action = action;
        this.footer = footer;
    }

    @Override
    public final void onClick(View view) {
        com.fentavio.storyly.storylypresenter.storylyfooter.a.valueOf.valueOf(this.action, this.footer);
    }
}
