/*
 * Connects React Native calls to an experiments plugin. Setup reads a config map from
 * QuateLioModule.getPluginConfig, turns it into an ExperimentsConfig, and registers it with
 * QuateLioModule.addPlugin. Setup runs through getExperimentPlugin (promise) or
 * getExperimentPluginSync (boolean). Every later method looks the plugin up again with
 * QuateLioModule.getPlugin and casts it, so before setup each one falls back to a default, null or
 * a rejected promise. buildHttpConfig turns a nested map into HttpConfig with retry and timeout
 * defaults, and install loads a native library and hands it the JS runtime handle.
 */
package com.zensavel;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.quatelio.QuateLioModule;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.TimeoutConfig;

import plugger.ExperimentCallback;
import plugger.ExperimentsClient;
import plugger.ExperimentsConfig;
import plugger.ExperimentsFactory;
import plugger.ExperimentsPlugin;
import plugger.HttpConfig;
import plugger.PluginEntry;
import plugger.PluginProvider;
import plugger.RetryConfig;
import plugger.RetryDelay;
import plugger.Variant;

/**
 * The module is exposed to JS as "ZensaVel" and also serves as the ExperimentCallback given to
 * ExperimentsConfig.Builder during setup.
 */
@ReactModule(name = "ZensaVel")
public class ZensaVelModule extends ReactContextBaseJavaModule implements ExperimentCallback {
  public static final String NAME = "ZensaVel";
  /**
   * Public and static, so one value is shared by every instance of the module; getExperimentPlugin
   * sets it to the resolved shouldFetchOnInit and getExperimentPluginSync forces it to false.
   */
  public static boolean fetchOnInit = true;

