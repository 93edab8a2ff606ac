/*
 * Writes a list of MatchData.Flag into a list writer, calling writeObject with each flag's
 * marshaller in list order; a null or empty list produces no writes.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadFlagsWriter : Function2<List<MatchData.Flag>?, ResponseWriter.ListItemWriter,
        Unit> {
    public override operator fun invoke(
        value0: List<MatchData.Flag>?,
        writer: ResponseWriter.ListItemWriter
    ): Unit {
        value0?.forEach { value: MatchData.Flag ->
            writer.writeObject(value.marshaller())
        }
    }
}
