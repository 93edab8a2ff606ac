/*
 * Writes the variables of a ShmeUpcomingMatchesQuery into an Apollo InputFieldWriter, one named
 * input per variable, in the order shown. The inputs slug, wlsId, pageCount, matchSection and page
 * have no defined check and are written on every call. Every other input sits behind its defined
 * check. List variables go out through ListWriter callbacks, either inline lambdas or
 * ExcludedTourIdsSuggestedWriter, and object items delegate to their own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ShmeUpcomingMatchesQueryVariablesMarshaller(
    private val query: ShmeUpcomingMatchesQuery,
) : InputFieldMarshaller {
    // Optional inputs are written only when they were defined on the query.
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("slug", query.slug)
        writer.writeInt("wlsId", query.wlsId)
        writer.writeInt("pageCount", query.pageCount)
        if (query.excludedTourIdsForPromotionalTourMatches.defined) {
            // If the input is defined but its value is null, let yields no ListWriter, so a null
            // list is written. Otherwise each id is converted with toInt() and written as an int
            // item.
            writer.writeList(
                "excludedTourIdsForPromotionalTourMatches",
                query.excludedTourIdsForPromotionalTourMatches.value?.let { excludedTourIdsForPromotionalTourMatches ->
                    InputFieldWriter.ListWriter { listItemWriter ->
                        excludedTourIdsForPromotionalTourMatches.forEach { excludedTourIdsForPromotionalTourMatchesItem ->
                            listItemWriter.writeInt(excludedTourIdsForPromotionalTourMatchesItem.toInt())
                        }
                    }
                }
            )
        }
        if (query.filterValues.defined) {
            // Each filter value is written as a nested object, using the marshaller that the item
            // itself supplies.
            writer.writeList(
                "filterValues",
                query.filterValues.value?.let { filterValues ->
                    InputFieldWriter.ListWriter { listItemWriter ->
                        filterValues.forEach { filterValuesItem ->
                            listItemWriter.writeObject(filterValuesItem.marshaller())
                        }
                    }
                }
            )
        }
        if (query.filterFetch.defined) {
            // The defined value is passed through as it is, so a defined null is written as null.
            writer.writeBoolean("filterFetch", query.filterFetch.value)
        }
        if (query.personalizedVariant.defined) {
            writer.writeString("personalizedVariant", query.personalizedVariant.value)
        }
        // matchSection is sent as its rawValue rather than as the object itself.
        writer.writeString("matchSection", query.matchSection.rawValue)
        writer.writeInt("page", query.page)
        if (query.showCustomMatches.defined) {
            writer.writeBoolean("showCustomMatches", query.showCustomMatches.value)
        }
        if (query.shouldShowMarqueePlayers.defined) {
            writer.writeBoolean("shouldShowMarqueePlayers", query.shouldShowMarqueePlayers.value)
        }
        if (query.pageSize.defined) {
            writer.writeInt("pageSize", query.pageSize.value)
        }
        if (query.excludedTourIdsForSuggestedTourMatches.defined) {
            // Items are written by ExcludedTourIdsSuggestedWriter rather than an inline lambda,
            // and a defined null value again gives a null list.
            writer.writeList(
                "excludedTourIdsForSuggestedTourMatches",
                query.excludedTourIdsForSuggestedTourMatches.value?.let { excludedTourIdsForSuggestedTourMatches ->
                    ExcludedTourIdsSuggestedWriter(excludedTourIdsForSuggestedTourMatches = excludedTourIdsForSuggestedTourMatches)
                }
            )
        }
        if (query.shouldShowSuggestedTours.defined) {
            writer.writeBoolean("shouldShowSuggestedTours", query.shouldShowSuggestedTours.value)
        }
    }
}
