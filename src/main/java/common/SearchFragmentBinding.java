package common;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.giphy.sdk.ui.views.GiphyGridView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding base of the gif sheet's layout (search_fragment): the search field, the search tags and
 * Giphy's grid. app/GifBottomSheetBinding binds the sheet's page VM into them.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final TabLayout tabLayout;
    public final GiphyGridView gifGrid;

    protected SearchFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                    EditText etSearch, TabLayout tabLayout, GiphyGridView gifGrid) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.tabLayout = tabLayout;
        this.gifGrid = gifGrid;
    }
}
