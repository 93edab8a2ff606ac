/*
 * Runs a chat window from its first start to its destruction. onStart calls loadChannel, which
 * connects to the chat service, keeps the connected user, asks the subclass for its channel and
 * then calls onChannelReady. The subclass then starts the message, typing, channel and connection
 * subscriptions through the public helpers here. Every result comes back on the main thread, where
 * it updates the view models and the shared state: the current channel, messageMap and the three
 * pagination flags. The page handler classes read and set that state through the accessors at the
 * end of the file. Every send goes through sendToChannel, and each outgoing UI action is posted to
 * the view as a DataViewEvent or ChatNavigationEvent.
 */
package com.app.dream11.chat.presenters;

import android.view.MotionEvent;

import com.app.dream11.chat.ChatFeatureContants;
import com.app.dream11.chat.GroupMessageEvent;
import com.app.dream11.chat.MessageReactionEvent;
import com.app.dream11.chat.chatflowstates.BaseChatFlowState;
import com.app.dream11.chat.groups.ChannelData;
import com.app.dream11.chat.groups.ChannelEvent;
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper;
import com.app.dream11.chat.helpers.ChatEventHelper;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IChattableVM;
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.interfaces.IOneToOneChatChannel;
import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatReactionAlignment;
import com.app.dream11.chat.models.ListDirection;
import com.app.dream11.chat.models.MessageLongClickOptions;
import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.models.ReplyMessageSender;
import com.app.dream11.chat.models.ContestJoinInfo;
import com.app.dream11.chat.reaction.ChatReactionItemVM;
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState;
import com.app.dream11.chat.reaction.IReactionBottomSheetListener;
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate;
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent;
import com.app.dream11.chat.sendbird.MessageEvent;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.IChatInputBarHandler;
import com.app.dream11.chat.viewmodels.IChatWindowHandler;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState;
import com.app.dream11.chat.chatflowstates.TeamShareFlowState;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareEventsHelper;
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.ui.DreamRecyclerView;
import com.app.dream11.utils.FlowStates;
import com.sendbird.android.message.BaseMessage;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.BasePresenter;
import app.ConnectionError;
import common.AppFeature;
import common.DataViewEvent;
import common.DeepLinkingFeature;
import common.LeagueListingFeature;
import common.MessageAttachment;
import common.ReactBridgeFeature;
import common.ResourceProvider;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import o.ActionMenuItemView;
import o.ErrorFeatureResponse;
import o.ItemClickListener;
import o.PromiseRegistry;
import o.Reaction;
import o.ReactionType;
import o.SocialFeature;
import o.UrlPreviewCache;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import util.KeyboardBackListener;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The common part of the group and one-to-one chat window presenters. It holds the features that
 * its subclasses hand it, the channel being shown (loaded once the chat service is connected), the
 * messages already in the window (by id) and the pagination state that the message page handlers
 * read and set; it sends the typed text, photos, GIFs, replies and reactions to the channel, and
 * answers the message rows, the input bar, the reaction overlay and the window's scroll.
 *
 * T is the page view model that getVM builds; it holds the window's BaseChatWindowVM as an
 * IChattableVM. Each subclass says which channel it shows (getChannelObservable) and what it does
 * once the channel is ready, fails or changes.
 */
