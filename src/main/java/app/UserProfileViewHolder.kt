/*
 * Shows a user profile row in a GIF grid. The CREATOR lambda inflates the layout and applies
 * themed text colours. bind fills in the names, the verified badge, the banner and the avatar from
 * a User, and unbind detaches the image callbacks and recycles both images. The layout binding is
 * re-created from itemView on each call rather than stored.
 */
package app

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.giphy.sdk.core.models.User

internal class UserProfileViewHolder(view: View) : BindableViewHolder(view) {
    override fun bind(item: Any?) {
        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let {
            it.isFullSpan = true
        }

        (itemView.layoutParams as? RecyclerView.LayoutParams)?.let {
            // Uses the system display width, not the width of the parent.
            it.width = Resources.getSystem().displayMetrics.widthPixels
        }

        // Any item that is not a User, including null, leaves the previous text and images in
        // place.
        val user = item as? User ?: return
        val binding = GphUserProfileItemBinding.bind(itemView)

        binding.userName.text = user.displayName
        binding.channelName.text = "@" + user.username

        binding.verifiedBadge.visibility =
            if (user.verified) View.VISIBLE else View.GONE

        binding.gphProfileBanner.loadAsset(user.bannerUrl)
        binding.gphProfileAvatar.loadAsset(user.avatarUrl)
    }

    /**
     * Both the banner and the avatar lose their callback before being recycled, so neither keeps
     * the one set for the earlier item.
     */
    override fun unbind() {
        val binding = GphUserProfileItemBinding.bind(itemView)
        listOf(binding.gphProfileBanner, binding.gphProfileAvatar).forEach {
            it.gifCallback = null
            it.recycle()
        }
    }

    companion object {
        val CREATOR: (ViewGroup, GridAdapter.AdapterHelper) -> BindableViewHolder = { parent, adapterHelper ->
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.gph_user_profile_item, parent, false)

            adapterHelper.gphSettings?.theme?.getThemeResources(parent.context)?.run {
                // Runs only when the settings, the theme and its resources are all non-null;
                // otherwise the row keeps the layout's default text colours.
                GphUserProfileItemBinding
                    .bind(view)
                    .apply {
                        userName.setTextColor(textColor)
                        channelName.setTextColor(textColor)
                    }
            }

            UserProfileViewHolder(view)
        }
    }
}
