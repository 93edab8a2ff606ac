package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout component_chat_request_carousal: no code looks up a view or sets a variable on it.
 */
public class ComponentChatRequestCarousalBinding extends RootOnlyBinding {
    public ComponentChatRequestCarousalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
