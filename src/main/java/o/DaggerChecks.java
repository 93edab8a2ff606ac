package o;

/** Dagger's checks under the name o.DaggerChecks; they stand in o.DaggerPreconditions. */
public final class DaggerChecks extends o.DaggerPreconditions {
}
