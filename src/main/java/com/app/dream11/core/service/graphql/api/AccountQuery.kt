/*
 * Describes the GraphQL query "Account" as an Apollo operation. It holds the optional shouldShowIW
 * variable, supplies the query text, identifier and name, builds request bodies, and turns a JSON
 * response into a tree of immutable data classes. Parsing runs from parse through
 * SimpleOperationResponseParser to responseFieldMapper, which builds Data; Data builds Me, which
 * builds Account, the six balance objects, the two expiration lists and Bonus. Each data class
 * keeps a private RESPONSE_FIELDS array whose positions are shared by its reader-based invoke and
 * its marshaller, so both must use the same indices. The marshallers write a built tree back out
 * in the same field order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.VerificationStatus
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException

/**
 * The query takes one argument, and leaving it absent (the default) leaves it out of the request.
 * The query text then falls back to its own default of true, so the two conditional fields are
 * requested.
 */
data class AccountQuery(
  val shouldShowIW: Input<Boolean> = Input.absent()
) : Query<AccountQuery.Data, AccountQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Response data and wrapped data are the same type here, so the parsed Data is handed back
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the map afresh from shouldShowIW on each call. An absent input yields an empty map,
    // while a defined input adds the key even when its value is null. For example,
    // AccountQuery(Input.fromNullable(false)) gives {shouldShowIW=false}; under standard @include
    // rules the two conditional fields are then not returned and parse as null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (this@AccountQuery.shouldShowIW.defined) {
        result["shouldShowIW"] = this@AccountQuery.shouldShowIW.value
      }
      return result
    }

    // Writes the single variable under the same defined check as valueMap, so the serialized
    // variables and the map agree on whether shouldShowIW is sent.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (this@AccountQuery.shouldShowIW.defined) {
          writer.writeBoolean("shouldShowIW", this@AccountQuery.shouldShowIW.value)
        }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Each parse of the data part starts here, with the reader positioned on the response's data
   * object. Data(reader) resolves to Data's invoke operator, the same function Data.Mapper wraps.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data(reader) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Hands the whole response to Apollo's parser, which calls this operation's
    // responseFieldMapper for the data part.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the parsing.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    // The overloads without adapters use ScalarTypeAdapters.DEFAULT. None of the fields in this
    // query is declared as a custom scalar type.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the composed body carries the
   * full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
  )

  /**
   * Same settings as the overload above, with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose whether automatic persisted queries are used and whether the query text
   * is included. The other two overloads fix these at false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the response data, holding one non-null me object.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
      }
    }

    companion object {
      /**
       * A single entry at index 0, used by both invoke and the marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, false, null)
      )

      /**
       * Reads me through Me's invoke. A missing or null me makes the `!!` throw a
       * NullPointerException, so parsing fails instead of returning a Data without it.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
            Me(reader)
          }!!
        )
      }

      /**
       * Another route to invoke, for callers that need a ResponseFieldMapper object.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The object selected under me. canWithdrawInstantly and verified are nullable because they are
   * only requested when shouldShowIW is true. The other fields are required, and parsing fails if
   * any of them is null.
   */
  data class Me(
    val __typename: String = "User",
    val account: Account,
    val canWithdrawInstantly: Boolean?,
    val verified: VerificationStatus?,
    val bonus: Bonus
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order, with nested objects delegated to their own
     * marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], account.marshaller())
        // A null value, such as one parsed while shouldShowIW was false, is passed to the writer
        // as it stands.
        writer.writeBoolean(RESPONSE_FIELDS[2], canWithdrawInstantly)
        // The enum goes out as its rawValue string, mirroring invoke, which reads a string and
        // converts it with safeValueOf.
        writer.writeString(RESPONSE_FIELDS[3], verified?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[4], bonus.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("account", "account", null, false, null),
        // Only included in the response when shouldShowIW is true
        ResponseField.forBoolean("canWithdrawInstantly", "canWithdrawInstantly", null, true, listOf(
          ResponseField.Condition.booleanCondition("shouldShowIW", false)
        )),
        ResponseField.forEnum("verified", "verified", null, true, listOf(
          ResponseField.Condition.booleanCondition("shouldShowIW", false)
        )),
        ResponseField.forObject("bonus", "bonus", null, false, null)
      )

      /**
       * __typename, account and bonus are forced non-null with `!!`. canWithdrawInstantly stays
       * null when the field is absent. verified is converted only when a string is present, so a
       * null stays null.
       */
      operator fun invoke(reader: ResponseReader): Me {
        return Me(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          account = reader.readObject<Account>(RESPONSE_FIELDS[1]) { reader ->
            Account(reader)
          }!!,
          canWithdrawInstantly = reader.readBoolean(RESPONSE_FIELDS[2]),
          verified = reader.readString(RESPONSE_FIELDS[3])?.let { VerificationStatus.safeValueOf(it) },
          bonus = reader.readObject<Bonus>(RESPONSE_FIELDS[4]) { reader ->
            Bonus(reader)
          }!!
        )
      }

      /**
       * Wraps invoke, the same as Data.Mapper.
       */
      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Six Currency-shaped balance objects plus two expiration lists. Every field is non-null; the
   * lists may be empty, but neither a list nor any element in it may be null.
   */
  data class Account(
    val __typename: String = "Account",
    val totalBalance: TotalBalance,
    val depositedBalance: DepositedBalance,
    val winningBalance: WinningBalance,
    val cashBonus: CashBonus,
    val blockedCashBonus: BlockedCashBonus,
    val blockedWinnings: BlockedWinnings,
    val cashBonusExpiration: List<CashBonusExpiration>,
    val depositExpirations: List<DepositExpiration>
  ) {
    /**
     * Writes the type name, the six balance objects and then the two lists, following indices 0 to
     * 8.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], totalBalance.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], depositedBalance.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], winningBalance.marshaller())
        writer.writeObject(RESPONSE_FIELDS[4], cashBonus.marshaller())
        writer.writeObject(RESPONSE_FIELDS[5], blockedCashBonus.marshaller())
        writer.writeObject(RESPONSE_FIELDS[6], blockedWinnings.marshaller())
        // The null-safe forEach copes with a null list from the writer. Items are written in list
        // order, each through its own marshaller.
        writer.writeList(RESPONSE_FIELDS[7], cashBonusExpiration) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[8], depositExpirations) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * Indices 0 to 8 follow the constructor order. The two list entries at 7 and 8 are read item
       * by item in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("totalBalance", "totalBalance", null, false, null),
        ResponseField.forObject("depositedBalance", "depositedBalance", null, false, null),
        ResponseField.forObject("winningBalance", "winningBalance", null, false, null),
        ResponseField.forObject("cashBonus", "cashBonus", null, false, null),
        ResponseField.forObject("blockedCashBonus", "blockedCashBonus", null, false, null),
        ResponseField.forObject("blockedWinnings", "blockedWinnings", null, false, null),
        ResponseField.forList("cashBonusExpiration", "cashBonusExpiration", null, false, null),
        ResponseField.forList("depositExpirations", "depositExpirations", null, false, null)
      )

      /**
       * Each object field is read through its own class's invoke. readList yields items that may
       * be null: the `!!` on the list and map { it!! } on each item throw on any null. So [a,
       * null] fails the whole parse, while an empty list gives an empty List.
       */
      operator fun invoke(reader: ResponseReader): Account {
        return Account(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          totalBalance = reader.readObject<TotalBalance>(RESPONSE_FIELDS[1]) { reader ->
            TotalBalance(reader)
          }!!,
          depositedBalance = reader.readObject<DepositedBalance>(RESPONSE_FIELDS[2]) { reader ->
            DepositedBalance(reader)
          }!!,
          winningBalance = reader.readObject<WinningBalance>(RESPONSE_FIELDS[3]) { reader ->
            WinningBalance(reader)
          }!!,
          cashBonus = reader.readObject<CashBonus>(RESPONSE_FIELDS[4]) { reader ->
            CashBonus(reader)
          }!!,
          blockedCashBonus = reader.readObject<BlockedCashBonus>(RESPONSE_FIELDS[5]) { reader ->
            BlockedCashBonus(reader)
          }!!,
          blockedWinnings = reader.readObject<BlockedWinnings>(RESPONSE_FIELDS[6]) { reader ->
            BlockedWinnings(reader)
          }!!,
          cashBonusExpiration = reader.readList<CashBonusExpiration>(RESPONSE_FIELDS[7]) { reader ->
            reader.readObject<CashBonusExpiration> { reader ->
              CashBonusExpiration(reader)
            }
          }!!.map { it!! },
          depositExpirations = reader.readList<DepositExpiration>(RESPONSE_FIELDS[8]) { reader ->
            reader.readObject<DepositExpiration> { reader ->
              DepositExpiration(reader)
            }
          }!!.map { it!! }
        )
      }

      /**
       * Wraps invoke for callers that need a mapper object.
       */
      fun Mapper(): ResponseFieldMapper<Account> = ResponseFieldMapper { reader -> invoke(reader)
          }
    }
  }

  /**
   * A Currency object with a Double amount and a symbol string. The six balance classes from
   * TotalBalance to BlockedWinnings have identical fields and code, but each belongs to its own
   * selection in QUERY_DOCUMENT. Changing one selection means changing only its matching class.
   */
  data class TotalBalance(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    /**
     * Writes the type name, amount and symbol at indices 0, 1 and 2.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * All three fields are required, and a null one makes its `!!` throw. The "Currency" default
       * for __typename is not used here, since the value always comes from the response.
       */
      operator fun invoke(reader: ResponseReader): TotalBalance {
        return TotalBalance(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
          symbol = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<TotalBalance> = ResponseFieldMapper { reader ->
          invoke(reader) }
    }
  }

  /**
   * Same shape and rules as TotalBalance, filled from the depositedBalance selection.
   */
  data class DepositedBalance(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DepositedBalance {
        return DepositedBalance(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
          symbol = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<DepositedBalance> = ResponseFieldMapper { reader ->
          invoke(reader) }
    }
  }

  /**
   * Same shape and rules as TotalBalance, filled from the winningBalance selection.
   */
  data class WinningBalance(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): WinningBalance {
        return WinningBalance(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
          symbol = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<WinningBalance> = ResponseFieldMapper { reader ->
          invoke(reader) }
    }
  }

  /**
   * Same shape and rules as TotalBalance, filled from the cashBonus selection.
   */
  data class CashBonus(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CashBonus {
        return CashBonus(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
          symbol = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<CashBonus> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Same shape and rules as TotalBalance, filled from the blockedCashBonus selection.
   */
  data class BlockedCashBonus(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): BlockedCashBonus {
        return BlockedCashBonus(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
          symbol = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<BlockedCashBonus> = ResponseFieldMapper { reader ->
          invoke(reader) }
    }
  }

  /**
   * Same shape and rules as TotalBalance, filled from the blockedWinnings selection.
   */
  data class BlockedWinnings(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): BlockedWinnings {
        return BlockedWinnings(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
          symbol = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<BlockedWinnings> = ResponseFieldMapper { reader ->
          invoke(reader) }
    }
  }

  /**
   * One entry of Account.cashBonusExpiration: a BalanceExpiration holding only a nested amount
   * object.
   */
  data class CashBonusExpiration(
    val __typename: String = "BalanceExpiration",
    val amount: Amount
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], amount.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("amount", "amount", null, false, null)
      )

      /**
       * Both fields are required, and the nested object is built through Amount's invoke.
       */
      operator fun invoke(reader: ResponseReader): CashBonusExpiration {
        return CashBonusExpiration(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readObject<Amount>(RESPONSE_FIELDS[1]) { reader ->
            Amount(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<CashBonusExpiration> = ResponseFieldMapper { reader ->
          invoke(reader) }
    }
  }

  /**
   * The amount object inside a CashBonusExpiration. It holds just a Double amount, with no symbol,
   * unlike the balance classes.
   */
  data class Amount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * A null __typename or amount makes the `!!` throw and fails the parse.
       */
      operator fun invoke(reader: ResponseReader): Amount {
        return Amount(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * One entry of Account.depositExpirations. It has the same shape as CashBonusExpiration, but its
   * amount is the separate class Amount1.
   */
  data class DepositExpiration(
    val __typename: String = "BalanceExpiration",
    val amount: Amount1
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], amount.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DepositExpiration {
        return DepositExpiration(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readObject<Amount1>(RESPONSE_FIELDS[1]) { reader ->
            Amount1(reader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<DepositExpiration> = ResponseFieldMapper { reader ->
          invoke(reader) }
    }
  }

  /**
   * Same fields as Amount, but bound to the depositExpirations selection, so either class can
   * change without affecting the other.
   */
  data class Amount1(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Amount1 {
        return Amount1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Amount1> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Holds the maxBonusPercentage Double selected under me.bonus.
   */
  data class Bonus(
    val __typename: String = "Bonus",
    val maxBonusPercentage: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], maxBonusPercentage)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("maxBonusPercentage", "maxBonusPercentage", null, false, null)
      )

      /**
       * Both fields are required, and a null one makes its `!!` throw.
       */
      operator fun invoke(reader: ResponseReader): Bonus {
        return Bonus(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          maxBonusPercentage = reader.readDouble(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Bonus> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Constants shared by every AccountQuery instance, whatever its variables.
   */
  companion object {
    /**
     * Returned by operationId() for every instance.
     */
    const val OPERATION_ID: String =
        "a746223e9d72e03fbc0260b06e017b85003f2c820adecd12ae6462a2333b7d54"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query Account(\$shouldShowIW: Boolean = true) {\n" +
        "  me {\n" +
        "    __typename\n" +
        "    account {\n" +
        "      __typename\n" +
        "      totalBalance {\n" +
        "        __typename\n" +
        "        amount\n" +
        "        symbol\n" +
        "      }\n" +
        "      depositedBalance {\n" +
        "        __typename\n" +
        "        amount\n" +
        "        symbol\n" +
        "      }\n" +
        "      winningBalance {\n" +
        "        __typename\n" +
        "        amount\n" +
        "        symbol\n" +
        "      }\n" +
        "      cashBonus {\n" +
        "        __typename\n" +
        "        amount\n" +
        "        symbol\n" +
        "      }\n" +
        "      blockedCashBonus {\n" +
        "        __typename\n" +
        "        amount\n" +
        "        symbol\n" +
        "      }\n" +
        "      blockedWinnings {\n" +
        "        __typename\n" +
        "        amount\n" +
        "        symbol\n" +
        "      }\n" +
        "      cashBonusExpiration {\n" +
        "        __typename\n" +
        "        amount {\n" +
        "          __typename\n" +
        "          amount\n" +
        "        }\n" +
        "      }\n" +
        "      depositExpirations {\n" +
        "        __typename\n" +
        "        amount {\n" +
        "          __typename\n" +
        "          amount\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "    canWithdrawInstantly @include(if:\$shouldShowIW)\n" +
        "    verified @include(if:\$shouldShowIW)\n" +
        "    bonus {\n" +
        "      __typename\n" +
        "      maxBonusPercentage\n" +
        "    }\n" +
        "  }\n" +
        "}")

    /**
     * Returns "Account", the same name the query text gives the operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Account"
    }
  }
}
