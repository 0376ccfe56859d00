/*
 * Screen built on BaseActivity that sets its status bar and toolbar colours from resource ids when
 * created. It opts out of hiding the soft keyboard and turns the toolbar home item into a back
 * press.
 */
package com.app.dream11.chat.groups;

import android.os.Bundle;
import android.view.MenuItem;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;

public final class GroupActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(2131099884);
        setToolbarBackgroundColor(2131099824);
    }

    @Override
    public boolean shouldHideSoftInput() {
        return false;
    }

    @Override
    public boolean handleFlowState(FlowState flowState) {
        // No flow state is handled here, so the result is just what the base class returns.
        if (super.handleFlowState(flowState)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // android.R.id.home
        if (itemId == 16908332) {
            onBackPressed();
            return true;
        }
        // Any other menu item reports not handled, and super is not consulted.
        return false;
    }
}
