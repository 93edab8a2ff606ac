/*
 * Bridges a JavaScript events API, under the bridge name EvnoRa, to a plugin registry held in
 * QuateLioModule. getEventsPlugin turns the config map stored for Plugins.EVENTS into an
 * EventsConfig through buildEventConfig or buildEventConfigSync, which call buildHttpConfig to lay
 * any given HTTP settings over QuateLioModule.sharedHttpConfig, and then registers a new plugin
 * entry. fireEvent and addProps look that plugin up again, so it must already be registered; the
 * getEventsPlugin methods register it when it is missing. fireEvent turns the bridge map into a
 * PlugEvent through buildEvent and settles its promise from the dispatcher callback. install
 * separately loads a native library and hands it the JavaScript runtime pointer.
 */
package com.evnora;

import com.dream.sports.events.IEventCallback;
import com.dream.sports.events.filters.EventDestinations;
import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.LinkedTreeMap;
import com.quatelio.QuateLioModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import app.GlobalPropsConfig;
import app.TimeoutConfig;

import common.BatchConfig;
import common.CacheConfig;
import common.EventEndpoint;
import common.EventFactory;
import common.EventsConfig;
import common.EventsPlugin;
import com.google.gson.GsonBuilder;
import com.facebook.react.module.annotations.ReactModule;
import common.PlugEvent;
import common.PluginInstance;

import org.json.JSONObject;

import plugger.HttpConfig;
import plugger.PluginEntry;
import plugger.RetryConfig;
import plugger.RetryDelay;

/**
 * Registers this class with the bridge as "EvnoRa", the same string getName returns
 * through NAME.
 */
@ReactModule(name = "EvnoRa")
public class EvnoRaModule extends ReactContextBaseJavaModule {
  public static Promise plugEventsPromise;
  public static final String NAME = "EvnoRa";

