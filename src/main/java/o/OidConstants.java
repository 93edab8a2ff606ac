/*
 * Constants built when the interface initializes. Each Oid field keeps the last identifier its
 * factory creates. The boolean field only records that a further batch of Oid constructors ran.
 * All these identifiers share one dotted prefix.
 */
package o;

public interface OidConstants {
    Oid OID_12_2 = createOid12_2();

    // Only the last identifier is kept; the others are created and discarded.
    static Oid createOid12_2() {
        new Oid("1.3.6.1.4.1.11591.1");
        new Oid("1.3.6.1.4.1.11591.2");
        new Oid("1.3.6.1.4.1.11591.2.1");
        new Oid("1.3.6.1.4.1.11591.2.1.1");
        new Oid("1.3.6.1.4.1.11591.3");
        new Oid("1.3.6.1.4.1.11591.12");
        return new Oid("1.3.6.1.4.1.11591.12.2");
    }

    /**
     * Interface fields initialize in declaration order, so OID_12_2's factory has already run when
     * this one starts.
     */
    Oid OID_13_2 = createOid13_2();

    static Oid createOid13_2() {
        new Oid("1.3.6.1.4.1.11591.13");
        return new Oid("1.3.6.1.4.1.11591.13.2");
    }

    boolean REMAINING_CREATED = createRemaining();

    /**
     * Always returns true. Every Oid built here is discarded, and the last line also calls
     * child("1") on its Oid and drops the result.
     */
    static boolean createRemaining() {
        new Oid("1.3.6.1.4.1.11591.13.2.1");
        new Oid("1.3.6.1.4.1.11591.13.2.2");
        new Oid("1.3.6.1.4.1.11591.13.2.3");
        new Oid("1.3.6.1.4.1.11591.13.2.4");
        new Oid("1.3.6.1.4.1.11591.13.2.21");
        new Oid("1.3.6.1.4.1.11591.13.2.22");
        new Oid("1.3.6.1.4.1.11591.13.2.23");
        new Oid("1.3.6.1.4.1.11591.13.2.24");
        new Oid("1.3.6.1.4.1.11591.13.2.41");
        new Oid("1.3.6.1.4.1.11591.13.2.42");
        new Oid("1.3.6.1.4.1.11591.13.2.43");
        new Oid("1.3.6.1.4.1.11591.13.2.44");
        new Oid("1.3.6.1.4.1.11591.14");
        new Oid("1.3.6.1.4.1.11591.14.1");
        new Oid("1.3.6.1.4.1.11591.15").child("1");
        return true;
    }
}
