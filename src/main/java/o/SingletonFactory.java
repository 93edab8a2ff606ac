/*
 * ValueFactory that builds a new SimpleComponent on every provide or create call. The factory
 * itself is one instance held in the nested Holder class, which the JVM initializes on the first
 * getInstance call.
 */
package o;

public final class SingletonFactory implements ValueFactory {
    @Override
    public Object provide() {
        return create();
    }

    public static SimpleComponent create() {
        return newInstance();
    }

    public static SingletonFactory getInstance() {
        return Holder.get();
    }

    public static SimpleComponent newInstance() {
        return new SimpleComponent();
    }

    static final class Holder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();

        static SingletonFactory get() {
            return INSTANCE;
        }
    }
}
