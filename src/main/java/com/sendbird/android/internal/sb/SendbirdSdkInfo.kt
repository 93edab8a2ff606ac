/*
 * Identifies an SDK build and checks its version against the semantic-versioning grammar.
 */
package com.sendbird.android.internal.sb

internal data class SendbirdSdkInfo(
    val product: SendbirdProduct,
    val platform: SendbirdPlatform = SendbirdPlatform.ANDROID,
    val version: String
) {
    override fun toString(): String = "${product.value}/${platform.value}/$version"

    /**
     * Matches MAJOR.MINOR.PATCH with no leading zeros, plus optional prerelease and build parts:
     * "4.1.0-beta.2" passes and "04.1.0" fails.
     */
    fun isValidSdkVersion() =
        Regex("^(0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*)(?:-((?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*)(?:\\.(?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*))*))?(?:\\+([0-9a-zA-Z-]+(?:\\.[0-9a-zA-Z-]+)*))?\$")
            .matches(version)
}
