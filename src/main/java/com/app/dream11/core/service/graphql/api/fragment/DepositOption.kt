/*
 * Reads one deposit option object from a GraphQL response into typed Kotlin values and writes it
 * back out, together with its nested payment offer, aggregator and two meta objects. Each class
 * keeps a private RESPONSE_FIELDS array that describes its fields in a fixed order. Its companion
 * invoke reads those fields by index into a new instance, and its marshaller writes them back by
 * the same indexes. The top-level invoke hands each nested object to that nested companion's
 * invoke, and marshal hands it to the nested marshaller, so reading and writing recurse down the
 * object tree in the same way. FRAGMENT_DEFINITION holds the query text that selects these same
 * fields.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AggregatorType
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.core.service.graphql.api.type.DepositOptionStatus
import com.app.dream11.core.service.graphql.api.type.DepositOptionType
import com.app.dream11.core.service.graphql.api.type.ListingItemType
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Nullable constructor parameters line up with entries flagged true in RESPONSE_FIELDS, and
 * non-null ones with entries flagged false. __typename has a default, so code that builds an
 * instance by hand can leave it out.
 */
data class DepositOption(
  val __typename: String = "DepositOption",
  val itemType: ListingItemType,
  val iconURL: String?,
  val displayName: String,
  val id: Int,
  val status: DepositOptionStatus,
  val statusText: String?,
  val minAmountAlertText: String?,
  val minDepositAmount: Double?,
  val successRate: Int?,
  val paymentOffer: PaymentOffer?,
  val aggregator: Aggregator,
  val optionType: DepositOptionType,
  val channel: DepositChannel?,
  val isLinkable: Boolean,
  val bankCode: String?,
  val meta: Meta1?
) {
  /**
   * Each call returns a new anonymous marshaller bound to this instance, so it writes the values
   * held when marshal runs. Index n in a write must point to the same field as index n in invoke,
   * or values end up under the wrong response name.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], this@DepositOption.__typename)
      // Enum fields go out as their rawValue string, and invoke turns that string back into the
      // enum with safeValueOf.
      writer.writeString(RESPONSE_FIELDS[1], this@DepositOption.itemType.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], this@DepositOption.iconURL)
      writer.writeString(RESPONSE_FIELDS[3], this@DepositOption.displayName)
      writer.writeInt(RESPONSE_FIELDS[4], this@DepositOption.id)
      writer.writeString(RESPONSE_FIELDS[5], this@DepositOption.status.rawValue)
      writer.writeString(RESPONSE_FIELDS[6], this@DepositOption.statusText)
      writer.writeString(RESPONSE_FIELDS[7], this@DepositOption.minAmountAlertText)
      // writeDouble and writeInt take nullable values here, so a null minDepositAmount or
      // successRate is written as null rather than skipped.
      writer.writeDouble(RESPONSE_FIELDS[8], this@DepositOption.minDepositAmount)
      writer.writeInt(RESPONSE_FIELDS[9], this@DepositOption.successRate)
      // A null paymentOffer passes a null marshaller through the safe call. aggregator is
      // non-null, so it always supplies one.
      writer.writeObject(RESPONSE_FIELDS[10],
          this@DepositOption.paymentOffer?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], this@DepositOption.aggregator.marshaller())
      writer.writeString(RESPONSE_FIELDS[12], this@DepositOption.optionType.rawValue)
      // The safe call keeps a missing channel as a null string. Reading that null back through the
      // ?.let in invoke yields a null channel again.
      writer.writeString(RESPONSE_FIELDS[13], this@DepositOption.channel?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[14], this@DepositOption.isLinkable)
      writer.writeString(RESPONSE_FIELDS[15], this@DepositOption.bankCode)
      writer.writeObject(RESPONSE_FIELDS[16], this@DepositOption.meta?.marshaller())
    }
  }

  /**
   * Every field is required, so a response that lacks any of the four fails in invoke.
   */
  data class PaymentOffer(
    val __typename: String = "PaymentOffer",
    val offerTag: String,
    val offerText: String,
    val offerId: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@PaymentOffer.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@PaymentOffer.offerTag)
        writer.writeString(RESPONSE_FIELDS[2], this@PaymentOffer.offerText)
        writer.writeInt(RESPONSE_FIELDS[3], this@PaymentOffer.offerId)
      }
    }

    companion object {
      /**
       * This private array shadows the outer RESPONSE_FIELDS inside PaymentOffer, so indexes 0 to
       * 3 here refer only to the four offer fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("offerTag", "offerTag", null, false, null),
          ResponseField.forString("offerText", "offerText", null, false, null),
          ResponseField.forInt("offerId", "offerId", null, false, null)
        )

      /**
       * Each read ends in !!, so a null field throws NullPointerException instead of building a
       * partly filled offer.
       */
      operator fun invoke(reader: ResponseReader): PaymentOffer {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val offerTag = reader.readString(RESPONSE_FIELDS[1])!!
        val offerText = reader.readString(RESPONSE_FIELDS[2])!!
        // readNumber returns a general numeric value, and toInt narrows it to the Int that the
        // constructor needs.
        val offerId = reader.readNumber(RESPONSE_FIELDS[3])!!.toInt()
        return PaymentOffer(
          __typename = __typename,
          offerTag = offerTag,
          offerText = offerText,
          offerId = offerId
        )
      }

      /**
       * Builds a new mapper object on each call, and that mapper only forwards to invoke.
       */
      fun Mapper(): ResponseFieldMapper<PaymentOffer> = object : ResponseFieldMapper<PaymentOffer> {
        override fun map(responseReader: ResponseReader): PaymentOffer =
            PaymentOffer.invoke(responseReader)
      }
    }
  }

  /**
   * The nested meta here is the Meta class, not Meta1, so the two meta objects in the fragment
   * stay separate types.
   */
  data class Aggregator(
    val __typename: String = "Aggregator",
    val id: Int,
    val type: AggregatorType,
    val meta: Meta?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Aggregator.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@Aggregator.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Aggregator.type.rawValue)
        writer.writeObject(RESPONSE_FIELDS[3], this@Aggregator.meta?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forObject("meta", "meta", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Aggregator {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readNumber(RESPONSE_FIELDS[1])!!.toInt()
        // type is required: the raw string is checked with !! first and only then converted with
        // safeValueOf.
        val type = reader.readString(RESPONSE_FIELDS[2])!!.let {
          AggregatorType.safeValueOf(it)
        }
        // There is no !! because meta is flagged nullable. The lambda's reader parameter shadows
        // the outer one and parses the nested meta object.
        val meta = reader.readObject<Meta>(RESPONSE_FIELDS[3]) { reader -> Meta.invoke(reader) }
        return Aggregator(
          __typename = __typename,
          id = id,
          type = type,
          meta = meta
        )
      }

      fun Mapper(): ResponseFieldMapper<Aggregator> = object : ResponseFieldMapper<Aggregator> {
        override fun map(responseReader: ResponseReader): Aggregator =
            Aggregator.invoke(responseReader)
      }
    }
  }

  /**
   * Both strings are required and copied exactly as read. Nothing here decodes base64Request or
   * checks checksum against it.
   */
  data class Meta(
    val __typename: String = "SDKMeta",
    val base64Request: String,
    val checksum: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Meta.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Meta.base64Request)
        writer.writeString(RESPONSE_FIELDS[2], this@Meta.checksum)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("base64Request", "base64Request", null, false, null),
          ResponseField.forString("checksum", "checksum", null, false, null)
        )

      /**
       * A missing base64Request or checksum throws at its !!, which aborts the enclosing
       * Aggregator read as well.
       */
      operator fun invoke(reader: ResponseReader): Meta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val base64Request = reader.readString(RESPONSE_FIELDS[1])!!
        val checksum = reader.readString(RESPONSE_FIELDS[2])!!
        return Meta(
          __typename = __typename,
          base64Request = base64Request,
          checksum = checksum
        )
      }

      fun Mapper(): ResponseFieldMapper<Meta> = object : ResponseFieldMapper<Meta> {
        override fun map(responseReader: ResponseReader): Meta = Meta.invoke(responseReader)
      }
    }
  }

  /**
   * Only cardToken may be null. __typename is still required when reading.
   */
  data class Meta1(
    val __typename: String = "OptionMeta",
    val cardToken: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Meta1.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Meta1.cardToken)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("cardToken", "cardToken", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Meta1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // This read has no !!, matching the true flag on this field, so a null or absent token
        // gives a Meta1 with cardToken null.
        val cardToken = reader.readString(RESPONSE_FIELDS[1])
        return Meta1(
          __typename = __typename,
          cardToken = cardToken
        )
      }

      fun Mapper(): ResponseFieldMapper<Meta1> = object : ResponseFieldMapper<Meta1> {
        override fun map(responseReader: ResponseReader): Meta1 = Meta1.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * The selection lists the same fields in the same order as RESPONSE_FIELDS. Adding a field
     * means changing this text, the array, the constructor, marshal and invoke together.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment DepositOption on DepositOption {\n  __typename\n  itemType\n  iconURL\n  displayName\n  id\n  status\n  statusText\n  minAmountAlertText\n  minDepositAmount\n  successRate\n  paymentOffer {\n    __typename\n    offerTag\n    offerText\n    offerId\n  }\n  aggregator {\n    __typename\n    id\n    type\n    meta {\n      __typename\n      base64Request\n      checksum\n    }\n  }\n  optionType\n  channel\n  isLinkable\n  bankCode\n  meta {\n    __typename\n    cardToken\n  }\n}"

    /**
     * The fourth argument marks a field optional. The true entries here are the ones invoke reads
     * without !!. The indexes run from 0 to 16, matching the 17 constructor parameters.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("itemType", "itemType", null, false, null),
        ResponseField.forString("iconURL", "iconURL", null, true, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forString("statusText", "statusText", null, true, null),
        ResponseField.forString("minAmountAlertText", "minAmountAlertText", null, true, null),
        ResponseField.forDouble("minDepositAmount", "minDepositAmount", null, true, null),
        ResponseField.forInt("successRate", "successRate", null, true, null),
        ResponseField.forObject("paymentOffer", "paymentOffer", null, true, null),
        ResponseField.forObject("aggregator", "aggregator", null, false, null),
        ResponseField.forEnum("optionType", "optionType", null, false, null),
        ResponseField.forEnum("channel", "channel", null, true, null),
        ResponseField.forBoolean("isLinkable", "isLinkable", null, false, null),
        ResponseField.forString("bankCode", "bankCode", null, true, null),
        ResponseField.forObject("meta", "meta", null, true, null)
      )

    /**
     * Fields are read in array order and each enum string is converted as it is read. A null on
     * any required field throws before the constructor runs.
     */
    operator fun invoke(reader: ResponseReader): DepositOption {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Required enums use !! before safeValueOf, so a null itemType throws rather than passing
      // null into safeValueOf.
      val itemType = reader.readString(RESPONSE_FIELDS[1])!!.let {
        ListingItemType.safeValueOf(it)
      }
      val iconURL = reader.readString(RESPONSE_FIELDS[2])
      val displayName = reader.readString(RESPONSE_FIELDS[3])!!
      val id = reader.readNumber(RESPONSE_FIELDS[4])!!.toInt()
      val status = reader.readString(RESPONSE_FIELDS[5])!!.let {
        DepositOptionStatus.safeValueOf(it)
      }
      val statusText = reader.readString(RESPONSE_FIELDS[6])
      val minAmountAlertText = reader.readString(RESPONSE_FIELDS[7])
      // readDouble can return null, and minDepositAmount stays null in that case.
      val minDepositAmount = reader.readDouble(RESPONSE_FIELDS[8])
      // The safe call keeps successRate null when it is absent. By contrast, id at index 4 throws.
      val successRate = reader.readNumber(RESPONSE_FIELDS[9])?.toInt()
      val paymentOffer = reader.readObject<PaymentOffer>(RESPONSE_FIELDS[10]) { reader ->
        PaymentOffer.invoke(reader)
      }
      // aggregator is the only required nested object. The !! after readObject throws if it comes
      // back null.
      val aggregator = reader.readObject<Aggregator>(RESPONSE_FIELDS[11]) { reader ->
        Aggregator.invoke(reader)
      }!!
      val optionType = reader.readString(RESPONSE_FIELDS[12])!!.let {
        DepositOptionType.safeValueOf(it)
      }
      // channel is the only nullable enum. ?.let skips safeValueOf when the string is null.
      val channel = reader.readString(RESPONSE_FIELDS[13])?.let {
        DepositChannel.safeValueOf(it)
      }
      // isLinkable is a required Boolean, so a null value throws here instead of defaulting to
      // false.
      val isLinkable = reader.readBoolean(RESPONSE_FIELDS[14])!!
      val bankCode = reader.readString(RESPONSE_FIELDS[15])
      // This top-level meta parses as Meta1, with its cardToken field. The aggregator's meta is
      // parsed as Meta.
      val meta = reader.readObject<Meta1>(RESPONSE_FIELDS[16]) { reader -> Meta1.invoke(reader) }
      return DepositOption(
        __typename = __typename,
        itemType = itemType,
        iconURL = iconURL,
        displayName = displayName,
        id = id,
        status = status,
        statusText = statusText,
        minAmountAlertText = minAmountAlertText,
        minDepositAmount = minDepositAmount,
        successRate = successRate,
        paymentOffer = paymentOffer,
        aggregator = aggregator,
        optionType = optionType,
        channel = channel,
        isLinkable = isLinkable,
        bankCode = bankCode,
        meta = meta
      )
    }

    /**
     * Lets Apollo use invoke as a ResponseFieldMapper. Each call builds a new wrapper that keeps
     * no state.
     */
    fun Mapper(): ResponseFieldMapper<DepositOption> = object : ResponseFieldMapper<DepositOption> {
      override fun map(responseReader: ResponseReader): DepositOption =
          DepositOption.invoke(responseReader)
    }
  }
}
