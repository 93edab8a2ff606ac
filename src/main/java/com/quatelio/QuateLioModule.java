/*
 * Initializes the Plugger core from either a JS config or a plain map, stores each plugin's raw
 * config for later lookup and wraps Plugger's add and get calls. Either initializer builds an
 * HttpConfig, saves it in sharedHttpConfig for plugins without their own, sorts the "plugins"
 * entries by name into pluginConfigMap, then calls Plugger.initialize. Plugin modules such as
 * EvbeRiaModule read pluginConfigMap through getPluginConfig before creating their plugin, so an
 * initializer has to run first. Both static fields are shared by every instance of the module.
 */
package com.quatelio;

import android.content.Context;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.TimeoutConfig;

import o.CustomAttribute;
import com.facebook.react.module.annotations.ReactModule;
import plugger.ArrayConverter;
import plugger.ClientConfig;
import plugger.HttpConfig;
import plugger.MapConverter;
import plugger.Plugger;
import plugger.PluggerConfig;
import plugger.PluginEntry;
import plugger.RetryConfig;
import plugger.RetryDelay;

@ReactModule(name = QuateLioModule.NAME)
public class QuateLioModule extends ReactContextBaseJavaModule {
  /**
   * Assigned by both initializers before Plugger.initialize, so it keeps the built config even if
   * initialization then throws; null before any initializer runs or when the build failed.
   */
  public static HttpConfig sharedHttpConfig = null;
  public static final String NAME = "QuateLio";
  /**
   * Raw per-plugin configs, written only by the two initializers and read through getPluginConfig.
   * EXPERIMENTS is stored as a rebuilt map and the other plugins as given.
   */
  private static final ConcurrentHashMap<Plugins, Object> pluginConfigMap = new ConcurrentHashMap<>();

  public QuateLioModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  private native void nativeInstall(long jsi, String callInvokerHolder);

  /**
   * Same pattern as the feature-flag module's install but with the core native library; an
   * exception or UnsatisfiedLinkError yields false.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      System.loadLibrary("pluggercpp");

      ReactApplicationContext context = getReactApplicationContext();

      nativeInstall(context.getJavaScriptContextHolder().get(), context.getFilesDir().getAbsolutePath());

      return true;
    } catch (Exception | UnsatisfiedLinkError exception) {
      return false;
    }
  }

  // Core methods
  public static void addPlugin(PluginEntry plugin) {
    // Exceptions are swallowed, so callers learn whether the add worked only by calling getPlugin
    // afterwards.
    try {
      Plugger.addPlugin(plugin);
    } catch (Exception error) {
      error.getMessage();
    }
  }

  /**
   * Returns null instead of throwing when Plugger fails, so callers cannot tell a failed lookup
   * from an absent plugin.
   */
  public static <T> T getPlugin(Plugins pluginName) {
    try {
      return Plugger.getPlugin(pluginName);
    } catch (Exception error) {
      error.getMessage();
      return null;
    }
  }

  /**
   * Never returns null: an unknown plugin gets a fresh plain Object, so callers that cast the
   * result to a map get a ClassCastException.
   */
  public static Object getPluginConfig(Plugins pluginName) {
    if (pluginConfigMap.containsKey(pluginName)) {
     return pluginConfigMap.get(pluginName);
    } else {
      return new Object();
    }
  }

