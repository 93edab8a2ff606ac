package o

import java.lang.reflect.Type

internal object TypeNames {

    /**
     * Returns the name of the given [type]; for array classes this is the element class name
     * followed by one `[]` per array dimension.
     */
    fun typeName(type: Type): String = type.typeName()

    @JvmName("typeNameOf")
    private fun Type.typeName(): String = when (this) {
        is Class<*> -> if (isArray) {
            // For int[][] the sequence is int[][], int[], int, giving "int" plus two "[]".
            val unwrap = generateSequence(this, Class<*>::getComponentType)
            // The sequence holds every array level plus the element class
            unwrap.last().name + "[]".repeat(unwrap.count() - 1)
        } else name
        else -> toString()
    }
}
