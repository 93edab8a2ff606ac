/*
 * Adapts a values provider to setViewImage: invoke and valueOf both delegate to the provider's
 * InstrumentAction and return its Unit.
 */
package o;

import kotlin.Unit;

public final class applyTheme implements setViewImage {
    final values provider;

    public interface values {
        Unit InstrumentAction();
    }

    @Override
    public Object invoke() {
        return valueOf();
    }

    public Unit valueOf() {
        return this.provider.InstrumentAction();
    }

    public applyTheme(values provider, int i) {
        this.provider = provider;
    }
}
