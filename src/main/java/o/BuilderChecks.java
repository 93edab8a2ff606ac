package o;

/** Dagger's checks under the name o.BuilderChecks; they stand in o.DaggerPreconditions. */
public final class BuilderChecks extends o.DaggerPreconditions {
}
