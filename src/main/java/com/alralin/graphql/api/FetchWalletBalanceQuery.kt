/*
 * Describes one GraphQL query that fetches a wallet's link state, balance and partner-specific
 * metadata, and converts it both into a request body and back into typed objects. Callers build
 * FetchWalletBalanceQuery with the required keys, checksum, encoded request and Wallet value. The
 * variables object exposes those values both as a map and through an InputFieldMarshaller, and it
 * leaves out any optional Input that was never set. Request bodies come from
 * OperationRequestBodyComposer, which uses QUERY_DOCUMENT and these variables. On the way back,
 * every parse overload funnels into SimpleOperationResponseParser, which reads through
 * responseFieldMapper into Data, then WalletFetchBalance, then PaymentPartnerMeta and its two
 * inline-fragment classes, chosen by __typename.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.Wallet
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString

/**
 * As a data class, its equality and hashCode cover only the nine constructor values; the variables
 * object is a body property and is left out. The three optional inputs default to Input.absent(),
 * so they stay out of the sent variables unless the caller supplies a defined Input.
 */
data class FetchWalletBalanceQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val checksum: String,
  val base64Request: String,
  val deviceId: Input<String?> = Input.absent(),
  val walletName: Wallet,
  val transactionAmount: Input<Double?> = Input.absent(),
  val walletVersionCode: Input<Int?> = Input.absent()
) : Query<FetchWalletBalanceQuery.Data, FetchWalletBalanceQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the already-minified text that the companion builds once, so each call reuses the same
   * string rather than minifying again.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the raw and the wrapped data type in the Query signature, so wrapping
   * passes the value through unchanged, null included.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * Returns the single variables object created with this instance; its map and marshaller read
   * the constructor properties each time they run.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The parser hands this mapper a ResponseReader over the response data, and Data.invoke reads
   * the walletFetchBalance object from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data.invoke(it)
  }

  /**
   * Every other parse overload ends here; the parser receives this query so that it can reach
   * responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Converts the bytes with Buffer().write and then delegates to the source-based
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * For example, parse(bytes) runs parse(bytes, DEFAULT), which wraps the bytes in a Buffer and
   * reaches the source overload with the same DEFAULT adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short forms fix autoPersistQueries to false and withQueryDocument to true, so the body
   * carries the full query text; the overload without arguments also uses DEFAULT adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes both flags to the composer unchanged, unlike the two overloads above, which fix them.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call with the five required strings, walletName and any defined
    // optional inputs. For example, with only deviceId set, the map has seven entries and has no
    // transactionAmount or walletVersionCode key.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      // Optional inputs are only sent when they were explicitly set
      if (deviceId.defined) {
        result["deviceId"] = deviceId.value
      }
      // walletName goes into the map as the Wallet value itself, while the marshaller below writes
      // its rawValue string.
      result["walletName"] = walletName
      if (transactionAmount.defined) {
        result["transactionAmount"] = transactionAmount.value
      }
      if (walletVersionCode.defined) {
        result["walletVersionCode"] = walletVersionCode.value
      }
      return result
    }

    // Writes the same keys as valueMap in the same order. Each value uses the writer that matches
    // its GraphQL type: String for the keys and the enum raw value, Double for the Float amount
    // and Int for the version code.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("merchantKey", merchantKey)
        it.writeString("accountKey", accountKey)
        it.writeString("customerId", customerId)
        it.writeString("checksum", checksum)
        it.writeString("base64Request", base64Request)
        if (deviceId.defined) {
          it.writeString("deviceId", deviceId.value)
        }
        it.writeString("walletName", walletName.rawValue)
        if (transactionAmount.defined) {
          it.writeDouble("transactionAmount", transactionAmount.value)
        }
        if (walletVersionCode.defined) {
          it.writeInt("walletVersionCode", walletVersionCode.value)
        }
      }
    }
  }

  /**
   * Root of the response. walletFetchBalance is non-null, so a response whose data lacks that
   * object fails in invoke rather than producing a Data with a missing field.
   */
  class Data(
    val walletFetchBalance: WalletFetchBalance
  ) : Operation.Data {
    /**
     * Writes the object back under the same ResponseField used to read it and hands its contents
     * to WalletFetchBalance's marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], walletFetchBalance.marshaller())
    }

    companion object {
      /**
       * The single field carries the argument map sent with the query. Each entry marked kind
       * Variable names the query variable it takes its value from, and version is the literal V2
       * that also appears in QUERY_DOCUMENT. The false flag marks the field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("walletFetchBalance", "walletFetchBalance", mapOf(
              Pair("merchantKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "merchantKey"))),
              Pair("accountKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "accountKey"))),
              Pair("customerId", mapOf(Pair("kind", "Variable"), Pair("variableName", "customerId"))),
              Pair("checksum", mapOf(Pair("kind", "Variable"), Pair("variableName", "checksum"))),
              Pair("base64Request", mapOf(Pair("kind", "Variable"), Pair("variableName", "base64Request"))),
              Pair("walletName", mapOf(Pair("kind", "Variable"), Pair("variableName", "walletName"))),
              Pair("deviceId", mapOf(Pair("kind", "Variable"), Pair("variableName", "deviceId"))),
              Pair("transactionAmount", mapOf(Pair("kind", "Variable"), Pair("variableName", "transactionAmount"))),
              Pair("walletVersionCode", mapOf(Pair("kind", "Variable"), Pair("variableName", "walletVersionCode"))),
              Pair("version", "V2")), false, null)
      )

      /**
       * readObject returns a nullable result, and the !! turns a null into a NullPointerException,
       * which is how the non-null declaration is enforced.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          walletFetchBalance = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
              WalletFetchBalance.invoke(reader)
          }!!
      )
    }

    /**
     * Hand-written because Data is not a data class: two Data values are equal exactly when their
     * walletFetchBalance values are equal, and hashCode below agrees with that.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (walletFetchBalance != other.walletFetchBalance) return false
      return true
    }

    override fun hashCode(): Int {
      return walletFetchBalance.hashCode()
    }

    override fun toString(): String {
      return "Data(walletFetchBalance=$walletFetchBalance)"
    }
  }

  /**
   * Top-level result. Only __typename must be present; isLinked, balance and paymentPartnerMeta
   * may each be null, matching the optional flags in RESPONSE_FIELDS.
   */
  class WalletFetchBalance(
    val __typename: String,
    val isLinked: Boolean?,
    val balance: Double?,
    val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    /**
     * Field indexes here match RESPONSE_FIELDS and invoke, so the object is written back in the
     * same shape it was read.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isLinked)
      it.writeDouble(RESPONSE_FIELDS[2], balance)
      it.writeObject(RESPONSE_FIELDS[3], paymentPartnerMeta?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
          ResponseField.forDouble("balance", "balance", null, true, null),
          ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null,
              true, null)
      )

      /**
       * Reads fields by index into RESPONSE_FIELDS, so adding or reordering a field means changing
       * the array, this reader and the marshaller together.
       */
      operator fun invoke(reader: ResponseReader): WalletFetchBalance = WalletFetchBalance(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isLinked = reader.readBoolean(RESPONSE_FIELDS[1]),
          balance = reader.readDouble(RESPONSE_FIELDS[2]),
          paymentPartnerMeta = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
              PaymentPartnerMeta.invoke(reader)
          }
      )
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WalletFetchBalance) return false
      if (__typename != other.__typename) return false
      if (isLinked != other.isLinked) return false
      if (balance != other.balance) return false
      if (paymentPartnerMeta != other.paymentPartnerMeta) return false
      return true
    }

    /**
     * Uses the usual 31-multiplier combination with 0 for null fields. For example, with isLinked,
     * balance and paymentPartnerMeta all null, the result is __typename.hashCode() times 29791 (31
     * cubed), wrapping on Int overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (isLinked?.hashCode() ?: 0)
      result = 31 * result + (balance?.hashCode() ?: 0)
      result = 31 * result + (paymentPartnerMeta?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "WalletFetchBalance(__typename=$__typename, isLinked=$isLinked, balance=$balance, paymentPartnerMeta=$paymentPartnerMeta)"
    }
  }

  /**
   * Holds the partner metadata as a choice between two inline fragments: __typename is always
   * read, and each fragment class is filled only for its matching concrete type.
   */
  class PaymentPartnerMeta(
    val __typename: String,
    val asPhonePeMeta: AsPhonePeMeta?,
    val asAlraLinWalletMeta: AsAlraLinWalletMeta?
  ) {
    /**
     * Fragments are written with writeFragment rather than under a named field, because their
     * fields sit at the same level of the JSON object as __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeFragment(asPhonePeMeta?.marshaller())
      it.writeFragment(asAlraLinWalletMeta?.marshaller())
    }

    companion object {
      /**
       * All three entries use __typename as the field name. Entries 1 and 2 differ only in their
       * type condition, PhonePeMeta or AlraLinWalletMeta, and that condition is what decides which
       * fragment is read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta")))),
          ResponseField.forFragment("__typename", "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta"))))
      )

      /**
       * Each readFragment call checks its type condition against the object's __typename. For a
       * PhonePeMeta object, asAlraLinWalletMeta is null, and the reverse holds for
       * AlraLinWalletMeta; a __typename matching neither leaves both null.
       */
      operator fun invoke(reader: ResponseReader): PaymentPartnerMeta = PaymentPartnerMeta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asPhonePeMeta = reader.readFragment(RESPONSE_FIELDS[1]) { reader1 ->
              AsPhonePeMeta.invoke(reader1)
          },
          asAlraLinWalletMeta = reader.readFragment(RESPONSE_FIELDS[2]) { reader ->
              AsAlraLinWalletMeta.invoke(reader)
          }
      )
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaymentPartnerMeta) return false
      if (__typename != other.__typename) return false
      if (asPhonePeMeta != other.asPhonePeMeta) return false
      if (asAlraLinWalletMeta != other.asAlraLinWalletMeta) return false
      return true
    }

    /**
     * Combines the three fields with the same 31-multiplier scheme, using 0 for a null fragment,
     * so equal objects under equals above give equal hashes.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (asPhonePeMeta?.hashCode() ?: 0)
      result = 31 * result + (asAlraLinWalletMeta?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "PaymentPartnerMeta(__typename=$__typename, asPhonePeMeta=$asPhonePeMeta, asAlraLinWalletMeta=$asAlraLinWalletMeta)"
    }
  }

  /**
   * Fields selected only when paymentPartnerMeta is a PhonePeMeta; apart from __typename, every
   * field is nullable.
   */
  class AsPhonePeMeta(
    val __typename: String,
    val debitPossible: Boolean?,
    val topupPossible: Boolean?,
    val displayMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], debitPossible)
      it.writeBoolean(RESPONSE_FIELDS[2], topupPossible)
      it.writeString(RESPONSE_FIELDS[3], displayMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
          ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      /**
       * __typename is required here too, so a fragment object without it throws through the !!.
       * The other three readers simply return null for a null value.
       */
      operator fun invoke(reader: ResponseReader): AsPhonePeMeta = AsPhonePeMeta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          debitPossible = reader.readBoolean(RESPONSE_FIELDS[1]),
          topupPossible = reader.readBoolean(RESPONSE_FIELDS[2]),
          displayMessage = reader.readString(RESPONSE_FIELDS[3])
      )
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsPhonePeMeta) return false
      if (__typename != other.__typename) return false
      if (debitPossible != other.debitPossible) return false
      if (topupPossible != other.topupPossible) return false
      if (displayMessage != other.displayMessage) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (debitPossible?.hashCode() ?: 0)
      result = 31 * result + (topupPossible?.hashCode() ?: 0)
      result = 31 * result + (displayMessage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AsPhonePeMeta(__typename=$__typename, debitPossible=$debitPossible, topupPossible=$topupPossible, displayMessage=$displayMessage)"
    }
  }

  /**
   * Fields selected when paymentPartnerMeta is an AlraLinWalletMeta. Unlike AsPhonePeMeta,
   * accountStatus and startSignupFlow are non-null, matching the false optional flags in
   * RESPONSE_FIELDS.
   */
  class AsAlraLinWalletMeta(
    val __typename: String,
    val accountStatus: AlraLinAccountStatus,
    val startSignupFlow: Boolean,
    val creditLimitAvailable: Double?,
    val debitLimitAvailable: Double?,
    val displayMessage: String?
  ) {
    /**
     * accountStatus is written as its rawValue string under an enum field, mirroring how invoke
     * reads it as a string.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
      it.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
      it.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
      it.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
      it.writeString(RESPONSE_FIELDS[5], displayMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
          ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
          ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true,
              null),
          ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true,
              null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      /**
       * startSignupFlow is read with !!, so a null value throws instead of defaulting to false.
       */
      operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta = AsAlraLinWalletMeta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          accountStatus = reader.readString(RESPONSE_FIELDS[1])!!.let {
              // The raw string goes through AlraLinAccountStatus.safeValueOf; marshaller writes
              // rawValue back.
              AlraLinAccountStatus.Companion.safeValueOf(it)
          },
          startSignupFlow = reader.readBoolean(RESPONSE_FIELDS[2])!!,
          creditLimitAvailable = reader.readDouble(RESPONSE_FIELDS[3]),
          debitLimitAvailable = reader.readDouble(RESPONSE_FIELDS[4]),
          displayMessage = reader.readString(RESPONSE_FIELDS[5])
      )
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsAlraLinWalletMeta) return false
      if (__typename != other.__typename) return false
      if (accountStatus != other.accountStatus) return false
      if (startSignupFlow != other.startSignupFlow) return false
      if (creditLimitAvailable != other.creditLimitAvailable) return false
      if (debitLimitAvailable != other.debitLimitAvailable) return false
      if (displayMessage != other.displayMessage) return false
      return true
    }

    /**
     * Folds the Boolean in as 1 or 0. For example, with __typename hash h, accountStatus hash a,
     * startSignupFlow true and the three nullable fields null, the result is ((31h + a) * 31 + 1)
     * * 29791.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + accountStatus.hashCode()
      result = 31 * result + (if (startSignupFlow) 1 else 0)
      result = 31 * result + (creditLimitAvailable?.hashCode() ?: 0)
      result = 31 * result + (debitLimitAvailable?.hashCode() ?: 0)
      result = 31 * result + (displayMessage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AsAlraLinWalletMeta(__typename=$__typename, accountStatus=$accountStatus, startSignupFlow=$startSignupFlow, creditLimitAvailable=$creditLimitAvailable, debitLimitAvailable=$debitLimitAvailable, displayMessage=$displayMessage)"
    }
  }

  companion object {
    /**
     * operationId() returns this fixed value for every instance, whatever its variables.
     */
    const val OPERATION_ID: String =
        "342b2423318c5c159a405134e35c375393c95be2c939886ddd8696f4dfc7a777"

    /**
     * Built once when the companion is initialized. Inside the raw string, ${'$'} yields a literal
     * dollar sign, trimMargin drops the leading whitespace and | markers, and
     * QueryDocumentMinifier.minify compacts the whitespace. The variable types must agree with the
     * marshaller: String for the keys, Wallet! for walletName, Float for transactionAmount and Int
     * for walletVersionCode. version: V2 is written inline rather than as a variable.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query FetchWalletBalance(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}deviceId: String, ${'$'}walletName: Wallet!, ${'$'}transactionAmount: Float, ${'$'}walletVersionCode: Int) {
        |  walletFetchBalance(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, deviceId: ${'$'}deviceId, transactionAmount: ${'$'}transactionAmount, walletVersionCode: ${'$'}walletVersionCode, version: V2) {
        |    __typename
        |    isLinked
        |    balance
        |    paymentPartnerMeta {
        |      __typename
        |      ... on PhonePeMeta {
        |        debitPossible
        |        topupPossible
        |        displayMessage
        |      }
        |      ... on AlraLinWalletMeta {
        |        accountStatus
        |        startSignupFlow
        |        creditLimitAvailable
        |        debitLimitAvailable
        |        displayMessage
        |      }
        |    }
        |  }
        |}
      """.trimMargin()
    )

    /**
     * The name returned here matches the one declared after query in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchWalletBalance"
    }
  }
}
