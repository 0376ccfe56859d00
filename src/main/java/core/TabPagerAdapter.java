/*
 * Supplies a fixed number of fragment pages and their titles to FragmentPagerAdapter. The page
 * count is set at construction; addFragment fills a slot by index but appends titles in call
 * order, so calls must come in index order for each title to match its page.
 */
package core;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles = new ArrayList<>();
    private final Fragment fragments[];
    public TabPagerAdapter(FragmentManager fragmentManager, int numbertabs) {
        super(fragmentManager);
        fragments = new Fragment[numbertabs];

    }
    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for any slot that neither addFragment nor instantiateItem has filled.
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * The FragmentManager can return an already existing fragment here instead of the result of
     * getItem, for example after recreation; storing it keeps fragments[position] pointing at the
     * fragment actually shown.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    public void addFragment(Fragment fragment, String title, int index){
        fragments[index] = fragment;
        titles.add(title);
    }
}
