/*
 * Builds the view binding for the activity_card layout, whose root must be a LinearLayout
 * containing a FrameLayout fragment_container and a toolbarLayout view. Both inflate overloads
 * pass the root view to bind, which finds the children and wraps the toolbar in its own
 * ToolbarTitleBinding.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.app.dream11Pro.R

public class ActivityCardBinding private constructor(
    private val rootView: LinearLayout,
    public val toolbar: ToolbarTitleBinding,
) : ViewBinding {
    public override fun getRoot(): LinearLayout = rootView

    public companion object {
        @JvmStatic
        public fun inflate(inflater: LayoutInflater): ActivityCardBinding =
                inflate(inflater, null, false)

        @JvmStatic
        public fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
        ): ActivityCardBinding {
            // The layout is inflated without attaching it and then added by hand, so parent must
            // be non-null whenever attachToParent is true.
            val root = inflater.inflate(R.layout.activity_card, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        public fun bind(rootView: View): ActivityCardBinding {
            // Holds the id of the view that is checked, so a missing one can be reported
            var id = R.id.fragment_container
            // The container is only checked for, not kept. If a lookup fails, id names the missing
            // view; for example, it is toolbarLayout when the container exists but the toolbar
            // does not.
            if (ViewBindings.findChildViewById<FrameLayout>(rootView, id) != null) {
                id = R.id.toolbarLayout
                val view = ViewBindings.findChildViewById<View>(rootView, id)
                if (view != null) {
                    return ActivityCardBinding(rootView as LinearLayout, ToolbarTitleBinding.bind(view))
                }
            }
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }
}
