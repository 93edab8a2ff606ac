/*
 * Singleton function object that reads a nullable MatchData.Tour by forwarding the reader to
 * MatchData.Tour.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataTourReader : Function1<ResponseReader, MatchData.Tour?> {
    public override operator fun invoke(reader: ResponseReader): MatchData.Tour? =
            MatchData.Tour.invoke(reader)
}
