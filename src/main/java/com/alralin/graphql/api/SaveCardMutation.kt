/*
 * Builds a GraphQL mutation that submits card details, and decodes the reply, which holds a
 * typename and an optional token. The constructor values become the operation's variables through
 * one Variables object. The four Input-wrapped fields are sent only when defined, so an absent
 * value is left out rather than sent as null. Request bodies are composed by
 * OperationRequestBodyComposer from this operation. Responses go through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, and Data builds
 * SaveCard from the nested reader.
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
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Required arguments are plain values, while nameOnCard, nickname, landingSource and consentType
 * default to Input.absent(), so callers pass them only when the server should receive them.
 */
data class SaveCardMutation(
  val merchantKey: String,
  val accountKey: String,
  val cardNumber: String,
  val nameOnCard: Input<String> = Input.absent(),
  val nickname: Input<String> = Input.absent(),
  val customer: Customer,
  val expiry: CardExpiryInput,
  val checksum: String,
  val base64Request: String,
  val landingSource: Input<String> = Input.absent(),
  val consentType: Input<ConsentType> = Input.absent()
) : Mutation<SaveCardMutation.Data, SaveCardMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Uses the same keys and the same defined checks as marshaller(), but stores the raw objects:
    // customer and expiry as input objects and consentType as the enum itself.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["cardNumber"] = cardNumber
      // A defined Input whose value is null still adds the key with a null value; only an absent
      // Input leaves the key out.
      if (nameOnCard.defined) {
        result["nameOnCard"] = nameOnCard.value
      }
      if (nickname.defined) {
        result["nickname"] = nickname.value
      }
      result["customer"] = customer
      result["expiry"] = expiry
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      if (landingSource.defined) {
        result["landingSource"] = landingSource.value
      }
      if (consentType.defined) {
        result["consentType"] = consentType.value
      }
      return result
    }

    // Writes the JSON variables in the same order as valueMap; customer and expiry are written as
    // nested objects by their own marshallers.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeString("cardNumber", cardNumber)
      if (nameOnCard.defined) {
        writer.writeString("nameOnCard", nameOnCard.value)
      }
      if (nickname.defined) {
        writer.writeString("nickname", nickname.value)
      }
      writer.writeObject("customer", customer.marshaller())
      writer.writeObject("expiry", expiry.marshaller())
      writer.writeString("checksum", checksum)
      writer.writeString("base64Request", base64Request)
      if (landingSource.defined) {
        writer.writeString("landingSource", landingSource.value)
      }
      if (consentType.defined) {
        // The enum is written as its rawValue string, so a defined but null consentType writes a
        // null string.
        writer.writeString("consentType", consentType.value?.rawValue)
      }
    }
  }

  /**
   * Returns the text minified once in the companion, not rebuilt per call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Data and the wrapped type are the same class here, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this with a reader on the response data object, and Data.invoke then reads
   * the saveCard field from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * This overload and the no-argument one both pass autoPersistQueries=false and
   * withQueryDocument=true, so the full query text is sent by default.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags, for example sending only the operation id with
   * withQueryDocument=false.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Every other parse overload ends up here, where this operation is handed to
   * SimpleOperationResponseParser with the given scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  data class Data(
    val saveCard: SaveCard
  ) : Operation.Data {
    // Writes saveCard under the same field definition that invoke reads it from.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.saveCard.marshaller())
    }

    companion object {
      /**
       * The argument map matches the query: each variable is referenced by its name, and version
       * is fixed to V2 as in QUERY_DOCUMENT. The false flag marks saveCard as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "saveCard",
              "saveCard",
              mapOf(
                  "merchantKey" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "merchantKey"
                  ),
                  "accountKey" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "accountKey"
                  ),
                  "cardNumber" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "cardNumber"
                  ),
                  "nameOnCard" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "nameOnCard"
                  ),
                  "nickname" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "nickname"
                  ),
                  "customer" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "customer"
                  ),
                  "expiry" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "expiry"
                  ),
                  "checksum" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "checksum"
                  ),
                  "base64Request" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "base64Request"
                  ),
                  "landingSource" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "landingSource"
                  ),
                  "consentType" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "consentType"
                  ),
                  "version" to "V2"
              ),
              false,
              null
          )
      )

      /**
       * The !! throws NullPointerException if saveCard is missing or null in the response, in line
       * with the non-null flag above.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val saveCard = reader.readObject<SaveCard>(RESPONSE_FIELDS[0]) { reader ->
          SaveCard(reader)
        }!!
        return Data(saveCard)
      }
    }
  }

  data class SaveCard(
    val __typename: String,
    val token: String?
  ) {
    /**
     * Writes the fields by index in the same order as RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SaveCard.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@SaveCard.token)
    }

    companion object {
      /**
       * Index 0 is the non-null __typename and index 1 the nullable token; marshaller and invoke
       * both use these positions, so reordering the array swaps which value goes where.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, true, null)
      )

      /**
       * A missing __typename makes !! throw, while a null token is passed through unchanged.
       */
      operator fun invoke(reader: ResponseReader): SaveCard {
        return SaveCard(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and used by OperationRequestBodyComposer for the operation's
     * identifier in the request body.
     */
    const val OPERATION_ID: String =
        "0d7d8e9b3085156333cf5ca29d20f946620f8e54c76166a4dc9e7301fe2a857e"

    /**
     * Built once when the companion loads; each ${'$'} yields a literal dollar sign for a GraphQL
     * variable, and trimMargin strips the leading bars before minifying.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation SaveCardMutation(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}cardNumber: String!, ${'$'}nameOnCard: String, ${'$'}nickname: String, ${'$'}customer: Customer!, ${'$'}expiry: CardExpiryInput!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}landingSource: String, ${'$'}consentType:ConsentType) {
        |  saveCard(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, cardNumber: ${'$'}cardNumber, nameOnCard: ${'$'}nameOnCard, nickname: ${'$'}nickname, customer: ${'$'}customer, expiry: ${'$'}expiry, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, landingSource: ${'$'}landingSource, consentType:${'$'}consentType, version: V2) {
        |    __typename
        |    token
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Reported by name(); it matches the mutation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SaveCardMutation"
    }
  }
}
