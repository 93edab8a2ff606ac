/*
 * Contract for a type's printed name, plus a helper that returns Type.getTypeName as it is.
 */
package common

import java.lang.reflect.Type

/**
 * A type that gives its name as written in source (SimpleParameterizedType).
 */
interface NamedType {
    fun getTypeName(): String
}

/**
 * The name of [type] as SimpleParameterizedType prints it: a class by its binary name (Outer$Inner,
 * an array as int[]), any other type by its own type name.
 */
fun typeToString(type: Type): String = type.typeName
