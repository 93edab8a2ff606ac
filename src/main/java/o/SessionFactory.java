/*
 * Creates Session objects for dependency injection from eight injected providers. Each call to get
 * asks seven of the providers immediately. The eighth, the TimestampSource provider, is adapted
 * through ProviderAdapters.asLazy into a dagger Lazy, so Session receives a handle rather than a
 * TimestampSource. All eight values go to newInstance, which forwards them to the Session
 * constructor. provide exposes the same result as Object for the ValueFactory interface.
 */
package o;

import dagger.Lazy;

import javax.inject.Provider;

public final class SessionFactory implements ValueFactory {
    /**
     * No provider result is cached in this class. Every get call asks each provider afresh.
     */
    private final Provider<CryptoHelper> cryptoProvider;
    private final Provider<LastStateStore> lastProvider;
    private final Provider<SessionPersistence> providerProvider;
    private final Provider<SignatureHelper> signatureProvider;
    private final Provider<SubkeyStore> subkeyProvider;
    private final Provider<TimestampSource> timestampProvider;
    private final Provider<TokenCache> tokenProvider;
    private final Provider<UserKeyStore> userKeyProvider;

    @Override
    public Object provide() {
        return get();
    }

    /**
     * The argument order must follow newInstance: crypto, subkey, last-state, user-key,
     * persistence, signature, token cache, then the Lazy timestamp. Several parameter types
     * differ, so a swap between them fails to compile, but reordering providers of the same type
     * would not.
     */
    public Session get() {
        return newInstance((CryptoHelper) this.cryptoProvider.get(), (SubkeyStore) this.subkeyProvider.get(), (LastStateStore) this.lastProvider.get(), (UserKeyStore) this.userKeyProvider.get(), (SessionPersistence) this.providerProvider.get(), (SignatureHelper) this.signatureProvider.get(), (TokenCache) this.tokenProvider.get(), ProviderAdapters.asLazy(this.timestampProvider));
    }

    /**
     * Stores the providers in the same order that create receives them; nothing is called on them
     * until get runs.
     */
    public SessionFactory(Provider<CryptoHelper> cryptoProvider, Provider<SubkeyStore> subkeyProvider, Provider<LastStateStore> lastProvider, Provider<UserKeyStore> userKeyProvider, Provider<SessionPersistence> providerProvider, Provider<SignatureHelper> signatureProvider, Provider<TokenCache> tokenProvider, Provider<TimestampSource> timestampProvider) {
        this.cryptoProvider = cryptoProvider;
        this.subkeyProvider = subkeyProvider;
        this.lastProvider = lastProvider;
        this.userKeyProvider = userKeyProvider;
        this.providerProvider = providerProvider;
        this.signatureProvider = signatureProvider;
        this.tokenProvider = tokenProvider;
        this.timestampProvider = timestampProvider;
    }

    public static SessionFactory create(Provider<CryptoHelper> cryptoProvider, Provider<SubkeyStore> subkeyProvider, Provider<LastStateStore> lastProvider, Provider<UserKeyStore> userKeyProvider, Provider<SessionPersistence> providerProvider, Provider<SignatureHelper> signatureProvider, Provider<TokenCache> tokenProvider, Provider<TimestampSource> timestampProvider) {
        return new SessionFactory(cryptoProvider, subkeyProvider, lastProvider, userKeyProvider, providerProvider, signatureProvider, tokenProvider, timestampProvider);
    }

    /**
     * Passes all eight arguments to the Session constructor unchanged and in the same order, with
     * no null checks here.
     */
    public static Session newInstance(CryptoHelper protocol, SubkeyStore watcher, LastStateStore values, UserKeyStore credences, SessionPersistence persistence, SignatureHelper ownerId, TokenCache cache, Lazy<TimestampSource> timestampxValues) {
        return new Session(protocol, watcher, values, credences, persistence, ownerId, cache, timestampxValues);
    }
}
