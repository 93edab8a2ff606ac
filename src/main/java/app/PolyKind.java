/*
 * A DescriptorKind with two singleton variants, Empty and Default; WriteModes maps any PolyKind to
 * the polymorphic-object write mode.
 */
package app;

public abstract class PolyKind extends DescriptorKind {
    /**
     * The byte argument is ignored; each constructor ends by passing 0 to super.
     */
    public PolyKind(byte b) {
        this();
    }

    private PolyKind() {
        super((byte) 0);
    }

    public static final class Empty extends PolyKind {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super((byte) 0);
        }
    }

    public static final class Default extends PolyKind {
        public static final Default INSTANCE = new Default();

        private Default() {
            super((byte) 0);
        }
    }
}
