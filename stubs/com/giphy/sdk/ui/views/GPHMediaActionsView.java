// Stand-in for the GIPHY UI SDK's GPHMediaActionsView (com.giphy.sdk:ui), which no registry here
// serves: the pop-up of actions on a GIF, here a plain holder of the actions and of the media they
// act on; it shows nothing.
package com.giphy.sdk.ui.views;

import android.content.Context;

import com.giphy.sdk.core.models.Media;

public class GPHMediaActionsView {
    private final GPHActions[] actions;
    private Media media;

    public GPHMediaActionsView(Context context, GPHActions[] actions) {
        this.actions = actions;
    }

    public void setMedia(Media media) {
        this.media = media;
    }
}
