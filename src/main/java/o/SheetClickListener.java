/*
 * Forwards each click on its view to DPayBottomSheet's static handleViewClick, using the sheet
 * passed at construction.
 */
package o;

import android.view.View;

import com.alralin.ui.bottomsheets.DPayBottomSheet;

public final class SheetClickListener implements View.OnClickListener
{
    public final DPayBottomSheet sheet;
    
    public SheetClickListener(final DPayBottomSheet sheet) {
        super();
        this.sheet = sheet;
    }
    
    @Override
    public final void onClick(final View view) {
        DPayBottomSheet.handleViewClick(this.sheet);
    }
}
