/*
 * Data-binding view model for the current user's own participant row. It holds the chat user, an
 * admin flag that starts false, and an optional handler whose callback receives this view model.
 */
package com.app.dream11.chat.groups;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.chat.interfaces.IChatUser;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GroupSelfParticipantVM extends BaseObservable {
  private final GroupSelfParticipantHandler handler;
  /**
   * The admin flag is its own ObservableBoolean, so setting it updates its bindings without
   * calling notifyChange.
   */
  private final ObservableBoolean isUserAdmin;
  private IChatUser chatUser;

  public interface GroupSelfParticipantHandler {
    void onSelfParticipantClicked(GroupSelfParticipantVM vm);
  }

  /**
   * Passes mask 1, so the handler ends up null.
   */
  public GroupSelfParticipantVM() {
    this(null, 1, null);
  }

  public GroupSelfParticipantVM(GroupSelfParticipantHandler handler) {
    this.handler = handler;
    this.isUserAdmin = new ObservableBoolean(false);
  }

  public final GroupSelfParticipantHandler getHandler() {
    return this.handler;
  }

  public final IChatUser getChatUser() {
    return this.chatUser;
  }

  /**
   * notifyChange has no property id, so every binding on this view model refreshes, not just the
   * user.
   */
  public final void setChatUser(IChatUser chatUser) {
    this.chatUser = chatUser;
    notifyChange();
  }

  public final ObservableBoolean isUserAdmin() {
    return this.isUserAdmin;
  }

  // Bit 0 of mask set means the handler was omitted and defaults to null.
  public GroupSelfParticipantVM(GroupSelfParticipantHandler handler, int mask,
                                DefaultConstructorMarker constructorMarker) {
    this((mask & 1) != 0 ? null : handler);
  }
}
