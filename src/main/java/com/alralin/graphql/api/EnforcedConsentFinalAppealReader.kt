/*
 * Exposes GetSavedCardDetailQuery.FinalAppealDetails.invoke as a singleton Function1, so this
 * nested-object parser can be handed to reader calls as a function value.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EnforcedConsentFinalAppealReader : Function1<ResponseReader, GetSavedCardDetailQuery.FinalAppealDetails?> {
    override fun invoke(reader: ResponseReader) : GetSavedCardDetailQuery.FinalAppealDetails? {
        return GetSavedCardDetailQuery.FinalAppealDetails.invoke(reader)
    }
}
