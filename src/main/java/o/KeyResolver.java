/*
 * Answers elliptic-curve lookups by asking a fixed series of curve tables in order and returning
 * the first non-null answer. Lookups by name also ask the alias table, third in line, which the
 * OID-to-parameters lookup skips. Lookup of a name by OID ends with a further fallback table. The
 * name "curve25519", if no table knows it, maps to a built-in identifier.
 */
package o;

public class KeyResolver {
    /**
     * The first table that knows the OID wins, so the order decides the result when tables
     * overlap; the result is null when no table knows it.
     */
    public static CurveParameters getInstance(ObjectIdentifier oid) {
        CurveParameters params = PrimaryCurveTable.getByOid(oid);
        if (params == null) {
            params = SecondaryCurveTable.getByOid(oid);
        }
        if (params == null) {
            params = TertiaryCurveTable.getByOid(oid);
        }
        if (params == null) {
            params = QuaternaryCurveTable.getByOid(oid);
        }
        if (params == null) {
            params = QuinaryCurveTable.getByOid(oid);
        }
        return params == null ? SenaryCurveTable.getByOid(oid) : params;
    }

    public static ObjectIdentifier getOid(String str) {
        ObjectIdentifier oid = PrimaryCurveTable.getOid(str);
        if (oid == null) {
            oid = SecondaryCurveTable.getOid(str);
        }
        if (oid == null) {
            oid = AliasCurveTable.getOid(str);
        }
        if (oid == null) {
            oid = TertiaryCurveTable.getOid(str);
        }
        if (oid == null) {
            oid = QuaternaryCurveTable.getOid(str);
        }
        if (oid == null) {
            oid = QuinaryCurveTable.getOid(str);
        }
        if (oid == null) {
            oid = SenaryCurveTable.getOid(str);
        }
        // A found OID, or null for any other unknown name, is returned as is; only the exact,
        // case-sensitive name "curve25519" falls back to the constant.
        if (oid != null || !str.equals("curve25519")) {
            return oid;
        }
        return CurveIdentifiers.CURVE25519;
    }

    public static String getName(ObjectIdentifier oid) {
        String name = PrimaryCurveTable.getName(oid);
        if (name == null) {
            name = SecondaryCurveTable.getName(oid);
        }
        if (name == null) {
            name = AliasCurveTable.getName(oid);
        }
        if (name == null) {
            name = TertiaryCurveTable.getName(oid);
        }
        if (name == null) {
            name = QuaternaryCurveTable.getName(oid);
        }
        if (name == null) {
            name = QuinaryCurveTable.getName(oid);
        }
        if (name == null) {
            name = SenaryCurveTable.getName(oid);
        }
        // Unlike getByName, this adds a seventh fallback after the six curve tables.
        return name == null ? FallbackCurveNames.getName(oid) : name;
    }

    public static CurveParameters getByName(String str) {
        CurveParameters params = PrimaryCurveTable.getByName(str);
        if (params == null) {
            params = SecondaryCurveTable.getByName(str);
        }
        if (params == null) {
            params = AliasCurveTable.getByName(str);
        }
        if (params == null) {
            params = TertiaryCurveTable.getByName(str);
        }
        if (params == null) {
            params = QuaternaryCurveTable.getByName(str);
        }
        if (params == null) {
            params = QuinaryCurveTable.getByName(str);
        }
        return params == null ? SenaryCurveTable.getByName(str) : params;
    }
}
