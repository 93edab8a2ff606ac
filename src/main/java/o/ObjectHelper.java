package o;

/** Null and equality checks under the name o.ObjectHelper; they stand in o.Preconditions. */
public final class ObjectHelper extends o.Preconditions {
}
