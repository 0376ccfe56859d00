package common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.dream11.dream11.BaseFragment;

/**
 * The fragments of one container of an activity: the one shown and the back stack.
 */
public class FragmentHelper {
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentHelper(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** Null when the container is empty or shows a fragment of another kind. */
    public BaseFragment getCurrentFragment() {
        Fragment fragment = fragmentManager.findFragmentById(containerId);
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    public int getBackStackCount() {
        return fragmentManager.getBackStackEntryCount();
    }

    /** Pops the back stack down to and including the entry of that name. */
    public void popFragment(String tag) {
        fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
