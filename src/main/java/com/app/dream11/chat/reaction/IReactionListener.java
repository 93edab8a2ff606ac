/*
 * Click and long-click callbacks for a reaction item; only the long-click returns a result, a
 * boolean.
 */
package com.app.dream11.chat.reaction;

import android.view.View;

public interface IReactionListener {
    void onReactionClicked(View view, ChatReactionItemVM chatReactionItemVM);

    boolean onReactionLongClicked();
}
