// Glide's request calls under the names that the Storyly SDK's ProductItemView gives them: the
// disk cache policy and the request options.
package com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList

import com.bumptech.glide.RequestBuilder
import shared.CachePolicy
import shared.ImageRequestOptions

internal fun <T> RequestBuilder<T>.cachePolicy(policy: CachePolicy): RequestBuilder<T> = diskCacheStrategy(policy.strategy)

internal fun <T> RequestBuilder<T>.applyOptions(options: ImageRequestOptions): RequestBuilder<T> = apply(options)
