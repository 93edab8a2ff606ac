/*
 * Keeps bag attributes keyed by ObjectIdentifier in a Hashtable, and records the order in which
 * each key first arrived in a Vector. Keys are therefore enumerated in insertion order. writeTo
 * and readFrom move this state through object streams, in either a raw table form or an encoded
 * form.
 */
package common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class BagAttributeCarrierImpl implements BagAttributeCarrier {
    private Hashtable attributes;
    private Vector attributeOrder;

    public BagAttributeCarrierImpl() {
        this(new Hashtable(), new Vector());
    }

    BagAttributeCarrierImpl(Hashtable hashtable, Vector vector) {
        this.attributes = hashtable;
        this.attributeOrder = vector;
    }

    @Override
    public EncodableValue getBagAttribute(ObjectIdentifier x509BagAttrKey) {
        return (EncodableValue) this.attributes.get(x509BagAttrKey);
    }

    @Override
    public Enumeration getBagAttributeKeys() {
        return this.attributeOrder.elements();
    }

    @Override
    public void setBagAttribute(ObjectIdentifier x509BagAttrKey, EncodableValue attribute) {
        // A key that is already present keeps its original place in the order. Only a new key is
        // appended, so the order vector never holds duplicates.
        if (this.attributes.containsKey(x509BagAttrKey)) {
            this.attributes.put(x509BagAttrKey, attribute);
        } else {
            this.attributes.put(x509BagAttrKey, attribute);
            this.attributeOrder.addElement(x509BagAttrKey);
        }
    }

    // An empty carrier is written as a table and a vector, otherwise as encoded identifier/value pairs.
    public void writeTo(ObjectOutputStream oOut) throws IOException {
        if (this.attributeOrder.size() == 0) {
            oOut.writeObject(new Hashtable());
            oOut.writeObject(new Vector());
            return;
        }
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        EncodingOutputStream derOut = EncodingOutputStream.create(bOut);
        Enumeration e = getBagAttributeKeys();
        // Each identifier is followed by its value, in insertion order, so readFrom can read them
        // back in pairs.
        while (e.hasMoreElements()) {
            ObjectIdentifier oid = ObjectIdentifier.getInstance(e.nextElement());
            derOut.writeIdentifier(oid);
            derOut.writeValue((EncodableValue) this.attributes.get(oid));
        }
        oOut.writeObject(bOut.toByteArray());
    }

    public void readFrom(ObjectInputStream oIn) throws IOException, ClassNotFoundException {
        Object obj = oIn.readObject();
        // A table means the raw form, so the next object must be the order vector. Both replace
        // the current state.
        if (obj instanceof Hashtable) {
            this.attributes = (Hashtable) obj;
            this.attributeOrder = (Vector) oIn.readObject();
            return;
        }
        EncodingInputStream inputStream = new EncodingInputStream((byte[]) obj);
        // Reads identifier/value pairs until a null identifier ends the data. Each pair goes
        // through setBagAttribute, which rebuilds the order and adds to the existing attributes.
        while (true) {
            ObjectIdentifier oid = (ObjectIdentifier) inputStream.readObject();
            if (oid != null) {
                setBagAttribute(oid, inputStream.readObject());
            } else {
                return;
            }
        }
    }
}
