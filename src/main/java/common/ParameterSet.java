/*
 * Fixed catalogue of five parameter sets, each combining an id, an IV size of 32, a tag size and
 * CipherSpecs.DEFAULT, with lookup by id through a static map. The id is stored in the keySize
 * field, so idOf and getKeySize return the same number.
 */
package common;

import java.util.HashMap;
import java.util.Map;

public class ParameterSet {
    public static final ParameterSet TYPE_5 = new ParameterSet(5, 32, 5, CipherSpecs.DEFAULT);
    public static final ParameterSet TYPE_6 = new ParameterSet(6, 32, 10, CipherSpecs.DEFAULT);
    public static final ParameterSet TYPE_7 = new ParameterSet(7, 32, 15, CipherSpecs.DEFAULT);
    public static final ParameterSet TYPE_8 = new ParameterSet(8, 32, 20, CipherSpecs.DEFAULT);
    public static final ParameterSet TYPE_9 = new ParameterSet(9, 32, 25, CipherSpecs.DEFAULT);
    /**
     * This map must stay declared after the five constants, because static fields initialize in
     * source order and an earlier position would read them before they are set.
     */
    private static Map<Object, ParameterSet> BY_ID = new HashMap<Object, ParameterSet>() {
        {
            this.put(ParameterSet.idOf(ParameterSet.TYPE_5), ParameterSet.TYPE_5);
            this.put(ParameterSet.idOf(ParameterSet.TYPE_6), ParameterSet.TYPE_6);
            this.put(ParameterSet.idOf(ParameterSet.TYPE_7), ParameterSet.TYPE_7);
            this.put(ParameterSet.idOf(ParameterSet.TYPE_8), ParameterSet.TYPE_8);
            this.put(ParameterSet.idOf(ParameterSet.TYPE_9), ParameterSet.TYPE_9);
        }
    };
    private final int keySize;
    private final int ivSize;
    private final int tagSize;
    private final CipherSpec cipher;

    protected ParameterSet(int nid, int ivLength, int tagSize, CipherSpec cipher) {
        this.keySize = nid;
        this.ivSize = ivLength;
        this.tagSize = tagSize;
        this.cipher = cipher;
    }

    public static int idOf(ParameterSet type) {
        return type.keySize;
    }

    /**
     * The int is boxed to Integer to match the boxed keys, so forId(7) returns TYPE_7 with tag
     * size 15; an unknown id returns null.
     */
    static ParameterSet forId(int id) {
        return BY_ID.get(id);
    }

    public int getTagSize() {
        return this.tagSize;
    }

    public CipherSpec getCipher() {
        return this.cipher;
    }

    public int getKeySize() {
        return this.keySize;
    }

    public int getIvSize() {
        return this.ivSize;
    }
}
