/*
 * Defines an Apollo GraphQL query that fetches the me field's account balances, balance
 * expirations, bonus percentage and, optionally, instant-withdrawal and verification fields.
 * AccountQuery supplies the minified query text, its fixed operation id and name, and its one
 * optional variable. The Apollo runtime calls composeRequestBody to build the request and parse to
 * turn the JSON reply into a Response<Data>. Parsing starts at responseFieldMapper and goes down
 * through Data, Me, Account and the leaf types; each companion invoke reads its fields from a
 * ResponseReader in the order of its RESPONSE_FIELDS array, and each marshaller writes the same
 * fields back out in that order. The field arrays, the nullability of the Kotlin properties and
 * the QUERY_DOCUMENT selection must stay in step, because a required field that is missing from a
 * reply throws at a !! during parsing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.VerificationStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The query's only input is shouldShowIW. The default, Input.absent(), leaves the variable out of
 * the request, so the document's default of true applies on the server. The three type arguments
 * make the parsed data and the wrapped data the same Data type. Because this is a data class, two
 * queries with equal shouldShowIW are equal, and copy builds a fresh instance whose variables
 * object reads the new value.
 */
data class AccountQuery(val shouldShowIW: Input<Boolean> = Input.absent()) :
    Query<AccountQuery.Data, AccountQuery.Data, Operation.Variables> {

  override fun queryDocument(): String = QUERY_DOCUMENT

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only a defined Input goes into the map. AccountQuery() gives an empty map. A query built
    // with an Input holding false gives {shouldShowIW=false}, which makes the server skip
    // canWithdrawInstantly and verified.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (shouldShowIW.defined) {
        result["shouldShowIW"] = shouldShowIW.value
      }
      return result
    }

    // Writes the variable into the request JSON under the same defined check as valueMap, so the
    // map and the serialized variables agree on whether shouldShowIW is present.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        if (shouldShowIW.defined) {
          writer.writeBoolean("shouldShowIW", shouldShowIW.value)
        }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the fixed id from the companion; the request composer uses it as the persisted-query
   * reference when autoPersistQueries is on.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data and the wrapped type are the same, so the parsed data is returned unchanged, null
   * included.
   */
  override fun wrapData(data: Data?) = data

  /**
   * Entry point for mapping a reply: the reader handed in covers the reply's data object, and
   * mapping starts at its me field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { Data.Mapper().map(it) }
  }

  /**
   * Main parse path, which the other three overloads funnel into. SimpleOperationResponseParser
   * reads the JSON from source and builds Data through responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so they can be read as a BufferedSource by the overload
   * above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT. Every field this query reads is a string, double, boolean or
   * an enum read as a string.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Applies the same default adapters, going through the ByteString overload and then the source
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With these fixed flags, autoPersistQueries is off and withQueryDocument is on, so the body
   * carries the full query text rather than relying on the operation id alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller pick both flags. For example, passing true and false sends the operation id as
   * a persisted-query reference without the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the reply. me is non-null, so a reply whose me is null or missing fails in invoke at
   * the !! with a NullPointerException instead of yielding a Data.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    // The reverse of invoke: writes me back out as a response field through its own marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
          me.marshaller())
    }

    companion object {
      /**
       * Index 0 is shared by marshaller and invoke. A new field must be appended here and then
       * read and written at the same index in both.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forObject("me", "me", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
        Me.Mapper().map(reader) }!!)

      /**
       * Wraps invoke as a ResponseFieldMapper so it can be passed where Apollo expects a mapper,
       * as responseFieldMapper does.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper({ invoke(it) })
    }
  }

  /**
   * canWithdrawInstantly and verified are nullable because they are requested only when
   * shouldShowIW is true. __typename, account and bonus must always be present. The __typename
   * default only matters when a Me is built by hand, since invoke always passes the value read
   * from the reply.
   */
  data class Me(
    val __typename: String = "User",
    val account: Account,
    val canWithdrawInstantly: Boolean?,
    val verified: VerificationStatus?,
    val bonus: Bonus
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order. verified goes out as its raw enum string, or as
     * null when it was not requested or not returned.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1],
          account.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[2], canWithdrawInstantly)
      writer.writeString(RESPONSE_FIELDS[3], verified?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[4], bonus.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("account", "account", null, false, null),
        ResponseField.forBoolean("canWithdrawInstantly", "canWithdrawInstantly", null, true, listOf(ResponseField.Condition.booleanCondition("shouldShowIW", false))),
        ResponseField.forEnum("verified", "verified", null, true, listOf(ResponseField.Condition.booleanCondition("shouldShowIW", false))),
        ResponseField.forObject("bonus", "bonus", null, false, null)
      )

      /**
       * Reads the five fields in array order. The conditional ones may come back null and stay
       * null; a missing __typename, account or bonus throws at its !!. verified arrives as a
       * string and becomes a VerificationStatus through safeValueOf. For example, with
       * shouldShowIW false both canWithdrawInstantly and verified end up null, while account and
       * bonus are still parsed.
       */
      operator fun invoke(reader: ResponseReader): Me = Me(
		  		reader.readString(RESPONSE_FIELDS[0])!!,
	  		reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          Account.Mapper().map(reader) }!!,
  				reader.readBoolean(RESPONSE_FIELDS[2]),
	  				reader.readString(RESPONSE_FIELDS[3])?.let { VerificationStatus.safeValueOf(it) },
	  		reader.readObject(RESPONSE_FIELDS[4]) { reader ->
          Bonus.Mapper().map(reader) }!!
      )

      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper({ invoke(it) })
    }
  }

  /**
   * Holds six required money objects and two required expiration lists whose elements may be null.
   * All six money objects share the amount-and-symbol shape, but each is its own class, so they
   * cannot be swapped for one another in code.
   */
  data class Account(
    val __typename: String = "Account",
    val totalBalance: TotalBalance,
    val depositedBalance: DepositedBalance,
    val winningBalance: WinningBalance,
    val cashBonus: CashBonus,
    val blockedCashBonus: BlockedCashBonus,
    val blockedWinnings: BlockedWinnings,
    val cashBonusExpiration: List<CashBonusExpiration?>,
    val depositExpirations: List<DepositExpiration?>
  ) {
    /**
     * Lists are written item by item. A null element is passed to writeObject as null rather than
     * skipped, so the list keeps its length and positions.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1],
          totalBalance.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2],
          depositedBalance.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3],
          winningBalance.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4],
          cashBonus.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5],
          blockedCashBonus.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6],
          blockedWinnings.marshaller())
      writer.writeList(RESPONSE_FIELDS[7], cashBonusExpiration) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[8], depositExpirations) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index 0 is __typename, indexes 1 to 6 are the money objects, and 7 and 8 are the two
       * lists. Both invoke and marshaller depend on this numbering.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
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
       * Each object is parsed by its own mapper. For the lists, the outer !! requires the list
       * itself to be present, while each element read through readObject may be null, giving
       * List<CashBonusExpiration?>. For example, a reply whose cashBonusExpiration holds one entry
       * with amount 50.0 yields a one-element list containing a CashBonusExpiration that wraps
       * Amount(amount = 50.0).
       */
      operator fun invoke(reader: ResponseReader): Account = Account(
		  		reader.readString(RESPONSE_FIELDS[0])!!,
	  		reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          TotalBalance.Mapper().map(reader) }!!,
	  		reader.readObject(RESPONSE_FIELDS[2]) { reader ->
          DepositedBalance.Mapper().map(reader) }!!,
	  		reader.readObject(RESPONSE_FIELDS[3]) { reader ->
          WinningBalance.Mapper().map(reader) }!!,
	  		reader.readObject(RESPONSE_FIELDS[4]) { reader ->
          CashBonus.Mapper().map(reader) }!!,
	  		reader.readObject(RESPONSE_FIELDS[5]) { reader ->
          BlockedCashBonus.Mapper().map(reader) }!!,
	  		reader.readObject(RESPONSE_FIELDS[6]) { reader ->
          BlockedWinnings.Mapper().map(reader) }!!,
	  		reader.readList(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject {
              CashBonusExpiration.Mapper().map(it)
            }
          }!!,
	  		reader.readList(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject {
              // Uses Amount1, not Amount: each expiration list has its own amount class with the
              // same fields.
              DepositExpiration.Mapper().map(it)
            }
          }!!
      )

      fun Mapper(): ResponseFieldMapper<Account> = ResponseFieldMapper({ invoke(it) })
    }
  }

  /**
   * A money value: amount as a Double plus a symbol string. All three fields are required, so a
   * null amount or symbol in the reply throws in invoke.
   */
  data class TotalBalance(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * readDouble returns a nullable Double, and the !! makes it the non-null amount. For
       * example, a reply with amount 125.5 and a symbol string becomes TotalBalance(amount =
       * 125.5, symbol = that string).
       */
      operator fun invoke(reader: ResponseReader): TotalBalance = TotalBalance(
		  		reader.readString(RESPONSE_FIELDS[0])!!,
	  				reader.readDouble(RESPONSE_FIELDS[1])!!,
		  		reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<TotalBalance> = ResponseFieldMapper({ invoke(it) })
    }
  }

  /**
   * Same fields and parsing rules as TotalBalance, bound to the depositedBalance selection.
   */
  data class DepositedBalance(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DepositedBalance = DepositedBalance(
		  		reader.readString(RESPONSE_FIELDS[0])!!,
	  				reader.readDouble(RESPONSE_FIELDS[1])!!,
		  		reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<DepositedBalance> = ResponseFieldMapper({ invoke(it) })
    }
  }

  /**
   * Same fields and parsing rules as TotalBalance, bound to the winningBalance selection.
   */
  data class WinningBalance(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): WinningBalance = WinningBalance(
		  		reader.readString(RESPONSE_FIELDS[0])!!,
	  				reader.readDouble(RESPONSE_FIELDS[1])!!,
		  		reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<WinningBalance> = ResponseFieldMapper({ invoke(it) })
    }
  }

  /**
   * Same fields and parsing rules as TotalBalance, bound to the cashBonus selection.
   */
  data class CashBonus(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CashBonus = CashBonus(
		  		reader.readString(RESPONSE_FIELDS[0])!!,
	  				reader.readDouble(RESPONSE_FIELDS[1])!!,
		  		reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<CashBonus> = ResponseFieldMapper({ invoke(it) })
    }
  }

  /**
   * Same fields and parsing rules as TotalBalance, bound to the blockedCashBonus selection.
   */
  data class BlockedCashBonus(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): BlockedCashBonus = BlockedCashBonus(
		  		reader.readString(RESPONSE_FIELDS[0])!!,
	  				reader.readDouble(RESPONSE_FIELDS[1])!!,
		  		reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<BlockedCashBonus> = ResponseFieldMapper({ invoke(it) })
    }
  }

  /**
   * Same fields and parsing rules as TotalBalance, bound to the blockedWinnings selection.
   */
  data class BlockedWinnings(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): BlockedWinnings = BlockedWinnings(
		  		reader.readString(RESPONSE_FIELDS[0])!!,
	  				reader.readDouble(RESPONSE_FIELDS[1])!!,
		  		reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<BlockedWinnings> = ResponseFieldMapper({ invoke(it) })
    }
  }

  /**
   * An element of cashBonusExpiration. Only the nested amount object is selected, and that object
   * has no symbol, so Amount carries a bare Double.
   */
  data class CashBonusExpiration(
    val __typename: String = "BalanceExpiration",
    val amount: Amount
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1],
          amount.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("amount", "amount", null, false, null)
      )

      /**
       * Both fields are required: an element that is present but lacks __typename or amount throws
       * here, even though the list itself allows null elements.
       */
      operator fun invoke(reader: ResponseReader): CashBonusExpiration = CashBonusExpiration(
		  		reader.readString(RESPONSE_FIELDS[0])!!,
	  		reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          Amount.Mapper().map(reader) }!!
      )

      fun Mapper(): ResponseFieldMapper<CashBonusExpiration> = ResponseFieldMapper({ invoke(it) })
    }
  }

  /**
   * An element of depositExpirations, shaped like CashBonusExpiration but holding an Amount1.
   */
  data class DepositExpiration(
    val __typename: String = "BalanceExpiration",
    val amount: Amount1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1],
          amount.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DepositExpiration = DepositExpiration(
		  		reader.readString(RESPONSE_FIELDS[0])!!,
	  		reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          Amount1.Mapper().map(reader) }!!
      )

      fun Mapper(): ResponseFieldMapper<DepositExpiration> = ResponseFieldMapper({ invoke(it) })
    }
  }

  /**
   * The nested amount of a cash bonus expiration. Unlike the balance types, it selects no symbol
   * field.
   */
  data class Amount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Amount = Amount(
		  		reader.readString(RESPONSE_FIELDS[0])!!,
	  				reader.readDouble(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper({ invoke(it) })
    }
  }

  /**
   * The nested amount of a deposit expiration, field for field the same as Amount.
   */
  data class Amount1(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Amount1 = Amount1(
		  		reader.readString(RESPONSE_FIELDS[0])!!,
	  				reader.readDouble(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Amount1> = ResponseFieldMapper({ invoke(it) })
    }
  }

  /**
   * maxBonusPercentage is a required Double and is kept exactly as the reply sends it.
   */
  data class Bonus(
    val __typename: String = "Bonus",
    val maxBonusPercentage: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], maxBonusPercentage)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("maxBonusPercentage", "maxBonusPercentage", null, false, null)
      )

      /**
       * A missing or null maxBonusPercentage throws at the !!, which in turn fails the whole Me,
       * since bonus is required there.
       */
      operator fun invoke(reader: ResponseReader): Bonus = Bonus(
		  		reader.readString(RESPONSE_FIELDS[0])!!,
	  				reader.readDouble(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Bonus> = ResponseFieldMapper({ invoke(it) })
    }
  }

  companion object {
    /**
     * Fixed id returned by operationId. The request composer uses it as the persisted-query
     * reference when autoPersistQueries is on.
     */
    const val OPERATION_ID: String =
        "a746223e9d72e03fbc0260b06e017b85003f2c820adecd12ae6462a2333b7d54"

    /**
     * Minified once when the companion loads, which strips the layout whitespace from the text
     * below. Its variable default of true is why an absent shouldShowIW still brings back
     * canWithdrawInstantly and verified. The selection mirrors the classes above field for field,
     * and each object selects __typename, which every invoke requires.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query Account(\$shouldShowIW: Boolean = true) {\n  me {\n    __typename\n    account {\n      __typename\n      totalBalance {\n        __typename\n        amount\n        symbol\n      }\n      depositedBalance {\n        __typename\n        amount\n        symbol\n      }\n      winningBalance {\n        __typename\n        amount\n        symbol\n      }\n      cashBonus {\n        __typename\n        amount\n        symbol\n      }\n      blockedCashBonus {\n        __typename\n        amount\n        symbol\n      }\n      blockedWinnings {\n        __typename\n        amount\n        symbol\n      }\n      cashBonusExpiration {\n        __typename\n        amount {\n          __typename\n          amount\n        }\n      }\n      depositExpirations {\n        __typename\n        amount {\n          __typename\n          amount\n        }\n      }\n    }\n    canWithdrawInstantly @include(if:\$shouldShowIW)\n    verified @include(if:\$shouldShowIW)\n    bonus {\n      __typename\n      maxBonusPercentage\n    }\n  }\n}"
    )

    /**
     * Gives the operation name Account, the same name as in the query text; the request body sends
     * it as operationName.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "Account"
      }
    }
  }
}
