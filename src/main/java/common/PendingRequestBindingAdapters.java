/*
 * Data-binding adapters that push layout attribute values into a pending-request carousel
 * component. Each adapter skips component calls when the component is null.
 */
package common;

import androidx.databinding.BindingAdapter;

import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent;
import kotlin.jvm.internal.Intrinsics;

public final class PendingRequestBindingAdapters {
    /**
     * With requireAll = false a layout may set any subset of the three attributes, and unset ones
     * arrive as null. Data is applied before any refresh. A refresh runs only when refresh is
     * exactly true, and the listener is told a refresh started even if the component is null.
     */
    @BindingAdapter(requireAll = false, value = {"pendingRequestBarData", "refreshPendingRequestBarComponent", "refreshListener"})
    public static final void bindPendingRequestBar(PendingRequestCarousalComponent pendingRequestCarousalComponent, PendingRequestBarData pendingRequestBarData, Boolean refresh, o.RefreshCallback refreshListener) {
        if (pendingRequestBarData != null && pendingRequestCarousalComponent != null) {
            pendingRequestCarousalComponent.setData(pendingRequestBarData);
        }
        if (Intrinsics.areEqual(refresh, true)) {
            if (pendingRequestCarousalComponent != null) {
                pendingRequestCarousalComponent.refresh();
            }
            if (refreshListener != null) {
                refreshListener.onRefreshStarted();
            }
        }
    }

    @BindingAdapter(value = {"chatListFilled"})
    public static final void bindChatListFilled(PendingRequestCarousalComponent pendingRequestCarousalComponent, Boolean chatListFilled) {
        if (pendingRequestCarousalComponent != null) {
            // chatListFilled is passed through as is, null included.
            pendingRequestCarousalComponent.setChatListFilled(chatListFilled);
        }
    }
}
