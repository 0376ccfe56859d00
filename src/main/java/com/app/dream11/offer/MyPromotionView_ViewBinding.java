package com.app.dream11.offer;

import android.view.View;

import androidx.annotation.CallSuper;

import com.app.dream11.R;
import com.app.dream11.core.ui.D11ErrorFrameLayout;
import com.app.dream11.ui.LoopingViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * What Butter Knife's annotation processor makes for MyPromotionView's @BindView fields:
 * ButterKnife.bind(view) finds this class by name and looks the views up by their ids. The
 * numbers of the @BindView annotations are ids of another build's resource table (type 0x08 is
 * this build's interpolators), so the views are looked up by the names of layout_offers_view.
 */
public class MyPromotionView_ViewBinding implements Unbinder {
    private MyPromotionView target;

    public MyPromotionView_ViewBinding(MyPromotionView target) {
        this(target, target);
    }

    public MyPromotionView_ViewBinding(MyPromotionView target, View source) {
        this.target = target;
        target.d11ErrorFrameLayout = Utils.findRequiredViewAsType(source, R.id.offers_error_frame, "field 'd11ErrorFrameLayout'", D11ErrorFrameLayout.class);
        target.offersViewPager = Utils.findRequiredViewAsType(source, R.id.offers_view_pager, "field 'offersViewPager'", LoopingViewPager.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.offers_page_indicator, "field 'pageIndicator'", TabLayout.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.offers_shimmer, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
