/*
 * Holds the process-wide ServiceFactory, whose service fields Dagger fills through ServiceInjector
 * when init runs. Each service is held as a Dagger Lazy, so it is built on the first get() and the
 * same object is returned after that. Callers reach services either through the getters here or
 * through the ServiceProviderImpl handle, whose methods read the same Lazy fields of the enclosing
 * factory. init must run before any getter is used: until then getInstance returns null, and the
 * Lazy fields stay null until injection completes.
 */
package com.app.dream11.core.factory;

import android.app.Application;

import com.app.dream11.di.services.ServiceModule;
import com.app.dream11.model.IAppDataProvider;
import com.google.gson.Gson;

import dagger.Lazy;

import javax.inject.Inject;
import shared.AppHttpClient;
import shared.AppService;
import shared.ChatService;
import shared.ClientAdditionalInformation;
import shared.CoreComponentProvider;
import shared.CoreServices;
import shared.Device;
import shared.EventServices;
import shared.EventServicesManager;
import shared.ExperimentServices;
import shared.ExternalServices;
import shared.GameConfigService;
import shared.PlatformService;
import shared.ServiceInjector;
import shared.ServiceProvider;
import shared.SessionServices;
import shared.UrlPreviewService;

public class ServiceFactory {
  @Inject
  public Lazy<EventServices> eventServices;
  @Inject
  public Lazy<ChatService> chatService;
  @Inject
  public Lazy<Device> device;
  @Inject
  public Lazy<EventServicesManager> eventServicesManager;
  @Inject
  public Lazy<AppHttpClient> httpClient;
  @Inject
  public Lazy<AppService> appService;
  @Inject
  public Lazy<ExperimentServices> experimentServices;
  @Inject
  public Lazy<ExternalServices> externalServices;
  @Inject
  public Lazy<UrlPreviewService> urlPreviewService;
  @Inject
  public Lazy<GameConfigService> gameConfigService;
  /**
   * Set in the constructor to the same object as provider, so it exists before injection, but its
   * getters still need the injected fields.
   */
  public ServiceProvider serviceProvider;
  /** The same service provider, as the features are handed it. */
  public common.ServiceHandle provider;
  @Inject
  public Lazy<PlatformService> platformService;
  @Inject
  public Lazy<CoreServices> coreServices;
  @Inject
  public Lazy<SessionServices> sessionServices;
  /**
   * Null until init runs; each init call replaces it with a new, freshly injected factory.
   */
  private static ServiceFactory instance;

  private ServiceFactory(IAppDataProvider appDataProvider) {
    new Gson();
    appDataProvider.getEventData();
    provider = new ServiceProviderImpl();
    serviceProvider = provider;
  }

  public static void init(Application application, IAppDataProvider appDataProvider,
                          ClientAdditionalInformation tojiClientAdditionalInformation) {
    // The instance is published before inject fills its fields, so a getter reached in between
    // finds the Lazy fields null.
    instance = new ServiceFactory(appDataProvider);
    // The application must implement CoreComponentProvider, or this cast throws
    // ClassCastException; the built component then injects every @Inject field of the new
    // instance.
    ServiceInjector.builder().coreComponent(((CoreComponentProvider) application).provideCoreComponent())
        .serviceModule(new ServiceModule(application, appDataProvider,
            tojiClientAdditionalInformation)).build().inject(instance);
  }

  public static ServiceFactory getInstance() {
    synchronized (ServiceFactory.class) {
      return instance;
    }
  }

  /** The same as getInstance. */
  public static ServiceFactory get() {
    return getInstance();
  }

  /**
   * Throws NullPointerException if called before init has injected the device field.
   */
  public Device getDevice() {
    return device.get();
  }

  public CoreServices getCoreServices() {
    return coreServices.get();
  }

  public SessionServices getSessionServices() {
    return sessionServices.get();
  }

  public ServiceProvider getServiceProvider() {
    return serviceProvider;
  }

  /**
   * Non-static inner class, so each getter reads the Lazy fields of the factory that created it;
   * only the factory can construct it.
   */
  class ServiceProviderImpl implements common.ServiceHandle {
    private ServiceProviderImpl() {
    }

    @Override
    public PlatformService getPlatformService() {
      return platformService.get();
    }

    @Override
    public ChatService getChatService() {
      return chatService.get();
    }

    @Override
    public EventServicesManager getEventServicesManager() {
      return eventServicesManager.get();
    }

    @Override
    public AppHttpClient getHttpClient() {
      return httpClient.get();
    }

    @Override
    public AppService getAppService() {
      return appService.get();
    }

    @Override
    public ExperimentServices getExperimentServices() {
      return experimentServices.get();
    }

    @Override
    public UrlPreviewService getUrlPreviewService() {
      return urlPreviewService.get();
    }

    @Override
    public GameConfigService getGameConfigService() {
      return gameConfigService.get();
    }

    @Override
    public EventServices getEventServices() {
      return eventServices.get();
    }
  }
}
