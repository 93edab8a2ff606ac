/*
 * Chooses how a value described by a Descriptor is written as JSON. Polymorphic kinds, lists and
 * maps get their own modes, and everything else is written as an object. For maps, the decision
 * depends on the key descriptor after resolveDescriptor has looked through contextual and inline
 * wrappers.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.internal.WriteMode;

public final class WriteModes {
    public static final WriteMode toWriteMode(JsonFormat json, Descriptor descriptor) {
        WriteMode writeMode;
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(descriptor, "desc");
        DescriptorKind kind = descriptor.getKind();
        // Any PolyKind subtype matches here, including both singletons, before the equality checks
        // below.
        if (kind instanceof PolyKind) {
            return WriteMode.POLY_OBJ;
        }
        if (Intrinsics.areEqual(kind, CollectionKind.ListKind.INSTANCE)) {
            return WriteMode.LIST;
        }
        if (Intrinsics.areEqual(kind, CollectionKind.MapKind.INSTANCE)) {
            // Element 0 of a map descriptor is its key. The key is resolved first, so a contextual
            // or inline key is judged by the type it stands for.
            Descriptor keyDescriptor = resolveDescriptor(descriptor.getElementDescriptor(0), json.getModule());
            DescriptorKind keyKind = keyDescriptor.getKind();
            if ((keyKind instanceof PrimitiveTypeKind) || Intrinsics.areEqual(keyKind, DescriptorKind.EnumKind.INSTANCE)) {
                writeMode = WriteMode.MAP;
            } else if (json.getConfiguration().allowsStructuredMapKeys()) {
                writeMode = WriteMode.LIST;
            } else {
                throw JsonErrors.invalidKeyKind(keyDescriptor);
            }
        } else {
            writeMode = WriteMode.OBJ;
        }
        return writeMode;
    }

    /**
     * Unwraps recursively: a contextual descriptor is replaced by the one the module supplies, and
     * an inline descriptor by its single element. A contextual descriptor the module cannot supply
     * is returned unchanged, as is any other descriptor.
     */
    public static final Descriptor resolveDescriptor(Descriptor descriptor, SerializerModule module) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        Intrinsics.checkNotNullParameter(module, "module");
        if (Intrinsics.areEqual(descriptor.getKind(), DescriptorKind.ContextualKind.INSTANCE)) {
            Descriptor contextual = ContextualLookup.getContextualDescriptor(module, descriptor);
            if (contextual != null) {
                Descriptor resolveDescriptor = resolveDescriptor(contextual, module);
                return resolveDescriptor == null ? descriptor : resolveDescriptor;
            }
        } else if (descriptor.isInline()) {
            return resolveDescriptor(descriptor.getElementDescriptor(0), module);
        }
        return descriptor;
    }
}
