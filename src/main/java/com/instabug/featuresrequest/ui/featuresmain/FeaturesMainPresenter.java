/*
 * Turns the main screen's toolbar clicks into calls on its view. BasePresenter holds that view
 * weakly, so a click after the view has been collected does nothing.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import com.instabug.library.core.ui.BasePresenter;

/** The main screen's toolbar buttons. */
public class FeaturesMainPresenter extends BasePresenter<FeaturesMainView> {
    public FeaturesMainPresenter(FeaturesMainView view) {
        super(view);
    }

    public void onAddFeatureClicked() {
        FeaturesMainView view = this.view.get();
        if (view != null) view.openNewFeatureScreen();
    }

    public void onCloseClicked() {
        FeaturesMainView view = this.view.get();
        if (view != null) view.closeScreen();
    }
}
