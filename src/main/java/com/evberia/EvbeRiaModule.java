/*
 * Exposes a React Native module that loads a native library into the JS runtime and reads, fetches
 * and lazily registers the feature-flag plugin managed by QuateLioModule.
 * getFeatureFlagsPluginSync must run after a QuateLioModule initializer has stored a FEATURE_FLAG
 * config. It copies that config into the static fields, builds a FeatureFlagsConfig and adds the
 * plugin. The flag readers and fetchFeatureFlags look the plugin up on every call. If the lookup
 * or the call throws, they return the string "null" or reject the promise. The static fields are
 * shared by all instances and are overwritten on each registration.
 */
package com.evberia;

import com.dream.sports.feature.constants.FlagSource;
import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.quatelio.QuateLioModule;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import app.TimeoutConfig;

import com.facebook.react.module.annotations.ReactModule;
import plugger.FeatureFlagsConfig;
import plugger.FlagValue;
import plugger.HttpConfig;
import plugger.PluginEntry;
import plugger.PluginFactory;
import plugger.PluginInstance;
import plugger.PluginListener;
import plugger.RetryConfig;
import plugger.RetryDelay;

@ReactModule(name = EvbeRiaModule.NAME)
public class EvbeRiaModule extends ReactContextBaseJavaModule implements PluginListener {
  public static final String NAME = "EvbeRia";
  /**
   * Set by both listener callbacks, so it turns true once the plugin reports either outcome;
   * nothing in this class sets it back to false.
   */
  public static boolean plugFeatureFlagsInitialized = false;
  /**
   * Per-flag defaults taken from the stored config's "defaultValues" entry; stays null when that
   * key is absent and is then passed to the builder as null.
   */
  public static HashMap<String, HashMap<String, Object>> ffDefaultValues;
  /**
   * Fallbacks used when the stored config omits the matching key; they keep the last registered
   * values afterwards.
   */
  public static boolean fetchOnInit = true;
  public static long fetchInterval = 120;
  public static boolean shouldFetchOnForeground = false;

  public EvbeRiaModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  private native void nativeInstall(long jsi, String callInvokerHolder);

  /**
   * Runs as a blocking call so JS receives the boolean at once. The library is loaded first
   * because nativeInstall can only be bound after loading. A missing library raises
   * UnsatisfiedLinkError, an Error rather than an Exception, which is why it is caught by name.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      System.loadLibrary("plugfeatureflagscpp");

      ReactApplicationContext context = getReactApplicationContext();

      nativeInstall(context.getJavaScriptContextHolder().get(), context.getFilesDir().getAbsolutePath());

      return true;
    } catch (Exception | UnsatisfiedLinkError exception) {
      return false;
    }
  }

  /**
   * PluginListener callback; this module is handed to the FeatureFlagsConfig builder in
   * getFeatureFlagsPluginSync.
   */
  @Override
  public void onSuccess() {
    plugFeatureFlagsInitialized = true;
  }

  @Override
  public void onFailure(Throwable error) {
    error.getMessage();
    plugFeatureFlagsInitialized = true;
  }

  public Boolean isEnabled(String flagKey) {
    return true;
  }

  public String getFeatureFlagValueSync(String flagKey, String defaultValue) {
    // getPlugin returns null when Plugger throws, so a missing plugin surfaces here as a
    // NullPointerException and the method returns the string "null", not defaultValue.
    try {
      PluginInstance featureFlagsInstance = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      // The defaultValue parameter is passed on as the lookup fallback.
      return featureFlagsInstance.getFlags().getValue(flagKey, defaultValue);
    } catch (Exception error) {
      return "null";
    }
  }

  public HashMap<String, String> getFeatureFlagValueWithSourceSync(String flagKey) {
    // The result always holds exactly the keys "value" and "source"; on any exception both are
    // overwritten with the "null" markers.
    HashMap<String, String> valueWithSource = new HashMap<>();
    try {
      PluginInstance featureFlagsInstance = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      FlagValue value = featureFlagsInstance.getFlags().getFlagValue(flagKey);
      valueWithSource.put("value", value.value());
      valueWithSource.put("source", value.source().toString());
    } catch (Exception error) {
      valueWithSource.put("value", "null");
      valueWithSource.put("source", FlagSource.NULL.toString());
    }
    return valueWithSource;
  }

  // Plugger methods
  @ReactMethod
  public void fetchFeatureFlags(Promise promise) {
    // The promise is settled asynchronously by the listener, resolving with null on a successful
    // fetch. A synchronous throw, such as a null plugin, rejects it immediately with the
    // exception's message.
    try {
      PluginInstance featureFlagsInstance = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      featureFlagsInstance.getFlags().fetch(new PluginListener() {
        @Override
        public void onSuccess() {
          promise.resolve(null);
        }

        @Override
        public void onFailure(Throwable throwable) {
          promise.reject(throwable.getMessage(), throwable);
        }
      });
    } catch (Exception error) {
      error.printStackTrace();
      promise.reject(error.getMessage(), error);
    }
  }

