/*
 * Click listener that ignores the clicked View and calls the static valueOf.Instrument with the
 * footer item and the footer captured at construction, in that order.
 */
package o;

import android.view.View;

public final class StorylyFooterClickListener implements View.OnClickListener {
    /**
     * Both references are fixed at construction and exposed as public final fields.
     */
    public final com.fentavio.storyly.storylypresenter.storylyfooter.a.valueOf footerItem;
    public final com.fentavio.storyly.storylypresenter.storylyfooter.a footer;

    public StorylyFooterClickListener(com.fentavio.storyly.storylypresenter.storylyfooter.a.valueOf footerItem, com.fentavio.storyly.storylypresenter.storylyfooter.a footer) {
        this.footerItem = footerItem;
        this.footer = footer;
    }

    @Override
    public final void onClick(View view) {
        com.fentavio.storyly.storylypresenter.storylyfooter.a.valueOf.Instrument(this.footerItem, this.footer);
    }
}
