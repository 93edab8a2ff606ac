/*
 * Resolves data binding objects for this module's layouts. A layout resource id is translated
 * through LAYOUT_ID_MAP into a small local id, and getDataBinder switches on that id, compares the
 * root view's tag with the one string expected for the layout, and either constructs the matching
 * ViewDataBinding or throws. getLayoutId goes the other way, from a root tag to its R.layout id,
 * through the LayoutIds table, and convertBrIdToString turns a BR id into its name through
 * BrIdNames. collectDependencies returns five more mappers for the runtime to combine with this
 * one. This class writes all of its tables only in static initializers.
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

import databinding.AdapterBottomSheetCreateGroupBinding;
import databinding.AdapterChatAdminAutomaticContestBinding;
import databinding.AdapterChatAdminMessageNegativeBinding;
import databinding.AdapterChatAdminMessageNeutralBinding;
import databinding.AdapterChatAdminMessagePositiveBinding;
import databinding.AdapterChatAdminMessageTemplateBinding;
import databinding.AdapterChatBubbleReactionItemBinding;
import databinding.AdapterChatDateHeaderBinding;
import databinding.AdapterChatEmptyStateBinding;
import databinding.AdapterChatListBannerBinding;
import databinding.AdapterChatListEmptyStateBinding;
import o.ChatListItemBinding;
import databinding.AdapterChatListSuggestedPeopleBinding;
import databinding.AdapterChatListSuggestedPeopleWithReasonBinding;
import databinding.AdapterChatListSuggestedPeopleWithoutReasonBinding;
import databinding.AdapterChatMessageOtherWithUrlPreviewBinding;
import databinding.AdapterChatMessageSelfWithUrlPreviewBinding;
import databinding.AdapterChatOtherDynamicContestCardBinding;
import databinding.AdapterChatOtherDynamicTeamCardBinding;
import databinding.AdapterChatReactionUserItemBinding;
import databinding.AdapterChatSelfDynamicContestCardBinding;
import databinding.AdapterChatSelfDynamicTeamCardBinding;
import databinding.AdapterChatUnsupportedMessageBinding;
import databinding.AdapterGroupMemberExtraCountBinding;
import databinding.AdapterGroupPlayingWithChatCategoryBinding;
import databinding.AdapterGroupPreviewMemberListBinding;
import databinding.AdapterItemOptionMenuBottomSheetBinding;
import databinding.AdapterItemOptionMenuBottomSheetV2Binding;
import databinding.AdapterItemOptionMenuBottomSheetWithnewBinding;
import databinding.AdapterPendingRequestCarousalBinding;
import databinding.AdapterPendingRequestCarousalItemBinding;
import databinding.AdapterRecommendedProfileBinding;
import databinding.AdapterRecommendedProfileWithReasonBinding;
import databinding.AdapterShellLayoutContactSelectionBinding;
import databinding.AdapterShellLayoutContactSyncBinding;
import databinding.AdapterShimmerSavedCardsBinding;
import databinding.BottomSheetChatListEmptyStateBinding;
import databinding.BottomSheetExitBlockUserBinding;
import databinding.BottomsheetBlockUserBinding;
import o.OtpVerificationBindingImpl;
import databinding.BottomsheetTitleImageCtaBinding;
import databinding.BottomsheetUnblockUserBinding;
import databinding.BrightcoveLandscapeCustomMediaControllerBinding;
import databinding.ComponentChatListRecommendedFriendsBinding;
import databinding.ComponentChatPlayerPreviewBinding;
import databinding.ComponentChatRequestCarousalBinding;
import databinding.ComponentFollowButtonBinding;
import databinding.ComponentPendingRequestBarBinding;
import databinding.ComponentPendingRequestIconBinding;
import databinding.ComponentRecommendedProfileBinding;
import databinding.DateHeaderComponentBinding;
import databinding.DialogAlertBottomSheetBinding;
import databinding.FragmentChatReactionUserListingBinding;
import app.FullScreenImageBindingImpl;
import databinding.FragmentGroupChatWindowBinding;
import databinding.FragmentOneToOneChatWindowBinding;
import databinding.FragmentPdfViewerBinding;
import databinding.ItemRowPlayerInfoTopBinding;
import databinding.LayoutChatContestInviteEmptyStateBinding;
import databinding.LayoutChatContestInviteListErrorStateBinding;
import databinding.LayoutChatDynamicTeamCardBinding;
import databinding.LayoutChatExitAndBlockUserBinding;
import databinding.LayoutChatListContactSyncBandBinding;
import databinding.LayoutChatListItemGlBandBinding;
import databinding.LayoutChatListItemH2hBandBinding;
import databinding.LayoutChatListShimmerBinding;
import databinding.LayoutChatMessageReactionsBinding;
import databinding.LayoutChatNoInputBarBinding;
import databinding.LayoutChatReactionPopupBinding;
import databinding.LayoutChatToolbarHeaderBinding;
import databinding.LayoutChatWindowErrorStateBinding;
import databinding.LayoutGroupJoinBinding;
import databinding.LayoutGroupLeaderboardBinding;
import databinding.LayoutGroupLeaderboardEmptyStateBinding;
import o.GlRankBindingImpl;
import o.GlRankAltBindingImpl;
import databinding.LayoutGroupLeaderboardViewAllBinding;
import databinding.LayoutPaginationBindingViewBinding;
import databinding.LayoutReactionViewAllBottomsheetBinding;
import databinding.LayoutReplyParentMessageOtherMessageViewBinding;
import databinding.LayoutReplyParentMessageSelfMessageViewBinding;
import databinding.LayoutShimmerAmountSelectionBinding;
import databinding.LayoutShimmerPaymentContestTimerBinding;
import databinding.LayoutSingleChoiceChipBinding;
import databinding.LayoutStatusBinding;
import databinding.LayoutUrlPreviewChatMessageOtherBinding;
import databinding.LayoutUrlPreviewChatMessageSelfBinding;
import databinding.LayoutWatchLiveErrorViewBinding;
import databinding.LoginselectionDeviceidFragmentLayoutBinding;
import databinding.OfferCardBinding;
import databinding.PagerAnimationLayoutBinding;
import databinding.ToolbarFullScreenImageBinding;
import databinding.ToolbarGroupChatBinding;

/**
 * Holds no instance fields, so every instance answers the same way and the overrides can be called
 * on any of them. A layout is fully handled only when it has a LAYOUT_ID_MAP entry, a switch case
 * in getDataBinder and a tag entry in LayoutIds. A missing map entry makes getDataBinder return
 * null. A missing case lets a mapped id fall out of the switch and also return null. A missing tag
 * makes getLayoutId answer 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These are dense local ids, 1 to 119, used only as switch labels. Their values need to be
     * unique and above 0, but need not match the R.layout values.
     */
    private static final int LAYOUT_ADAPTERBOTTOMSHEETCREATEGROUP = 1;
    /**
     * Local ids 2 to 6 are also the targets of the aliases automatic_contest_card,
     * admin_message_error, admin_message_normal, admin_message_success and admin_template_message.
     * Each of those switch cases therefore serves two R.layout ids.
     */
    private static final int LAYOUT_ADAPTERCHATADMINAUTOMATICCONTEST = 2;
    private static final int LAYOUT_ADAPTERCHATADMINMESSAGENEGATIVE = 3;
    private static final int LAYOUT_ADAPTERCHATADMINMESSAGENEUTRAL = 4;
    private static final int LAYOUT_ADAPTERCHATADMINMESSAGEPOSITIVE = 5;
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
     * Ids 16 to 27 are each reached from a second layout id through a chat_* alias near the end of
     * the static block. For example chat_other_user_message leads to 16 and chat_user_message_link
     * leads to 27.
     */
    private static final int LAYOUT_ADAPTERCHATMESSAGEOTHER = 16;
    private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE = 17;
    private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE = 18;
    private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE = 19;
    private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE = 20;
    private static final int LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW = 21;
    private static final int LAYOUT_ADAPTERCHATMESSAGESELF = 22;
    private static final int LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE = 23;
    private static final int LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE = 24;
    private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE = 25;
    private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE = 26;
    private static final int LAYOUT_ADAPTERCHATMESSAGESELFWITHURLPREVIEW = 27;
    /**
     * 28, 29, 31 and 32 are the targets of the four chat_*_contest_card and chat_*_team_card
     * aliases. 30 lies between them and has no alias.
     */
    private static final int LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD = 28;
    private static final int LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD = 29;
    private static final int LAYOUT_ADAPTERCHATREACTIONUSERITEM = 30;
    private static final int LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD = 31;
    private static final int LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD = 32;
    /**
     * 33 is also where unknown_message_binding lands, so that alias and
     * adapter_chat_unsupported_message share one tag check.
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
    /**
     * These constants follow no strict order; BOTTOMSHEETBLOCKUSER comes after
     * BOTTOMSHEETEXITBLOCKUSER, for example. That is harmless because values are only looked up
     * through LAYOUT_ID_MAP and matched by a switch, never compared by size.
     */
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
    /**
     * 65 is also the target of chat_reaction_listing.
     */
    private static final int LAYOUT_FRAGMENTCHATREACTIONUSERLISTING = 65;
    private static final int LAYOUT_FRAGMENTEDITCHATIMAGE = 66;
    private static final int LAYOUT_FRAGMENTFULLSCREENIMAGE = 67;
    private static final int LAYOUT_FRAGMENTGROUPCHATWINDOW = 68;
    /**
     * 69 is reached from fragment_one_to_one_chat_window and from the alias
     * one_to_one_chat_window_layout.
     */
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
    /**
     * 98 is also the target of dialog_fragment_chat_reaction_view_all.
     */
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
    private static final int LAYOUT_OFFERCARD = 110;
    private static final int LAYOUT_PAGERANIMATIONLAYOUT = 111;
    private static final int LAYOUT_TOOLBARFULLSCREENIMAGE = 112;
    private static final int LAYOUT_TOOLBARGROUPCHAT = 113;
    /**
     * 114 is the last id in layout-name order. 115 to 119 come after it by value, even though
     * their puts, cases and tags sit earlier in the source. Lookups and switch dispatch go by
     * value, so that placement has no effect.
     */
    private static final int LAYOUT_VIEWPOPUPMENUBOTTOMSHEET = 114;
    private static final int LAYOUT_DIALOGCONFIRMATION = 115;
    private static final int LAYOUT_DIALOGBOTTOMSHEETGROUPJOIN = 116;
    private static final int LAYOUT_DIALOGPILLGROUPMEMBER = 117;
    private static final int LAYOUT_ITEMACTIONMODEICON = 118;
    /**
     * 119 is the highest local id. A new layout needs the next unused value, 120, together with a
     * put in the static block, a case in getDataBinder and a tag in LayoutIds.sKeys.
     */
    private static final int LAYOUT_ITEMCHATLISTSUGGESTEDPEOPLE = 119;
    /**
     * The capacity of 119 equals the number of LAYOUT_ constants, so the static block fills the
     * array without growing it. Raise it when a layout is added.
     */
    private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(
        119); //number of layouts to indicate array size
    static {
        // Keys are R.layout ids and values are the local ids above. SparseIntArray keeps its keys
        // sorted and finds them by binary search, so the order of puts does not matter. A second
        // put with the same key would replace the earlier value.
        LAYOUT_ID_MAP.put(R.layout.adapter_bottom_sheet_create_group, LAYOUT_ADAPTERBOTTOMSHEETCREATEGROUP);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_admin_automatic_contest, LAYOUT_ADAPTERCHATADMINAUTOMATICCONTEST);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_admin_message_negative, LAYOUT_ADAPTERCHATADMINMESSAGENEGATIVE);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_admin_message_neutral, LAYOUT_ADAPTERCHATADMINMESSAGENEUTRAL);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_admin_message_positive, LAYOUT_ADAPTERCHATADMINMESSAGEPOSITIVE);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_admin_message_template, LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_bubble_reaction_item, LAYOUT_ADAPTERCHATBUBBLEREACTIONITEM);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_date_header, LAYOUT_ADAPTERCHATDATEHEADER);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_empty_state, LAYOUT_ADAPTERCHATEMPTYSTATE);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_list_banner, LAYOUT_ADAPTERCHATLISTBANNER);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_list_empty_state, LAYOUT_ADAPTERCHATLISTEMPTYSTATE);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_list_item, LAYOUT_ADAPTERCHATLISTITEM);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_list_suggested_people, LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLE);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_list_suggested_people_with_reason, LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHREASON);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_list_suggested_people_without_reason, LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHOUTREASON);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_message_other, LAYOUT_ADAPTERCHATMESSAGEOTHER);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_message_other_gif_media_message, LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_message_other_sticker_media_message, LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_message_other_with_image, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_message_other_with_reply_message, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_message_other_with_url_preview, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_message_self, LAYOUT_ADAPTERCHATMESSAGESELF);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_message_self_gif_media_message, LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_message_self_sticker_media_message, LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_message_self_with_image, LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_message_self_with_reply_message, LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_message_self_with_url_preview, LAYOUT_ADAPTERCHATMESSAGESELFWITHURLPREVIEW);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_other_dynamic_contest_card, LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_other_dynamic_team_card, LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_reaction_user_item, LAYOUT_ADAPTERCHATREACTIONUSERITEM);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_self_dynamic_contest_card, LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_self_dynamic_team_card, LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD);
        LAYOUT_ID_MAP.put(R.layout.adapter_chat_unsupported_message, LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE);
        LAYOUT_ID_MAP.put(R.layout.adapter_group_member_extra_count, LAYOUT_ADAPTERGROUPMEMBEREXTRACOUNT);
        LAYOUT_ID_MAP.put(R.layout.adapter_group_playing_with_chat_category, LAYOUT_ADAPTERGROUPPLAYINGWITHCHATCATEGORY);
        LAYOUT_ID_MAP.put(R.layout.adapter_group_preview_member_list, LAYOUT_ADAPTERGROUPPREVIEWMEMBERLIST);
        LAYOUT_ID_MAP.put(R.layout.adapter_item_option_menu_bottom_sheet, LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEET);
        LAYOUT_ID_MAP.put(R.layout.adapter_item_option_menu_bottom_sheet_v2, LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETV2);
        LAYOUT_ID_MAP.put(R.layout.adapter_item_option_menu_bottom_sheet_withnew, LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETWITHNEW);
        LAYOUT_ID_MAP.put(R.layout.adapter_pending_request_carousal, LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL);
        LAYOUT_ID_MAP.put(R.layout.adapter_pending_request_carousal_item, LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM);
        LAYOUT_ID_MAP.put(R.layout.adapter_recommended_profile, LAYOUT_ADAPTERRECOMMENDEDPROFILE);
        LAYOUT_ID_MAP.put(R.layout.adapter_recommended_profile_with_reason, LAYOUT_ADAPTERRECOMMENDEDPROFILEWITHREASON);
        LAYOUT_ID_MAP.put(R.layout.adapter_shell_layout_contact_selection, LAYOUT_ADAPTERSHELLLAYOUTCONTACTSELECTION);
        LAYOUT_ID_MAP.put(R.layout.adapter_shell_layout_contact_sync, LAYOUT_ADAPTERSHELLLAYOUTCONTACTSYNC);
        LAYOUT_ID_MAP.put(R.layout.adapter_shimmer_saved_cards, LAYOUT_ADAPTERSHIMMERSAVEDCARDS);
        LAYOUT_ID_MAP.put(R.layout.bottom_sheet_chat_list_empty_state, LAYOUT_BOTTOMSHEETCHATLISTEMPTYSTATE);
        LAYOUT_ID_MAP.put(R.layout.bottom_sheet_exit_block_user, LAYOUT_BOTTOMSHEETEXITBLOCKUSER);
        LAYOUT_ID_MAP.put(R.layout.bottomsheet_block_user, LAYOUT_BOTTOMSHEETBLOCKUSER);
        LAYOUT_ID_MAP.put(R.layout.bottomsheet_chat_gif, LAYOUT_BOTTOMSHEETCHATGIF);
        LAYOUT_ID_MAP.put(R.layout.bottomsheet_mobile_verify, LAYOUT_BOTTOMSHEETMOBILEVERIFY);
        LAYOUT_ID_MAP.put(R.layout.bottomsheet_title_image_cta, LAYOUT_BOTTOMSHEETTITLEIMAGECTA);
        LAYOUT_ID_MAP.put(R.layout.bottomsheet_unblock_user, LAYOUT_BOTTOMSHEETUNBLOCKUSER);
        LAYOUT_ID_MAP.put(R.layout.brightcove_landscape_custom_media_controller, LAYOUT_BRIGHTCOVELANDSCAPECUSTOMMEDIACONTROLLER);
        LAYOUT_ID_MAP.put(R.layout.component_chat_list_recommended_friends, LAYOUT_COMPONENTCHATLISTRECOMMENDEDFRIENDS);
        LAYOUT_ID_MAP.put(R.layout.component_chat_player_preview, LAYOUT_COMPONENTCHATPLAYERPREVIEW);
        LAYOUT_ID_MAP.put(R.layout.component_chat_request_carousal, LAYOUT_COMPONENTCHATREQUESTCAROUSAL);
        LAYOUT_ID_MAP.put(R.layout.component_follow_button, LAYOUT_COMPONENTFOLLOWBUTTON);
        // The five entries for local ids 115 to 119 go in here, between 58 and 59. Lookup is by
        // key, so their position in the block changes nothing.
        LAYOUT_ID_MAP.put(R.layout.dialog_confirmation, LAYOUT_DIALOGCONFIRMATION);
        LAYOUT_ID_MAP.put(R.layout.dialog_bottom_sheet_group_join, LAYOUT_DIALOGBOTTOMSHEETGROUPJOIN);
        LAYOUT_ID_MAP.put(R.layout.dialog_pill_group_member, LAYOUT_DIALOGPILLGROUPMEMBER);
        LAYOUT_ID_MAP.put(R.layout.item_action_mode_icon, LAYOUT_ITEMACTIONMODEICON);
        LAYOUT_ID_MAP.put(R.layout.item_chat_list_suggested_people, LAYOUT_ITEMCHATLISTSUGGESTEDPEOPLE);
        LAYOUT_ID_MAP.put(R.layout.component_pending_request_bar, LAYOUT_COMPONENTPENDINGREQUESTBAR);
        LAYOUT_ID_MAP.put(R.layout.component_pending_request_icon, LAYOUT_COMPONENTPENDINGREQUESTICON);
        LAYOUT_ID_MAP.put(R.layout.component_recommended_profile, LAYOUT_COMPONENTRECOMMENDEDPROFILE);
        LAYOUT_ID_MAP.put(R.layout.date_header_component, LAYOUT_DATEHEADERCOMPONENT);
        LAYOUT_ID_MAP.put(R.layout.dialog_alert_bottom_sheet, LAYOUT_DIALOGALERTBOTTOMSHEET);
        LAYOUT_ID_MAP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
        LAYOUT_ID_MAP.put(R.layout.fragment_chat_reaction_user_listing, LAYOUT_FRAGMENTCHATREACTIONUSERLISTING);
        LAYOUT_ID_MAP.put(R.layout.fragment_edit_chat_image, LAYOUT_FRAGMENTEDITCHATIMAGE);
        LAYOUT_ID_MAP.put(R.layout.fragment_full_screen_image, LAYOUT_FRAGMENTFULLSCREENIMAGE);
        LAYOUT_ID_MAP.put(R.layout.fragment_group_chat_window, LAYOUT_FRAGMENTGROUPCHATWINDOW);
        LAYOUT_ID_MAP.put(R.layout.fragment_one_to_one_chat_window, LAYOUT_FRAGMENTONETOONECHATWINDOW);
        LAYOUT_ID_MAP.put(R.layout.fragment_pdf_viewer, LAYOUT_FRAGMENTPDFVIEWER);
        LAYOUT_ID_MAP.put(R.layout.item_row_player_info_top, LAYOUT_ITEMROWPLAYERINFOTOP);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_contest_invite_empty_state, LAYOUT_LAYOUTCHATCONTESTINVITEEMPTYSTATE);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_contest_invite_list_error_state, LAYOUT_LAYOUTCHATCONTESTINVITELISTERRORSTATE);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_dynamic_contest_card, LAYOUT_LAYOUTCHATDYNAMICCONTESTCARD);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_dynamic_team_card, LAYOUT_LAYOUTCHATDYNAMICTEAMCARD);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_exit_and_block_user, LAYOUT_LAYOUTCHATEXITANDBLOCKUSER);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_input_bar, LAYOUT_LAYOUTCHATINPUTBAR);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_list_contact_sync_band, LAYOUT_LAYOUTCHATLISTCONTACTSYNCBAND);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_list_item_gl_band, LAYOUT_LAYOUTCHATLISTITEMGLBAND);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_list_item_h2h_band, LAYOUT_LAYOUTCHATLISTITEMH2HBAND);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_list_shimmer, LAYOUT_LAYOUTCHATLISTSHIMMER);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_message_reactions, LAYOUT_LAYOUTCHATMESSAGEREACTIONS);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_no_input_bar, LAYOUT_LAYOUTCHATNOINPUTBAR);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_reaction_popup, LAYOUT_LAYOUTCHATREACTIONPOPUP);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_toolbar_header, LAYOUT_LAYOUTCHATTOOLBARHEADER);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_url_preview_for_input, LAYOUT_LAYOUTCHATURLPREVIEWFORINPUT);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_window, LAYOUT_LAYOUTCHATWINDOW);
        LAYOUT_ID_MAP.put(R.layout.layout_chat_window_error_state, LAYOUT_LAYOUTCHATWINDOWERRORSTATE);
        LAYOUT_ID_MAP.put(R.layout.layout_dynamic_contest_card_shell_loader, LAYOUT_LAYOUTDYNAMICCONTESTCARDSHELLLOADER);
        LAYOUT_ID_MAP.put(R.layout.layout_gif_player, LAYOUT_LAYOUTGIFPLAYER);
        LAYOUT_ID_MAP.put(R.layout.layout_group_join, LAYOUT_LAYOUTGROUPJOIN);
        LAYOUT_ID_MAP.put(R.layout.layout_group_leaderboard, LAYOUT_LAYOUTGROUPLEADERBOARD);
        LAYOUT_ID_MAP.put(R.layout.layout_group_leaderboard_empty_state, LAYOUT_LAYOUTGROUPLEADERBOARDEMPTYSTATE);
        LAYOUT_ID_MAP.put(R.layout.layout_group_leaderboard_row, LAYOUT_LAYOUTGROUPLEADERBOARDROW);
        LAYOUT_ID_MAP.put(R.layout.layout_group_leaderboard_single_row, LAYOUT_LAYOUTGROUPLEADERBOARDSINGLEROW);
        LAYOUT_ID_MAP.put(R.layout.layout_group_leaderboard_view_all, LAYOUT_LAYOUTGROUPLEADERBOARDVIEWALL);
        LAYOUT_ID_MAP.put(R.layout.layout_pagination_binding_view, LAYOUT_LAYOUTPAGINATIONBINDINGVIEW);
        LAYOUT_ID_MAP.put(R.layout.layout_reaction_view_all_bottomsheet, LAYOUT_LAYOUTREACTIONVIEWALLBOTTOMSHEET);
        LAYOUT_ID_MAP.put(R.layout.layout_reply_parent_message_other_message_view, LAYOUT_LAYOUTREPLYPARENTMESSAGEOTHERMESSAGEVIEW);
        LAYOUT_ID_MAP.put(R.layout.layout_reply_parent_message_self_message_view, LAYOUT_LAYOUTREPLYPARENTMESSAGESELFMESSAGEVIEW);
        LAYOUT_ID_MAP.put(R.layout.layout_reply_to_input_parent_message, LAYOUT_LAYOUTREPLYTOINPUTPARENTMESSAGE);
        LAYOUT_ID_MAP.put(R.layout.layout_shimmer_amount_selection, LAYOUT_LAYOUTSHIMMERAMOUNTSELECTION);
        LAYOUT_ID_MAP.put(R.layout.layout_shimmer_payment_contest_timer, LAYOUT_LAYOUTSHIMMERPAYMENTCONTESTTIMER);
        LAYOUT_ID_MAP.put(R.layout.layout_single_choice_chip, LAYOUT_LAYOUTSINGLECHOICECHIP);
        LAYOUT_ID_MAP.put(R.layout.layout_status, LAYOUT_LAYOUTSTATUS);
        LAYOUT_ID_MAP.put(R.layout.layout_url_preview_chat_message_other, LAYOUT_LAYOUTURLPREVIEWCHATMESSAGEOTHER);
        LAYOUT_ID_MAP.put(R.layout.layout_url_preview_chat_message_self, LAYOUT_LAYOUTURLPREVIEWCHATMESSAGESELF);
        LAYOUT_ID_MAP.put(R.layout.layout_watch_live_error_view, LAYOUT_LAYOUTWATCHLIVEERRORVIEW);
        LAYOUT_ID_MAP.put(R.layout.loginselection_deviceid_fragment_layout, LAYOUT_LOGINSELECTIONDEVICEIDFRAGMENTLAYOUT);
        LAYOUT_ID_MAP.put(R.layout.offer_card, LAYOUT_OFFERCARD);
        LAYOUT_ID_MAP.put(R.layout.pager_animation_layout, LAYOUT_PAGERANIMATIONLAYOUT);
        LAYOUT_ID_MAP.put(R.layout.toolbar_full_screen_image, LAYOUT_TOOLBARFULLSCREENIMAGE);
        LAYOUT_ID_MAP.put(R.layout.toolbar_group_chat, LAYOUT_TOOLBARGROUPCHAT);
        LAYOUT_ID_MAP.put(R.layout.view_popup_menu_bottom_sheet, LAYOUT_VIEWPOPUPMENUBOTTOMSHEET);
        // the chat window's row layouts under the names its view model uses (aliases in values/chatwin.xml)
        LAYOUT_ID_MAP.put(R.layout.unknown_message_binding, LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE);
        // automatic_contest_card shares id 2 with adapter_chat_admin_automatic_contest. Its root
        // must carry layout/adapter_chat_admin_automatic_contest_0, or the case throws.
        LAYOUT_ID_MAP.put(R.layout.automatic_contest_card, LAYOUT_ADAPTERCHATADMINAUTOMATICCONTEST);
        // admin_template_message reuses id 6. getLayoutId on that tag gives
        // R.layout.adapter_chat_admin_message_template and never the alias id, because LayoutIds
        // has no alias entries.
        LAYOUT_ID_MAP.put(R.layout.admin_template_message, LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE);
        // admin_message_normal leads to 4, the neutral case. If an alias pointed at the wrong id,
        // no wrong binding would be built: the tag comparison would fail and the case would throw.
        LAYOUT_ID_MAP.put(R.layout.admin_message_normal, LAYOUT_ADAPTERCHATADMINMESSAGENEUTRAL);
        // admin_message_error leads to 3, the negative case.
        LAYOUT_ID_MAP.put(R.layout.admin_message_error, LAYOUT_ADAPTERCHATADMINMESSAGENEGATIVE);
        // admin_message_success leads to 5, the positive case.
        LAYOUT_ID_MAP.put(R.layout.admin_message_success, LAYOUT_ADAPTERCHATADMINMESSAGEPOSITIVE);
        // Trace: R.layout.chat_user_message gives 22. The root tag must equal
        // layout/adapter_chat_message_self_0, and the result is o.ChatMessageSelfBindingImpl.
        LAYOUT_ID_MAP.put(R.layout.chat_user_message, LAYOUT_ADAPTERCHATMESSAGESELF);
        // chat_user_message_gif leads to 23, so its root needs the tag of
        // adapter_chat_message_self_gif_media_message.
        LAYOUT_ID_MAP.put(R.layout.chat_user_message_gif, LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE);
        // chat_user_message_sticker leads to 24, the self sticker case.
        LAYOUT_ID_MAP.put(R.layout.chat_user_message_sticker, LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE);
        // chat_user_message_media leads to 25, whose case builds app.SelfImageMessageBindingImpl.
        LAYOUT_ID_MAP.put(R.layout.chat_user_message_media, LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE);
        // chat_user_message_parent leads to 26, the self reply-message case.
        LAYOUT_ID_MAP.put(R.layout.chat_user_message_parent, LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE);
        // chat_user_message_link leads to 27, the self url-preview case.
        LAYOUT_ID_MAP.put(R.layout.chat_user_message_link, LAYOUT_ADAPTERCHATMESSAGESELFWITHURLPREVIEW);
        // chat_user_team_card leads to 32. It is a different id from layout_chat_dynamic_team_card
        // at 75, which has its own tag.
        LAYOUT_ID_MAP.put(R.layout.chat_user_team_card, LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD);
        // chat_user_contest_card leads to 31. It is separate from layout_chat_dynamic_contest_card
        // at 74.
        LAYOUT_ID_MAP.put(R.layout.chat_user_contest_card, LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD);
        // chat_other_user_message leads to 16, whose case builds the class from the core package.
        LAYOUT_ID_MAP.put(R.layout.chat_other_user_message, LAYOUT_ADAPTERCHATMESSAGEOTHER);
        // chat_message_gif leads to 17, the other-user gif case, even though its name has no
        // "other" in it.
        LAYOUT_ID_MAP.put(R.layout.chat_message_gif, LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE);
        // chat_message_sticker leads to 18, the other-user sticker case.
        LAYOUT_ID_MAP.put(R.layout.chat_message_sticker, LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE);
        // chat_other_message_media leads to 19, the other-user image case.
        LAYOUT_ID_MAP.put(R.layout.chat_other_message_media, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE);
        // chat_other_user_message_parent leads to 20, the other-user reply-message case.
        LAYOUT_ID_MAP.put(R.layout.chat_other_user_message_parent, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE);
        // chat_other_user_message_link leads to 21, the other-user url-preview case.
        LAYOUT_ID_MAP.put(R.layout.chat_other_user_message_link, LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW);
        // chat_other_user_team_card leads to 29.
        LAYOUT_ID_MAP.put(R.layout.chat_other_user_team_card, LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD);
        // chat_other_user_contest_card leads to 28. These 22 row aliases, like the three below,
        // have no entry in LayoutIds.
        LAYOUT_ID_MAP.put(R.layout.chat_other_user_contest_card, LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD);
        // the chat windows' and the who-reacted sheet's layouts under the names their fragments use
        LAYOUT_ID_MAP.put(R.layout.one_to_one_chat_window_layout, LAYOUT_FRAGMENTONETOONECHATWINDOW);
        // dialog_fragment_chat_reaction_view_all lands on 98, so its root must be tagged as
        // layout_reaction_view_all_bottomsheet.
        LAYOUT_ID_MAP.put(R.layout.dialog_fragment_chat_reaction_view_all, LAYOUT_LAYOUTREACTIONVIEWALLBOTTOMSHEET);
        // chat_reaction_listing lands on 65, the fragment_chat_reaction_user_listing case.
        LAYOUT_ID_MAP.put(R.layout.chat_reaction_listing, LAYOUT_FRAGMENTCHATREACTIONUSERLISTING);
    }

    /**
     * Takes an inflated root view and the R.layout id it came from. An id missing from
     * LAYOUT_ID_MAP returns null, which lets the data binding runtime ask other mappers. A mapped
     * id either returns a new binding or throws, because every local id from 1 to 119 has a case
     * below.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, which is why no local id is 0 and why
        // the test is > 0. Example: R.layout.offer_card yields 110, while a layout id from another
        // module yields 0.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to be mapped. An untagged view with an
            // unknown layout id therefore gets null back, not an exception.
            final Object tag = view.getTag();
            if(tag == null) {
                // Every case compares against a non-null string, so a null tag could never match.
                // Failing here gives one message for all mapped layouts, before the switch is
                // reached.
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows one pattern. It calls equals on the expected tag literal; on a
            // match it builds a binding from the component and the view, otherwise it throws
            // IllegalArgumentException naming the layout and the received tag. Calling equals on
            // the literal means a tag that is not a String simply fails the match.
            switch(localizedLayoutId) {
                // Local id 1. Only adapter_bottom_sheet_create_group maps here, and the same tag
                // string is a key in LayoutIds, so getLayoutId on it gives back this layout's id.
                case  LAYOUT_ADAPTERBOTTOMSHEETCREATEGROUP: {
                    if ("layout/adapter_bottom_sheet_create_group_0".equals(tag)) {
                        return new AdapterBottomSheetCreateGroupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_bottom_sheet_create_group is invalid. Received: " + tag);
                }
                // Local id 2 serves two layout ids, adapter_chat_admin_automatic_contest and the
                // alias automatic_contest_card. Both must present this one tag.
                case  LAYOUT_ADAPTERCHATADMINAUTOMATICCONTEST: {
                    if ("layout/adapter_chat_admin_automatic_contest_0".equals(tag)) {
                        return new AdapterChatAdminAutomaticContestBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_admin_automatic_contest is invalid. Received: " + tag);
                }
                // Reached from adapter_chat_admin_message_negative and from admin_message_error.
                // The exception text names the target layout even when the caller passed the alias
                // id.
                case  LAYOUT_ADAPTERCHATADMINMESSAGENEGATIVE: {
                    if ("layout/adapter_chat_admin_message_negative_0".equals(tag)) {
                        return new AdapterChatAdminMessageNegativeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_admin_message_negative is invalid. Received: " + tag);
                }
                // admin_message_normal also lands here. Negative, neutral and positive each keep a
                // separate case and tag, so a root from one of them passed with another's id
                // throws.
                case  LAYOUT_ADAPTERCHATADMINMESSAGENEUTRAL: {
                    if ("layout/adapter_chat_admin_message_neutral_0".equals(tag)) {
                        return new AdapterChatAdminMessageNeutralBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_admin_message_neutral is invalid. Received: " + tag);
                }
                // admin_message_success shares this case. Example: a root tagged
                // layout/adapter_chat_admin_message_neutral_0 passed with this layout id throws,
                // and that tag appears in the message.
                case  LAYOUT_ADAPTERCHATADMINMESSAGEPOSITIVE: {
                    if ("layout/adapter_chat_admin_message_positive_0".equals(tag)) {
                        return new AdapterChatAdminMessagePositiveBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_admin_message_positive is invalid. Received: " + tag);
                }
                // Target of admin_template_message as well as adapter_chat_admin_message_template.
                case  LAYOUT_ADAPTERCHATADMINMESSAGETEMPLATE: {
                    if ("layout/adapter_chat_admin_message_template_0".equals(tag)) {
                        return new AdapterChatAdminMessageTemplateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_admin_message_template is invalid. Received: " + tag);
                }
                // Only adapter_chat_bubble_reaction_item reaches id 7; no alias points here.
                case  LAYOUT_ADAPTERCHATBUBBLEREACTIONITEM: {
                    if ("layout/adapter_chat_bubble_reaction_item_0".equals(tag)) {
                        return new AdapterChatBubbleReactionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_bubble_reaction_item is invalid. Received: " + tag);
                }
                // Local id 8, reached only from adapter_chat_date_header. date_header_component
                // has its own id (62), tag and binding class, so the two cannot be swapped.
                case  LAYOUT_ADAPTERCHATDATEHEADER: {
                    if ("layout/adapter_chat_date_header_0".equals(tag)) {
                        return new AdapterChatDateHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_date_header is invalid. Received: " + tag);
                }
                // adapter_chat_empty_state is distinct from adapter_chat_list_empty_state (11) and
                // bottom_sheet_chat_list_empty_state (47). Each tag is matched in full.
                case  LAYOUT_ADAPTERCHATEMPTYSTATE: {
                    if ("layout/adapter_chat_empty_state_0".equals(tag)) {
                        return new AdapterChatEmptyStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_empty_state is invalid. Received: " + tag);
                }
                // Only adapter_chat_list_banner maps to 10.
                case  LAYOUT_ADAPTERCHATLISTBANNER: {
                    if ("layout/adapter_chat_list_banner_0".equals(tag)) {
                        return new AdapterChatListBannerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_list_banner is invalid. Received: " + tag);
                }
                // Reached only from adapter_chat_list_empty_state. Its tag has the same ending as
                // the one for 47, but equals compares the whole string.
                case  LAYOUT_ADAPTERCHATLISTEMPTYSTATE: {
                    if ("layout/adapter_chat_list_empty_state_0".equals(tag)) {
                        return new AdapterChatListEmptyStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_list_empty_state is invalid. Received: " + tag);
                }
                // The binding class for adapter_chat_list_item comes from the import
                // o.ChatListItemBinding, not from the databinding package that most imports use.
                case  LAYOUT_ADAPTERCHATLISTITEM: {
                    if ("layout/adapter_chat_list_item_0".equals(tag)) {
                        return new ChatListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_list_item is invalid. Received: " + tag);
                }
                // The first of three suggested-people variants, 13 to 15;
                // item_chat_list_suggested_people at 119 is a fourth. Each has its own tag and
                // binding class.
                case  LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLE: {
                    if ("layout/adapter_chat_list_suggested_people_0".equals(tag)) {
                        return new AdapterChatListSuggestedPeopleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people is invalid. Received: " + tag);
                }
                // Accepts only the with_reason tag. The without_reason tag shares a long prefix
                // but fails equals, because the comparison covers the whole string.
                case  LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHREASON: {
                    if ("layout/adapter_chat_list_suggested_people_with_reason_0".equals(tag)) {
                        return new AdapterChatListSuggestedPeopleWithReasonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people_with_reason is invalid. Received: " + tag);
                }
                // Reached only from adapter_chat_list_suggested_people_without_reason.
                case  LAYOUT_ADAPTERCHATLISTSUGGESTEDPEOPLEWITHOUTREASON: {
                    if ("layout/adapter_chat_list_suggested_people_without_reason_0".equals(tag)) {
                        return new AdapterChatListSuggestedPeopleWithoutReasonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people_without_reason is invalid. Received: " + tag);
                }
                // Also reached from chat_other_user_message. The class is written with its full
                // package, core.ChatMessageOtherBindingImpl. Id 19 builds
                // o.ChatMessageOtherBindingImpl, which has the same simple name, so only the
                // package tells the two apart.
                case  LAYOUT_ADAPTERCHATMESSAGEOTHER: {
                    if ("layout/adapter_chat_message_other_0".equals(tag)) {
                        return new core.ChatMessageOtherBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_message_other is invalid. Received: " + tag);
                }
                // chat_message_gif maps here too, so both layout ids construct
                // o.ChatMessageItemBinding when the tag matches.
                case  LAYOUT_ADAPTERCHATMESSAGEOTHERGIFMEDIAMESSAGE: {
                    if ("layout/adapter_chat_message_other_gif_media_message_0".equals(tag)) {
                        return new o.ChatMessageItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_message_other_gif_media_message is invalid. Received: " + tag);
                }
                // chat_message_sticker maps here. This case builds o.ChatMessageBinding, while id
                // 24 builds o.ChatMessageBindingImpl; the two names differ only by the Impl
                // suffix.
                case  LAYOUT_ADAPTERCHATMESSAGEOTHERSTICKERMEDIAMESSAGE: {
                    if ("layout/adapter_chat_message_other_sticker_media_message_0".equals(tag)) {
                        return new o.ChatMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_message_other_sticker_media_message is invalid. Received: " + tag);
                }
                // chat_other_message_media lands here. See id 16 for the class with the same
                // simple name in core.
                case  LAYOUT_ADAPTERCHATMESSAGEOTHERWITHIMAGE: {
                    if ("layout/adapter_chat_message_other_with_image_0".equals(tag)) {
                        return new o.ChatMessageOtherBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_image is invalid. Received: " + tag);
                }
                // Reached from adapter_chat_message_other_with_reply_message and from
                // chat_other_user_message_parent.
                case  LAYOUT_ADAPTERCHATMESSAGEOTHERWITHREPLYMESSAGE: {
                    if ("layout/adapter_chat_message_other_with_reply_message_0".equals(tag)) {
                        return new o.ChatOtherMessageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_reply_message is invalid. Received: " + tag);
                }
                // Also reached from chat_other_user_message_link. This case and id 27 are separate
                // from layout_url_preview_chat_message_other and _self at 106 and 107, whose tags
                // differ.
                case  LAYOUT_ADAPTERCHATMESSAGEOTHERWITHURLPREVIEW: {
                    if ("layout/adapter_chat_message_other_with_url_preview_0".equals(tag)) {
                        return new AdapterChatMessageOtherWithUrlPreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_url_preview is invalid. Received: " + tag);
                }
                // chat_user_message also resolves to 22. Either layout id needs the root tag
                // layout/adapter_chat_message_self_0.
                case  LAYOUT_ADAPTERCHATMESSAGESELF: {
                    if ("layout/adapter_chat_message_self_0".equals(tag)) {
                        return new o.ChatMessageSelfBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_message_self is invalid. Received: " + tag);
                }
                // chat_user_message_gif shares this case. Its binding comes from the app package,
                // unlike the other-user gif case at 17.
                case  LAYOUT_ADAPTERCHATMESSAGESELFGIFMEDIAMESSAGE: {
                    if ("layout/adapter_chat_message_self_gif_media_message_0".equals(tag)) {
                        return new app.ChatGifMessageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_message_self_gif_media_message is invalid. Received: " + tag);
                }
                // chat_user_message_sticker is the second layout id that arrives here.
                case  LAYOUT_ADAPTERCHATMESSAGESELFSTICKERMEDIAMESSAGE: {
                    if ("layout/adapter_chat_message_self_sticker_media_message_0".equals(tag)) {
                        return new o.ChatMessageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_message_self_sticker_media_message is invalid. Received: " + tag);
                }
                // chat_user_message_media is the second layout id that arrives here. The binding
                // class is imported from no package above and is written in full.
                case  LAYOUT_ADAPTERCHATMESSAGESELFWITHIMAGE: {
                    if ("layout/adapter_chat_message_self_with_image_0".equals(tag)) {
                        return new app.SelfImageMessageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_image is invalid. Received: " + tag);
                }
                // chat_user_message_parent also lands here. The class built carries no "reply" in
                // its name, so find this binding through the layout name, not the class name.
                case  LAYOUT_ADAPTERCHATMESSAGESELFWITHREPLYMESSAGE: {
                    if ("layout/adapter_chat_message_self_with_reply_message_0".equals(tag)) {
                        return new o.ChatBubbleItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_reply_message is invalid. Received: " + tag);
                }
                // chat_user_message_link also lands here.
                case  LAYOUT_ADAPTERCHATMESSAGESELFWITHURLPREVIEW: {
                    if ("layout/adapter_chat_message_self_with_url_preview_0".equals(tag)) {
                        return new AdapterChatMessageSelfWithUrlPreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_url_preview is invalid. Received: " + tag);
                }
                // Target of chat_other_user_contest_card. layout_chat_dynamic_contest_card (74) is
                // a separate layout with its own case.
                case  LAYOUT_ADAPTERCHATOTHERDYNAMICCONTESTCARD: {
                    if ("layout/adapter_chat_other_dynamic_contest_card_0".equals(tag)) {
                        return new AdapterChatOtherDynamicContestCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_other_dynamic_contest_card is invalid. Received: " + tag);
                }
                // Target of chat_other_user_team_card. layout_chat_dynamic_team_card (75) is
                // handled on its own.
                case  LAYOUT_ADAPTERCHATOTHERDYNAMICTEAMCARD: {
                    if ("layout/adapter_chat_other_dynamic_team_card_0".equals(tag)) {
                        return new AdapterChatOtherDynamicTeamCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_other_dynamic_team_card is invalid. Received: " + tag);
                }
                // No alias reaches 30; only adapter_chat_reaction_user_item maps here.
                case  LAYOUT_ADAPTERCHATREACTIONUSERITEM: {
                    if ("layout/adapter_chat_reaction_user_item_0".equals(tag)) {
                        return new AdapterChatReactionUserItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_reaction_user_item is invalid. Received: " + tag);
                }
                // Target of chat_user_contest_card as well as
                // adapter_chat_self_dynamic_contest_card.
                case  LAYOUT_ADAPTERCHATSELFDYNAMICCONTESTCARD: {
                    if ("layout/adapter_chat_self_dynamic_contest_card_0".equals(tag)) {
                        return new AdapterChatSelfDynamicContestCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_self_dynamic_contest_card is invalid. Received: " + tag);
                }
                // Target of chat_user_team_card as well as adapter_chat_self_dynamic_team_card.
                case  LAYOUT_ADAPTERCHATSELFDYNAMICTEAMCARD: {
                    if ("layout/adapter_chat_self_dynamic_team_card_0".equals(tag)) {
                        return new AdapterChatSelfDynamicTeamCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_self_dynamic_team_card is invalid. Received: " + tag);
                }
                // Target of unknown_message_binding as well as adapter_chat_unsupported_message.
                case  LAYOUT_ADAPTERCHATUNSUPPORTEDMESSAGE: {
                    if ("layout/adapter_chat_unsupported_message_0".equals(tag)) {
                        return new AdapterChatUnsupportedMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_chat_unsupported_message is invalid. Received: " + tag);
                }
                // Only adapter_group_member_extra_count maps to 34.
                case  LAYOUT_ADAPTERGROUPMEMBEREXTRACOUNT: {
                    if ("layout/adapter_group_member_extra_count_0".equals(tag)) {
                        return new AdapterGroupMemberExtraCountBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_group_member_extra_count is invalid. Received: " + tag);
                }
                // Only adapter_group_playing_with_chat_category maps to 35.
                case  LAYOUT_ADAPTERGROUPPLAYINGWITHCHATCATEGORY: {
                    if ("layout/adapter_group_playing_with_chat_category_0".equals(tag)) {
                        return new AdapterGroupPlayingWithChatCategoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_group_playing_with_chat_category is invalid. Received: " + tag);
                }
                // Only adapter_group_preview_member_list maps to 36.
                case  LAYOUT_ADAPTERGROUPPREVIEWMEMBERLIST: {
                    if ("layout/adapter_group_preview_member_list_0".equals(tag)) {
                        return new AdapterGroupPreviewMemberListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_group_preview_member_list is invalid. Received: " + tag);
                }
                // The first of three option-menu variants, 37 to 39. The v2 and withnew tags share
                // a prefix with this one, but the whole-string match keeps them out.
                case  LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEET: {
                    if ("layout/adapter_item_option_menu_bottom_sheet_0".equals(tag)) {
                        return new AdapterItemOptionMenuBottomSheetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet is invalid. Received: " + tag);
                }
                // Accepts only the _v2 tag and builds the V2 binding.
                case  LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETV2: {
                    if ("layout/adapter_item_option_menu_bottom_sheet_v2_0".equals(tag)) {
                        return new AdapterItemOptionMenuBottomSheetV2Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet_v2 is invalid. Received: " + tag);
                }
                // Accepts only the _withnew tag.
                case  LAYOUT_ADAPTERITEMOPTIONMENUBOTTOMSHEETWITHNEW: {
                    if ("layout/adapter_item_option_menu_bottom_sheet_withnew_0".equals(tag)) {
                        return new AdapterItemOptionMenuBottomSheetWithnewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet_withnew is invalid. Received: " + tag);
                }
                // adapter_pending_request_carousal, its _item layout (41) and
                // component_chat_request_carousal (57) each have their own id.
                case  LAYOUT_ADAPTERPENDINGREQUESTCAROUSAL: {
                    if ("layout/adapter_pending_request_carousal_0".equals(tag)) {
                        return new AdapterPendingRequestCarousalBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_pending_request_carousal is invalid. Received: " + tag);
                }
                // Only adapter_pending_request_carousal_item maps to 41.
                case  LAYOUT_ADAPTERPENDINGREQUESTCAROUSALITEM: {
                    if ("layout/adapter_pending_request_carousal_item_0".equals(tag)) {
                        return new AdapterPendingRequestCarousalItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_pending_request_carousal_item is invalid. Received: " + tag);
                }
                // adapter_recommended_profile, its with_reason variant (43) and
                // component_recommended_profile (61) each map to their own id.
                case  LAYOUT_ADAPTERRECOMMENDEDPROFILE: {
                    if ("layout/adapter_recommended_profile_0".equals(tag)) {
                        return new AdapterRecommendedProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_recommended_profile is invalid. Received: " + tag);
                }
                // Only adapter_recommended_profile_with_reason maps to 43.
                case  LAYOUT_ADAPTERRECOMMENDEDPROFILEWITHREASON: {
                    if ("layout/adapter_recommended_profile_with_reason_0".equals(tag)) {
                        return new AdapterRecommendedProfileWithReasonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_recommended_profile_with_reason is invalid. Received: " + tag);
                }
                // Only adapter_shell_layout_contact_selection maps to 44.
                case  LAYOUT_ADAPTERSHELLLAYOUTCONTACTSELECTION: {
                    if ("layout/adapter_shell_layout_contact_selection_0".equals(tag)) {
                        return new AdapterShellLayoutContactSelectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_shell_layout_contact_selection is invalid. Received: " + tag);
                }
                // Only adapter_shell_layout_contact_sync maps to 45.
                case  LAYOUT_ADAPTERSHELLLAYOUTCONTACTSYNC: {
                    if ("layout/adapter_shell_layout_contact_sync_0".equals(tag)) {
                        return new AdapterShellLayoutContactSyncBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_shell_layout_contact_sync is invalid. Received: " + tag);
                }
                // Only adapter_shimmer_saved_cards maps to 46.
                case  LAYOUT_ADAPTERSHIMMERSAVEDCARDS: {
                    if ("layout/adapter_shimmer_saved_cards_0".equals(tag)) {
                        return new AdapterShimmerSavedCardsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_shimmer_saved_cards is invalid. Received: " + tag);
                }
                // This prefix is bottom_sheet_ with an underscore, while ids 49 to 53 use
                // bottomsheet_. Tags follow the resource names exactly, so the spelling must match
                // the layout name.
                case  LAYOUT_BOTTOMSHEETCHATLISTEMPTYSTATE: {
                    if ("layout/bottom_sheet_chat_list_empty_state_0".equals(tag)) {
                        return new BottomSheetChatListEmptyStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_chat_list_empty_state is invalid. Received: " + tag);
                }
                // bottom_sheet_exit_block_user is separate from bottomsheet_block_user (49) and
                // layout_chat_exit_and_block_user (76).
                case  LAYOUT_BOTTOMSHEETEXITBLOCKUSER: {
                    if ("layout/bottom_sheet_exit_block_user_0".equals(tag)) {
                        return new BottomSheetExitBlockUserBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_exit_block_user is invalid. Received: " + tag);
                }
                // Only bottomsheet_block_user maps to 49.
                case  LAYOUT_BOTTOMSHEETBLOCKUSER: {
                    if ("layout/bottomsheet_block_user_0".equals(tag)) {
                        return new BottomsheetBlockUserBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_block_user is invalid. Received: " + tag);
                }
                // The binding class is written with its full package; there is no matching import
                // at the top.
                case  LAYOUT_BOTTOMSHEETCHATGIF: {
                    if ("layout/bottomsheet_chat_gif_0".equals(tag)) {
                        return new o.GifBottomSheetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_chat_gif is invalid. Received: " + tag);
                }
                // bottomsheet_mobile_verify yields the imported OtpVerificationBindingImpl. The
                // class name does not follow the layout name, so this case is the only link
                // between them.
                case  LAYOUT_BOTTOMSHEETMOBILEVERIFY: {
                    if ("layout/bottomsheet_mobile_verify_0".equals(tag)) {
                        return new OtpVerificationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_mobile_verify is invalid. Received: " + tag);
                }
                // Only bottomsheet_title_image_cta maps to 52.
                case  LAYOUT_BOTTOMSHEETTITLEIMAGECTA: {
                    if ("layout/bottomsheet_title_image_cta_0".equals(tag)) {
                        return new BottomsheetTitleImageCtaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_title_image_cta is invalid. Received: " + tag);
                }
                // Only bottomsheet_unblock_user maps to 53.
                case  LAYOUT_BOTTOMSHEETUNBLOCKUSER: {
                    if ("layout/bottomsheet_unblock_user_0".equals(tag)) {
                        return new BottomsheetUnblockUserBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bottomsheet_unblock_user is invalid. Received: " + tag);
                }
                // Only this one layout maps to 54, and its binding class mirrors the layout name.
                case  LAYOUT_BRIGHTCOVELANDSCAPECUSTOMMEDIACONTROLLER: {
                    if ("layout/brightcove_landscape_custom_media_controller_0".equals(tag)) {
                        return new BrightcoveLandscapeCustomMediaControllerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for brightcove_landscape_custom_media_controller is invalid. Received: " + tag);
                }
                // Only component_chat_list_recommended_friends maps to 55.
                case  LAYOUT_COMPONENTCHATLISTRECOMMENDEDFRIENDS: {
                    if ("layout/component_chat_list_recommended_friends_0".equals(tag)) {
                        return new ComponentChatListRecommendedFriendsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_chat_list_recommended_friends is invalid. Received: " + tag);
                }
                // Only component_chat_player_preview maps to 56.
                case  LAYOUT_COMPONENTCHATPLAYERPREVIEW: {
                    if ("layout/component_chat_player_preview_0".equals(tag)) {
                        return new ComponentChatPlayerPreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_chat_player_preview is invalid. Received: " + tag);
                }
                // Only component_chat_request_carousal maps to 57.
                case  LAYOUT_COMPONENTCHATREQUESTCAROUSAL: {
                    if ("layout/component_chat_request_carousal_0".equals(tag)) {
                        return new ComponentChatRequestCarousalBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_chat_request_carousal is invalid. Received: " + tag);
                }
                // Only component_follow_button maps to 58.
                case  LAYOUT_COMPONENTFOLLOWBUTTON: {
                    if ("layout/component_follow_button_0".equals(tag)) {
                        return new ComponentFollowButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_follow_button is invalid. Received: " + tag);
                }
                // Local id 116 is handled here, between 58 and 59 in the source. Source order has
                // no effect on which case runs.
                case  LAYOUT_DIALOGBOTTOMSHEETGROUPJOIN: {
                    if ("layout/dialog_bottom_sheet_group_join_0".equals(tag)) {
                        return new common.DialogBottomSheetGroupJoinBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_sheet_group_join is invalid. Received: " + tag);
                }
                // Local id 117. Like 116, its binding class is written with the common package.
                case  LAYOUT_DIALOGPILLGROUPMEMBER: {
                    if ("layout/dialog_pill_group_member_0".equals(tag)) {
                        return new common.DialogPillGroupMemberBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pill_group_member is invalid. Received: " + tag);
                }
                // Local id 118; item_action_mode_icon is the only layout mapped to it.
                case  LAYOUT_ITEMACTIONMODEICON: {
                    if ("layout/item_action_mode_icon_0".equals(tag)) {
                        return new o.ItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_action_mode_icon is invalid. Received: " + tag);
                }
                // Local id 119. The item_ prefix gives a different tag and class from
                // adapter_chat_list_suggested_people at 13.
                case  LAYOUT_ITEMCHATLISTSUGGESTEDPEOPLE: {
                    if ("layout/item_chat_list_suggested_people_0".equals(tag)) {
                        return new o.ChatListSuggestedPeopleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_list_suggested_people is invalid. Received: " + tag);
                }
                // Local id 115, the last of the five cases out of numeric order.
                case  LAYOUT_DIALOGCONFIRMATION: {
                    if ("layout/dialog_confirmation_0".equals(tag)) {
                        return new o.DialogConfirmationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
                }
                // Only component_pending_request_bar maps to 59.
                case  LAYOUT_COMPONENTPENDINGREQUESTBAR: {
                    if ("layout/component_pending_request_bar_0".equals(tag)) {
                        return new ComponentPendingRequestBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_pending_request_bar is invalid. Received: " + tag);
                }
                // Only component_pending_request_icon maps to 60.
                case  LAYOUT_COMPONENTPENDINGREQUESTICON: {
                    if ("layout/component_pending_request_icon_0".equals(tag)) {
                        return new ComponentPendingRequestIconBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_pending_request_icon is invalid. Received: " + tag);
                }
                // Only component_recommended_profile maps to 61.
                case  LAYOUT_COMPONENTRECOMMENDEDPROFILE: {
                    if ("layout/component_recommended_profile_0".equals(tag)) {
                        return new ComponentRecommendedProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for component_recommended_profile is invalid. Received: " + tag);
                }
                // Only date_header_component maps to 62; compare adapter_chat_date_header at 8.
                case  LAYOUT_DATEHEADERCOMPONENT: {
                    if ("layout/date_header_component_0".equals(tag)) {
                        return new DateHeaderComponentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for date_header_component is invalid. Received: " + tag);
                }
                // Only dialog_alert_bottom_sheet maps to 63.
                case  LAYOUT_DIALOGALERTBOTTOMSHEET: {
                    if ("layout/dialog_alert_bottom_sheet_0".equals(tag)) {
                        return new DialogAlertBottomSheetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_alert_bottom_sheet is invalid. Received: " + tag);
                }
                // fragment_chat_list has a case but no alias, and its binding class is written in
                // full.
                case  LAYOUT_FRAGMENTCHATLIST: {
                    if ("layout/fragment_chat_list_0".equals(tag)) {
                        return new o.ChatListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
                }
                // Also the target of chat_reaction_listing.
                case  LAYOUT_FRAGMENTCHATREACTIONUSERLISTING: {
                    if ("layout/fragment_chat_reaction_user_listing_0".equals(tag)) {
                        return new FragmentChatReactionUserListingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chat_reaction_user_listing is invalid. Received: " + tag);
                }
                // Only fragment_edit_chat_image maps to 66.
                case  LAYOUT_FRAGMENTEDITCHATIMAGE: {
                    if ("layout/fragment_edit_chat_image_0".equals(tag)) {
                        return new o.EditChatImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_chat_image is invalid. Received: " + tag);
                }
                // The binding class is imported from app. toolbar_full_screen_image (112) is a
                // separate layout with its own id.
                case  LAYOUT_FRAGMENTFULLSCREENIMAGE: {
                    if ("layout/fragment_full_screen_image_0".equals(tag)) {
                        return new FullScreenImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_full_screen_image is invalid. Received: " + tag);
                }
                // fragment_group_chat_window has no alias; of the two fragment chat windows, only
                // 69 has one.
                case  LAYOUT_FRAGMENTGROUPCHATWINDOW: {
                    if ("layout/fragment_group_chat_window_0".equals(tag)) {
                        return new app.GroupChatBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_group_chat_window is invalid. Received: " + tag);
                }
                // Also reached from one_to_one_chat_window_layout.
                case  LAYOUT_FRAGMENTONETOONECHATWINDOW: {
                    if ("layout/fragment_one_to_one_chat_window_0".equals(tag)) {
                        return new binding.OneToOneChatWindowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_one_to_one_chat_window is invalid. Received: " + tag);
                }
                // Only fragment_pdf_viewer maps to 70.
                case  LAYOUT_FRAGMENTPDFVIEWER: {
                    if ("layout/fragment_pdf_viewer_0".equals(tag)) {
                        return new FragmentPdfViewerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
                }
                // Only item_row_player_info_top maps to 71.
                case  LAYOUT_ITEMROWPLAYERINFOTOP: {
                    if ("layout/item_row_player_info_top_0".equals(tag)) {
                        return new ItemRowPlayerInfoTopBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_row_player_info_top is invalid. Received: " + tag);
                }
                // Only layout_chat_contest_invite_empty_state maps to 72.
                case  LAYOUT_LAYOUTCHATCONTESTINVITEEMPTYSTATE: {
                    if ("layout/layout_chat_contest_invite_empty_state_0".equals(tag)) {
                        return new LayoutChatContestInviteEmptyStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_contest_invite_empty_state is invalid. Received: " + tag);
                }
                // Only layout_chat_contest_invite_list_error_state maps to 73.
                case  LAYOUT_LAYOUTCHATCONTESTINVITELISTERRORSTATE: {
                    if ("layout/layout_chat_contest_invite_list_error_state_0".equals(tag)) {
                        return new LayoutChatContestInviteListErrorStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_contest_invite_list_error_state is invalid. Received: " + tag);
                }
                // layout_chat_dynamic_contest_card is distinct from the two adapter contest cards
                // at 28 and 31.
                case  LAYOUT_LAYOUTCHATDYNAMICCONTESTCARD: {
                    if ("layout/layout_chat_dynamic_contest_card_0".equals(tag)) {
                        return new o.DynamicChatContestCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_dynamic_contest_card is invalid. Received: " + tag);
                }
                // layout_chat_dynamic_team_card is distinct from the adapter team cards at 29 and
                // 32.
                case  LAYOUT_LAYOUTCHATDYNAMICTEAMCARD: {
                    if ("layout/layout_chat_dynamic_team_card_0".equals(tag)) {
                        return new common.TeamShareCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_dynamic_team_card is invalid. Received: " + tag);
                }
                // Only layout_chat_exit_and_block_user maps to 76.
                case  LAYOUT_LAYOUTCHATEXITANDBLOCKUSER: {
                    if ("layout/layout_chat_exit_and_block_user_0".equals(tag)) {
                        return new LayoutChatExitAndBlockUserBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_exit_and_block_user is invalid. Received: " + tag);
                }
                // layout_chat_input_bar and layout_chat_no_input_bar (83) are separate ids with
                // separate tags.
                case  LAYOUT_LAYOUTCHATINPUTBAR: {
                    if ("layout/layout_chat_input_bar_0".equals(tag)) {
                        return new o.ChatWindowInputBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_input_bar is invalid. Received: " + tag);
                }
                // Only layout_chat_list_contact_sync_band maps to 78.
                case  LAYOUT_LAYOUTCHATLISTCONTACTSYNCBAND: {
                    if ("layout/layout_chat_list_contact_sync_band_0".equals(tag)) {
                        return new LayoutChatListContactSyncBandBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_list_contact_sync_band is invalid. Received: " + tag);
                }
                // The gl band (79) and the h2h band (80) are separate layouts.
                case  LAYOUT_LAYOUTCHATLISTITEMGLBAND: {
                    if ("layout/layout_chat_list_item_gl_band_0".equals(tag)) {
                        return new LayoutChatListItemGlBandBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_list_item_gl_band is invalid. Received: " + tag);
                }
                // Only layout_chat_list_item_h2h_band maps to 80.
                case  LAYOUT_LAYOUTCHATLISTITEMH2HBAND: {
                    if ("layout/layout_chat_list_item_h2h_band_0".equals(tag)) {
                        return new LayoutChatListItemH2hBandBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_list_item_h2h_band is invalid. Received: " + tag);
                }
                // Only layout_chat_list_shimmer maps to 81.
                case  LAYOUT_LAYOUTCHATLISTSHIMMER: {
                    if ("layout/layout_chat_list_shimmer_0".equals(tag)) {
                        return new LayoutChatListShimmerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_list_shimmer is invalid. Received: " + tag);
                }
                // Only layout_chat_message_reactions maps to 82.
                case  LAYOUT_LAYOUTCHATMESSAGEREACTIONS: {
                    if ("layout/layout_chat_message_reactions_0".equals(tag)) {
                        return new LayoutChatMessageReactionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_message_reactions is invalid. Received: " + tag);
                }
                // Only layout_chat_no_input_bar maps to 83.
                case  LAYOUT_LAYOUTCHATNOINPUTBAR: {
                    if ("layout/layout_chat_no_input_bar_0".equals(tag)) {
                        return new LayoutChatNoInputBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_no_input_bar is invalid. Received: " + tag);
                }
                // Only layout_chat_reaction_popup maps to 84.
                case  LAYOUT_LAYOUTCHATREACTIONPOPUP: {
                    if ("layout/layout_chat_reaction_popup_0".equals(tag)) {
                        return new LayoutChatReactionPopupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_reaction_popup is invalid. Received: " + tag);
                }
                // Only layout_chat_toolbar_header maps to 85; toolbar_group_chat (113) is
                // separate.
                case  LAYOUT_LAYOUTCHATTOOLBARHEADER: {
                    if ("layout/layout_chat_toolbar_header_0".equals(tag)) {
                        return new LayoutChatToolbarHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_toolbar_header is invalid. Received: " + tag);
                }
                // layout_chat_url_preview_for_input is separate from the url-preview message
                // layouts at 106 and 107.
                case  LAYOUT_LAYOUTCHATURLPREVIEWFORINPUT: {
                    if ("layout/layout_chat_url_preview_for_input_0".equals(tag)) {
                        return new o.UrlPreviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_url_preview_for_input is invalid. Received: " + tag);
                }
                // layout_chat_window is separate from the two fragment chat window layouts at 68
                // and 69.
                case  LAYOUT_LAYOUTCHATWINDOW: {
                    if ("layout/layout_chat_window_0".equals(tag)) {
                        return new o.ChatWindowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_window is invalid. Received: " + tag);
                }
                // Only layout_chat_window_error_state maps to 88.
                case  LAYOUT_LAYOUTCHATWINDOWERRORSTATE: {
                    if ("layout/layout_chat_window_error_state_0".equals(tag)) {
                        return new LayoutChatWindowErrorStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_window_error_state is invalid. Received: " + tag);
                }
                // Only layout_dynamic_contest_card_shell_loader maps to 89.
                case  LAYOUT_LAYOUTDYNAMICCONTESTCARDSHELLLOADER: {
                    if ("layout/layout_dynamic_contest_card_shell_loader_0".equals(tag)) {
                        return new o.DynamicContestCardShellLoaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_dynamic_contest_card_shell_loader is invalid. Received: " + tag);
                }
                // Only layout_gif_player maps to 90.
                case  LAYOUT_LAYOUTGIFPLAYER: {
                    if ("layout/layout_gif_player_0".equals(tag)) {
                        return new o.GifMediaViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_gif_player is invalid. Received: " + tag);
                }
                // layout_group_join is separate from dialog_bottom_sheet_group_join at 116.
                case  LAYOUT_LAYOUTGROUPJOIN: {
                    if ("layout/layout_group_join_0".equals(tag)) {
                        return new LayoutGroupJoinBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_group_join is invalid. Received: " + tag);
                }
                // Only layout_group_leaderboard maps to 92.
                case  LAYOUT_LAYOUTGROUPLEADERBOARD: {
                    if ("layout/layout_group_leaderboard_0".equals(tag)) {
                        return new o.GroupLeaderboardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_group_leaderboard is invalid. Received: " + tag);
                }
                // Only layout_group_leaderboard_empty_state maps to 93.
                case  LAYOUT_LAYOUTGROUPLEADERBOARDEMPTYSTATE: {
                    if ("layout/layout_group_leaderboard_empty_state_0".equals(tag)) {
                        return new LayoutGroupLeaderboardEmptyStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_group_leaderboard_empty_state is invalid. Received: " + tag);
                }
                // row (94) builds GlRankBindingImpl and single_row (95) builds
                // GlRankAltBindingImpl; both are imported from o.
                case  LAYOUT_LAYOUTGROUPLEADERBOARDROW: {
                    if ("layout/layout_group_leaderboard_row_0".equals(tag)) {
                        return new GlRankBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_group_leaderboard_row is invalid. Received: " + tag);
                }
                // Only layout_group_leaderboard_single_row maps to 95.
                case  LAYOUT_LAYOUTGROUPLEADERBOARDSINGLEROW: {
                    if ("layout/layout_group_leaderboard_single_row_0".equals(tag)) {
                        return new GlRankAltBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_group_leaderboard_single_row is invalid. Received: " + tag);
                }
                // Only layout_group_leaderboard_view_all maps to 96.
                case  LAYOUT_LAYOUTGROUPLEADERBOARDVIEWALL: {
                    if ("layout/layout_group_leaderboard_view_all_0".equals(tag)) {
                        return new LayoutGroupLeaderboardViewAllBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_group_leaderboard_view_all is invalid. Received: " + tag);
                }
                // Only layout_pagination_binding_view maps to 97.
                case  LAYOUT_LAYOUTPAGINATIONBINDINGVIEW: {
                    if ("layout/layout_pagination_binding_view_0".equals(tag)) {
                        return new LayoutPaginationBindingViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_pagination_binding_view is invalid. Received: " + tag);
                }
                // Also the target of dialog_fragment_chat_reaction_view_all.
                case  LAYOUT_LAYOUTREACTIONVIEWALLBOTTOMSHEET: {
                    if ("layout/layout_reaction_view_all_bottomsheet_0".equals(tag)) {
                        return new LayoutReactionViewAllBottomsheetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_reaction_view_all_bottomsheet is invalid. Received: " + tag);
                }
                // The other-message (99) and self-message (100) reply layouts are separate ids.
                case  LAYOUT_LAYOUTREPLYPARENTMESSAGEOTHERMESSAGEVIEW: {
                    if ("layout/layout_reply_parent_message_other_message_view_0".equals(tag)) {
                        return new LayoutReplyParentMessageOtherMessageViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_reply_parent_message_other_message_view is invalid. Received: " + tag);
                }
                // Only layout_reply_parent_message_self_message_view maps to 100.
                case  LAYOUT_LAYOUTREPLYPARENTMESSAGESELFMESSAGEVIEW: {
                    if ("layout/layout_reply_parent_message_self_message_view_0".equals(tag)) {
                        return new LayoutReplyParentMessageSelfMessageViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_reply_parent_message_self_message_view is invalid. Received: " + tag);
                }
                // layout_reply_to_input_parent_message is separate from the reply layouts at 99
                // and 100.
                case  LAYOUT_LAYOUTREPLYTOINPUTPARENTMESSAGE: {
                    if ("layout/layout_reply_to_input_parent_message_0".equals(tag)) {
                        return new o.ReplyToMessageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_reply_to_input_parent_message is invalid. Received: " + tag);
                }
                // Only layout_shimmer_amount_selection maps to 102.
                case  LAYOUT_LAYOUTSHIMMERAMOUNTSELECTION: {
                    if ("layout/layout_shimmer_amount_selection_0".equals(tag)) {
                        return new LayoutShimmerAmountSelectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_shimmer_amount_selection is invalid. Received: " + tag);
                }
                // Only layout_shimmer_payment_contest_timer maps to 103.
                case  LAYOUT_LAYOUTSHIMMERPAYMENTCONTESTTIMER: {
                    if ("layout/layout_shimmer_payment_contest_timer_0".equals(tag)) {
                        return new LayoutShimmerPaymentContestTimerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_shimmer_payment_contest_timer is invalid. Received: " + tag);
                }
                // Only layout_single_choice_chip maps to 104.
                case  LAYOUT_LAYOUTSINGLECHOICECHIP: {
                    if ("layout/layout_single_choice_chip_0".equals(tag)) {
                        return new LayoutSingleChoiceChipBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_single_choice_chip is invalid. Received: " + tag);
                }
                // Only layout_status maps to 105.
                case  LAYOUT_LAYOUTSTATUS: {
                    if ("layout/layout_status_0".equals(tag)) {
                        return new LayoutStatusBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_status is invalid. Received: " + tag);
                }
                // Distinct from adapter_chat_message_other_with_url_preview at 21.
                case  LAYOUT_LAYOUTURLPREVIEWCHATMESSAGEOTHER: {
                    if ("layout/layout_url_preview_chat_message_other_0".equals(tag)) {
                        return new LayoutUrlPreviewChatMessageOtherBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_url_preview_chat_message_other is invalid. Received: " + tag);
                }
                // Distinct from adapter_chat_message_self_with_url_preview at 27.
                case  LAYOUT_LAYOUTURLPREVIEWCHATMESSAGESELF: {
                    if ("layout/layout_url_preview_chat_message_self_0".equals(tag)) {
                        return new LayoutUrlPreviewChatMessageSelfBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_url_preview_chat_message_self is invalid. Received: " + tag);
                }
                // Only layout_watch_live_error_view maps to 108.
                case  LAYOUT_LAYOUTWATCHLIVEERRORVIEW: {
                    if ("layout/layout_watch_live_error_view_0".equals(tag)) {
                        return new LayoutWatchLiveErrorViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_watch_live_error_view is invalid. Received: " + tag);
                }
                // Only loginselection_deviceid_fragment_layout maps to 109.
                case  LAYOUT_LOGINSELECTIONDEVICEIDFRAGMENTLAYOUT: {
                    if ("layout/loginselection_deviceid_fragment_layout_0".equals(tag)) {
                        return new LoginselectionDeviceidFragmentLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for loginselection_deviceid_fragment_layout is invalid. Received: " + tag);
                }
                // Only offer_card maps to 110.
                case  LAYOUT_OFFERCARD: {
                    if ("layout/offer_card_0".equals(tag)) {
                        return new OfferCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for offer_card is invalid. Received: " + tag);
                }
                // Only pager_animation_layout maps to 111.
                case  LAYOUT_PAGERANIMATIONLAYOUT: {
                    if ("layout/pager_animation_layout_0".equals(tag)) {
                        return new PagerAnimationLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for pager_animation_layout is invalid. Received: " + tag);
                }
                // Only toolbar_full_screen_image maps to 112.
                case  LAYOUT_TOOLBARFULLSCREENIMAGE: {
                    if ("layout/toolbar_full_screen_image_0".equals(tag)) {
                        return new ToolbarFullScreenImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_full_screen_image is invalid. Received: " + tag);
                }
                // Only toolbar_group_chat maps to 113.
                case  LAYOUT_TOOLBARGROUPCHAT: {
                    if ("layout/toolbar_group_chat_0".equals(tag)) {
                        return new o.GroupChatToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_group_chat is invalid. Received: " + tag);
                }
                // The last case in the source. A mapped id with no case would fall out of the
                // switch to the null below, but every id from 1 to 119 has one.
                case  LAYOUT_VIEWPOPUPMENUBOTTOMSHEET: {
                    if ("layout/view_popup_menu_bottom_sheet_0".equals(tag)) {
                        return new o.PopupMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_popup_menu_bottom_sheet is invalid. Received: " + tag);
                }
            }
        }
        // Only ids missing from LAYOUT_ID_MAP reach this line, because every mapped id returns or
        // throws above.
        return null;
    }

    /**
     * The overload for a binding made from several root views. It returns null on every path that
     * does not throw: no views, an unmapped id, or a mapped id whose first view has a tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same SparseIntArray lookup as the single-view overload; 0 means unmapped.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            // No layout here is bound from several root views; only the tag is validated.
            final Object tag = views[0].getTag();
            // Only views[0] is checked; the tags of any further views are never read.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a root tag back to its R.layout id through LayoutIds.sKeys, whose keys are exactly the
     * tags tested in getDataBinder. Example: layout/offer_card_0 gives R.layout.offer_card. No
     * alias id such as chat_user_message is ever returned.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before LayoutIds is touched, so it does not start that class's
        // initialization.
        if (tag == null) {
            return 0;
        }
        // The first access here runs LayoutIds' static block. HashMap.get gives null for an
        // unknown tag, and the guard below turns that into 0 rather than unboxing null.
        Integer tmpVal = LayoutIds.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name for a BR id from BrIdNames. Ids 0 to 95 are filled, and any other id,
     * negative ones included, gives null. Example: 92 gives vm, and 0 gives _all.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, and no fallback string replaces it.
        String tmpVal = BrIdNames.sKeys1.get(localId);
        return tmpVal;
    }

    /**
     * Returns the mappers of the binding libraries this module depends on, which the data binding
     * runtime combines with this one. Each call builds new instances.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five adds below, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        // The androidx base adapters mapper; the other four come from libraries the app depends
        // on.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.garmeza.feature.downloader.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        result.add(new paytm.assist.easypay.easypay.DataBinderMapperImpl());
        return result;
    }

    // Holder class: the tag-to-layout map is filled on first access.
    static class LayoutIds{
        /**
         * The capacity of 119 matches the number of entries. Each key is the view tag that
         * getDataBinder checks for the same layout.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(119);
        static {

            // Each key is the exact string a case in getDataBinder compares against. Each value is
            // the R.layout id whose LAYOUT_ID_MAP entry leads to that case. Example:
            // layout/adapter_chat_message_self_0 maps to R.layout.adapter_chat_message_self,
            // LAYOUT_ID_MAP turns that into 22, and case 22 expects this same string.
            sKeys.put("layout/adapter_bottom_sheet_create_group_0", com.app.dream11.R.layout.adapter_bottom_sheet_create_group);
            sKeys.put("layout/adapter_chat_admin_automatic_contest_0", com.app.dream11.R.layout.adapter_chat_admin_automatic_contest);
            sKeys.put("layout/adapter_chat_admin_message_negative_0", com.app.dream11.R.layout.adapter_chat_admin_message_negative);
            sKeys.put("layout/adapter_chat_admin_message_neutral_0", com.app.dream11.R.layout.adapter_chat_admin_message_neutral);
            sKeys.put("layout/adapter_chat_admin_message_positive_0", com.app.dream11.R.layout.adapter_chat_admin_message_positive);
            sKeys.put("layout/adapter_chat_admin_message_template_0", com.app.dream11.R.layout.adapter_chat_admin_message_template);
            sKeys.put("layout/adapter_chat_bubble_reaction_item_0", com.app.dream11.R.layout.adapter_chat_bubble_reaction_item);
            sKeys.put("layout/adapter_chat_date_header_0", com.app.dream11.R.layout.adapter_chat_date_header);
            sKeys.put("layout/adapter_chat_empty_state_0", com.app.dream11.R.layout.adapter_chat_empty_state);
            sKeys.put("layout/adapter_chat_list_banner_0", com.app.dream11.R.layout.adapter_chat_list_banner);
            sKeys.put("layout/adapter_chat_list_empty_state_0", com.app.dream11.R.layout.adapter_chat_list_empty_state);
            sKeys.put("layout/adapter_chat_list_item_0", com.app.dream11.R.layout.adapter_chat_list_item);
            sKeys.put("layout/adapter_chat_list_suggested_people_0", com.app.dream11.R.layout.adapter_chat_list_suggested_people);
            sKeys.put("layout/adapter_chat_list_suggested_people_with_reason_0", com.app.dream11.R.layout.adapter_chat_list_suggested_people_with_reason);
            sKeys.put("layout/adapter_chat_list_suggested_people_without_reason_0", com.app.dream11.R.layout.adapter_chat_list_suggested_people_without_reason);
            // The tag for id 16. The alias chat_other_user_message has no entry, so this tag
            // resolves only to the target layout.
            sKeys.put("layout/adapter_chat_message_other_0", com.app.dream11.R.layout.adapter_chat_message_other);
            sKeys.put("layout/adapter_chat_message_other_gif_media_message_0", com.app.dream11.R.layout.adapter_chat_message_other_gif_media_message);
            sKeys.put("layout/adapter_chat_message_other_sticker_media_message_0", com.app.dream11.R.layout.adapter_chat_message_other_sticker_media_message);
            sKeys.put("layout/adapter_chat_message_other_with_image_0", com.app.dream11.R.layout.adapter_chat_message_other_with_image);
            sKeys.put("layout/adapter_chat_message_other_with_reply_message_0", com.app.dream11.R.layout.adapter_chat_message_other_with_reply_message);
            sKeys.put("layout/adapter_chat_message_other_with_url_preview_0", com.app.dream11.R.layout.adapter_chat_message_other_with_url_preview);
            // The tag for id 22. All six self-message aliases resolve through tags like this one
            // to their target layouts only.
            sKeys.put("layout/adapter_chat_message_self_0", com.app.dream11.R.layout.adapter_chat_message_self);
            sKeys.put("layout/adapter_chat_message_self_gif_media_message_0", com.app.dream11.R.layout.adapter_chat_message_self_gif_media_message);
            sKeys.put("layout/adapter_chat_message_self_sticker_media_message_0", com.app.dream11.R.layout.adapter_chat_message_self_sticker_media_message);
            sKeys.put("layout/adapter_chat_message_self_with_image_0", com.app.dream11.R.layout.adapter_chat_message_self_with_image);
            sKeys.put("layout/adapter_chat_message_self_with_reply_message_0", com.app.dream11.R.layout.adapter_chat_message_self_with_reply_message);
            sKeys.put("layout/adapter_chat_message_self_with_url_preview_0", com.app.dream11.R.layout.adapter_chat_message_self_with_url_preview);
            sKeys.put("layout/adapter_chat_other_dynamic_contest_card_0", com.app.dream11.R.layout.adapter_chat_other_dynamic_contest_card);
            sKeys.put("layout/adapter_chat_other_dynamic_team_card_0", com.app.dream11.R.layout.adapter_chat_other_dynamic_team_card);
            sKeys.put("layout/adapter_chat_reaction_user_item_0", com.app.dream11.R.layout.adapter_chat_reaction_user_item);
            sKeys.put("layout/adapter_chat_self_dynamic_contest_card_0", com.app.dream11.R.layout.adapter_chat_self_dynamic_contest_card);
            sKeys.put("layout/adapter_chat_self_dynamic_team_card_0", com.app.dream11.R.layout.adapter_chat_self_dynamic_team_card);
            sKeys.put("layout/adapter_chat_unsupported_message_0", com.app.dream11.R.layout.adapter_chat_unsupported_message);
            sKeys.put("layout/adapter_group_member_extra_count_0", com.app.dream11.R.layout.adapter_group_member_extra_count);
            sKeys.put("layout/adapter_group_playing_with_chat_category_0", com.app.dream11.R.layout.adapter_group_playing_with_chat_category);
            sKeys.put("layout/adapter_group_preview_member_list_0", com.app.dream11.R.layout.adapter_group_preview_member_list);
            sKeys.put("layout/adapter_item_option_menu_bottom_sheet_0", com.app.dream11.R.layout.adapter_item_option_menu_bottom_sheet);
            sKeys.put("layout/adapter_item_option_menu_bottom_sheet_v2_0", com.app.dream11.R.layout.adapter_item_option_menu_bottom_sheet_v2);
            sKeys.put("layout/adapter_item_option_menu_bottom_sheet_withnew_0", com.app.dream11.R.layout.adapter_item_option_menu_bottom_sheet_withnew);
            sKeys.put("layout/adapter_pending_request_carousal_0", com.app.dream11.R.layout.adapter_pending_request_carousal);
            sKeys.put("layout/adapter_pending_request_carousal_item_0", com.app.dream11.R.layout.adapter_pending_request_carousal_item);
            sKeys.put("layout/adapter_recommended_profile_0", com.app.dream11.R.layout.adapter_recommended_profile);
            sKeys.put("layout/adapter_recommended_profile_with_reason_0", com.app.dream11.R.layout.adapter_recommended_profile_with_reason);
            sKeys.put("layout/adapter_shell_layout_contact_selection_0", com.app.dream11.R.layout.adapter_shell_layout_contact_selection);
            sKeys.put("layout/adapter_shell_layout_contact_sync_0", com.app.dream11.R.layout.adapter_shell_layout_contact_sync);
            sKeys.put("layout/adapter_shimmer_saved_cards_0", com.app.dream11.R.layout.adapter_shimmer_saved_cards);
            sKeys.put("layout/bottom_sheet_chat_list_empty_state_0", com.app.dream11.R.layout.bottom_sheet_chat_list_empty_state);
            sKeys.put("layout/bottom_sheet_exit_block_user_0", com.app.dream11.R.layout.bottom_sheet_exit_block_user);
            sKeys.put("layout/bottomsheet_block_user_0", com.app.dream11.R.layout.bottomsheet_block_user);
            sKeys.put("layout/bottomsheet_chat_gif_0", com.app.dream11.R.layout.bottomsheet_chat_gif);
            sKeys.put("layout/bottomsheet_mobile_verify_0", com.app.dream11.R.layout.bottomsheet_mobile_verify);
            sKeys.put("layout/bottomsheet_title_image_cta_0", com.app.dream11.R.layout.bottomsheet_title_image_cta);
            sKeys.put("layout/bottomsheet_unblock_user_0", com.app.dream11.R.layout.bottomsheet_unblock_user);
            sKeys.put("layout/brightcove_landscape_custom_media_controller_0", com.app.dream11.R.layout.brightcove_landscape_custom_media_controller);
            sKeys.put("layout/component_chat_list_recommended_friends_0", com.app.dream11.R.layout.component_chat_list_recommended_friends);
            sKeys.put("layout/component_chat_player_preview_0", com.app.dream11.R.layout.component_chat_player_preview);
            sKeys.put("layout/component_chat_request_carousal_0", com.app.dream11.R.layout.component_chat_request_carousal);
            sKeys.put("layout/component_follow_button_0", com.app.dream11.R.layout.component_follow_button);
            // The tags for local ids 115 to 119 sit in the same out-of-order place as in the
            // static block above. A HashMap keeps no insertion order, so this has no effect.
            sKeys.put("layout/dialog_confirmation_0", com.app.dream11.R.layout.dialog_confirmation);
            sKeys.put("layout/dialog_bottom_sheet_group_join_0", com.app.dream11.R.layout.dialog_bottom_sheet_group_join);
            sKeys.put("layout/dialog_pill_group_member_0", com.app.dream11.R.layout.dialog_pill_group_member);
            sKeys.put("layout/item_action_mode_icon_0", com.app.dream11.R.layout.item_action_mode_icon);
            sKeys.put("layout/item_chat_list_suggested_people_0", com.app.dream11.R.layout.item_chat_list_suggested_people);
            sKeys.put("layout/component_pending_request_bar_0", com.app.dream11.R.layout.component_pending_request_bar);
            sKeys.put("layout/component_pending_request_icon_0", com.app.dream11.R.layout.component_pending_request_icon);
            sKeys.put("layout/component_recommended_profile_0", com.app.dream11.R.layout.component_recommended_profile);
            sKeys.put("layout/date_header_component_0", com.app.dream11.R.layout.date_header_component);
            sKeys.put("layout/dialog_alert_bottom_sheet_0", com.app.dream11.R.layout.dialog_alert_bottom_sheet);
            sKeys.put("layout/fragment_chat_list_0", com.app.dream11.R.layout.fragment_chat_list);
            sKeys.put("layout/fragment_chat_reaction_user_listing_0", com.app.dream11.R.layout.fragment_chat_reaction_user_listing);
            sKeys.put("layout/fragment_edit_chat_image_0", com.app.dream11.R.layout.fragment_edit_chat_image);
            sKeys.put("layout/fragment_full_screen_image_0", com.app.dream11.R.layout.fragment_full_screen_image);
            sKeys.put("layout/fragment_group_chat_window_0", com.app.dream11.R.layout.fragment_group_chat_window);
            // The tag for id 69. one_to_one_chat_window_layout shares it and has no key of its
            // own.
            sKeys.put("layout/fragment_one_to_one_chat_window_0", com.app.dream11.R.layout.fragment_one_to_one_chat_window);
            sKeys.put("layout/fragment_pdf_viewer_0", com.app.dream11.R.layout.fragment_pdf_viewer);
            sKeys.put("layout/item_row_player_info_top_0", com.app.dream11.R.layout.item_row_player_info_top);
            sKeys.put("layout/layout_chat_contest_invite_empty_state_0", com.app.dream11.R.layout.layout_chat_contest_invite_empty_state);
            sKeys.put("layout/layout_chat_contest_invite_list_error_state_0", com.app.dream11.R.layout.layout_chat_contest_invite_list_error_state);
            sKeys.put("layout/layout_chat_dynamic_contest_card_0", com.app.dream11.R.layout.layout_chat_dynamic_contest_card);
            sKeys.put("layout/layout_chat_dynamic_team_card_0", com.app.dream11.R.layout.layout_chat_dynamic_team_card);
            sKeys.put("layout/layout_chat_exit_and_block_user_0", com.app.dream11.R.layout.layout_chat_exit_and_block_user);
            sKeys.put("layout/layout_chat_input_bar_0", com.app.dream11.R.layout.layout_chat_input_bar);
            sKeys.put("layout/layout_chat_list_contact_sync_band_0", com.app.dream11.R.layout.layout_chat_list_contact_sync_band);
            sKeys.put("layout/layout_chat_list_item_gl_band_0", com.app.dream11.R.layout.layout_chat_list_item_gl_band);
            sKeys.put("layout/layout_chat_list_item_h2h_band_0", com.app.dream11.R.layout.layout_chat_list_item_h2h_band);
            sKeys.put("layout/layout_chat_list_shimmer_0", com.app.dream11.R.layout.layout_chat_list_shimmer);
            sKeys.put("layout/layout_chat_message_reactions_0", com.app.dream11.R.layout.layout_chat_message_reactions);
            sKeys.put("layout/layout_chat_no_input_bar_0", com.app.dream11.R.layout.layout_chat_no_input_bar);
            sKeys.put("layout/layout_chat_reaction_popup_0", com.app.dream11.R.layout.layout_chat_reaction_popup);
            sKeys.put("layout/layout_chat_toolbar_header_0", com.app.dream11.R.layout.layout_chat_toolbar_header);
            sKeys.put("layout/layout_chat_url_preview_for_input_0", com.app.dream11.R.layout.layout_chat_url_preview_for_input);
            sKeys.put("layout/layout_chat_window_0", com.app.dream11.R.layout.layout_chat_window);
            sKeys.put("layout/layout_chat_window_error_state_0", com.app.dream11.R.layout.layout_chat_window_error_state);
            sKeys.put("layout/layout_dynamic_contest_card_shell_loader_0", com.app.dream11.R.layout.layout_dynamic_contest_card_shell_loader);
            sKeys.put("layout/layout_gif_player_0", com.app.dream11.R.layout.layout_gif_player);
            sKeys.put("layout/layout_group_join_0", com.app.dream11.R.layout.layout_group_join);
            sKeys.put("layout/layout_group_leaderboard_0", com.app.dream11.R.layout.layout_group_leaderboard);
            sKeys.put("layout/layout_group_leaderboard_empty_state_0", com.app.dream11.R.layout.layout_group_leaderboard_empty_state);
            sKeys.put("layout/layout_group_leaderboard_row_0", com.app.dream11.R.layout.layout_group_leaderboard_row);
            sKeys.put("layout/layout_group_leaderboard_single_row_0", com.app.dream11.R.layout.layout_group_leaderboard_single_row);
            sKeys.put("layout/layout_group_leaderboard_view_all_0", com.app.dream11.R.layout.layout_group_leaderboard_view_all);
            sKeys.put("layout/layout_pagination_binding_view_0", com.app.dream11.R.layout.layout_pagination_binding_view);
            sKeys.put("layout/layout_reaction_view_all_bottomsheet_0", com.app.dream11.R.layout.layout_reaction_view_all_bottomsheet);
            sKeys.put("layout/layout_reply_parent_message_other_message_view_0", com.app.dream11.R.layout.layout_reply_parent_message_other_message_view);
            sKeys.put("layout/layout_reply_parent_message_self_message_view_0", com.app.dream11.R.layout.layout_reply_parent_message_self_message_view);
            sKeys.put("layout/layout_reply_to_input_parent_message_0", com.app.dream11.R.layout.layout_reply_to_input_parent_message);
            sKeys.put("layout/layout_shimmer_amount_selection_0", com.app.dream11.R.layout.layout_shimmer_amount_selection);
            sKeys.put("layout/layout_shimmer_payment_contest_timer_0", com.app.dream11.R.layout.layout_shimmer_payment_contest_timer);
            sKeys.put("layout/layout_single_choice_chip_0", com.app.dream11.R.layout.layout_single_choice_chip);
            sKeys.put("layout/layout_status_0", com.app.dream11.R.layout.layout_status);
            sKeys.put("layout/layout_url_preview_chat_message_other_0", com.app.dream11.R.layout.layout_url_preview_chat_message_other);
            sKeys.put("layout/layout_url_preview_chat_message_self_0", com.app.dream11.R.layout.layout_url_preview_chat_message_self);
            sKeys.put("layout/layout_watch_live_error_view_0", com.app.dream11.R.layout.layout_watch_live_error_view);
            sKeys.put("layout/loginselection_deviceid_fragment_layout_0", com.app.dream11.R.layout.loginselection_deviceid_fragment_layout);
            sKeys.put("layout/offer_card_0", com.app.dream11.R.layout.offer_card);
            sKeys.put("layout/pager_animation_layout_0", com.app.dream11.R.layout.pager_animation_layout);
            sKeys.put("layout/toolbar_full_screen_image_0", com.app.dream11.R.layout.toolbar_full_screen_image);
            sKeys.put("layout/toolbar_group_chat_0", com.app.dream11.R.layout.toolbar_group_chat);
            // The last of the 119 tags. The 25 alias ids in LAYOUT_ID_MAP have no tags here, which
            // keeps this map one-to-one with the switch cases.
            sKeys.put("layout/view_popup_menu_bottom_sheet_0", com.app.dream11.R.layout.view_popup_menu_bottom_sheet);
        }
    }
    // Holder class: the BR id-to-name table is filled on first access.
    static class BrIdNames {
        /**
         * The capacity of 96 covers ids 0 through 95, one name per BR id.
         */
        static final SparseArray<String> sKeys1 = new SparseArray<String>(96);
        static {
            // Id 0, _all, is the BR id data binding uses to signal that every property changed.
            // Names here are read only by key, so their listing order has no effect.
            sKeys1.put(0, "_all");
            sKeys1.put(1, "adminMessage");
            sKeys1.put(2, "background");
            sKeys1.put(3, "bgTintColor");
            sKeys1.put(4, "blockUserVm");
            sKeys1.put(5, "chatListVM");
            sKeys1.put(6, "chatMessageVM");
            sKeys1.put(7, "chatToolbarVM");
            sKeys1.put(8, "chatWindowVM");
            sKeys1.put(9, "contactSyncBandVisibility");
            sKeys1.put(10, "coverImage");
            sKeys1.put(11, "data");
            sKeys1.put(12, "dateHeader");
            sKeys1.put(13, "deepLink");
            sKeys1.put(14, "dynamicContestCard");
            sKeys1.put(15, "emptyStateVM");
            sKeys1.put(16, "errorMessage");
            sKeys1.put(17, "exitOrContinueGroupVM");
            sKeys1.put(18, "alneRenComponentVisibility");
            sKeys1.put(19, "fileExits");
            sKeys1.put(20, "fileSendingEnabled");
            sKeys1.put(21, "gifBottomSheetVM");
            // Id 18 keeps its name exactly as spelled. convertBrIdToString(18) returns this string
            // unchanged.
            sKeys1.put(22, "gifPlayerView");
            sKeys1.put(23, "glRankVm");
            sKeys1.put(24, "groupChatVM");
            sKeys1.put(25, "groupJoin");
            sKeys1.put(26, "groupLeaderboardVm");
            sKeys1.put(27, "groupMemberCount");
            sKeys1.put(28, "groupName");
            sKeys1.put(29, "h2hBandVM");
            sKeys1.put(30, "handler");
            sKeys1.put(31, "imagePath");
            sKeys1.put(32, "imageUrl");
            sKeys1.put(33, "inputbarVM");
            sKeys1.put(34, "isLoading");
            sKeys1.put(35, "isOpponentWinning");
            sKeys1.put(36, "isSelf");
            sKeys1.put(37, "isSelfWinning");
            sKeys1.put(38, "isToBeShown");
            sKeys1.put(39, "item1");
            sKeys1.put(40, "item2");
            sKeys1.put(41, "itemVm");
            sKeys1.put(42, "lastMessageSenderName");
            sKeys1.put(43, "lastMessageText");
            sKeys1.put(44, "lastMessageTime");
            sKeys1.put(45, "linkDisplayName");
            sKeys1.put(46, "loading");
            sKeys1.put(47, "messageDrawable");
            sKeys1.put(48, "messageHighLightNeeded");
            sKeys1.put(49, "model");
            // model_new is a separate id from model at 49; the two names are not merged.
            sKeys1.put(50, "model_new");
            sKeys1.put(51, "muted");
            sKeys1.put(52, "numberOfParticipants");
            sKeys1.put(53, "obj");
            sKeys1.put(54, "offer");
            sKeys1.put(55, "offerData");
            sKeys1.put(56, "onClick");
            sKeys1.put(57, "onCloseClickListener");
            sKeys1.put(58, "onReloadClick");
            sKeys1.put(59, "onRetryClickListener");
            sKeys1.put(60, "oneToOneChatVM");
            sKeys1.put(61, "opponentScoreFontColor");
            sKeys1.put(62, "pagerAnimationVM");
            sKeys1.put(63, "pdfViewerVM");
            sKeys1.put(64, "position");
            sKeys1.put(65, "progressVisibilty");
            sKeys1.put(66, "reactionData");
            sKeys1.put(67, "replyToMessageVM");
            sKeys1.put(68, "selected");
            sKeys1.put(69, "selfScoreFontColor");
            sKeys1.put(70, "shareImageUrl");
            sKeys1.put(71, "shimmerViewVisibility");
            sKeys1.put(72, "shimmerVisibility");
            sKeys1.put(73, "showProfilePic");
            sKeys1.put(74, "showTitle");
            sKeys1.put(75, "showTypingIndicator");
            sKeys1.put(76, "showUnreadCount");
            sKeys1.put(77, "showUserTeamName");
            sKeys1.put(78, "status");
            sKeys1.put(79, "statusTextColor");
            sKeys1.put(80, "subTitle");
            sKeys1.put(81, "teamShareVm");
            sKeys1.put(82, "text");
            sKeys1.put(83, "title");
            sKeys1.put(84, "typedMessage");
            sKeys1.put(85, "typedText");
            sKeys1.put(86, "typingIndicatorText");
            sKeys1.put(87, "unblockUserVm");
            sKeys1.put(88, "unreadCountString");
            sKeys1.put(89, "unsupportedMessage");
            sKeys1.put(90, "urlPreviewVM");
            sKeys1.put(91, "user");
            sKeys1.put(92, "vm");
            sKeys1.put(93, "widthOfView");
            // GroupJoinVM (94) and pill (95) close the table. A BR id with no put here converts to
            // null.
            sKeys1.put(94, "GroupJoinVM");
            sKeys1.put(95, "pill");
        }
    }
}
