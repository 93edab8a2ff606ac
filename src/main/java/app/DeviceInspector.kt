package app

import android.content.res.Resources
import android.os.Build

/**
 * @noinspection ObsoleteSdkInt, Deprecation
 */
object DeviceInspector {
    @JvmStatic
    fun userAgent(): String {
        return httpAgent()
    }
    private fun checkBuildProps(): Boolean {
        // && binds tighter than ||, so the sdk_gphone_ prefix counts only together with one of the
        // two suffixes. Each later test is enough on its own. The optional underscores make the
        // regexes match any value containing "sdk".
        return Build.FINGERPRINT.startsWith("google/sdk_gphone_") &&
          (Build.FINGERPRINT.endsWith(":user/release-keys") ||
            Build.FINGERPRINT.endsWith(":userdebug/dev-keys")) ||
          Build.HARDWARE.contains("goldfish", true) ||
          Build.HARDWARE.contains("ranchu", true) ||
          Build.BOARD.contains("goldfish", true) ||
          Build.PRODUCT.matches(Regex(".*_?sdk_?.*")) ||
          Build.MODEL.matches(Regex(".*_?sdk_?.*")) ||
          System.getProperty("ro.kernel.qemu") == "1"
    }

    private fun isGenymotion(): Boolean {
        return (Build.MANUFACTURER.contains("genymotion", true) ||
          Build.HOST.startsWith("build", true))
    }

    /**
     * True for this board name unless the manufacturer is xiaomi. Case is ignored in both.
     */
    private fun isQcReferencePhone(): Boolean {
        return "QC_Reference_Phone".equals(Build.BOARD, ignoreCase = true) && !"xiaomi"
          .equals(Build.MANUFACTURER, ignoreCase = true)
    }

    /**
     * determine the device is or not a emulator.
     * @return Boolean Is Or Not Emulator
     */
    @JvmStatic
    fun isEmulator(): Boolean {
        // Any exception thrown by these checks makes the result false instead of propagating.
        return try {
            (checkBuildProps() || isGenymotion() || isQcReferencePhone()) ||
                    (DeviceState.isSuspicious() || Build.BRAND.equals("custom", ignoreCase = true) ||
                            Build.MANUFACTURER.contains("unknown", ignoreCase = true) || Build.BOARD.contains("unknown", ignoreCase = true))
        } catch (e: Exception) {
            false
        }
    }

    private fun httpAgent(): String {
        return try {
            // Empty when the property is unset or reading it throws.
            System.getProperty("http.agent") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Gathers build and screen properties in a task run by [TaskRunner] and hands them to [appController]
     * when the home controller asks for them.
     */
    @JvmStatic
    fun collectDeviceInfo(
        appController: AppController,
        homeController: HomeController,
        resources: Resources,
    ) {
        // Nothing is collected unless a download is required. The gathering and sending then run
        // through TaskRunner, not on the caller's thread.
        if (homeController.isDownloadRequired()) {
            TaskRunner.execute {
                val screenLayout = resources.configuration.screenLayout
                val densityDpi = resources.configuration.densityDpi
                val supportedAbis = Build.SUPPORTED_ABIS.joinToString(", ")
                // The SKU and SoC fields are null below API 31, where those Build fields do not
                // exist.
                val deviceInfo = DeviceInfo(
                    Board(Build.BOARD),
                    Bootloader(Build.BOOTLOADER),
                    Brand(Build.BRAND),
                    DeviceName(Build.DEVICE),
                    ScreenLayout(screenLayout),
                    SupportedAbis(supportedAbis),
                    DensityDpi(densityDpi),
                    BuildDisplay(Build.DISPLAY),
                    Fingerprint(Build.FINGERPRINT),
                    Hardware(Build.HARDWARE),
                    BuildHost(Build.HOST),
                    EmulatorFlag(isEmulator()),
                    StatusFlag(DeviceState.status() == 1),
                    Manufacturer(Build.MANUFACTURER),
                    Product(Build.PRODUCT),
                    QemuKernel(System.getProperty("ro.kernel.qemu") ?: ""),
                    if (Build.VERSION.SDK_INT >= 31) Sku(Build.SKU) else null,
                    if (Build.VERSION.SDK_INT >= 31) SocManufacturer(Build.SOC_MANUFACTURER) else null,
                    if (Build.VERSION.SDK_INT >= 31) SocModel(Build.SOC_MODEL) else null,
                    UserAgent(userAgent()),
                )
                homeController.markDownloaded()
                appController.send(deviceInfo)
            }
        }
    }
}
