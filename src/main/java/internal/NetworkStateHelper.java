/*
 * Answers questions about the device's current network from Android system services: whether it is
 * connected, whether the active transport is Ethernet, Wi-Fi or cellular, the cellular network
 * type, the signal strength and the Wi-Fi security type. All state is static and shared. init must
 * run first because it stores the context every query reads; while that is null, queries return
 * false, "OTHER", "NONE" or 1000. init also arms a one-shot display-info listener, which caches
 * the override network type that getNetworkType reports, and creates the NetworkMonitor behind
 * addNetworkListener and removeNetworkListener. reset undoes all of this so init can run again.
 */
package internal;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.util.List;

public class NetworkStateHelper {

    /**
     * Monitor created by init; it is null before init and after reset, and the add and remove
     * listener methods then do nothing.
     */
    private static NetworkMonitor rowHolder = null;
    /**
     * Kept from the first init after start or reset; later init calls leave it unchanged.
     */
    private static Context appContext = null;
    /**
     * Listener registered for display-info changes; it unregisters itself and clears this field
     * after its first callback, so each listenForDisplayInfo call yields at most one update.
     */
    private static PhoneStateListener phoneStateListener;
    /**
     * Last override network type from a TelephonyDisplayInfo callback; it is NETWORK_TYPE_UNKNOWN
     * before any callback, after reset, or after registration throws IllegalStateException.
     */
    private static int dataNetworkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;


    static int getOverrideNetworkType(){
        return dataNetworkType;
    }


    public static void init(Context context) {
        if (appContext == null) {
            appContext = context;
        }

        // Without READ_PHONE_STATE no listener is registered and the cached override type stays
        // unknown; with it, registration happens later on the main looper, not before init
        // returns.
        if (PermissionHelper.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            listenForDisplayInfo(tm);
        }

        // A new monitor is built on every call from the context passed in, which need not be the
        // stored appContext.
        rowHolder = NetworkMonitor.create(context);
    }

    /**
     * Check if network connected
     *
     * @return true if network connected
     */
    public static Boolean isNetworkConnected() {
        if (appContext == null) {
            return false;
        }

        // Without ACCESS_NETWORK_STATE the method reports false even if a network is up.
        if (PermissionHelper.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // From API 29 any of the listed transports on the active network counts as connected,
            // with no validation check; when no capabilities come back it falls through to false.
            // Older releases also count a network that is still connecting.
            if (Build.VERSION.SDK_INT >= 29) {
                NetworkCapabilities actNw = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (actNw != null) {
                    return (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
                }
            } else {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                return (networkInfo != null && networkInfo.isConnectedOrConnecting());
            }
        }
        return false;
    }

    /**
     * Check if a validated foreground wifi network is connected
     *
     * @return true if wifi connected
     */
    static public synchronized Boolean isWifiConnected() {
        boolean connected = false;

        // Stricter than isWifiTransport: from API 28 the Wi-Fi network must also be validated and
        // in the foreground, while older releases check only the network type.
        if (appContext != null && isNetworkConnected()) {
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= 28) {
                NetworkCapabilities actNw = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (actNw != null) {
                    boolean validated = actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                            actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND);
                    connected = (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && validated);
                }
            } else {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                connected = (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
            }
        }
        return connected;
    }

    /**
     * Check if is WiFi transport
     *
     * @return true if Wifi transport
     */
    static public synchronized Boolean isWifiTransport() {
        // Same gate as isWifiConnected, but any active Wi-Fi transport counts, validated or not.
        if (appContext != null && isNetworkConnected()) {
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= 28) {
                NetworkCapabilities actNw = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (actNw != null) {
                    return actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                }
            } else {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                return (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
            }
        }
        return false;
    }

