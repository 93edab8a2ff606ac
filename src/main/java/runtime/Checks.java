package runtime;

/** Kotlin's null and equality checks under the name runtime.Checks; they stand in o.Preconditions. */
public final class Checks extends o.Preconditions {
}
