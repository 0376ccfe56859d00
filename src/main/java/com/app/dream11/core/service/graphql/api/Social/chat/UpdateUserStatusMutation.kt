package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.StatusType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString

data class UpdateUserStatusMutation(
  val channelUrl: String,
  val statusType: StatusType,
  val secondUserId: Input<Int> = Input.absent()
) : Mutation<UpdateUserStatusMutation.Data, UpdateUserStatusMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME


  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT as the scalar adapters when none are given.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults to sending the full query text without persisted-query mode.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["channelUrl"] = this@UpdateUserStatusMutation.channelUrl
      this["statusType"] = this@UpdateUserStatusMutation.statusType
      // secondUserId is only included when it was set
      if (this@UpdateUserStatusMutation.secondUserId.defined) {
        this["secondUserId"] = this@UpdateUserStatusMutation.secondUserId.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("channelUrl", this@UpdateUserStatusMutation.channelUrl)
        // The body carries the enum's rawValue string, while valueMap holds the StatusType itself.
        writer.writeString("statusType", this@UpdateUserStatusMutation.statusType.rawValue)
        // Uses the same check as valueMap so the map and the written body always agree; the
        // document declares secondUserId as a nullable Int, so leaving it out is accepted.
        if (this@UpdateUserStatusMutation.secondUserId.defined) {
          writer.writeInt("secondUserId", this@UpdateUserStatusMutation.secondUserId.value)
        }
      }
    }
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this@UpdateUserStatusMutation,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  data class Data(
    val updateUserStatus: UpdateUserStatus?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.updateUserStatus?.marshaller())
      }
    }

    companion object {
      /**
       * Each argument refers to a variable by name, so these keys must match the names written in
       * valueMap and the marshaller.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "updateUserStatus",
          "updateUserStatus",
          mapOf<String, Any>(
          "channelUrl" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "channelUrl"
          ),
          "statusType" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "statusType"
          ),
          "secondUserId" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "secondUserId"
          )),
          true,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          updateUserStatus = reader.readObject<UpdateUserStatus>(RESPONSE_FIELDS[0]) { reader ->
            UpdateUserStatus.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  data class UpdateUserStatus(
    val __typename: String = "updateUserResponse",
    val success: Boolean,
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Fields are written in RESPONSE_FIELDS order, the same indices the reader uses.
        writer.writeString(RESPONSE_FIELDS[0], this@UpdateUserStatus.__typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], this@UpdateUserStatus.success)
        writer.writeString(RESPONSE_FIELDS[2], this@UpdateUserStatus.message)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("success", "success", null, false, null),
        ResponseField.forString("message", "message", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UpdateUserStatus {
        // All three fields are declared non-nullable, so a missing value fails here with a
        // NullPointerException instead of producing a partial object.
        return UpdateUserStatus(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          success = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          message = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<UpdateUserStatus> = object : ResponseFieldMapper<UpdateUserStatus> {
        override fun map(responseReader: ResponseReader): UpdateUserStatus = UpdateUserStatus.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Identifies this operation; keep it in step with QUERY_DOCUMENT whenever that text changes.
     */
    const val OPERATION_ID: String = "be5379abe978482da0dc8dea973b0c5b253e3f53492f152a046cdca55dadb7b7"

    /**
     * trimMargin drops everything up to each leading "|", and ${'$'} yields a literal "$" for the
     * GraphQL variables.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation UpdateUserStatusMutation(${'$'}channelUrl: String!, ${'$'}statusType: StatusType!, ${'$'}secondUserId: Int) {
      |  updateUserStatus(channelUrl: ${'$'}channelUrl, statusType: ${'$'}statusType, secondUserId: ${'$'}secondUserId) {
      |    __typename
      |    success
      |    message
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "UpdateUserStatusMutation"
    }
  }

}
