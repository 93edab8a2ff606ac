package com.sendbird.android.caching

/**
 * The class for storing the settings needed when using the encryption solution SQLCipher.
 *
 * @property [password] The password needed to create and open the database.
 * @property [licenseCode] The license code to activation SQLCipher.
 */
public data class SqlcipherConfig(
    public val password: String,
    public val licenseCode: String? = null
)