  // Plugger methods
  @ReactMethod
    public Promise initializePlugger(ReadableMap internalConfig, Promise promise) {
      // Rejects when Plugger is already initialized, so only the first call configures it;
      // initializePluggerInSync returns true in that case instead. The same promise is settled
      // inside and returned.
      try {
        if (Plugger.isInitialized()) {
          String message = "Plugger already initialized!!";
          promise.reject(message, new Exception(message));
        } else {
          Context context = this.getReactApplicationContext();

          // A missing httpConfig passes null to buildHttpConfig, whose catch turns the resulting
          // exception into a null HttpConfig, so the call still goes on.
          ReadableMap httpConfigMap = internalConfig.hasKey("httpConfig") ?
            internalConfig.getMap("httpConfig") : null;
          ReadableMap clientConfigMap = internalConfig.hasKey("clientConfig") ?
            internalConfig.getMap("clientConfig") : null;

          HttpConfig httpConfig = buildHttpConfig(httpConfigMap);
          ClientConfig clientConfig;
          // A clientConfig without apiKey makes buildClientConfig return null, which is passed on
          // unchanged; only a wholly missing clientConfig gets the default ClientConfig.
          if (clientConfigMap != null) {
            clientConfig = buildClientConfig(clientConfigMap);
          } else {
            clientConfig = new ClientConfig("");
          }

          sharedHttpConfig = httpConfig;

          ReadableArray plugins = internalConfig.hasKey("plugins") ?
            internalConfig.getArray("plugins") : null;
          List<PluginEntry> pluginsList = new ArrayList<>();
          Object[] pluginsArray = ArrayConverter.toArray(plugins);

          // Each entry must be a map with a "name". Feature flags are matched by the literal
          // "FEATURE_FLAGS", the rest by the enum's string form. Unknown names are skipped, and a
          // repeated name overwrites the earlier config.
          for (Object pluginMap : pluginsArray) {
            String name = (String) ((HashMap<String, Object>) pluginMap).get("name");
            Object config = ((HashMap<String, Object>) pluginMap).get("config");

            if (Objects.equals(name, Plugins.EXPERIMENTS.toString())) {
              Plugins plugin = Plugins.EXPERIMENTS;
              Map<String, JsonElement> defaultValues = new HashMap<>();
              // A null EXPERIMENTS config stores nothing. Otherwise defaultValues is required,
              // since a missing map makes keySet throw and the whole call reject. Only
              // defaultValues, shouldFetchOnInit and shouldRefreshDRSOnForeground are kept.
              if (config != null) {
                HashMap<String, Object> experimentConfig = (HashMap<String, Object>) config;
                HashMap<String, Object> initialDefaultValues = (HashMap<String, Object>) experimentConfig.get("defaultValues");

                for (String key : initialDefaultValues.keySet()) {
                  JsonElement value;
                  // Each raw default is converted to a JSON tree through Gson.
                  value = new Gson().toJsonTree(initialDefaultValues.get(key));
                  defaultValues.put(key, value);
                }

                Map<String, Object> experimentsConfigObject = new HashMap<>();
                experimentsConfigObject.put("defaultValues", defaultValues);
                if (experimentConfig.containsKey("shouldFetchOnInit")) {
                  experimentsConfigObject.put("shouldFetchOnInit", experimentConfig.get("shouldFetchOnInit"));
                }

                if (experimentConfig.containsKey("shouldRefreshDRSOnForeground")) {
                  experimentsConfigObject.put("shouldRefreshDRSOnForeground", experimentConfig.get("shouldRefreshDRSOnForeground"));
                }

                pluginConfigMap.put(plugin, experimentsConfigObject);
              }
            } else if (Objects.equals(name, "FEATURE_FLAGS")) {
              Plugins plugin = Plugins.FEATURE_FLAG;
              // ConcurrentHashMap rejects null values, so a FEATURE_FLAGS or AUTH_CONSUMER entry
              // without a config throws here and fails the initializer; EVENTS checks for null and
              // skips instead.
              pluginConfigMap.put(plugin, config);
            } else if (Objects.equals(name, Plugins.EVENTS.toString())) {
              Plugins plugin = Plugins.EVENTS;
              if (config != null) {
                pluginConfigMap.put(plugin, config);
              }
            } else if (Objects.equals(name, Plugins.AUTH_CONSUMER.toString())) {
              Plugins plugin = Plugins.AUTH_CONSUMER;
              pluginConfigMap.put(plugin, config);
            }
          }

          // pluginsList is still empty; plugins are added afterwards through addPlugin, as
          // EvbeRiaModule does with the stored config.
          PluggerConfig pluggerConfig = new PluggerConfig(httpConfig, pluginsList, clientConfig);
          Plugger.initialize(pluggerConfig, context.getApplicationContext());

          promise.resolve(null);
        }
      } catch (Exception error) {
        error.getMessage();
        promise.reject(error.getMessage(), error);
      }

      return promise;
    }

