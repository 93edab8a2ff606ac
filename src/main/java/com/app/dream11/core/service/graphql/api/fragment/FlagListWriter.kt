/*
 * Writes each FlagWithName of a list as an object, in list order, through the given list item
 * writer.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal val FlagListWriter: Function2<List<MatchData.FlagWithName>?, ResponseWriter.ListItemWriter, Unit> = {
    list, listItemWriter ->
    if(list != null) {
        for(listItem in list) {
            listItemWriter.writeObject(listItem.marshaller())
        }
    }
}
