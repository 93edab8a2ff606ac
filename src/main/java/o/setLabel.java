/*
 * Abstract base with two volatile fields. When the class loads, it checks that atomic field
 * updaters can be built for those fields and logs a SEVERE message if they cannot, so the class
 * still initializes.
 */
package o;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class setLabel<OutputT> extends RemoteInput$Api28Impl.a<OutputT> {
    private static final Logger LOGGER = Logger.getLogger(setLabel.class.getName());
    // These field names are looked up reflectively by the updaters below.
    private volatile Set<Throwable> $values;
    private volatile int InstrumentAction;

    static {
        Throwable failure;
        try {
            // The updaters are built only as a probe and then dropped; newUpdater throws if a
            // field name, type or the volatile modifier does not match.
            AtomicReferenceFieldUpdater.newUpdater(setLabel.class, Set.class, "$values");
            AtomicIntegerFieldUpdater.newUpdater(setLabel.class, "InstrumentAction");
            failure = null;
        } catch (Throwable thrown) {
            failure = thrown;
        }
        if (failure != null) {
            LOGGER.log(Level.SEVERE, "SafeAtomicHelper is broken!", failure);
        }
    }
}
