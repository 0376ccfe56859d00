/*
 * Builds and reads a GraphQL mutation that reports a publisher for an abuse reason and gets back
 * an optional message. The three constructor values serve two purposes: they are the operation's
 * variables, and they are written into the request body next to the minified query text. When a
 * response arrives, the parse overloads hand it to Apollo's parser, which calls the response
 * mapper. The mapper builds Data, and Data builds its nested ReportUser from the `reportUser`
 * field.
 */
package com.app.dream11.core.service.graphql.api.Social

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
import com.app.dream11.core.service.graphql.api.type.EntityType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.LinkedHashMap

data class ReportAbuseReasonMutation(
  val entityType: EntityType,
  val publisherId: Int,
  val reasonId: Int
) : Mutation<ReportAbuseReasonMutation.Data, ReportAbuseReasonMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it) }

  /**
   * Marked transient so JVM serialization skips this object. Both methods read the constructor
   * properties each time they run, so they always reflect the current values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A LinkedHashMap keeps the keys in insertion order. This map stores entityType as the enum
    // itself, while the marshaller below writes its rawValue string.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["entityType"] = entityType
      this["publisherId"] = publisherId
      this["reasonId"] = reasonId
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      it.writeString("entityType", entityType.rawValue)
      it.writeInt("publisherId", publisherId)
      it.writeInt("reasonId", reasonId)
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * All four parse overloads end up here. The ByteString versions wrap the bytes in an okio
   * Buffer, and the versions without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query text
   * instead of relying on a persisted query ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * This is the only overload where the caller decides whether to use persisted queries and
   * whether to include the query document.
   */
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

  data class Data(
    val reportUser: ReportUser
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeObject(RESPONSE_FIELDS[0], reportUser.marshaller())
    }

    companion object {
      /**
       * Each argument is a Variable reference by name, so its value is resolved from the
       * operation's variables. The false marks reportUser as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("reportUser", "reportUser", mapOf<String, Any>(
            "entityType" to mapOf<String, Any>(
              "kind" to "Variable",
          "variableName" to "entityType"
          ),
          "publisherId" to mapOf<String, Any>(
            "kind" to "Variable",
          "variableName" to "publisherId"
          ),
          "reasonId" to mapOf<String, Any>(
            "kind" to "Variable",
          "variableName" to "reasonId"
          )
          ), false, null)
          )

      /**
       * The `!!` throws a NullPointerException if reportUser is missing or null in the response,
       * because Data cannot hold a null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reportUser = reader.readObject<ReportUser>(RESPONSE_FIELDS[0]) { reader ->
          ReportUser(reader) }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it) }
    }
  }

  data class ReportUser(
    val __typename: String = "Result",
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], message)
    }

    companion object {
      /**
       * The order of this array matters: the marshaller and reader use the typename at index 0 and
       * the message at index 1. Only message is nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): ReportUser = ReportUser(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        message = reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<ReportUser> = ResponseFieldMapper.invoke {
        ReportUser(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId(). Servers that support persisted queries can use it to identify the
     * operation.
     */
    const val OPERATION_ID: String =
        "0e7b0e016beba28808b87c6cff25588dd14c70a8061384756663a4fbd5deb46a"

    /**
     * `${'$'}` puts a literal dollar sign into the raw string so the GraphQL variable syntax
     * survives. trimMargin removes the `|` prefixes, and minify then collapses the whitespace
     * before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation ReportAbuseReason(${'$'}entityType:EntityType!, ${'$'}publisherId:Int!, ${'$'}reasonId:Int!) {
          |  reportUser(entityType: ${'$'}entityType, publisherId: ${'$'}publisherId, reasonId: ${'$'}reasonId) {
          |    __typename
          |    message
          |  }
          |}
          """.trimMargin())

    /**
     * This name matches the operation name inside QUERY_DOCUMENT, and name() returns it.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReportAbuseReason"
    }
  }
}
