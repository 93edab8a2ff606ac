package o;

/**
 * Adapter that forwards invoke to the supplied provider.
 */
public final class applyTheme implements setViewImage {
    final values provider;

    public interface values {
        measureChildWithMargins InstrumentAction();
    }

    @Override
    public Object invoke() {
        return valueOf();
    }

    public measureChildWithMargins valueOf() {
        return this.provider.InstrumentAction();
    }

    /**
     * The int argument is ignored.
     */
    public applyTheme(values provider, int i) {
        this.provider = provider;
    }
}
