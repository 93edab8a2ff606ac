/*
 * Declares an Apollo GraphQL query operation named "offers" that asks for campaign top content and
 * a list of offers, each with nested artwork, gradients, image resolutions and template fields.
 * The companion holds the query text and the operation name the client sends. Each nested Artwork
 * class keeps one private RESPONSE_FIELDS array that is shared by its reader factory, its
 * marshaller and its Mapper. Reads and writes locate each field by its index in that array, so the
 * order of the entries fixes how every value is read and written.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * The same Data type fills both the data and the wrapped-data type parameters; the query declares
 * no variables, so only the base Operation.Variables type is used.
 */
class OffersQuery : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {

  companion object {
    /**
     * The query text is minified, then any newline left is replaced with a space, then each
     * literal backslash is doubled. The text written here holds no literal backslash (each \n is
     * an escaped newline), so the last replace does not change it.
     */
    val QUERY_DOCUMENT: String = "${com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("query offers {\n" +
        "  getCampaignContent {\n" +
        "    __typename\n" +
        "    topContent\n" +
        "  }\n" +
        "  offersNew {\n" +
        "    __typename\n" +
        "    ... on Offer {\n" +
        "      id: _id\n" +
        "      offerId\n" +
        "      title\n" +
        "      description\n" +
        "      isNew\n" +
        "      visibility\n" +
        "      value\n" +
        "      type\n" +
        "      displayType\n" +
        "      redeemableType\n" +
        "      redeemableDescription\n" +
        "      redeemableValue\n" +
        "      visibleOnContest\n" +
        "      isVisibleOnTabs\n" +
        "      icon\n" +
        "      greenModalTitle\n" +
        "      howToRedeemGreenModal\n" +
        "      greenModalArtwork {\n" +
        "        __typename\n" +
        "        src\n" +
        "        height\n" +
        "        width\n" +
        "        type\n" +
        "      }\n" +
        "      redGradient {\n" +
        "        __typename\n" +
        "        ... on StringGradient {\n" +
        "          value\n" +
        "          direction\n" +
        "        }\n" +
        "        ... on ObjectGradient {\n" +
        "          left\n" +
        "          right\n" +
        "        }\n" +
        "      }\n" +
        "      valueColor\n" +
        "      textColor\n" +
        "      reusable\n" +
        "      image {\n" +
        "        __typename\n" +
        "        resolutions {\n" +
        "          __typename\n" +
        "          x1 {\n" +
        "            __typename\n" +
        "            src\n" +
        "            type\n" +
        "          }\n" +
        "          x2 {\n" +
        "            __typename\n" +
        "            src\n" +
        "            type\n" +
        "          }\n" +
        "          x3 {\n" +
        "            __typename\n" +
        "            src\n" +
        "            type\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "      logo {\n" +
        "        __typename\n" +
        "        resolutions {\n" +
        "          __typename\n" +
        "          x1 {\n" +
        "            __typename\n" +
        "            src\n" +
        "            type\n" +
        "          }\n" +
        "          x2 {\n" +
        "            __typename\n" +
        "            src\n" +
        "            type\n" +
        "          }\n" +
        "          x3 {\n" +
        "            __typename\n" +
        "            src\n" +
        "            type\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "      content {\n" +
        "        __typename\n" +
        "        name\n" +
        "        largeSlug\n" +
        "      }\n" +
        "      avatar {\n" +
        "        __typename\n" +
        "        src\n" +
        "      }\n" +
        "      url\n" +
        "      redeemURL\n" +
        "      clientId\n" +
        "      greenGradient {\n" +
        "        __typename\n" +
        "        ... on StringGradient {\n" +
        "          value\n" +
        "          direction\n" +
        "        }\n" +
        "        ... on ObjectGradient {\n" +
        "          left\n" +
        "          right\n" +
        "        }\n" +
        "      }\n" +
        "      realAmount\n" +
        "      screenPosition\n" +
        "      position\n" +
        "      metaData\n" +
        "      issuedAt\n" +
        "      expiryTime\n" +
        "      offerUsage {\n" +
        "        __typename\n" +
        "        isNewUser\n" +
        "      }\n" +
        "      template {\n" +
        "        __typename\n" +
        "        type\n" +
        "        highlightedOfferColor {\n" +
        "          __typename\n" +
        "          left\n" +
        "          right\n" +
        "        }\n" +
        "        expiryColor {\n" +
        "          __typename\n" +
        "          left\n" +
        "          right\n" +
        "        }\n" +
        "        richBannerArtwork {\n" +
        "          __typename\n" +
        "          src\n" +
        "          height\n" +
        "          width\n" +
        "          type\n" +
        "        }\n" +
        "        bannerHeading\n" +
        "        bannerSubHeading\n" +
        "        normalBannerArtwork {\n" +
        "          __typename\n" +
        "          src\n" +
        "          type\n" +
        "        }\n" +
        "        topContent\n" +
        "        leftIcon\n" +
        "        showContestDetails\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"  ).replace("\n", " ").replace("\\", "\\\\")}"

    /**
     * Returns "offers", the same name as the operation declared at the head of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "offers"
    }
  }

  /**
   * Holds an artwork selection that has src, height, width and type. Only __typename and src are
   * non-null; the other three may be absent in a response. The __typename default of "Artwork"
   * applies only when the class is built directly, since invoke always passes the value it read.
   */
  data class Artwork1(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {

    /**
     * Writes the fields in the same index order used by RESPONSE_FIELDS and invoke; a null height
     * or width is passed straight to writeInt.
     */
    fun marshaller(): Marshaller = Marshaller {
      it.writeString(RESPONSE_FIELDS[0], this@Artwork1.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@Artwork1.src)
      it.writeInt(RESPONSE_FIELDS[2], this@Artwork1.height)
      it.writeInt(RESPONSE_FIELDS[3], this@Artwork1.width)
      it.writeString(RESPONSE_FIELDS[4], this@Artwork1.type)
    }

    companion object {
      /**
       * The fourth argument is the optional flag. It is false for __typename and src and true for
       * the rest, which matches the nullability of the constructor parameters.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * Reads each field by its RESPONSE_FIELDS entry. The !! on __typename and src throws a
       * NullPointerException if the reader returns null for either required field; height, width
       * and type stay null when missing.
       */
      operator fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork1(
            __typename = __typename,
            src = src,
            height = height,
            width = width,
            type = type
        )
      }

      /**
       * Wraps invoke so the response parser can build an Artwork1 from a ResponseReader.
       */
      fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper.invoke { Artwork1(it) }
    }
  }

  /**
   * Has the same fields, nullability and index layout as Artwork1 but is a separate type, so a
   * change to one does not carry over to the other.
   */
  data class Artwork2(
    val __typename: String = "Artwork",
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {

    /**
     * Uses the same write order as Artwork1: typename, src, height, width, type at indices 0 to 4.
     */
    fun marshaller(): Marshaller = Marshaller {
      it.writeString(RESPONSE_FIELDS[0], this@Artwork2.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@Artwork2.src)
      it.writeInt(RESPONSE_FIELDS[2], this@Artwork2.height)
      it.writeInt(RESPONSE_FIELDS[3], this@Artwork2.width)
      it.writeString(RESPONSE_FIELDS[4], this@Artwork2.type)
    }

    companion object {
      /**
       * Indices 0 and 1 are required, and 2 to 4 are optional, as in Artwork1.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * As in Artwork1, a null __typename or src fails at the !!, and the remaining fields pass
       * through as read.
       */
      operator fun invoke(reader: ResponseReader): Artwork2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        val height = reader.readInt(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val type = reader.readString(RESPONSE_FIELDS[4])
        return Artwork2(
            __typename = __typename,
            src = src,
            height = height,
            width = width,
            type = type
        )
      }

      /**
       * Adapts invoke into a ResponseFieldMapper for Artwork2.
       */
      fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper.invoke { Artwork2(it) }
    }
  }

  /**
   * A smaller artwork shape with only __typename and src, both non-null.
   */
  data class Artwork3(
    val __typename: String = "Artwork",
    val src: String
  ) {

    /**
     * Writes index 0 and then index 1; any field added here needs a matching RESPONSE_FIELDS entry
     * at the same position.
     */
    fun marshaller(): Marshaller = Marshaller {
      it.writeString(RESPONSE_FIELDS[0], this@Artwork3.__typename)
      it.writeString(RESPONSE_FIELDS[1], this@Artwork3.src)
    }

    companion object {
      /**
       * Both entries have the optional flag set to false, so neither field may be null in a valid
       * response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both reads are forced non-null, so a response missing either value throws here rather than
       * yielding a partly filled object.
       */
      operator fun invoke(reader: ResponseReader): Artwork3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork3(
            __typename = __typename,
            src = src
        )
      }

      /**
       * Lets the parser build an Artwork3 from a ResponseReader through invoke.
       */
      fun Mapper(): ResponseFieldMapper<Artwork3> = ResponseFieldMapper.invoke { Artwork3(it) }
    }
  }

}
