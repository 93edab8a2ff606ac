package app

class ConstantSetDescriptor(name: String, elementsCount: Int) : GeneratedDescriptor(name, null, elementsCount) {
    private val enumValues: DescriptorKind = DescriptorKind.Constants

    override fun kind(): DescriptorKind {
        return enumValues
    }

    // One descriptor per element, named "<descriptor name>.<element name>"
    private val entries: Array<Descriptor> by lazy {
        // Built on first access. elementDescriptor throws for an index outside 0 until
        // elementsCount.
        Array(elementsCount) { index ->
            buildDescriptor(
                "$name.${elementName(index)}",
                ShapeKind.Singleton,
                arrayOf()
            )
        }
    }

    public override fun elementDescriptor(index: Int): Descriptor {
        return entries[index]
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is Descriptor) return false

        // Equality checks only the kind, the descriptor name and the cached element names. Any
        // Constants descriptor with matching names equals this one, whatever its class.
        if (other.kind() !== DescriptorKind.Constants) return false
        if (descriptorName() != other.descriptorName()) return false
        if (DescriptorNameCache.cachedNames(this) != DescriptorNameCache.cachedNames(other)) return false

        return true
    }


    public override fun toString(): String {
        return DescriptorNames.elementNames(this).joinToString(
            separator = ", ",
            prefix = "${descriptorName()}(",
            postfix = ")"
        )

    }


    public override fun hashCode(): Int {
        var result = descriptorName().hashCode()
        result = 31 * result + DescriptorNames.elementNames(this).fold(1) { acc, param ->
            31 * acc + (param?.hashCode() ?: 0)
        }
        return result
    }
}
