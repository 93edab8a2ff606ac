/*
 * Creates a Processor from five injected providers. Each get() or getProcessor() call asks every
 * provider for a value and passes the values to the constructor in the order cache, client, store,
 * config, session, so a new Processor is built each time. of() and newProcessor() let callers
 * build the factory, or a Processor, without an instance.
 */
package o;

import javax.inject.Provider;

public final class ProcessorFactory implements Factory {
  private final Provider<Cache> cache;

  private final Provider<Client> client;

  private final Provider<Store> store;

  private final Provider<Config> config;

  private final Provider<Session> session;

  @Override
  public Object get() {
    return getProcessor();
  }

  public ProcessorFactory(Provider<Cache> cache, Provider<Client> client, Provider<Store> store,
      Provider<Config> config, Provider<Session> session) {
    this.cache = cache;
    this.client = client;
    this.store = store;
    this.config = config;
    this.session = session;
  }

  public Processor getProcessor() {
    return newProcessor(cache.get(), client.get(), store.get(), config.get(), session.get());
  }

  public static ProcessorFactory of(Provider<Cache> cache,
      Provider<Client> client,
      Provider<Store> store,
      Provider<Config> config,
      Provider<Session> session) {
    return new ProcessorFactory(cache, client, store, config, session);
  }

  public static Processor newProcessor(Cache cache, Client client, Store store,
      Config config, Session session) {
    return new Processor(cache, client, store, config, session);
  }
}
