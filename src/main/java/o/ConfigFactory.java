/*
 * Builds a Config from three injected providers, asking each provider for a value anew on every
 * get() or getConfig() call, so each call creates a new Config. The static helpers create the
 * factory, or a Config, directly without an instance.
 */
package o;

import javax.inject.Provider;

public final class ConfigFactory implements Factory {
  private final Provider<Repository> repository;

  private final Provider<Logger> logger;

  private final Provider<Clock> clock;

  @Override
  public Object get() {
    return getConfig();
  }

  public ConfigFactory(Provider<Repository> repository, Provider<Logger> logger,
      Provider<Clock> clock) {
    this.repository = repository;
    this.logger = logger;
    this.clock = clock;
  }

  public Config getConfig() {
    return newConfig(repository.get(), logger.get(), clock.get());
  }

  public static ConfigFactory newInstance(Provider<Repository> repository, Provider<Logger> logger,
      Provider<Clock> clock) {
    return new ConfigFactory(repository, logger, clock);
  }

  public static Config newConfig(Repository repository, Logger logger, Clock clock) {
    return new Config(repository, logger, clock);
  }
}
