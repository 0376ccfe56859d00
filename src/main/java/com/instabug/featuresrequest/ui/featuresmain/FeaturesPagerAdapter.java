/*
 * Supplies the main screen's pager with its pages. Each page's fragment comes from the provider,
 * by position.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.instabug.featuresrequest.listeners.PagerItemProvider;

/** The main screen's two tabs: all feature requests and this device's. */
public class FeaturesPagerAdapter extends FragmentPagerAdapter {
    private final PagerItemProvider provider;

    public FeaturesPagerAdapter(FragmentManager fragmentManager, PagerItemProvider provider) {
        // With this behaviour only the shown page's fragment reaches resumed; the other page stays
        // at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.provider = provider;
    }

    @Override
    public Fragment getItem(int position) {
        return provider.getPageItem(position);
    }

    @Override
    public int getCount() {
        // Fixed at two, so the provider is only ever asked for positions 0 and 1.
        return 2;
    }
}
