/*
 * Decides whether background ANR handling is active. A persisted availability flag, which defaults
 * to the BgAnrFeatures value, must be true together with the SDK, crash and ANR enablement.
 */
package com.instabug.bganr

import com.instabug.anr.configuration.AnrConfigurationsProvider
import com.instabug.commons.preferences.PreferencesProperty
import com.instabug.commons.preferences.createPreferencesProperty
import com.instabug.crash.configurations.CrashesConfigurationsProvider
import com.instabug.library.Instabug

internal class BgAnrEnablementImpl(
    private val crashesConfigurationsProvider: CrashesConfigurationsProvider,
    private val anrConfigurationsProvider: AnrConfigurationsProvider
) : BgAnrConfigurationProvider {
    /**
     * The default is computed once, when this object is constructed.
     */
    private val enabledProperty: PreferencesProperty<Boolean> =
        createPreferencesProperty(
            defaultValue = BgAnrFeatures.getAvailabilityFeature()
        )
    override var isAvailable: Boolean by enabledProperty

    override val isEnabled: Boolean
        get() = (Instabug.isEnabled()
                && crashesConfigurationsProvider.isCrashesEnabled
                && anrConfigurationsProvider.isAnrEnabled && isAvailable)

    /**
     * Asks the ANR provider directly and does not consult the persisted isAvailable flag.
     */
    override fun isAnrAvailable(): Boolean {
        return anrConfigurationsProvider.isAnrAvailable()
    }

}
