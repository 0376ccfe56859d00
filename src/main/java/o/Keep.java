/*
 * Builds the chat, profile and related presenter and view-model objects for callers from one
 * shared Keep, which getInstance creates lazily and which then stays for the rest of the process.
 * The constructor fetches an InterpolatorRes once, and every factory method pulls its
 * collaborators from that stored object, so all objects built here share the same sources. Each
 * factory call returns a new object, and none are cached. Some factories also take a listener or
 * callback from the caller and pass it straight to the new object.
 */
package o;

import com.app.dream11.chat.EditImageChatPresenter;
import com.app.dream11.chat.chatlist.ChatListPresenter;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter;
import com.app.dream11.chat.presenters.GifBottomSheetPresenter;
import com.app.dream11.chat.presenters.GroupChatWindowPresenter;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter;
import com.app.dream11.chat.reaction.ChatReactionListingPresenter;
import com.app.dream11.chat.reaction.ChatReactionViewAllPresenter;

public class Keep {
    /**
     * Set on the first getInstance call and never cleared; it is read and written only while the
     * Keep class lock is held.
     */
    private static Keep instance;
    /**
     * Taken once at construction; every factory below reads its dependencies from it, so they all
     * see the same InterpolatorRes.
     */
    private final InterpolatorRes resources;

    /**
     * Locks on Keep.class so that concurrent first calls build just one Keep; each later call
     * still takes the lock before returning the stored object.
     */
    public static Keep getInstance() {
        Keep keep;
        synchronized (Keep.class) {
            if (instance == null) {
                instance = new Keep();
            }
            keep = instance;
        }
        return keep;
    }

    private Keep() {
        this.resources = InterpolatorRes.Instrument();
    }

    public common.ImagePresenter createSubmenuHelper() {
        return new common.ImagePresenter();
    }

    /**
     * The caller's ChatListCallback goes first, ahead of the four values read from resources.
     */
    public ChatListPresenter createChatListPresenter(ChatListCallback onitemschanged) {
        // The app's resources are passed to most constructors here.
        return new ChatListPresenter(onitemschanged, this.resources.HaptikSDK$a(), this.resources.isLogoutPending(), this.resources.valueOf(), this.resources.resourceProvider());
    }

    public GroupJoinPresenter createGroupJoinPresenter() {
        return new GroupJoinPresenter(this.resources.HaptikSDK$a());
    }

    /**
     * Fetches HaptikSDK$a into a local first, then passes eight collaborators in the positional
     * order the GroupChatWindowPresenter constructor declares.
     */
    public GroupChatWindowPresenter createGroupChatWindowPresenter() {
        IChatFeature feature = this.resources.HaptikSDK$a();
        return new GroupChatWindowPresenter(feature, this.resources.getSignupData(), this.resources.values(), this.resources.HaptikSDK$d(), this.resources.$values(), this.resources.isLogoutPending(), this.resources.resourceProvider(), this.resources.onXdkEvent());
    }

    public EditImageChatPresenter createEditImageChatPresenter() {
        return new EditImageChatPresenter(this.resources.HaptikSDK$a());
    }

    public app.FollowUnFollowPresenter createAddMenu() {
        return new app.FollowUnFollowPresenter(this.resources.isLogoutPending());
    }

    public PendingRequestPresenter getInitSettings() {
        return new PendingRequestPresenter(this.resources.HaptikSDK$a(), this.resources.isLogoutPending(), this.resources.resourceProvider());
    }

    public RecommendedProfilePresenter createNextMenuPosition(RecommendedProfileBase.RecommendedProfileListener values) {
        return new RecommendedProfilePresenter(values, this.resources.resourceProvider(), this.resources.isLogoutPending());
    }

    public ChatReactionViewAllPresenter createChatReactionViewAllPresenter() {
        return new ChatReactionViewAllPresenter(this.resources.isLogoutPending(), this.resources.resourceProvider());
    }

    public MobileVerifyPresenter createTransitionKey() {
        return new MobileVerifyPresenter(this.resources.HaptikSDK$c(), this.resources.HaptikWebView(), this.resources.resourceProvider());
    }

    public app.ProfileChatHandler createNeedsDividerBefore() {
        return new app.ProfileChatHandler(this.resources.HaptikSDK$b(), this.resources.resourceProvider());
    }

    public ExitOrBlockUserPresenter createExitOrBlockUserPresenter() {
        return new ExitOrBlockUserPresenter(this.resources.resourceProvider(), this.resources.isLogoutPending());
    }

    /**
     * Unlike the presenters, this view model gets the caller's StatusCallback as its second
     * argument, after isLogoutPending.
     */
    public UnblockUserViewModel createOnItemHoverExit(StatusCallback statusCallback) {
        return new UnblockUserViewModel(this.resources.isLogoutPending(), statusCallback);
    }

    public GifBottomSheetPresenter createGifBottomSheetPresenter() {
        return new GifBottomSheetPresenter(this.resources.isLogoutPending());
    }

    /**
     * Takes the same collaborators as createGroupChatWindowPresenter, with HaptikSDK$b added right
     * after isLogoutPending.
     */
    public OneToOneChatWindowPresenter createOneToOneChatWindowPresenter() {
        return new OneToOneChatWindowPresenter(this.resources.HaptikSDK$a(), this.resources.getSignupData(), this.resources.values(), this.resources.HaptikSDK$d(), this.resources.$values(), this.resources.isLogoutPending(), this.resources.HaptikSDK$b(), this.resources.resourceProvider(), this.resources.onXdkEvent());
    }

    public app.BlockUserBottomSheetPresenter createSetActionProvider(common.UserActionResultCallback requiresoverflow) {
        return new app.BlockUserBottomSheetPresenter(this.resources.isLogoutPending(), requiresoverflow);
    }

    public PdfViewModel getSignupData() {
        return new PdfViewModel(this.resources.ag$a(), this.resources.resourceProvider());
    }

    public common.FCLoginLoaderPresenter createParseItem(common.FCLoginLoaderView onactionmodestarted) {
        return new common.FCLoginLoaderPresenter(this.resources.onXdkEvent(), onactionmodestarted);
    }

    public ChatReactionListingPresenter createChatReactionListingPresenter() {
        return new ChatReactionListingPresenter(this.resources.isLogoutPending(), this.resources.resourceProvider());
    }

    /**
     * Reads HaptikSDK$e through the static instance rather than this; because the constructor is
     * private and only getInstance calls it, both refer to the same object.
     */
    public PrefetchListener createSetListener() {
        return new PrefetchListener(this.resources.$values(), instance.resources.HaptikSDK$e());
    }
}
