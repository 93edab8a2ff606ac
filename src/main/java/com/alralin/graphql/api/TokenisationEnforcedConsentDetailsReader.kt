/*
 * Exposes GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails.invoke as a singleton
 * Function1, so this nested-object parser can be passed around as a function value.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TokenisationEnforcedConsentDetailsReader : Function1<ResponseReader, GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails?> {
    override fun invoke(reader: ResponseReader) : GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails? {
        return GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails.invoke(reader)
    }
}
