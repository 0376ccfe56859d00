package com.garmeza.androidhelpers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose view types are the layouts of its rows: each row is inflated from
 * the layout getItemLayoutType names, through data binding when the layout has a binding.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    public enum StickyLevel {
        NONE,
        LEVEL_1
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getItemLayoutType(int position);

    public abstract void onBindVH(ViewHolder holder, int position);

    public abstract int getCount();

    public StickyLevel getStickyLevel(int position) {
        return StickyLevel.NONE;
    }

    public boolean shouldShowSticky(int position) {
        return false;
    }

    /** How many of a grid's spans a row of this type takes: one, as GridLayoutManager's default lookup gives. */
    public int getMSubSpanSize(int type, int spanCount) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new ViewHolder(binding != null ? binding.getRoot() : inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindVH(holder, position);
    }
}