  /**
   * Plain-map counterpart of initializePlugger that returns true when already initialized or after
   * initializing, and false if anything throws. The maps are converted to ReadableMap so the same
   * builders serve both paths.
   */
  public Boolean initializePluggerInSync(HashMap<String, Object> internalConfig) {
    try {
      if (Plugger.isInitialized()) {
        return true;
      } else {
        Context context = this.getReactApplicationContext();

        HashMap<String, Object> httpConfigMap = internalConfig.containsKey("httpConfig") ?
          (HashMap<String, Object>) internalConfig.get("httpConfig") : null;
        HashMap<String, Object> clientConfigMap = internalConfig.containsKey("clientConfig") ?
          (HashMap<String, Object>) internalConfig.get("clientConfig") : null;

        ReadableMap readableHttpConfig = MapConverter.toReadableMap(httpConfigMap);
        HttpConfig httpConfig = buildHttpConfig(readableHttpConfig);
        ClientConfig clientConfig;
        if (clientConfigMap != null) {
          clientConfig = buildClientConfig(MapConverter.toReadableMap(clientConfigMap));
        } else {
          clientConfig = new ClientConfig("");
        }

        sharedHttpConfig = httpConfig;

        // A missing plugins list becomes an empty list, so no configs are stored.
        ArrayList<Object> plugins = internalConfig.containsKey("plugins") ?
          (ArrayList<Object>) internalConfig.get("plugins") : new ArrayList<>();
        List<PluginEntry> pluginsList = new ArrayList<>();
        Object[] pluginsArray = plugins.toArray();

        // Same dispatch by name as in initializePlugger; both loops must change together when a
        // plugin is added.
        for (Object pluginMap : pluginsArray) {
          String name = (String) ((HashMap<String, Object>) pluginMap).get("name");
          Object config = ((HashMap<String, Object>) pluginMap).get("config");

          if (Objects.equals(name, Plugins.EXPERIMENTS.toString())) {
            Plugins plugin = Plugins.EXPERIMENTS;
            Map<String, JsonElement> defaultValues = new HashMap<>();
            if (config != null) {
              HashMap<String, Object> experimentConfig = (HashMap<String, Object>) config;
              HashMap<String, Object> initialDefaultValues = (HashMap<String, Object>) experimentConfig.get("defaultValues");

              for (String key : initialDefaultValues.keySet()) {
                JsonElement value;
                value = new Gson().toJsonTree(initialDefaultValues.get(key));
                defaultValues.put(key, value);
              }

              Map<String, Object> experimentsConfigObject = new HashMap<>();
              experimentsConfigObject.put("defaultValues", defaultValues);
              if (experimentConfig.containsKey("shouldFetchOnInit")) {
                experimentsConfigObject.put("shouldFetchOnInit", experimentConfig.get("shouldFetchOnInit"));
              }

              if (experimentConfig.containsKey("shouldRefreshDRSOnForeground")) {
                experimentsConfigObject.put("shouldRefreshDRSOnForeground", experimentConfig.get("shouldRefreshDRSOnForeground"));
              }

              pluginConfigMap.put(plugin, experimentsConfigObject);
            }
          } else if (Objects.equals(name, "FEATURE_FLAGS")) {
            Plugins plugin = Plugins.FEATURE_FLAG;
            pluginConfigMap.put(plugin, config);
          } else if (Objects.equals(name, Plugins.EVENTS.toString())) {
            Plugins plugin = Plugins.EVENTS;
            if (config != null) {
              pluginConfigMap.put(plugin, config);
            }
          } else if (Objects.equals(name, Plugins.AUTH_CONSUMER.toString())) {
            Plugins plugin = Plugins.AUTH_CONSUMER;
            pluginConfigMap.put(plugin, config);
          }
        }

        PluggerConfig pluggerConfig = new PluggerConfig(httpConfig, pluginsList, clientConfig);
        Plugger.initialize(pluggerConfig, context.getApplicationContext());

        return true;
      }
    } catch (Exception error) {
      error.getMessage();
      return false;
    }
  }

