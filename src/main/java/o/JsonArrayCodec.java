/*
 * Serializes JSON array values by passing the element work to a list serializer of JSON elements.
 * encode and decode first check that the encoder or decoder belongs to the JSON format, then write
 * or read the value as a list; decode wraps the list it reads in a new JsonArrayValue. The nested
 * descriptor passes every query to the list serializer's descriptor except the serial name, for
 * which it reports the JSON array name. As a result, the array has the same structure as a list
 * but a separate identity.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class JsonArrayCodec implements KSerializer {
    public static final JsonArrayCodec INSTANCE = new JsonArrayCodec();
    private static final TypeDescriptor descriptor = ArrayDescriptor.INSTANCE;

    private JsonArrayCodec() {
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * A null encoder or value fails the parameter checks before the format check and before
     * anything is written.
     */
    public static void encode(ValueEncoder encoder, JsonArrayValue value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        JsonFormatChecks.verifyEncoder(encoder);
        Serializers.listOf((KSerializer) ElementSerializers.JSON_ELEMENT).serialize(encoder, value);
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return decode(decoder);
    }

    public static JsonArrayValue decode(ValueDecoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonFormatChecks.verifyDecoder(decoder);
        List list = (List) Serializers.listOf((KSerializer) ElementSerializers.JSON_ELEMENT).deserialize(decoder);
        return new JsonArrayValue(list);
    }

    /**
     * The argument is cast, so any object that is not a JsonArrayValue throws ClassCastException
     * before anything is encoded.
     */
    @Override
    public void serialize(ValueEncoder encoder, Object obj) {
        encode(encoder, (JsonArrayValue) obj);
    }

    static final class ArrayDescriptor implements TypeDescriptor {
        public static final ArrayDescriptor INSTANCE = new ArrayDescriptor();
        /**
         * Taken once from a list serializer when INSTANCE is created, and then used for every
         * delegated query.
         */
        private final TypeDescriptor delegate = Serializers.listOf((KSerializer) ElementSerializers.JSON_ELEMENT).getDescriptor();
        private static final String serialName = "kotlinx.serialization.json.JsonArray";

        private ArrayDescriptor() {
        }

        @Override
        public List<Annotation> getElementAnnotations(int index) {
            return this.delegate.getElementAnnotations(index);
        }

        @Override
        public List<Annotation> getAnnotations() {
            return this.delegate.getAnnotations();
        }

        @Override
        public boolean isElementOptional(int index) {
            return this.delegate.isElementOptional(index);
        }

        @Override
        public boolean isInline() {
            return this.delegate.isInline();
        }

        @Override
        public boolean isNullable() {
            return this.delegate.isNullable();
        }

        @Override
        public DescriptorKind getKind() {
            return this.delegate.getKind();
        }

        @Override
        public TypeDescriptor getElementDescriptor(int index) {
            return this.delegate.getElementDescriptor(index);
        }

        /**
         * The only query answered here rather than delegated, so the array's own name replaces the
         * list descriptor's name.
         */
        @Override
        public String getSerialName() {
            return serialName;
        }

        @Override
        public int getElementsCount() {
            return this.delegate.getElementsCount();
        }

        @Override
        public int getElementIndex(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return this.delegate.getElementIndex(name);
        }

        @Override
        public String getElementName(int index) {
            return this.delegate.getElementName(index);
        }
    }
}
