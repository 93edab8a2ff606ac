/*
 * Converts a GraphQL fragment on TopReactions between Apollo's ResponseReader/ResponseWriter and
 * Kotlin data classes. Reading starts at the outer companion invoke, which reads __typename, a
 * list of TopReaction items, count and one UserReaction object. Each nested class reads its own
 * __typename and then builds a Fragments holder from the same reader, so the spread UserReaction
 * fragment comes from that object's fields. Writing mirrors reading through nested marshaller()
 * calls. Both directions index each RESPONSE_FIELDS array by position, so their order must stay in
 * step.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class ReactionData(

  val __typename: String = "TopReactions",

  val topReaction: List<TopReaction?>?,

  val count: Int?,

  val userReaction: UserReaction?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list makes the lambda write no items, while a null element is still written, as
      // writeObject(null).
      writer.writeList(RESPONSE_FIELDS[1], topReaction) { value, listItemWriter -> if (value != null) { for (item in value) { listItemWriter.writeObject(item?.marshaller()) } } }
      writer.writeInt(RESPONSE_FIELDS[2], count)
      writer.writeObject(RESPONSE_FIELDS[3], userReaction?.marshaller())
    }
  }

  /**
   * Wraps one element of topReaction: its __typename plus the fields of the spread UserReaction
   * fragment.
   */
  data class TopReaction(

    val __typename: String = "Reactions",

    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go into this same writer rather than into a nested object,
        // matching how Fragments(reader) reads them from the same reader.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val userReaction: com.app.dream11.core.service.graphql.api.fragment.UserReaction
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(userReaction.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a missing fragment throw NullPointerException, so a Fragments holder
          // never carries a null field.
          val userReaction = reader.readFragment<com.app.dream11.core.service.graphql.api.fragment.UserReaction>(RESPONSE_FIELDS[0]) {
            com.app.dream11.core.service.graphql.api.fragment.UserReaction(it)
          }!!
          return Fragments(
            userReaction = userReaction
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): TopReaction {
        // __typename is non-nullable here, so an absent value throws here rather than producing a
        // partly built object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Goes through the companion invoke, passing the reader that is positioned on this object.
        val fragments = Fragments(reader)
        return TopReaction(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<TopReaction> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Same shape as TopReaction, but used for the single userReaction field rather than for list
   * elements.
   */
  data class UserReaction(

    val __typename: String = "Reactions",

    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val userReaction: com.app.dream11.core.service.graphql.api.fragment.UserReaction
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(userReaction.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val userReaction = reader.readFragment<com.app.dream11.core.service.graphql.api.fragment.UserReaction>(RESPONSE_FIELDS[0]) {
            com.app.dream11.core.service.graphql.api.fragment.UserReaction(it)
          }
          return Fragments(
            userReaction = userReaction!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UserReaction {
        // As in TopReaction, the non-null assertion turns a missing __typename into an immediate
        // failure.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return UserReaction(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<UserReaction> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * GraphQL text for queries that use this fragment. It spreads ...UserReaction, so any document
     * using it must also define that fragment.
     */
    val FRAGMENT_DEFINITION: String = """
        fragment ReactionData on TopReactions {
          __typename
          topReaction {
            __typename
            ... on Reactions {
              ...UserReaction
            }
          }
          count
          userReaction {
            __typename
            ... on Reactions {
              ...UserReaction
            }
          }
        }
        """
        .trimIndent()

    /**
     * The fourth argument marks a field as optional: only __typename is required. Index order here
     * is the order used by both invoke and marshaller.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("topReaction", "topReaction", null, true, null),
      ResponseField.forInt("count", "count", null, true, null),
      ResponseField.forObject("userReaction", "userReaction", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): ReactionData {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Each list item is read as an object through TopReaction's invoke. The list result itself
      // may be null when the field is absent.
      val topReaction = reader.readList<TopReaction>(RESPONSE_FIELDS[1]) {
        it.readObject<TopReaction> { listItemReader ->
          TopReaction(listItemReader)
        }
      }

      // count stays null when absent, as the field is optional.
      val count = reader.readInt(RESPONSE_FIELDS[2])
      val userReaction = reader.readObject<UserReaction>(RESPONSE_FIELDS[3]) {
        UserReaction(it)
      }
      return ReactionData(
        __typename = __typename,
        topReaction = topReaction,
        count = count,
        userReaction = userReaction
      )
    }

    /**
     * Lets Apollo parse this fragment by handing each reader to invoke.
     */
    fun Mapper(): ResponseFieldMapper<ReactionData> {
      return ResponseFieldMapper { invoke(it) }
    }
  }
}