  public Boolean isPluggerInitialized() {
    return Plugger.isInitialized();
  }

  public void setUser(String userIdString) {
    Plugger.ensureReady();
    CustomAttribute.setUserId(userIdString);
    Plugger.ensureReady();
    Plugger.ensureReady();
  }

  public void setGuest(String guestIdString) {
    Plugger.ensureReady();
    CustomAttribute.setGuestId(guestIdString);
    Plugger.ensureReady();
  }

  /**
   * Any exception while reading, including a null map, is caught and returns null, so callers must
   * handle a null HttpConfig.
   */
  public static HttpConfig buildHttpConfig(ReadableMap httpConfigMap) {
    try {
      RetryConfig retryConfig;
      RetryPolicy policy = RetryPolicy.LINEAR;

      String baseUrl = httpConfigMap.getString("apiBaseUrl");
      boolean shouldRetry = httpConfigMap.getBoolean("shouldRetry");
      HashMap<String, String> headers = httpConfigMap.hasKey("headers") ?
        MapConverter.normalize(httpConfigMap.getMap("headers").toHashMap()) : new HashMap<>();
      ReadableMap retrialConfigMap = httpConfigMap.hasKey("retrialConfig") ?
        httpConfigMap.getMap("retrialConfig") : null;
      ReadableMap timeoutConfigMap = httpConfigMap.hasKey("timeoutConfig") ?
        httpConfigMap.getMap("timeoutConfig") : null;

      int attempts = 0;
      long delay = 500;
      long timeout = 5000;
      Set<Integer> retrialCodes = new HashSet<>();

      if (retrialConfigMap != null) {
        attempts = retrialConfigMap.getInt("attempts");
        ReadableMap delayMap = retrialConfigMap.hasKey("delay") ?
          retrialConfigMap.getMap("delay") : null;

        if (delayMap != null) {
          // time is read as an int and then widened to long, so it is limited to the int range
          // here.
          delay = Long.valueOf(delayMap.getInt("time"));
          String policyString = delayMap.getString("policy");

          if (Objects.equals(policyString, RetryPolicy.INCREMENTAL.toString())) {
            policy = RetryPolicy.INCREMENTAL;
          } else if (Objects.equals(policyString, RetryPolicy.QUADRATIC.toString())) {
            policy = RetryPolicy.QUADRATIC;
          }
        }

        // Listed codes go into the set given to RetryConfig; repeated codes collapse in the
        // HashSet.
        if (retrialConfigMap.hasKey("omittedRetrialCodes")) {
          ReadableArray retrialCodesArray = retrialConfigMap.getArray("omittedRetrialCodes");
          for (int i = 0; i < retrialCodesArray.size(); i++) {
            int code = retrialCodesArray.getInt(i);
            retrialCodes.add(code);
          }
        }
      }

      if (timeoutConfigMap != null) {
        timeout = Long.valueOf(timeoutConfigMap.getInt("callTimeout"));
      }

      retryConfig = new RetryConfig(attempts, new RetryDelay(delay, policy), retrialCodes);

      TimeoutConfig timeoutConfig = new TimeoutConfig(timeout, true);

      return new HttpConfig(headers, baseUrl, shouldRetry, 200, timeoutConfig, retryConfig);
    } catch (Exception error) {
      error.getMessage();
      return null;
    }
  }

  /**
   * Returns null when apiKey is absent; a non-string apiKey throws ClassCastException, which is
   * not caught here but rejects or fails the calling initializer.
   */
  static ClientConfig buildClientConfig(ReadableMap clientConfigMap) {
    HashMap<String, Object> clientConfig = clientConfigMap.toHashMap();
    ClientConfig config = null;

    if (clientConfig.containsKey("apiKey")) {
      final String apiKey = (String) clientConfig.get("apiKey");
      config = new ClientConfig( apiKey);
    }

    return config;
  }
}
