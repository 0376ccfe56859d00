/*
 * A React Native view manager, registered under the name "NativeChatWindowView", that builds the
 * chat window's native view from a layout. Each view inflates the layout, and the chat background
 * image is loaded into it through one lazily created SocialController.
 */
package com.app.dream11.react

import android.view.LayoutInflater
import android.widget.ImageView
import com.app.dream11.R
import com.app.dream11.chat.SocialController
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import shared.loadInto

class NativeChatWindowViewGroupManager(var context: ReactApplicationContext) :
    NativeFragmentViewGroupManager(context) {

    override fun createViewInstance(themedReactContext: ThemedReactContext): NativeFrameLayout {
        val view = LayoutInflater.from(themedReactContext).inflate(R.layout.chat_window_rn, null)
        // The layout's root must be a NativeFrameLayout; otherwise this cast throws.
        val base = view as NativeFrameLayout
        val chatBgImageView = base.findViewById<ImageView>(R.id.chatBgImage)
        // A layout without chatBgImage still works and simply gets no background image.
        chatBgImageView?.let{
            socialController.chatBackgroundImage.loadInto(it)
        }
        return view
    }

    override fun getName(): String {
        return "NativeChatWindowView"
    }

    private val socialController: SocialController by lazy { SocialController() }
}
