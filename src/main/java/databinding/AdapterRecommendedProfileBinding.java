/*
 * Shows one recommended profile card. setVariable stores the item, passes the item's follow data
 * to the follow button straight away, and schedules a rebind. executeBindings then copies the
 * item's name, title and subtitle into the text views.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.BR;
import com.app.dream11.R;

import common.RecommendedProfileItem;
import shared.FollowUnfollowButton;

/**
 * The binding of layout adapter_recommended_profile: one recommended profile's card, its name, its
 * score text and the reason it is suggested, and its follow button (on the card's follow data); a
 * tap on the card goes to the card's listener.
 */
public class AdapterRecommendedProfileBinding extends RootOnlyBinding {
    public final TextView profileName;
    public final TextView profileTitle;
    public final TextView profileSubtitle;
    public final FollowUnfollowButton followButton;
    private RecommendedProfileItem item;
    private boolean dirty;

    public AdapterRecommendedProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        profileName = root.findViewById(R.id.profileName);
        profileTitle = root.findViewById(R.id.profileTitle);
        profileSubtitle = root.findViewById(R.id.profileSubtitle);
        followButton = root.findViewById(R.id.followButton);
        // Set once and reads the item field at tap time, so the card follows the last item set; a
        // tap before any item is set does nothing.
        root.setOnClickListener(v -> {
            if (item != null) {
                item.onClick();
            }
        });
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.item) {
            return false;
        }
        item = (RecommendedProfileItem) variable;
        // The follow button is updated here rather than in executeBindings, so it changes as soon
        // as the item is set; a null item skips this call.
        if (item != null) {
            followButton.setProfileData(item.getFollowButton());
        }
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null item clears all three texts.
        profileName.setText(item != null ? item.getName() : null);
        profileTitle.setText(item != null ? item.getTitle() : null);
        profileSubtitle.setText(item != null ? item.getSubtitle() : null);
    }
}
