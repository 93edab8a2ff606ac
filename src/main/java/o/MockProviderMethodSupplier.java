/*
 * Singleton ValueSupplier whose get returns a new SetIsFromMockProviderMethod on every call. The
 * one supplier instance lives in Holder and is created when Holder is first loaded, which happens
 * on the first getInstance call.
 */
package o;

public final class MockProviderMethodSupplier implements ValueSupplier {

    @Override
    public Object get() {
        return create();
    }

    public static SetIsFromMockProviderMethod create() {
        return newMethod();
    }

    public static MockProviderMethodSupplier getInstance() {
        return Holder.get();
    }

    public static SetIsFromMockProviderMethod newMethod() {
        return new SetIsFromMockProviderMethod();
    }

    static final class Holder {
        private static final MockProviderMethodSupplier INSTANCE = new MockProviderMethodSupplier();

        static MockProviderMethodSupplier get() {
            return INSTANCE;
        }
    }
}
