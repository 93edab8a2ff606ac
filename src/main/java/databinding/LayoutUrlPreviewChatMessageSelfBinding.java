/*
 * Reuses UrlPreviewBindingImpl as it is: the constructor passes the component and root straight
 * up, and setUrlPreviewVM is only another name for the inherited setViewModel. All view and rebind
 * handling lives in the base, which this class shares with the other user's preview row.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;

/**
 * The binding of layout layout_url_preview_chat_message_self, the link preview inside a message
 * row of the current user: the same title, image, description and host views as the input bar's
 * preview, bound by the same binding (o.UrlPreviewBindingImpl); the row sets its view model
 * as setUrlPreviewVM.
 */
public class LayoutUrlPreviewChatMessageSelfBinding extends o.UrlPreviewBindingImpl {
    public LayoutUrlPreviewChatMessageSelfBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setUrlPreviewVM(UrlPreviewVM urlPreviewVM) {
        setViewModel(urlPreviewVM);
    }
}
