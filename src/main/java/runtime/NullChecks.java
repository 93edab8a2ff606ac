package runtime;

/** Kotlin's null and equality checks under the name runtime.NullChecks; they stand in o.Preconditions. */
public final class NullChecks extends o.Preconditions {
}
