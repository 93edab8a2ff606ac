/*
 * Wraps the identity function for Command2 values as a one-argument function reference, and
 * reports the name, owner and JVM signature that reflection uses for it.
 */
package o

import kotlin.jvm.internal.FunctionReference

/**
 * Function reference to [IdentityFunctions.identity] for [Command2] values.
 */
object IdentityFunction : FunctionReference(1), UnaryFunction<Command2, Command2> {
    override fun invoke(p1: Command2): Command2 = IdentityFunctions.identity(p1)

    override fun getName(): String = "identity"

    /**
     * The owner is the package holding IdentityFunctions in the arrow-core-data module.
     */
    override fun getOwner(): DeclarationContainer =
        ReflectionSupport.packageOf(IdentityFunctions::class.java, "arrow-core-data")

    override fun getSignature(): String = "identity(Ljava/lang/Object;)Ljava/lang/Object;"
}
