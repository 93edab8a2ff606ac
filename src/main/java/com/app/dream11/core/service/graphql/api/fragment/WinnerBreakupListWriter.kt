/*
 * Writes every WinnerBreakup in list order through its marshaller; a null list leaves the item
 * writer untouched.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

private val WinnerBreakupListWriter:
    (List<ContestItem.WinnerBreakup>?, ResponseWriter.ListItemWriter) -> Unit =
    { list, listItemWriter ->
      list?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
    }
