package core;

import com.clevertap.android.sdk.CTInboxListener;

/**
 * CleverTap's listener of its notification inbox, under the name CleverTapTracker gives it.
 */
public interface InboxCallback extends CTInboxListener {
}