  /**
   * Returns true at once if the plugin already exists, otherwise registers it and reports whether
   * the lookup now finds it.
   */
  public Boolean getFeatureFlagsPluginSync() {
    try {

      PluginInstance pluginInstance = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);

      if (pluginInstance == null) {
        // When no config was stored, getPluginConfig returns a plain Object, the cast to HashMap
        // throws and the method returns false.
        HttpConfig featureFlagsHttpConfig;

        // Getting the stored plugin config for Feature Flags
        HashMap<String, Object> pluginConfig = (HashMap<String, Object>) QuateLioModule.getPluginConfig(Plugins.FEATURE_FLAG);
        // Unlike the other keys, a missing shouldFetchOnInit does not keep the previous static
        // value: it resets fetchOnInit to true.
        boolean fetchOnInitBool = pluginConfig.containsKey("shouldFetchOnInit") ?
          (boolean) pluginConfig.get("shouldFetchOnInit"): true ;

        if (pluginConfig.containsKey("defaultValues")) {
          ffDefaultValues = (HashMap<String, HashMap<String, Object>>) pluginConfig.get("defaultValues");
        }
        if (pluginConfig.containsKey("shouldFetchOnForeground")) {
          shouldFetchOnForeground = (boolean) pluginConfig.get("shouldFetchOnForeground");
        }
        if (pluginConfig.containsKey("fetchInterval")) {
          // Parsed through toString so both integer and double bridge values are accepted. For
          // example, 300.0 and "300" both give 300.
          fetchInterval = Double.valueOf(pluginConfig.get("fetchInterval").toString()).longValue();
        }
        fetchOnInit = fetchOnInitBool;

        HashMap<String, Object> ffHttpConfig = pluginConfig.containsKey("httpConfig") ?
          (HashMap<String, Object>) pluginConfig.get("httpConfig") : null;

        // Without its own httpConfig the plugin reuses sharedHttpConfig, which is null if no
        // initializer ran or its build failed.
        if (ffHttpConfig == null) {
          featureFlagsHttpConfig = QuateLioModule.sharedHttpConfig;
        } else {
          // buildHttpConfig returns null rather than throwing on a malformed map, so a bad
          // httpConfig reaches the builder as null.
          featureFlagsHttpConfig = buildHttpConfig(ffHttpConfig);
        }

        // The builder receives this module, which implements PluginListener.
        FeatureFlagsConfig featureFlagsConfig = new FeatureFlagsConfig.Builder(this)
            .httpConfig(featureFlagsHttpConfig)
            .fetchInterval(fetchInterval)
            .fetchOnInit(fetchOnInit)
            .defaultValues(ffDefaultValues)
            .shouldFetchOnForeground(shouldFetchOnForeground)
            .build();

        PluginEntry pluginEntry = new PluginEntry(PluginFactory.getInstance(), Plugins.FEATURE_FLAG.getPluginName(), featureFlagsConfig);
        // Feature Flags plugin initialization
        QuateLioModule.addPlugin(pluginEntry);
        // Looked up again instead of trusting addPlugin, which swallows its exceptions, so a
        // failed add shows up as false.
        pluginInstance = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);

        return pluginInstance != null;
      } else {
        return true;
      }

    } catch(Exception error) {
      return false;
    }
  }

  /**
   * Works on a plain map, unlike the ReadableMap version in QuateLioModule. Omitted
   * retrial codes are not read here, so the set stays empty. Returns null on any missing required
   * key or wrong type.
   */
  public static HttpConfig buildHttpConfig(HashMap<String, Object> httpConfigMap) {
    try {
      RetryConfig retryConfig;
      RetryPolicy policy = RetryPolicy.LINEAR;

      String baseUrl = (String) httpConfigMap.get("apiBaseUrl");
      boolean shouldRetry = (boolean) httpConfigMap.get("shouldRetry");
      HashMap<String, String> headers = httpConfigMap.containsKey("headers") ?
        (HashMap<String, String>) httpConfigMap.get("headers") : new HashMap<>();
      HashMap<String, Object> retrialConfigMap = httpConfigMap.containsKey("retrialConfig") ?
        (HashMap<String, Object>) httpConfigMap.get("retrialConfig") : null;
      HashMap<String, Object> timeoutConfigMap = httpConfigMap.containsKey("timeoutConfig") ?
        (HashMap<String, Object>) httpConfigMap.get("timeoutConfig") : null;

      // Defaults when retrialConfig or timeoutConfig is absent: 0 attempts, delay 500, timeout
      // 5000, linear policy.
      int attempts = 0;
      long delay = 500;
      long timeout = 5000;
      Set<Integer> retrialCodes = new HashSet<>();

      if (retrialConfigMap != null) {
        // A whole-number JS value may arrive as a Double, so it is read as a Number.
        attempts = ((Number) retrialConfigMap.get("attempts")).intValue();
        HashMap<String, Object> delayMap = retrialConfigMap.containsKey("delay") ?
          (HashMap<String, Object>) retrialConfigMap.get("delay") : null;

        if (delayMap != null) {
          delay = ((Number) delayMap.get("time")).longValue();
          String policyString = (String) delayMap.get("policy");

          // Any other policy string, including null or a missing key, keeps LINEAR.
          if (Objects.equals(policyString, RetryPolicy.INCREMENTAL.toString())) {
            policy = RetryPolicy.INCREMENTAL;
          } else if (Objects.equals(policyString, RetryPolicy.QUADRATIC.toString())) {
            policy = RetryPolicy.QUADRATIC;
          }
        }
      }

      if (timeoutConfigMap != null) {
        timeout = ((Number) timeoutConfigMap.get("callTimeout")).longValue();
      }

      retryConfig = new RetryConfig(attempts, new RetryDelay(delay, policy), retrialCodes);

      TimeoutConfig timeoutConfig = new TimeoutConfig(timeout, true);

      return new HttpConfig(headers, baseUrl, shouldRetry, 120, timeoutConfig, retryConfig);
    } catch (Exception error) {
      return null;
    }
  }
}
