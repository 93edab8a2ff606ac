/*
 * Session contract that gets and sets key material and reports its application protocol and cipher
 * parameters.
 */
package o;

public interface ProtocolSession {
    KeyMaterial getKey();

    String getApplicationProtocol();

    void setKey(KeyMaterial keyMaterial);

    CipherParams getParams();

}