    /**
     * Check if Ethernet is connected
     *
     * @return true if Ethernet is Connected
     */
    static public Boolean isEthernetConnected() {
        if (appContext == null) {
            return false;
        }

        if (isNetworkConnected()) {
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The capability path starts at API 28 here, not 29 as in isNetworkConnected; older
            // releases compare the legacy network type.
            if (Build.VERSION.SDK_INT >= 28) {
                NetworkCapabilities actNw = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (actNw != null) {
                    return actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            } else {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                return (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET);
            }
        }
        return false;
    }

    static public String getNetworkType() {
        if (appContext == null) {
            return "OTHER";
        }

        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);

        if (PermissionHelper.hasPermission(Manifest.permission.READ_PHONE_STATE) && tm != null) {
            // From Android R the listener is re-armed, but it registers asynchronously, so the
            // value returned comes from an earlier callback. A cached override above LTE advanced
            // pro is reported as 20; otherwise the data network type is returned as a decimal
            // string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //make request for display info
                listenForDisplayInfo(tm);

                tm.getDataNetworkType();

                //then return result; override types above LTE advanced pro are reported as NR (20)
                return String.valueOf((dataNetworkType > TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO) ? 20 : tm.getDataNetworkType());
            }
            // Before Android R the legacy network type is used and the override cache is ignored.
            return String.valueOf(tm.getNetworkType());
        }
        return "OTHER";
    }

    /**
     * Needs a non-null appContext for its main looper. Creating the listener inside the posted
     * runnable builds it on the main thread rather than on the caller's thread.
     */
    private static void listenForDisplayInfo(final TelephonyManager telephonyManager){

        Handler mainHandler = new Handler(appContext.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Drops any earlier registration so that only one listener is active at a
                    // time.
                    if(phoneStateListener != null){
                        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                    }

                    phoneStateListener = new PhoneStateListener() {
                        @Override
                        public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
                            super.onDisplayInfoChanged(telephonyDisplayInfo);
                            // One-shot: it unregisters, stores the override type for
                            // getNetworkType and clears the field, so a later call registers
                            // afresh.
                            telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
                            dataNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
                            phoneStateListener = null;

                            getOverrideNetworkType();
                        }
                    };


                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
                }catch (IllegalStateException e){
                    // A failed registration resets the cache to unknown; other exceptions are
                    // ignored and the previous value is kept.
                    dataNetworkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
                    e.getLocalizedMessage();
                }
                catch(Exception e){
                    e.getLocalizedMessage();
                }
            }

        };
        mainHandler.post(myRunnable);

    }

    /**
     * Get the connection type
     *
     * @return the connection type string
     */
    static public String getConnectionType() {
        // Checks in order: Ethernet first, then a Wi-Fi transport, otherwise the cellular code
        // from getNetworkType (a numeric string or "OTHER"). Only the active network is looked at,
        // and without a connection the result is "OTHER".
        String type = "OTHER";
        if (isNetworkConnected()) {
            if (isEthernetConnected()) {
                type = "Ethernet";
            } else if (isWifiTransport()) {
                type = "WiFi";
            } else {
                type = getNetworkType();
            }
        }
        return type;
    }

    /**
     * Get the signal strength
     *
     * @return the signal strength, or 1000 if it is not available
     */
    static public int getSignalStrength() {
        // 1000 serves as the "not available" value; it is returned for Ethernet, missing
        // permissions, no usable cell info or a SecurityException.
        if (appContext == null) {
            return 1000;
        }

        if (isEthernetConnected()) {
            return 1000;
        } else if (isWifiTransport()) {
            if (PermissionHelper.hasPermission(Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // The Wi-Fi RSSI, in dBm, comes straight from the current connection info.
                return wifiInfo.getRssi();
            }
            return 1000;
        } else {
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Permission rule: on API 29+ with a target SDK of 29+, fine location is required; on
            // API 29+ with a lower target, fine or coarse is enough; below API 29 this check
            // accepts only coarse location.
            if (Build.VERSION.SDK_INT >= 29) {
                int apiLevel = appContext.getApplicationInfo().targetSdkVersion;
                if (apiLevel >= 29) {
                    if (!PermissionHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        return 1000;
                    }
                } else {
                    if (!PermissionHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                            !PermissionHelper.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        return 1000;
                    }
                }
            } else {
                if (!PermissionHelper.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    return 1000;
                }
            }
            try {
                List<CellInfo> cellInfoList = tm.getAllCellInfo();
                // Cell types not matched below leave the strength null and are skipped; a null or
                // empty list, or a list with no usable cell, ends at the final 1000.
                if (cellInfoList != null && cellInfoList.size() > 0) {
                    // Return the strength of the first cell that reports one.
                    for (CellInfo cellInfo : cellInfoList) {
                        CellSignalStrength cellSignalStrength = null;
                        if (cellInfo instanceof CellInfoGsm) {
                            cellSignalStrength = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                        } else if (cellInfo instanceof CellInfoCdma) {
                            cellSignalStrength = ((CellInfoCdma) cellInfo).getCellSignalStrength();
                        } else if (cellInfo instanceof CellInfoWcdma) {
                            cellSignalStrength = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                        } else if (cellInfo instanceof CellInfoLte) {
                            cellSignalStrength = ((CellInfoLte) cellInfo).getCellSignalStrength();
                        } else {
                            // TD-SCDMA is read only from API 29 and NR only from API 30.
                            if (Build.VERSION.SDK_INT >= 29 && (cellInfo instanceof CellInfoTdscdma)) {
                                cellSignalStrength = ((CellInfoTdscdma) cellInfo).getCellSignalStrength();
                            } else if (Build.VERSION.SDK_INT >= 30 && (cellInfo instanceof CellInfoNr)) {
                                cellSignalStrength = cellInfo.getCellSignalStrength();
                            }
                        }
                        if (cellSignalStrength != null) {
                            return cellSignalStrength.getDbm();
                        }
                    }
                }
            } catch (SecurityException e) {
                return 1000;
            }

        }
        return 1000;
    }

    /**
     * Get the Wifi security type
     *
     * @return the Wifi security type
     */
    static public String getWifiSecurityType() {
        // Reads the security type only below API 29, on a Wi-Fi transport, with Wi-Fi state or
        // fine location permission; every other case returns "NONE".
        if ((Build.VERSION.SDK_INT < 29) &&
                (appContext != null) && isWifiTransport() &&
                (PermissionHelper.hasPermission(Manifest.permission.ACCESS_WIFI_STATE) ||
                        PermissionHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))) {
            WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            try {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    int currentNetworkId = wifiInfo.getNetworkId();

                    List<WifiConfiguration> listWifiConfig = wifiManager.getConfiguredNetworks();
                    WifiConfiguration currentWifiConfig = null;

                    for (WifiConfiguration wifiConfiguration : listWifiConfig) {
                        // The first configuration that is marked CURRENT or has the connected
                        // network id wins.
                        if (wifiConfiguration.status == WifiConfiguration.Status.CURRENT || wifiConfiguration.networkId == currentNetworkId) {
                            currentWifiConfig = wifiConfiguration;
                            break;
                        }
                    }
                    if (currentWifiConfig != null) {
                        return securityTypeFrom(currentWifiConfig);
                    }
                    return "NONE";
                }
            } catch (SecurityException e) {
                return "NONE";
            }
        }
        return "NONE";
    }

    /**
     * Maps the key-management bits to a type. WPA_PSK with the RSN protocol gives "WPA2" and
     * WPA_PSK alone gives "WPA". WPA_EAP or IEEE8021X gives "EAP". Otherwise the result is "WEP"
     * only when the first WEP key slot is set, else "NONE".
     */
    static private String securityTypeFrom(WifiConfiguration wifiConfig) {
        String result = "NONE";
        if (wifiConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            if (wifiConfig.allowedProtocols.get(WifiConfiguration.Protocol.RSN)) {
                result = "WPA2";
            } else {
                result = "WPA";
            }
        } else if (wifiConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                wifiConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            result = "EAP";
        } else {
            result = (wifiConfig.wepKeys.length > 0 && wifiConfig.wepKeys[0] != null) ? "WEP" : "NONE";
        }
        return result;
    }

    /**
     * Unregisters any pending listener, ignoring any exception it throws, including the one when
     * no context is stored. It then releases the monitor and clears all state, so the next init
     * stores its context again.
     */
    public static void reset(){
        try {
            if (phoneStateListener != null) {
                TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
                tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }
        catch(Exception e){

        }

        if(rowHolder != null){
            rowHolder.release();
            rowHolder = null;
        }

        appContext = null;
        dataNetworkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        phoneStateListener = null;
    }


    /**
     * Listeners added before init, or after reset, are dropped without notice.
     */
    public static void addNetworkListener(final NetworkMonitor.Listener listener){
        if(rowHolder != null) {
            rowHolder.addListener(listener);
        }
    }

    public static void removeNetworkListener(final NetworkMonitor.Listener listener){
        if(rowHolder != null)
        {
            rowHolder.removeListener(listener);
        }
    }

}
