/*
 * Declares the bnplInitiatePaymentResendOtp GraphQL mutation for the Apollo runtime and decodes
 * its reply. The seven constructor values become the operation variables, exposed both as a plain
 * map and through an InputFieldMarshaller. The runtime reads the query text, the variables and the
 * name through the Operation overrides when it composes the request body. On the way back, every
 * parse overload ends in SimpleOperationResponseParser, which calls responseFieldMapper to build
 * Data. Data then reads the nested result object, and each marshaller writes fields back out by
 * the same RESPONSE_FIELDS indexes.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException

data class BnplInitiatePaymentResendOtpMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val txnRefNo: String,
  val base64Request: String,
  val checksum: String
) : Mutation<BnplInitiatePaymentResendOtpMutation.Data,
    BnplInitiatePaymentResendOtpMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Keys are the variable names used in QUERY_DOCUMENT. Customer and bnplName go in as objects
      // here, unlike the marshaller below, which serializes them.
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["bnplName"] = bnplName
      result["txnRefNo"] = txnRefNo
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      val result = InputFieldMarshaller { writer ->
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        // Customer is written through its own marshaller as a nested input object, matching the
        // Customer! variable type.
        writer.writeObject("customer", customer.marshaller())
        // The enum goes on the wire as its rawValue string, as the BNPL! variable expects.
        writer.writeString("bnplName", bnplName.rawValue)
        writer.writeString("txnRefNo", txnRefNo)
        writer.writeString("base64Request", base64Request)
        writer.writeString("checksum", checksum)
      }

      return result
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * SimpleOperationResponseParser uses this mapper to turn the response data object into Data
   * through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader ->
      BnplInitiatePaymentResendOtpMutation.Data(responseReader)
    }
  }

  /**
   * Data is both the data type and the wrapped type, so the value is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(
      source, this, scalarTypeAdapters)

  /**
   * The bytes are written into a new Buffer so that this overload ends in the BufferedSource
   * version.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(
      Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT. All the response fields
   * shown are built-in scalars or objects.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Both no-argument forms pass the same fixed flags, false then true, and differ only in which
    // adapters they use.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  override fun composeRequestBody(
    prettifyAndExposeAllOutputFields: Boolean,
    withDeferredParts: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, prettifyAndExposeAllOutputFields,
      withDeferredParts, scalarTypeAdapters)

  data class Data(
    val bnplInitiatePaymentResendOtp: BnplInitiatePaymentResendOtp
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      val result = ResponseFieldMarshaller { writer -> // type: BnplInitiatePaymentResendOtp
        writer.writeObject(RESPONSE_FIELDS[0], bnplInitiatePaymentResendOtp.marshaller())
      }

      return result
    }

    companion object {
      /**
       * Holds a single entry, the result object. Each argument maps to the variable of the same
       * name, and false marks the field as non-nullable. Index 0 is shared by marshaller and
       * invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "bnplInitiatePaymentResendOtp", "bnplInitiatePaymentResendOtp", mapOf(
          Pair("merchantKey", mapOf(
          Pair("kind", "Variable"),
          Pair("variableName", "merchantKey")
          )),
          Pair("accountKey", mapOf(
          Pair("kind", "Variable"),
          Pair("variableName", "accountKey")
          )),
          Pair("customer", mapOf(
          Pair("kind", "Variable"),
          Pair("variableName", "customer")
          )),
          Pair("bnplName", mapOf(
          Pair("kind", "Variable"),
          Pair("variableName", "bnplName")
          )),
          Pair("checksum", mapOf(
          Pair("kind", "Variable"),
          Pair("variableName", "checksum")
          )),
          Pair("base64Request", mapOf(
          Pair("kind", "Variable"),
          Pair("variableName", "base64Request")
          )),
          Pair("txnRefNo", mapOf(
          Pair("kind", "Variable"),
          Pair("variableName", "txnRefNo")
          ))
          ), false, null))

      /**
       * Reads the result object through BnplInitiatePaymentResendOtp.invoke. The !! turns a
       * missing or null result into a NullPointerException, so a Data with no result is never
       * built.
       */
      operator fun invoke(reader: ResponseReader) = reader.run {
        val bnplInitiatePaymentResendOtp = readObject<BnplInitiatePaymentResendOtp>(
            RESPONSE_FIELDS[0]) { reader ->
          BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp(reader)
        }!!

        BnplInitiatePaymentResendOtpMutation.Data(bnplInitiatePaymentResendOtp)
      }
    }
  }

  data class BnplInitiatePaymentResendOtp(
    val __typename: String,
    val status: Boolean,
    val attemptsRemaining: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val result = ResponseFieldMarshaller { writer -> // type: BnplInitiatePaymentResendOtp
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], status)
        writer.writeInt(RESPONSE_FIELDS[2], attemptsRemaining)
      }

      return result
    }

    companion object {
      /**
       * This order fixes indexes 0 to 2, which both marshaller and invoke use. Reordering the
       * array without changing them would read or write the wrong field, for example a Boolean
       * read at the Int slot.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forBoolean("status", "status", null,
          false, null), ResponseField.forInt("attemptsRemaining", "attemptsRemaining", null, false,
          null))

      operator fun invoke(reader: ResponseReader) = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readBoolean and readInt return nullable values. The !! below makes a null status or
        // attemptsRemaining throw, in line with the non-null declarations.
        val status = readBoolean(RESPONSE_FIELDS[1])
        val attemptsRemaining = readInt(RESPONSE_FIELDS[2])

        BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp(
            __typename = __typename,
            status = status!!,
            attemptsRemaining = attemptsRemaining!!
        )
      }
    }
  }

  companion object {
    /**
     * Fixed string returned by operationId(). Nothing in this class computes it from the query
     * text.
     */
    const val OPERATION_ID: String = "3be43db11e0f463f73372e0e2e6e15fe80206669bdb35cc8873b4bb07782cfe4"

    /**
     * Minified once, when the companion is initialized. Each ${'$'} yields a literal dollar sign
     * for a GraphQL variable reference, because a bare $ followed by a name would be read as
     * Kotlin string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          mutation bnplInitiatePaymentResendOtp(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}txnRefNo: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
            bnplInitiatePaymentResendOtp(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, txnRefNo: ${'$'}txnRefNo) {
              __typename
              status
              attemptsRemaining
            }
          }
          """.trimIndent())

    /**
     * The name returned here matches the mutation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplInitiatePaymentResendOtp"
    }
  }
}
