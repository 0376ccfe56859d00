/*
 * Click listener bound to one RetryBottomSheet. On every click it ignores the clicked view and
 * passes that sheet to RetryBottomSheet's static handleClick.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.RetryBottomSheet;

public final class RetryBottomSheetClickListener implements View.OnClickListener {
    public final RetryBottomSheet bottomSheet;

    public RetryBottomSheetClickListener(RetryBottomSheet retryBottomSheet) {
        this.bottomSheet = retryBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        RetryBottomSheet.handleClick(this.bottomSheet);
    }
}
