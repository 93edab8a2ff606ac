/*
 * Declares object identifier constants as interface fields. Some are given directly as dotted
 * strings, some are taken from RegisteredOids, and some come from static helper methods. The
 * helpers run during interface initialization in field order. The value each one returns is the
 * one stored in its field, which is not necessarily the identifier it branched from or created
 * first.
 */
package common;

public interface ObjectIdentifiers {
    public static final ObjectIdentifier OID_5_3_2 = new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.5.3.2");
    public static final ObjectIdentifier OID_3_3 = createOid33();

    // Sub-identifiers are derived but not kept.
    static ObjectIdentifier createOid33() {
        // Relies on OID_5_3_2 being initialized above. If that field moved below OID_3_3, it would
        // still be null here and the call would throw NullPointerException.
        OID_5_3_2.branch("1");
        OID_5_3_2.branch("2");
        OID_5_3_2.branch("3");
        OID_5_3_2.branch("4");
        OID_5_3_2.branch("5");
        return new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.3");
    }

    public static final ObjectIdentifier OID_4_1 = createOid41();

    static ObjectIdentifier createOid41() {
        // Reads OID_3_3, so OID_3_3 must stay declared before OID_4_1 for the same
        // initialization-order reason.
        OID_3_3.branch("1");
        OID_3_3.branch("2");
        OID_3_3.branch("3");
        OID_3_3.branch("4");
        OID_3_3.branch("5");
        return new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.1");
    }

    public static final ObjectIdentifier OID_4_2 = new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2");
    public static final ObjectIdentifier OID_4_2_FAMILY = createOid42Family();

    static ObjectIdentifier createOid42Family() {
        // The field takes its value from RegisteredOids.FAMILY_4_2, not from any of the
        // identifiers constructed here.
        new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.3");
        return RegisteredOids.FAMILY_4_2;
    }

    public static final ObjectIdentifier GROUP_A = createGroupA();

    static ObjectIdentifier createGroupA() {
        // Reading these RegisteredOids fields initializes that class first if needed; only
        // GROUP_A_4 is returned.
        ObjectIdentifier groupA1 = RegisteredOids.GROUP_A_1;
        ObjectIdentifier groupA2 = RegisteredOids.GROUP_A_2;
        ObjectIdentifier groupA3 = RegisteredOids.GROUP_A_3;
        return RegisteredOids.GROUP_A_4;
    }

    public static final ObjectIdentifier GROUP_B = RegisteredOids.GROUP_B;
    public static final ObjectIdentifier GROUP_C = createGroupC();

    static ObjectIdentifier createGroupC() {
        // Only the ninth identifier, GROUP_C_9, becomes GROUP_C.
        ObjectIdentifier groupC1 = RegisteredOids.GROUP_C_1;
        ObjectIdentifier groupC2 = RegisteredOids.GROUP_C_2;
        ObjectIdentifier groupC3 = RegisteredOids.GROUP_C_3;
        ObjectIdentifier groupC4 = RegisteredOids.GROUP_C_4;
        ObjectIdentifier groupC5 = RegisteredOids.GROUP_C_5;
        ObjectIdentifier groupC6 = RegisteredOids.GROUP_C_6;
        ObjectIdentifier groupC7 = RegisteredOids.GROUP_C_7;
        ObjectIdentifier groupC8 = RegisteredOids.GROUP_C_8;
        return RegisteredOids.GROUP_C_9;
    }

    public static final ObjectIdentifier GROUP_D = createGroupD();

    static ObjectIdentifier createGroupD() {
        // Of the ten identifiers read, GROUP_D takes the last one, GROUP_D_10.
        ObjectIdentifier groupD1 = RegisteredOids.GROUP_D_1;
        ObjectIdentifier groupD2 = RegisteredOids.GROUP_D_2;
        ObjectIdentifier groupD3 = RegisteredOids.GROUP_D_3;
        ObjectIdentifier groupD4 = RegisteredOids.GROUP_D_4;
        ObjectIdentifier groupD5 = RegisteredOids.GROUP_D_5;
        ObjectIdentifier groupD6 = RegisteredOids.GROUP_D_6;
        ObjectIdentifier groupD7 = RegisteredOids.GROUP_D_7;
        ObjectIdentifier groupD8 = RegisteredOids.GROUP_D_8;
        ObjectIdentifier groupD9 = RegisteredOids.GROUP_D_9;
        return RegisteredOids.GROUP_D_10;
    }

    public static final ObjectIdentifier GROUP_E = RegisteredOids.GROUP_E;
}
