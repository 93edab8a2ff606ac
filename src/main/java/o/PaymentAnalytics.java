/*
 * Sends named analytics events, each tagged with a fresh snapshot of device and app details, to a
 * remote API through Retrofit. Companion.init stores one shared PaymentAnalytics and starts a
 * background task that fills the static advertiser id. trackEvent reads that shared instance,
 * builds the device parameters, merges them with the caller's map, and enqueues a one-event batch
 * whose outcome is only logged. init must run before trackEvent; otherwise trackEvent quietly
 * sends nothing. Events sent before the background task finishes carry a null advertiserId.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alralin.analytics.AnalyticsApi;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentAnalytics {
   /**
    * The byte argument only reaches the private no-arg constructor, so the outer class can build
    * this single Companion.
    */
   public static final PaymentAnalytics.Companion Companion = new PaymentAnalytics.Companion((byte) 0);
   /**
    * Set only by Companion.init when still null, so a later init keeps the first instance and its
    * context.
    */
   private static PaymentAnalytics instance;

   /**
    * Used on every event for the package name and the device queries in buildParams.
    */
   private final Context context;
   /**
    * Built once in the constructor; every tracked event goes through this client.
    */
   private AnalyticsApi analyticsApi;

   /**
    * Static and null until the task started by initAsync stores the resolved id.
    */
   private static String advertiserId;

   public PaymentAnalytics(Context applicationContext) {
      Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
      this.context = applicationContext;
      AnalyticsFactory factory = AnalyticsFactory.INSTANCE;
      this.analyticsApi = AnalyticsFactory.create();
   }

   /**
    * Static bridge that lets Companion reach the private buildParams; the declared checked
    * exception passes to the caller.
    */
   public static final HashMap getParams(PaymentAnalytics $self) throws PackageManager.NameNotFoundException {
      return $self.buildParams();
   }

   public static final void setAdvertiserId(final String id) {
      advertiserId = id;
   }

   public static final void setInstance(final PaymentAnalytics analytics) {
      instance = analytics;
   }

   public static final PaymentAnalytics getInstance() {
      return instance;
   }

   public final AnalyticsApi getAnalyticsApi() {
      return this.analyticsApi;
   }

   /**
    * Builds a new map on each call, so the values reflect the moment the event is tracked. HashMap
    * accepts null values, such as an unset advertiserId.
    */
   private final HashMap<String, String> buildParams() throws PackageManager.NameNotFoundException {
      HashMap<String, String> params = new HashMap<>();
      params.put("advertiserId", advertiserId);
      DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
      params.put("deviceId", DeviceInfo.getDeviceId());
      deviceInfo = DeviceInfo.INSTANCE;
      params.put("browserVersion", DeviceInfo.getBrowserVersion(this.context));
      // Fixed literals, identical on every event.
      params.put("browserName", "Android WebView");
      params.put("osName", "Android");
      deviceInfo = DeviceInfo.INSTANCE;
      params.put("osVersion", DeviceInfo.getOsVersion());
      deviceInfo = DeviceInfo.INSTANCE;
      params.put("country", DeviceInfo.getCountry(this.context));
      params.put("appName", this.context.getPackageName());
      params.put("sdkVersion", String.valueOf(Build.VERSION.SDK_INT));
      params.put("appVersion", DeviceInfo.INSTANCE.getAppVersion(this.context));
      params.put("platform", "Android");
      deviceInfo = DeviceInfo.INSTANCE;
      params.put("userAgent", DeviceInfo.getUserAgent());
      // Epoch milliseconds as a decimal string, taken when the map is built rather than when the
      // request is sent.
      params.put("eventTime", String.valueOf(System.currentTimeMillis()));
      deviceInfo = DeviceInfo.INSTANCE;
      params.put("mobile", DeviceInfo.isMobile());
      deviceInfo = DeviceInfo.INSTANCE;
      params.put("model", DeviceInfo.getModel());
      deviceInfo = DeviceInfo.INSTANCE;
      params.put("readable_model_name", DeviceInfo.getReadableModelName());
      deviceInfo = DeviceInfo.INSTANCE;
      params.put("screen_resolution", DeviceInfo.getScreenResolution(this.context));
      deviceInfo = DeviceInfo.INSTANCE;
      params.put("network_provider", DeviceInfo.getNetworkProvider(this.context));
      deviceInfo = DeviceInfo.INSTANCE;
      // Same getModel value as "model" above, stored under a second key.
      params.put("device_name", DeviceInfo.getModel());
      // Constant strings, not read from the package manager.
      params.put("alralin_version_name", "6.2.7");
      params.put("alralin_version_code", "46");
      return params;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Instance creation happens once, but every call starts another advertiser-id lookup.
       */
      public static void init(Context applicationContext) {
         Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
         if (PaymentAnalytics.getInstance() == null) {
            PaymentAnalytics.setInstance(new PaymentAnalytics(applicationContext));
         }
         initAsync(applicationContext);
      }

      // The advertiser id is resolved on a background thread.
      private static void initAsync(final Context applicationContext) {
         // Each call creates a new single-thread executor, so the lookup never blocks the caller.
         Executors.newSingleThreadExecutor().execute((Runnable) (new Runnable() {
            @Override
            public void run() {
               initInstance(applicationContext);
            }
         }));
      }

      private static final void initInstance(Context $applicationContext) {
         Intrinsics.checkNotNullParameter($applicationContext, "$applicationContext");
         PaymentAnalytics.Companion companion = PaymentAnalytics.Companion;
         DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
         // Writes the static field that buildParams reads for later events.
         PaymentAnalytics.setAdvertiserId(DeviceInfo.getAdvertiserId($applicationContext));
      }


      /**
       * A missing instance or any exception while building parameters drops the event; exceptions
       * are only printed.
       */
      public static void trackEvent(final String name, Map<String, ? extends Object> params) {
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(params, "params");

         try{
            isInstanceNull();
            PaymentAnalytics analytics = PaymentAnalytics.getInstance();
            if (analytics != null) {
               // enqueue returns at once; the callbacks below run later and use the captured event
               // name in their log lines.
               analytics.getAnalyticsApi().trackEvent(new EventBatch(
                  new Event[]{new Event(name, MapMerger.mergeParams((Map) getParams(analytics), params))})).enqueue((Callback<Void>) (new Callback<Void>() {
                  @Override
                  public void onResponse(Call<Void> call, Response<Void> response) {
                     Intrinsics.checkNotNullParameter(call, "call");
                     Intrinsics.checkNotNullParameter(response, "response");
                     // Retrofit calls onResponse for any HTTP response, including error status
                     // codes, so this message is logged for those too.
                     ParamChecks.log(name, (Object) " event send success");
                  }

                  @Override
                  public void onFailure(Call<Void> call, Throwable t) {
                     Intrinsics.checkNotNullParameter(call, "call");
                     Intrinsics.checkNotNullParameter(t, "t");
                     // Reached when the request fails without an HTTP response, such as a network
                     // error.
                     ParamChecks.log(name, (Object) " event send failed");
                  }
               }));
            }
         }catch (Exception e){
            e.printStackTrace();
         }
      }

      private static boolean isInstanceNull() {
         return PaymentAnalytics.getInstance() == null;
      }

      /**
       * A LinkedHashMap keeps keys in insertion order; merchantOrderId has no null check. An
       * amount of 12.5 is stored as the boxed Double 12.5.
       */
      public static Map<String, Object> createPaymentParams(String merchantKey, String accountKey, String merchantCustomerId, String merchantOrderId, double amount) {
         Intrinsics.checkNotNullParameter(merchantKey, "merchantKey");
         Intrinsics.checkNotNullParameter(accountKey, "accountKey");
         Intrinsics.checkNotNullParameter(merchantCustomerId, "merchantCustomerId");
         Map paymentParams = (Map) (new LinkedHashMap());
         paymentParams.put("merchantKey", merchantKey);
         paymentParams.put("accountKey", accountKey);
         paymentParams.put("userID", merchantCustomerId);
         paymentParams.put("merchantOrderId", merchantOrderId);
         paymentParams.put("amount", amount);
         // Constant source tag added to every payment map.
         paymentParams.put("appVersionSource", "googlePlayStore");
         return paymentParams;
      }

      public Companion(byte b) {
         this();
      }

   }
}
