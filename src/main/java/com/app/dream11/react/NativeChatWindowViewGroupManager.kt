/*
 * Supplies a React Native view manager, exposed to JavaScript as "NativeChatWindowView", that
 * inflates a chat window layout for each view instance and loads its avatar image from the chat
 * background image given by a lazily created SocialController.
 */
package com.app.dream11.react

import android.view.LayoutInflater
import android.widget.ImageView
import com.app.dream11.chat.SocialController
import com.app.dream11Pro.R
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import o.ImageLoader

class NativeChatWindowViewGroupManager(context: ReactApplicationContext) :
    NativeFragmentViewGroupManager(context) {

    var context: ReactApplicationContext = context

    /**
     * Created on the first createViewInstance call and reused for every later instance.
     */
    private val socialController by lazy {
        SocialController()
    }

    override fun getName(): String {
        return "NativeChatWindowView"
    }

    override fun createViewInstance(themedReactContext: ThemedReactContext): NativeFrameLayout {
        // Inflated with no parent, so React attaches it; the cast throws if the layout's root is
        // not a NativeFrameLayout.
        val parentLayout = LayoutInflater.from(themedReactContext).inflate(R.layout.native_chat_window_view,null) as NativeFrameLayout
        parentLayout.findViewById<ImageView>(R.id.contestUserAvatar).apply {
            // Image loading is skipped when the layout holds no view with this id.
            this?.let {
                ImageLoader.loadImage(socialController.getChatBackgroundImage(), it)
            }
        }
        return parentLayout
    }
}
