package o;

/** Null and equality checks under the name o.ObjectUtils; they stand in o.Preconditions. */
public final class ObjectUtils extends o.Preconditions {
}
