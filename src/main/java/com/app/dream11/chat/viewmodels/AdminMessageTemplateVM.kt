package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import com.app.dream11.chat.models.AdminMessageTemplate
import com.app.dream11Pro.R
import o.ResourceProvider
import o.SpanHolder
import o.SpanRange

/**
 * View model for one admin template message; title, subtitle and icon are copied from the template
 * once at construction, so later template changes are not reflected.
 */
class AdminMessageTemplateVM(
    private val resourceProvider: ResourceProvider,
    val isAutomaticContestAdminMessage: Boolean = false,
    val adminMessageTemplate: AdminMessageTemplate,
    private val onClickListener: (actionPath: String) -> Unit
) : BaseObservable() {
    var title: String? = adminMessageTemplate.title

    var subtitle: String? = adminMessageTemplate.subtitle

    var cta: CharSequence? = null

    var iconUrl: String? = adminMessageTemplate.icon

    /**
     * Clicks are ignored when the template has no CTA or the CTA has no path.
     */
    val onCtaClicked: () -> Unit = {
        adminMessageTemplate.cta?.path?.let {
            onClickListener(it)
        }
    }

    init {
        // The CTA text is formatted with a single span covering the whole text
        adminMessageTemplate.cta?.let {
            // The span covers the whole text, from 0 to its length; when the template has no CTA,
            // cta stays null and getShouldShowCta returns false.
            cta = resourceProvider.formatText(
                it.text, SpanHolder.wrap(
                    SpanRange(
                        it.text,
                        0,
                        it.text.length,
                        null,
                        null,
                        null,
                        true
                    )
                )
            )
        }
    }

    fun getTitleTopMargin(): Float {
        return if (getShouldShowIcon()) {
            resourceProvider.getDimension(R.dimen.margin_10_sdp)
        } else {
            resourceProvider.getDimension(R.dimen.margin_8_sdp)
        }
    }

    /**
     * The larger margin applies only when an icon is shown without a title, so the subtitle takes
     * the title's place beside the icon.
     */
    fun getSubtitleTopMargin(): Float {
        return if (getShouldShowIcon() && !getShouldShowTitle()) {
            resourceProvider.getDimension(R.dimen.margin_10_sdp)
        } else {
            resourceProvider.getDimension(R.dimen.margin_8_sdp)
        }
    }

    fun getShouldShowIcon(): Boolean {
        return !iconUrl.isNullOrBlank()
    }

    fun getBackground(): Drawable {
        // Automatic contest messages use the highlight styling, and all other admin messages use
        // the brand colour.
        return if(isAutomaticContestAdminMessage){
            resourceProvider.getDrawable(R.drawable.rounded_corner_8dp_solid_border_colour_highlightlightest)
        } else {
            resourceProvider.getDrawable(R.drawable.solid_brand_color_10_border_brad_color_20_8dp_radius)
        }
    }

    fun getInfoIconBackground(): Drawable {
        return if(isAutomaticContestAdminMessage){
            resourceProvider.getDrawable(R.drawable.solid_yellow_color_10_circle)
        } else {
            resourceProvider.getDrawable(R.drawable.solid_brand_color_10_circle)
        }
    }

    fun getShouldShowTitle(): Boolean {
        return !title.isNullOrBlank()
    }

    fun getShouldShowSubtitle(): Boolean {
        return !subtitle.isNullOrBlank()
    }

    fun getShouldShowCta(): Boolean {
        return !cta.isNullOrBlank()
    }
}
