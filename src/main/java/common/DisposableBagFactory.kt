package common

import kotlin.jvm.internal.Lambda

/**
 * Each invocation returns a new, separate DisposableBag.
 */
object DisposableBagFactory : Lambda<DisposableBag>(0), () -> DisposableBag {
    override operator fun invoke(): DisposableBag = DisposableBag()
}
