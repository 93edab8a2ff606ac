/*
 * An X509ExtendedKeyManager base with four lookups, for server or client keys over an SSLEngine or
 * a Socket. Each lookup tries the key types in order, asks the matching choose*Alias method for an
 * alias, and passes the first non-null alias, with its key type, to the subclass's createEntry. It
 * returns null when keyTypes is null or no type yields an alias.
 */
package app;

import java.net.Socket;
import java.security.Principal;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;

public abstract class KeyManagerBase extends X509ExtendedKeyManager {
    public KeyEntrySource findEngineServerKey(String[] keyTypes, Principal[] issuers, SSLEngine engine) {
        if (keyTypes == null) {
            return null;
        }
        // With keyTypes {"EC","RSA"} where only RSA has an alias, this returns createEntry("RSA",
        // alias).
        for (String keyType : keyTypes) {
            String alias = this.chooseEngineServerAlias(keyType, issuers, engine);
            if (alias == null) continue;
            return this.createEntry(keyType, alias);
        }
        return null;
    }

    public KeyEntrySource findServerKey(String[] keyTypes, Principal[] issuers, Socket socket) {
        if (keyTypes == null) {
            return null;
        }
        for (String keyType : keyTypes) {
            String alias = this.chooseServerAlias(keyType, issuers, socket);
            if (alias == null) continue;
            return this.createEntry(keyType, alias);
        }
        return null;
    }

    /**
     * Subclasses build the returned entry from the key type that matched and the alias chosen for
     * it.
     */
    protected abstract KeyEntrySource createEntry(String keyType, String alias);

    public KeyEntrySource findEngineClientKey(String[] keyTypes, Principal[] issuers, SSLEngine engine) {
        if (keyTypes == null) {
            return null;
        }
        for (String keyType : keyTypes) {
            // The client alias chooser takes an array of key types, so each type is wrapped alone
            // to keep the order of trial and know which one matched.
            String alias = this.chooseEngineClientAlias(new String[]{keyType}, issuers, engine);
            if (alias == null) continue;
            return this.createEntry(keyType, alias);
        }
        return null;
    }

    public KeyEntrySource findClientKey(String[] keyTypes, Principal[] issuers, Socket socket) {
        if (keyTypes == null) {
            return null;
        }
        for (String keyType : keyTypes) {
            String alias = this.chooseClientAlias(new String[]{keyType}, issuers, socket);
            if (alias == null) continue;
            return this.createEntry(keyType, alias);
        }
        return null;
    }
}
