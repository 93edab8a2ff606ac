/*
 * Every field is nullable and defaults to null, so a meta map lacking any key still gives an
 * object. The nested classes follow the map's nesting, and each is Serializable so that a
 * WalletDetails holding this tree can itself be serialized.
 */
package com.alralin.commons.wallets

import java.io.Serializable

/**
 * The in-house wallet's extra details, read by Gson from the meta map the backend sends: amounts,
 * where to get the wallet app, and the benefit sections shown after the wallet is created.
 */
data class WalletMetaMapDetails(
    val availableAmount: Double? = null,
    val bonus: Double? = null,
    val winningAmount: Double? = null,
    val download: Download? = null,
    val sections: List<Section>? = null
) : Serializable

/**
 * Download holds only the Android links, and it is null when the map has none.
 */
data class Download(val android: Android? = null) : Serializable

/**
 * The wallet app's Play Store link and direct download link.
 */
data class Android(
    val store: String? = null,
    val download: String? = null
) : Serializable

/**
 * A section is a heading with its sub-sections, and each sub-section may carry an icon.
 */
data class Section(
    val heading: String? = null,
    val subSections: List<SubSection>? = null
) : Serializable

data class SubSection(
    val heading: String? = null,
    val icon: Icon? = null
) : Serializable

/**
 * Icon wraps nothing but the image source.
 */
data class Icon(val src: String? = null) : Serializable
