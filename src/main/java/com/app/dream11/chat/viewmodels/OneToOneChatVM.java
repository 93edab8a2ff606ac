/*
 * Groups the view models of a one-to-one chat screen and the observable state for its bottom area.
 * Setting a channel fans it out to the chat window, toolbar and input bar. The bottom bar info,
 * acceptance model and four display flags start empty or false and change only through the
 * observables the getters return, as none has a setter here.
 */
package com.app.dream11.chat.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChattableVM;
import com.app.dream11.chat.interfaces.IOneToOneChatChannel;
import com.app.dream11.ui.databinding.RxObservableField;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OneToOneChatVM implements IChattableVM {

  private final BaseChatWindowVM chatWindowVM;
  private final ChatToolbarVM chatToolbarVM;
  private final ChatWindowInputBarVM chatInputbarVM;
  private final H2hBannerVm h2hBannerVm;
  private final boolean isOneToOneChatDisabled;
  /**
   * The only mutable field; it is null until setOneToOneChatChannel runs.
   */
  private IOneToOneChatChannel oneToOneChatChannel;

  /**
   * Starts as a field holding null rather than an unset one, so readers see an explicit empty
   * value until a bar is provided.
   */
  private final RxObservableField<OneToOneChatBottomInfo> bottomCTA;
  private final ObservableBoolean shouldShowBottomCTA;
  private final ObservableField<OneToOneChatAcceptanceVM> oneToOneChatAcceptanceVM;
  private final ObservableBoolean shouldShowBottomAcceptance;
  private final ObservableBoolean shouldShowChatInputbar;
  private final ObservableBoolean shouldShowBottomStateLoader;

  public OneToOneChatVM(final BaseChatWindowVM chatWindowVM,
      final ChatToolbarVM chatToolbarVM,
      final ChatWindowInputBarVM chatInputbarVM,
      H2hBannerVm h2hBannerVm,
      final boolean isOneToOneChatDisabled) {
    this.chatWindowVM = chatWindowVM;
    this.chatToolbarVM = chatToolbarVM;
    this.chatInputbarVM = chatInputbarVM;
    this.h2hBannerVm = h2hBannerVm;
    this.isOneToOneChatDisabled = isOneToOneChatDisabled;
    // This field starts with no bar.
    bottomCTA = new RxObservableField<>((OneToOneChatBottomInfo) null);
    shouldShowBottomCTA = new ObservableBoolean(false);
    oneToOneChatAcceptanceVM = new ObservableField<>();
    shouldShowBottomAcceptance = new ObservableBoolean(false);
    shouldShowChatInputbar = new ObservableBoolean(false);
    shouldShowBottomStateLoader = new ObservableBoolean(false);
  }

  // Falls back to isOneToOneChatDisabled = false when bit 0x10 of the mask is set.
  public OneToOneChatVM(final BaseChatWindowVM chatWindowVM,
      final ChatToolbarVM chatToolbarVM,
      final ChatWindowInputBarVM chatInputbarVM,
      H2hBannerVm h2hBannerVm,
      final boolean isOneToOneChatDisabled,
      int defaultsMask,
      DefaultConstructorMarker marker) {
    // Example: a mask of 0x10 or 0x13 forces false, while 0x0F keeps the passed flag, since only
    // that bit is tested; every other argument passes through unchanged.
    this(chatWindowVM, chatToolbarVM, chatInputbarVM, h2hBannerVm,
        (defaultsMask & 0x10) != 0 ? false : isOneToOneChatDisabled);
  }

  public final BaseChatWindowVM getChatWindowVM() {
    return chatWindowVM;
  }

  public final ChatToolbarVM getChatToolbarVM() {
    return chatToolbarVM;
  }

  public final ChatWindowInputBarVM getChatInputbarVM() {
    return chatInputbarVM;
  }

  public final H2hBannerVm getH2hBannerVm() {
    return h2hBannerVm;
  }

  public final boolean isOneToOneChatDisabled() {
    return isOneToOneChatDisabled;
  }

  public final IOneToOneChatChannel getOneToOneChatChannel() {
    return oneToOneChatChannel;
  }

  /**
   * Stores the channel first so the getter matches what the parts received. Passing null hands
   * null to the chat window, clears the toolbar title and picture to null and empties the typed
   * text.
   */
  public final void setOneToOneChatChannel(
      final IOneToOneChatChannel oneToOneChatChannel) {
    this.oneToOneChatChannel = oneToOneChatChannel;
    chatWindowVM.setChatChannel$app_proProdRelease(
        (IChatChannel) oneToOneChatChannel);
    chatToolbarVM.getChatTitle().set(oneToOneChatChannel == null ? null
        : oneToOneChatChannel.getChannelName());
    chatToolbarVM.getChatPic().set(oneToOneChatChannel == null ? null
        : oneToOneChatChannel.getChannelProfileUrl());
    String draftedMessage = oneToOneChatChannel == null ? null
        : oneToOneChatChannel.getDraftedMessage();
    // A channel without a draft yields an empty string, so the input bar never receives null.
    chatInputbarVM.setTypedText(draftedMessage == null ? "" : draftedMessage);
  }

  
  /**
   * Satisfies IChattableVM with the same instance getChatWindowVM returns.
   */
  @Override
  public BaseChatWindowVM getBaseChatWindowVM() {
    return chatWindowVM;
  }

  @Override
  public ChatWindowInputBarVM chatInputbarVM() {
    return chatInputbarVM;
  }

  public final RxObservableField<OneToOneChatBottomInfo> getBottomCTA() {
    return bottomCTA;
  }

  public final ObservableBoolean getShouldShowBottomCTA() {
    return shouldShowBottomCTA;
  }

  public final ObservableField<OneToOneChatAcceptanceVM> getOneToOneChatAcceptanceVM() {
    return oneToOneChatAcceptanceVM;
  }

  public final ObservableBoolean getShouldShowBottomAcceptance() {
    return shouldShowBottomAcceptance;
  }

  public final ObservableBoolean getShouldShowChatInputbar() {
    return shouldShowChatInputbar;
  }

  public final ObservableBoolean getShouldShowBottomStateLoader() {
    return shouldShowBottomStateLoader;
  }

}
