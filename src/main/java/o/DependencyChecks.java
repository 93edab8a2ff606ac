package o;

/** Dagger's checks under the name o.DependencyChecks; they stand in o.DaggerPreconditions. */
public final class DependencyChecks extends o.DaggerPreconditions {
}
