package com.instabug.featuresrequest.ui.featuresmain;

/** The features-request main screen as its presenter drives it. */
public interface FeaturesMainView {
    void closeScreen();

    void openNewFeatureScreen();
}