  public ZensaVelModule(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public String getName() {
    // Returns the same string as the annotation, so the name JS uses matches the registered
    // module.
    return NAME;
  }

  /**
   * These two methods receive the plugin's callbacks; setup promises are settled directly in the
   * setup method and never wait on them.
   */
  @Override
  public void onSuccess() {
  }

  @Override
  public void onFailure(Throwable throwable) {
    throwable.getMessage();
  }

  // Builds an HttpConfig from the JS config map; throws if the map is malformed.
  public static HttpConfig buildHttpConfig(HashMap<String, Object> httpConfig) {
    try {
      // LINEAR stays the policy unless delay.policy equals the toString of INCREMENTAL or
      // QUADRATIC, so a missing or misspelled name such as "FOO" still yields LINEAR.
      RetryPolicy retryPolicy = RetryPolicy.LINEAR;
      String apiBaseUrl = (String) httpConfig.get("apiBaseUrl");
      // Unboxing throws when "shouldRetry" is missing, so the whole method throws instead of
      // returning a config.
      boolean defaultIsRetry = (boolean) httpConfig.get("shouldRetry");

      // A key holding a value that is not a map throws ClassCastException, which the catch below
      // wraps.
      HashMap<String, String> defaultHeaders =  httpConfig.containsKey("headers") ? (HashMap<String, String>) httpConfig.get("headers") : null;
      HashMap<String, Object> defaultRetrialConfig = httpConfig.containsKey("retrialConfig") ? (HashMap<String, Object>) httpConfig.get("retrialConfig") : null;
      HashMap<String, Object> defaultTimeoutConfig = httpConfig.containsKey("timeoutConfig") ? (HashMap<String, Object>) httpConfig.get("timeoutConfig") : null;


      // Defaults used when retrialConfig is absent: with only {apiBaseUrl, shouldRetry} given, the
      // result is RetryConfig(0, RetryDelay(500, LINEAR), empty set), and the timeout is 5000.
      int attempts = 0;
      long delayTime = 500;
      HashSet<Integer> blacklistCodes = new HashSet<>();
      if (defaultRetrialConfig != null) {

        // Going through Number accepts the count whether the bridge delivered it as an Integer or
        // a Double.
        attempts = ((Number) defaultRetrialConfig.get("attempts")).intValue();


        // If retrialConfig is present, its "attempts" entry is required, because a null there
        // fails on intValue; "delay" is optional.
        HashMap<String, Object> delayConfig = defaultRetrialConfig.containsKey("delay") ? (HashMap<String, Object>) defaultRetrialConfig.get("delay") : null;
        if (delayConfig != null) {
          // Once "delay" is present, "time" is required; a fractional value such as 750.9 is
          // truncated to 750 by longValue.
          delayTime = ((Number) delayConfig.get("time")).longValue();
          String retryPolicyName = (String) delayConfig.get("policy");
          if (Objects.equals(retryPolicyName, RetryPolicy.INCREMENTAL.toString())) {
            retryPolicy = RetryPolicy.INCREMENTAL;
          } else if (Objects.equals(retryPolicyName, RetryPolicy.QUADRATIC.toString())) {
            retryPolicy = RetryPolicy.QUADRATIC;
          }
        }
        if (defaultRetrialConfig.containsKey("omittedRetrialCodes")) {
          // The JS array arrives as a list of numbers (Doubles from the bridge); each goes into the
          // empty default set as an int.
          for (Object code : (List<?>) defaultRetrialConfig.get("omittedRetrialCodes")) {
            blacklistCodes.add(((Number) code).intValue());
          }
        }
      }

      // A present timeoutConfig must carry callTimeout, which replaces the 5000 default.
      long timeoutDuration = 5000;
      if (defaultTimeoutConfig != null) {
        timeoutDuration = ((Number) defaultTimeoutConfig.get("callTimeout")).longValue();
      }


      RetryDelay retryDelayConfig = new RetryDelay(delayTime, retryPolicy);
      RetryConfig retrialConfig = new RetryConfig(attempts, retryDelayConfig, blacklistCodes);
      TimeoutConfig timeoutConfig = new TimeoutConfig(timeoutDuration, true);
      HttpConfig config = new HttpConfig(defaultHeaders, apiBaseUrl, defaultIsRetry, 200, timeoutConfig, retrialConfig);
      return config;
    } catch (Exception e) {
      // Every failure, including a ClassCastException or NullPointerException from a missing key,
      // becomes one IllegalArgumentException with the cause kept; getExperimentPlugin turns it
      // into a rejection and getExperimentPluginSync turns it into false.
      throw new IllegalArgumentException("Malformed httpConfig: " + e.getMessage(), e);
    }
  }

  @ReactMethod
  public void getExperimentPlugin(Promise promise) {
    try {
      // When no stored config exists, properties stays empty and the flags keep their defaults,
      // but the later defaultValues lookup gives null, so the key loop throws and the promise is
      // rejected.
      HashMap<String, Object> properties = new HashMap<>();
      // A plugin already set up is kept, with what it has fetched, and the promise resolved at once.
      ExperimentsPlugin currentPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      if (currentPlugin != null) {
        promise.resolve(null);
        return;
      }
      // The stored config must be a HashMap; any other map type throws ClassCastException and
      // rejects the promise.
      Object pluginConfig = QuateLioModule.getPluginConfig(Plugins.EXPERIMENTS);
      if (pluginConfig != null) {
        properties = (HashMap<String, Object>) pluginConfig;
      }

      boolean isFetchOnInit = true;
      boolean isRefreshOnForeground = false;

      if (properties.containsKey("shouldFetchOnInit")) {
        isFetchOnInit = (boolean) properties.get("shouldFetchOnInit");
      }

      if (properties.containsKey("shouldRefreshDRSOnForeground")) {
        isRefreshOnForeground = (boolean) properties.get("shouldRefreshDRSOnForeground");
      }
      // The static flag is written before the HTTP config and defaults are built, so it keeps the
      // new value even when a later step fails.
      fetchOnInit = isFetchOnInit;
      HttpConfig config = QuateLioModule.sharedHttpConfig;
      // An "httpConfig" entry overrides the shared HTTP config from QuateLioModule;
      // without it the shared one is used.
      HashMap<String, Object> props = properties.containsKey("httpConfig") ? (HashMap<String, Object>) properties.get("httpConfig") : null;

      if (props != null) {
        config = buildHttpConfig(props);
      }
      // Required: each entry becomes the plugin's default value for that key.
      HashMap<String, Object> defaultValues = (HashMap<String, Object>) properties.get("defaultValues");

      HashMap<String, JsonElement> defValues = new HashMap<>();
      for (String key : defaultValues.keySet()) {
        Gson gson = new Gson();
        // Each default is turned into a Gson JSON tree.
        defValues.put(key, gson.toJsonTree(defaultValues.get(key)));
      }

      // This module is passed as the builder's callback, so the plugin reports through onSuccess
      // and onFailure above.
      ExperimentsConfig config1 = new ExperimentsConfig.Builder(this)
        .defaultValues(defValues)
        .httpConfig(config)
        .shouldFetchOnInit(isFetchOnInit)
        .shouldRefreshDRSOnForeground(isRefreshOnForeground)
        .build();
      PluginProvider pluginProvider = (PluginProvider) ExperimentsFactory.INSTANCE.createProvider();

      // Registered under Plugins.EXPERIMENTS.getPluginName(); every lookup in this class uses
      // Plugins.EXPERIMENTS.
      QuateLioModule.addPlugin(new PluginEntry(pluginProvider, Plugins.EXPERIMENTS.getPluginName(), config1));
      currentPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      // Resolves with null as soon as addPlugin returns; the promise carries no result.
      promise.resolve(null);
    } catch (Exception e) {
      e.getMessage();
      // The exception message is used as the rejection code.
      promise.reject(e.getMessage(), e);
    }
  }


  public Boolean getExperimentPluginSync() {
    try {
      HashMap<String, Object> properties = new HashMap<>();
      ExperimentsPlugin currentPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      if (currentPlugin != null) {
        return true;
      } else {
        Object config = QuateLioModule.getPluginConfig(Plugins.EXPERIMENTS);
        if (config != null) {
          properties = (HashMap<String, Object>) config;
        }
      }

      boolean isRefreshOnForeground = false;

      if (properties.containsKey("shouldRefreshDRSOnForeground")) {
        isRefreshOnForeground = (boolean) properties.get("shouldRefreshDRSOnForeground");
      }
      // This path never fetches on init, whatever the stored config says.
      fetchOnInit = false;

      HttpConfig config = QuateLioModule.sharedHttpConfig;
      HashMap<String, Object> props = properties.containsKey("httpConfig") ? (HashMap<String, Object>) properties.get("httpConfig") : null;

      if (props != null) {
        config = buildHttpConfig(props);
      }
      HashMap<String, Object> defaultValues = (HashMap<String, Object>) properties.get("defaultValues");

      HashMap<String, JsonElement> defValues = new HashMap<>();
      for (String key : defaultValues.keySet()) {
        Gson gson = new Gson();
        defValues.put(key, gson.toJsonTree(defaultValues.get(key)));
      }

      ExperimentsConfig config1 = new ExperimentsConfig.Builder(this)
        .defaultValues(defValues)
        .httpConfig(config)
        .shouldFetchOnInit(false)
        .shouldRefreshDRSOnForeground(isRefreshOnForeground)
        .build();
      PluginProvider pluginProvider = (PluginProvider) ExperimentsFactory.INSTANCE.createProvider();

      QuateLioModule.addPlugin(new PluginEntry(pluginProvider, Plugins.EXPERIMENTS.getPluginName(), config1));
      currentPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      // After registration, the result depends only on whether the lookup finds a plugin: null
      // gives false, any plugin gives true.
      if (currentPlugin == null) {
        return false;
      } else if (!fetchOnInit) {
        return  true;
      } else {
        return  true;
      }
    } catch (Exception e) {
      e.getMessage();
    }
    // Reached only from the catch above.
    return false;
  }

  /**
   * key and name are forwarded to the client together with defaultValue; a lookup or client
   * failure returns defaultValue itself.
   */
  public Boolean getBooleanFlag(String key, String name, Boolean defaultValue) {
    try {
      // A missing plugin makes getPlugin's result null, the call throws, and defaultValue is
      // returned.
      ExperimentsClient client = ((ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS)).getClient();
      return client.getBoolean(key, name, defaultValue);
    } catch (Exception e) {
      e.printStackTrace();
      return defaultValue;
    }
  }

  /**
   * The Boolean defaultValue is forwarded to getNumber, but on failure this returns null rather
   * than the default.
   */
  public Long getNumberFlag(String key, String name, Boolean defaultValue) {
    try {
      ExperimentsClient currentPlugin = ((ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS)).getClient();
      return currentPlugin.getNumber(key, name, defaultValue);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Like getNumberFlag, failure gives null, not defaultValue.
   */
  public String getStringFlag(String key, String name, Boolean defaultValue) {
    try {
      ExperimentsClient client = ((ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS)).getClient();
      return client.getString(key, name, defaultValue);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

   @ReactMethod
  public Promise fetchExperiments(ReadableMap _experiments, Promise promise) {
    // The map conversion runs before the try, so only lookup and fetch errors reach the rejection
    // below.
    HashMap<String, Object> experiments = _experiments.toHashMap();
    HashMap<String, JsonElement> defaultValues = new HashMap<>();
    for (String key : experiments.keySet()) {
      Gson gson = new Gson();
      defaultValues.put(key, gson.toJsonTree(experiments.get(key)));
    }
      try {
        ExperimentsClient client = ((ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS)).getClient();
        // The anonymous callback, not this module, settles the promise once the fetch completes.
        client.fetch(defaultValues, new ExperimentCallback() {
          @Override
          public void onSuccess() {
            promise.resolve(null);
          }

          @Override
          public void onFailure(Throwable e) {
            promise.reject(e.getMessage(), e);
          }
        });
      } catch (Exception e) {
        e.printStackTrace();
        promise.reject(e.getMessage(), e);
      }

    return promise;
  }

  @ReactMethod
  public Promise refreshExperiments(Promise promise) {
    try {
      ExperimentsClient client = ((ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS)).getClient();
      // refresh takes no defaults; the promise is settled by its callback, as in fetchExperiments.
      client.refresh(new ExperimentCallback() {
        @Override
        public void onSuccess() {
          promise.resolve(null);
        }

        @Override
        public void onFailure(Throwable e) {
          promise.reject(e.getMessage(), e);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();;
      promise.reject(e.getMessage(), e);
    }

    return promise;
  }

  @ReactMethod
  public Promise getAllVariables(String key, Promise promise) {
    try {
      ExperimentsClient client = ((ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS)).getClient();
      // The variable is resolved as JSON text; for example, an object variable arrives as the
      // string {"a":1}, which JS must parse. A missing variable resolves null.
      JsonElement value = client.getVariable(key);
      if (value != null) {
        promise.resolve(value.toString());
      } else {
        promise.resolve(null);
      }
    } catch (Exception e) {
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }

    return promise;
  }

  @ReactMethod
  public Promise getExperimentVariants(Promise promise) {
    try {
      ExperimentsClient client = ((ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS)).getClient();
      HashMap<String, Variant> experimentVariants = client.getVariants();

      // The variants map is serialized by Gson into one JSON object string whose keys are the
      // map's keys.
      String gson = new Gson().toJson(experimentVariants);

      promise.resolve(gson);
    } catch (Exception e) {
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }

    return promise;
  }

  /**
   * Blocking synchronous, so JS receives the boolean directly instead of a promise.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
      try {
        // UnsatisfiedLinkError is an Error, not an Exception, so it is caught by name below.
        System.loadLibrary("plugexperimentscpp");
        ReactApplicationContext context = this.getReactApplicationContext();
        // Passes the JS runtime handle from getJavaScriptContextHolder and the app's files
        // directory path to the native side; this must follow loadLibrary, which supplies
        // nativeInstall.
        nativeInstall(context.getJavaScriptContextHolder().get(), context.getFilesDir().getAbsolutePath());
        return true;
      } catch (Exception | UnsatisfiedLinkError exception) {
        return false;
      }
  }

  /**
   * Implemented in the plugexperimentscpp library; called before that library is loaded, it throws
   * UnsatisfiedLinkError, which install turns into false.
   */
  private native void nativeInstall(long jsi, String path);
}
