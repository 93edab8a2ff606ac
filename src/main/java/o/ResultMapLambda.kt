package o

class ResultMapLambda(
    private val key: Any,
    private val value: Any,
    private val flags: CombiningModifier<*>,
    private val message: OperationFunction
) : (Operation<Any, Any>) -> Command<Any, Any> {
    override fun invoke(it: Operation<Any, Any>): Command<Any, Any> {
        // The unchecked cast assumes every operation passed in is a Command.
        return when (val command = it as Command<Any, Any>) {
            // Still pending: combine the key with the pending value and wrap the result
            is Command.Pending -> {
                // A pending command has no function yet, so value is not applied here.
                val operation = command.value()
                Commands.wrap(
                    flags.combiner().combine(key, operation)
                )
            }
            // We are ready to invoke the function and build a mapped command wrapping the key
            // and the invoke result
            is Command.Ready -> Command.Mapped(key, command.function().invoke(value))
            // Already mapped: combine the key with the existing value and invoke the function
            is Command.Mapped -> Command.Mapped(
                flags.combiner().combine(key, command.value()),
                command.function()(value)
            )
        }
    }
}
