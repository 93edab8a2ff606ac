/*
 * A lazily created single instance hands out presenters. createOtpPresenter builds a fresh one on
 * each call from the shared login feature, a new verification feature on the app's data and
 * service providers, and resources from the application context.
 */
package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import o.MobileVerifyPresenter
import o.VerificationFeature

/** Makes the presenters of the app's native sheets, on the features they need. */
class PresenterProvider private constructor() {

    /** The mobile-verify sheet's presenter: a new one for each sheet. */
    fun createOtpPresenter(): MobileVerifyPresenter {
        // The application context outlives any screen, so nothing here ties the presenter to one
        // activity.
        val context = DreamApplication.getAppContext()
        return MobileVerifyPresenter(
            FeatureProvider.getInstance().loginFeature,
            VerificationFeature(DataHolderFactory.getInstance().provider, ServiceFactory.getInstance().serviceProvider),
            ResourceProvider(context)
        )
    }

    companion object {
        private val provider by lazy { PresenterProvider() }

        @JvmStatic
        fun getInstance(): PresenterProvider = provider
    }
}
