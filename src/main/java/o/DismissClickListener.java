/*
 * Click listener that holds one bottom sheet and hands it to the sheet's static dismiss on any
 * click.
 */
package o;

import android.view.View;

import com.alralin.ui.bottomsheets.DPayBottomSheet;

public final class DismissClickListener implements View.OnClickListener {
    public final DPayBottomSheet sheet;

    public DismissClickListener(DPayBottomSheet dPayBottomSheet) {
        this.sheet = dPayBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DPayBottomSheet.dismiss(this.sheet);
    }
}
