/*
 * Gives dispatchers a readable toString. The main dispatcher and its immediate variant report
 * fixed names, and any other dispatcher reports its class name and hex address.
 */
package o;

public abstract class DispatcherBase extends Dispatcher {
    @Override
    public String toString() {
        String dispatcherName = getDispatcherName();
        return dispatcherName == null ? DebugStrings.getClassSimpleName(this) + '@' + DebugStrings.getHexAddress(this) : dispatcherName;
    }

    protected final String getDispatcherName() {
        DispatcherBase main = DispatcherProvider.getMain();
        if (this == main) {
            return "Dispatchers.Main";
        }
        DispatcherBase dispatcherBase = null;
        try {
            // If the main dispatcher throws UnsupportedOperationException here, it is treated as
            // having no immediate variant, and the name falls through to null.
            dispatcherBase = main.getImmediate();
        } catch (UnsupportedOperationException unused) {
        }
        if (this == dispatcherBase) {
            return "Dispatchers.Main.immediate";
        }
        return null;
    }

    @Override
    public Dispatcher limitedParallelism(int i) {
        // The argument is only checked for validity, and the same dispatcher is returned
        // unchanged.
        ParallelismCheck.checkParallelism(i);
        return this;
    }

    public abstract DispatcherBase getImmediate();
}
