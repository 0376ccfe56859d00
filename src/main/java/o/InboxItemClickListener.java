/*
 * Callback receiving a clicked inbox message plus two integer positions.
 */
package o;

import com.clevertap.android.sdk.inbox.CTInboxMessage;

public interface InboxItemClickListener {

    void onInboxItemClicked(CTInboxMessage message, int itemPosition, int itemTappedPosition);
}
