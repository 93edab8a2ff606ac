/*
 * Abstract module that supplies codecs and encoding and decoding strategies by type key and
 * registers with a ModuleCollector; getContextualDefault calls getContextual with a default list.
 */
package core;

import java.util.List;

public abstract class CodecModule {
    /**
     * Private, so subclasses must go through the byte constructor, whose argument is ignored.
     */
    private CodecModule() {
    }

    public CodecModule(byte b) {
        this();
    }

    public abstract <T> Codec<T> getContextual(TypeKey<T> type, List<? extends Codec<?>> list);

    public abstract <T> DecodingStrategy<? extends T> getDecodingStrategy(TypeKey<? super T> type, String str);

    public abstract void collect(ModuleCollector collector);

    public abstract <T> EncodingStrategy<T> getEncodingStrategy(TypeKey<? super T> type, T t);

    // Default-argument bridge: bit 2 of the mask selects an empty codec list.
    public static Codec getContextualDefault(CodecModule module, TypeKey type, List list, int i, Object obj) {
        // A non-null obj always throws; otherwise only the value-2 bit of i is tested, so mask 3
        // also swaps in the empty list while mask 1 keeps the caller's list.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContextual");
        }
        if ((i & 2) != 0) {
            list = CollectionUtils.emptyList();
        }
        return module.getContextual(type, list);
    }
}
