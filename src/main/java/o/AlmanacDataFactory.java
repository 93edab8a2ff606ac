/*
 * Builds AlmanacData objects for dependency injection. On each call, get pulls one
 * FrequencySource, one CryptoHelper and one SubkeyStore from the three injected providers and
 * hands them to newInstance, which calls the AlmanacData constructor directly. provide returns the
 * same result through the untyped ValueFactory interface.
 */
package o;

import javax.inject.Provider;

public final class AlmanacDataFactory implements ValueFactory {
    private final Provider<CryptoHelper> consumerProvider;
    private final Provider<FrequencySource> frequencyProvider;
    private final Provider<SubkeyStore> subkeyProvider;

    @Override
    public Object provide() {
        return get();
    }

    public AlmanacDataFactory(Provider<FrequencySource> frequencyProvider, Provider<CryptoHelper> consumerProvider, Provider<SubkeyStore> subkeyProvider) {
        this.frequencyProvider = frequencyProvider;
        this.consumerProvider = consumerProvider;
        this.subkeyProvider = subkeyProvider;
    }

    /**
     * Each call asks every provider again, so whether two AlmanacData objects share dependencies
     * depends only on how those providers are scoped.
     */
    public AlmanacData get() {
        return newInstance((FrequencySource) this.frequencyProvider.get(), (CryptoHelper) this.consumerProvider.get(), (SubkeyStore) this.subkeyProvider.get());
    }

    public static AlmanacDataFactory create(Provider<FrequencySource> frequencyProvider, Provider<CryptoHelper> consumerProvider, Provider<SubkeyStore> subkeyProvider) {
        return new AlmanacDataFactory(frequencyProvider, consumerProvider, subkeyProvider);
    }

    /**
     * Arguments go straight to the constructor in the same order (frequency, consumer, subkey),
     * with no checks here.
     */
    public static AlmanacData newInstance(FrequencySource frequency, CryptoHelper consumer, SubkeyStore subkey) {
        return new AlmanacData(frequency, consumer, subkey);
    }
}
