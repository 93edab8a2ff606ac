package common

/**
 * The receiver of a configuration block (ConfigDefaults.check). No file sets anything on it, so it
 * holds no settings.
 */
class ConfigBuilder
