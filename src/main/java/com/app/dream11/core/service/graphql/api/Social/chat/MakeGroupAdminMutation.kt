/*
 * Defines a GraphQL mutation that asks the server to make the listed users admins of the chat
 * group at channelUrl. To build a request, composeRequestBody sends the instance to
 * OperationRequestBodyComposer, which reads the variables object and writes each user as an ID
 * custom scalar. On the way back, every parse overload ends in SimpleOperationResponseParser. That
 * parser uses responseFieldMapper to run Data.invoke, which then reads the nested AddAdminInGroup
 * (its __typename and success flag). The companion object holds the fixed operation id, the
 * minified query text and the operation name shared by all instances.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.BufferedSource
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
 * As a data class, instances compare equal when channelUrl and the users list are equal; entries
 * in users may be null.
 */
data class MakeGroupAdminMutation(
 val channelUrl: String,
 val users: List<String?>
) : Mutation<MakeGroupAdminMutation.Data, MakeGroupAdminMutation.Data, Operation.Variables> {
 override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the parsed and the wrapped type, so the parsed value is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload can do the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when no scalar adapters are given.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full query
   * text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $channelUrl and $users names declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mapOf("channelUrl" to channelUrl,
"users" to users
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeString("channelUrl", channelUrl)
          // Writes users one item at a time in list order, passing null entries to writeCustom as
          // they are.
          writer.writeList("users") { listItemWriter ->
              for (it in users) {
                  listItemWriter.writeCustom(CustomType.ID, it)
            }
          }
                }
  }

    /**
     * Mirrors the selection set under addAdminInGroup; __typename defaults to "SuccessResponse".
     */
    data class AddAdminInGroup(
      val __typename: String = "SuccessResponse",
      val success: Boolean
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], success)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
            "__typename", null, false, null),
        ResponseField.forBoolean("success", "success", null, false, null)
        )

            operator fun invoke(reader: ResponseReader): AddAdminInGroup {
          // Both fields are declared non-optional, so a missing value throws NullPointerException
          // at the !! rather than producing a partial object.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!

          val success = reader.readBoolean(RESPONSE_FIELDS[1])!!

          return AddAdminInGroup(
            __typename = __typename,
            success = success
          )
        }

        fun Mapper(): ResponseFieldMapper<AddAdminInGroup> = ResponseFieldMapper { invoke(it) }

  }
    }

  /**
   * addAdminInGroup is nullable because its ResponseField is declared optional (the true flag).
   */
  data class Data(
    val addAdminInGroup: AddAdminInGroup?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], addAdminInGroup?.marshaller())
    }

    companion object {
        /**
         * Each argument map refers to an operation variable by name, so the field's arguments are
         * filled in from the variables.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("addAdminInGroup",
                "addAdminInGroup", mapOf(Pair("channelUrl", mapOf(Pair("kind", "Variable"), Pair("variableName", "channelUrl"))),
                Pair("users", mapOf(Pair("kind", "Variable"), Pair("variableName", "users")))), true, null)
        )

        operator fun invoke(reader: ResponseReader): Data {
            // The reader runs the lambda only when the object is present in the response;
            // otherwise addAdminInGroup stays null.
            val addAdminInGroup = reader.readObject<AddAdminInGroup>(RESPONSE_FIELDS[0]) { reader ->
                AddAdminInGroup.invoke(
                    reader
                )
            }

            return Data(
                addAdminInGroup = addAdminInGroup
            )
        }

        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
}

    companion object {
        const val OPERATION_ID: String =
                "ea65b5dc99c31f4b7497cecd30cc8b4da3cafc31be9c8ef150c66e6da24722a9"

        /**
         * ${'$'} puts a literal dollar sign into the string, because a bare $ would start a Kotlin
         * template. trimMargin removes the leading "|" margins before the text is minified.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        |mutation MakeGroupAdminMutation(${'$'}channelUrl: String!, ${'$'}users: [ID]!) {
        |  addAdminInGroup(channelUrl: ${'$'}channelUrl, users: ${'$'}users) {
        |    __typename
        |    success
        |  }
        |}
        """.trimMargin()
                )

        /**
         * The returned name matches the mutation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MakeGroupAdminMutation"
        }
    }
}
