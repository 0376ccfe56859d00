/*
 * RecyclerView adapter that shows a list of prebuilt views, one per page. Each page inflates a
 * layout with a LinearLayout container. Binding moves the view for that position out of any former
 * parent and into the container, replacing whatever the container held. The views themselves are
 * never recreated, so the same instance moves between holders as pages are rebound.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.app.dream11Pro.R;

public class ViewPagerAdapter extends RecyclerView.Adapter {
    public ArrayList<View> views;

    public ViewPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public PagerViewHolder createHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plotline_view_pager_item, parent, false);
        return new PagerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the list size on every call, so changes to the public list need an adapter
        // notification to show.
        return views.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PagerViewHolder) holder, position);
    }

    public void bindHolder(PagerViewHolder holder, int position) {
        View view = views.get(position);
        // A view can only have one parent, so detach it before adding it to this page.
        if (view.getParent() != null) {
            ((ViewGroup) (view.getParent())).removeView(view);
        }
        // Clears first, so a recycled holder shows only this position's view.
        holder.container.removeAllViews();
        holder.container.addView(view);
    }

    public class PagerViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public PagerViewHolder(View itemView) {
            super(itemView);
            // Looks up the container once per holder and reuses it on every bind.
            container = itemView.findViewById(R.id.linearLayout);
        }
    }
}
