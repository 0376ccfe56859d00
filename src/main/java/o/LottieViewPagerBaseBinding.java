package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.dream11.ui.lottieview.Dream11LottieAnimationView;
import com.app.dream11Pro.R;

/**
 * Base of LottieViewPagerBinding, the binding of pager_animation_layout: the Lottie animation, the
 * image over the first page and the pager that drives them, with the view state (variable 62).
 */
public abstract class LottieViewPagerBaseBinding extends ViewDataBinding {
    public final Dream11LottieAnimationView animationView;
    public final ImageView noInternetImg;
    public final ViewPager loginPageSelector;
    @Bindable
    protected ViewPagerViewState mViewState;

    protected LottieViewPagerBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Dream11LottieAnimationView animationView, ImageView noInternetImg, ViewPager loginPageSelector) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.noInternetImg = noInternetImg;
        this.loginPageSelector = loginPageSelector;
    }

    /**
     * Inflated unattached and added to parent only when attachToParent is set.
     */
    public static LottieViewPagerBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pager_animation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LottieViewPagerBinding(null, root);
    }
}
