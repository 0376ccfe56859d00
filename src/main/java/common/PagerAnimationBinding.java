package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.app.dream11Pro.R;

/**
 * The binding of pager_animation_layout: the Lottie animation, the image over the first page and
 * the pager that drives them. Its one variable, pagerAnimationVM (62), puts the view model's image
 * on the overlay.
 */
public class PagerAnimationBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final ImageView indicator;
    public final ViewPager loginPageSelector;
    private PagerAnimationViewModel pagerAnimationVM;
    private long mDirtyFlags = -1L;

    protected PagerAnimationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.animationView = root.findViewById(R.id.animationView);
        this.indicator = root.findViewById(R.id.indicator);
        this.loginPageSelector = root.findViewById(R.id.loginPageSelector);
        setRootTag(root);
        invalidateAll();
    }

    public static PagerAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pager_animation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PagerAnimationBinding(null, root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 != variableId) {
            return false;
        }
        this.pagerAnimationVM = (PagerAnimationViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PagerAnimationViewModel viewModel = pagerAnimationVM;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.indicator.setImageResource(viewModel.getOverlayImage());
        }
    }
}
