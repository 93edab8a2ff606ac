/*
 * Each call asks Play's ReviewManagerFactory for a new manager for the given context. Nothing is
 * cached here.
 */
package common

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/** Google Play's in-app review manager for the JSI "inAppReview" action. */
object ReviewManagerProvider {
    fun getReviewManager(context: Context): ReviewManager = ReviewManagerFactory.create(context)
}