public abstract class BaseChatWindowPresenter<T> extends BasePresenter<T> implements IChatWindowHandler,
        DreamRecyclerView.ScrollListener, IChatInputBarHandler, KeyboardBackListener, IMessageHandler,
        ItemClickListener, IReactionBottomSheetListener {

    /** The key under which the window's opener waits to hear whether the chat was minimised (chosen). */
    public static final String MINIMIZE_PROMISE_KEY = "chatMinimize";
    /** How many rows before either end of the list the next page is asked for. */
    private static final int PAGINATION_THRESHOLD = 2;

    /**
     * The constructor only stores these features. Subclasses and handler classes reach them
     * through the getters at the end of the file.
     */
    private final IChatFeature chatFeature;
    private final UrlPreviewCache linkPreviewFeature;
    private final DeepLinkingFeature deepLinkingFeature;
    private final LeagueListingFeature leagueListingFeature;
    private final AppFeature appFeature;
    private final SocialFeature socialFeature;
    private final ResourceProvider resourceProvider;
    private final ReactBridgeFeature reactBridgeFeature;
    /**
     * Built once from appFeature. Its channel is set each time chatChannel changes, in loadChannel
     * and onChannelData, so tracked events name the channel currently shown.
     */
    private final ChatEventHelper chatEventHelper;

    /**
     * Null until loadChannel succeeds. Taps, scrolls and events can arrive before then, so every
     * method that uses the channel checks for null first.
     */
    private IChatChannel chatChannel;
    /**
     * The user that connectChat emitted. getCurrentUserId gives "" until it is set.
     */
    private IChatUser user;
    /**
     * One helper for the window's whole life. Adding messages through it also records their ids in
     * messageMap.
     */
    private final ChatWindowMessagingHelper chatWindowMessagingHelper = new ChatWindowMessagingHelper();
    /** The ids of the messages in the window, with their timestamps. */
    private final HashMap<Long, Long> messageMap = new HashMap<>();
    /**
     * While true, onRecyclerScrolled starts no page request, so at most one page loads at a time.
     * onReplyMessageClicked sets it when its page request subscribes; other code changes it only
     * through the setter.
     */
    private boolean paginationMessageLoadingInProgress = false;
    /**
     * True when the window holds the newest messages. When false, live messages are not added,
     * scrolling down asks for newer pages, and the jump-to-bottom button reloads the channel.
     */
    private boolean lastPageInMemory = true;
    /**
     * Whether scrolling up asks for older pages. loadInitialMessages turns it off when the first
     * page comes back short.
     */
    private boolean topPaginationEnable = true;

    private boolean chatMinimiseClicked = false;
    private int chatRetentionType = 0;
    private String chatCloseSelection = "back";
    private int numberOfMessagesSent = 0;
    /**
     * Reset on the first onStart, so it holds the time the window started rather than the time the
     * presenter was built.
     */
    private long chatOpenedTimestamp = System.currentTimeMillis();
    /**
     * Read from the flow state on the first onStart; the group window can change it through the
     * setter.
     */
    private boolean groupLeaderBoardDeeplink = false;
    /** The message that was long-pressed or double-tapped, which the action mode acts on. */
    private ChatMessageVM selectedMessage;
    /**
     * Non-null once a load has started. onStart uses this to load only once, refreshChannel
     * disposes it before reloading, and onDestroy clears it so a later start loads again.
     */
    private Disposable channelLoad;

    /**
     * The event helper is built here from appFeature, so it has no channel until the first channel
     * load succeeds.
     */
    protected BaseChatWindowPresenter(IChatFeature chatFeature, UrlPreviewCache linkPreviewFeature,
                                      DeepLinkingFeature deepLinkingFeature, LeagueListingFeature leagueListingFeature,
                                      AppFeature appFeature, SocialFeature socialFeature,
                                      ResourceProvider resourceProvider, ReactBridgeFeature reactBridgeFeature) {
        this.chatFeature = chatFeature;
        this.linkPreviewFeature = linkPreviewFeature;
        this.deepLinkingFeature = deepLinkingFeature;
        this.leagueListingFeature = leagueListingFeature;
        this.appFeature = appFeature;
        this.socialFeature = socialFeature;
        this.resourceProvider = resourceProvider;
        this.reactBridgeFeature = reactBridgeFeature;
        // Built from appFeature alone; the channel is attached later.
        this.chatEventHelper = new ChatEventHelper(appFeature);
    }

    /**
     * Builds the page view model that initializeVM returns. It must be an IChattableVM, because
     * getChatWindowVM and getInputBarVM cast pageVM to that type.
     */
    public abstract T getVM();

    /** The channel this window shows, as the chat service finds it. */
    public abstract Observable<IChatChannel> getChannelObservable();

    /** The channel has loaded: the subclass starts its loads and subscriptions. */
    public abstract void onChannelReady(IChatChannel chatChannel, BaseChatWindowVM windowVM);

    /** The channel could not be loaded. */
    public abstract void onChannelError(Throwable error);

    /** A change of this window's channel (freeze, mute, update …) reported by the chat service. */
    public abstract void onChannelEvents(ChannelEvent event, IChatChannel channel);

    /**
     * Decides whether text can be sent, whether the reaction overlay and the reply action are
     * offered, and whether a one-to-one chat counts as a message request.
     */
    public abstract boolean canUserSendMessage();

    @Override
    public T initializeVM() {
        return getVM();
    }

    /**
     * Starts the window for the flow state; the channel is loaded once, on the first start (a new
     * flow state reloads it through refreshChannel).
     */
    @Override
    public void onStart(FlowState flowState) {
        super.onStart(flowState);
        // channelLoad is null only before the first load and after onDestroy. Coming back to a
        // started window therefore neither reloads the channel nor subscribes to React Native
        // updates a second time.
        if (channelLoad == null) {
            chatOpenedTimestamp = System.currentTimeMillis();
            // A missing flow state counts as no leaderboard deep link.
            groupLeaderBoardDeeplink = flowState != null && flowState.getBoolean(BaseChatFlowState.argIsOpenGroupLeaderBoard, false);
            // Only RNJoinFeatureUpdate updates reach the view, as event 1004. Other updates and
            // any stream error are dropped.
            getCompositeDisposable().add(reactBridgeFeature.subscribeFeatureUpdate()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(update -> {
                        if (update instanceof RNJoinFeatureUpdate) {
                            postDataViewEvent(new DataViewEvent(1004, update));
                        }
                    }, error -> { }));
            loadChannel();
        }
    }

    /** Loads the flow state's channel again, from an empty window. */
    public void refreshChannel() {
        // Disposing first stops a pending load from arriving after the reset and overwriting the
        // fresh one.
        if (channelLoad != null) {
            channelLoad.dispose();
        }
        // The list and messageMap are cleared together. onNewMessage and onMessageEvent skip ids
        // that messageMap already holds, so stale ids would block the same messages when they
        // arrive live.
        getChatWindowVM().clearMessages();
        messageMap.clear();
        // Puts the pagination flags back to the state of a newly opened window.
        lastPageInMemory = true;
        topPaginationEnable = true;
        loadChannel();
    }

    /** Connects to the chat service, then loads the channel; the subclass hears the outcome. */
    private void loadChannel() {
        BaseChatWindowVM windowVM = getChatWindowVM();
        // Hides any error state left by an earlier failed load before this attempt shows progress.
        windowVM.getShouldShowErrorState().set(false);
        showHideProgressBar(true);
        // The channel observable is subscribed only after connectChat emits. The connected user is
        // stored first, so getCurrentUserId is ready for the first message page.
        channelLoad = chatFeature.connectChat()
                .flatMap(connected -> {
                    user = connected;
                    return getChannelObservable();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channel -> {
                    // chatChannel and the helper's channel are set before onChannelReady, so the
                    // subclass's loads and subscriptions find the channel in place.
                    chatChannel = channel;
                    chatEventHelper.setChatChannel(channel);
                    windowVM.setChatChannel$app_proProdRelease(channel);
                    showHideProgressBar(false);
                    onChannelReady(channel, windowVM);
                }, error -> new ChannelLoadFailedHandler<>(windowVM, this).invoke(error));
        // Added to the composite so that onDestroy ends a load still in flight.
        getCompositeDisposable().add(channelLoad);
    }

    public BaseChatWindowVM getChatWindowVM() {
        // Valid only once pageVM exists, which is after initializeVM has run.
        return ((IChattableVM) pageVM).getBaseChatWindowVM();
    }

    public ChatWindowInputBarVM getInputBarVM() {
        return ((IChattableVM) pageVM).chatInputbarVM();
    }

    // ----- loads and subscriptions that the subclasses start once the channel is ready

    /** Shows the channel's unread count on the window. */
    public void updateUnreadCount(IChatChannel channel, BaseChatWindowVM windowVM) {
        // A count of 3 shows as "3"; a count of 0 gives null, so no count text is shown.
        int unread = channel.getUnreadMessageCount();
        windowVM.setUnreadCountString(unread > 0 ? String.valueOf(unread) : null);
    }

    public void subscribeForConnectionEvents(BaseChatWindowVM windowVM) {
        // Each connection event goes to ConnectionEventHandler. An error on the stream is
        // swallowed, which ends the stream without notice.
        getCompositeDisposable().add(chatFeature.subscribeNetworkConnectionEventHandler()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> new ConnectionEventHandler(windowVM, this).invoke(event), error -> { }));
    }

    /**
     * Shows the channel's latest messages, then listens for new messages and reactions on it.
     */
    public void loadInitialMessages(IChatChannel channel, BaseChatWindowVM windowVM) {
        // The first page is the latest messages. The meta-array flag follows the reactions
        // setting.
        getCompositeDisposable().add(chatWindowMessagingHelper
                .fetchInitialMessages(channel, this, getCurrentUserId(), resourceProvider, shouldIncludeMetaArray(), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    // For example, with a page size of 30, a page of 30 keeps older pages on and a
                    // page of 12 turns them off, since the channel has no more.
                    lastPageInMemory = true;
                    topPaginationEnable = messages.size() >= channel.getMessageResultPageSize();
                    // Added at the bottom with scrollToBottom, so the view opens at the newest
                    // message; read marking follows once the messages are shown.
                    addListOfMessages(messages, ListDirection.BOTTOM, windowVM, true);
                    markMessagesAsRead();
                }, this::onMessageLoadFailure));
        // The message and reaction streams carry every channel's events; onNewMessage and
        // onReactionEvent filter them to this channel.
        getCompositeDisposable().add(chatFeature.subscribeMessageEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNewMessage, error -> { }));
        getCompositeDisposable().add(chatFeature.subscribeMessageReactionEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReactionEvent, error -> { }));
    }

    /**
     * Three checks decide whether a live message is added. It must be for this channel. It must
     * not already be shown, such as a message this user sent that onMessageEvent added. The newest
     * page must be loaded, otherwise it would land below a gap of unloaded messages.
     */
    private void onNewMessage(GroupMessageEvent event) {
        if (chatChannel != null && event.getChannelUrl().equals(chatChannel.getChannelUrl())
                && !messageMap.containsKey(event.getNewMessage().getMessageId()) && lastPageInMemory) {
            // Wrapped in a one-element list so the same list handler serves live messages and
            // fetched changes.
            new MessageListHandler(this).invoke(Collections.singletonList(event.getNewMessage()));
        }
    }

    /**
     * Reactions on messages that are not in the window are ignored.
     */
    private void onReactionEvent(MessageReactionEvent event) {
        if (chatChannel != null && event.getChannelUrl().equals(chatChannel.getChannelUrl())) {
            ChatMessageVM messageVM = findMessage(event.getReactionEvent().getMessageId());
            BaseMessage message = messageVM == null ? null : messageVM.getIMessage().getSendbirdBaseMessage();
            if (message != null) {
                // The event is applied to the stored service message first, because
                // refreshReactions rebuilds the row's reactions from that message.
                new ReactionEventApplier(message).invoke(event.getReactionEvent());
                refreshReactions(messageVM);
            }
        }
    }

    /**
     * Typing events go to TypingEventsHandler together with the channel the subscriber was started
     * for.
     */
    public void observeTypingEvents(IChatChannel channel) {
        getCompositeDisposable().add(chatFeature.subscribeTypingEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> new TypingEventsHandler<>(channel, this).invoke(event), error -> { }));
    }

    /** Hands the chat service's changes of this window's channel to onChannelEvents. */
    public void subscribeForChannelEvent() {
        getCompositeDisposable().add(chatFeature.subscribeChannelEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChannelData, error -> { }));
    }

    /**
     * Each channel event carries a list of channels. Only one whose URL matches the shown channel
     * replaces chatChannel and the helper's channel, and onChannelEvents runs once for each match.
     * Before the first load everything is ignored.
     */
    private void onChannelData(ChannelData data) {
        for (IChatChannel channel : data.getChatChannelList()) {
            if (chatChannel != null && channel != null && channel.getChannelUrl().equals(chatChannel.getChannelUrl())) {
                chatChannel = channel;
                chatEventHelper.setChatChannel(channel);
                onChannelEvents(data.getEvent(), channel);
            }
        }
    }

    /** Asks the channel for the messages changed since the newest one shown and adds them. */
    public void checkForMessageChanges() {
        // Does nothing before the channel has loaded or while the window is empty, since there is
        // no timestamp to ask from.
        ChatMessageVM last = getChatWindowVM().getLastMessage();
        if (chatChannel == null || last == null) {
            return;
        }
        // Everything changed since the newest shown timestamp goes through the same list handler
        // as live messages; errors go to CheckForMessageChangesErrorHandler.
        getCompositeDisposable().add(chatWindowMessagingHelper
                .fetchMessagesChanges(chatChannel, last.getIMessage().getMessageTimestamp(), shouldIncludeMetaArray())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> new MessageListHandler(this).invoke(messages),
                        error -> CheckForMessageChangesErrorHandler.INSTANCE.invoke(error)));
    }

    /**
     * Puts messages into the window's day sections, at the top for older pages and at the bottom
     * for newer ones. A bottom add asks the view to scroll: to the end when scrollToBottom, else by
     * the rows added (the messages and any new day headers), which the view follows only when it
     * was already at the bottom.
     */
    public void addListOfMessages(List<ChatMessageVM> messages, ListDirection listDirection,
                                  BaseChatWindowVM chatWindowVM, boolean scrollToBottom) {
        // The helper returns how many new day sections it opened. For example, 3 messages where
        // the last starts a new day give a scroll of 4 rows.
        int sectionsAdded = chatWindowMessagingHelper.addListOfMessages(messages, listDirection, chatWindowVM, messageMap);
        // Adding at the top and adding nothing post no scroll, so loading an older page leaves the
        // view where it is.
        if (listDirection == ListDirection.BOTTOM && !messages.isEmpty()) {
            // The payload is either true or a row count; the casts make the conditional produce
            // one or the other as an Object for the view to tell apart.
            postDataViewEvent(new DataViewEvent(1, scrollToBottom ? (Object) true : (Object) (messages.size() + sectionsAdded)));
        }
    }

    /** True when the channel's newest message is in the window (or the channel has none). */
    public boolean isListContainsLastMessage() {
        // Before the channel loads there is no last message, so the check is true.
        IMessage lastMessage = chatChannel == null ? null : chatChannel.getLastMessage();
        return lastMessage == null || messageMap.containsKey(lastMessage.getMessageId());
    }

    public void markMessagesAsRead() {
        if (chatChannel != null) {
            chatChannel.markMessagesAsRead();
        }
    }

    /** Shows who is typing: nobody, the one team name, or the text for several people. */
    public void updateTypingStatus(BaseChatWindowVM chatWindowVM, List<String> typingMembers) {
        // The helper builds the text from the list of typing members.
        chatWindowVM.setTypingIndicatorText(chatWindowMessagingHelper.getTypingIndicator(typingMembers, resourceProvider));
    }

    public void updateScrollBottomButtonVisibility(boolean visible) {
        getChatWindowVM().getCanShowScrollBottomButton().set(visible);
    }

    /** Asks the view to bring the row at position into sight. */
    public void scrollToPosition(int position) {
        postDataViewEvent(new DataViewEvent(21, position));
    }

    /** A page of messages failed to load: the error is shown. */
    public void onMessageLoadFailure(Throwable error) {
        // A missing error message becomes "" rather than null.
        if (error instanceof ErrorModel) {
            postError((ErrorModel) error);
        } else {
            postError(error.getMessage() == null ? "" : error.getMessage());
        }
    }

    /** An error as the feature's error policy describes it (AnalyticsFeature.mapError): its message is shown. */
    public void postError(ConnectionError error) {
        // Only an ErrorFeatureResponse whose data is an ErrorMessage gives text; any other error
        // posts "".
        Object data = error instanceof ErrorFeatureResponse ? ((ErrorFeatureResponse) error).getData() : null;
        String message = data instanceof com.app.dream11.model.ErrorMessage
                ? ((com.app.dream11.model.ErrorMessage) data).getMessage() : null;
        postError(message == null ? "" : message);
    }

    // ----- the window's scroll: older and newer pages, the jump-to-bottom button

    @Override
    public void onRecyclerScrollStateChanged(int newState, int lastPosition, int totalCount) {
    }

    @Override
    public void onRecyclerScrolled(int dx, int dy, int firstPosition, int lastPosition, int itemCount) {
        // Read once; the page requests below and their handlers work on this same window view
        // model.
        BaseChatWindowVM windowVM = getChatWindowVM();
        // The button shows when newer messages are not loaded or the last row is out of sight. For
        // example, with 50 rows and row 47 the last visible, it shows.
        updateScrollBottomButtonVisibility(!lastPageInMemory || lastPosition < itemCount - 1);
        // No page is requested before the channel loads or while another page is still loading.
        if (chatChannel == null || paginationMessageLoadingInProgress) {
            return;
        }
        // A negative dy means scrolling toward older messages. With a threshold of 2, a page is
        // asked for once row 2 or an earlier row is the first visible.
        if (dy < 0 && topPaginationEnable && firstPosition <= PAGINATION_THRESHOLD) {
            // Empty sections are skipped. If every section is empty, no older page is requested.
            ChatMessageVM first = firstMessage(windowVM);
            if (first != null) {
                // The channel is captured so that the loaded handler works on the channel the
                // request was made on, even if onChannelData replaces chatChannel in the meantime.
                IChatChannel channel = chatChannel;
                getCompositeDisposable().add(chatWindowMessagingHelper
                        .fetchMessagesBeforeTime(first.getIMessage().getMessageTimestamp(), channel, this,
                                resourceProvider, getCurrentUserId(), shouldIncludeMetaArray())
                        .doOnSubscribe(disposable -> new OlderMessagesLoadingStarted<>(windowVM, this).invoke(disposable))
                        .subscribe(list -> new OlderMessagesLoadedHandler<>(windowVM, this, channel).invoke(list),
                                error -> new OlderMessagesLoadFailedHandler<>(windowVM, this).invoke(error)));
            }
        } else if (dy > 0 && !lastPageInMemory && lastPosition >= itemCount - 1 - PAGINATION_THRESHOLD) {
            ChatMessageVM last = windowVM.getLastMessage();
            if (last != null) {
                getCompositeDisposable().add(chatWindowMessagingHelper
                        .fetchMessagesAfterTime(last.getIMessage().getMessageTimestamp(), chatChannel, this,
                                resourceProvider, getCurrentUserId(), shouldIncludeMetaArray())
                        .doOnSubscribe(disposable -> new NewerMessagesLoadingStarted<>(windowVM, this).invoke(disposable))
                        .subscribe(list -> new NewerMessagesLoadedHandler<>(windowVM, this).invoke(list),
                                error -> new NewerMessagesLoadFailedHandler<>(windowVM, this).invoke(error)));
            }
        }
    }

    /**
     * Gives the first message of the first non-empty section, which is the oldest message shown.
     */
    private static ChatMessageVM firstMessage(BaseChatWindowVM windowVM) {
        for (int i = 0; i < windowVM.listOfSections().size(); i++) {
            List<ChatMessageVM> items = windowVM.listOfSections().get(i).getItems();
            if (!items.isEmpty()) {
                return items.get(0);
            }
        }
        return null;
    }

    @Override
    public void onScrollBottomButtonClick() {
        // If the newest messages are loaded, the view scrolls to the end. Otherwise the channel is
        // reloaded from its latest page, because the messages between the loaded page and the
        // newest one were never fetched.
        chatEventHelper.trackJumpToBottomClickedEvent();
        if (lastPageInMemory) {
            postDataViewEvent(new DataViewEvent(1, true));
        } else if (chatChannel != null) {
            refreshChannel();
        }
        // Hidden either way; onRecyclerScrolled shows it again when it applies.
        updateScrollBottomButtonVisibility(false);
    }

    @Override
    public void onRetryClick() {
        // Retry always reloads the channel from an empty window.
        refreshChannel();
    }

    // ----- the input bar: typing, text, photo, GIF, contest

    @Override
    public void onUserMessageTyping(String text) {
        // Text that becomes empty, such as a cleared input box, reports that typing has stopped.
        if (chatChannel != null) {
            chatChannel.sendTypingEvent(!text.isEmpty());
        }
    }

    /**
     * Sends the typed text to the channel, as a reply to the message in the reply preview when
     * there is one; the sent message is added at the bottom of the window.
     */
    @Override
    public void onSendTextMessageRequested(String message, MessageAttachment attachment) {
        // Blank text such as "   " is ignored, as is any text before the channel loads or when the
        // user may not send.
        if (chatChannel == null || message.trim().isEmpty() || !canUserSendMessage()) {
            return;
        }
        // With an open reply preview the message goes out with the REPLY_MESSAGE custom type and
        // the serialized quote. Without one, the custom type is "" and there is no reply data.
        ReplyMessage replyMessage = currentReplyMessage();
        String replyData = replyMessage == null ? null : ChatFeatureContants.serializeReplyMessage(replyMessage);
        String customType = replyMessage == null ? "" : "REPLY_MESSAGE";
        // The typing indicator is stopped before the send.
        chatChannel.sendTypingEvent(false);
        // The tracked length counts the raw text, spaces included.
        sendToChannel(chatChannel.sendTextMessage(message, null, customType, replyData), "text",
                message.length(), replyMessage, "");
    }

    @Override
    public void onAddImageClick() {
        chatEventHelper.trackImageUploadInitiatedEvent(getSourceFromFlowState());
        // The view opens the image picker; the picked photo comes back through
        // sendImageMessageToGroup.
        postDataViewEvent(new DataViewEvent(2, null));
    }

    @Override
    public void onAddGIFClick() {
        chatEventHelper.trackMediaSelectorOpened();
        postDataViewEvent(new DataViewEvent(30, null));
    }

    /** The contest button opens the match picker for this channel. */
    @Override
    public void onCreateContestClick() {
        // No picker opens before the channel loads, because the picker's state needs the channel
        // URL.
        if (chatChannel == null) {
            return;
        }
        chatEventHelper.trackCreateContestButtonTappedEvent(getSourceFromFlowState(), null);
        FlowState state = new FlowState(FlowStates.HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE);
        state.putExtra("groupId", chatChannel.getChannelUrl());
        // The source names the kind of window, group or one-to-one.
        state.putExtra("source", isGroupChannel() ? "group_chat_window" : "dm_chat_window");
        postDataViewEvent(new ChatNavigationEvent(ChatNavigationConstants.OPEN_MATCH_PICKER_FLOW, state));
    }

    @Override
    public void onKeyboardBackClick() {
        postDataViewEvent(new DataViewEvent(31, null));
    }

    /**
     * Sends the photo that the image editor returned (its path and caption) to the channel, as a
     * reply when the reply preview is open.
     */
    public void sendImageMessageToGroup(String filePath, String message) {
        // An empty path sends nothing.
        if (chatChannel == null || filePath.isEmpty()) {
            return;
        }
        ReplyMessage replyMessage = currentReplyMessage();
        String replyData = replyMessage == null ? null : ChatFeatureContants.serializeReplyMessage(replyMessage);
        // A reply gets its own file type, so the receiver knows to read the quote from the data.
        String type = replyMessage == null ? "FILE_IMAGE" : "FILE_IMAGE_REPLY_MESSAGE";
        // A null caption becomes "", which also makes the tracked has-caption flag false.
        String caption = message == null ? "" : message;
        chatEventHelper.trackChatImageUploadedEvent(getSourceFromFlowState(), !caption.isEmpty());
        // When there is no reply the reply data is "" rather than null.
        sendToChannel(new SendImageMessageAction(chatChannel, filePath, caption, type, replyData == null ? "" : replyData)
                .invoke(true), "image", caption.length(), replyMessage, "");
    }

    /** Sends the GIF or sticker picked in the GIF sheet to the channel. */
    public void sendGifMessage(String mediaId, String mediaType, String mediaUrl, int width, int height, String caption) {
        // GIFs never go out as replies: no reply data is sent and the tracked reply is null,
        // although sendToChannel still closes any open reply preview.
        if (chatChannel == null) {
            return;
        }
        sendToChannel(new SendGifMessageAction(chatChannel, mediaId, mediaType, mediaUrl, width, height, caption)
                .invoke(true), "gif_sticker", 0, null, mediaType);
    }

    /** Shares the contest created for this channel as a contest card message. */
    public void sendCreatedContestInGroup(ContestJoinInfo contestInfo, IChatChannel channel, String contestCreationSource) {
        // Sends on the channel passed in rather than chatChannel, so it does not wait for this
        // window's channel to load.
        sendToChannel(channel.sendContestToGroup(contestInfo.getContestCard(), false, false),
                "contest_card", 0, null, "");
    }

    /**
     * The unchecked cast only widens the element type, so a single subscriber handles every kind
     * of send.
     */
    @SuppressWarnings("unchecked")
    private void sendToChannel(Observable<? extends ChatChannelMessageEvent> send, String messageType, int length,
                               ReplyMessage replyMessage, String mediaType) {
        // Callers read the reply before calling this. The preview closes as soon as sending
        // starts, whatever the outcome.
        getInputBarVM().resetReplyMessage();
        getCompositeDisposable().add(Observable.wrap((Observable<ChatChannelMessageEvent>) send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onMessageEvent(event, messageType, length, replyMessage, mediaType),
                        this::onMessageLoadFailure));
    }

    private void onMessageEvent(ChatChannelMessageEvent event, String messageType, int length,
                                ReplyMessage replyMessage, String mediaType) {
        // Only a sent event that carries a message counts; an error event goes to the branch
        // below.
        if (event.getEvent() == MessageEvent.MESSAGE_SENT && event.getMessage() != null) {
            // Counted even when the message is already shown, since the counter tracks sends, not
            // rows.
            numberOfMessagesSent++;
            // The live message stream may already have added this message; the id check stops it
            // from showing twice.
            if (!messageMap.containsKey(event.getMessage().getMessageId())) {
                List<ChatMessageVM> sent = chatWindowMessagingHelper.convertToMessageVM(
                        Collections.singletonList(event.getMessage()), this, resourceProvider, getCurrentUserId());
                addListOfMessages(sent, ListDirection.BOTTOM, getChatWindowVM(), true);
            }
            // The contest chat type and contest id come from the flow state and are "" when
            // absent.
            chatEventHelper.sendMessageSentEvent(event.getMessage().getMessageId(), messageType, length, null,
                    replyMessage, mediaType, flowStateString(BaseChatFlowState.argContestChatType),
                    getSourceFromFlowState(), flowStateString(BaseChatFlowState.argContestId));
        } else if (event.getEvent() == MessageEvent.ERROR && event.getError() != null) {
            // The failure is tracked with the channel URL, or null before the channel loads, and
            // then shown to the user.
            chatEventHelper.sendMessageSendingFailedEvent(event.getError(), chatChannel == null ? null : chatChannel.getChannelUrl());
            postError(event.getError());
        }
    }

    private ReplyMessage currentReplyMessage() {
        // Null before pageVM exists or when no reply preview is open.
        ReplyToMessageVM replyVM = pageVM == null ? null : getInputBarVM().getCurrentReplyToMessage().get();
        return replyVM == null ? null : replyVM.getReplyToMessage();
    }

    // ----- the GIF sheet's events

    public void sendMediaTypeSelectedEvent(String mediaType) {
        chatEventHelper.trackMediaTypeSelected(mediaType);
    }

    public void sendSearchTagSelectedEvent(String mediaType, String searchType, String searchKeyword, int page) {
        chatEventHelper.trackSearchTagSelected(mediaType, searchType, searchKeyword, page);
    }

    // ----- long press, reactions and the action mode (reply, copy, report, use this team)

    @Override
    public void onMessageLongClicked(ChatMessageVM messageVM, MotionEvent event) {
        // A long press and a double tap open the same overlay; only the tracked event differs.
        IMessage message = messageVM.getIMessage();
        chatEventHelper.sendMessageLongPressEvent(message.getMessageId(), message.getCustomType(), message.getSenderId());
        showReactionOverlay(messageVM, event);
    }

    @Override
    public void onMessageDoubleTapped(ChatMessageVM messageVM, MotionEvent event) {
        IMessage message = messageVM.getIMessage();
        chatEventHelper.sendMessageDoubleTappedEvent(message.getMessageId(), message.getCustomType(), message.getSenderId());
        showReactionOverlay(messageVM, event);
    }

    /**
     * Highlights the message, shows the reactions over it and asks the view for the action mode
     * with the actions that this message allows.
     */
    private void showReactionOverlay(ChatMessageVM messageVM, MotionEvent event) {
        // Kept so that the action-mode actions and onReactionSelected can act on this message
        // later.
        selectedMessage = messageVM;
        BaseChatWindowVM windowVM = getChatWindowVM();
        // The highlight is cleared in onReactionPopUpDismiss.
        messageVM.isMessageHighlight().set(true);
        // The reaction list is refilled from the social feature on every opening.
        windowVM.getReactions().clear();
        windowVM.getReactions().addAll(socialFeature.getChatReactions());
        windowVM.getLongPressOption().set(new ReactionViewPositionData(event,
                messageVM.isSentBySelf() ? ChatReactionAlignment.RIGHT : ChatReactionAlignment.LEFT));
        // The overlay shows only when the user may send and at least one reaction is configured.
        windowVM.getShouldShowReaction().set(canUserSendMessage() && !windowVM.getReactions().isEmpty());
        IMessage message = messageVM.getIMessage();
        // Copy needs text: a photo with no text offers no copy.
        boolean isText = message.getMessage() != null && !message.getMessage().isEmpty();
        // Your own messages can never be reported. Others' messages can be reported in groups, and
        // in one-to-one chats only when the chat feature enables it.
        boolean canReport = !messageVM.isSentBySelf() && (isGroupChannel() || chatFeature.isReportMessageEnableInDM());
        // Reply follows the send permission, and use-this-team needs a team share card on the
        // message.
        postDataViewEvent(new DataViewEvent(1001, new MessageLongClickOptions(canUserSendMessage(), isText,
                canReport, messageVM.getDynamicTeamShareCard() != null)));
    }

    /** A reaction picked in the overlay goes on the selected message. */
    @Override
    public void onReactionSelected(Reaction reaction) {
        ChatMessageVM messageVM = selectedMessage;
        // A reaction that is not a ReactionType adds nothing, but the view is still told to close
        // the overlay.
        if (messageVM != null && reaction instanceof ReactionType) {
            IMessage message = messageVM.getIMessage();
            chatEventHelper.sendChatReactionSelectedEvent(message.getMessageId(), message.getCustomType(),
                    message.getSenderId(), ((ReactionType) reaction).getKey());
            addReaction(messageVM, ((ReactionType) reaction).getKey());
        }
        postDataViewEvent(new DataViewEvent(1002, false));
    }

    @Override
    public void onReactionOverlayDismissed(boolean isSelected) {
        getChatWindowVM().getShouldShowReaction().set(false);
        // The view hears of a dismissal without a pick; a pick was already reported by
        // onReactionSelected.
        if (!isSelected) {
            postDataViewEvent(new DataViewEvent(1002, true));
        }
    }

    public void sendReactionOverlayDismissedEvent() {
        chatEventHelper.sendReactionMenuDismissedEvent();
    }

    /** The action mode closed: the message is no longer highlighted and the overlay hides. */
    public void onReactionPopUpDismiss() {
        // Safe to call with nothing selected; the overlay always hides.
        if (selectedMessage != null) {
            selectedMessage.isMessageHighlight().set(false);
        }
        getChatWindowVM().getShouldShowReaction().set(false);
    }

    /** A tap on a reaction under a message adds the current user's reaction, or takes it back. */
    @Override
    public void onMessageReactionClicked(ChatMessageVM messageVM, ChatReactionItemVM reactionItemVM) {
        // A row item without a reaction type does nothing.
        ReactionType reaction = reactionItemVM.getReaction().get();
        if (reaction == null) {
            return;
        }
        // A tap toggles the reaction: the user's own reaction is taken back, any other is added.
        if (reactionItemVM.isSelfReaction().get()) {
            removeReaction(messageVM, reaction.getKey());
        } else {
            addReaction(messageVM, reaction.getKey());
        }
    }

    @Override
    public void openReactionBottomSheet(ChatMessageVM messageVM) {
        IMessage message = messageVM.getIMessage();
        chatEventHelper.sendChatReactionLongPressEvent(message.getMessageId(), message.getSenderId());
        com.app.dream11.chat.reaction.ChatReactionData data = messageVM.getReactions().getReactionData();
        // Before the channel loads the URL is "". A message without reaction data passes a null
        // list. The flag marks one-to-one chats.
        postDataViewEvent(new DataViewEvent(1003, new ChatReactionViewAllBottomSheetFlowState(
                chatChannel == null ? "" : chatChannel.getChannelUrl(), message.getMessageId(), message.getSenderId(),
                !isGroupChannel(), data == null ? null : data.getReactionModelList())));
    }

    /** The view-all sheet takes back the current user's reaction on a message. */
    @Override
    public void removeReaction(long messageId, String reaction) {
        // The sheet knows only the id; ids not found in the window are ignored.
        ChatMessageVM messageVM = findMessage(messageId);
        if (messageVM != null) {
            removeReaction(messageVM, reaction);
        }
    }

    /**
     * Needs both the channel and the service message behind the row; without either nothing is
     * sent.
     */
    private void addReaction(ChatMessageVM messageVM, String key) {
        BaseMessage message = messageVM.getIMessage().getSendbirdBaseMessage();
        if (chatChannel == null || message == null) {
            return;
        }
        getCompositeDisposable().add(chatChannel.addMessageReaction(message, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // The returned event is applied to the stored message before the row is
                    // rebuilt, so the tracked count is the count after the change.
                    new ReactionEventApplier(message).invoke(event);
                    refreshReactions(messageVM);
                    chatEventHelper.sendChatReactionAddedEvent(message.getMessageId(), message.getReactions().size(),
                            messageVM.getSenderId(), key, getSourceNameForEvents());
                }, error -> chatEventHelper.sendChatReactionFailedEvent(message.getMessageId(), "add", key,
                        getSourceNameForEvents(), errorCode(error), error.getMessage() == null ? "" : error.getMessage())));
    }

    /**
     * Mirrors addReaction, with the action "remove" in tracked failures.
     */
    private void removeReaction(ChatMessageVM messageVM, String key) {
        BaseMessage message = messageVM.getIMessage().getSendbirdBaseMessage();
        if (chatChannel == null || message == null) {
            return;
        }
        getCompositeDisposable().add(chatChannel.removeMessageReaction(message, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    new ReactionEventApplier(message).invoke(event);
                    refreshReactions(messageVM);
                    chatEventHelper.sendChatReactionRemovedEvent(message.getMessageId(), message.getReactions().size(),
                            messageVM.getSenderId(), key, getSourceNameForEvents());
                }, error -> chatEventHelper.sendChatReactionFailedEvent(message.getMessageId(), "remove", key,
                        getSourceNameForEvents(), errorCode(error), error.getMessage() == null ? "" : error.getMessage())));
    }

    /**
     * Only an ErrorModel carries an HTTP code; any other error gives "".
     */
    private static String errorCode(Throwable error) {
        return error instanceof ErrorModel ? String.valueOf(((ErrorModel) error).getError().getHttpCode()) : "";
    }

    /**
     * Rebuilds the row's reactions from its service message. When there is no reaction data, the
     * row keeps what it had.
     */
    private void refreshReactions(ChatMessageVM messageVM) {
        IMessage message = messageVM.getIMessage();
        com.app.dream11.chat.reaction.ChatReactionData data = message.getReactionData(message.getSendbirdBaseMessage());
        if (data != null) {
            messageVM.getReactions().setList(data);
        }
    }

    /**
     * Searches every section in order and returns the first row with the id, or null when the
     * message is not in the window.
     */
    private ChatMessageVM findMessage(long messageId) {
        BaseChatWindowVM windowVM = getChatWindowVM();
        for (int i = 0; i < windowVM.listOfSections().size(); i++) {
            for (ChatMessageVM messageVM : windowVM.listOfSections().get(i).getItems()) {
                if (messageVM.getIMessage().getMessageId() == messageId) {
                    return messageVM;
                }
            }
        }
        return null;
    }

    /** Reply: the selected message goes into the input bar's reply preview and the keyboard opens. */
    public void onActionModeReplyMessage() {
        // Does nothing if no message was selected.
        if (selectedMessage != null) {
            replyToMessage(selectedMessage, "long_press");
        }
    }

    /** A message swiped to reply to goes into the input bar's reply preview. */
    public void replyToMessage(ChatMessageVM messageVM) {
        replyToMessage(messageVM, "swipe");
    }

    private void replyToMessage(ChatMessageVM messageVM, String flow) {
        IMessage message = messageVM.getIMessage();
        IChatUser sender = message.getSender();
        // A snapshot of the quoted message. Without a sender, the id and name are "" and the
        // metadata and picture are null. The GIF media type and id are filled only for GIF and
        // sticker messages, and the file path comes from the row's share image URL.
        ReplyMessage replyMessage = new ReplyMessage(ChatFeatureContants.REPLY_MESSSAGE_SERIALIZATION_VERSION,
                message.getCustomType(), message.getMessage(),
                message instanceof IGifStickerMediaMessage ? ((IGifStickerMediaMessage) message).getMediaType() : null,
                message.getMessageId(), message.getMessageTimestamp(),
                new ReplyMessageSender(sender == null ? "" : sender.getUserId(), sender == null ? "" : sender.getTeamName(),
                        sender == null ? null : sender.getEncryptedMetaData(), sender == null ? null : sender.getEncryptedProfilePic()),
                messageVM.getShareImageUrl(),
                message instanceof IGifStickerMediaMessage ? ((IGifStickerMediaMessage) message).getMediaId() : null);
        // Built from a message the window shows, so it is marked as one the app can show.
        replyMessage.setSupportedReplyMessage(true);
        ChatWindowInputBarVM inputBarVM = getInputBarVM();
        inputBarVM.getCurrentReplyToMessage().set(new ReplyToMessageVM(replyMessage, messageVM.isSentBySelf(), resourceProvider, null));
        inputBarVM.isInputReplyPreviewVisible().set(true);
        chatEventHelper.trackMessageReplyInitiatedEvent(replyMessage, flow, getSourceNameForEvents());
        // The view opens the keyboard only after the preview is in place.
        postDataViewEvent(new DataViewEvent(22, null));
    }

    public void onActionModeCopyMessage() {
        if (selectedMessage != null) {
            IMessage message = selectedMessage.getIMessage();
            chatEventHelper.sendMesageCopiedEvent(message);
            // A message without text copies "".
            postDataViewEvent(new DataViewEvent(20, message.getMessage() == null ? "" : message.getMessage()));
        }
    }

    public void onActionModeReportMessage() {
        if (selectedMessage != null) {
            IMessage message = selectedMessage.getIMessage();
            chatEventHelper.messageReportInitiatedEvent(message, false, getSourceNameForEvents());
            // The view starts the report flow for the whole message.
            postDataViewEvent(new DataViewEvent(19, message));
        }
    }

    /** Use this team: the team of the selected team card opens for the user to take. */
    public void onActionModeUseThisTeamClick() {
        if (selectedMessage != null) {
            // The "long_press" source sets this path apart from the card's own button.
            onGetSharedTeamClicked(selectedMessage.getIMessage(), "long_press");
        }
    }

    // ----- message rows

    @Override
    public void onLinkClicked(String url) {
        // Tracked, then handed to the view, the same way onAdminMessageCTAClicked opens a
        // non-update link.
        chatEventHelper.sendUrlClickEvent(url, false, getSourceNameForEvents());
        postDataViewEvent(new DataViewEvent(205, url));
    }

    @Override
    public void onLinkLongClicked(String url) {
        // Posts the same event as copy, with the URL as the text.
        postDataViewEvent(new DataViewEvent(20, url));
    }

    @Override
    public void onContestJoinRequested(ChatContestCard contestCard) {
        chatEventHelper.trackContestJoinButtonClicked(contestCard);
        postDataViewEvent(new DataViewEvent(29, contestCard));
    }

    /** A contest card opens the contest's details. */
    @Override
    public void onContestCardClicked(ChatContestCard contestCard, MatchStatus matchStatus) {
        // Regular and GL contest cards open the same details flow.
        postDataViewEvent(new ChatNavigationEvent(ChatNavigationConstants.OPEN_CONTEST_DETAILS, contestDetailsFlowState(contestCard, matchStatus)));
    }

    @Override
    public void onGlContestCardClicked(ChatContestCard contestCard, MatchStatus matchStatus) {
        postDataViewEvent(new ChatNavigationEvent(ChatNavigationConstants.OPEN_CONTEST_DETAILS, contestDetailsFlowState(contestCard, matchStatus)));
    }

    /**
     * Every id comes from the card's match; the match status is passed as its raw value.
     */
    private FlowState contestDetailsFlowState(ChatContestCard contestCard, MatchStatus matchStatus) {
        FlowState state = new FlowState(FlowStates.LEAGUE_LIST);
        state.putExtra("contestId", contestCard.getMatch().getContestCardMetaInfo().getId());
        state.putExtra("matchId", contestCard.getMatch().getMatchId());
        state.putExtra("tourId", contestCard.getMatch().getTour().getTourId());
        state.putExtra("wlsSlug", contestCard.getMatch().getWlsSlug());
        state.putExtra("matchStatus", matchStatus.getRawValue());
        return state;
    }

    /** A shared team card opens the team's preview. */
    @Override
    public void onTeamShareCardClicked(IMessage message, String sendTime, boolean isSentBySelf) {
        // Only a team share card message with a card opens a preview; anything else is ignored.
        TeamShareCardModel card = message instanceof TeamShareCardMessage ? ((TeamShareCardMessage) message).getTeamShareCard() : null;
        if (card == null) {
            return;
        }
        teamShareEventsHelper().trackTeamCardClickedEvent(message, false);
        // The tour id is parsed from text and becomes 0 when it is not a number.
        postDataViewEvent(new ChatNavigationEvent(ChatNavigationConstants.SHARED_TEAM_PREVIEW, new SharedTeamPreviewFlowState(card.getMatch().getSite(), intOrZero(card.getMatch().getTour().getId()),
                card.getMatch().getId(), getSourceNameForEvents(), card.getId(), sendTime, message.getSenderId(),
                chatChannel == null ? null : chatChannel.getChannelUrl(), card.getCreationFlow(), true)));
    }

    /** Use this team: the shared team opens in the team-share sheet for the user to take. */
    @Override
    public void onGetSharedTeamClicked(IMessage message, String source) {
        // Ignored unless the message carries a team share card.
        TeamShareCardModel card = message instanceof TeamShareCardMessage ? ((TeamShareCardMessage) message).getTeamShareCard() : null;
        if (card == null) {
            return;
        }
        teamShareEventsHelper().useThisButtonClickedEvent(message, source);
        postDataViewEvent(new ChatNavigationEvent(ChatNavigationConstants.CREATE_TEAM_FROM_CHAT, new TeamShareFlowState(
                intOrZero(card.getId()), card.getMatch().getId(), card.getMatch().getSite(), getSourceNameForEvents())));
    }

    @Override
    public void trackTeamCardLoaded(IMessage message, boolean isSentBySelf) {
        if (message instanceof TeamShareCardMessage && ((TeamShareCardMessage) message).getTeamShareCard() != null) {
            // Tracked only for messages that have a card, matching the two click handlers above.
            teamShareEventsHelper().trackTeamCardLoadedEvent(message, false);
        }
    }

    /**
     * A new helper on every call, bound to the current chatChannel, which may be null before the
     * channel loads.
     */
    private TeamShareEventsHelper teamShareEventsHelper() {
        return new TeamShareEventsHelper(socialFeature, chatChannel);
    }

    /**
     * "12" gives 12; "abc", "" and null give 0, since Integer.parseInt throws
     * NumberFormatException for all three.
     */
    private static int intOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A system message's button: a path that names the app-update flow opens the update, any other
     * opens in the web view.
     */
    @Override
    public void onAdminMessageCTAClicked(String url, String type) {
        chatEventHelper.trackSystemMessageCTAClicked(type);
        // The URL is matched against the flow state names; any URL that does not match opens in
        // the web view.
        if (FlowStates.findFlowStateFromString(url) == FlowStates.APP_UPDATE) {
            postDataViewEvent(new ChatNavigationEvent(ChatNavigationConstants.APP_UPDATE, new FlowState(FlowStates.APP_UPDATE)));
        } else {
            postDataViewEvent(new DataViewEvent(205, url));
        }
    }

    /**
     * A tap on a quoted message scrolls to it; when it is not in the window, the page around it is
     * loaded and the message highlighted.
     */
    @Override
    public void onReplyMessageClicked(String customType, ReplyMessage replyToMessage) {
        chatEventHelper.trackParentMessageClickedEvent(customType, replyToMessage);
        BaseChatWindowVM windowVM = getChatWindowVM();
        // The match is found by the quoted message's timestamp among the messages shown.
        kotlin.Pair<Integer, ChatMessageVM> found =
                chatWindowMessagingHelper.getMessageIndex(windowVM.getMessages(), replyToMessage.getMessageTimestamp());
        // Both the index and the row must be present. The flag is set before scrolling so the row
        // shows its highlight when it comes into view.
        if (found.getFirst() != -1 && found.getSecond() != null) {
            found.getSecond().setMessageHighLightNeeded(true);
            scrollToPosition(found.getFirst());
        } else if (chatChannel != null) {
            long time = replyToMessage.getMessageTimestamp();
            getCompositeDisposable().add(chatWindowMessagingHelper
                    .fetchPreviousNextAndSpecifiedMessage(chatChannel, time, this, getCurrentUserId(), resourceProvider, true)
                    .doOnSubscribe(disposable -> paginationMessageLoadingInProgress = true)
                    .doOnNext((io.reactivex.functions.Consumer<List<ChatMessageVM>>) list -> new ParentMessagePageLoadedHandler<>(windowVM, this).invoke(list))
                    .subscribe(list -> new ParentMessageHighlighter<>(time, windowVM, this).invoke(list),
                            error -> new ParentMessagePageLoadFailedHandler<>(windowVM, this).invoke(error)));
        }
    }

    @Override
    public void onGifPlayToggle(String gifState, String messageId, String mediaId) {
        chatEventHelper.trackMediaAutoPlayTriggered(gifState, messageId, mediaId);
    }

    @Override
    public void onGIFLoadingResponse(String mediaId, Throwable response) {
        // Only failed loads are tracked.
        if (response != null) {
            chatEventHelper.sendGifLoadingFailedEvent(mediaId, response.getMessage() == null ? "" : response.getMessage());
        }
    }

    /** A photo in a message opens full screen. */
    @Override
    public void onChatImageClicked(String imageUrl, IMessage message) {
        chatEventHelper.sendImageOpenedEvent(message.getSenderId());
        FlowState state = new FlowState(FlowStates.FULL_SCREEN_IMAGE);
        // The full-screen state carries only the image URL.
        state.putExtra("imageUrl", imageUrl);
        postDataViewEvent(new ChatNavigationEvent(ChatNavigationConstants.FULL_SCREEN_IMAGE, state));
    }

    /** The sender's full profile opens. */
    public void openUserFullProfile(int userId) {
        chatEventHelper.trackFullProfileEvent(getSourceNameForEvents());
        // The profile state passes an empty string after the user id.
        postDataViewEvent(new ChatNavigationEvent(ChatNavigationConstants.OPEN_USER_PROFILE, new ProfileHolderFlowState(userId, "", getSourceNameForEvents())));
    }

    // ----- popup menu

    /** Any picked menu item closes the popup; the subclasses act on the item. */
    @Override
    public void onPopupItemClick(ActionMenuItemView popupMenu) {
        // Posted for every item; the subclasses decide what the item does.
        postDataViewEvent(new DataViewEvent(11, null));
    }

    // ----- what the window's fragment asks

    public ItemBinding<ChatMessageVM> itemBinding() {
        return getChatWindowVM().getChatMessageItemBinding();
    }

    /** A one-to-one chat that the user cannot write to yet (a message request) offers no swipe to reply. */
    public boolean isOneToOneChannelWithCannedText() {
        // Before the channel loads this is false, because chatChannel is not an
        // IOneToOneChatChannel.
        return chatChannel instanceof IOneToOneChatChannel && !canUserSendMessage();
    }

    /** No notification is shown for a message of the channel that this window shows. */
    public boolean shouldShowNotification(String chatUrl) {
        // Before the channel loads every notification shows; after that, only notifications for
        // other channels do.
        return chatChannel == null || !chatUrl.equals(chatChannel.getChannelUrl());
    }

    /** The window goes out of sight: typing stops and what was read is marked. */
    public void onStop() {
        // Before the channel loads there is nothing to stop typing on or to mark as read.
        if (chatChannel != null) {
            chatChannel.sendTypingEvent(false);
            markMessagesAsRead();
        }
    }

    @Override
    public void onDestroy() {
        // The subscriptions end here, and channelLoad is cleared so the next onStart loads the
        // channel again.
        super.onDestroy();
        unsubscribe();
        channelLoad = null;
    }

    public CompositeDisposable getPresenterDisposable() {
        return getCompositeDisposable();
    }

    public void hideProgressBarIfVisible() {
        showHideProgressBar(false);
    }

    /** A contest was joined from React Native: the contest cards show it. */
    public void updateJoinedContests() {
        // Rebinds the whole window so the contest cards read their joined state again.
        getChatWindowVM().notifyChange();
    }

    public void updateCurrentContestJoinedCardData() {
        // Picks up the changed card through the same fetch of changes since the newest shown
        // message.
        checkForMessageChanges();
    }

    public boolean isGroupChannel() {
        return chatChannel != null && chatChannel.isGroupChannel();
    }

    /**
     * The defaults before the channel loads are 0 members, a "" type and not an operator.
     */
    public int getChannelMemberCount() {
        return chatChannel == null ? 0 : chatChannel.getMemberCount();
    }

    public String getChannelType() {
        return chatChannel == null ? "" : chatChannel.getChannelType();
    }

    public boolean isCurrentUserAdmin() {
        return chatChannel != null && chatChannel.isUserOperator();
    }

    /** Tells the window's opener whether the chat was closed by minimising it. */
    public void resolveMinimizePromise(boolean minimised) {
        // The opener gets a map holding a single key, isMinimized.
        HashMap<String, Serializable> result = new HashMap<>();
        result.put("isMinimized", minimised);
        PromiseRegistry.resolve(new o.CallbackName(MINIMIZE_PROMISE_KEY), new PromiseRegistry.Result.Success(result));
    }

    // ----- group leaderboard (the group window opens it)

    public boolean isGroupLeaderBoardDeeplink() {
        return groupLeaderBoardDeeplink;
    }

    public void setGroupLeaderBoardDeeplink(boolean groupLeaderBoardDeeplink) {
        this.groupLeaderBoardDeeplink = groupLeaderBoardDeeplink;
    }

    /** The band is loaded when the leaderboard is switched on and the group has someone to rank against. */
    public boolean isGroupLeaderBoardEnable(int participantCount) {
        // A group of 1 gives false whatever the setting, since there is no one to rank against.
        return participantCount > 1 && socialFeature.shouldShowGroupLeaderboardV3();
    }

    /** The opener asked for the leaderboard's entry point. */
    public boolean shouldShowGlEntryPoint() {
        // The entry point is off unless the flow state turns it on.
        return flowState != null && flowState.getBoolean(BaseChatFlowState.argShowGroupLeaderboardEntry, false);
    }

    /** The leaderboard menu icon: the user picks the tour of the group's leaderboard. */
    public void onStartGroupLeaderboardClick() {
        if (chatChannel != null) {
            // Nothing happens before the channel loads, since the view needs the channel URL.
            postDataViewEvent(new DataViewEvent(39, chatChannel.getChannelUrl()));
        }
    }

    /** Opens the group's leaderboard of a tour; only a group window has one. */
    public boolean openGroupLeaderboard(String source, int tourId, Integer userId, String username,
                                        RankChange rankChange, String selection, int numberOfEntries, Integer rsId) {
        return false;
    }

    // ----- names and values that the subclasses and events read

    /** The name of a contest made for this chat; only a one-to-one chat names it. */
    public String getFormattedContestName() {
        return null;
    }

    /** The text without characters that a contest name cannot hold (letters, digits and spaces stay). */
    public String getSanitizedString(String text) {
        // Keeps Unicode letters, digits and spaces, so "Team #1!" becomes "Team 1". Null gives "".
        return text == null ? "" : text.replaceAll("[^\\p{L}\\p{N} ]", "");
    }

    /** The window named in events (the one-to-one window names itself). */
    public String getSourceNameForEvents() {
        return "group_chat_window";
    }

    /** The screen that opened the window (the flow state's "screen"). */
    public String getScreenNameFromFlowState() {
        // Any other kind of flow state gives "".
        return flowState instanceof BaseChatFlowState ? ((BaseChatFlowState) flowState).getScreenOpenedFrom() : "";
    }

    /** The source that the window's open, close and request events name: the opening screen. */
    public String getSourceNameFromFlowState() {
        return getScreenNameFromFlowState();
    }

    /** The source of the window's other events: the entry point, else the opening screen. */
    public String getSourceFromFlowState() {
        String entryPoint = flowStateString(BaseChatFlowState.argEntryPointKey);
        // A missing or empty entry point falls back to the opening screen's name.
        return entryPoint == null || entryPoint.isEmpty() ? getScreenNameFromFlowState() : entryPoint;
    }

    private String flowStateString(String key) {
        // Extras are turned into text with toString; a missing flow state or key gives "".
        Serializable value = flowState == null ? null : flowState.getExtra(key);
        return value == null ? "" : value.toString();
    }

    private String getCurrentUserId() {
        // "" until connectChat has emitted a user.
        return user == null ? "" : user.getUserId();
    }

    /** Whether message pages ask for the messages' meta arrays (the social feature's setting). */
    private boolean shouldIncludeMetaArray() {
        // The meta arrays follow the setting for showing reactions in chat.
        return socialFeature.areReactionsShownInChat();
    }

    public IChatFeature getChatFeature() {
        return chatFeature;
    }

    public UrlPreviewCache getLinkPreviewFeature() {
        return linkPreviewFeature;
    }

    public DeepLinkingFeature getDeepLinkingFeature() {
        return deepLinkingFeature;
    }

    public LeagueListingFeature getLeagueListingFeature() {
        return leagueListingFeature;
    }

    public AppFeature getAppFeature() {
        return appFeature;
    }

    public SocialFeature getSocialFeature() {
        return socialFeature;
    }

    public ResourceProvider getResourceProvider() {
        return resourceProvider;
    }

    public ReactBridgeFeature getReactBridgeFeature() {
        return reactBridgeFeature;
    }

    public ChatEventHelper getChatEventHelper() {
        return chatEventHelper;
    }

    public IChatChannel getChatChannel() {
        return chatChannel;
    }

    public void setChatChannel(IChatChannel chatChannel) {
        this.chatChannel = chatChannel;
    }

    public IChatUser getUser() {
        return user;
    }

    public void setUser(IChatUser user) {
        this.user = user;
    }

    public ChatWindowMessagingHelper getChatWindowMessagingHelper() {
        return chatWindowMessagingHelper;
    }

    /**
     * Returns the live map itself, so handlers that add messages update the same ids this class
     * checks.
     */
    public HashMap<Long, Long> getMessageMap() {
        return messageMap;
    }

    public boolean isPaginationMessageLoadingInProgress() {
        return paginationMessageLoadingInProgress;
    }

    /**
     * The page handlers clear it through this setter once a page request ends.
     */
    public void setPaginationMessageLoadingInProgress(boolean inProgress) {
        this.paginationMessageLoadingInProgress = inProgress;
    }

    public boolean isLastPageInMemory() {
        return lastPageInMemory;
    }

    public void setLastPageInMemory(boolean lastPageInMemory) {
        this.lastPageInMemory = lastPageInMemory;
    }

    public boolean isTopPaginationEnable() {
        return topPaginationEnable;
    }

    public void setTopPaginationEnable(boolean topPaginationEnable) {
        this.topPaginationEnable = topPaginationEnable;
    }

    public boolean isChatMinimiseClicked() {
        return chatMinimiseClicked;
    }

    public void setChatMinimiseClicked(boolean chatMinimiseClicked) {
        this.chatMinimiseClicked = chatMinimiseClicked;
    }

    public int getChatRetentionType() {
        return chatRetentionType;
    }

    public String getChatCloseSelection() {
        return chatCloseSelection;
    }

    /**
     * Counts every successful send this window made, including messages that were already shown.
     */
    public int getNumberOfMessagesSent() {
        return numberOfMessagesSent;
    }

    public long getChatOpenedTimestamp() {
        return chatOpenedTimestamp;
    }
}
