/*
 * An abstract data-binding class for a player preview row. It holds the circular text view, team
 * preview image and name text view that a subclass passes to its constructor, plus a bindable
 * PreviewPlayerInfo variable. The root view and local field count go to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CircularTextView;
import com.app.dream11.ui.TeamPreviewImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class PreviewPlayerBinding extends ViewDataBinding {
    public final CircularTextView circularTextView;
    public final TeamPreviewImageView teamPreviewImage;
    public final D11TextView nameText;
    @Bindable
    protected PreviewPlayerInfo playerInfo;

    protected PreviewPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularTextView circularTextView2, TeamPreviewImageView teamPreviewImageView, D11TextView d11TextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularTextView = circularTextView2;
        this.teamPreviewImage = teamPreviewImageView;
        this.nameText = d11TextView;
    }
}
