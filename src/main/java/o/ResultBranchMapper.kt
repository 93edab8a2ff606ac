/*
 * Turns any value into one of two branch outcomes through mapper. It then passes that outcome's
 * value to the matching handler and returns whatever the handler returns.
 */
package o

class ResultBranchMapper internal constructor(
    private val mapper: (Any?) -> BranchResult<*, *>,
    private val ifFirst: BranchHandler,
    private val ifSecond: BranchHandler
) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        return when (val success = this.mapper(result)) {
            is BranchResult.Second -> {
                val value = success.value()
                BranchCalls.invoke(BranchHandlers.resolve(ifSecond), value)
            }

            is BranchResult.First -> {
                val value = success.value()
                BranchCalls.invoke(BranchHandlers.resolve(ifFirst), value)
            }
        }
    }
}
