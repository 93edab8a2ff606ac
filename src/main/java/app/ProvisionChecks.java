package app;

/** Dagger's checks under the name app.ProvisionChecks; they stand in o.DaggerPreconditions. */
public final class ProvisionChecks extends o.DaggerPreconditions {
}
