/*
 * Fills JSON story templates with product data and returns one JSON object for each story that
 * could be completed. Each placeholder takes the first free product for which every format part
 * substitutes, writing JSON-escaped values into its `@{key}` tokens. A collapsed group part
 * instead defers its placeholder to a second pass, which fills the group with several tagged
 * products. A story is kept only if all its placeholders and groups are filled. Its products are
 * then removed from the caller's productList, which this code mutates.
 */
package o

import kotlin.math.ceil
import org.json.JSONObject

internal class TemplateBuilder(private val productConfig: ProductConfig) {
    /**
     * Both productList and each placeholder's usedIds are changed here, so their state carries
     * across calls that share those objects.
     */
    fun build(storyTemplateList: List<StoryTemplate>, productList: MutableList<Product>): List<JSONObject> {
        val stories = mutableListOf<JSONObject>()
        for (storyTemplate in storyTemplateList) {
            // Ids consumed by the current story only, so one product never fills two placeholders
            // of the same story.
            val used = mutableSetOf<String>()
            // Substitution works on the serialized text, which is why every inserted string is
            // escaped before it is parsed back.
            var result: String = storyTemplate.storyJSON.toString()
            val groups = mutableSetOf<GroupSpec>()
            storyTemplate.placeholders.forEach { placeholder ->
                for (product in productList) {
                    if (product.id() in used || product.id() in placeholder.usedIds) continue
                    // The id is marked before trying; a success removes the mark again, while a
                    // failed product stays excluded for this placeholder.
                    placeholder.usedIds += product.id()
                    // Each part returns the updated string or null; one null ends the chain, so a
                    // product missing any needed field is rejected.
                    val replaced = placeholder.parts.fold(result as String?) { current, part ->
                        current?.let {
                            when (part.kind) {
                                FormatKind.Whole -> it.replace("@{${part.key()}}", jsonEscape(product.name()))
                                // Tag indexes start at 1: index 1 takes the first tag, and index 0
                                // or one past the list gives null.
                                FormatKind.Part -> (part as? IndexedFormatPart)?.let { indexedFormatPart ->
                                    product.tags()?.getOrNull(
                                        indexedFormatPart.index - 1
                                    )?.let { tag ->
                                        it.replace("@{${part.key()}}", jsonEscape(tag))
                                    }
                                }

                                FormatKind.Description -> it.replace(
                                    "@{${part.key()}}",
                                    jsonEscape(product.description())
                                )

                                FormatKind.Brand -> product.brand()?.let { brand ->
                                    it.replace(
                                        "@{${part.key()}}",
                                        jsonEscape(brand),
                                    )
                                }

                                // With preferOriginal only the original price is shown; otherwise
                                // the current price is used, falling back to the original when the
                                // formatter returns null.
                                FormatKind.PriceFormatted -> (if (placeholder.preferOriginal) {
                                    productConfig.formatter?.format(product.originalPrice(), product.currency())
                                } else {
                                    productConfig.formatter?.format(
                                        product.price(),
                                        product.currency(),
                                    ) ?: productConfig.formatter?.format(
                                        product.originalPrice(),
                                        product.currency()
                                    )
                                })?.let { price ->
                                    it.replace("@{${part.key()}}", jsonEscape(price))
                                }

                                // A null price or a missing formatter rejects the product.
                                FormatKind.Price -> product.price()?.toFloat()?.let { price ->
                                    productConfig.formatter?.format(price, product.currency())?.let { str ->
                                        it.replace("@{${part.key()}}", jsonEscape(str))
                                    }
                                }

                                FormatKind.PriceDiscount -> product.price()?.toFloat()?.let { price ->
                                    if (price < product.originalPrice()) {
                                        // The percentage rounds up: original 30 and price 20 give
                                        // 100 × 10 / 30 = 33.3, shown as 34%.
                                        val discount = ceil(100 * ((product.originalPrice() - price) / product.originalPrice())).toInt()
                                        it.replace("@{${part.key()}}", "$discount%")
                                    } else null
                                }

                                FormatKind.Category -> product.category()?.let { category ->
                                    it.replace(
                                        "@{${part.key()}}",
                                        jsonEscape(category),
                                    )
                                }

                                // A collapsed group records its spec, releases the product and
                                // fails on purpose, so the placeholder is filled in the group pass
                                // instead.
                                FormatKind.Group -> (part as? GroupSpec)?.let { (name) ->
                                    if (placeholder.collapseGroups) {
                                        groups += part
                                        placeholder.usedIds -= product.id()
                                        null
                                    } else {
                                        // The whole quoted token is replaced, quotes included, so
                                        // the JSON string becomes a one-element array.
                                        it.replace(
                                            "\"@{$name}\"",
                                            "[${productReference(product)}]",
                                        )
                                    }
                                }

                                FormatKind.ProductId -> it.replace("@{${part.key()}}", jsonEscape(product.id()))
                                FormatKind.ProductGroupId -> it.replace("@{${part.key()}}", jsonEscape(product.groupId()))
                            }
                        }
                    }
                    // A product that fails a part stays marked for this placeholder and the next product is tried
                    if (replaced != null) {
                        placeholder.usedIds -= product.id()
                        result = replaced
                        used += product.id()
                        break
                    }
                }
            }
            // Each placeholder not deferred to a group needs one product; with 3 placeholders and
            // 1 distinct group, exactly 2 ids must be used.
            if (storyTemplate.placeholders.size - groups.size != used.size) continue
            val groupResults = LinkedHashMap<GroupSpec, Boolean>()
            // Each group starts as unfilled, so one that stays unfilled drops the story.
            for (group in groups.toList()) {
                val (name, minCount, count) = group
                groupResults[group] = false
                val collection = mutableListOf<String>()
                val uuids = mutableSetOf<String>()
                for ((index, product) in productList.withIndex()) {
                    // Only tagged products not yet used by this story can join a group.
                    if (product.id() !in used && !product.tags().isNullOrEmpty()) {
                        collection += productReference(product)
                        uuids += product.id()
                        // Once count products are collected, the group is filled at once and the
                        // scan stops.
                        if (uuids.size == count) {
                            result = result.replace(
                                "\"@{$name}\"",
                                "[${collection.joinToString(",")}]",
                            )
                            groupResults[group] = true
                            used += uuids
                            break
                        }
                    }
                    // Reaching the last product, whether or not it could join, accepts a partial
                    // group only when at least minCount were collected; minCount 2 with 3 collected
                    // still fills it.
                    if (index == productList.size - 1) {
                        if (minCount <= uuids.size) {
                            result = result.replace(
                                "\"@{$name}\"",
                                "[${collection.joinToString(",")}]",
                            )
                            groupResults[group] = true
                            used += uuids
                        }
                        break
                    }
                }
            }
            // Every collapsed group has to be filled for the story to be kept
            if (false in groupResults.values) continue
            // Parsing the filled text back checks that it is still valid JSON.
            stories += JSONObject(result)
            // Removing consumed products keeps later templates from reusing them.
            productList.removeAll { it.id() in used }
            // Once no products are left, no further template can be filled.
            if (productList.isEmpty()) return stories
        }
        return stories
    }

    /** JSON reference to a product, as inserted into group placeholders. */
    private fun productReference(product: Product): String =
        "{\"product_group_id\":\"${jsonEscape(product.groupId())}\",\"product_id\":\"${jsonEscape(product.id())}\"}"

    /** Escapes [value] for use inside a JSON string literal, without the surrounding quotes. */
    private fun jsonEscape(value: String): String =
        JSONObject.quote(value).let { quoted -> quoted.substring(1, quoted.length - 1) }
}
