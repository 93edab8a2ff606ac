/*
 * Exposes the identity function as a one-argument function reference over HigherKind values, so
 * invoking it returns its argument unchanged.
 */
package common

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Function reference to [FunctionComposition.identity].
 */
object IdentityReference : FunctionReference(1), Function1<HigherKind<*, *>, HigherKind<*, *>> {

  override fun invoke(p1: HigherKind<*, *>): HigherKind<*, *> {
    return FunctionComposition.identity(p1)
  }

  override val name: String
    get() = "identity"

  override fun getOwner(): KDeclarationContainer {
    // The owner and signature are Kotlin reflection metadata, and the signature describes an
    // Object-to-Object method.
    return Reflection.getOrCreateKotlinPackage(FunctionComposition::class.java, "arrow-core-data")
  }

  override fun getSignature(): String {
    return "identity(Ljava/lang/Object;)Ljava/lang/Object;"
  }

}
