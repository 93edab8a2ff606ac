package o;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedHashMapDescriptor extends MapDescriptorBase {
    public LinkedHashMapDescriptor(TypeDescriptor keyDesc, TypeDescriptor valueDesc) {
        // The parameter checks run while the super arguments are evaluated, before the super constructor.
        super("kotlin.collections.LinkedHashMap", checkedParameter(keyDesc, "keyDesc"), checkedParameter(valueDesc, "valueDesc"), (byte) 0);
    }

    /**
     * Returns the descriptor unchanged so the check can sit inside the super argument list.
     */
    private static TypeDescriptor checkedParameter(TypeDescriptor descriptor, String name) {
        Intrinsics.checkNotNull(descriptor, name);
        return descriptor;
    }
}
