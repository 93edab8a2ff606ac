package intrinsics;

/** Kotlin's null and equality checks under the name intrinsics.Checks; they stand in o.Preconditions. */
public final class Checks extends o.Preconditions {
}
