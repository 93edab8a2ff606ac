/*
 * Builds chat presenters, handlers and actions by pulling their collaborators from one shared
 * dependency provider and from the static content held in ChatContent. Callers get the factory
 * through getInstance, which lazily creates the single instance, and then call a create method.
 * Each create method constructs a new object per call. Presenters that drive a screen take their
 * view from the caller, and the factory supplies everything else.
 */
package o;

import com.app.dream11.chat.EditImageChatPresenter;
import com.app.dream11.chat.chatlist.ChatListPresenter;
import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter;
import com.app.dream11.chat.presenters.GifBottomSheetPresenter;
import com.app.dream11.chat.presenters.GroupChatWindowPresenter;
import com.app.dream11.chat.presenters.GroupJoinPresenter;
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter;
import com.app.dream11.chat.reaction.ChatReactionListingPresenter;
import com.app.dream11.chat.reaction.ChatReactionViewAllPresenter;

/**
 * Creates chat presenters and helpers wired with the shared chat dependencies.
 */
public class ChatPresenterFactory {
  /**
   * Set lazily by getInstance under the class lock and never cleared afterwards, so later calls
   * reuse the same factory.
   */
  private static ChatPresenterFactory instance;

  /**
   * Read once when the factory is constructed, and every create method draws from this reference,
   * so a provider replaced after construction is not seen here.
   */
  private ChatDependencyProvider dependencyProvider = ChatDependencyProvider.getInstance();

  private ChatPresenterFactory() {}

  public static ChatPresenterFactory getInstance() {
    ChatPresenterFactory factory;
    // Locking on the class object makes the null check and the assignment one step, so two threads
    // reaching first use together cannot each build a factory.
    synchronized (ChatPresenterFactory.class) {
      if (instance == null)
        instance = new ChatPresenterFactory();
      // Copied into a local while the lock is held, so the returned reference is the one read
      // under the lock.
      factory = instance;
    }
    return factory;
  }

  public ChatHostCallback createHostCallback() {
    return new ChatHostCallback(this.dependencyProvider.getHost());
  }

  public ChatItemFilter createChatItemFilter() {
    return new ChatItemFilter();
  }

  public ChatListPresenter createChatListPresenter(ChatListView paramChatListView) {
    // The caller supplies only the view, while feature, config, session manager and content come
    // from shared sources, so every list presenter built here shares them.
    return new ChatListPresenter(paramChatListView, this.dependencyProvider.getChatFeature(), this.dependencyProvider.getConfig(), this.dependencyProvider.getSessionManager(), ChatContent.contentInstance);
  }

  public GroupJoinPresenter createGroupJoinPresenter() {
    return new GroupJoinPresenter(this.dependencyProvider.getChatFeature());
  }

  public GroupChatWindowPresenter createGroupChatWindowPresenter() {
    return new GroupChatWindowPresenter(this.dependencyProvider.getChatFeature(), this.dependencyProvider.getUserData(), this.dependencyProvider.getState(), this.dependencyProvider.getOutlineProvider(), this.dependencyProvider.getImageButton(), this.dependencyProvider.getConfig(), ChatContent.contentInstance, this.dependencyProvider.getEventTracker());
  }

  public EditImageChatPresenter createEditImageChatPresenter() {
    return new EditImageChatPresenter(this.dependencyProvider.getChatFeature());
  }

  public RemoveGroupAction createRemoveGroupAction() {
    return new RemoveGroupAction(this.dependencyProvider.getConfig());
  }

  public ChatFeatureHandler createChatFeatureHandler() {
    return new ChatFeatureHandler(this.dependencyProvider.getConfig(), this.dependencyProvider.getChatFeature(), ChatContent.contentInstance);
  }

  public ChatOptionsPresenter createChatOptionsPresenter(ChatOptionsContract.View paramOptionsView) {
    // Unlike most methods here, content comes before config in this constructor's argument order,
    // so match the order when editing the call.
    return new ChatOptionsPresenter(paramOptionsView, ChatContent.contentInstance, this.dependencyProvider.getConfig());
  }

  public ChatReactionViewAllPresenter createChatReactionViewAllPresenter() {
    return new ChatReactionViewAllPresenter(this.dependencyProvider.getConfig(), ChatContent.contentInstance);
  }

  public TransitionHandler createTransitionHandler() {
    return new TransitionHandler(this.dependencyProvider.getTransitionSource(), this.dependencyProvider.getSettings(), ChatContent.contentInstance);
  }

  public LoaderAction createLoaderAction() {
    return new LoaderAction(this.dependencyProvider.getLoaderFactory(), ChatContent.contentInstance);
  }

  public ExitOrBlockUserPresenter createExitOrBlockUserPresenter() {
    return new ExitOrBlockUserPresenter(ChatContent.contentInstance, this.dependencyProvider.getConfig());
  }

  public TitlePresenter createTitlePresenter(TitleView paramTitleView) {
    return new TitlePresenter(this.dependencyProvider.getConfig(), paramTitleView);
  }

  public GifBottomSheetPresenter createGifBottomSheetPresenter() {
    return new GifBottomSheetPresenter(this.dependencyProvider.getConfig());
  }

  public OneToOneChatWindowPresenter createOneToOneChatWindowPresenter() {
    // Takes the same collaborators as the group window presenter, plus the loader factory inserted
    // before the content argument.
    return new OneToOneChatWindowPresenter(this.dependencyProvider.getChatFeature(), this.dependencyProvider.getUserData(), this.dependencyProvider.getState(), this.dependencyProvider.getOutlineProvider(), this.dependencyProvider.getImageButton(), this.dependencyProvider.getConfig(), this.dependencyProvider.getLoaderFactory(), ChatContent.contentInstance, this.dependencyProvider.getEventTracker());
  }

  public SubMenuPresenter createSubMenuPresenter(SubMenuView paramSubMenuView) {
    return new SubMenuPresenter(this.dependencyProvider.getConfig(), paramSubMenuView);
  }

  public ProgressPresenter createProgressPresenter() {
    return new ProgressPresenter(this.dependencyProvider.getProgressFeature(), ChatContent.contentInstance);
  }

  public EventPresenter createEventPresenter(EventView paramEventView) {
    // Pairs the shared event tracker with the caller's view.
    return new EventPresenter(this.dependencyProvider.getEventTracker(), paramEventView);
  }

  public ChatReactionListingPresenter createChatReactionListingPresenter() {
    return new ChatReactionListingPresenter(this.dependencyProvider.getConfig(), ChatContent.contentInstance);
  }

  public ImageIndexPresenter createImageIndexPresenter() {
    // The index source is read through the static instance field rather than this. The constructor
    // is private and only getInstance calls it, so once the factory exists both references reach
    // the same provider.
    return new ImageIndexPresenter(this.dependencyProvider.getImageButton(), instance.dependencyProvider.getIndexSource());
  }
}
