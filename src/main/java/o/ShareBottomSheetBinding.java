/*
 * Holds typed references to the views of the share bottom sheet layout, so callers avoid repeated
 * lookups. inflate creates the layout without a parent and finds each required child by ID in a
 * fixed order. It either passes them all to the constructor or throws, naming the first one that
 * is absent. The fields are final and set once, and getRoot and getRootView both return the same
 * ConstraintLayout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareBottomSheetBinding implements ViewBinding {

    /**
     * Top of the inflated hierarchy; the cast in inflate requires the layout's root element to be
     * a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final ImageView copyLinkImage;

    @NonNull
    public final LinearLayout copyLinkLayout;

    @NonNull
    public final TextView copyLinkText;

    /**
     * This class sets no adapter or layout manager on the list; the caller configures it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout shareLinkViaLayout;

    @NonNull
    public final TextView shareLinkViaText;

    @NonNull
    public final LinearLayout shareScreenshotViaLayout;

    @NonNull
    public final TextView shareScreenshotViaText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores each argument as given without checking it. inflate is the path that ensures none is
     * null, so code calling this directly must supply real views itself.
     */
    public ShareBottomSheetBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView cancelText,
                                   @NonNull ImageView copyLinkImage,
                                   @NonNull LinearLayout copyLinkLayout,
                                   @NonNull TextView copyLinkText,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull LinearLayout shareLinkViaLayout,
                                   @NonNull TextView shareLinkViaText,
                                   @NonNull LinearLayout shareScreenshotViaLayout,
                                   @NonNull TextView shareScreenshotViaText,
                                   @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.copyLinkImage = copyLinkImage;
        this.copyLinkLayout = copyLinkLayout;
        this.copyLinkText = copyLinkText;
        this.recyclerView = recyclerView;
        this.shareLinkViaLayout = shareLinkViaLayout;
        this.shareLinkViaText = shareLinkViaText;
        this.shareScreenshotViaLayout = shareScreenshotViaLayout;
        this.shareScreenshotViaText = shareScreenshotViaText;
        this.titleText = titleText;
    }

    /**
     * Satisfies ViewBinding, so generic code receives the root typed only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot but typed as ConstraintLayout, so callers can use its layout features
     * without a cast.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false means the root gets no parent layout parameters
        // and is attached nowhere; the caller must add it to a container or window.
        View rootView = inflater.inflate(R.layout.st_share_bottom_sheet, null, false);
        // id always holds the ID of the view currently being looked up, so when a check fails the
        // exception at the end reports exactly that view.
        int id = R.id.st_bottom_sheet_indicator;
        // The indicator must exist but is not kept as a field; only its presence is checked.
        ImageView indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator != null) {
            id = R.id.st_cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel != null) {
                id = R.id.st_copy_link_image;
                ImageView copyLinkImage = ViewBindings.findChildViewById(rootView, id);
                if (copyLinkImage != null) {
                    id = R.id.st_copy_link_layout;
                    LinearLayout copyLinkLayout = ViewBindings.findChildViewById(rootView, id);
                    if (copyLinkLayout != null) {
                        id = R.id.st_copy_link_text;
                        TextView copyLinkText = ViewBindings.findChildViewById(rootView, id);
                        if (copyLinkText != null) {
                            // The divider is handled like the indicator: required, yet not stored.
                            // Assigning id inside the call keeps the error message accurate.
                            if (ViewBindings.findChildViewById(rootView, id = R.id.st_divider) != null) {
                                id = R.id.st_recycler_view;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = R.id.st_share_link_via_layout;
                                    LinearLayout shareLinkViaLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (shareLinkViaLayout != null) {
                                        id = R.id.st_share_link_via_text;
                                        TextView shareLinkViaText = ViewBindings.findChildViewById(rootView, id);
                                        if (shareLinkViaText != null) {
                                            id = R.id.st_share_screenshot_via_layout;
                                            LinearLayout shareScreenshotViaLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (shareScreenshotViaLayout != null) {
                                                id = R.id.st_share_screenshot_via_text;
                                                TextView shareScreenshotViaText = ViewBindings.findChildViewById(rootView, id);
                                                if (shareScreenshotViaText != null) {
                                                    // The space view is likewise required but discarded
                                                    // after the check.
                                                    if (ViewBindings.findChildViewById(rootView, id = R.id.st_space_view) != null) {
                                                        id = R.id.st_title;
                                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                        // Reached only when all thirteen lookups succeeded;
                                                        // the title check is the last gate before
                                                        // construction.
                                                        if (titleText != null)
                                                            return new ShareBottomSheetBinding((ConstraintLayout) rootView,
                                                                    cancel,
                                                                    copyLinkImage,
                                                                    copyLinkLayout,
                                                                    copyLinkText,
                                                                    recyclerView,
                                                                    shareLinkViaLayout,
                                                                    shareLinkViaText,
                                                                    shareScreenshotViaLayout,
                                                                    shareScreenshotViaText,
                                                                    titleText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here. getResourceName turns the numeric ID into its
        // resource name, for example one ending in st_cancel when the cancel text is absent.
        // Failing at once stops a changed layout from surfacing later as a missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
