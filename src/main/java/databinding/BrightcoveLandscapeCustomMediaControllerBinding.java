/*
 * Hands the binding component and root view of the landscape custom media controller layout
 * unchanged to RootOnlyBinding's constructor; the class declares no members of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout brightcove_landscape_custom_media_controller: no code looks up a view or sets a variable on it.
 */
public class BrightcoveLandscapeCustomMediaControllerBinding extends RootOnlyBinding {
    public BrightcoveLandscapeCustomMediaControllerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
