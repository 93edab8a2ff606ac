/*
 * Holds product fields and unmatched product names, and lazily works out whether a sales price is
 * present or there is only a single products field.
 */
package o

import com.fentavio.storyly.data.managers.product.feed.f

data class ProductPlaceholder(
    val fields: List<ProductItem>,
    val nonMatchingProducts: Set<String>,
) {
    val hasSalesPrice: Boolean by lazy { fields.any { it.type == f.SalesPrice } }
    val isSingleNonProduct: Boolean by lazy { (fields.size == 1) && (fields.all { it.type == f.Products }) }
}
