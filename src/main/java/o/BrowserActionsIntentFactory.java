package o;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class BrowserActionsIntentFactory implements ManagerRetriever.ManagerFactory {
    @Override
    public BrowserActionsIntent build(Glide glide, RequestLifecycle lifecycle, RequestTreeNode treeNode, Context context) {
        // Each call builds a new AppRequestManager, returned under the BrowserActionsIntent type.
        return new AppRequestManager(glide, lifecycle, treeNode, context);
    }
}
