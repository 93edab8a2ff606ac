/*
 * Describes a parameterized type through the reflection ParameterizedType contract, with a raw
 * class, an optional owner and type arguments; toString reuses getTypeName. The lateinit fields
 * must be set before any getter, equals, hashCode or toString runs.
 */
package common

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

public class SimpleParameterizedType : ParameterizedType, NamedType {
    private var owner: Type? = null
    private lateinit var rawClass: Class<*>

    private lateinit var typeArgs: Array<Type>

    override fun getRawType(): Type = rawClass
    override fun getOwnerType(): Type? = owner
    override fun getActualTypeArguments(): Array<Type> = typeArgs

    override fun getTypeName(): String {
        val builder = StringBuilder()
        // With an owner, the raw class is named by its simple name after the owner and "$". The
        // <...> part is added only for a non-empty argument list, joined by commas.
        owner?.let {
            builder.append(typeToString(it))
            builder.append("$")
            builder.append(rawClass.simpleName)
        } ?: rawClass.let {
            builder.append(typeToString(it))
        }
        if (typeArgs.isNotEmpty()) {
            typeArgs.joinTo(builder, prefix = "<", postfix = ">", transform = ::typeToString)
        }

        return builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (other is ParameterizedType) {
            return rawClass == other.rawType &&
                    owner == other.ownerType &&
                    typeArgs.contentEquals(other.actualTypeArguments)
        }

        return false
    }

    override fun hashCode(): Int = rawClass.hashCode() xor (owner?.hashCode() ?: 0) xor
            typeArgs.contentHashCode()

    override fun toString(): String = getTypeName()
}
