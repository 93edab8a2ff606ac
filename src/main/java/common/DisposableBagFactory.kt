package common

import kotlin.jvm.internal.Lambda
import io.reactivex.disposables.CompositeDisposable

/**
 * Each invocation returns a new, separate CompositeDisposable.
 */
object DisposableBagFactory : Lambda<CompositeDisposable>(0), () -> CompositeDisposable {
    override operator fun invoke(): CompositeDisposable = CompositeDisposable()
}
