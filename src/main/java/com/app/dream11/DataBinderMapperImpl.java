/*
 * Turns an inflated layout's root view into its binding object. A layout resource id is first
 * mapped to a small local index. The root view's string tag is then checked against the one tag
 * that index accepts, and the matching binding class is constructed. When the id is unknown, the
 * root tag is turned back into a resource id through a string table and looked up again. A second
 * table turns binding-variable ids back into names, and a list of further mappers covers what this
 * one does not resolve. All tables are static and filled once in class initializers; after that
 * this class only reads them.
 */
package com.app.dream11;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.MessageTextBindingImpl;
import o.ChatMessageBodyBindingImpl;
import o.ChatMessageTemplateBinding;
import o.ChatReactionItemBinding;
import o.ChatDateHeaderBinding;
import common.ChatListItemBindingImpl;
import o.ChatListBannerBinding;
import o.ChatListSuggestedPeopleBindingImpl;
import o.ChatListSuggestedPeopleItemBinding;
import o.ItemPromotionBannerBinding;
import o.ChatMessageUserBindingImpl;
import o.ChatMessageWithReactionsBinding;
import o.ChatMessageHeaderBindingImpl;
import o.ChatMessageBindingImpl;
import app.ChatGifMessageBindingImpl;
import app.ChatEmptyStateBinding;
import app.ProfileRecommendationCardBindingImpl;
import o.StatusBinding;
import o.ChatUserBinding;
import o.ExitOrBlockUserBinding;
import common.MobileVerifyBinding;
import o.ChatHeaderBinding;
import o.PlayerControlsBindingImpl;
import bindings.LayoutChatExitAndBlockUserBinding;
import common.ChatWindowInputBarBindingImpl;
import bindings.LayoutChatListItemGlBandBinding;
import o.ChatListH2HBandBindingImpl;
import common.ChatReactionsBindingImpl;
import core.ChatToolbarBindingImpl;
import app.GifMessageBinding;
import o.GroupJoinBindingImpl;
import o.GroupLeaderboardBandBindingImpl;
import o.UserGlRankBindingImpl;
import bindings.LayoutGroupLeaderboardSingleRowBinding;
import o.GroupLeaderboardViewAllBindingImpl;
import o.GroupChatHeaderBindingImpl;
import bindings.LayoutPaginationBindingViewBinding;
import o.ReactionViewAllBindingImpl;
import o.SingleChoiceChipBindingImpl;
import o.ColorModeBinding;
import o.UrlPreviewBinding;
import o.LottieViewPagerBinding;
import o.ChatListFragmentBinding;
import o.ShimmerLayoutBindingImpl;
import o.ChatErrorStateBinding;
import bindings.AdapterItemOptionMenuBottomSheetBinding;
import bindings.AdapterPendingRequestCarousalItemBinding;
import bindings.ChatProfileViewBinding;
import bindings.AdapterChatListSuggestedPeopleWithoutReasonBinding;
import bindings.ComponentChatRequestCarousalBinding;
import o.PendingRequestCarousalBinding;
import o.ReplyToMessageBinding;
import o.ReplyMessageBindingImpl;
import o.ChatMessageItemBindingImpl;
import shared.SelfChatMessageBindingImpl;
import o.ChatMessageBubbleBinding;
import o.ChatMessageTextBindingImpl;
import bindings.LayoutUrlPreviewChatMessageSelfBinding;
import o.UnsupportedMessageBindingImpl;
import o.SelfImageMessageBinding;
import o.ChatWindowLayoutBindingImpl;
import common.TeamShareCardBindingImpl;
import o.TeamShareMessageBindingImpl;
import o.OneToOneChatBindingImpl;
import o.ChatNoInputBarBinding;
import bindings.LayoutChatReactionPopupBinding;
import o.ChatReactionListingBinding;
import common.ChatReactionUserItemBindingImpl;
import bindings.BottomsheetBlockUserBinding;
import o.OtherContestCardMessageBindingImpl;
import o.AdminMessageBindingImpl;
import o.SelfContestCardMessageBinding;
import o.DynamicChatContestCardBindingImpl;
import common.FlagBindingImpl;

