/*
 * Exposes identity as a singleton function-reference object with reflective name, owner and JVM
 * signature; invoking it delegates to IdentityFunctions.identity.
 */
package util

import kotlin.jvm.internal.FunctionReference

object IdentityReference : FunctionReference(1), (Any?) -> Any? {
  override fun invoke(id: Any?) = IdentityFunctions.identity(id)

  override val name: String
    get() = "identity"

  override fun getOwner() = ReflectionSupport.packageOf(IdentityFunctions::class.java, "arrow-core")

  override fun getSignature() = "identity(Ljava/lang/Object;)Ljava/lang/Object;"
}
