/*
 * Converts a GraphQL fragment on a user team between response data and Kotlin data classes. Each
 * class's companion RESPONSE_FIELDS array fixes the field order. invoke(reader) reads in that
 * order, and marshaller() writes in the same order, so array indices must stay aligned with the
 * constructor parameters. The nested User and WinningAmount objects are read through readObject
 * and written through their own marshallers. Mapper() wraps invoke for use as a
 * ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

data class ContestTeams(
  val __typename: String = "UserTeam",
  val id: Int,
  val name: String,
  val user: User,
  val rank: Int?,
  val winningAmount: WinningAmount?
) {
  /**
   * Each property is written to the RESPONSE_FIELDS entry with the same index. A null
   * winningAmount makes the safe call yield null, so a null object is passed for that optional
   * field.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ContestTeams.__typename)
    writer.writeInt(RESPONSE_FIELDS[1], this@ContestTeams.id)
    writer.writeString(RESPONSE_FIELDS[2], this@ContestTeams.name)
    writer.writeObject(RESPONSE_FIELDS[3], this@ContestTeams.user.marshaller())
    writer.writeInt(RESPONSE_FIELDS[4], this@ContestTeams.rank)
    writer.writeObject(RESPONSE_FIELDS[5], this@ContestTeams.winningAmount?.marshaller())
  }

  data class User(
    val __typename: String = "UserInternal",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@User.id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * The !! throws NullPointerException if the response lacks either field, consistent with
       * both being declared non-optional below.
       */
      operator fun invoke(reader: ResponseReader): User = User(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readInt(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper<User> { reader ->
        User(reader)
      }
    }
  }

  data class WinningAmount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@WinningAmount.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@WinningAmount.amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * Same pattern as User: both fields are required, so a missing amount fails here rather than
       * producing a default.
       */
      operator fun invoke(reader: ResponseReader): WinningAmount = WinningAmount(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readDouble(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<WinningAmount> = ResponseFieldMapper<WinningAmount> { reader ->
        WinningAmount(reader)
      }
    }
  }

  companion object {
    /**
     * Indices 0 to 5 here are used positionally by marshaller and invoke. Only rank and
     * winningAmount pass true as the optional flag, matching the nullable properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forObject("user", "user", null, false, null),
      ResponseField.forInt("rank", "rank", null, true, null),
      ResponseField.forObject("winningAmount", "winningAmount", null, true, null)
    )

    /**
     * The selection set lists exactly the fields in RESPONSE_FIELDS, so adding a field means
     * changing this text, the array and the constructor together.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment ContestTeams on UserTeam {\n  __typename\n  id\n  name\n  user {\n    __typename\n    id\n  }\n  rank\n  winningAmount {\n    __typename\n    amount\n  }\n}"

    /**
     * The __typename read from the response replaces the default value. Required fields fail with
     * NullPointerException when absent, while rank and winningAmount simply stay null.
     */
    operator fun invoke(reader: ResponseReader): ContestTeams = ContestTeams(
      reader.readString(RESPONSE_FIELDS[0])!!,
      reader.readInt(RESPONSE_FIELDS[1])!!,
      reader.readString(RESPONSE_FIELDS[2])!!,
      reader.readObject<User>(RESPONSE_FIELDS[3]) { reader ->
        User(reader)
      }!!,
      reader.readInt(RESPONSE_FIELDS[4]),
      reader.readObject<WinningAmount>(RESPONSE_FIELDS[5]) { reader ->
        WinningAmount(reader)
      }
    )

    fun Mapper(): ResponseFieldMapper<ContestTeams> = ResponseFieldMapper<ContestTeams> { reader ->
      ContestTeams(reader)
    }
  }
}
