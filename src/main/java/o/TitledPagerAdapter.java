/*
 * A FragmentStatePagerAdapter base that requires subclasses to give a title for each page
 * position, and exposes an extras map of serializable values.
 */
package o;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.Map;

public abstract class TitledPagerAdapter extends FragmentStatePagerAdapter {
    private Map<String, ? extends Serializable> extras;

    public abstract String getTitle(int position);

    public TitledPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public final Map<String, Serializable> getExtras() {
        // The unchecked cast views the same map under the wider element type, with no copy and no
        // runtime check of its values.
        return (Map<String, Serializable>) this.extras;
    }
}
