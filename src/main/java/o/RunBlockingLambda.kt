/*
 * Wraps a block as a two-argument function taking a scope and a continuation. Each typed invoke
 * first builds a new instance through create, which stores the scope on it. It then calls
 * invokeSuspend on that instance, and that method runs the block through runBlocking using the
 * scope's coroutine context.
 */
package o

// Two-argument suspend-style lambda that runs the block in the scope's context.
class RunBlockingLambda internal constructor(
    private val block: NoArgFunction<*>,
    private val completion: ContinuationRef<*>?
) : TwoArgFunction<Any?, Any?, Any?> {
    private var scope: Any? = null
    internal var label = 0

    fun invokeSuspend(result: Any?): Any? {
        CoroutineMarkers.suspendedMarker()
        // label must be 0; any other value is rejected as a resume before invoke.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultChecks.throwOnFailure(result)
        return runBlocking((this.scope as CoroutineScopeRef).coroutineContext, this.block)
    }

    fun create(value: Any?, completion: ContinuationRef<*>?): RunBlockingLambda {
        val lambda = RunBlockingLambda(this.block, completion)
        lambda.scope = value
        return lambda
    }

    /**
     * Casts the untyped arguments and delegates to the typed overload.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return invoke(p1 as CoroutineScopeRef?, p2 as ContinuationRef<*>?)
    }

    fun invoke(scope: CoroutineScopeRef?, continuation: ContinuationRef<*>?): Any? {
        return create(scope, continuation).invokeSuspend(UnitValue.INSTANCE)
    }
}
