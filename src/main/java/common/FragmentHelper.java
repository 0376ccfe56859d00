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
    private final Fragment host;

    public FragmentHelper(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.host = null;
    }

    /** The child fragments of a fragment, whose manager is taken once the fragment is attached. */
    public FragmentHelper(Fragment host) {
        this.fragmentManager = null;
        this.containerId = 0;
        this.host = host;
    }

    private FragmentManager manager() {
        return fragmentManager != null ? fragmentManager : host.getChildFragmentManager();
    }

    /** Null when the container is empty or shows a fragment of another kind. */
    public BaseFragment getCurrentFragment() {
        Fragment fragment = manager().findFragmentById(containerId);
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    public int getBackStackCount() {
        return manager().getBackStackEntryCount();
    }

    /** Shows the fragment in the container, on the back stack under its tag. */
    public void addFragment(Fragment fragment, String tag) {
        manager().beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commit();
    }

    /** Pops the back stack down to and including the entry of that name. */
    public void popFragment(String tag) {
        manager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
