// Stand-in for the GIPHY UI SDK's GPHActions (com.giphy.sdk:ui), which no registry here serves: the
// actions that a media actions view can offer on a GIF (the app offers none).
package com.giphy.sdk.ui.views;

public enum GPHActions {
}
