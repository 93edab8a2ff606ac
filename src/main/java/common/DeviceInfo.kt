package common

import android.annotation.SuppressLint
import android.provider.Settings

/**
 * The device's identity as the contest screens receive it. The IMEI and the serial number cannot
 * be read by apps, so they are null; a value is sent encoded with the device's encryption
 * (DeviceHelper.encrypt), which answers null here (its keys are in no file), sent as empty.
 */
class DeviceInfo(private val device: DeviceHelper) {

    fun getDeviceId(): String? = o.DeviceInfo.getDeviceId()

    fun getImei(): String? = null

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? = Settings.Secure.getString(device.context.contentResolver, Settings.Secure.ANDROID_ID)

    fun getSerialNumber(): String? = null

    fun getAppVersion(): String =
        device.context.packageManager.getPackageInfo(device.context.packageName, 0).versionName ?: ""

    fun getEncValue(value: String?): String = value?.let { device.encrypt(it) } ?: ""
}
