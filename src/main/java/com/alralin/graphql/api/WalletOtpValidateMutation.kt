/*
 * Builds an Apollo GraphQL mutation that sends an OTP together with merchant, account, customer,
 * device and wallet details to the walletOtpValidate field, then maps the reply into nested Kotlin
 * data classes. The constructor values reach the wire through the Variables object: valueMap lists
 * them and marshaller writes them as JSON. composeRequestBody pairs those variables with
 * QUERY_DOCUMENT. Every parse overload ends in SimpleOperationResponseParser, which uses
 * responseFieldMapper so that Data.invoke reads WalletOtpValidate, then PaymentPartnerMeta, then
 * at most one of two type-conditioned fragments. In each nested class, RESPONSE_FIELDS is indexed
 * the same way by the reading invoke and by the writing marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Nine arguments are required and non-null. The two Input arguments default to Input.absent(),
 * which leaves their keys out of the request entirely. A defined Input is sent with whatever value
 * it holds.
 */
data class WalletOtpValidateMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val otp: String,
  val validateToken: String,
  val base64Request: String,
  val checksum: String,
  val deviceId: String,
  val walletName: Wallet,
  val transactionAmount: Input<Double> = Input.absent(),
  val walletVersionCode: Input<Int> = Input.absent()
) : Mutation<WalletOtpValidateMutation.Data, WalletOtpValidateMutation.Data, Operation.Variables> {
  /**
   * The object only reads the outer properties and keeps no state of its own. Because it sits in
   * the class body rather than the primary constructor, equals, hashCode and copy ignore it, and a
   * copied instance gets a fresh object bound to the new values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Stores customer and walletName as the objects themselves, whereas marshaller writes them in
    // wire form. The map holds between 9 and 11 keys depending on the optional inputs.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["otp"] = otp
      result["validateToken"] = validateToken
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      result["deviceId"] = deviceId
      result["walletName"] = walletName
      // With defaults the map has 9 keys. Giving transactionAmount a defined Input holding 250.0
      // adds a tenth key with 250.0, and defining walletVersionCode as well brings the total to
      // 11.
      if (transactionAmount.defined) {
        result["transactionAmount"] = transactionAmount.value
      }
      if (walletVersionCode.defined) {
        result["walletVersionCode"] = walletVersionCode.value
      }
      return result
    }

    // Fields are written in constructor order; because they are keyed by name, this need not match
    // the argument order in the query. Only the two optional values are conditional, mirroring
    // valueMap.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        // The customer input is nested as a JSON object through its own marshaller, not flattened
        // into the outer object.
        writer.writeObject("customer", customer.marshaller())
        writer.writeString("otp", otp)
        writer.writeString("validateToken", validateToken)
        writer.writeString("base64Request", base64Request)
        writer.writeString("checksum", checksum)
        writer.writeString("deviceId", deviceId)
        // The enum is sent as its raw string, so the server sees the rawValue rather than the
        // Kotlin constant name.
        writer.writeString("walletName", walletName.rawValue)
        if (transactionAmount.defined) {
          writer.writeDouble("transactionAmount", transactionAmount.value)
        }
        if (walletVersionCode.defined) {
          writer.writeInt("walletVersionCode", walletVersionCode.value)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns its argument unchanged, because the raw data type and the wrapped data type are both
   * Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The response parser calls this to turn a ResponseReader over the top-level data into a Data
   * instance.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Every parse overload ends here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so they follow the same BufferedSource path as the overload
   * above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalar mappings apply only through the two-argument
   * overloads.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full query document and never asks for persisted-query behaviour; the
   * three-argument overload lets a caller choose both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The root of the response; walletOtpValidate is non-null, so a reply without it cannot be
   * parsed.
   */
  data class Data(
    val walletOtpValidate: WalletOtpValidate
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], walletOtpValidate.marshaller())
    }

    companion object {
      /**
       * A single non-optional object field. Its argument map mirrors the call in QUERY_DOCUMENT,
       * with each Variable entry naming a variable from valueMap, plus the literal "V2" for
       * version. If an argument is added to the query, it belongs here as well.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "walletOtpValidate",
              "walletOtpValidate",
              mapOf<String, Any>(
                  "merchantKey" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "merchantKey"
                  ),
                  "accountKey" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "accountKey"
                  ),
                  "customer" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "customer"
                  ),
                  "otp" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "otp"
                  ),
                  "validateToken" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "validateToken"
                  ),
                  "deviceId" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "deviceId"
                  ),
                  "checksum" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "checksum"
                  ),
                  "base64Request" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "base64Request"
                  ),
                  "walletName" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "walletName"
                  ),
                  "transactionAmount" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "transactionAmount"
                  ),
                  "walletVersionCode" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "walletVersionCode"
                  ),
                  "version" to "V2"
              ),
              false,
              null
          )
      )

      /**
       * The !! turns a null walletOtpValidate into a NullPointerException during parsing instead
       * of producing a Data with a missing value.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          walletOtpValidate = reader.readObject<WalletOtpValidate>(RESPONSE_FIELDS[0]) { reader ->
             WalletOtpValidate.invoke(reader)
          }!!
        )
      }
    }
  }

  /**
   * Every field except __typename is nullable, so a reply may omit the link state, the balance or
   * the partner metadata.
   */
  data class WalletOtpValidate(
    val __typename: String,
    val isLinked: Boolean?,
    val balance: Double?,
    val paymentPartnerMeta: PaymentPartnerMeta?
  ) {
    /**
     * Each value is written at the same RESPONSE_FIELDS index that invoke reads it from. A null
     * paymentPartnerMeta is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
      writer.writeDouble(RESPONSE_FIELDS[2], balance)
      writer.writeObject(RESPONSE_FIELDS[3], paymentPartnerMeta?.marshaller())
    }

    companion object {
      /**
       * Index positions are shared by invoke and marshaller, so reordering this array means
       * updating both. The boolean argument marks whether the field may be null: false only for
       * __typename.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
          ResponseField.forDouble("balance", "balance", null, true, null),
          ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null)
      )

      /**
       * A missing __typename throws through !!. Missing nullable fields simply become null.
       */
      operator fun invoke(reader: ResponseReader): WalletOtpValidate {
        return WalletOtpValidate(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isLinked = reader.readBoolean(RESPONSE_FIELDS[1]),
          balance = reader.readDouble(RESPONSE_FIELDS[2]),
          paymentPartnerMeta = reader.readObject<PaymentPartnerMeta>(RESPONSE_FIELDS[3]) { reader
              ->
            PaymentPartnerMeta.invoke(reader)
          }
        )
      }
    }
  }

  /**
   * The two type conditions name different types, so for any __typename at most one of the
   * fragment fields is filled, and both are null for any other type.
   */
  data class PaymentPartnerMeta(
    val __typename: String,
    val asPhonePeMeta: AsPhonePeMeta?,
    val asAlraLinWalletMeta: AsAlraLinWalletMeta?
  ) {
    /**
     * A null fragment is passed to writeFragment as null, so only the fragment that was read is
     * written back.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asPhonePeMeta?.marshaller())
      writer.writeFragment(asAlraLinWalletMeta?.marshaller())
    }

    companion object {
      /**
       * Both fragment entries share the name "__typename" and differ only in their type condition.
       * Index 1 must stay PhonePeMeta and index 2 AlraLinWalletMeta to match invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta"))
          ))
      )

      /**
       * For example, a __typename of "PhonePeMeta" fills asPhonePeMeta and leaves
       * asAlraLinWalletMeta null, while "AlraLinWalletMeta" does the reverse.
       */
      operator fun invoke(reader: ResponseReader): PaymentPartnerMeta {
        return PaymentPartnerMeta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          asPhonePeMeta = reader.readFragment<AsPhonePeMeta>(RESPONSE_FIELDS[1]) { reader ->
             AsPhonePeMeta.invoke(reader)
          },
          asAlraLinWalletMeta = reader.readFragment<AsAlraLinWalletMeta>(RESPONSE_FIELDS[2]) {
              reader ->
             AsAlraLinWalletMeta.invoke(reader)
          }
        )
      }
    }
  }

  /**
   * Apart from __typename, all three fields are nullable, so a PhonePeMeta reply may omit any of
   * them.
   */
  data class AsPhonePeMeta(
    val __typename: String,
    val debitPossible: Boolean?,
    val topupPossible: Boolean?,
    val displayMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], debitPossible)
      writer.writeBoolean(RESPONSE_FIELDS[2], topupPossible)
      writer.writeString(RESPONSE_FIELDS[3], displayMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
          ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsPhonePeMeta {
        return AsPhonePeMeta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          debitPossible = reader.readBoolean(RESPONSE_FIELDS[1]),
          topupPossible = reader.readBoolean(RESPONSE_FIELDS[2]),
          displayMessage = reader.readString(RESPONSE_FIELDS[3])
        )
      }
    }
  }

  /**
   * Unlike the sibling fragment, accountStatus and startSignupFlow are required. A reply missing
   * either one fails to parse.
   */
  data class AsAlraLinWalletMeta(
    val __typename: String,
    val accountStatus: AlraLinAccountStatus,
    val startSignupFlow: Boolean,
    val creditLimitAvailable: Double?,
    val debitLimitAvailable: Double?,
    val displayMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The status is written as its raw string, the same form that invoke reads back and passes
      // to safeValueOf.
      writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
      writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
      writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
      writer.writeString(RESPONSE_FIELDS[5], displayMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
          ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
          ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true,
              null),
          ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
          ResponseField.forString("displayMessage", "displayMessage", null, true, null)
      )

      /**
       * The strings for accountStatus and startSignupFlow are unwrapped with !!, so a null value
       * throws before safeValueOf or the constructor runs. The limits and the message may be null.
       */
      operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta {
        return AsAlraLinWalletMeta(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          accountStatus = AlraLinAccountStatus.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
          startSignupFlow = reader.readBoolean(RESPONSE_FIELDS[2])!!,
          creditLimitAvailable = reader.readDouble(RESPONSE_FIELDS[3]),
          debitLimitAvailable = reader.readDouble(RESPONSE_FIELDS[4]),
          displayMessage = reader.readString(RESPONSE_FIELDS[5])
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID = "a8ec4c6e319c36bcd5a52b2f88534ef1d55b361634ab76b7e747982ca548d768"

    /**
     * Built once when the companion is initialised. Inside a raw string, ${'$'} yields a literal
     * dollar sign for each GraphQL variable, and trimMargin strips everything up to each leading
     * bar before minify compacts the whitespace. The selection set must match the RESPONSE_FIELDS
     * arrays above. transactionAmount is declared as Float, which maps to the Kotlin Double, and
     * only the last two variables are nullable in the declaration.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation WalletOtpValidateMutation(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}otp: String!, ${'$'}validateToken: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}deviceId: String!, ${'$'}walletName: Wallet!, ${'$'}transactionAmount: Float, ${'$'}walletVersionCode: Int) {
        |  walletOtpValidate(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, otp: ${'$'}otp, validateToken: ${'$'}validateToken, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, transactionAmount: ${'$'}transactionAmount, walletVersionCode: ${'$'}walletVersionCode, version: V2) {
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
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletOtpValidateMutation"
    }
  }
}
