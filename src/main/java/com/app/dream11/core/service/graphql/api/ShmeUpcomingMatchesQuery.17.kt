package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.`ComponentActivity$2$1`
import o.onCreate
import o.onLaunch
import o.onRetainCustomNonConfigurationInstance
import o.onStateChanged

/**
 * OPERATION_NAME and QUERY_DOCUMENT are lateinit with private setters, so reading either before it
 * is assigned inside this class throws UninitializedPropertyAccessException.
 */
class ShmeUpcomingMatchesQuery() : Query<Data, Data, onRetainCustomNonConfigurationInstance.values> {

  companion object {
    lateinit var OPERATION_NAME: onCreate
      private set

    lateinit var QUERY_DOCUMENT: String
      private set
  }

  /**
   * Parsed and written through the same three response fields; this type,
   * NotificationSubscription1 and NotificationSubscription2 differ only in which option type their
   * list holds.
   */
  data class NotificationSubscription(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
  ) {
    fun marshaller(): `ComponentActivity$2$1` {
      return `ComponentActivity$2$1` { writer ->
        writer.InstrumentAction(RESPONSE_FIELDS[0], this@NotificationSubscription.__typename)
        writer.InstrumentAction(RESPONSE_FIELDS[1], this@NotificationSubscription.name)
        // The list writer tolerates a null list by writing no items, though this property is
        // non-null, so every option is written through its own marshaller in list order.
        writer.Instrument(RESPONSE_FIELDS[2], this@NotificationSubscription.notificationSubscriptionOptions) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * Indices 0 to 2 are read and written positionally by invoke and marshaller, so reordering
       * this array or inserting a field shifts every lookup.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.`HaptikSDK$a`("__typename", "__typename", null, false, null),
          ResponseField.`HaptikSDK$a`("name", "name", null, false, null),
          ResponseField.`$values`("notificationSubscriptionOptions", "notificationSubscriptionOptions", null,
          false, null)
          )
      operator fun invoke(reader: onStateChanged): NotificationSubscription {
        // Both reads assert non-null because the matching fields are declared non-optional; a null
        // from the server throws here rather than producing a half-built object.
        val __typename = reader.valueOf(RESPONSE_FIELDS[0])!!
        val name = reader.valueOf(RESPONSE_FIELDS[1])!!
        // A missing list or any null element throws a NullPointerException here, so a response
        // lacking options fails the whole parse instead of yielding an empty or partial list.
        val notificationSubscriptionOptions = reader.valueOf(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject { NotificationSubscriptionOption(it) }
        }!!.map { it!! }
        return NotificationSubscription(
          __typename = __typename,
          name = name,
          notificationSubscriptionOptions = notificationSubscriptionOptions
        )
      }

      /**
       * Wraps invoke so callers can pass a reader-based mapper without referencing the companion's
       * operator directly.
       */
      fun Mapper(): onLaunch<NotificationSubscription> {
        return onLaunch { reader -> invoke(reader) }
      }
    }
  }

  data class NotificationSubscription1(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption1>
  ) {
    fun marshaller(): `ComponentActivity$2$1` {
      return `ComponentActivity$2$1` { writer ->
        writer.InstrumentAction(RESPONSE_FIELDS[0], this@NotificationSubscription1.__typename)
        writer.InstrumentAction(RESPONSE_FIELDS[1], this@NotificationSubscription1.name)
        // Same positional and null rules as NotificationSubscription's marshaller apply here.
        writer.Instrument(RESPONSE_FIELDS[2], this@NotificationSubscription1.notificationSubscriptionOptions) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.`HaptikSDK$a`("__typename", "__typename", null, false, null),
          ResponseField.`HaptikSDK$a`("name", "name", null, false, null),
          ResponseField.`$values`("notificationSubscriptionOptions", "notificationSubscriptionOptions", null,
          false, null)
          )
      operator fun invoke(reader: onStateChanged): NotificationSubscription1 {
        val __typename = reader.valueOf(RESPONSE_FIELDS[0])!!
        val name = reader.valueOf(RESPONSE_FIELDS[1])!!
        // As in NotificationSubscription, an absent list or null element fails the parse.
        val notificationSubscriptionOptions = reader.valueOf(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject { NotificationSubscriptionOption1(it) }
        }!!.map { it!! }
        return NotificationSubscription1(
          __typename = __typename,
          name = name,
          notificationSubscriptionOptions = notificationSubscriptionOptions
        )
      }

      fun Mapper(): onLaunch<NotificationSubscription1> {
        return onLaunch { reader -> invoke(reader) }
      }
    }
  }

  data class NotificationSubscription2(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption2>
  ) {
    fun marshaller(): `ComponentActivity$2$1` {
      return `ComponentActivity$2$1` { writer ->
        writer.InstrumentAction(RESPONSE_FIELDS[0], this@NotificationSubscription2.__typename)
        writer.InstrumentAction(RESPONSE_FIELDS[1], this@NotificationSubscription2.name)
        writer.Instrument(RESPONSE_FIELDS[2], this@NotificationSubscription2.notificationSubscriptionOptions) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.`HaptikSDK$a`("__typename", "__typename", null, false, null),
          ResponseField.`HaptikSDK$a`("name", "name", null, false, null),
          ResponseField.`$values`("notificationSubscriptionOptions", "notificationSubscriptionOptions", null,
          false, null)
          )
      operator fun invoke(reader: onStateChanged): NotificationSubscription2 {
        val __typename = reader.valueOf(RESPONSE_FIELDS[0])!!
        val name = reader.valueOf(RESPONSE_FIELDS[1])!!
        // As in NotificationSubscription, an absent list or null element fails the parse.
        val notificationSubscriptionOptions = reader.valueOf(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject { NotificationSubscriptionOption2(it) }
        }!!.map { it!! }
        return NotificationSubscription2(
          __typename = __typename,
          name = name,
          notificationSubscriptionOptions = notificationSubscriptionOptions
        )
      }

      fun Mapper(): onLaunch<NotificationSubscription2> {
        return onLaunch { reader -> invoke(reader) }
      }
    }
  }  }
