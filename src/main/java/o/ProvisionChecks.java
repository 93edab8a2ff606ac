package o;

/** Dagger's checks under the name o.ProvisionChecks; they stand in o.DaggerPreconditions. */
public final class ProvisionChecks extends o.DaggerPreconditions {
}