/**
 * Every path through getDataBinder ends in one of three ways: it returns a new binding, returns
 * null, or throws. Nothing is cached, so each successful call constructs a fresh binding object
 * around the given view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 and are never 0, because SparseIntArray.get returns 0 for an absent
   * key. getDataBinder relies on this to read 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ADAPTERBOTTOMSHEETCREATEGROUP = 1;

  /**
   * Two resource ids lead here: adapter_chat_admin_automatic_contest and
   * item_automatic_contest_card_message. Either way the root tag must be
   * layout/adapter_chat_admin_automatic_contest_0 or getDataBinder throws.
   */
  private static final int LAYOUT_ADAPTERCHATADMINAUTOMATICCONTEST = 2;

  /**
   * Reached from adapter_chat_admin_message_negative and from item_bot_negative. Both end in
   * ChatMessageTextBindingImpl when the root tag is the negative layout's tag.
   */
  private static final int LAYOUT_ADAPTERCHATADMINMESSAGENEGATIVE = 3;

  /**
   * Reached from adapter_chat_admin_message_neutral and from item_bot_malicious. Both need the tag
   * layout/adapter_chat_admin_message_neutral_0 and then build MessageTextBindingImpl.
   */
  private static final int LAYOUT_ADAPTERCHATADMINMESSAGENEUTRAL = 4;

  /**
   * Reached from adapter_chat_admin_message_positive and from item_bot_positive. Both build
   * ChatMessageBodyBindingImpl when the positive layout's tag is present.
   */
  private static final int LAYOUT_ADAPTERCHATADMINMESSAGEPOSITIVE = 5;

  /**
   * Reached from adapter_chat_admin_message_template and from item_admin_template_message. Both
   * build ChatMessageTemplateBinding.
   */
  private static final int LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE = 6;

  private static final int LAYOUT_ADAPTERCHATBUBBLEREACTIONITEM = 7;

  private static final int LAYOUT_ADAPTERCHATDATEHEADER = 8;

  private static final int LAYOUT_ADAPTERCHATEMPTYSTATE = 9;

  private static final int LAYOUT_ADAPTERCHATLISTBANNER = 10;

  private static final int LAYOUT_ADAPTERCHATLISTEMPTYSTATE = 11;

  private static final int LAYOUT_ADAPTERCHATLISTITEM = 12;

  private static final int LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLE = 13;

  private static final int LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHREASON = 14;

  private static final int LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHOUTREASON = 15;

  /**
   * Three resource ids share this index: adapter_chat_message_other, item_text_message_friend and
   * item_text_message_self. All three need the tag layout/adapter_chat_message_other_0 and produce
   * ChatMessageUserBindingImpl.
   */
  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHER = 16;

  /**
   * Reached from adapter_chat_message_other_gif_media_message and from item_gif_media_message.
   * Either way the result is ChatMessageWithReactionsBinding.
   */
  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE = 17;

  /**
   * Reached from adapter_chat_message_other_sticker_media_message and from
   * item_sticker_media_message. Either way the result is ChatMessageHeaderBindingImpl.
   */
  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE = 18;

  /**
   * Reached from adapter_chat_message_other_with_image and from item_image_media_message. Either
   * way the result is ChatMessageBubbleBinding.
   */
  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE = 19;

  /**
   * Reached from adapter_chat_message_other_with_reply_message and from item_parent_message.
   * Either way the result is ChatMessageItemBindingImpl.
   */
  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE = 20;

  /**
   * Three ids land here: adapter_chat_message_other_with_url_preview, item_url_preview_message and
   * item_url_preview_message_self. All need the other-with-url-preview tag and build
   * ChatMessageBindingImpl.
   */
  private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW = 21;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELF = 22;

  /**
   * Reached from adapter_chat_message_self_gif_media_message and from item_gif_media_message_self.
   * Both build the ChatGifMessageBindingImpl imported from the app package.
   */
  private static final int LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE = 23;

  /**
   * Reached from adapter_chat_message_self_sticker_media_message and from
   * item_sticker_media_message_self. Both build internal.ChatGifMessageBindingImpl.
   */
  private static final int LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE = 24;

  /**
   * Reached from adapter_chat_message_self_with_image and from item_image_media_message_self. Both
   * build SelfImageMessageBinding.
   */
  private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE = 25;

  /**
   * Reached from adapter_chat_message_self_with_reply_message and from item_parent_message_self.
   * Both build SelfChatMessageBindingImpl.
   */
  private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE = 26;

  private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHURLPREVIEW = 27;

  /**
   * Reached from adapter_chat_other_dynamic_contest_card and from item_contest_card. Its tag has
   * no entry in InnerLayoutIdLookup, so the tag fallback in getDataBinder can never arrive here;
   * only the resource id can.
   */
  private static final int LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD = 28;

  /**
   * Target of two resource ids: adapter_chat_other_dynamic_team_card and item_team_share_card.
   * Both require the tag layout/adapter_chat_other_dynamic_team_card_0.
   */
  private static final int LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD = 29;

  private static final int LAYOUT_ADAPTERCHATREACTIONUSERITEM = 30;

  /**
   * Reached from adapter_chat_self_dynamic_contest_card and from item_contest_card_self. As with
   * the other contest card, only the resource id route works, since its tag is not in the string
   * table.
   */
  private static final int LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD = 31;

  /**
   * Target of adapter_chat_self_dynamic_team_card and item_team_share_card_self. Both end in
   * TeamShareMessageBindingImpl.
   */
  private static final int LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD = 32;

  /**
   * Reached from adapter_chat_unsupported_message and from item_unsupported_message. Both build
   * UnsupportedMessageBindingImpl.
   */
  private static final int LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE = 33;

  private static final int LAYOUT_ADAPTERGROUPMEMBEREXTRACOUNT = 34;

  private static final int LAYOUT_ADAPTERGROUPPLAYINGWITHCHATCATEGORY = 35;

  private static final int LAYOUT_ADAPTERGROUPPREVIEWMEMBERLIST = 36;

  private static final int LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEET = 37;

  private static final int LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETV2 = 38;

  private static final int LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETWITHNEW = 39;

  private static final int LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL = 40;

  private static final int LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM = 41;

  private static final int LAYOUT_ADAPTERRECOMMENDEDPROFILE = 42;

  private static final int LAYOUT_ADAPTERRECOMMENDEDPROFILEWITHREASON = 43;

  private static final int LAYOUT_ADAPTERSHELLLAYOUTCONTACTSELECTION = 44;

  private static final int LAYOUT_ADAPTERSHELLLAYOUTCONTACTSYNC = 45;

  private static final int LAYOUT_ADAPTERSHIMMERSAVEDCARDS = 46;

  private static final int LAYOUT_BOTTOMSHEETCHATLISTEMPTYSTATE = 47;

  private static final int LAYOUT_BOTTOMSHEETEXITBLOCKUSER = 48;

  private static final int LAYOUT_BOTTOMSHEETBLOCKUSER = 49;

  private static final int LAYOUT_BOTTOMSHEETCHATGIF = 50;

  private static final int LAYOUT_BOTTOMSHEETMOBILEVERIFY = 51;

  private static final int LAYOUT_BOTTOMSHEETTITLEIMAGECTA = 52;

  private static final int LAYOUT_BOTTOMSHEETUNBLOCKUSER = 53;

  private static final int LAYOUT_BRIGHTCOVELANDSCAPECUSTOMMEDIACONTROLLER = 54;

  private static final int LAYOUT_COMPONENTCHATLISTRECOMMENDEDFRIENDS = 55;

  private static final int LAYOUT_COMPONENTCHATPLAYERPREVIEW = 56;

  private static final int LAYOUT_COMPONENTCHATREQUESTCAROUSAL = 57;

  private static final int LAYOUT_COMPONENTFOLLOWBUTTON = 58;

  private static final int LAYOUT_COMPONENTPENDINGREQUESTBAR = 59;

  private static final int LAYOUT_COMPONENTPENDINGREQUESTICON = 60;

  private static final int LAYOUT_COMPONENTRECOMMENDEDPROFILE = 61;

  private static final int LAYOUT_DATEHEADERCOMPONENT = 62;

  private static final int LAYOUT_DIALOGALERTBOTTOMSHEET = 63;

  private static final int LAYOUT_FRAGMENTCHATLIST = 64;

  private static final int LAYOUT_FRAGMENTCHATREACTIONUSERLISTING = 65;

  private static final int LAYOUT_FRAGMENTEDITCHATIMAGE = 66;

  private static final int LAYOUT_FRAGMENTFULLSCREENIMAGE = 67;

  private static final int LAYOUT_FRAGMENTGROUPCHATWINDOW = 68;

  private static final int LAYOUT_FRAGMENTONETOONECHATWINDOW = 69;

  private static final int LAYOUT_FRAGMENTPDFVIEWER = 70;

  private static final int LAYOUT_ITEMROWPLAYERINFOTOP = 71;

  private static final int LAYOUT_LAYOUTCHATCONTESTINVITEEMPTYSTATE = 72;

  private static final int LAYOUT_LAYOUTCHATCONTESTINVITELISTERRORSTATE = 73;

  private static final int LAYOUT_LAYOUTCHATDYNAMICCONTESTCARD = 74;

  private static final int LAYOUT_LAYOUTCHATDYNAMICTEAMCARD = 75;

  private static final int LAYOUT_LAYOUTCHATEXITANDBLOCKUSER = 76;

  private static final int LAYOUT_LAYOUTCHATINPUTBAR = 77;

  private static final int LAYOUT_LAYOUTCHATLISTCONTACTSYNCBAND = 78;

  private static final int LAYOUT_LAYOUTCHATLISTITEMGLBAND = 79;

  private static final int LAYOUT_LAYOUTCHATLISTITEMH2HBAND = 80;

  private static final int LAYOUT_LAYOUTCHATLISTSHIMMER = 81;

  private static final int LAYOUT_LAYOUTCHATMESSAGEREACTIONS = 82;

  private static final int LAYOUT_LAYOUTCHATNOINPUTBAR = 83;

  private static final int LAYOUT_LAYOUTCHATREACTIONPOPUP = 84;

  private static final int LAYOUT_LAYOUTCHATTOOLBARHEADER = 85;

  private static final int LAYOUT_LAYOUTCHATURLPREVIEWFORINPUT = 86;

  private static final int LAYOUT_LAYOUTCHATWINDOW = 87;

  private static final int LAYOUT_LAYOUTCHATWINDOWERRORSTATE = 88;

  private static final int LAYOUT_LAYOUTDYNAMICCONTESTCARDSHELLLOADER = 89;

  private static final int LAYOUT_LAYOUTGIFPLAYER = 90;

  private static final int LAYOUT_LAYOUTGROUPJOIN = 91;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARD = 92;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARDEMPTYSTATE = 93;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARDROW = 94;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARDSINGLEROW = 95;

  private static final int LAYOUT_LAYOUTGROUPLEADERBOARDVIEWALL = 96;

  private static final int LAYOUT_LAYOUTPAGINATIONBINDINGVIEW = 97;

  private static final int LAYOUT_LAYOUTREACTIONVIEWALLBOTTOMSHEET = 98;

  private static final int LAYOUT_LAYOUTREPLYPARENTMESSAGEOTHERMESSAGEVIEW = 99;

  private static final int LAYOUT_LAYOUTREPLYPARENTMESSAGESELFMESSAGEVIEW = 100;

  private static final int LAYOUT_LAYOUTREPLYTOINPUTPARENTMESSAGE = 101;

  private static final int LAYOUT_LAYOUTSHIMMERAMOUNTSELECTION = 102;

  private static final int LAYOUT_LAYOUTSHIMMERPAYMENTCONTESTTIMER = 103;

  private static final int LAYOUT_LAYOUTSINGLECHOICECHIP = 104;

  private static final int LAYOUT_LAYOUTSTATUS = 105;

  private static final int LAYOUT_LAYOUTURLPREVIEWCHATMESSAGEOTHER = 106;

  private static final int LAYOUT_LAYOUTURLPREVIEWCHATMESSAGESELF = 107;

  private static final int LAYOUT_LAYOUTWATCHLIVEERRORVIEW = 108;

  private static final int LAYOUT_LOGINSELECTIONDEVICEIDFRAGMENTLAYOUT = 109;

  /**
   * Target of offer_card and item_promotion_banner. The binding is built only when the root tag
   * reads layout/offer_card_0.
   */
  private static final int LAYOUT_OFFERCARD = 110;

  private static final int LAYOUT_PAGERANIMATIONLAYOUT = 111;

  private static final int LAYOUT_TOOLBARFULLSCREENIMAGE = 112;

  private static final int LAYOUT_TOOLBARGROUPCHAT = 113;

  private static final int LAYOUT_VIEWPOPUPMENUBOTTOMSHEET = 114;

  private static final int LAYOUT_CHATPROFILEVIEW = 115;

  private static final int LAYOUT_FRAGMENTEDITIMAGE = 116;

  private static final int LAYOUT_SEARCHFRAGMENT = 117;

  /**
   * This is the highest index, 118; the switch in getDataBinder accepts values in this range only
   * when a case matches.
   */
  private static final int LAYOUT_VIEWFOLLOWUNFOLLOWCOMPONENT = 118;

  // Maps layout resource ids to the local binding indices used below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(114);

  static {
    // Each key is put exactly once in this block. Several keys may carry the same value, which is
    // how alias ids share a binding. The 114 given to the constructor is only a starting capacity,
    // and the array grows beyond it as needed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_admin_message_negative, LAYOUT_ADAPTERCHATADMINMESSAGENEGATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_admin_message_neutral, LAYOUT_ADAPTERCHATADMINMESSAGENEUTRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_admin_message_positive, LAYOUT_ADAPTERCHATADMINMESSAGEPOSITIVE);
    // Insertion order does not matter, because SparseIntArray keeps its keys sorted and finds them
    // by binary search. Inserting the automatic-contest entry after the three admin messages
    // changes nothing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_admin_automatic_contest, LAYOUT_ADAPTERCHATADMINAUTOMATICCONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_admin_message_template, LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_bubble_reaction_item, LAYOUT_ADAPTERCHATBUBBLEREACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_date_header, LAYOUT_ADAPTERCHATDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_empty_state, LAYOUT_ADAPTERCHATEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_banner, LAYOUT_ADAPTERCHATLISTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_item, LAYOUT_ADAPTERCHATLISTITEM);
    // The two suggested-people variants, with reason and without, keep separate indices. They end
    // in different binding classes: ChatListSuggestedPeopleItemBinding for the first and
    // AdapterChatListSuggestedPeopleWithoutReasonBinding for the second.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_suggested_people_with_reason, LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_suggested_people_without_reason, LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHOUTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other, LAYOUT_ADAPTERCHATMESSAGEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_gif_media_message, LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_sticker_media_message, LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_with_image, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_with_reply_message, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_other_with_url_preview, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self_gif_media_message, LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self_sticker_media_message, LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self_with_image, LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_message_self_with_reply_message, LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_other_dynamic_contest_card, LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_other_dynamic_team_card, LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD);
    // The chat window (BaseChatWindowVM) names it by its alias item_team_share_card.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_share_card, LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_self_dynamic_contest_card, LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_self_dynamic_team_card, LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD);
    // The chat window (BaseChatWindowVM) names it by its alias item_team_share_card_self.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_share_card_self, LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD);
    // The plain unsupported-message layout; its item_* alias is added near the end of this block
    // under the same index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_unsupported_message, LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_preview_member_list, LAYOUT_ADAPTERGROUPPREVIEWMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_option_menu_bottom_sheet, LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pending_request_carousal, LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pending_request_carousal_item, LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM);
    // The two recommended-profile ids get distinct indices, 42 and 43. getDataBinder then handles
    // both in one shared case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recommended_profile, LAYOUT_ADAPTERRECOMMENDEDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recommended_profile_with_reason, LAYOUT_ADAPTERRECOMMENDEDPROFILEWITHREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_reaction_user_item, LAYOUT_ADAPTERCHATREACTIONUSERITEM);
    // The exit-and-block sheet and the block sheet use separate indices. They build
    // ExitOrBlockUserBinding and BottomsheetBlockUserBinding respectively.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_exit_block_user, LAYOUT_BOTTOMSHEETEXITBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_block_user, LAYOUT_BOTTOMSHEETBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_mobile_verify, LAYOUT_BOTTOMSHEETMOBILEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_title_image_cta, LAYOUT_BOTTOMSHEETTITLEIMAGECTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brightcove_landscape_custom_media_controller, LAYOUT_BRIGHTCOVELANDSCAPECUSTOMMEDIACONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_chat_request_carousal, LAYOUT_COMPONENTCHATREQUESTCAROUSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chat_list_suggested_people, LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_profile_view, LAYOUT_CHATPROFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_image, LAYOUT_FRAGMENTEDITIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_follow_unfollow_component, LAYOUT_VIEWFOLLOWUNFOLLOWCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_viewer, LAYOUT_FRAGMENTPDFVIEWER);
    // The full-screen image and its toolbar are separate layouts with separate bindings. Inflating
    // one does not resolve the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fullscreen_image, LAYOUT_FRAGMENTFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_full_screen_image, LAYOUT_TOOLBARFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_reaction_user_listing, LAYOUT_FRAGMENTCHATREACTIONUSERLISTING);
    // The dynamic contest card, its shell loader and the dynamic team card each get their own
    // index. This keeps them apart from the adapter_* message rows that embed similar cards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_dynamic_contest_card, LAYOUT_LAYOUTCHATDYNAMICCONTESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_dynamic_team_card, LAYOUT_LAYOUTCHATDYNAMICTEAMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_contest_card_shell_loader, LAYOUT_LAYOUTDYNAMICCONTESTCARDSHELLLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_exit_and_block_user, LAYOUT_LAYOUTCHATEXITANDBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_input_bar, LAYOUT_LAYOUTCHATINPUTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_list_item_gl_band, LAYOUT_LAYOUTCHATLISTITEMGLBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_list_item_h2h_band, LAYOUT_LAYOUTCHATLISTITEMH2HBAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_list_shimmer, LAYOUT_LAYOUTCHATLISTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_message_reactions, LAYOUT_LAYOUTCHATMESSAGEREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_toolbar_header, LAYOUT_LAYOUTCHATTOOLBARHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_window, LAYOUT_LAYOUTCHATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_window_error_state, LAYOUT_LAYOUTCHATWINDOWERRORSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gif_player, LAYOUT_LAYOUTGIFPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_join, LAYOUT_LAYOUTGROUPJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard, LAYOUT_LAYOUTGROUPLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard_empty_state, LAYOUT_LAYOUTGROUPLEADERBOARDEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard_row, LAYOUT_LAYOUTGROUPLEADERBOARDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard_single_row, LAYOUT_LAYOUTGROUPLEADERBOARDSINGLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_leaderboard_view_all, LAYOUT_LAYOUTGROUPLEADERBOARDVIEWALL);
    // The pagination view's tag is in InnerLayoutIdLookup, so it can be resolved by id and also
    // through the tag fallback.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pagination_binding_view, LAYOUT_LAYOUTPAGINATIONBINDINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reaction_view_all_bottomsheet, LAYOUT_LAYOUTREACTIONVIEWALLBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_parent_message_other_message_view, LAYOUT_LAYOUTREPLYPARENTMESSAGEOTHERMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_parent_message_self_message_view, LAYOUT_LAYOUTREPLYPARENTMESSAGESELFMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_single_choice_chip, LAYOUT_LAYOUTSINGLECHOICECHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_status, LAYOUT_LAYOUTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_group_chat, LAYOUT_TOOLBARGROUPCHAT);
    // The canonical offer card entry. The item_promotion_banner alias that follows reuses index
    // 110.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_card, LAYOUT_OFFERCARD);
    // The promotion banner's page (o.PromotionBannerAdapter) names offer_card by its alias.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_banner, LAYOUT_OFFERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chat_window, LAYOUT_FRAGMENTGROUPCHATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_to_one_chat_window, LAYOUT_FRAGMENTONETOONECHATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_no_input_bar, LAYOUT_LAYOUTCHATNOINPUTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_reaction_popup, LAYOUT_LAYOUTCHATREACTIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_url_preview_chat_message_other, LAYOUT_LAYOUTURLPREVIEWCHATMESSAGEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_url_preview_chat_message_self, LAYOUT_LAYOUTURLPREVIEWCHATMESSAGESELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_animation_layout, LAYOUT_PAGERANIMATIONLAYOUT);
    // The chat window (BaseChatWindowVM) names its message rows by the aliases of chat_layouts.xml; the
    // inflated row is looked up under the alias id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_message_friend, LAYOUT_ADAPTERCHATMESSAGEOTHER);
    // Same index as the friend text row. A self text row therefore needs the root tag
    // layout/adapter_chat_message_other_0 to get a binding, and any other non-null tag throws
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_message_self, LAYOUT_ADAPTERCHATMESSAGEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_url_preview_message, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW);
    // Same index as item_url_preview_message. Both alias rows resolve to ChatMessageBindingImpl
    // when the tag fits.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_url_preview_message_self, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gif_media_message, LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE);
    // The self gif alias goes to index 23, whose case builds the app package's
    // ChatGifMessageBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gif_media_message_self, LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_media_message, LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE);
    // The self sticker alias goes to index 24, whose case builds
    // internal.ChatGifMessageBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_media_message_self, LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_media_message, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_media_message_self, LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parent_message, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parent_message_self, LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE);
    // The contest-card aliases go to indices 28 and 31. These are reachable only through these
    // ids, because their canonical tags are absent from the string table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contest_card, LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contest_card_self, LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unsupported_message, LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_automatic_contest_card_message, LAYOUT_ADAPTERCHATADMINAUTOMATICCONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admin_template_message, LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE);
    // item_bot_malicious lands on the neutral admin index, 4. The resulting binding is
    // MessageTextBindingImpl, provided the root tag is
    // layout/adapter_chat_admin_message_neutral_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bot_malicious, LAYOUT_ADAPTERCHATADMINMESSAGENEUTRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bot_positive, LAYOUT_ADAPTERCHATADMINMESSAGEPOSITIVE);
    // The last alias entry. After this block, any id not put here reads back as 0 from
    // INTERNAL_LAYOUT_ID_LOOKUP.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bot_negative, LAYOUT_ADAPTERCHATADMINMESSAGENEGATIVE);
  }

  /**
   * Resolves in two steps: resource id to local index, then index plus exact root tag to a binding
   * class. Example: R.layout.layout_group_join gives index 91. A tag of layout/layout_group_join_0
   * then builds GroupJoinBindingImpl. Any other non-null tag throws IllegalArgumentException
   * naming layout_group_join and the tag received. A null tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the id is in neither the canonical nor the alias entries, since no index
    // is 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The fallback runs only for an unknown id with a String tag. A known id skips it, and an
    // unknown id with a null or non-String tag falls through to the null return. Example: an
    // unknown id with tag layout/layout_status_0 goes through getLayoutId to
    // R.layout.layout_status, then to index 105, and ends in ColorModeBinding.
    if (localizedLayoutId == 0 && view.getTag() instanceof String) {
      // A layout alias (the chat window's item_* of the adapter_chat_* layouts) inflates the
      // layout it names, and that layout's root tag tells which binding it takes.
      localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(getLayoutId((String) view.getTag()));
    }
    // Only positive indices reach the switch. A fallback tag absent from InnerLayoutIdLookup makes
    // getLayoutId return 0, and a lookup of 0 also gives 0, since no layout resource id is 0. Such
    // a call returns null, for example a root tag layout/layout_chat_dynamic_contest_card_0
    // arriving with an unknown id.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For an index this mapper claims, a missing root tag throws instead of returning null. The
      // caller therefore gets an exception, not a silent null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its literal first with equals, so a tag of any type is safe to pass. A
      // mismatch throws IllegalArgumentException carrying the expected layout name and the
      // received tag. The tag must be the canonical layout's, even when the view was inflated
      // under an alias id.
      switch(localizedLayoutId) {
        // Reached from the negative admin layout and from item_bot_negative.
        case  LAYOUT_ADAPTERCHATADMINMESSAGENEGATIVE: {
          if ("layout/adapter_chat_admin_message_negative_0".equals(tag)) {
            return new ChatMessageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_admin_message_negative is invalid. Received: " + tag);
        }
        // Reached from the neutral admin layout and from item_bot_malicious.
        case  LAYOUT_ADAPTERCHATADMINMESSAGENEUTRAL: {
          if ("layout/adapter_chat_admin_message_neutral_0".equals(tag)) {
            return new MessageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_admin_message_neutral is invalid. Received: " + tag);
        }
        // Reached from the positive admin layout and from item_bot_positive.
        case  LAYOUT_ADAPTERCHATADMINMESSAGEPOSITIVE: {
          if ("layout/adapter_chat_admin_message_positive_0".equals(tag)) {
            return new ChatMessageBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_admin_message_positive is invalid. Received: " + tag);
        }
        // This case is entered only through a resource id, because its tag is not a key in
        // InnerLayoutIdLookup and the tag fallback cannot produce index 2.
        case  LAYOUT_ADAPTERCHATADMINAUTOMATICCONTEST: {
          if ("layout/adapter_chat_admin_automatic_contest_0".equals(tag)) {
            return new AdminMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_admin_automatic_contest is invalid. Received: " + tag);
        }
        // Reached from the template layout and from item_admin_template_message.
        case  LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE: {
          if ("layout/adapter_chat_admin_message_template_0".equals(tag)) {
            return new ChatMessageTemplateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_admin_message_template is invalid. Received: " + tag);
        }
        // The reaction item inside a message bubble. It has a single id and no alias.
        case  LAYOUT_ADAPTERCHATBUBBLEREACTIONITEM: {
          if ("layout/adapter_chat_bubble_reaction_item_0".equals(tag)) {
            return new ChatReactionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_bubble_reaction_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHATDATEHEADER: {
          if ("layout/adapter_chat_date_header_0".equals(tag)) {
            return new ChatDateHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_date_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHATEMPTYSTATE: {
          if ("layout/adapter_chat_empty_state_0".equals(tag)) {
            return new ChatEmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_empty_state is invalid. Received: " + tag);
        }
        // The pending-request carousel and its item have separate indices. They build
        // PendingRequestCarousalBinding and AdapterPendingRequestCarousalItemBinding respectively.
        case  LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL: {
          if ("layout/adapter_pending_request_carousal_0".equals(tag)) {
            return new PendingRequestCarousalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_pending_request_carousal is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM: {
          if ("layout/adapter_pending_request_carousal_item_0".equals(tag)) {
            return new AdapterPendingRequestCarousalItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_pending_request_carousal_item is invalid. Received: " + tag);
        }
        // Indices 42 and 43 share this block, and either tag is accepted whichever index led here.
        // A with_reason tag under index 42 still builds the card. A rejected tag's message names
        // only adapter_recommended_profile, even when the call came through index 43.
        case  LAYOUT_ADAPTERRECOMMENDEDPROFILE:
        case  LAYOUT_ADAPTERRECOMMENDEDPROFILEWITHREASON: {
          // Both recommended-profile layouts are the card, the reason hidden in the first.
          if ("layout/adapter_recommended_profile_0".equals(tag) || "layout/adapter_recommended_profile_with_reason_0".equals(tag)) {
            return new ProfileRecommendationCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recommended_profile is invalid. Received: " + tag);
        }
        // The suggested-people container. The with-reason and without-reason rows have their own
        // cases further down.
        case  LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLE: {
          if ("layout/adapter_chat_list_suggested_people_0".equals(tag)) {
            return new ChatListSuggestedPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLSCREENIMAGE: {
          if ("layout/fragment_fullscreen_image_0".equals(tag)) {
            // The full-screen image is bound by o.FullScreenImageBinding.
            return new o.FullScreenImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fullscreen_image is invalid. Received: " + tag);
        }
        // The toolbar's binding class is written with its package because it is not imported
        // above.
        case  LAYOUT_TOOLBARFULLSCREENIMAGE: {
          if ("layout/toolbar_full_screen_image_0".equals(tag)) {
            return new o.StringPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_full_screen_image is invalid. Received: " + tag);
        }
        // Written with its package for the same reason: the class is not among the imports.
        case  LAYOUT_FRAGMENTPDFVIEWER: {
          if ("layout/fragment_pdf_viewer_0".equals(tag)) {
            return new app.PdfViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
        }
        // Written with its package, as it is not imported.
        case  LAYOUT_FRAGMENTEDITIMAGE: {
          if ("layout/fragment_edit_image_0".equals(tag)) {
            return new bindings.FragmentEditImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_image is invalid. Received: " + tag);
        }
        // The search_fragment layout is bound by app.GifBottomSheetBinding, written with its
        // package as it is not imported.
        case  LAYOUT_SEARCHFRAGMENT: {
          if ("layout/search_fragment_0".equals(tag)) {
            return new app.GifBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
        // StatusBinding is built from view_follow_unfollow_component. The layout_status layout has
        // its own case near the end, which builds ColorModeBinding.
        case  LAYOUT_VIEWFOLLOWUNFOLLOWCOMPONENT: {
          if ("layout/view_follow_unfollow_component_0".equals(tag)) {
            return new StatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_follow_unfollow_component is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATPROFILEVIEW: {
          if ("layout/chat_profile_view_0".equals(tag)) {
            return new ChatProfileViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_profile_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTCHATREQUESTCAROUSAL: {
          if ("layout/component_chat_request_carousal_0".equals(tag)) {
            return new ComponentChatRequestCarousalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_chat_request_carousal is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHATLISTBANNER: {
          if ("layout/adapter_chat_list_banner_0".equals(tag)) {
            return new ChatListBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_list_banner is invalid. Received: " + tag);
        }
        // The chat list row. Its gl and h2h bands are separate layouts with their own cases.
        case  LAYOUT_ADAPTERCHATLISTITEM: {
          if ("layout/adapter_chat_list_item_0".equals(tag)) {
            return new ChatListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHREASON: {
          if ("layout/adapter_chat_list_suggested_people_with_reason_0".equals(tag)) {
            return new ChatListSuggestedPeopleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people_with_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHOUTREASON: {
          if ("layout/adapter_chat_list_suggested_people_without_reason_0".equals(tag)) {
            return new AdapterChatListSuggestedPeopleWithoutReasonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people_without_reason is invalid. Received: " + tag);
        }
        // Three resource ids lead here: adapter_chat_message_other, item_text_message_friend and
        // item_text_message_self. All need this one tag.
        case  LAYOUT_ADAPTERCHATMESSAGEOTHER: {
          if ("layout/adapter_chat_message_other_0".equals(tag)) {
            return new ChatMessageUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_message_other is invalid. Received: " + tag);
        }
        // Reached from adapter_chat_message_other_gif_media_message and from
        // item_gif_media_message.
        case  LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE: {
          if ("layout/adapter_chat_message_other_gif_media_message_0".equals(tag)) {
            return new ChatMessageWithReactionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_message_other_gif_media_message is invalid. Received: " + tag);
        }
        // Reached from adapter_chat_message_other_sticker_media_message and from
        // item_sticker_media_message.
        case  LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE: {
          if ("layout/adapter_chat_message_other_sticker_media_message_0".equals(tag)) {
            return new ChatMessageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_message_other_sticker_media_message is invalid. Received: " + tag);
        }
        // Reached from adapter_chat_message_other_with_image and from item_image_media_message.
        case  LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE: {
          if ("layout/adapter_chat_message_other_with_image_0".equals(tag)) {
            return new ChatMessageBubbleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_image is invalid. Received: " + tag);
        }
        // Reached from adapter_chat_message_other_with_reply_message and from item_parent_message.
        case  LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE: {
          if ("layout/adapter_chat_message_other_with_reply_message_0".equals(tag)) {
            return new ChatMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_reply_message is invalid. Received: " + tag);
        }
        // Three ids lead here, including both url-preview aliases, self and other. Each of them
        // must carry the other-with-url-preview tag.
        case  LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW: {
          if ("layout/adapter_chat_message_other_with_url_preview_0".equals(tag)) {
            return new ChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_url_preview is invalid. Received: " + tag);
        }
        // The app package's ChatGifMessageBindingImpl is imported, so its simple name refers to
        // that class.
        case  LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE: {
          if ("layout/adapter_chat_message_self_gif_media_message_0".equals(tag)) {
            return new ChatGifMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_message_self_gif_media_message is invalid. Received: " + tag);
        }
        // The same simple name as the case above, but from the internal package. The full name is
        // required to tell the two apart.
        case  LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE: {
          if ("layout/adapter_chat_message_self_sticker_media_message_0".equals(tag)) {
            return new internal.ChatGifMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_message_self_sticker_media_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE: {
          if ("layout/adapter_chat_message_self_with_image_0".equals(tag)) {
            return new SelfImageMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE: {
          if ("layout/adapter_chat_message_self_with_reply_message_0".equals(tag)) {
            return new SelfChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_reply_message is invalid. Received: " + tag);
        }
        // Entered only by resource id, from adapter_chat_other_dynamic_contest_card or
        // item_contest_card. The tag fallback cannot reach this index.
        case  LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD: {
          if ("layout/adapter_chat_other_dynamic_contest_card_0".equals(tag)) {
            return new OtherContestCardMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_other_dynamic_contest_card is invalid. Received: " + tag);
        }
        // Reached from adapter_chat_other_dynamic_team_card and from item_team_share_card. The
        // class is named with its package because it is not imported.
        case  LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD: {
          if ("layout/adapter_chat_other_dynamic_team_card_0".equals(tag)) {
            return new common.ChatMessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_other_dynamic_team_card is invalid. Received: " + tag);
        }
        // Entered only by resource id, from adapter_chat_self_dynamic_contest_card or
        // item_contest_card_self.
        case  LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD: {
          if ("layout/adapter_chat_self_dynamic_contest_card_0".equals(tag)) {
            return new SelfContestCardMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_self_dynamic_contest_card is invalid. Received: " + tag);
        }
        // Reached from adapter_chat_self_dynamic_team_card and from item_team_share_card_self.
        case  LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD: {
          if ("layout/adapter_chat_self_dynamic_team_card_0".equals(tag)) {
            return new TeamShareMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_self_dynamic_team_card is invalid. Received: " + tag);
        }
        // Reached from adapter_chat_unsupported_message and from item_unsupported_message.
        case  LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE: {
          if ("layout/adapter_chat_unsupported_message_0".equals(tag)) {
            return new UnsupportedMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_unsupported_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGROUPPREVIEWMEMBERLIST: {
          if ("layout/adapter_group_preview_member_list_0".equals(tag)) {
            return new ChatUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_group_preview_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEET: {
          if ("layout/adapter_item_option_menu_bottom_sheet_0".equals(tag)) {
            return new AdapterItemOptionMenuBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHATREACTIONUSERITEM: {
          if ("layout/adapter_chat_reaction_user_item_0".equals(tag)) {
            return new ChatReactionUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chat_reaction_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBLOCKUSER: {
          if ("layout/bottomsheet_block_user_0".equals(tag)) {
            return new BottomsheetBlockUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_block_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATREACTIONUSERLISTING: {
          if ("layout/fragment_chat_reaction_user_listing_0".equals(tag)) {
            return new ChatReactionListingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_reaction_user_listing is invalid. Received: " + tag);
        }
        // The one-to-one chat window. The group chat window is handled in its own case further
        // down, with a different binding.
        case  LAYOUT_FRAGMENTONETOONECHATWINDOW: {
          if ("layout/fragment_one_to_one_chat_window_0".equals(tag)) {
            return new OneToOneChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_one_to_one_chat_window is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATNOINPUTBAR: {
          if ("layout/layout_chat_no_input_bar_0".equals(tag)) {
            return new ChatNoInputBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_no_input_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATREACTIONPOPUP: {
          if ("layout/layout_chat_reaction_popup_0".equals(tag)) {
            return new LayoutChatReactionPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_reaction_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETEXITBLOCKUSER: {
          if ("layout/bottom_sheet_exit_block_user_0".equals(tag)) {
            return new ExitOrBlockUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_exit_block_user is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMOBILEVERIFY: {
          if ("layout/bottomsheet_mobile_verify_0".equals(tag)) {
            return new MobileVerifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_mobile_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTITLEIMAGECTA: {
          if ("layout/bottomsheet_title_image_cta_0".equals(tag)) {
            return new ChatHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_title_image_cta is invalid. Received: " + tag);
        }
        case  LAYOUT_BRIGHTCOVELANDSCAPECUSTOMMEDIACONTROLLER: {
          if ("layout/brightcove_landscape_custom_media_controller_0".equals(tag)) {
            return new PlayerControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brightcove_landscape_custom_media_controller is invalid. Received: " + tag);
        }
        // Entered only by resource id. layout/layout_chat_dynamic_contest_card_0 is not a key in
        // InnerLayoutIdLookup.
        case  LAYOUT_LAYOUTCHATDYNAMICCONTESTCARD: {
          if ("layout/layout_chat_dynamic_contest_card_0".equals(tag)) {
            return new DynamicChatContestCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_dynamic_contest_card is invalid. Received: " + tag);
        }
        // Also entered only by resource id, for the same reason: its tag has no entry in the
        // string table.
        case  LAYOUT_LAYOUTDYNAMICCONTESTCARDSHELLLOADER: {
          if ("layout/layout_dynamic_contest_card_shell_loader_0".equals(tag)) {
            return new FlagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dynamic_contest_card_shell_loader is invalid. Received: " + tag);
        }
        // The dynamic team card's tag is in the string table, so this case is reachable both by id
        // and through the fallback.
        case  LAYOUT_LAYOUTCHATDYNAMICTEAMCARD: {
          if ("layout/layout_chat_dynamic_team_card_0".equals(tag)) {
            return new TeamShareCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_dynamic_team_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATEXITANDBLOCKUSER: {
          if ("layout/layout_chat_exit_and_block_user_0".equals(tag)) {
            return new LayoutChatExitAndBlockUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_exit_and_block_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATINPUTBAR: {
          if ("layout/layout_chat_input_bar_0".equals(tag)) {
            return new ChatWindowInputBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_input_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATLISTITEMGLBAND: {
          if ("layout/layout_chat_list_item_gl_band_0".equals(tag)) {
            return new LayoutChatListItemGlBandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_list_item_gl_band is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATLISTITEMH2HBAND: {
          if ("layout/layout_chat_list_item_h2h_band_0".equals(tag)) {
            return new ChatListH2HBandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_list_item_h2h_band is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATMESSAGEREACTIONS: {
          if ("layout/layout_chat_message_reactions_0".equals(tag)) {
            return new ChatReactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_message_reactions is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATTOOLBARHEADER: {
          if ("layout/layout_chat_toolbar_header_0".equals(tag)) {
            return new ChatToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_toolbar_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATWINDOW: {
          if ("layout/layout_chat_window_0".equals(tag)) {
            return new ChatWindowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_window is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGIFPLAYER: {
          if ("layout/layout_gif_player_0".equals(tag)) {
            return new GifMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gif_player is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPJOIN: {
          if ("layout/layout_group_join_0".equals(tag)) {
            return new GroupJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_join is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPLEADERBOARD: {
          if ("layout/layout_group_leaderboard_0".equals(tag)) {
            return new GroupLeaderboardBandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_leaderboard is invalid. Received: " + tag);
        }
        // The empty-state layout builds UserGlRankBindingImpl. The row layout below builds
        // common.UserGlRankHeaderBindingImpl, written with its package.
        case  LAYOUT_LAYOUTGROUPLEADERBOARDEMPTYSTATE: {
          if ("layout/layout_group_leaderboard_empty_state_0".equals(tag)) {
            return new UserGlRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_leaderboard_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPLEADERBOARDROW: {
          if ("layout/layout_group_leaderboard_row_0".equals(tag)) {
            return new common.UserGlRankHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_leaderboard_row is invalid. Received: " + tag);
        }
        // The single-row variant has its own index and binding, separate from
        // layout_group_leaderboard_row above.
        case  LAYOUT_LAYOUTGROUPLEADERBOARDSINGLEROW: {
          if ("layout/layout_group_leaderboard_single_row_0".equals(tag)) {
            return new LayoutGroupLeaderboardSingleRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_leaderboard_single_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPLEADERBOARDVIEWALL: {
          if ("layout/layout_group_leaderboard_view_all_0".equals(tag)) {
            return new GroupLeaderboardViewAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_leaderboard_view_all is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAGINATIONBINDINGVIEW: {
          if ("layout/layout_pagination_binding_view_0".equals(tag)) {
            return new LayoutPaginationBindingViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pagination_binding_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREACTIONVIEWALLBOTTOMSHEET: {
          if ("layout/layout_reaction_view_all_bottomsheet_0".equals(tag)) {
            return new ReactionViewAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reaction_view_all_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPLYPARENTMESSAGEOTHERMESSAGEVIEW: {
          if ("layout/layout_reply_parent_message_other_message_view_0".equals(tag)) {
            return new ReplyToMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reply_parent_message_other_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPLYPARENTMESSAGESELFMESSAGEVIEW: {
          if ("layout/layout_reply_parent_message_self_message_view_0".equals(tag)) {
            return new ReplyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reply_parent_message_self_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATLIST: {
          if ("layout/fragment_chat_list_0".equals(tag)) {
            return new ChatListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
        }
        // The chat list's loading shimmer. It resolves to ShimmerLayoutBindingImpl.
        case  LAYOUT_LAYOUTCHATLISTSHIMMER: {
          if ("layout/layout_chat_list_shimmer_0".equals(tag)) {
            return new ShimmerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_list_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATWINDOWERRORSTATE: {
          if ("layout/layout_chat_window_error_state_0".equals(tag)) {
            return new ChatErrorStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_window_error_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSINGLECHOICECHIP: {
          if ("layout/layout_single_choice_chip_0".equals(tag)) {
            return new SingleChoiceChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_single_choice_chip is invalid. Received: " + tag);
        }
        // The group chat window's binding is written with its package, as it is not imported.
        case  LAYOUT_FRAGMENTGROUPCHATWINDOW: {
          if ("layout/fragment_group_chat_window_0".equals(tag)) {
            return new o.GroupChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_chat_window is invalid. Received: " + tag);
        }
        // Reached from offer_card and from item_promotion_banner. Both need the tag
        // layout/offer_card_0.
        case  LAYOUT_OFFERCARD: {
          if ("layout/offer_card_0".equals(tag)) {
            return new ItemPromotionBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATUS: {
          if ("layout/layout_status_0".equals(tag)) {
            return new ColorModeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_status is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARGROUPCHAT: {
          if ("layout/toolbar_group_chat_0".equals(tag)) {
            return new GroupChatHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_group_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTURLPREVIEWCHATMESSAGEOTHER: {
          if ("layout/layout_url_preview_chat_message_other_0".equals(tag)) {
            return new UrlPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_url_preview_chat_message_other is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTURLPREVIEWCHATMESSAGESELF: {
          if ("layout/layout_url_preview_chat_message_self_0".equals(tag)) {
            return new LayoutUrlPreviewChatMessageSelfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_url_preview_chat_message_self is invalid. Received: " + tag);
        }
        // Last case. A positive index with no case here leaves the switch without throwing and
        // reaches the null return below.
        case  LAYOUT_PAGERANIMATIONLAYOUT: {
          if ("layout/pager_animation_layout_0".equals(tag)) {
            return new LottieViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_animation_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null means "not resolved here". It is returned for index 0 and for any positive index that
    // matches no case.
    return null;
  }

  // No merge layouts here: only the tag of the first view is checked.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so the views[0] read further down is always
    // in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unlike the single-view overload, this one has no tag fallback; an unknown id goes straight
    // to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known id the first view's tag is only checked for presence. A null tag throws, while
    // any other tag, valid or not, still leads to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null for every input that gets this far. A multi-view inflation never receives a binding
    // from this mapper.
    return null;
  }

  /**
   * Reverse lookup from root tag to resource id, used by the fallback in getDataBinder. Null and
   * unknown tags both give 0, so the caller's second lookup also gives 0. Example:
   * "layout/offer_card_0" gives R.layout.offer_card. "layout/item_promotion_banner_0" is not a
   * key, so it gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap match is exact and case-sensitive. A tag differing by its suffix, for example
    // one ending in _1, gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key comes back as null. Unboxing it directly would throw NullPointerException, so
    // null is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name, with ids 0 through 93 filled. So 92 gives "vm" and 56
   * gives "onClick". An id of 94 or a negative id gives null, because SparseArray.get returns null
   * for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding five mappers from other modules and libraries. The data
   * binding runtime also consults these for layouts and ids that this class does not resolve. The
   * 5 passed to ArrayList is the starting capacity and matches the five adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garmeza.feature.downloader.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new paytm.assist.easypay.easypay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names by id for convertBrIdToString. The keys run without gaps from 0
   * to 93, which is why the capacity is 94 and no growth is needed.
   */
  static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(94);

    static {
      // Id 0, named _all, stands for all properties at once in observable change notifications.
      // Every other id names one bindable variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "adminMessage");
      sKeys.put(2, "background");
      sKeys.put(3, "bgTintColor");
      sKeys.put(4, "blockUserVm");
      sKeys.put(5, "chatListVM");
      sKeys.put(6, "chatMessageVM");
      sKeys.put(7, "chatToolbarVM");
      sKeys.put(8, "chatWindowVM");
      sKeys.put(9, "contactSyncBandVisibility");
      sKeys.put(10, "coverImage");
      sKeys.put(11, "data");
      sKeys.put(12, "dateHeader");
      sKeys.put(13, "deepLink");
      sKeys.put(14, "dynamicContestCard");
      sKeys.put(15, "emptyStateVM");
      sKeys.put(16, "errorMessage");
      sKeys.put(17, "exitOrContinueGroupVM");
      sKeys.put(18, "alneRenComponentVisibility");
      // Names are matched exactly as written. fileExits and fileSendingEnabled are distinct
      // entries with distinct ids.
      sKeys.put(19, "fileExits");
      sKeys.put(20, "fileSendingEnabled");
      sKeys.put(21, "gifBottomSheetVM");
      sKeys.put(22, "gifPlayerView");
      sKeys.put(23, "glRankVm");
      sKeys.put(24, "groupChatVM");
      sKeys.put(25, "groupJoin");
      sKeys.put(26, "groupLeaderboardVm");
      sKeys.put(27, "groupMemberCount");
      sKeys.put(28, "groupName");
      sKeys.put(29, "h2hBandVM");
      sKeys.put(30, "handler");
      sKeys.put(31, "imagePath");
      sKeys.put(32, "imageUrl");
      sKeys.put(33, "inputbarVM");
      sKeys.put(34, "isLoading");
      sKeys.put(35, "isOpponentWinning");
      sKeys.put(36, "isSelf");
      sKeys.put(37, "isSelfWinning");
      sKeys.put(38, "isToBeShown");
      sKeys.put(39, "item1");
      sKeys.put(40, "item2");
      sKeys.put(41, "itemVm");
      sKeys.put(42, "lastMessageSenderName");
      sKeys.put(43, "lastMessageText");
      sKeys.put(44, "lastMessageTime");
      sKeys.put(45, "linkDisplayName");
      sKeys.put(46, "loading");
      sKeys.put(47, "messageDrawable");
      sKeys.put(48, "messageHighLightNeeded");
      sKeys.put(49, "model");
      // model and model_new are separate variables with separate ids. The underscore is part of
      // the name.
      sKeys.put(50, "model_new");
      sKeys.put(51, "muted");
      sKeys.put(52, "numberOfParticipants");
      sKeys.put(53, "obj");
      sKeys.put(54, "offer");
      sKeys.put(55, "offerData");
      sKeys.put(56, "onClick");
      sKeys.put(57, "onCloseClickListener");
      sKeys.put(58, "onReloadClick");
      sKeys.put(59, "onRetryClickListener");
      sKeys.put(60, "oneToOneChatVM");
      sKeys.put(61, "opponentScoreFontColor");
      sKeys.put(62, "pagerAnimationVM");
      sKeys.put(63, "pdfViewerVM");
      sKeys.put(64, "position");
      sKeys.put(65, "progressVisibilty");
      sKeys.put(66, "reactionData");
      sKeys.put(67, "replyToMessageVM");
      sKeys.put(68, "selected");
      sKeys.put(69, "selfScoreFontColor");
      sKeys.put(70, "shareImageUrl");
      sKeys.put(71, "shimmerViewVisibility");
      sKeys.put(72, "shimmerVisibility");
      sKeys.put(73, "showProfilePic");
      sKeys.put(74, "showTitle");
      sKeys.put(75, "showTypingIndicator");
      sKeys.put(76, "showUnreadCount");
      sKeys.put(77, "showUserTeamName");
      sKeys.put(78, "status");
      sKeys.put(79, "statusTextColor");
      sKeys.put(80, "subTitle");
      sKeys.put(81, "teamShareVm");
      sKeys.put(82, "text");
      sKeys.put(83, "title");
      sKeys.put(84, "typedMessage");
      sKeys.put(85, "typedText");
      sKeys.put(86, "typingIndicatorText");
      sKeys.put(87, "unblockUserVm");
      sKeys.put(88, "unreadCountString");
      sKeys.put(89, "unsupportedMessage");
      sKeys.put(90, "urlPreviewVM");
      sKeys.put(91, "user");
      sKeys.put(92, "vm");
      // The last id. Anything above 93 makes convertBrIdToString return null.
      sKeys.put(93, "widthOfView");
    }
  }

  /**
   * Maps a root tag string to its layout resource id for getLayoutId. Only canonical layout tags
   * appear here, and none of the item_* alias names. Not every layout handled in the getDataBinder
   * switch has a tag in this table, and a tag not in the table gives 0.
   */
  static class InnerLayoutIdLookup {
    /**
     * The table has 79 entries, which fit without a rehash. HashMap rounds 114 up to a table of
     * 128, with a resize threshold of 96 at the default load factor.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(114);

    static {
      // Keys take the form layout/ plus the layout file name plus _0, the same strings the
      // getDataBinder cases compare against. Example: layout/layout_chat_window_0 gives
      // R.layout.layout_chat_window, then index 87, then ChatWindowLayoutBindingImpl.
      sKeys.put("layout/adapter_chat_admin_message_negative_0", R.layout.adapter_chat_admin_message_negative);
      sKeys.put("layout/adapter_chat_admin_message_neutral_0", R.layout.adapter_chat_admin_message_neutral);
      sKeys.put("layout/adapter_chat_admin_message_positive_0", R.layout.adapter_chat_admin_message_positive);
      sKeys.put("layout/adapter_chat_admin_message_template_0", R.layout.adapter_chat_admin_message_template);
      sKeys.put("layout/adapter_chat_bubble_reaction_item_0", R.layout.adapter_chat_bubble_reaction_item);
      sKeys.put("layout/adapter_chat_date_header_0", R.layout.adapter_chat_date_header);
      sKeys.put("layout/fragment_group_chat_window_0", R.layout.fragment_group_chat_window);
      sKeys.put("layout/fragment_one_to_one_chat_window_0", R.layout.fragment_one_to_one_chat_window);
      sKeys.put("layout/fragment_edit_image_0", R.layout.fragment_edit_image);
      sKeys.put("layout/search_fragment_0", R.layout.search_fragment);
      sKeys.put("layout/view_follow_unfollow_component_0", R.layout.view_follow_unfollow_component);
      sKeys.put("layout/fragment_pdf_viewer_0", R.layout.fragment_pdf_viewer);
      sKeys.put("layout/fragment_fullscreen_image_0", R.layout.fragment_fullscreen_image);
      sKeys.put("layout/toolbar_full_screen_image_0", R.layout.toolbar_full_screen_image);
      sKeys.put("layout/layout_chat_no_input_bar_0", R.layout.layout_chat_no_input_bar);
      sKeys.put("layout/layout_chat_reaction_popup_0", R.layout.layout_chat_reaction_popup);
      sKeys.put("layout/adapter_chat_empty_state_0", R.layout.adapter_chat_empty_state);
      sKeys.put("layout/adapter_chat_list_banner_0", R.layout.adapter_chat_list_banner);
      sKeys.put("layout/adapter_pending_request_carousal_0", R.layout.adapter_pending_request_carousal);
      sKeys.put("layout/adapter_pending_request_carousal_item_0", R.layout.adapter_pending_request_carousal_item);
      // Both recommended-profile tags are keys. Through the fallback they reach indices 42 and 43,
      // which then share one case.
      sKeys.put("layout/adapter_recommended_profile_0", R.layout.adapter_recommended_profile);
      sKeys.put("layout/adapter_recommended_profile_with_reason_0", R.layout.adapter_recommended_profile_with_reason);
      sKeys.put("layout/component_chat_request_carousal_0", R.layout.component_chat_request_carousal);
      sKeys.put("layout/adapter_chat_list_suggested_people_0", R.layout.adapter_chat_list_suggested_people);
      sKeys.put("layout/chat_profile_view_0", R.layout.chat_profile_view);
      sKeys.put("layout/adapter_chat_list_item_0", R.layout.adapter_chat_list_item);
      sKeys.put("layout/offer_card_0", R.layout.offer_card);
      sKeys.put("layout/adapter_chat_list_suggested_people_with_reason_0", R.layout.adapter_chat_list_suggested_people_with_reason);
      sKeys.put("layout/adapter_chat_list_suggested_people_without_reason_0", R.layout.adapter_chat_list_suggested_people_without_reason);
      sKeys.put("layout/adapter_chat_message_other_0", R.layout.adapter_chat_message_other);
      sKeys.put("layout/adapter_chat_message_other_gif_media_message_0", R.layout.adapter_chat_message_other_gif_media_message);
      sKeys.put("layout/adapter_chat_message_other_sticker_media_message_0", R.layout.adapter_chat_message_other_sticker_media_message);
      sKeys.put("layout/adapter_chat_message_other_with_image_0", R.layout.adapter_chat_message_other_with_image);
      sKeys.put("layout/adapter_chat_message_other_with_reply_message_0", R.layout.adapter_chat_message_other_with_reply_message);
      sKeys.put("layout/adapter_chat_message_other_with_url_preview_0", R.layout.adapter_chat_message_other_with_url_preview);
      sKeys.put("layout/adapter_chat_message_self_gif_media_message_0", R.layout.adapter_chat_message_self_gif_media_message);
      sKeys.put("layout/adapter_chat_message_self_sticker_media_message_0", R.layout.adapter_chat_message_self_sticker_media_message);
      sKeys.put("layout/adapter_chat_message_self_with_image_0", R.layout.adapter_chat_message_self_with_image);
      sKeys.put("layout/adapter_chat_message_self_with_reply_message_0", R.layout.adapter_chat_message_self_with_reply_message);
      // Both team-card tags are present, so the fallback can reach indices 29 and 32. The dynamic
      // contest-card tags have no keys here, so the fallback cannot reach those indices.
      sKeys.put("layout/adapter_chat_other_dynamic_team_card_0", R.layout.adapter_chat_other_dynamic_team_card);
      sKeys.put("layout/adapter_chat_self_dynamic_team_card_0", R.layout.adapter_chat_self_dynamic_team_card);
      sKeys.put("layout/adapter_chat_unsupported_message_0", R.layout.adapter_chat_unsupported_message);
      sKeys.put("layout/adapter_group_preview_member_list_0", R.layout.adapter_group_preview_member_list);
      sKeys.put("layout/adapter_item_option_menu_bottom_sheet_0", R.layout.adapter_item_option_menu_bottom_sheet);
      sKeys.put("layout/adapter_chat_reaction_user_item_0", R.layout.adapter_chat_reaction_user_item);
      sKeys.put("layout/bottom_sheet_exit_block_user_0", R.layout.bottom_sheet_exit_block_user);
      sKeys.put("layout/bottomsheet_block_user_0", R.layout.bottomsheet_block_user);
      sKeys.put("layout/fragment_chat_reaction_user_listing_0", R.layout.fragment_chat_reaction_user_listing);
      sKeys.put("layout/bottomsheet_mobile_verify_0", R.layout.bottomsheet_mobile_verify);
      sKeys.put("layout/bottomsheet_title_image_cta_0", R.layout.bottomsheet_title_image_cta);
      sKeys.put("layout/brightcove_landscape_custom_media_controller_0", R.layout.brightcove_landscape_custom_media_controller);
      sKeys.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
      sKeys.put("layout/layout_chat_dynamic_team_card_0", R.layout.layout_chat_dynamic_team_card);
      sKeys.put("layout/layout_chat_exit_and_block_user_0", R.layout.layout_chat_exit_and_block_user);
      sKeys.put("layout/layout_chat_input_bar_0", R.layout.layout_chat_input_bar);
      sKeys.put("layout/layout_chat_list_item_gl_band_0", R.layout.layout_chat_list_item_gl_band);
      sKeys.put("layout/layout_chat_list_item_h2h_band_0", R.layout.layout_chat_list_item_h2h_band);
      sKeys.put("layout/layout_chat_list_shimmer_0", R.layout.layout_chat_list_shimmer);
      sKeys.put("layout/layout_chat_message_reactions_0", R.layout.layout_chat_message_reactions);
      sKeys.put("layout/layout_chat_toolbar_header_0", R.layout.layout_chat_toolbar_header);
      sKeys.put("layout/layout_chat_window_0", R.layout.layout_chat_window);
      sKeys.put("layout/layout_chat_window_error_state_0", R.layout.layout_chat_window_error_state);
      sKeys.put("layout/layout_gif_player_0", R.layout.layout_gif_player);
      sKeys.put("layout/layout_group_join_0", R.layout.layout_group_join);
      sKeys.put("layout/layout_group_leaderboard_0", R.layout.layout_group_leaderboard);
      sKeys.put("layout/layout_group_leaderboard_empty_state_0", R.layout.layout_group_leaderboard_empty_state);
      sKeys.put("layout/layout_group_leaderboard_row_0", R.layout.layout_group_leaderboard_row);
      sKeys.put("layout/layout_group_leaderboard_single_row_0", R.layout.layout_group_leaderboard_single_row);
      sKeys.put("layout/layout_group_leaderboard_view_all_0", R.layout.layout_group_leaderboard_view_all);
      sKeys.put("layout/layout_pagination_binding_view_0", R.layout.layout_pagination_binding_view);
      sKeys.put("layout/layout_reaction_view_all_bottomsheet_0", R.layout.layout_reaction_view_all_bottomsheet);
      sKeys.put("layout/layout_reply_parent_message_other_message_view_0", R.layout.layout_reply_parent_message_other_message_view);
      sKeys.put("layout/layout_reply_parent_message_self_message_view_0", R.layout.layout_reply_parent_message_self_message_view);
      sKeys.put("layout/layout_single_choice_chip_0", R.layout.layout_single_choice_chip);
      sKeys.put("layout/layout_status_0", R.layout.layout_status);
      sKeys.put("layout/toolbar_group_chat_0", R.layout.toolbar_group_chat);
      sKeys.put("layout/layout_url_preview_chat_message_other_0", R.layout.layout_url_preview_chat_message_other);
      sKeys.put("layout/layout_url_preview_chat_message_self_0", R.layout.layout_url_preview_chat_message_self);
      // The last entry. A tag not put in this block makes getLayoutId return 0, and the tag
      // fallback in getDataBinder then yields null.
      sKeys.put("layout/pager_animation_layout_0", R.layout.pager_animation_layout);
    }
  }
}
