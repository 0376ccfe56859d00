package core;

import com.clevertap.android.sdk.CTInboxListener;

/**
 * CleverTap's listener of its notification inbox.
 */
public interface InboxCallback extends CTInboxListener {
}
