/*
 * Hosts the feature-request screen: a toolbar with add and close actions, a two-tab pager for all
 * features and the user's own features, and a sort spinner. onCreate reads the sort choice from
 * FeaturesRequestSettings, where 0 means top rated and 1 recently updated. Picking an item in the
 * spinner saves the choice and passes it to every page fragment created so far.
 * FeaturesPagerAdapter gets its pages through getPageItem, which creates each page once and
 * records it for sort notices. initViews builds the pager adapter before setupTabs, since
 * setupTabs installs it on the ViewPager. Toolbar actions forward to FeaturesMainPresenter.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.listeners.PagerItemProvider;
import com.instabug.featuresrequest.listeners.SortChangeListener;
import com.instabug.featuresrequest.settings.FeaturesRequestSettings;
import com.instabug.featuresrequest.ui.custom.ToolbarAction;
import com.instabug.featuresrequest.ui.custom.ToolbarFragment;
import com.instabug.featuresrequest.ui.featuresmain.mainallfeatures.AllFeaturesFragment;
import com.instabug.featuresrequest.ui.featuresmain.mainmyfeatures.MyFeaturesFragment;
import com.instabug.featuresrequest.ui.newfeature.NewFeatureFragment;
import com.instabug.featuresrequest.utils.TextFormatUtils;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.library.util.UiUtils;

import java.util.ArrayList;

public class FeaturesMainFragment extends ToolbarFragment implements FeaturesMainView, PagerItemProvider {
    private LinearLayout tabsContainer;
    TabLayout tabLayout;
    private ViewPager viewPager;
    private FeaturesPagerAdapter pagerAdapter;
    /**
     * True exactly when sortOption is 0; each page fragment receives it when it is created.
     */
    protected Boolean sortedByTop = false;

    /**
     * Page fragments in creation order, the targets of notifySortChanged; set in onCreate and
     * nulled in onDestroy.
     */
    private ArrayList fragments;
    /**
     * Spinner position of the sort choice: 0 top rated, 1 recently updated.
     */
    private int sortOption = 1;
    private AllFeaturesFragment allFeaturesFragment;
    private MyFeaturesFragment myFeaturesFragment;

    /**
     * Does nothing until setupTabs has found the tab views. The light theme uses the configured
     * primary colour, and any other theme uses the fixed dark toolbar colour.
     */
    private void applyThemeColors() {
        TabLayout tabLayout = this.tabLayout;
        if (tabsContainer != null && tabLayout != null) {
            int tabLayoutColor;
            if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                tabsContainer.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
                tabLayoutColor = SettingsManager.getInstance().getPrimaryColor();
            } else {
                tabsContainer.setBackgroundColor(getResources().getColor(R.color.ib_fr_toolbar_dark_color));
                tabLayoutColor = getResources().getColor(R.color.ib_fr_toolbar_dark_color);
            }
            tabLayout.setBackgroundColor(tabLayoutColor);
            this.tabLayout = tabLayout;
        }
    }

    private void setupSortSpinner() {
        if (getContext() == null)
            return;

        FrameLayout sortingActionsLayoutRoot = (FrameLayout) findViewById(R.id.sortingActionsLayoutRoot);
        final Spinner sortSpinner = (Spinner) findViewById(R.id.spinnerSortActions);
        // Wraps the context in the SDK theme that matches the current Instabug theme, so the
        // dropdown rows follow it.
        ContextThemeWrapper listContextWrapper;
        if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight)
            listContextWrapper = new ContextThemeWrapper(getContext(), R.style.InstabugSdkTheme_Light);
        else
            listContextWrapper = new ContextThemeWrapper(getContext(), R.style.InstabugSdkTheme_Dark);

        UiUtils.avoidDropdownFocus(sortSpinner);

        // The order of entries sets what each position means: index 0 must be top rated, to match
        // sortedByTop = position == 0.
        ArrayList sortingOptions = new ArrayList();
        sortingOptions.add(TextFormatUtils.format(getLocalizedString(R.string.sort_by_top_rated)));
        sortingOptions.add(TextFormatUtils.format(getLocalizedString(R.string.sort_by_recently_updated)));

        SortSpinnerAdapter spinnerAdapter = new SortSpinnerAdapter(listContextWrapper, R.layout.sorting_spinner_item, R.layout.sorting_spinner_drop_down_item, sortingOptions);
        sortSpinner.setAdapter(spinnerAdapter);

        // Example: choosing the second entry gives position 1, so sortedByTop becomes false, 1 is
        // saved to settings, and every created page hears the change.
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerAdapter.setSelectedPosition(position);
                sortedByTop = position == 0;
                sortOption = position;
                FeaturesRequestSettings.setSortOption(sortOption);
                notifySortChanged(sortedByTop);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Restores the saved choice as the spinner's selection.
        if (sortedByTop) {
            sortSpinner.setSelection(0);
        } else {
            sortSpinner.setSelection(1);
        }


        // A tap anywhere in the sorting area reaches onClick, which opens the spinner.
        if (sortingActionsLayoutRoot != null) {
            sortingActionsLayoutRoot.setOnClickListener(this);
        }

        if (sortedByTop) {
            sortSpinner.setSelection(0);
        } else {
            sortSpinner.setSelection(1);
        }
    }

    private void setupTabs() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        LinearLayout tabsContainer = (LinearLayout) findViewById(R.id.tabsContainer);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        // If the layout lacks any of the three views, the method returns before the fields are
        // set, so applyThemeColors skips its work and refreshAllTabs finds no pager.
        if (tabLayout == null || tabsContainer == null || viewPager == null) {
            return;
        }

        tabLayout.addTab(tabLayout.newTab().setText(getLocalizedString(R.string.features_rq_main_fragment_tab1)));
        tabLayout.addTab(tabLayout.newTab().setText(getLocalizedString(R.string.features_rq_main_fragment_tab2)));

        tabLayout.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
        tabLayout.setTabMode(0);

        tabsContainer.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());

        viewPager.setAdapter(pagerAdapter);
        // Syncs both ways: a swipe selects the matching tab, and a tapped tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        this.tabLayout = tabLayout;
        this.tabsContainer = tabsContainer;
        this.viewPager = viewPager;

    }

    @Override
    public void addToolbarAction() {
        toolbarActions.add(new ToolbarAction(R.drawable.ibg_fr_ic_add_white_36dp, View.NO_ID, () -> {
            if (presenter != null) {
                ((FeaturesMainPresenter) presenter).onAddFeatureClicked();
            }
        }, ToolbarAction.ActionType.ICON));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ib_fr_features_main_fragment;
    }

    @Override
    public String getHeaderText() {
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.FEATURES_REQUEST, getLocalizedString(R.string.instabug_str_features_request_header));
    }

    @Override
    public ToolbarAction createCloseButton() {
        return new ToolbarAction(R.drawable.ibg_core_ic_close, R.string.close, () -> {
            if (presenter != null) {
                ((FeaturesMainPresenter) presenter).onCloseClicked();
            }
        }, ToolbarAction.ActionType.ICON);
    }

    /**
     * Switches the pager to the second tab and refreshes both pages. The casts need position 0 to
     * hold an AllFeaturesFragment and position 1 a MyFeaturesFragment.
     */
    public void refreshAllTabs() {
        if (viewPager != null)
            viewPager.setCurrentItem(1);
        (((AllFeaturesFragment) (pagerAdapter.getItem(0)))).onRefresh();
        (((MyFeaturesFragment) (pagerAdapter.getItem(1)))).onRefresh();
    }

    @Override
    public void closeScreen() {
        finishActivity();
    }

    /**
     * The form is added on top of this screen, not in its place, and put on the back stack, so
     * Back returns here with its state.
     */
    @Override
    public void openNewFeatureScreen() {
        if (getActivity() == null)
            return;

        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.instabug_fragment_container, new NewFeatureFragment())
                .addToBackStack("search_features")
                .commit();
    }

    public void openSortMenu(View viewAnchor) {
        Spinner sortSpinner = (Spinner) findViewById(R.id.spinnerSortActions);
        if (sortSpinner != null)
            sortSpinner.performClick();
    }

    /**
     * pagerAdapter must exist before setupTabs, and applyThemeColors needs the views setupTabs
     * stores, so this order matters.
     */
    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        pagerAdapter = new FeaturesPagerAdapter(getChildFragmentManager(), this);
        setupTabs();
        setupSortSpinner();
        applyThemeColors();
    }

    /**
     * Any position other than 1 yields the all-features page. Each page is made once with the
     * current sort and added to fragments. Example: asking for position 0 twice returns the same
     * instance and leaves one entry.
     */
    @Override
    public Fragment getPageItem(int position) {
        if (position != 1) {
            if (allFeaturesFragment == null) {
                allFeaturesFragment = AllFeaturesFragment.newInstance(sortedByTop);
                fragments.add(allFeaturesFragment);
            }
            return allFeaturesFragment;
        } else {
            if (myFeaturesFragment == null) {
                myFeaturesFragment = MyFeaturesFragment.newInstance(sortedByTop);
                fragments.add(myFeaturesFragment);
            }
            return myFeaturesFragment;
        }
    }

    /**
     * Works only between onCreate and onDestroy, while fragments is non-null, and every entry must
     * implement SortChangeListener.
     */
    void notifySortChanged(boolean sortedByTop) {
        for (Object fragment : fragments) {
            ((SortChangeListener) fragment).onSortChanged(sortedByTop);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sortingActionsLayoutRoot) {
            openSortMenu(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this fragment instance, with its presenter, cached pages and sort fields, across
        // configuration changes.
        setRetainInstance(true);

        presenter = new FeaturesMainPresenter(this);
        fragments = new ArrayList();
        sortOption = FeaturesRequestSettings.getSortOption();
        sortedByTop = sortOption == 0;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        fragments = null;
    }
}
