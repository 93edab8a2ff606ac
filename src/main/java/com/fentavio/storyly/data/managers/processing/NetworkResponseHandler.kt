/*
 * Handles a network response by status: OK data is passed to the repository, HAS_PRODUCT data is
 * decoded into products and published, and other statuses are ignored. For HAS_PRODUCT, decoding
 * is skipped when products are already held; otherwise the decoded list is mapped to Product
 * objects and stored in the holder's box under a lock, and the holder is refreshed against the
 * current items. Loading is then cleared, even if decoding failed.
 */
package com.fentavio.storyly.data.managers.processing

import kotlin.jvm.internal.Lambda
import o.NetworkResponse
import o.Product
import o.ProductTab
import o.ProductsResponse
import o.Status
import o.StorylyRepository

class NetworkResponseHandler(@JvmField val repository: StorylyRepository) : Lambda<Unit>(1), Function1<NetworkResponse, Unit> {
    override fun invoke(networkResponse: NetworkResponse) {
        when (networkResponse.status) {
            Status.OK -> repository.handleData(networkResponse.data)
            Status.HAS_PRODUCT -> {
                val storyDataDto = networkResponse.data
                when {
                    // An empty storylyId only logs, so setLoading(false) is not reached on this
                    // branch.
                    repository.config().storylyId.isEmpty() -> repository.log("Please set storylyId to a valid value. storylyId is " + repository.config().storylyId)
                    else -> {
                        if (repository.productsHolder().box.products.isEmpty()) {
                            // The id field carries the serialized product JSON; a null id yields
                            // null, as does any decode exception, which is printed rather than
                            // rethrown.
                            val decodedProducts: ProductsResponse? = storyDataDto.id?.let { productId ->
                                try {
                                    repository.productDecoder.value.decodeFromString(ProductsResponse.serializer(), productId)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }

                            if (decodedProducts != null) {
                                val productsHolder = repository.productsHolder()
                                // Missing strings become empty, a missing price becomes 0F while a
                                // missing discount stays null, and a null product list gives an
                                // empty set; toSet drops products that are equal.
                                val products = decodedProducts.products?.map {
                                    Product(
                                        id = it.id ?: "",
                                        name = it.name,
                                        tags = it.tags,
                                        price = it.price?.toFloat() ?: 0F,
                                        discountedPrice = it.discount?.toFloat(),
                                        imageUrl = it.imageUrl ?: "",
                                        productUrl = it.url ?: "",
                                        productUrlExtension = it.slug ?: "",
                                        description = it.description ?: "",
                                        tabs = it.tabs?.map { pt -> ProductTab(title = pt.title ?: "", url = pt.url ?: "") }
                                            ?: emptyList()
                                    ).also { newProduct ->
                                        newProduct.flagA = it.flagA
                                        newProduct.flagB = it.flagB
                                    }
                                }?.toSet() ?: emptySet()
                                val box = productsHolder.box
                                // The value is replaced while holding the box's lock, so the swap
                                // is ordered with other code synchronizing on this box.
                                synchronized(box) {
                                    box.value = products
                                }
                                // The refresh uses the current items, or an empty list when there
                                // is no items state, plus the configured language code.
                                repository.productsHolder().updateProducts(
                                    repository.itemsState.value?.items ?: emptyList(),
                                    repository.config().settings().languageCode()
                                )
                            }

                            if (decodedProducts == null) {
                                repository.log("Storyly product data parse failed")
                            }
                        }
                        repository.setLoading(false)
                    }
                }
            }
            else -> Unit
        }
    }
}
