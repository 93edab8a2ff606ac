package common

import dagger.Lazy
import shared.AppService

/** The app service's config, read through its lazy handle. */
fun Lazy<AppService>.getConfig(): ConfigStore = get().getConfig()
