/*
 * Relays updates through a PublishSubject: observers get only the updates posted after they
 * subscribe, and nothing is replayed.
 */
package common

import com.app.dream11.model.FeatureUpdate
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Hands feature updates (team switched, scroll events, joins from React Native) to observers. */
class FeatureUpdatePublisher {
    private val subject = PublishSubject.create<FeatureUpdate>()

    fun postFeatureUpdate(update: FeatureUpdate) = subject.onNext(update)

    fun observe(): Observable<FeatureUpdate> = subject
}
