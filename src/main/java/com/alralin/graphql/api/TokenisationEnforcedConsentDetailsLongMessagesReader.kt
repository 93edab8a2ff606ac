/*
 * Reads one string element of a list through a ListItemReader, as a Function1 that never itself
 * returns null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TokenisationEnforcedConsentDetailsLongMessagesReader :
    Function1<ResponseReader.ListItemReader, String?> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): String = reader.readString()
}
