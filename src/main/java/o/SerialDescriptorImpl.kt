/*
 * Holds an element-indexed view of a descriptor built from a builder, copying its names, child
 * descriptors, annotations and optional flags into arrays. Index lookups read these arrays
 * directly, and a name-to-index map answers lookups by name. Two descriptors are equal when they
 * share a serial name, type parameter descriptors, element count, and the serial name and kind of
 * each child descriptor. Element names and annotations play no part in equality.
 */
package o

internal class SerialDescriptorImpl(override val serialName: String, override val kind: SerialKind, override val elementsCount: Int, typeParameters: List<SerialDescriptor>, builder: SerialDescriptorBuilder) : SerialDescriptor, CachedNames {
    override val annotations: List<Annotation> = builder.annotations
    override val keyNames: Set<String> = builder.elementNames.toSet()
    private val elementNames = builder.elementNames.toTypedArray()
    private val elementDescriptors: Array<SerialDescriptor> = DescriptorArrays.toDescriptorArray(builder.elementDescriptors)
    private val elementAnnotations = builder.elementAnnotations.toTypedArray()
    private val elementOptional = builder.elementOptional.toBooleanArray()
    /**
     * If a name appears twice, associate keeps the later index, so getElementIndex returns the
     * last position for that name.
     */
    private val indices: Map<String, Int> = elementNames.withIndex().associate { (i, name) -> name to i }
    private val typeParameterDescriptors: Array<SerialDescriptor> = DescriptorArrays.toDescriptorArray(typeParameters)
    /**
     * Computed on the first hashCode call and then reused, so repeated hashing of this descriptor
     * costs nothing extra.
     */
    private val hashCodeValue: Int by lazy { DescriptorHashing.computeHashCode(this, typeParameterDescriptors) }

    override fun getElementName(index: Int): String = elementNames[index]

    /**
     * An unknown name yields -3 rather than throwing, and callers must check for that value.
     */
    override fun getElementIndex(name: String): Int = indices[name] ?: -3

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptorImpl || serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        for (i in 0 until elementsCount) {
            if (getElementDescriptor(i).serialName != other.getElementDescriptor(i)
                    .serialName || getElementDescriptor(i).kind != other.getElementDescriptor(i)
                    .kind
            ) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCodeValue

    /**
     * For serialName Point with element x whose descriptor is named Int, this builds "Point(x:
     * Int)"; with no elements it gives "Point()".
     */
    override fun toString(): String = (0 until elementsCount).joinToString(", ", postfix = ")") { i -> getElementName(i) + ": " + getElementDescriptor(i).serialName }.let { "$serialName($it" }
}
