/*
 * Hosts a chat message list, reacts to events from the chat view models and presenter, runs a
 * contextual action mode for long-pressed messages, and sends users into React screens. Subclasses
 * supply the RecyclerView, input field, reaction overlay and presenter through the abstract
 * members. getPresenter stores the presenter in chatWindowPresenter, which nearly every later step
 * reads. onPageVMUpdate builds the list once, with one child adapter and a date header per
 * section, and onDataViewEvent maps DataViewEvent and ChatNavigationEvent ids to scrolling, bottom
 * sheets, keyboard handling, contest join, reporting and navigation. onStop records whether the
 * list sat at its last item, and onStart uses that record to scroll back down.
 */
package com.app.dream11.chat.ui

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.app.dream11.R
import com.app.dream11.chat.ChatNotificationHelper
import com.app.dream11.chat.ChatSpacingItemDecoration
import com.app.dream11.chat.ContestNavUtils
import com.app.dream11.chat.SocialController
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.chat.groups.IGroupJoinListener
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.MessageLongClickOptions
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheet
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.rncjhelper.ContestJoinNavUtils
import com.app.dream11.chat.rncjhelper.RNCJHelperParams
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.react.NativeFrameLayout
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.newhome.PlayStoreAppUpdateManager
import com.app.dream11.social.ui.PopupMenuBottomSheet
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.androidhelpers.adapters.BaseAdapter
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.ui.Giphy

import droidninja.filepicker.utils.Orientation

import java.io.File
import java.io.Serializable
import java.util.Locale

import common.AdapterBindingCallback
import common.AppExtensions
import common.CommonUtils
import common.CompositeAdapter
import common.ContestCreationNavUtils
import common.DataViewEvent
import common.EmptyViewAdapter
import common.ErrorViewHandler
import common.FileHelper
import common.ItemListAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import common.MvpPresenter
import common.PhotoPickerBuilder
import common.PopupMenuItem
import common.PopupMenuLabelItem
import common.ProgressDialogHelper
import common.RNCallbackKey
import common.RNCallbackRegistry
import common.SectionHeaderAdapter
import common.SectionItem
import common.SectionedAdapter

/**
 * Base fragment for any ChatWindow
 */
