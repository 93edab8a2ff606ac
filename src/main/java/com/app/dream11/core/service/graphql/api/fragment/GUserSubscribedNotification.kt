/*
 * Converts the response to a GraphQL fragment on a Match into Kotlin data classes and back. The
 * data is a match-level subscription flag and a nested list of subscriptions, each with its
 * options. Reading goes through each companion's invoke(reader), outer to inner, and each one
 * fetches fields by index from its own RESPONSE_FIELDS array. Writing goes through marshaller(),
 * which writes the same indexes and recurses into nested items. In each class, the RESPONSE_FIELDS
 * order must match the indexes used by both the reader and the writer.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

data class GUserSubscribedNotification(
  val __typename: String = "Match",
  val isNotificationSubscribed: Boolean?,
  val notificationSubscriptions: List<NotificationSubscription>?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeBoolean(RESPONSE_FIELDS[1], isNotificationSubscribed)
    // A null list is written as null, and the item lambda's safe call then writes no items.
    writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptions) { it, listItemWriter ->
      it?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
  }

  data class NotificationSubscription(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions) { it, listItemWriter ->
        it?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * All three fields are declared non-nullable (the false argument), which is why invoke below
       * asserts each read value with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename", null, false, null
        ),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList(
          "notificationSubscriptionOptions",
          "notificationSubscriptionOptions", null, false, null
        )
      )

      /**
       * If a field is missing or null, the !! throws a NullPointerException. The .map { it!! }
       * also throws on any null element, so an empty options list reads fine but a list holding
       * one null fails.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription =
        NotificationSubscription(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          notificationSubscriptionOptions = reader.readList<NotificationSubscriptionOption>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<NotificationSubscriptionOption> {
            NotificationSubscriptionOption(it)
          }
        }!!.map { it!! })

      /**
       * Wraps invoke so the Apollo runtime can build this type from a nested reader.
       */
      fun Mapper(): ResponseFieldMapper<NotificationSubscription> = ResponseFieldMapper<NotificationSubscription> {
        NotificationSubscription(it)
      }
    }
  }

  data class NotificationSubscriptionOption(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename", null, false, null
        ),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      /**
       * All five fields are required. A null id or isSelected throws rather than taking a default,
       * since the constructor has no defaults for them.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption =
        NotificationSubscriptionOption(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          type = reader.readString(RESPONSE_FIELDS[2])!!,
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        )

      /**
       * Returns a new mapper on each call, and it delegates to invoke above.
       */
      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> = ResponseFieldMapper<NotificationSubscriptionOption> {
        NotificationSubscriptionOption(it)
      }
    }
  }

  companion object {
    /**
     * This is the query text that selects exactly the fields listed in the RESPONSE_FIELDS arrays.
     * A field added here also needs a ResponseField entry plus matching reader and writer lines.
     */
    val FRAGMENT_DEFINITION: String =
      "fragment GUserSubscribedNotification on Match {\n" + "  __typename\n" + "  isNotificationSubscribed\n" + "  notificationSubscriptions {\n" + "    __typename\n" + "    name\n" + "    notificationSubscriptionOptions {\n" + "      __typename\n" + "      id\n" + "      type\n" + "      name\n" + "      isSelected\n" + "    }\n" + "  }\n" + "}"

    /**
     * Only indexes 1 and 2 are nullable (true), which matches the two nullable constructor
     * properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forBoolean(
        "isNotificationSubscribed",
        "isNotificationSubscribed", null, true, null
      ),
      ResponseField.forList(
        "notificationSubscriptions",
        "notificationSubscriptions", null, true, null
      )
    )

    /**
     * Unlike the nested types, isNotificationSubscribed is read without !!, so null stays null. A
     * null subscriptions list becomes null through ?.map, but a null element inside a present list
     * still throws.
     */
    operator fun invoke(reader: ResponseReader): GUserSubscribedNotification =
      GUserSubscribedNotification(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
        isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[1]),
        notificationSubscriptions = reader.readList<NotificationSubscription>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<NotificationSubscription> { NotificationSubscription(it) }
          }?.map { it!! })

    /**
     * This is the entry point for reading the fragment from a response, and it delegates to
     * invoke.
     */
    fun Mapper(): ResponseFieldMapper<GUserSubscribedNotification> = ResponseFieldMapper<GUserSubscribedNotification> {
      GUserSubscribedNotification(it)
    }
  }
}
