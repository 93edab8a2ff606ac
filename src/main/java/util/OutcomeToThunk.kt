package util

class OutcomeToThunk internal constructor(private val ready: HigherKind<*, *>) :
    (Outcome) -> Thunk<*> {

    // A finished value is wrapped as is; a value that continues is bound to ready.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Outcome): Thunk<*> =
        when (it) {
            is Outcome.Continue ->
                Thunk.of(it.value())
                    .bind(ready as HigherKind<Any, Thunk<*>>)

            is Outcome.Done ->
                Thunk.of(it.value())
        }
}
