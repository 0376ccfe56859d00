/*
 * Keeps its toolbar hidden and opens EditChatImageFragment when given a CHAT_SHARE_CROP_IMAGE flow
 * state.
 */
package com.app.dream11.chat;

import android.os.Bundle;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

public final class EditImageActivity extends BaseActivity {
   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        setBlacktoolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden again on each resume, so it stays hidden when the user returns.
        hideToolbar();
    }

    @Override
    public boolean handleFlowState(FlowState flowState) {
        if (flowState != null) {
            switch (flowState.getFlowState()) {
                case CHAT_SHARE_CROP_IMAGE: {
                    BaseFragment baseFragment = new EditChatImageFragment();
                    baseFragment.setFlowState(flowState);
                    getFragmentHelper().addFragment(baseFragment, flowState.getFlowState().getString());
                    break;
                    }
                // Other flow states report unhandled without reaching super; only a null state is
                // passed to it.
                default:
                    return false;
            }
        } else {
            return super.handleFlowState(flowState);
        }
        return true;
    }
}
