/*
 * Holds one mutable flag for a previewed player, read and written through its getter and setter.
 */
package com.app.dream11.teamselection.teampreivew;

/**
 * A player as the team preview shows him. Only what the chat's team card sets is here: whether the
 * player's subtitle is shown under his name.
 */
public class PreviewPlayerInfo {
    /**
     * Starts true, so the subtitle shows unless it is set otherwise.
     */
    private boolean shouldShowSubtitle = true;

    public boolean getShouldShowSubtitle() {
        return shouldShowSubtitle;
    }

    public void setShouldShowSubtitle(boolean shouldShowSubtitle) {
        this.shouldShowSubtitle = shouldShowSubtitle;
    }
}
