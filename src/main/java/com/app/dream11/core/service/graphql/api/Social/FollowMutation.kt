/*
 * Wraps a GraphQL follow mutation for the Apollo runtime. It holds the target user's guuid as its
 * only variable and supplies the minified query text, operation id and name, building request
 * bodies through OperationRequestBodyComposer. SimpleOperationResponseParser calls
 * responseFieldMapper and so Data.invoke, which reads the nested Follow object field by field. The
 * marshallers in Data and Follow write the fields back in the same order, using the same
 * RESPONSE_FIELDS arrays that the readers use.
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
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * guuid is sent as the non-null String variable $guuid, which the query passes to follow as
 * userGuid.
 */
data class FollowMutation(
  val guuid: String
) : Mutation<FollowMutation.Data, FollowMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $guuid name in QUERY_DOCUMENT, because the composer writes this map
    // as the request variables.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          put("guuid", guuid)
      }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeString("guuid", this@FollowMutation.guuid)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: FollowMutation.Data?): FollowMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  @Suppress("RemoveExplicitTypeArguments", "ConvertLambdaToReference")
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper<Data> { Data.invoke(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a new okio Buffer so this overload reuses the BufferedSource
   * path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The two shorter overloads below fix autoPersistQueries at false and withQueryDocument at true,
   * so they send the full document.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val follow: Follow
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], follow.marshaller())
    }

    companion object {
      /**
       * The arguments map tells Apollo to fill userGuid from the variable named guuid, which
       * mirrors follow(userGuid: $guuid) in the query.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
              ResponseField.forObject("follow", "follow", mapOf<String, Any>(
                      "userGuid" to mapOf<String, Any>("kind" to "Variable",
                      "variableName" to "guuid")
              ), false, null)
      )

      /**
       * The !! throws NullPointerException when follow is null, so a response without it fails
       * here instead of yielding a Data.
       */
      operator fun invoke(reader: ResponseReader): FollowMutation.Data = Data(
          follow = reader.readObject<Follow>(RESPONSE_FIELDS[0]) { reader ->
          Follow.invoke(reader)
        }!!)

      @Suppress("RemoveExplicitTypeArguments", "ConvertLambdaToReference")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { Data.invoke(it) }
    }
  }

  data class Follow(
    val __typename: String = "ActionResponse",
    val status: MyConnectionStatus,
    val responseMessage: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The enum is written as its rawValue string, the reverse of the readString and
          // safeValueOf step in invoke.
          writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
          writer.writeString(RESPONSE_FIELDS[2], responseMessage)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forEnum("status", "status", null, false, null),
              ResponseField.forString("responseMessage", "responseMessage", null, false, null)
      )

      /**
       * Fields are read by index in RESPONSE_FIELDS order, and each !! turns a missing value into
       * a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): FollowMutation.Follow = Follow(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          status = reader.readString(RESPONSE_FIELDS[1])!!.let { MyConnectionStatus.safeValueOf(it) },
          responseMessage = reader.readString(RESPONSE_FIELDS[2])!!)

      @Suppress("RemoveExplicitTypeArguments", "ConvertLambdaToReference")
      fun Mapper(): ResponseFieldMapper<Follow> = ResponseFieldMapper<Follow> { Follow.invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "b8d63a3f79d7915c391e85d0d1314c19e541525cbefb9835b4962be6f2f0af25"

    /**
     * The text is minified once, when the companion object loads. The $ signs are escaped so
     * Kotlin keeps them literal for the GraphQL variable.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation followMutation(\$guuid: String!) {\n"
        + "  follow(userGuid: \$guuid) {\n"
        + "    __typename\n"
        + "    status\n"
        + "    responseMessage\n"
        + "  }\n"
        + "}"
    )

    /**
     * The name must match followMutation in the query text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "followMutation"
    }
  }
}
