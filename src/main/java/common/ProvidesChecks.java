package common;

/** Dagger's checks under the name common.ProvidesChecks; they stand in o.DaggerPreconditions. */
public final class ProvidesChecks extends o.DaggerPreconditions {
}
