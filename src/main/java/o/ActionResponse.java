/*
 * Bundles an instrument, an action, an identifier and a typed response payload into a value object
 * whose equality and hash cover all four fields. Instrument and action are compared by reference,
 * while identifier and payload are compared with the Kotlin null-tolerant equality helper, so two
 * responses match only when every field matches.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import unnamed.InstrumentAction;

/**
 * Holds an instrument, an action, an identifier and a typed response payload, all given when it
 * is built; only getters are declared.
 */
public final class ActionResponse<T> {
    private InstrumentAction action;
    private String identifier;
    private unnamed.Instrument instrument;
    private ResponsePayload<T> response;

    public ActionResponse(unnamed.Instrument instrument, InstrumentAction action, String identifier, ResponsePayload<T> response) {
        this.instrument = instrument;
        this.action = action;
        this.identifier = identifier;
        this.response = response;
    }

    public final unnamed.Instrument getInstrument() {
        return this.instrument;
    }

    public final InstrumentAction getAction() {
        return this.action;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final ResponsePayload<T> getResponse() {
        return this.response;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionResponse)) {
            return false;
        }
        ActionResponse other = (ActionResponse) obj;
        // This uses != rather than equals, so two distinct instrument objects make the responses
        // unequal even if they hold the same values.
        if (this.instrument != other.instrument) {
            return false;
        }
        if (this.action != other.action) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.identifier, (Object) other.identifier)) {
            return false;
        }
        // The generic parameter is erased at runtime, so responses typed with different T still
        // compare equal when their payloads are equal.
        if (!Intrinsics.areEqual((Object) this.response, (Object) other.response)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier in the order instrument, action,
        // identifier, response. It calls hashCode on each field directly, so every field must be
        // non-null here.
        return (((((this.instrument.hashCode() * 31) + this.action.hashCode()) * 31) + this.identifier.hashCode()) * 31) + this.response.hashCode();
    }

    @Override
    public String toString() {
        return "ActionResponse(instrument=" + this.instrument + ", action=" + this.action + ", identifier=" + this.identifier + ", response=" + this.response + ")";
    }
}
