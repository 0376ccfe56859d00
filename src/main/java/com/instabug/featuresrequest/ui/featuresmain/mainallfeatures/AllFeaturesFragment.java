package com.instabug.featuresrequest.ui.featuresmain.mainallfeatures;

import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListFragment;

/** Every feature request. */
public class AllFeaturesFragment extends FeaturesListFragment {
    /** The list's sort is the one kept in the settings, which sortedByTop mirrors. */
    public static AllFeaturesFragment newInstance(boolean sortedByTop) {
        return new AllFeaturesFragment();
    }

    @Override
    public boolean isMyFeaturesList() {
        return false;
    }
}
