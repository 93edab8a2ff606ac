/*
 * Data-binding adapter for the followUnFollowData attribute: it passes the bound data to the
 * component's setData and skips the call when either the component or the data is null.
 */
package o;

import androidx.databinding.BindingAdapter;

import com.app.dream11.social.profilerecommendation.FollowUnFollowComponent;

public final class FollowUnFollowBindings {
    @BindingAdapter("followUnFollowData")
    public static final void setFollowUnFollowData(FollowUnFollowComponent followUnFollowComponent, FollowUnFollowInputData followUnFollowData) {
        if (followUnFollowData != null && followUnFollowComponent != null) {
            followUnFollowComponent.setData(followUnFollowData);
        }
    }
}
