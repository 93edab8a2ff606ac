package o;

/** Kotlin's null and equality checks under the name o.ArgumentChecks; they stand in o.Preconditions. */
public final class ArgumentChecks extends o.Preconditions {
}
