package com.alralin.graphql.api

import o.ResponseReader

/**
 * Reads one string item of the bullet pointers list.
 */
internal object TokenisationKnowMoreDetailsBulletPointersReader : Function1<ResponseReader.StringReader,
    String?> {
  override operator fun invoke(reader: ResponseReader.StringReader): String = reader.readString()
}
