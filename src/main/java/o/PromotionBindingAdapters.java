package o;

import androidx.databinding.BindingAdapter;

import android.util.Pair;

import com.app.dream11.offer.MyPromotionView;
import com.app.dream11.offer.PromotionFetchListener;

import common.PromotionArguments;
import io.reactivex.Observable;

/** The attributes of a promotion banner view (offer.MyPromotionView) in the layouts. */
public final class PromotionBindingAdapters {
    private PromotionBindingAdapters() {
    }

    @BindingAdapter("promotionListener")
    public static void setPromotionListener(MyPromotionView view, PromotionFetchListener listener) {
        view.setListener(listener);
    }

    /** Each request the stream brings loads the banners again. */
    @BindingAdapter("fetchPromotions")
    public static void setFetchPromotions(MyPromotionView view, Observable<Pair<Boolean, PromotionArguments>> fetcher) {
        if (fetcher != null) {
            view.attachFetcher(fetcher);
        }
    }

    @BindingAdapter("promotionSource")
    public static void setSource(MyPromotionView view, String source) {
        view.setPromotionBannerSource(source);
    }

    /**
     * Sets the view up once: a banner's screen opens through the listener, and the banners
     * scroll by themselves every scrollDuration milliseconds when it is above 0.
     */
    @BindingAdapter(value = {"itemsListener", "scrollDuration"}, requireAll = false)
    public static void setItemsListener(MyPromotionView view, ChatListCallback listener, long scrollDuration) {
        if (listener != null && view.getChildCount() == 0) {
            view.initialize(listener, view, scrollDuration);
        }
    }

    @BindingAdapter("autoScroll")
    public static void setAutoScroll(MyPromotionView view, Boolean autoScroll) {
        if (view.getChildCount() > 0) {
            view.offersViewPager.setAutoScroll(Boolean.TRUE.equals(autoScroll));
        }
    }
}
