/*
 * Describes one GraphQL query that fetches the list of net-banking banks and turns the JSON reply
 * into typed Kotlin objects. The constructor arguments become request variables through
 * `variables`, and `composeRequestBody` sends them with `QUERY_DOCUMENT`. On the way back, `parse`
 * hands the JSON to Apollo's parser. The parser calls `responseFieldMapper`, which builds `Data`,
 * then each `NetbankingBank`, then its `Artwork`, all in the order of their `RESPONSE_FIELDS`
 * arrays. The `marshaller` methods walk the same fields in reverse, writing the objects back out.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.BankType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Optional arguments default to `Input.absent()` and are then left out of the request entirely,
 * while an input that is defined but null is still sent as null.
 */
data class GetNetBakingBanksQuery(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val bankType: Input<BankType> = Input.absent(),
    val checksum: String,
    val base64Request: Input<String> = Input.absent()
  ) : Query<GetNetBakingBanksQuery.Data, GetNetBakingBanksQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      // The defined check is what separates "not sent" from "sent as null"; removing it would send
      // a `bankType` key even when the caller never set one.
      if (bankType.defined) result["bankType"] = bankType.value
      result["checksum"] = checksum
      if (base64Request.defined) result["base64Request"] = base64Request.value
      return result
    }

    // Writes the same keys as `valueMap`, with the same conditional skips, so both views of the
    // variables agree.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeString("customerId", customerId)
        // The enum goes over the wire as its raw string, or null when the input is defined without
        // a value.
        if (bankType.defined) writer.writeString("bankType", bankType.value?.rawValue)
        writer.writeString("checksum", checksum)
        if (base64Request.defined) writer.writeString("base64Request", base64Request.value)
      }
    }
  }

  /**
   * Identifies this query document for persisted-query requests, where the server looks up the
   * document by this id.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser invokes this on the response's data object, which builds `Data` through its
   * companion `invoke`.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader ->
      Data(responseReader)
    }
  }

  /**
   * Every other `parse` overload ends here. Byte strings are first wrapped in an okio `Buffer`,
   * and the overloads without adapters use `ScalarTypeAdapters.DEFAULT`.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // With `autoPersistQueries` false and `withQueryDocument` true, the body carries the full
    // query text plus variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Lets a caller send only the operation id, or try persisted queries, by changing the two flags.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * The query's result type and its data type are the same, so the data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val netbankingBanks: List<NetbankingBank>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { responseWriter ->
        responseWriter.writeList(RESPONSE_FIELDS[0], netbankingBanks, { list, listItemWriter ->
          list?.forEach { it.marshaller().let { listItemWriter.writeObject(it) } }
        })
      }
    }

    companion object {
      /**
       * The argument map binds each field argument to the variable of the same name and fixes
       * `version` to the enum literal V2, matching the document. The `false` flag marks the list
       * as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList(
          "netbankingBanks",
          "netbankingBanks",
          mapOf(
            "merchantKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "merchantKey"
            ),
            "accountKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "accountKey"
            ),
            "customerId" to mapOf(
              "kind" to "Variable",
              "variableName" to "customerId"
            ),
            "checksum" to mapOf(
              "kind" to "Variable",
              "variableName" to "checksum"
            ),
            "base64Request" to mapOf(
              "kind" to "Variable",
              "variableName" to "base64Request"
            ),
            "bankType" to mapOf(
              "kind" to "Variable",
              "variableName" to "bankType"
            ),
            "version" to "V2"
          ),
          false,
          null
        )
      )

      /**
       * The `!!` on the list and on each item means a null list or a null bank throws
       * NullPointerException rather than yielding a partial result.
       */
      operator fun invoke(responseReader: ResponseReader): Data {
        val field: ResponseField = RESPONSE_FIELDS[0]
        return Data(
          responseReader.readList<NetbankingBank>(field) { listItemReader ->
            listItemReader.readObject<NetbankingBank> { responseReader ->
              NetbankingBank(responseReader)
            }
          }!!.map { it!! }
        )
      }
    }
  }

  data class NetbankingBank(
    val __typename: String,
    val name: String,
    val code: String,
    val bankType: BankType,
    val artwork: Artwork?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?
  ) {
    /**
     * Writes the fields in index order, 0 through 7, matching `RESPONSE_FIELDS`.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { responseWriter ->
        responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
        responseWriter.writeString(RESPONSE_FIELDS[1], name)
        responseWriter.writeString(RESPONSE_FIELDS[2], code)
        // The enum is written by its raw string, the inverse of `safeValueOf` in `invoke`.
        responseWriter.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
        // A null `artwork` writes a null object, which is allowed because that field is declared
        // nullable.
        responseWriter.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
        responseWriter.writeString(RESPONSE_FIELDS[5], errorMessage)
        responseWriter.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
        responseWriter.writeString(RESPONSE_FIELDS[7], promotionText)
      }
    }

    companion object {
      /**
       * The nullability flags follow the constructor: indices 0–3 are required (`false`), and 4–7
       * may be null (`true`).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forEnum("bankType", "bankType", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null)
      )

      /**
       * Each field is read with its own index. The four required ones use `!!`, so a missing
       * `name`, `code`, `bankType` or `__typename` throws. For example, a reply of `{"name":"X",
       * ...}` without `code` fails at index 2.
       */
      operator fun invoke(responseReader: ResponseReader): NetbankingBank {
        return NetbankingBank(
          responseReader.readString(RESPONSE_FIELDS[0])!!,
          responseReader.readString(RESPONSE_FIELDS[1])!!,
          responseReader.readString(RESPONSE_FIELDS[2])!!,
          BankType.Companion.safeValueOf(responseReader.readString(RESPONSE_FIELDS[3])!!),
          responseReader.readObject<Artwork>(RESPONSE_FIELDS[4]) { responseReader ->
            Artwork(responseReader)
          },
          responseReader.readString(RESPONSE_FIELDS[5]),
          responseReader.readBoolean(RESPONSE_FIELDS[6]),
          responseReader.readString(RESPONSE_FIELDS[7])
        )
      }
    }
  }

  data class Artwork(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { responseWriter ->
        responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
        responseWriter.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required; a missing `src` throws NullPointerException.
       */
      operator fun invoke(responseReader: ResponseReader): Artwork {
        return Artwork(
          responseReader.readString(RESPONSE_FIELDS[0])!!,
          responseReader.readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }


  companion object {
    /**
     * Must match the document below; changing the query text without changing this id would make
     * persisted-query lookups refer to a different document.
     */
    const val OPERATION_ID: String = "2472eb1c14573e7e58d4e9f1379bf99b1572755fa02bcffa5e15d0dc7cf0efea"

    /**
     * `${'$'}` puts a literal dollar sign into the Kotlin raw string, since raw strings have no
     * escape sequences. `minify` strips the indentation and line breaks before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    query getNetBakingBanks(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}bankType: BankType, ${'$'}checksum: String!, ${'$'}base64Request: String) {
      netbankingBanks(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, bankType: ${'$'}bankType, version: V2) {
        __typename
        name
        code
        bankType
        artwork {
          __typename
          src
        }
        errorMessage
        isAvailable
        promotionText
      }
    }
    """.trimIndent())

    /**
     * Returned by `name()` and used by Apollo as the operation's name in requests.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getNetBakingBanks"
    }
  }
}
