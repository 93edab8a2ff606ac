/*
 * Subclasses call loadProfiles with a limit. The query runs on the io scheduler and is mapped to
 * RecommendedProfilesData there. On the main thread, setProfiles then writes the profiles and
 * total into the page model and asks the view to set its adapter. The subscription is held in the
 * base presenter's composite disposable. Band events reach the view through the
 * RecommendationHelper, which posts them as view events.
 */
package core

import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.SocialFeature

/**
 * A recommended-profile band's presenter: loads suggested people (GetRecommendedProfileQuery through
 * the social feature) into its SuggestedPeopleModel and tells its view when they are there.
 */
abstract class RecommendedProfilePresenter(
    protected val view: ProfileView,
    protected val socialFeature: SocialFeature,
) : CustomViewBasePresenter<SuggestedPeopleModel>() {

    private var source: String = ""
    private val recommendationHelper = RecommendationHelper(this)

    override fun initializeVM(): SuggestedPeopleModel = SuggestedPeopleModel()

    fun getSource(): String = source

    fun setSource(source: String) {
        this.source = source
    }

    /** Posts the band's events (e.g. the message button's) to its view. */
    fun getRecommendationHelper(): RecommendationHelper = recommendationHelper

    fun setProfiles(data: RecommendedProfilesData) {
        // A null page model skips both fields, but the view is still told to set its adapter.
        pageVM?.profiles?.set(data.profiles)
        pageVM?.totalCount?.set(data.totalCount)
        view.setProfileAdapter()
    }

    /** A failed load leaves the band as it was. */
    protected fun loadProfiles(limit: Int) {
        getCompositeDisposable().add(
            socialFeature.getRecommendedProfiles(limit, ScreenEnum.FEED)
                .subscribeOn(Schedulers.io())
                .map { RecommendedProfilesData.from(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ setProfiles(it) }, { }),
        )
    }

    interface ProfileView {
        fun setProfileAdapter()

        fun startRnRecommendedProfileFlow(source: String, title: String)

        fun messageButtonClick(recommendedProfile: RecommendedProfile, s: String?)
    }
}

/** Hands a presenter's band events to the view that listens to it. */
class RecommendationHelper(private val presenter: CustomViewBasePresenter<*>) {
    fun post(event: ComponentEvent) {
        presenter.postViewEvent(event)
    }
}
