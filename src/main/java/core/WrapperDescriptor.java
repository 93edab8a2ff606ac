/*
 * Descriptor for a value wrapper built by a generated serializer. It passes the name, the
 * serializer and 1 to GeneratedDescriptor, and isValueWrapper always returns true. Equality
 * compares the name, the wrapper flag, parameters, element count and each element's name and kind.
 */
package core;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class WrapperDescriptor extends GeneratedDescriptor {
    private final boolean valueWrapper = true;

    public WrapperDescriptor(String str, GeneratedSerializer<?> generatedSerializer) {
        // Both arguments are checked for null before the superclass constructor runs.
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(generatedSerializer, "generatedSerializer");
        super(str, generatedSerializer, 1);
    }

    @Override // core.GeneratedDescriptor, core.Descriptor
    public final boolean isValueWrapper() {
        return this.valueWrapper;
    }

    @Override // core.GeneratedDescriptor
    public final int hashCode() {
        // Derived only from the superclass hash scaled by 31, so a super hash of 2 gives 62.
        return super.hashCode() * 31;
    }

    @Override // core.GeneratedDescriptor
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WrapperDescriptor)) {
            return false;
        }
        // Cheap checks run first: name, the other object's wrapper flag, parameters compared with
        // Arrays.equals, and element count. Only then are the elements compared pairwise by name
        // and kind, so zero elements that pass these checks count as equal without entering the
        // loop.
        if (!Intrinsics.areEqual((Object) getName(), (Object) ((WrapperDescriptor) obj).getName()) || !((WrapperDescriptor) obj).isValueWrapper() || !Arrays.equals(getParameters(), ((GeneratedDescriptor) obj).getParameters()) || getElementCount() != ((Descriptor) obj).getElementCount()) {
            return false;
        }
        int count = getElementCount();
        for (int i = 0; i < count; i++) {
            if (!Intrinsics.areEqual((Object) getElementDescriptor(i).getName(), (Object) ((Descriptor) obj).getElementDescriptor(i).getName()) || !Intrinsics.areEqual(getElementDescriptor(i).getKind(), ((Descriptor) obj).getElementDescriptor(i).getKind())) {
                return false;
            }
        }
        return true;
    }
}
