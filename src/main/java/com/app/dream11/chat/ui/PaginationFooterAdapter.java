/*
 * A single-layout adapter that inflates the pagination footer and binds the shared PaginationVM
 * into each row, so the footer reflects that view model's state.
 */
package com.app.dream11.chat.ui;

import androidx.databinding.DataBindingUtil;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import o.BaseRecyclerAdapter;
import com.app.dream11.R;

public class PaginationFooterAdapter extends BaseRecyclerAdapter {
    private final PaginationVM paginationVM;

    public PaginationFooterAdapter(PaginationVM paginationVM) {
        this.paginationVM = paginationVM;
    }

    /**
     * The item view must have been inflated through data binding, or getBinding has no binding to
     * set the variable on. Every position binds the same PaginationVM instance.
     */
    @Override
    public void onBindVH(BaseAdapter.ViewHolder viewHolder, int i) {
        // binding variable id for the pagination view model
        DataBindingUtil.getBinding(viewHolder.itemView).setVariable(53, this.paginationVM);
    }

    @Override
    public int getItemLayoutType(int i) {
        // pagination footer layout
        return R.layout.layout_pagination_binding_view;
    }
}
