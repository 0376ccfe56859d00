/*
 * Plugs into Glide's RequestManagerRetriever as its RequestManagerFactory. Whenever Glide asks
 * this factory for a RequestManager, it gets a GlideRequestManager wired to the Glide instance,
 * lifecycle, tree node and context that Glide passed in.
 */
package o;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class BrowserActionsIntentFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Each call builds a new GlideRequestManager, returned under the RequestManager type.
        return new GlideRequestManager(glide, lifecycle, treeNode, context);
    }
}
