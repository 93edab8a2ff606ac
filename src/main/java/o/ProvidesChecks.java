package o;

/** Dagger's checks under the name o.ProvidesChecks; they stand in o.DaggerPreconditions. */
public final class ProvidesChecks extends o.DaggerPreconditions {
}
