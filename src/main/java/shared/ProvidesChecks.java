package shared;

/** Dagger's checks under the name shared.ProvidesChecks; they stand in o.DaggerPreconditions. */
public final class ProvidesChecks extends o.DaggerPreconditions {
}
