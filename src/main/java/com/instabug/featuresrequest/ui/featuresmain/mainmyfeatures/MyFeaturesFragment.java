package com.instabug.featuresrequest.ui.featuresmain.mainmyfeatures;

import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListFragment;

/** The feature requests this device voted for. */
public class MyFeaturesFragment extends FeaturesListFragment {
    /** The list's sort is the one kept in the settings, which sortedByTop mirrors. */
    public static MyFeaturesFragment newInstance(boolean sortedByTop) {
        return new MyFeaturesFragment();
    }

    @Override
    public boolean isMyFeaturesList() {
        return true;
    }
}
