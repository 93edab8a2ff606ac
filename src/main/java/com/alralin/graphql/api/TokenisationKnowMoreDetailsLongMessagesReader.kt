package com.alralin.graphql.api

import o.ResponseReader

/**
 * Reads one string item of the long messages list.
 */
internal object TokenisationKnowMoreDetailsLongMessagesReader :
    Function1<ResponseReader.StringReader, String?> {
  override operator fun invoke(reader: ResponseReader.StringReader): String = reader.readString()
}
