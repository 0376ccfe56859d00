/*
 * Swaps fragments in one container view and tracks them on the fragment manager's back stack.
 * Every replace is pushed onto the back stack under its tag and executed at once. So
 * getCurrentFragment and getBackStackCount reflect it as soon as the call returns.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.dream11.dream11.BaseFragment;
import com.app.dream11Pro.R;

import common.AppLogger;

public class FragmentNavigator {
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentNavigator(FragmentManager fragmentManager,int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId= containerId;

    }

    /**
     * Custom animations are applied only when the back stack already has entries, so the first
     * fragment added appears without them.
     */
    public void add(Fragment fragment, String tag) {
        addInternal(containerId, fragment, tag);
    }

    public int getBackStackCount() {
        return fragmentManager.getBackStackEntryCount();
    }

    public void popBackStack(String tag) {
        try {
            // Inclusive mode also pops the named entry itself, along with every entry above it. An
            // IllegalStateException is logged rather than thrown.
            fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (IllegalStateException e) {
            AppLogger.log("RemoveFragment: " + e.getMessage());
        }
    }

    private void addInternal(int containerId, Fragment fragment, String tag) {
        replace(containerId, fragment, tag, getBackStackCount() > 0);
    }

    public void replace(int containerId, Fragment fragment, String tag, boolean shouldAddToBackStack) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (shouldAddToBackStack)
                fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
                        R.anim.bottom_out, R.anim.bottom_down);

            fragmentTransaction.replace(containerId, fragment, tag);
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commitAllowingStateLoss();
            // Runs the committed transaction now instead of later. Any exception from beginning to
            // here is printed and swallowed, not passed to the caller.
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseFragment getCurrentFragment() {
        Fragment fragment = fragmentManager.findFragmentById(containerId);
        if (fragment instanceof BaseFragment) {
            return (BaseFragment) fragment;
        }
        // Null when the container is empty or holds a fragment that isn't a BaseFragment.
        return null;
    }
}