  public EvnoRaModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }
  @Override
  public String getName() {
    return NAME;
  }
  /**
   * Starts from QuateLioModule.sharedHttpConfig and replaces apiBaseUrl, shouldRetry and headers
   * only when their keys are present. The new HttpConfig is built only as the last step, so any
   * failed cast or lookup before it is swallowed by the catch and the shared config comes back
   * unchanged. Examples are a non-boolean shouldRetry, or a retrialConfig with no attempts, which
   * unboxes null.
   */
  public static HttpConfig buildHttpConfig(HashMap<String,Object> httpConfig){
    HttpConfig config = QuateLioModule.sharedHttpConfig;
    try {
      HashMap headers = null;
      String apiBaseUrl;
      boolean shouldRetry;
      Map<String,Object> retrialConfig;
      Map<String,Object> timeOutConfig;
      String value;
      RetryPolicy policy = RetryPolicy.LINEAR;

      if (httpConfig.containsKey("apiBaseUrl")){
        apiBaseUrl = (String) httpConfig.get("apiBaseUrl");
      }else{
        apiBaseUrl =  config.getBaseUrl();
      }
      if(httpConfig.containsKey("shouldRetry")){
        shouldRetry = (boolean) httpConfig.get("shouldRetry");
      }else{
        shouldRetry = config.isShouldRetry();
      }
        if(httpConfig.containsKey("headers")){
          headers = (HashMap) httpConfig.get("headers");
        }else{
          headers = config.getHeaders();
        }


        // A key that is present but holds null also gives null here, so it falls back the same way
        // as an absent key.
        if(httpConfig.containsKey("retrialConfig")){
          retrialConfig = httpConfig.containsKey("retrialConfig") ? ((HashMap) httpConfig.get("retrialConfig")) : null;
        }else{
          retrialConfig = null;
        }

        if(httpConfig.containsKey("timeoutConfig")){
          timeOutConfig = httpConfig.containsKey("timeoutConfig") ? ((HashMap) httpConfig.get("timeoutConfig")) : null;
        }else{
          timeOutConfig = null;
        }

        RetryConfig retryConfig;
        // Once "retrialConfig" is given, "attempts" must be present as a number; it goes through
        // Number, as bridge numbers arrive as Double. Without a "delay" map the retry delay is 500
        // with the LINEAR policy.
        if(retrialConfig != null){
          int attempt;
          attempt = ((Number) retrialConfig.get("attempts")).intValue();
          HashMap time;
          if (retrialConfig.containsKey("delay")){
             time = (HashMap) retrialConfig.get("delay");
          }else{
             time = null;
          }
          long timeOut;
          // A delay map needs a numeric "time". Its "policy" string selects INCREMENTAL or
          // QUADRATIC when it equals that constant's toString; any other value, or none, keeps the
          // LINEAR default set at the top. Example: time 1000.0 with a policy matching QUADRATIC
          // gives RetryDelay(1000, QUADRATIC).
          if (time != null){
             timeOut = ((Number) time.get("time")).longValue();
             value = (String) time.get("policy");
             if(Objects.equals(value,RetryPolicy.INCREMENTAL.toString())) {
               policy = RetryPolicy.INCREMENTAL;
             } else if(Objects.equals(value,RetryPolicy.QUADRATIC.toString())) {
               policy = RetryPolicy.QUADRATIC;
             }
          }else{
            timeOut = 500;
          }
          HashSet<Integer> amount = new HashSet<>();
          retryConfig = new RetryConfig(attempt,new RetryDelay(timeOut,policy),amount);
        }else{
          // Without retrialConfig the shared config's retry settings are reused whole; nothing is
          // merged field by field.
          retryConfig = config.getRetryConfig();
        }
        TimeoutConfig timeoutConfig;
        // A given timeoutConfig must carry a numeric callTimeout, and its retry flag is always
        // true. Without one, the shared timeout settings are kept.
        if(timeOutConfig != null){
          long callTimeout = ((Number) timeOutConfig.get("callTimeout")).longValue();
          boolean globalRetry = true;
          timeoutConfig = new TimeoutConfig(callTimeout,globalRetry);
        }else{
          timeoutConfig = config.getTimeoutConfig();
        }
        config = new HttpConfig(headers,apiBaseUrl,shouldRetry , 200L,timeoutConfig,retryConfig);
    } catch (Exception e) {
      e.getMessage();
    }
    return config;
  }
  /**
   * Reads the events config map with these defaults: batching on, persistence equal to the
   * batching flag, global props on, blacklisting off. Batch numbers are read through Double, which
   * fits maps whose numbers were decoded as doubles. An Integer there, or any other bad cast, is
   * swallowed by the catch, and the method returns null.
   */
  public  EventsConfig buildEventConfig(HashMap<String,Object> eventsConfig){
    EventsConfig  config = null;
    try {
      HttpConfig httpConfig;
      HashMap  httpConfigRaw;
      boolean enableBatching;
      boolean enableEventsPersistence;
      boolean enableBlacklisting;
      boolean shouldAddGlobalProps;
      GlobalPropsConfig globalPropsConfig;
      BatchConfig batchConfig;
      CacheConfig cacheConfig;
      Map<String, Object> batchConfigRaw;
      Map<String, Object> globalPropsConfigRaw;
      Map<String, Object> blacklistConfigRaw;
      HashMap<String,Object> commonProps;
      HashMap<String,String> transformMap;
      String url;

      cacheConfig = new CacheConfig(5000L);
      globalPropsConfig = new GlobalPropsConfig();
      EventEndpoint eventEndpoint = new EventEndpoint("");



      if(eventsConfig.containsKey("enableBatching")){
        enableBatching = (boolean) eventsConfig.get("enableBatching");
      } else{
        enableBatching = true;
      }

      if(eventsConfig.containsKey("enableEventsPersistence")){
         enableEventsPersistence = (boolean) eventsConfig.get("enableEventsPersistence");
      } else{
        enableEventsPersistence = enableBatching;
      }

      if(eventsConfig.containsKey("shouldAddGlobalProps")){
        shouldAddGlobalProps = (boolean) eventsConfig.get("shouldAddGlobalProps");
      } else{
        shouldAddGlobalProps = true;
      }

      if(eventsConfig.containsKey("enableBlacklisting")){
        enableBlacklisting = (boolean) eventsConfig.get("enableBlacklisting");
      } else{
        enableBlacklisting = false;
      }

      // A present but null httpConfig value falls back to the shared HTTP config, just like an
      // absent key. Otherwise buildHttpConfig overlays it, and that method also falls back to the
      // shared config when it fails.
      if(eventsConfig.containsKey("httpConfig")){
        httpConfigRaw = (HashMap) (eventsConfig.containsKey("httpConfig") ? eventsConfig.get("httpConfig") : null);
        if (httpConfigRaw == null){
          httpConfig = QuateLioModule.sharedHttpConfig;
        }else{
          httpConfig = buildHttpConfig(httpConfigRaw);
        }
      }else{
        httpConfig = QuateLioModule.sharedHttpConfig;
      }
      batchConfigRaw = eventsConfig.containsKey("batchingConfig") ? ((HashMap) eventsConfig.get("batchingConfig")) : null;
      globalPropsConfigRaw = eventsConfig.containsKey("globalPropsConfig") ? ((HashMap) eventsConfig.get("globalPropsConfig")) : null;
      if (eventsConfig.containsKey("persistEventsConfig")) {
        eventsConfig.get("persistEventsConfig");
      }
      blacklistConfigRaw = eventsConfig.containsKey("blackListingConfig") ? ((HashMap) eventsConfig.get("blackListingConfig")) : null;
      // retryCrash is the only value passed to setEventsPersistence, so the builder always
      // receives false. The input persistence flag acts only through the batching check below.
      boolean retryCrash = false;
      // the persistence flag, when given, also decides whether batching is configured
      if (enableEventsPersistence){
        if(batchConfigRaw != null){
          // Example: batchSize 50.0 and batchInterval 3000.0 give BatchConfig(50, 3000). A missing
          // key unboxes null and throws, which leaves the result null.
          int batchSize = ((Double) batchConfigRaw.get("batchSize")).intValue();
          long batchInterval = ((Double) batchConfigRaw.get("batchInterval")).longValue();
          batchConfig = new BatchConfig(batchSize,batchInterval);
        }else{
          batchConfig = null;
        }
      }else{
        batchConfig = null;
      }

      // The no-argument GlobalPropsConfig stays in place unless global props are enabled and a
      // globalPropsConfig map is given. In that case commonProps and transformMap are each null
      // when absent.
      if (shouldAddGlobalProps){
        if(globalPropsConfigRaw != null){
          boolean shouldRetry = false;
          commonProps = globalPropsConfigRaw.containsKey("commonProps") ? ((HashMap) globalPropsConfigRaw.get("commonProps")) : null;
          transformMap = globalPropsConfigRaw.containsKey("transformMap") ? ((HashMap) globalPropsConfigRaw.get("transformMap")) : null;
          globalPropsConfig = new GlobalPropsConfig(shouldRetry,commonProps,transformMap);
        }
      }
      // The endpoint keeps its empty URL unless blacklisting is on and a blackListingConfig map is
      // given. A missing url key then passes null to EventEndpoint.
      if(enableBlacklisting){
        if(blacklistConfigRaw != null){
          url = blacklistConfigRaw.containsKey("url") ? ((String) blacklistConfigRaw.get("url")) : null;
          eventEndpoint = new EventEndpoint(url);
        }
      }
      config =  new EventsConfig.Builder(httpConfig,eventEndpoint)
                    .setGlobalPropsEnabled(shouldAddGlobalProps)
                    .setBatchConfig(batchConfig)
              .setEventsPersistence(retryCrash)
                    .setCacheConfig(cacheConfig)
                    .setBlacklistingEnabled(enableBlacklisting)
                    .setGlobalPropsConfig(globalPropsConfig)
                    .build();

    } catch (Exception e) {
      e.getMessage();
    }
    return config;
  }
  /**
   * Has the same defaults and fallbacks as buildEventConfig. The only difference is the batch
   * reads, which cast to int and so accept only Integer values.
   */
  public  EventsConfig buildEventConfigSync(HashMap<String,Object> eventsConfig){
    EventsConfig  config = null;
    try {
      HttpConfig httpConfig;
      HashMap  httpConfigRaw;
      boolean enableBatching;
      boolean enableEventsPersistence;
      boolean enableBlacklisting;
      boolean shouldAddGlobalProps;
      GlobalPropsConfig globalPropsConfig;
      BatchConfig batchConfig;
      CacheConfig cacheConfig;
      Map<String, Object> batchConfigRaw;
      Map<String, Object> globalPropsConfigRaw;
      Map<String, Object> blacklistConfigRaw;
      HashMap<String,Object> commonProps;
      HashMap<String,String> transformMap;
      String url;

      cacheConfig = new CacheConfig(5000L);
      globalPropsConfig = new GlobalPropsConfig();
      EventEndpoint eventEndpoint = new EventEndpoint("");



      if(eventsConfig.containsKey("enableBatching")){
        enableBatching = (boolean) eventsConfig.get("enableBatching");
      } else{
        enableBatching = true;
      }

      if(eventsConfig.containsKey("enableEventsPersistence")){
         enableEventsPersistence = (boolean) eventsConfig.get("enableEventsPersistence");
      } else{
        enableEventsPersistence = enableBatching;
      }

      if(eventsConfig.containsKey("shouldAddGlobalProps")){
        shouldAddGlobalProps = (boolean) eventsConfig.get("shouldAddGlobalProps");
      } else{
        shouldAddGlobalProps = true;
      }

      if(eventsConfig.containsKey("enableBlacklisting")){
        enableBlacklisting = (boolean) eventsConfig.get("enableBlacklisting");
      } else{
        enableBlacklisting = false;
      }

      if(eventsConfig.containsKey("httpConfig")){
        httpConfigRaw = (HashMap) (eventsConfig.containsKey("httpConfig") ? eventsConfig.get("httpConfig") : null);
        if (httpConfigRaw == null){
          httpConfig = QuateLioModule.sharedHttpConfig;
        }else{
          httpConfig = buildHttpConfig(httpConfigRaw);
        }
      }else{
        httpConfig = QuateLioModule.sharedHttpConfig;

      }
      batchConfigRaw = eventsConfig.containsKey("batchingConfig") ? ((HashMap) eventsConfig.get("batchingConfig")) : null;
      globalPropsConfigRaw = eventsConfig.containsKey("globalPropsConfig") ? ((HashMap) eventsConfig.get("globalPropsConfig")) : null;
      if (eventsConfig.containsKey("persistEventsConfig")) {
        eventsConfig.get("persistEventsConfig");
      }
      blacklistConfigRaw = eventsConfig.containsKey("blackListingConfig") ? ((HashMap) eventsConfig.get("blackListingConfig")) : null;
      boolean retryCrash = false;
      // the persistence flag, when given, also decides whether batching is configured
      if (enableEventsPersistence){
        if(batchConfigRaw != null){
          // Casting an Object to int goes through Integer before unboxing, so a Double such as
          // 50.0 throws ClassCastException and the method returns null. batchInterval is widened
          // from int to long.
          int batchSize = ((int) batchConfigRaw.get("batchSize")) ;
          long batchInterval = (int) batchConfigRaw.get("batchInterval");
          batchConfig = new BatchConfig(batchSize,batchInterval);
        }else{
          batchConfig = null;
        }
      }else{
        batchConfig = null;
      }

      if (shouldAddGlobalProps){
        if(globalPropsConfigRaw != null){
          boolean shouldRetry = false;
          commonProps = globalPropsConfigRaw.containsKey("commonProps") ? ((HashMap) globalPropsConfigRaw.get("commonProps")) : null;
          transformMap = globalPropsConfigRaw.containsKey("transformMap") ? ((HashMap) globalPropsConfigRaw.get("transformMap")) : null;
          globalPropsConfig = new GlobalPropsConfig(shouldRetry,commonProps,transformMap);
        }
      }
      if(enableBlacklisting){
        if(blacklistConfigRaw != null){
          url = blacklistConfigRaw.containsKey("url") ? ((String) blacklistConfigRaw.get("url")) : null;
          eventEndpoint = new EventEndpoint(url);
        }
      }
      config =  new EventsConfig.Builder(httpConfig,eventEndpoint)
                    .setGlobalPropsEnabled(shouldAddGlobalProps)
                    .setBatchConfig(batchConfig)
              .setEventsPersistence(retryCrash)
                    .setCacheConfig(cacheConfig)
                    .setBlacklistingEnabled(enableBlacklisting)
                    .setGlobalPropsConfig(globalPropsConfig)
                    .build();

    } catch (Exception e) {
      e.getMessage();
    }
    return config;
  }
  /**
   * Turns a Gson-decoded event map into a PlugEvent. The name defaults to an empty string and
   * isPriority to false. destinations keeps only the strings that match one of the listed
   * EventDestinations constants, in input order and with repeats kept.
   */
  private static PlugEvent buildEvent(HashMap<String,Object> event){
    String name;
    HashMap<String, Object> props = null;
    Boolean isPriority = false;
    ArrayList<EventDestinations> destinations = new ArrayList<EventDestinations>();
    ArrayList<String> destinationString = null;

    try {
      if (event.containsKey("name")){
        name = (String) event.get("name");
      }else{
        name = "";
      }
      if (event.containsKey("props")){
        // props must be a LinkedTreeMap, the map type Gson produces for nested objects, and it is
        // copied into a HashMap. Any other type throws, and the catch returns the fallback event.
        LinkedTreeMap hash = (LinkedTreeMap) event.get("props");
        props = new HashMap(hash);
      }else{
        props = null;
      }
      if (event.containsKey("isPriority")){
         isPriority = (Boolean) event.get("isPriority");
      }


      if (event.containsKey("destinations")){
        destinationString = (ArrayList) event.get("destinations");
        // Strings that match no constant are skipped silently. A non-string element throws
        // ClassCastException and gives the fallback event.
        for(String i : destinationString){
          if(Objects.equals(i, EventDestinations.APPSFLYER.toString())){
            destinations.add(EventDestinations.APPSFLYER);
          }else if(Objects.equals(i, EventDestinations.FIREBASE.toString())){
            destinations.add(EventDestinations.FIREBASE);
          }else if(Objects.equals(i, EventDestinations.FIREBASE_CRASHLYTICS.toString())){
            destinations.add(EventDestinations.FIREBASE_CRASHLYTICS);
          }else if(Objects.equals(i, EventDestinations.CLEVERTAP.toString())){
            destinations.add(EventDestinations.CLEVERTAP);
          }else if(Objects.equals(i, EventDestinations.IN_HOUSE.toString())){
            destinations.add(EventDestinations.IN_HOUSE);
          }else if(Objects.equals(i, EventDestinations.APPTIMIZE.toString())){
            destinations.add(EventDestinations.APPTIMIZE);
          }else if(Objects.equals(i, EventDestinations.IXTELIN.toString())){
            destinations.add(EventDestinations.IXTELIN);
          }else if(Objects.equals(i, EventDestinations.DATADOG.toString())){
            destinations.add(EventDestinations.DATADOG);
          }
        }
      }
      // An event with missing or empty props is replaced whole: its name and destinations are
      // dropped and it is marked as priority. Example: name "login" with props {} becomes
      // PlugEvent("", {}, [], true).
      if(props == null || props.isEmpty()){
        props = new HashMap<>();
          return new PlugEvent("",props,new ArrayList<EventDestinations>(),true);
      }else {
        return new PlugEvent(name,props,destinations,isPriority);
      }

    } catch (Exception e) {
      e.getMessage();
      return new PlugEvent("",new HashMap<>(),new ArrayList<EventDestinations>(),true);

    }

  }

  /**
   * Registers the events plugin only when the registry has none. Its config comes from the map
   * stored for Plugins.EVENTS, and its instance from EventFactory.Serializer. The promise resolves
   * with null whether the plugin already existed or was just added, and it rejects with the
   * exception message if any step throws.
   */
  @ReactMethod
  public Promise getEventsPlugin(Promise promise) {
    try {
      EventsPlugin eventsPlugin = (EventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
      if (eventsPlugin == null){
        EventsConfig eventsConfig = buildEventConfig((HashMap) QuateLioModule.getPluginConfig(Plugins.EVENTS));
        PluginInstance pluginInstance = (PluginInstance) EventFactory.Serializer.createPluginInstance();
        PluginEntry plugin = new PluginEntry(pluginInstance,Plugins.EVENTS.getPluginName(),eventsConfig);
        QuateLioModule.addPlugin(plugin);
        QuateLioModule.getPlugin(Plugins.EVENTS);
      }
      promise.resolve(null);
      return promise;

    } catch (Exception e) {
      promise.reject(e.getMessage(), e);
      return promise;
    }

  }
  /**
   * Builds the config with buildEventConfigSync, then reports whether a lookup after registration
   * finds the plugin. A plugin that already exists gives true at once, and any exception gives
   * false.
   */
  public Boolean getEventsPlugin() {
    try {
      EventsPlugin eventsPlugin = (EventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
      if (eventsPlugin == null){
        EventsConfig eventsConfig = buildEventConfigSync((HashMap) QuateLioModule.getPluginConfig(Plugins.EVENTS));
        PluginInstance pluginInstance = (PluginInstance) EventFactory.Serializer.createPluginInstance();
        PluginEntry plugin = new PluginEntry(pluginInstance,Plugins.EVENTS.getPluginName(),eventsConfig);
        QuateLioModule.addPlugin(plugin);
        if (QuateLioModule.getPlugin(Plugins.EVENTS) == null){
          return false;
        }
      }
      return true;

    } catch (Exception e) {
      return false;
    }

  }
  /**
   * Settles asynchronously. The promise resolves in the dispatcher callback with the result map
   * serialized to a JSON string by a default Gson, or rejects with the error the callback
   * receives.
   */
  @ReactMethod
  public Promise fireEvent(ReadableMap plugEvent, Promise promise) {
    try {
      HashMap<String, Object> map = plugEvent.toHashMap();
      JSONObject obj = new JSONObject(map);
      // LONG_OR_DOUBLE makes Gson parse whole numbers as Long and all others as Double. So when
      // this Gson drives the parse, a value sent as 5 from JavaScript reaches props as 5L, not
      // 5.0.
      Gson gson = new GsonBuilder()
              .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
              .create();
      HashMap<String,Object> event = EventFactory.Serializer.toMap(gson,obj);
      PlugEvent e = buildEvent(event);
      // The plugin must already be registered. A null lookup throws NullPointerException on the
      // next line, and the catch turns it into a rejection.
      EventsPlugin eventsPlugin = (EventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
      eventsPlugin.getDispatcher().sendEvent(e, new IEventCallback() {
        @Override
        public void sendEventToDestinations(HashMap<String, PlugEvent> resultMap) {
          Gson g = new Gson();
          promise.resolve(g.toJson(resultMap));
        }
        @Override
        public void error(Throwable error) {
          error.getMessage();
          promise.reject(error.getMessage(), error);
        }

      });
      return promise;
    } catch(Exception e) {
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
      return promise;
    }
  }
  /**
   * Forwards props to the events dispatcher. There is no catch, so if no plugin is registered the
   * NullPointerException reaches the caller.
   */
  public void addProps(HashMap<String,Object> props){
    EventsPlugin eventsPlugin = (EventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
    eventsPlugin.getDispatcher().setProps(props);
  }

  /**
   * Marked as blocking and synchronous, so the JavaScript caller gets the boolean back directly.
   * UnsatisfiedLinkError is an Error, not an Exception, so it has to be named in the catch. A
   * missing library or a failed install returns false.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try{
      System.loadLibrary("plugeventscpp");
      ReactApplicationContext context = getReactApplicationContext();
      // The native side receives the raw JavaScript runtime pointer from the context holder and
      // the app's files directory as an absolute path.
      nativeInstall(
              context.getJavaScriptContextHolder().get(),
              context.getFilesDir().getAbsolutePath()
      );
    }catch (Exception | UnsatisfiedLinkError exception){
      return false;
    }
    return true;
  }
  /**
   * Implemented in the plugeventscpp library, so it can only be called after loadLibrary has
   * succeeded.
   */
  private native void nativeInstall(long jsiPtr, String docDir);
}