abstract class BaseChatWindowFragment<T : IChattableVM> : BaseFragmentMVP<T>(), ActionMode.Callback,
    IGroupJoinListener {

    /**
     * Created on first access, and only handleAppUpdate reads it, on store builds, so other builds
     * never construct it.
     */
    private val playStoreAppUpdateManager: PlayStoreAppUpdateManager by lazy {
        PlayStoreAppUpdateManager(baseActivity) {

        }
    }

  /**
   * Passed as the picker's max count, so the pre-API-30 picker allows a single photo.
   */
  private val imageCount = 1
  /**
   * Request code used by both picking paths in openGallery and matched again in onActivityResult.
   */
  private val rcPickImage = 101
  /**
   * Stays null until onPageVMUpdate finds a RecyclerView without an adapter, so the scroll helpers
   * check it before use.
   */
  private var chatAdapter: SectionedAdapter<SectionItem<ChatMessageSectionKey, ChatMessageVM>>? = null
  /**
   * Non-null only between onCreateActionMode and onDestroyActionMode; scrollToBottom(Any?) skips
   * its automatic scroll while it is set.
   */
  private var mode: ActionMode? = null
  private var isMessageReactionIxtelinEventSent: Boolean = false
  /**
   * Feeds calculateSpeedPerPixel as 100 divided by densityDpi, e.g. 100 / 480 ≈ 0.21 ms per pixel
   * on a 480 dpi screen.
   */
  private val millisecondsPerInch = 100f
  /**
   * Written in onStop from isScrolledToBottom() and consumed once in onStart, which scrolls down
   * and resets it to false.
   */
  private var isScrolledToBottom: Boolean = false
  private var layoutManager: LinearLayoutManager? = null
  private var chatWindowPresenter: BaseChatWindowPresenter<T>? = null
  private var emptyAdapter: EmptyViewAdapter<BaseChatWindowVM>? = null
  private var popupMenuBottomSheet: PopupMenuBottomSheet<PopupMenuItem>? = null
  /**
   * Both popup sheets are shown under this tag, and event 22 looks it up to decide whether to
   * delay opening the keyboard.
   */
  private val popupBottomSheetDialogTag: String = "message_actions_dialog"
  /**
   * Created only for channels that are not one-to-one with canned text; when null, the action-mode
   * callbacks skip removing and adding its decoration.
   */
  private var touchHelper: ItemTouchHelper? = null
  /**
   * Read by onDestroyActionMode, which resets it to true; onActionItemClicked and event 1002
   * change it just before the mode finishes.
   */
  var shouldSendReactionDismissedEvent = true
  private val contestJoinNativeParams = "contestJoinNativeParams"
  /**
   * Created in onCreateView with setCancelable(false), so it cannot be dismissed by the user.
   */
  var leagueJoinProgressable: ProgressDialogHelper? = null
  private var reactionBottomSheet: ChatReactionViewAllBottomSheet? = null
  /**
   * Layout ids that callers read through getNonSupportedItemsForTooltip; nothing in this class
   * reads the list.
   */
  private val nonSupportedItemsForTooltip = arrayListOf(
    R.layout.item_chat_message_view,
    R.layout.item_chat_message_view_with_reply,
    R.layout.item_chat_message_view_with_reaction,
    R.layout.item_invisible_chat_messages,
    R.layout.item_chat_date_view
  )

  /**
   * Set by showReactionPopUp right before the action mode starts; onCreateActionMode reads it, and
   * a null value hides all four menu items.
   */
  private var longClickOptions: MessageLongClickOptions? = null
  /**
   * SectionedAdapter calls getAdapter once per section item, which delegates to
   * getAdapterForSection so each section gets its own child adapter.
   */
  private val adapterBindingCallback =
    object : AdapterBindingCallback<SectionItem<ChatMessageSectionKey, ChatMessageVM>> {
      override fun getAdapter(t: SectionItem<ChatMessageSectionKey, ChatMessageVM>): BaseAdapter {
        return getAdapterForSection(t)
      }
    }

  /**
   * Every caller null-checks the result; a null return makes onPageVMUpdate skip all list setup.
   */
  abstract fun getChatMessageRecyclerView(): RecyclerView?

    abstract fun bindVM(pageVM: T)

    /**
     * Called from getPresenter, which caches the result in chatWindowPresenter; a null return
     * makes getPresenter throw.
     */
    abstract fun getChatWindowPresenter(): BaseChatWindowPresenter<T>?

    abstract fun getInputChatMessageView(): CustomEditTextView?

    private var gifBottomSheet: BaseBottomSheetFragment<GifBottomSheetVM>? = null

    /**
     * Hidden when the action mode is destroyed.
     */
    abstract fun getReactionOverlayView(): View?

    override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The inflated view may be null, so every lookup below goes through safe calls.
    val view =
      super.onCreateView(inflater, container, savedInstanceState)

    // Non-cancellable, so back presses and outside taps cannot dismiss it.
    leagueJoinProgressable = ProgressDialogHelper(baseActivity).apply { setCancelable(false) }

    // The input starts empty, so CHANGING animations begin enabled, matching the watcher's rule
    // for an empty field.
    addTransition()

      // Keeps container animations in step with the text: an empty field turns CHANGING animations
      // on and any text turns them off, and a null Editable leaves them unchanged.
      view?.findViewById<EditText>(R.id.editTextMessage)?.let {
        it.addTextChangedListener(object : TextWatcher {
          override fun afterTextChanged(p0: Editable?) {
            if (p0 != null) {
              if (p0.isEmpty()) {
                addTransition()
              } else {
                removeTransition()
              }
            }
          }

          override fun beforeTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
          ) {

          }

          override fun onTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
          ) {
          }
        })
      }
    // Giphy is configured with the key from SocialController every time the view is created, so it
    // is ready before the GIF sheet opens.
    Giphy.configure(
        requireContext(),
        SocialController().getGiphyConfigKey(), true
      )
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (view.parent as? NativeFrameLayout)?.findViewById<FrameLayout>(R.id.customBackground)?.apply {
      visibility = View.GONE
    }
  }

    /**
     * Checks the flag before enabling it, so repeated calls change nothing; assumes
     * llTypingFieldContainer has a LayoutTransition set.
     */
    fun addTransition() {
        view?.findViewById<ViewGroup>(R.id.llTypingFieldContainer)?.let {
            it.layoutTransition.apply {
                if (!this.isTransitionTypeEnabled(LayoutTransition.CHANGING))
                    this.enableTransitionType(LayoutTransition.CHANGING)
            }
        }
    }

    /**
     * Mirror of addTransition, turning CHANGING animations off only when they are on.
     */
    fun removeTransition() {
        view?.findViewById<ViewGroup>(R.id.llTypingFieldContainer)?.let {
            it.layoutTransition.apply {
                if (this.isTransitionTypeEnabled(LayoutTransition.CHANGING))
                    this.disableTransitionType(LayoutTransition.CHANGING)
            }
        }
    }

    /**
     * bindVM runs on every update, but the list is built only while the RecyclerView has no
     * adapter, so later updates just rebind.
     */
    override fun onPageVMUpdate(pageVM: T) {
        bindVM(pageVM)
        val baseChatWindowVM = pageVM.getBaseChatWindowVM()
        val chatMessageRecyclerView = getChatMessageRecyclerView()
        if (chatMessageRecyclerView != null && chatMessageRecyclerView.adapter == null) {
            layoutManager = LinearLayoutManager(baseActivity)
            // A null animator turns off item animations for inserts, removals and changes.
            chatMessageRecyclerView.itemAnimator = null
            // stackFromEnd anchors content at the bottom, so a short conversation sits above the
            // input rather than at the top.
            layoutManager?.stackFromEnd = true
            val spacing = resources.getDimensionPixelOffset(R.dimen.dp_8)
            val playerItemSpacing = resources.getDimensionPixelOffset(R.dimen.dp_20)
            chatMessageRecyclerView.addItemDecoration(ChatSpacingItemDecoration(spacing, playerItemSpacing))
            chatMessageRecyclerView.layoutManager = layoutManager

            // Swipe handling is attached only when the presenter exists and the channel is not
            // one-to-one with canned text; the presenter is passed as the swipe controller's
            // callback target.
            chatWindowPresenter?.run {
                if (!isOneToOneChannelWithCannedText()) {
                    touchHelper =
                        ItemTouchHelper(GroupChatSwipeController(requireContext(), this))
                    (touchHelper as ItemTouchHelper).attachToRecyclerView(chatMessageRecyclerView)
                }
            }

            // Child adapters are built lazily through adapterBindingCallback, one per SectionItem
            // returned by listOfSections().
            chatAdapter = SectionedAdapter(
                adapterBindingCallback
            )
            emptyAdapter = EmptyViewAdapter(R.layout.item_empty_chat, baseChatWindowVM)
            chatAdapter?.setSections(baseChatWindowVM.listOfSections())
            // Keeps up to 10 off-screen item views ready for reuse without rebinding.
            chatMessageRecyclerView.setItemViewCacheSize(10)
            chatAdapter?.let {
                // The empty adapter wraps the same BaseChatWindowVM and uses the item_empty_chat
                // layout.
                it.setEmptyAdapter(emptyAdapter!!)
            }
            chatMessageRecyclerView.adapter = chatAdapter
        }
    }

    fun getNonSupportedItemsForTooltip() = nonSupportedItemsForTooltip

    /**
     * Restores the bottom position that onStop recorded, then clears the flag so only one onStart
     * acts on it.
     */
    override fun onStart() {
        super.onStart()
        if (isScrolledToBottom) {
            scrollToBottom()
            isScrolledToBottom = false
        }
    }

    /**
     * Finishing the mode runs onDestroyActionMode. The bottom check runs before presenter.onStop
     * so it reflects the list as last shown.
     */
    override fun onStop() {
        super.onStop()
        mode?.finish()
        CommonUtils.hideKeyboard(baseActivity)
        isScrolledToBottom = isScrolledToBottom()
        chatWindowPresenter?.onStop()
    }

    /**
     * True only when both objects exist and the last visible position equals the last index, e.g.
     * with 25 items position 24 must be visible. An empty list gives NO_POSITION (-1), which
     * equals 0 - 1, so it also counts as at the bottom.
     */
    fun isScrolledToBottom(): Boolean {
        val layoutManager = layoutManager
        val chatAdapter = chatAdapter
        return layoutManager != null && chatAdapter != null &&
            layoutManager.findLastVisibleItemPosition() == chatAdapter.itemCount - 1
    }

    /**
     * Besides returning the presenter, this stores it in chatWindowPresenter; methods that read
     * that field see null until this has run.
     */
    override fun getPresenter(): MvpPresenter<T> {
        chatWindowPresenter = getChatWindowPresenter()
        return chatWindowPresenter!! as MvpPresenter<T>
    }

  /**
   * Jumps to the last position without animation; chatAdapter.count minus one, e.g. 40 items go to
   * position 39.
   */
  fun scrollToBottom() {
    if (chatAdapter != null && layoutManager != null) {
      layoutManager?.scrollToPosition(chatAdapter?.count!!.minus(1))
    }
  }

    /**
     * Every call builds a new ItemListAdapter with the section's items and adds the presenter's
     * item binding when one exists. That adapter is then combined in a CompositeAdapter with a
     * date header built from the section key's sectionDate.
     */
    fun getAdapterForSection(
        sectionItem: SectionItem<ChatMessageSectionKey, ChatMessageVM>
    ): BaseAdapter {
        val adapter: ItemListAdapter<ChatMessageVM> =
            ItemListAdapter()
        adapter.setItems(sectionItem.getItems())
        chatWindowPresenter?.itemBinding()?.let {
            adapter.setItemBinding(it)
        }
        val compositeAdapter = CompositeAdapter(adapter)
        // date header shown with every section
        compositeAdapter.addAdapter(
            SectionHeaderAdapter(
                R.layout.item_chat_date_view,
                sectionItem.getKey().sectionDate
            )
        )
        return compositeAdapter
    }

    /**
     * Returns an item animator without change animations for the recycler view
     */
    private fun getDefaultItemAnimator(): DefaultItemAnimator {
        val defaultItemAnimator = DefaultItemAnimator()
        defaultItemAnimator.supportsChangeAnimations = false
        return defaultItemAnimator
    }

    /**
     * Notification control
     */
    override fun shouldShowChatNotification(chatUrl: String?): Boolean {
        // A null URL or a null presenter both give true; otherwise the presenter decides for that
        // URL.
        return chatUrl?.let { chatWindowPresenter?.shouldShowNotification(it) } ?: true
    }

    /**
     * On API 30 and above, a system chooser for any image type is used and its result arrives as a
     * data URI. Below that, the library picker allows one portrait photo with no camera and
     * returns paths under SELECTED_PHOTOS. Both paths end in onActivityResult through rcPickImage.
     */
    private fun openGallery() {
        CommonUtils.hideKeyboard(baseActivity)
        if (Build.VERSION.SDK_INT >= 30) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(Intent.createChooser(intent, "PROFILE_PIC"), rcPickImage)
        } else {

            PhotoPickerBuilder.getInstance()
                .setMaxCount(imageCount)
                .setActivityTheme(R.style.CustomImageViewerTheme)
                .setActivityOrientation(Orientation.PORTRAIT_ONLY)
                .enableCameraSupport(false)
                .pickPhoto(
                    this as Fragment,
                    rcPickImage
                )
        }

    }

    /**
     * Dispatches on the event's class and then its numeric id; ids not listed are ignored.
     */
    override fun onDataViewEvent(event: Any?) {
        when (event) {
            is DataViewEvent -> {
                // event ids as sent by the chat view models and presenters
                when (event.getId()) {
                    // The data may be a Boolean or an Int; scrollToBottom(Any?) treats the two
                    // differently.
                    1 -> scrollToBottom(event.getData())
                    2 -> openGallery()
                    3 -> {
                        // Data that is not a Boolean leaves the loading row unchanged.
                        val isVisible = event.getData() as? Boolean
                        if (isVisible != null) {
                            chatAdapter?.setLoadingVisible(isVisible)
                        }
                    }
                    // Handled like a system back press on the host activity.
                    8 -> baseActivity.onBackPressed()
                    10 -> {
                        (event.getData() as? List<PopupMenuItem>)?.let {
                            showPopupMenuBottomSheet(it)
                        }
                    }
                    11 -> {
                        popupMenuBottomSheet?.dismiss()
                    }
                    // Uses a hard cast, so the data must be an IMessage.
                    19 -> showReportAbuseAlert(event.getData() as IMessage)
                    20 -> {
                        // Copies the data's string form, with the message_copied text passed to
                        // the clipboard helper.
                        CommonUtils.copyToClipboard(
                            activity,
                            getString(R.string.message_copied),
                            event.getData().toString()
                        )
                    }
                    21 -> {
                        (event.getData() as? Int)?.let {
                            scrollListToPosition(it)
                        }
                    }
                    // If the popup sheet is still found by its tag, opening the keyboard waits 500
                    // ms on the input view; otherwise it opens at once. Exceptions are printed and
                    // ignored.
                    22 -> {
                        try {
                            val popupDialog =
                                baseActivity.supportFragmentManager.findFragmentByTag(
                                    popupBottomSheetDialogTag
                                )
                            if (popupDialog != null) {
                                // wait for the popup menu to go away before opening the keyboard
                                getInputChatMessageView()?.postDelayed({
                                    showKeyboard()
                                }, 500)
                            } else {
                                showKeyboard()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    26 -> {
                        // Posted to the RecyclerView so the jump to the first item runs after any
                        // pending layout.
                        getChatMessageRecyclerView()?.post {
                            layoutManager?.scrollToPosition(0)
                        }
                    }
                    29 -> {
                        (event.getData() as? ChatContestCard)?.let {
                            joinContest(it)
                        }
                    }
                    30 -> showGIFBottomSheet()
                    31 -> CommonUtils.hideKeyboard(baseActivity)
                    // Asks the presenter to refresh the contests the user has joined.
                    33 -> chatWindowPresenter?.updateJoinedContests()
                    37 -> {
                        (event.getData() as? List<PopupMenuLabelItem>)?.let {
                            showPopupMenuBottomSheetWithLabel(it)
                        }
                    }
                    // The source label is group_chat_window for group channels and dm_chat_window
                    // otherwise; a non-String id does nothing. The React screen receives the id,
                    // type KNOW_MORE and the source.
                    38 -> {
                        val groupId = event.getData() as? String
                        if (groupId != null) {
                            val source = if (chatWindowPresenter?.isGroupChannel() == true) {
                                "group_chat_window"
                            } else {
                                "dm_chat_window"
                            }
                            (baseActivity as? ReactHomeActivity)?.navigateTo(
                                mapOf(
                                    "groupId" to groupId,
                                    "type" to "KNOW_MORE",
                                    "source" to source
                                ),
                                ReactRoute.KnowMoreBottomSheet.name,
                                FlipNavigate.PUSH
                            )
                        }
                    }
                    // Same source rule as event 38, but opens the tour picker with only the group
                    // id and source.
                    39 -> {
                        val groupId = event.getData() as? String
                        if (groupId != null) {
                            val source = if (chatWindowPresenter?.isGroupChannel() == true) {
                                "group_chat_window"
                            } else {
                                "dm_chat_window"
                            }
                            (baseActivity as? ReactHomeActivity)?.navigateTo(
                                mapOf(
                                    "groupId" to groupId,
                                    "source" to source
                                ),
                                ReactRoute.TourPicker.name,
                                FlipNavigate.PUSH
                            )
                        }
                    }
                    203 -> {
                        // Non-String data becomes a null message in the ErrorModel.
                        ErrorViewHandler.getInstance().show(
                            rootView,
                            ErrorModel(event.getData() as? String)
                        )
                    }
                    // Opens the URL as type "webview", the lower-case form of the literal computed
                    // with Locale.ROOT.
                    205 -> {
                        (event.getData() as? String)?.let { url ->
                            (baseActivity as? ReactHomeActivity)?.openUrl(
                                url,
                                "WEBVIEW".lowercase(Locale.ROOT)
                            )
                        }
                    }
                    1001 -> {
                        (event.getData() as? MessageLongClickOptions)?.let {
                            showReactionPopUp(it)
                        }
                    }
                    // Only a Boolean true keeps the dismissed event; any other data suppresses it.
                    // Finishing the mode then runs onDestroyActionMode, which reads and resets the
                    // flag.
                    1002 -> {
                        shouldSendReactionDismissedEvent =
                            event.getData() is Boolean && event.getData() == true
                        mode?.finish()
                    }
                    1003 -> {
                        (event.getData() as? ChatReactionViewAllBottomSheetFlowState)?.let {
                            showReactionBottomSheet(it)
                        }
                    }
                    1004 -> {
                        // The joined-contest data is refreshed only when the update is present and
                        // successful.
                        val update = event.getData() as? RNJoinFeatureUpdate
                        if (update != null && update.isSuccess) {
                            chatWindowPresenter?.updateJoinedContests()
                            chatWindowPresenter?.updateCurrentContestJoinedCardData()
                        }
                    }
                }
            }
            is ChatNavigationEvent -> {
                // Navigation event ids each build a parameter map from the event's flow state and
                // push a React route; ids not listed are ignored.
                when (event.getId()) {
                    0 -> {
                        val map = HashMap<String, Serializable>()
                        // The helper fills map and returns the route; a null route means no
                        // navigation.
                        ContestNavUtils.getLeagueDetailsRoute(event.getFlowState(), map)?.let {
                            (baseActivity as? ReactHomeActivity)?.navigateTo(map, it.name)
                        }
                    }
                    6 -> {
                        val map = HashMap<String, Serializable>()
                        // The helper fills map and returns the destination route.
                        val destinationRoute =
                            ContestNavUtils.getMatchPickerParams(map, event.getFlowState())
                        (baseActivity as? ReactHomeActivity)?.navigateTo(
                            map,
                            destinationRoute.name,
                            FlipNavigate.PUSH
                        )
                    }
                    // Passes only the flow state's url string to the React web view.
                    14 -> {
                        (baseActivity as? ReactHomeActivity)?.navigateTo(
                            mapOf(
                                "url" to event.getFlowState().getString("url")
                            ),
                            ReactRoute.RNWebView.name, FlipNavigate.PUSH
                        )
                    }
                    8 -> {
                        val contestNativeAttributes = hashMapOf<String, Any?>()
                        ContestCreationNavUtils.putPrivateContestParams(
                            event.getFlowState(), contestNativeAttributes
                        )
                        // Set after the helper runs, so it replaces any contestCreationType the
                        // helper placed in the map.
                        contestNativeAttributes["contestCreationType"] = "GROUP_CHAT"
                        (baseActivity as? ReactHomeActivity)?.navigateTo(
                            contestNativeAttributes,
                            ReactRoute.PrivateContest.name, FlipNavigate.PUSH
                        )
                    }
                    9 -> {
                        val contestNativeAttributes = hashMapOf<String, Any?>()
                        val destinationRoute = ContestCreationNavUtils.getRouteWithParams(
                            contestNativeAttributes, event.getFlowState(), true
                        )
                        (baseActivity as? ReactHomeActivity)?.navigateTo(
                            contestNativeAttributes,
                            destinationRoute.name, FlipNavigate.PUSH
                        )
                    }
                    10 -> {
                        // toMutableMap copies the extras, so the flow state itself is left
                        // unchanged.
                        handleAppUpdate(event.getFlowState().extras.toMutableMap() as Map<String, Serializable>)
                    }
                    11 -> {
                        val response = event.getFlowState().extras.toMutableMap()
                        // Added to the copy of the extras, not to the flow state.
                        response["isFromChat"] = true
                        (baseActivity as? ReactHomeActivity)?.navigateTo(
                            response,
                            ReactRoute.FullScreenImage.name,
                            FlipNavigate.PUSH
                        )
                    }
                    12 -> {
                        val contestNativeAttributes = hashMapOf<String, Any?>()
                        // The helper picks the route from the flow state and fills the attribute
                        // map.
                        val destinationRoute = ContestCreationNavUtils.getRouteForFlowState(
                            event.getFlowState(), contestNativeAttributes
                        )
                        (baseActivity as? ReactHomeActivity)?.navigateTo(
                            contestNativeAttributes,
                            destinationRoute.name,
                            FlipNavigate.PUSH
                        )
                    }
                }
            }
        }
    }

    /**
     * Store builds go through the in-app update manager; other builds open the React AppUpdate
     * screen with the given map.
     */
    private fun handleAppUpdate(map: Map<String, Serializable>) {
        CommonUtils.hideKeyboard(context)
        if (CommonUtils.isPlayStoreBuild) {
            playStoreAppUpdateManager.checkForUpdate()
        } else {
            (baseActivity as? ReactHomeActivity)?.navigateTo(map, ReactRoute.AppUpdate.name, FlipNavigate.PUSH)
        }
    }

    /**
     * One callback key per message, e.g. message id 42 gives REPORT_ABUSE_CALLBACK_42.
     */
    private fun getReportAbuseCallback(messageId: String) = "REPORT_ABUSE_CALLBACK_$messageId"


    /**
     * The callback is registered before navigating, under the same key passed to the React screen,
     * so that screen can resolve it.
     */
    private fun showReportAbuseAlert(message: IMessage) {
        val reportedEntity =
            if (chatWindowPresenter?.isGroupChannel() == true) EntityType.MESSAGE_GROUP else EntityType.MESSAGE_DM
        val callbackKey = getReportAbuseCallback(message.messageId.toString())
        RNCallbackRegistry.register(
            RNCallbackKey(callbackKey),
            PromiseImpl({
                // The first resolved value is read as a map; missing title, message or toastType
                // become "". A warning type shows a warning toast, and any other type shows a
                // normal toast whose success flag is set only for "success".
                if (it.isNotEmpty()) {
                    (it.first() as? WritableNativeMap)?.run {
                        val status = getString("title") ?: ""
                        val message = getString("message") ?: ""
                        val state = getString("toastType") ?: ""
                        if(state == "warning"){
                            CommonUtils.showWarningToast(activity, rootBinding.root, status, message)
                        }else{
                            CommonUtils.showToast(
                                activity,
                                rootBinding.root,
                                status,
                                message,
                                state == "success"
                            )
                        }
                    }
                }
            }, {})
        )
        // channelUrl falls back to "" when the flow state is not a BaseChatFlowState, and userId
        // to -1 when the message has no sender id.
        val data = hashMapOf<String, Any?>(
            "entity" to reportedEntity.rawValue,
            "channelUrl" to ((flowState as? BaseChatFlowState)?.getChatUrl() ?: ""),
            "messageId" to message.messageId.toString(),
            "userId" to (message.senderId?.toInt() ?: -1),
            "callbackKey" to callbackKey,
        )
        (baseActivity as? ReactHomeActivity)?.navigateTo(
            data, ReactRoute.ReportAbuse.name, FlipNavigate.PUSH
        )
    }

    /**
     * Stores the options before starting the mode because onCreateActionMode reads them
     * synchronously to build the menu.
     */
    private fun showReactionPopUp(longClickOptions: MessageLongClickOptions) {
        this.longClickOptions = longClickOptions
        requireView().startActionMode(this)
    }

    override fun onCreateActionMode(
    mode: ActionMode,
    menu: Menu
  ): Boolean {
    // Kept so onStop, onDestroyView and event 1002 can finish the mode; the title and subtitle are
    // cleared so only the menu icons show.
    this.mode = mode
    mode.title = ""
    mode.subtitle = ""
    val inflater = mode.menuInflater
    inflater.inflate(R.menu.menu_action_mode, menu)
    // Each of the four actions is shown only when the stored options allow it; missing options
    // hide it.
    var item = menu.findItem(R.id.action_reply)
    item?.run {
      this.isVisible = longClickOptions?.getShouldShowReply() ?: false
    }
    item = menu.findItem(R.id.action_copy)
    item?.run {
      this.isVisible = longClickOptions?.getShouldShowCopy() ?: false
    }
    item = menu.findItem(R.id.action_report)
    item?.run {
      this.isVisible = longClickOptions?.getShouldShowReport() ?: false
    }
    item = menu.findItem(R.id.action_use_this_team)
    item?.run {
      this.isVisible = longClickOptions?.getShouldShowUseTeam() ?: false
    }
    // Removes the swipe helper's item decoration while the mode is open; onDestroyActionMode adds
    // it back.
    getChatMessageRecyclerView()?.run {
      touchHelper?.run {
        removeItemDecoration(this)
      }
    }
    return true
  }

    /**
     * Returning false reports that the menu was not changed after creation.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    /**
     * Runs however the mode ends: hides the overlay, sends the dismissed event unless a click or
     * event 1002 suppressed it, tells the presenter, resets the flag and mode, then re-adds the
     * swipe decoration.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        getReactionOverlayView()?.visibility = View.GONE
        if (shouldSendReactionDismissedEvent) {
            chatWindowPresenter?.sendReactionOverlayDismissedEvent()
        }
        chatWindowPresenter?.onReactionPopUpDismiss()
        shouldSendReactionDismissedEvent = true
        this.mode = null
        getChatMessageRecyclerView()?.run {
            touchHelper?.run {
                addItemDecoration(this)
            }
        }
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // Cleared first so the dismissal that mode.finish() triggers is not reported as a plain
        // dismissal.
        shouldSendReactionDismissedEvent = false
        when (item.itemId) {
            R.id.action_reply -> chatWindowPresenter?.onActionModeReplyMessage()
            R.id.action_copy -> chatWindowPresenter?.onActionModeCopyMessage()
            R.id.action_report -> chatWindowPresenter?.onActionModeReportMessage()
            R.id.action_use_this_team -> chatWindowPresenter?.onActionModeUseThisTeamClick()
        }
        mode.finish()
        return false
    }

    /**
     * Acts only when position i lies outside the fully visible range, e.g. with items 10 to 18
     * fully visible, i = 3 scrolls and i = 12 does nothing.
     */
    private fun scrollListToPosition(i: Int) {
        layoutManager?.run {
            if (i < this.findFirstCompletelyVisibleItemPosition()
                || i > this.findLastCompletelyVisibleItemPosition()
            ) {
                // Stops any fling, jumps to i, then posts a smooth scroll so it starts after the
                // jump's layout pass.
                getChatMessageRecyclerView()?.stopScroll()
                this.scrollToPosition(i)
                val linearSmoothScrollerbtm =
                    object : LinearSmoothScroller(context) {
                        override fun calculateDyToMakeVisible(
                            view: View,
                            snapPreference: Int
                        ): Int {
                            // Always returns the dp_100 offset, whatever the child's position, so
                            // every smooth scroll moves by that fixed distance.
                            return resources.getDimensionPixelOffset(R.dimen.dp_100)
                        }

                        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                            return millisecondsPerInch / displayMetrics.densityDpi
                        }

                        override fun getVerticalSnapPreference(): Int {
                            return SNAP_TO_START
                        }
                    }
                linearSmoothScrollerbtm.targetPosition = i

                getChatMessageRecyclerView()?.post {
                    startSmoothScroll(linearSmoothScrollerbtm)
                }
            }
        }
    }

    /**
     * A Boolean true jumps to the last item, while a Boolean false or other data types do nothing.
     * For an Int, the code scrolls only when p1 plus the last fully visible position equals the
     * last index and no action mode is open. Example: 30 items, last fully visible 27 and p1 = 2
     * gives 29 == 29, so it scrolls.
     */
    private fun scrollToBottom(p1: Any?) {
        chatAdapter?.run {
            if (p1 is Boolean && p1) {
                getChatMessageRecyclerView()?.stopScroll()
                layoutManager?.scrollToPosition(this.count.minus(1))
            } else if (p1 is Int) {
                val scroll = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
                val scrollTrue = layoutManager?.itemCount?.let { p1 + scroll == it - 1 } ?: false
                if (scrollTrue && mode == null) {
                    scrollToBottom()
                }
            }
        }
    }

    /**
     * Clears notifications for the open channel when the window returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        val chatFlowState = flowState as? BaseChatFlowState
        chatFlowState?.getChatUrl()?.let {
            ChatNotificationHelper.clearGroupNotification(baseActivity, it)
        }
    }

    /**
     * Each call builds a new sheet and replaces the stored one; items bind to
     * item_action_mode_icon under binding variable 49, and the sheet is shown with the shared tag.
     */
    private fun showPopupMenuBottomSheet(messageMenu: List<PopupMenuItem>) {
        CommonUtils.hideKeyboard(context)
        popupMenuBottomSheet =
            PopupMenuBottomSheet<PopupMenuItem>().apply { setStyle(DialogFragment.STYLE_NORMAL, R.style.transparentDialog) }
        popupMenuBottomSheet?.run {
            this.setItems(messageMenu, ItemBinding.of { itemBinding, _, _ ->
                itemBinding.set(49, R.layout.item_action_mode_icon)
            })
        }
        popupMenuBottomSheet?.show(baseActivity.supportFragmentManager, popupBottomSheetDialogTag)
    }

    /**
     * Same as showPopupMenuBottomSheet, but with item_action_mode_with_label under variable 50 and
     * the TransparentPopupDialog style.
     */
    private fun showPopupMenuBottomSheetWithLabel(messageMenu: List<PopupMenuLabelItem>) {
        CommonUtils.hideKeyboard(context)
        popupMenuBottomSheet =
            PopupMenuBottomSheet<PopupMenuItem>().apply { setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentPopupDialog) }
        popupMenuBottomSheet?.run {
            this.setItems(messageMenu, ItemBinding.of { itemBinding, _, _ ->
                itemBinding.set(
                    50,
                    R.layout.item_action_mode_with_label
                )
            })
        }
        popupMenuBottomSheet?.show(baseActivity.supportFragmentManager, popupBottomSheetDialogTag)
    }

    fun joinContest(chatContestCard: ChatContestCard) {
        // A null invite code becomes "", and the source label follows the same group-or-DM rule as
        // other events.
        val inviteCode = chatContestCard.match.contestCardMetaInfo.inviteCode.orEmpty()
        val source = if (chatWindowPresenter?.isGroupChannel() == true) {
            "group_chat_window"
        } else {
            "dm_chat_window"
        }
        triggerRNContestJoin(chatContestCard, inviteCode,source)
    }

/**
 * Gathers match and contest fields from the card and channel details from the flow state and
 * presenter, using "", 0 or -1 when they are missing. The positional RNCJHelperParams are
 * converted by ContestJoinNavUtils and stored in a FlowState under contestJoinNativeParams. A copy
 * of that state's extras goes to startContestJoin, and nothing happens when the activity is not a
 * ReactHomeActivity.
 */
private fun triggerRNContestJoin(
    chatContestCard: ChatContestCard,
    sendVerifiedAssociation: String,
    source: String
  ) {
    val tourId = chatContestCard.match.tour.tourId
    val matchId = chatContestCard.match.matchId
    val wlsSlug = chatContestCard.match.wlsSlug.orEmpty()
    // The request timestamp is the current time in epoch milliseconds, as a string.
    val requestTimestamp = System.currentTimeMillis().toString()
    val contestId =
      chatContestCard.match.contestCardMetaInfo.id
    val contestJoinLimitIds = arrayListOf<Int>()
    val category =
      chatContestCard.match.contestCardMetaInfo.category ?: ""
    val isConfirmed =
      chatContestCard.match.contestCardMetaInfo.isConfirmed
    val isMultiEntry =
      chatContestCard.match.contestCardMetaInfo.isMultiEntry
    val contestSize =
      chatContestCard.match.contestCardMetaInfo.contestSize
    val prizeAmount =
      chatContestCard.match.contestCardMetaInfo.prizeAmount
    val entryFeeType =
      chatContestCard.match.contestCardMetaInfo.type ?: ""
    val entryFee =
      chatContestCard.match.contestCardMetaInfo.entryFee
    val trimmedInviteCode = sendVerifiedAssociation.trim().toString()

    val channelUrl = (flowState as? BaseChatFlowState)?.getChatUrl() ?: ""
    val channelMemberCount =
      chatWindowPresenter?.getChannelMemberCount() ?: 0
    val channelType =
      chatWindowPresenter?.getChannelType() ?: ""
    val rnContestJoinParams = RNCJHelperParams(
      false, false, tourId, matchId, wlsSlug,
      requestTimestamp, false, contestId, contestJoinLimitIds, -1,
      category, isConfirmed, isMultiEntry, contestSize, prizeAmount,
      entryFeeType, -1, false, false, -1,
      "", "", entryFee, trimmedInviteCode, source,
      source, channelUrl, "", "group_contest_card", false,
      source, "group_contest_card", true, true, channelMemberCount,
      channelType, -1
    )
    val cjParams = ContestJoinNavUtils.getCJIParams(rnContestJoinParams)
    val contestJoinFlowState = FlowState(FlowStates.RN_CONTEST_JOIN_HELPER)
    contestJoinFlowState.putExtra(
      contestJoinNativeParams,
      cjParams as Serializable
    )
    (activity as? ReactHomeActivity)?.startContestJoin(contestJoinFlowState.extras.toMutableMap() as MutableMap<String, Any?>)
  }

    private fun hideDialog() {
        leagueJoinProgressable?.hide()
    }

    private fun showDialog() {
        leagueJoinProgressable?.show()
    }

    /**
     * Focuses the input first, then shows the keyboard only if it is not already open.
     */
    fun showKeyboard() {
        getInputChatMessageView()?.requestFocus()
        if (!AppExtensions.isKeyboardOpen(baseActivity))
            CommonUtils.showKeyboard(baseActivity)
    }

    /**
     * Only successful results for rcPickImage are handled. API 30 and above pass the returned URI
     * string, while older versions use the first SELECTED_PHOTOS path only when it is non-null and
     * points to a valid file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == rcPickImage) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    openCropImageFlowState(data?.data.toString())
                } else {
                    val photoPaths = data?.extras?.getStringArrayList("SELECTED_PHOTOS")
                    if (CommonUtils.isNotNullOrEmpty(photoPaths) && photoPaths != null &&
                        photoPaths[0]?.let { FileHelper.isValidFile(File(it)) } == true)
                        openCropImageFlowState(photoPaths[0] as String)
                }
            }
        }
    }

    /**
     * The crop flow gets the image path and the trimmed draft text. A successful result sends the
     * image, with "" for a missing path, and errors are ignored. The subscription is added to the
     * presenter's disposables, so nothing is subscribed when the presenter is null.
     */
    private fun openCropImageFlowState(imagePath: String) {
        val flowState = CropShareImageFlowState().apply {
            putExtra("image_path", imagePath)
            getInputChatMessageView()?.run {
                val message = text?.trim().toString()
                putExtra("message", message)
            }
        }
        chatWindowPresenter?.getPresenterDisposable()
            ?.add(
                baseActivity.performFlowOperationForResult(
                    flowState
                ).subscribe({ result ->
                    if (result.success) {
                        val image_path = AppExtensions.getStringExtra(result, "image_path")
                        val message = AppExtensions.getStringExtra(result, "message")
                        chatWindowPresenter?.sendImageMessageToGroup(image_path ?: "", message)
                    }
                },
                    {

                    })
            )
    }

    private fun showGIFBottomSheet() {
        CommonUtils.hideKeyboard(baseActivity)
        // A new sheet is created only when none exists, the old one is not added, or its dialog is
        // not showing, which prevents a second sheet over an open one.
        if (gifBottomSheet == null || gifBottomSheet?.isAdded != true || gifBottomSheet?.dialog?.isShowing == false) {
            gifBottomSheet = GifBottomSheet().apply {
                this.mListener = (object : IGifBottomSheetListener {
                    override fun onMediaTypeSelected(mediaType: String) {
                        chatWindowPresenter?.sendMediaTypeSelectedEvent(mediaType)
                    }

                    override fun onItemSelect(media: Media) {
                        // Height and width fall back to 0 when the original rendition is missing.
                        val originalMedia =
                            media.images.original?.height ?: 0
                        val originalMediaWidth =
                            media.images.original?.width ?: 0
                        // The localized label is chosen by type name for gif, sticker or emoji,
                        // and any other type gets ""; the type name sent falls back to gif when
                        // absent.
                        val mType: String = when {
                            media.type?.name == MediaType.gif.name -> resources.getString(R.string.media_type_gif)
                            media.type?.name == MediaType.sticker.name -> resources.getString(R.string.media_type_sticker)
                            media.type?.name == MediaType.emoji.name -> resources.getString(R.string.media_type_emoji)
                            else -> ""
                        }
                        chatWindowPresenter?.sendGifMessage(
                            media.id,
                            media.type?.name ?: MediaType.gif.name,
                            media.images.original?.gifUrl
                                ?: "",
                            originalMediaWidth, originalMedia, mType
                        )
                    }

                    override fun onMediaSearch(
                        mediaType: String,
                        searchType: String,
                        searchKeyword: String,
                        page: Int
                    ) {
                        chatWindowPresenter?.sendSearchTagSelectedEvent(
                            mediaType,
                            searchType,
                            searchKeyword,
                            page
                        )
                    }
                })
            }
            gifBottomSheet?.show(childFragmentManager, "chat_gif")
        }
    }

    /**
     * Uses the same reuse check as the GIF sheet; the presenter is cast to
     * IReactionBottomSheetListener, so it must implement that interface.
     */
    private fun showReactionBottomSheet(data: ChatReactionViewAllBottomSheetFlowState?) {
        CommonUtils.hideKeyboard(context)
        if (reactionBottomSheet == null || reactionBottomSheet?.isAdded != true || reactionBottomSheet?.dialog?.isShowing == false) {
            reactionBottomSheet = ChatReactionViewAllBottomSheet().apply {
                this.setListener(this@BaseChatWindowFragment.chatWindowPresenter as IReactionBottomSheetListener)
                this.flowState = data as FlowState
            }
            reactionBottomSheet?.show(childFragmentManager, "chat_reaction_bottom_sheet")
        }
    }

    /**
     * Teardown runs before super: finish any action mode, hide progress and dismiss both sheets
     * with state loss allowed, since the state may already be saved.
     */
    override fun onDestroyView() {
        mode?.finish()
        chatWindowPresenter?.hideProgressBarIfVisible()
        reactionBottomSheet?.run {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
        gifBottomSheet?.run {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
        showHideProgressBar(false)
        super.onDestroyView()
    }

    /**
     * Acts only when the joined group's URL differs from the current chat's; the flow state is
     * replaced first, then the new channel is opened.
     */
    override fun onGroupJoin(flowState: GroupChatFlowState) {
        if (flowState.getChatUrl() != (this.flowState as? BaseChatFlowState)?.getChatUrl()) {
            setFlowState(flowState)
            (baseActivity as? ReactHomeActivity)?.openChatChannel(true, flowState.getChatUrl())
        }
    }
}
