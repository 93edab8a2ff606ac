/*
 * Six object identifier constants sharing one dotted prefix, split into two sub-branches, 1 and 3,
 * each holding leaves 2, 3 and 4, built once as interface fields.
 */
package o;

public interface ObjectIdConstants {
    final static ObjectId OID_1_2 =
            new ObjectId("1.2.392.200011.61.1.1.1.2");
    final static ObjectId OID_1_3 =
            new ObjectId("1.2.392.200011.61.1.1.1.3");
    final static ObjectId OID_1_4 =
            new ObjectId("1.2.392.200011.61.1.1.1.4");
    final static ObjectId OID_3_2 =
            new ObjectId("1.2.392.200011.61.1.1.3.2");
    final static ObjectId OID_3_3 =
            new ObjectId("1.2.392.200011.61.1.1.3.3");
    final static ObjectId OID_3_4 =
            new ObjectId("1.2.392.200011.61.1.1.3.4");
}
