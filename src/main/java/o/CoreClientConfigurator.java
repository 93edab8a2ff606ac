/*
 * Static setters that write dependencies straight into a CoreClient's fields: context, database
 * injector, Gson, network client and config provider. Each one only assigns the value without
 * checks, so passing null overwrites any earlier value.
 */
package o;

import android.content.Context;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.google.gson.Gson;

public final class CoreClientConfigurator {

  public static void setContext(CoreClient instance, Context value) {
    instance.context = value;
  }
  
  public static void setDatabaseInjector(CoreClient instance, DatabaseInjector value) {
    instance.databaseInjector = value;
  }
  
  public static void setGson(CoreClient instance, Gson value) {
    instance.gson = value;
  }
  
  public static void setNetworkClient(CoreClient instance, NetworkClient value) {
    instance.networkClient = value;
  }
  
  public static void setConfigProvider(CoreClient instance, ConfigProvider value) {
    instance.configProvider = value;
  }
}
