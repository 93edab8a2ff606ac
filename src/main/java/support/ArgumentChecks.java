package support;

/** Kotlin's null and equality checks under the name support.ArgumentChecks; they stand in o.Preconditions. */
public final class ArgumentChecks extends o.Preconditions {
}
