/*
 * Answers device and app queries through a weakly held Context and hands most of the work to
 * DeviceInfo. Once the referenced Context has been collected, the Context-based getters return an
 * empty string, or null in the case of getAppContext. isTablet instead fails its not-null check.
 * The Build-based values need no Context. getOsCodeName finds the running SDK level among the
 * VERSION_CODES constants by reflection.
 */
package o;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoProvider implements DeviceInfoSource {
   /**
    * Held weakly, so this provider does not keep the Context alive, and every read has to allow
    * for a cleared reference.
    */
   private WeakReference<Context> contextRef;

   public DeviceInfoProvider(WeakReference<Context> applicationContext) {
      Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
      ScopeFactory.newScope((JobContext) JobFactory.newJob(null, 1));
      this.contextRef = applicationContext;
   }

   public Context getAppContext() {
      Object ref = this.contextRef.get();
      Context appContext;
      if (ref == null) {
         appContext = null;
      } else {
         appContext = ((Context)ref).getApplicationContext();
      }

      return appContext;
   }

   public String getModel() {
      return DeviceInfo.getModel();
   }

   public String getAppVersion() {
      Object ref = this.contextRef.get();
      String result;
      if (ref == null) {
         result = "";
      } else {
         result = DeviceInfo.getAppVersion((Context)ref);
      }

      return result;
   }

   public String getManufacturer() {
      return DeviceInfo.getManufacturer();
   }

   public String getOsVersion() {
      return DeviceInfo.getOsVersion();
   }

   public String getBrand() {
      return DeviceInfo.getBrand();
   }

   public String getPackageName() {
      Object ref = this.contextRef.get();
      String result;
      if (ref == null) {
         result = "";
      } else {
         result = DeviceInfo.getPackageName((Context)ref);
      }

      return result;
   }

   // Name of the VERSION_CODES constant that matches the running SDK, else the release string.
   public String getOsCodeName() {
      // Public fields are scanned in the order getFields returns them, and the first whose int
      // value equals SDK_INT is returned; for example, with SDK_INT 30 the loop stops at the first
      // constant whose value is 30.
      Field[] fields = android.os.Build.VERSION_CODES.class.getFields();
      Intrinsics.checkNotNullExpressionValue(fields, "fields");
      int count = fields.length;
      int index = 0;

      String name;
      while(true) {
         if (index >= count) {
            name = Build.VERSION.RELEASE;
            break;
         }

         Field field = fields[index];
         ++index;
         // name is set before the value is checked, but if the scan runs out it is overwritten
         // with RELEASE, so the last field's name is never returned without a match.
         name = field.getName();

         int code;
         label46: {
            try {
               // These fields are static, so the object passed in is ignored. A field that cannot
               // be read as an int gets -1, which no running SDK level equals, so the scan moves
               // on.
               code = field.getInt(new Object());
            } catch (IllegalArgumentException e) {
               e.printStackTrace();
               code = -1;
               break label46;
            } catch (IllegalAccessException e) {
               e.printStackTrace();
               code = -1;
               break label46;
            } catch (NullPointerException e) {
               e.printStackTrace();
               code = -1;
            }
         }

         if (code == Build.VERSION.SDK_INT) {
            break;
         }
      }

      return name;
   }

   public String getSystemVersion() {
      return DeviceInfo.getOsVersion();
   }

   public String getDeviceId() {
      Object ref = this.contextRef.get();
      // The empty default covers both a cleared Context and a null id from DeviceInfo.
      String result = "";
      if (ref != null) {
         Context context = (Context)ref;
         String deviceId = DeviceInfo.getDeviceId(context);
         if (deviceId != null) {
            result = deviceId;
         }
      }

      return result;
   }

   public boolean isTablet() {
      // Unlike the other Context getters, a cleared reference here throws from the not-null check
      // instead of giving a default.
      Context context = (Context)this.contextRef.get();
      Intrinsics.checkNotNull((Object)context);
      Intrinsics.checkNotNullExpressionValue(context, "context.get()!!");
      return DeviceInfo.isTablet(context);
   }

   public String getClientName() {
      return "Sample";
   }
}
