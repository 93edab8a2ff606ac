/*
 * A guard base that keeps a Tracer next to the cancel signal it hands to GuardBase. CallCounter
 * adds a counting BooleanSupplier on top of it.
 */
package o;

import java.util.function.BooleanSupplier;

abstract class CancelGuard extends GuardBase {

    private final Tracer tracer;

    CancelGuard(Tracer tracer, Signal cancelSignal) {
        super(cancelSignal);
        this.tracer = tracer;
    }

    Tracer getTracer() {
        return this.tracer;
    }

    static class CallCounter extends CancelGuard implements BooleanSupplier {
        private int calls = 0;

        CallCounter(Tracer tracer, Signal cancelSignal) {
            super(tracer, cancelSignal);
        }

        /**
         * Returns true on exactly the second call; every call before or after it returns false.
         */
        @Override
        public boolean getAsBoolean() {
            boolean z = true;
            this.calls++;
            if (this.calls != 2) {
                z = false;
            }
            return z;
        }
    }
}
