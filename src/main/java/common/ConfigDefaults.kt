package common

/** No-op configuration block for [ConfigBuilder]. */
val check: ConfigBuilder.() -> Unit = {}
