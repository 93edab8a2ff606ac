/*
 * A single callback for the cancel action of a reaction bottom sheet.
 */
package com.app.dream11.chat.reaction;

public interface IReactionBottomSheetHandler {
    void onCancelClicked();
}
