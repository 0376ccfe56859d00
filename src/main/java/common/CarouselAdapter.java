/*
 * Lays out a fixed list of existing views as full-size pager pages. onCreateViewHolder makes an
 * empty frame, and onBindViewHolder moves the view at the bound position into it. The view objects
 * are reused rather than inflated, so binding moves a view from any earlier parent into the
 * current frame. The page count is the list's size.
 */
package common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The pages of a Plotline carousel: each page holds one of the views it was given, in a frame that
 * fills the pager (ViewPager2 needs full-size pages).
 */
public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.PageHolder> {
    /**
     * The list is kept as given and indexed directly by position.
     */
    private final List<View> views;

    public CarouselAdapter(List<View> views) {
        this.views = views;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        View view = views.get(position);
        // A View may have only one parent, and addView throws if the view is still attached
        // elsewhere, such as to a recycled frame that showed this page earlier.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // A recycled frame may still hold the previous page's view, so each page is left holding
        // exactly one view.
        holder.page.removeAllViews();
        holder.page.addView(view);
    }

    @Override
    public int getItemCount() {
        return views.size();
    }

    static final class PageHolder extends RecyclerView.ViewHolder {
        final FrameLayout page;

        PageHolder(FrameLayout page) {
            super(page);
            this.page = page;
        }
    }
}
