/*
 * Carries four flags, fixed when the object is built, that tell the long-press action mode whether
 * to offer reply, copy, report and use-this-team. BaseChatWindowPresenter.showReactionOverlay
 * fills them from the message and the channel and posts the object to the view, which reads them
 * through the getters.
 */
package com.app.dream11.chat.models;

/** Which actions the action mode of a long-pressed message offers. */
public final class MessageLongClickOptions {
    private final boolean shouldShowReply;
    private final boolean shouldShowCopy;
    private final boolean shouldShowReport;
    private final boolean shouldShowUseTeam;

    public MessageLongClickOptions(boolean shouldShowReply, boolean shouldShowCopy, boolean shouldShowReport,
                                   boolean shouldShowUseTeam) {
        this.shouldShowReply = shouldShowReply;
        this.shouldShowCopy = shouldShowCopy;
        this.shouldShowReport = shouldShowReport;
        this.shouldShowUseTeam = shouldShowUseTeam;
    }

    public boolean getShouldShowReply() {
        return shouldShowReply;
    }

    public boolean getShouldShowCopy() {
        return shouldShowCopy;
    }

    public boolean getShouldShowReport() {
        return shouldShowReport;
    }

    public boolean getShouldShowUseTeam() {
        return shouldShowUseTeam;
    }
}
