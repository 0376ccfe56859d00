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

/**
 * Single shared factory. Every create method returns a new object and wires in dependencies taken
 * from the one resources object fetched at construction.
 */
public class Keep {
    private static Keep instance;
    private final InterpolatorRes resources;

    /**
     * The check and assignment run under the class lock, so concurrent first calls never build two
     * instances.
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

    /**
     * Private so that getInstance is the only place a Keep is made; resources is read once here
     * and reused by every factory method.
     */
    private Keep() {
        this.resources = InterpolatorRes.Instrument();
    }

    public getCapacity createHostInfo() {
        return new getCapacity(this.resources.invoke());
    }

    public findParentViewForSubmenu createSubmenuHelper() {
        return new findParentViewForSubmenu();
    }

    public ChatListPresenter createChatListPresenter(onItemsChanged onitemschanged) {
        // ActivityResultContracts$CreateDocument.valueOf is a static field passed as-is to most
        // constructors here.
        return new ChatListPresenter(onitemschanged, this.resources.HaptikSDK$a(), this.resources.isLogoutPending(), this.resources.valueOf(), ActivityResultContracts$CreateDocument.valueOf);
    }

    public GroupJoinPresenter createGroupJoinPresenter() {
        return new GroupJoinPresenter(this.resources.HaptikSDK$a());
    }

    /**
     * The group and one-to-one window presenters take the same dependencies in the same order, and
     * one-to-one adds HaptikSDK$b before the static field. Argument order must match each
     * constructor.
     */
    public GroupChatWindowPresenter createGroupChatWindowPresenter() {
        IChatFeature feature = this.resources.HaptikSDK$a();
        return new GroupChatWindowPresenter(feature, this.resources.getSignupData(), this.resources.values(), this.resources.HaptikSDK$d(), this.resources.$values(), this.resources.isLogoutPending(), ActivityResultContracts$CreateDocument.valueOf, this.resources.onXdkEvent());
    }

    public EditImageChatPresenter createEditImageChatPresenter() {
        return new EditImageChatPresenter(this.resources.HaptikSDK$a());
    }

    public addMenu createAddMenu() {
        return new addMenu(this.resources.isLogoutPending());
    }

    public setPadding getInitSettings() {
        return new setPadding(this.resources.isLogoutPending(), this.resources.HaptikSDK$a(), ActivityResultContracts$CreateDocument.valueOf);
    }

    public getNextMenuPosition createNextMenuPosition(setHorizontalOffset.values values) {
        return new getNextMenuPosition(values, ActivityResultContracts$CreateDocument.valueOf, this.resources.isLogoutPending());
    }

    public ChatReactionViewAllPresenter createChatReactionViewAllPresenter() {
        return new ChatReactionViewAllPresenter(this.resources.isLogoutPending(), ActivityResultContracts$CreateDocument.valueOf);
    }

    public generateTransitionKey createTransitionKey() {
        return new generateTransitionKey(this.resources.HaptikSDK$c(), this.resources.HaptikWebView(), ActivityResultContracts$CreateDocument.valueOf);
    }

    public needsDividerBefore createNeedsDividerBefore() {
        return new needsDividerBefore(this.resources.HaptikSDK$b(), ActivityResultContracts$CreateDocument.valueOf);
    }

    public ExitOrBlockUserPresenter createExitOrBlockUserPresenter() {
        return new ExitOrBlockUserPresenter(ActivityResultContracts$CreateDocument.valueOf, this.resources.isLogoutPending());
    }

    public onItemHoverExit createOnItemHoverExit(CascadingMenuPopup$3$1 statusCallback) {
        return new onItemHoverExit(this.resources.isLogoutPending(), statusCallback);
    }

    public GifBottomSheetPresenter createGifBottomSheetPresenter() {
        return new GifBottomSheetPresenter(this.resources.isLogoutPending());
    }

    public OneToOneChatWindowPresenter createOneToOneChatWindowPresenter() {
        return new OneToOneChatWindowPresenter(this.resources.HaptikSDK$a(), this.resources.getSignupData(), this.resources.values(), this.resources.HaptikSDK$d(), this.resources.$values(), this.resources.isLogoutPending(), this.resources.HaptikSDK$b(), ActivityResultContracts$CreateDocument.valueOf, this.resources.onXdkEvent());
    }

    public setActionProvider createSetActionProvider(requiresOverflow requiresoverflow) {
        return new setActionProvider(this.resources.isLogoutPending(), requiresoverflow);
    }

    public setSpinEnabled getSignupData() {
        return new setSpinEnabled(this.resources.ag$a(), ActivityResultContracts$CreateDocument.valueOf);
    }

    public parseItem createParseItem(onActionModeStarted onactionmodestarted) {
        return new parseItem(this.resources.onXdkEvent(), onactionmodestarted);
    }

    public ChatReactionListingPresenter createChatReactionListingPresenter() {
        return new ChatReactionListingPresenter(this.resources.isLogoutPending(), ActivityResultContracts$CreateDocument.valueOf);
    }

    /**
     * instance.resources is the same object as this.resources, because getInstance is the only
     * place a Keep is constructed.
     */
    public setListener createSetListener() {
        return new setListener(this.resources.$values(), instance.resources.HaptikSDK$e());
    }
}
