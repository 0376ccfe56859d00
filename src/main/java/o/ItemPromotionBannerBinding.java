/*
 * Data binding for a promotion banner card. Four variables (view model, click action, position and
 * banner) are set through setters. Each setter stores its value, marks a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, then updates only what those
 * bits affect: the card's click listener, the image's content description, and the image load.
 * Clicks on the card come back through OnClickCallback into _internalCallbackOnClick, which
 * forwards them to the current action.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery.Artwork;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery.PromotionFeedBanner;
import com.app.dream11.offer.OfferVm;
import com.app.dream11.offer.OfferVm.BannerAction;

import java.util.List;

public class ItemPromotionBannerBinding extends BasePromotionBannerBinding implements OnClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener bannerClickListener;
    @NonNull
    private final ImageView imageView;
    // Bits 1, 2, 4 and 8 mark changed variables; 16 requests a full rebind.
    private long dirtyFlags = -1L;

    public ItemPromotionBannerBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The view tree is mapped into three slots: index 0 is the root FrameLayout, index 1 the
        // CardView and index 2 the ImageView.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemPromotionBannerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (CardView) bindings[1]);
        this.cardView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(view);
        // Id 1 is handed back as the first argument of _internalCallbackOnClick, which does not
        // branch on it.
        this.bannerClickListener = new OnClickCallback(this, 1);
        // Sets the full-rebind bit, so the first executeBindings runs every step, including
        // attaching the click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any variable change or full invalidation has not yet been applied.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Maps the binding ids to the four setters and returns false for any other id. An object of
     * the wrong type for a known id throws ClassCastException at the cast.
     */
    public boolean setVariable(int i, @Nullable Object obj) {
        if (54 == i) {
            setOfferVm((OfferVm) obj);
        } else if (30 == i) {
            setAction((BannerAction) obj);
        } else if (64 == i) {
            setPosition((Integer) obj);
        } else if (55 != i) {
            return false;
        } else {
            setBanner((PromotionFeedBanner) obj);
        }
        return true;
    }

    public void setOfferVm(@Nullable OfferVm offerVm) {
        this.mOfferVm = offerVm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setAction(@Nullable BannerAction bannerAction) {
        this.mAction = bannerAction;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer num) {
        this.mPosition = num;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public void setBanner(@Nullable PromotionFeedBanner promotionFeedBanner) {
        this.mBanner = promotionFeedBanner;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirty;
        String source;
        String loadInstanceId;
        String imageUrl;
        String contentDescription = null;
        boolean trackerEnabled;
        synchronized (this) {
            // Reading and clearing the flags together under the lock means a setter that runs
            // during binding sets a fresh bit for the next pass and is not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OfferVm offerVm = this.mOfferVm;
        Integer num = this.mPosition;
        PromotionFeedBanner promotionFeedBanner = this.mBanner;
        // 29 is 16+8+4+1: the image is reloaded for a full rebind or for a change of view model,
        // position or banner. For example, setAction alone sets bit 2, 2 & 29 = 0, and nothing is
        // redrawn.
        long bannerFlags = dirty & 29;
        if (bannerFlags != 0) {
            if (offerVm != null) {
                source = offerVm.getSource();
                loadInstanceId = offerVm.getLoadInstanceId();
            } else {
                source = null;
                loadInstanceId = null;
            }
            // A null position unboxes to 0, so the content description and the tracker lookup then
            // use position 0.
            int safeUnbox = ViewDataBinding.safeUnbox(num);
            List<Artwork> artwork = null;
            if (promotionFeedBanner != null) {
                artwork = promotionFeedBanner.getArtwork();
            }
            // 21 is 16+4+1: the description depends only on the view model and the position, not
            // on the banner.
            if ((dirty & 21) != 0 && offerVm != null) {
                contentDescription = offerVm.getContentDescriptionForBannerImage(safeUnbox);
            }
            trackerEnabled = offerVm != null && offerVm.enableTracker(safeUnbox);
            Artwork firstArtwork = null;
            if (artwork != null && !artwork.isEmpty()) {
                // Only the first artwork supplies the image; an empty list leaves the image unset.
                firstArtwork = artwork.get(0);
            }
            if (firstArtwork != null) {
                imageUrl = firstArtwork.getSrc();
            } else {
                imageUrl = null;
            }
        } else {
            trackerEnabled = false;
            loadInstanceId = null;
            source = null;
            imageUrl = null;
        }
        if ((dirty & 16) != 0) {
            this.cardView.setOnClickListener(this.bannerClickListener);
        }
        if ((dirty & 21) != 0 && getBuildSdkInt() >= 4) {
            this.imageView.setContentDescription(contentDescription);
        }
        if (bannerFlags != 0) {
            // When the banner has no artwork, the load is still issued with a null URL.
            ImageBindingAdapters.loadImage(this.imageView, imageUrl, null, null, trackerEnabled, loadInstanceId, source, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        BannerAction bannerAction = this.mAction;
        Integer num = this.mPosition;
        PromotionFeedBanner promotionFeedBanner = this.mBanner;
        boolean hasAction = true;
        if (!(bannerAction != null)) {
            hasAction = false;
        }
        if (hasAction) {
            // Reads the action, banner and position at click time, so no rebind is needed for the
            // click to see new values. It needs a non-null position whenever an action is set,
            // because intValue() is called on it.
            bannerAction.onBannerClicked(promotionFeedBanner, num.intValue());
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes reach the views only through the setters or
        // invalidateAll.
        return false;
    }
}
