/*
 * Holds a fixed set of child views for a page, each built by its own factory the first time it is
 * read. Each lazy wraps a factory, and a typed getter casts the result. Reading a getter before
 * any other code touches that view makes it run its factory once. The lazy then keeps that one
 * instance for later reads.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.emoji.widget.EmojiTextView

internal class PageCacheView(context: Context) : FrameLayout(context) {

    /**
     * A mutable flag that callers can set; nothing in this class reads or changes it.
     */
    var rightAnswer = false

    // Child views are created on first access
    private val leadingIconLazy = lazy(LeadingIconFactory(context))
    /**
     * Kotlin's lazy here uses its default synchronized mode, so each factory runs at most once,
     * even if several threads read the view.
     */
    private val avatarImageLazy = lazy(AvatarImageFactory(context))
    private val fadeImageLazy = lazy(FadeImageFactory(context))

    private val secondaryFadeImageLazy = lazy(SecondaryFadeImageFactory(context))

    private val containerLazy = lazy(ContainerFactory(context))

    private val closeIconLazy = lazy(CloseIconFactory(context))

    private val overlayIconLazy = lazy(OverlayIconFactory(context))

    private val titleViewLazy = lazy(TitleViewFactory(context))
    private val descriptionViewLazy = lazy(DescriptionViewFactory(context))

    private val dividerLazy = lazy(DividerFactory(context))
    private val labelViewLazy = lazy(LabelViewFactory(context))

    /**
     * Each getter casts the lazy value to the type its factory builds. If a factory returned some
     * other type, the read would throw ClassCastException. Nothing in this class adds these views
     * as children of this FrameLayout.
     */
    val leadingIcon: AppCompatImageView get() = leadingIconLazy.value as AppCompatImageView
    val avatarImage: ImageView get() = avatarImageLazy.value as ImageView
    val fadeImage: ImageView get() = fadeImageLazy.value as ImageView
    val secondaryFadeImage: ImageView get() = secondaryFadeImageLazy.value as ImageView
    val container: RelativeLayout get() = containerLazy.value as RelativeLayout
    val closeIcon: AppCompatImageView get() = closeIconLazy.value as AppCompatImageView
    val overlayIcon: AppCompatImageView get() = overlayIconLazy.value as AppCompatImageView
    val titleView: TextView get() = titleViewLazy.value as TextView
    val descriptionView: EmojiTextView get() = descriptionViewLazy.value as EmojiTextView
    val divider: View get() = dividerLazy.value as View
    val labelView: TextView get() = labelViewLazy.value as TextView
}
