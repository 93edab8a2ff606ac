package o

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

/**
 * Builds an operation's QUERY_DOCUMENT from its text as written. Every name gives the minified
 * document that Apollo sends (runs of whitespace collapsed to one space); the operations call it
 * by these names.
 */
object DocumentFactory {
  fun minify(queryDocument: String): String = QueryDocumentMinifier.minify(queryDocument)

  fun create(queryDocument: String): String = minify(queryDocument)

  fun valueOf(queryDocument: String): String = minify(queryDocument)

  fun compact(queryDocument: String): String = minify(queryDocument)

  fun document(queryDocument: String): String = minify(queryDocument)

  fun fromString(queryDocument: String): String = minify(queryDocument)

  fun normalize(queryDocument: String): String = minify(queryDocument)

  fun parse(queryDocument: String): String = minify(queryDocument)

  fun toDocument(queryDocument: String): String = minify(queryDocument)
}
