/*
 * Checks whether an event matches any of a list of templates. By default there are seven, taken
 * from launchWhenStarted. An event matches a template when the first two BigIntegers from its
 * valueOf() equal the template's InstrumentAction() and Instrument(). The first match ends the
 * search.
 */
package o;

import java.math.BigInteger;
import java.util.Vector;

public class StateMatcher implements downFrom {

    protected final Vector states;
    private static final Vector DEFAULT_STATES = new Vector();

    static {
        DEFAULT_STATES.addElement(launchWhenStarted.Instrument);
        DEFAULT_STATES.addElement(launchWhenStarted.$values);
        DEFAULT_STATES.addElement(launchWhenStarted.valueOf);
        DEFAULT_STATES.addElement(launchWhenStarted.values);
        DEFAULT_STATES.addElement(launchWhenStarted.InstrumentAction);
        DEFAULT_STATES.addElement(launchWhenStarted.dhGroupF);
        DEFAULT_STATES.addElement(launchWhenStarted.dhGroupG);
    }

    public StateMatcher() {
        this(DEFAULT_STATES);
    }

    public StateMatcher(Vector states) {
        // Copies the vector, so later changes to the caller's vector don't change the templates.
        this.states = new Vector(states);
    }

    protected boolean sameInteger(BigInteger i1, BigInteger i2) {
        // The reference check lets two nulls match. If only i1 is null, equals throws a
        // NullPointerException.
        return i1 == i2 || i1.equals(i2);
    }

    @Override
    public boolean $values(LifecycleRegistry$ObserverWithState matchedEvent) {
        for (int i = 0; i < this.states.size(); ++i) {
            if (this.matchesState(matchedEvent, (LifecycleCoroutineScope$launchWhenStarted$1) this.states.elementAt(i))) {
                return true;
            }
        }

        return false;
    }

    protected boolean matchesState(LifecycleRegistry$ObserverWithState matchedEvent, LifecycleCoroutineScope$launchWhenStarted$1 template) {
        // The array must hold at least two elements, or indexing throws.
        BigInteger[] state = matchedEvent.valueOf();

        return this.sameInteger(state[0], template.InstrumentAction()) && this.sameInteger(state[1], template.Instrument());
    }
}
