/*
 * The view owns its presenter and a ComponentHelper that inflates the layout and binds the
 * presenter as BR.obj; the presenter calls back through RecommendedProfileListener. Among those
 * callbacks only startRnRecommendedProfileFlow does any work, and only when the view's context is
 * a ReactHomeActivity.
 */
package com.app.dream11.social.profilerecommendation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.garmeza.feature.react.ReactRoute
import common.ChatInjector
import common.RecommendedProfileItem
import common.RecommendedProfilePresenter
import common.ResourceProvider

/**
 * The feed's recommended-profile widget: shows the people its presenter (RecommendedProfilePresenter)
 * loads while it is visible (component_recommended_profile), each card with its follow button;
 * "View all" opens the JavaScript recommended-profile screen with the widget's source.
 */
class RecommendedProfileComponent : FrameLayout, RecommendedProfilePresenter.RecommendedProfileListener {
    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * Lazy, so the presenter is made on first use by setSource, setVisible or the helper, with the
     * application context for resources.
     */
    private val presenter by lazy {
        RecommendedProfilePresenter(this, ResourceProvider(context.applicationContext), ChatInjector.getComponent().getSocialFeature())
    }

    /**
     * Created during construction, so the helper holds the view from the start; its presenter
     * getter reaches back to this view's lazy presenter.
     */
    private val helper: ComponentHelper<Any> = object : ComponentHelper<Any>(this) {
        override fun getLayout() = R.layout.component_recommended_profile

        override fun getBindingVariableId() = BR.obj

        // Casts getComponent() back to this class, so the helper works only with a
        // RecommendedProfileComponent.
        override fun getScreenPresenter(): CustomViewBasePresenter<Any> = (getComponent() as RecommendedProfileComponent).presenter
    }

    fun setSource(source: String) = presenter.setSource(source)

    /** A visible widget loads its profiles, once. */
    fun setVisible(visible: Boolean) = presenter.setVisible(visible)

    /** The binding lists the page's profiles as they change. */
    override fun setProfileAdapter() {
    }

    /**
     * Opens nothing when the context is not a ReactHomeActivity, for example a ContextWrapper
     * around one. The route is pushed with only the source.
     */
    override fun startRnRecommendedProfileFlow(source: String, params: String) {
        (context as? ReactHomeActivity)?.openReactRoute(mapOf("source" to source), ReactRoute.RecommendedProfile.name, FlipNavigate.PUSH)
    }

    /** The feed's cards have no message button. */
    override fun messageButtonClick(item: RecommendedProfileItem, source: String) {
    }
}
