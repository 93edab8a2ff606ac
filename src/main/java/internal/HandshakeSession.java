/*
 * Presents a handshake in progress as a session, using two values fixed at construction.
 * Endpoints, code, payload, session info and name entries are read from the parameters object.
 * Signature schemes and blobs come from the handshake details. There are no extended details, and
 * clear releases nothing.
 */
package internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.jsse.provider.SignatureSchemeInfo;

class HandshakeSession extends BaseSession {
    protected final SessionParameters parameters;
    protected final HandshakeDetails details;

    HandshakeSession(SessionContext context, String host, int port, SessionParameters parameters, HandshakeDetails details) {
        super(context, host, port);
        this.parameters = parameters;
        this.details = details;
    }

    @Override
    protected EndpointInfo getLocalEndpoint() {
        return this.parameters.getLocalEndpoint();
    }

    @Override
    protected ExtendedDetails getExtendedDetails() {
        // Callers always get null, because this session carries no extended details.
        return null;
    }

    @Override
    protected HandshakeDetails getHandshakeDetails() {
        return this.details;
    }

    @Override
    protected EndpointInfo getPeerEndpoint() {
        return this.parameters.getPeerEndpoint();
    }

    String getDescription() {
        return SessionUtils.describe(this.parameters);
    }

    @Override
    public String[] getLocalSchemeNames() {
        // Name arrays are built with SignatureSchemeInfo.$values, while getLocalSchemes and
        // getPeerSchemes pass the same lists to SignatureSchemeInfo.values.
        return SignatureSchemeInfo.$values(this.details.localSchemes);
    }

    @Override
    public String[] getPeerSchemes() {
        return SignatureSchemeInfo.values(this.details.peerSchemes);
    }

    @Override
    public String[] getLocalSchemes() {
        return SignatureSchemeInfo.values(this.details.localSchemes);
    }

    @Override
    public String[] getPeerSchemeNames() {
        return SignatureSchemeInfo.$values(this.details.peerSchemes);
    }

    @Override
    protected int getCode() {
        return this.parameters.getCode();
    }

    // Returns defensive copies so callers cannot modify the stored blobs.
    @Override
    public List<byte[]> getClonedBlobs() {
        // A null list and an empty list both give Collections.emptyList(). Otherwise each array is
        // cloned into a list presized to the source and wrapped read-only.
        List<byte[]> list = this.details.blobs;
        if (list != null) {
            if (!list.isEmpty()) {
                ArrayList arrayList = new ArrayList(list.size());
                for (byte[] blob : list) {
                    arrayList.add(blob.clone());
                }
                return Collections.unmodifiableList(arrayList);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public List<NameEntry> getNameEntries() {
        return SessionUtils.toNameEntries(this.parameters.getNames());
    }

    @Override
    protected byte[] getPayload() {
        return this.parameters.getPayload();
    }

    @Override
    protected SessionInfo getSessionInfo() {
        return this.parameters.getSessionInfo();
    }

    /**
     * Nothing is released, and both fields are final, so the parameters and details stay reachable
     * after this call.
     */
    @Override
    protected void clear() {
    }
}
