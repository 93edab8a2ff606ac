/*
 * Wraps a two-argument function so that invoking it builds a Task through the registry's task
 * builder.
 */
package app

class TaskProviderLambda(private val holder: Function2<*, *, *>) : () -> Task {

    override operator fun invoke(): Task {
        return TaskRegistry.getInstance().getTaskBuilder().build(holder)
    }
}
