package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import repackaged.Operation
import repackaged.ResponseFieldMapper
import repackaged.ResponseReader

class ShmeUpcomingMatchesQuery : Query<Data, Data, Operation.Variables> {

  /**
   * Holds the players list and tooltip text; the __typename default is used only when the
   * constructor is called without it, while invoke always passes the value read.
   */
  data class MarqueePlayers(
    val __typename: String = "MarqueePlayersData",
    val players: List<Player?>?,
    val tooltipText: String?
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)

      // Null list entries are written as null objects so positions in the list are kept.
      writer.writeList(RESPONSE_FIELDS[1], players) { value, listItemWriter ->
        value.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }

      writer.writeString(RESPONSE_FIELDS[2], tooltipText)
    }

    companion object {
      /**
       * Order of this array is positional: marshaller and invoke address fields by index, so
       * reordering entries changes which field each read and write touches.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("players", "players", null, true, null),
        ResponseField.forString("tooltipText", "tooltipText", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): MarqueePlayers = reader.run {
        // __typename is declared non-optional, so the reader is expected to return a value; a
        // missing one throws here.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Both the list and its elements may be null, matching players: List<Player?>?; a null
        // list is kept as null, not turned into an empty list.
        val players = readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject { reader ->
            Player(reader)
          }
        }

        val tooltipText = readString(RESPONSE_FIELDS[2])
        MarqueePlayers(__typename, players, tooltipText)
      }

      /**
       * Mapper wraps invoke so this type can be passed where a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<MarqueePlayers> = ResponseFieldMapper { reader ->
        MarqueePlayers.invoke(reader)
      }
    }
  }

  /**
   * LiveBroadcast, LiveBroadcast1 and LiveBroadcast2 share the same field layout and differ only
   * in their artwork element type; a change to one layout has to be made in all three.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // artwork is non-optional at both levels: a null list or any null element throws, so one
        // bad entry fails the whole LiveBroadcast rather than being dropped.
        val artwork = readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject { reader ->
            Artwork(reader)
          }
        }!!.map { it!! }

        LiveBroadcast(__typename, artwork)
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper { reader ->
        LiveBroadcast.invoke(reader)
      }
    }
  }

  data class LiveBroadcast1(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork1>
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val artwork = readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject { reader ->
            Artwork1(reader)
          }
        }!!.map { it!! }

        LiveBroadcast1(__typename, artwork)
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast1> = ResponseFieldMapper { reader ->
        LiveBroadcast1.invoke(reader)
      }
    }
  }

  data class LiveBroadcast2(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork2>
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val artwork = readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject { reader ->
            Artwork2(reader)
          }
        }!!.map { it!! }

        LiveBroadcast2(__typename, artwork)
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast2> = ResponseFieldMapper { reader ->
        LiveBroadcast2.invoke(reader)
      }
    }
  }
}
