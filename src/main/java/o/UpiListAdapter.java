/*
 * A RecyclerView adapter for a list that mixes header rows and app rows. getItemViewType maps each
 * item to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * only app rows, passing in the app and the click listener. Each app row shows its icon, its name
 * and an optional health message. An app whose health identifier equals the DOWN rank is covered
 * by an overlay and loses its click handler.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppHealth;

import core.UpiAppItemEvents;
import core.UpiListItem;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class UpiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final UpiAppItemEvents clickListener;
    private final int downRank;
    /**
     * This field is never assigned, so it keeps the int default 0, distinct from the item type 1;
     * both onCreateViewHolder and getItemViewType compare against it.
     */
    private int headerViewType;
    private final List<UpiListItem> items;
    private final int itemViewType;

    public static final int getDownRank(UpiListAdapter adapter) {
        return adapter.downRank;
    }

    public UpiListAdapter(UpiAppItemEvents adapterClickListener, List<? extends UpiListItem> list) {
        Intrinsics.checkNotNullParameter(adapterClickListener, "clickListener");
        Intrinsics.checkNotNullParameter(list, "list");
        this.clickListener = adapterClickListener;
        // The caller's list is stored, not copied, so later changes to it show up here once the
        // adapter is notified.
        this.items = (List<UpiListItem>) list;
        this.itemViewType = 1;
        // Cached once so every bind compares health identifiers against the same DOWN rank.
        this.downRank = HealthStatus.DOWN.getRank();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == this.headerViewType) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.upi_list_header_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n                    .inflate(R.layout.upi_list_header_item, parent, false)");
            return new HeaderViewHolder(inflate);
        } else if (i == this.itemViewType) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.upi_list_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "from(parent.context)\n                    .inflate(R.layout.upi_list_item, parent, false)");
            return new ItemViewHolder(inflate2);
        } else {
            // Any view type other than 0 or 1 throws instead of returning a holder.
            throw new ClassCastException(Intrinsics.stringPlus("Unknown viewType ", Integer.valueOf(i)));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Header rows need no data. For item rows the cast to App holds, because only App items
        // get itemViewType and so an ItemViewHolder.
        if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).bind(this.clickListener, ((UpiListItem.App) this.items.get(i)).getUpiApp());
        }
    }

    @Override
    public int getItemViewType(int i) {
        UpiListItem item = this.items.get(i);
        if (item instanceof UpiListItem.Header) {
            return this.headerViewType;
        }
        if (item instanceof UpiListItem.App) {
            return this.itemViewType;
        }
        // Items that are neither Header nor App are rejected rather than given a default type.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(UpiListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    final class ItemViewHolder extends RecyclerView.ViewHolder {
        private UpiListItemBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(UpiListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "view");
            UpiListItemBinding bind = UpiListItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
            this.binding = bind;
        }

        private static void onAppClick(UpiAppItemEvents appClickListener, UpiApp upiApp) {
            Intrinsics.checkNotNullParameter(appClickListener, "$clickListener");
            Intrinsics.checkNotNullParameter(upiApp, "$appInfo");
            appClickListener.onAppSelected(upiApp);
        }

        public final void bind(UpiAppItemEvents adapterClickListener, UpiApp appInfo) {
            Intrinsics.checkNotNullParameter(adapterClickListener, "clickListener");
            Intrinsics.checkNotNullParameter(appInfo, "appInfo");
            // The click listener is set first and removed later only if the app is down. Holders
            // are reused, so each visual state touched below is reset or overwritten on every
            // bind.
            this.binding.getRoot().setOnClickListener(view -> onAppClick(adapterClickListener, appInfo));
            // Hidden by default, so a recycled row that showed a down app does not keep the
            // overlay.
            this.binding.downOverlay.setVisibility(View.GONE);
            // The Amazon app gets a fixed logo instead of its installed icon
            if (Intrinsics.areEqual("in.amazon.mShop.android.shopping", (Object) appInfo.getPackageName())) {
                Glide.with(this.binding.getRoot().getContext()).load("https://assets.example/public/imgs/Amazon+UPI.png").into(this.binding.appIcon);
            } else {
                Context context = this.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                Drawable appIcon = appInfo.getAppIcon(context);
                if (appIcon != null) {
                    this.binding.appIcon.setImageDrawable(appIcon);
                }
            }
            UpiAppHealth upiHealth = appInfo.getUpiHealth();
            if (upiHealth != null) {
                // An empty health message hides the whole health block and skips the down check
                // below, so the overlay stays hidden and the row stays clickable.
                if (!(((CharSequence) upiHealth.getHealthMessage()).length() > 0)) {
                    this.binding.healthStatus.container.setVisibility(View.GONE);
                } else {
                    this.binding.healthStatus.container.setVisibility(View.VISIBLE);
                    this.binding.healthStatus.healthMessage.setText((CharSequence) upiHealth.getHealthMessage());
                    // The colour is applied only when the string passes isValidColor, which keeps
                    // Color.parseColor from throwing on bad input.
                    if (ExtensionsKt.isValidColor(upiHealth.getTextColor())) {
                        this.binding.healthStatus.healthMessage.setTextColor(Color.parseColor(upiHealth.getTextColor()));
                    }
                    if (((CharSequence) upiHealth.getHealthIcon()).length() > 0) {
                        this.binding.healthStatus.healthIcon.setVisibility(View.VISIBLE);
                        Glide.with(this.binding.getRoot().getContext()).load(upiHealth.getHealthIcon()).into((ImageView) this.binding.healthStatus.healthIcon);
                    } else {
                        // Clearing cancels any pending Glide load for this recycled view before
                        // hiding it, so a late image cannot reappear.
                        Glide.with(this.binding.getRoot().getContext()).clear(this.binding.healthStatus.healthIcon);
                        this.binding.healthStatus.healthIcon.setVisibility(View.GONE);
                    }
                    // Apps reported as down show the overlay and ignore taps
                    if (upiHealth.getHealthStatusIdentifier() == UpiListAdapter.getDownRank(UpiListAdapter.this)) {
                        this.binding.downOverlay.setVisibility(View.VISIBLE);
                        this.binding.getRoot().setOnClickListener(null);
                    }
                }
            }
            // With no health data at all the health block is also hidden, as in the empty-message
            // case.
            if (upiHealth == null) {
                this.binding.healthStatus.container.setVisibility(View.GONE);
            }
            // The name is set on every path, after all the health handling.
            this.binding.appName.setText((CharSequence) appInfo.getDisplayName());
        }
    }
}
