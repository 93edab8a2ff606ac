/*
 * Callbacks a chat window raises for reaction choice, overlay dismissal, retry and
 * scroll-to-bottom taps.
 */
package com.app.dream11.chat.viewmodels;

import o.Reaction;

public interface IChatWindowHandler {
  void onReactionSelected(Reaction reaction);
  void onReactionOverlayDismissed(boolean isSelected);
  void onRetryClick();
  void onScrollBottomButtonClick();
}
