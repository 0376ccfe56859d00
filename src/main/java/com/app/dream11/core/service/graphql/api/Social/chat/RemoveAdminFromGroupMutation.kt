/*
 * Describes a GraphQL mutation for the Apollo client that removes the given users as admins of a
 * chat channel. The two constructor values feed both the request variables, serialized by the
 * anonymous Variables object, and the argument map of the removeAdminFromGroup response field.
 * Apollo calls composeRequestBody to build the outgoing body, then a parse overload, which hands a
 * reader to responseFieldMapper. That mapper builds Data, and Data builds RemoveAdminFromGroup
 * from the nested object. The marshaller methods walk the same field tables in reverse to write a
 * parsed result back out.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseWriter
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

/**
 * As a data class, equals and hashCode compare only channelUrl and users; the variables field
 * declared in the body takes no part in them.
 */
data class RemoveAdminFromGroupMutation(
  val channelUrl: String,
  val users: List<String?>
) : Mutation<RemoveAdminFromGroupMutation.Data, RemoveAdminFromGroupMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }
  }

  /**
   * Both BufferedSource overloads delegate to SimpleOperationResponseParser; this one fixes the
   * default scalar adapters, so custom scalar handling needs the second overload.
   */
  override fun parse(source: BufferedSource): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString overloads copy the bytes into a fresh okio Buffer and reuse the BufferedSource
   * path.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(Buffer().write(byteString))

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query document without automatic persisted queries (autoPersistQueries false,
   * withQueryDocument true).
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val removeAdminFromGroup: RemoveAdminFromGroup?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // When there is no result, null is passed to writeObject instead of a child marshaller.
        writer.writeObject(RESPONSE_FIELDS[0], removeAdminFromGroup?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds the field's channelUrl and users arguments to the operation
       * variables of the same names; the true flag marks the field nullable, so a null result
       * yields Data with removeAdminFromGroup null.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("removeAdminFromGroup",
          "removeAdminFromGroup", mapOf(
          "channelUrl" to mapOf(
          "kind" to "Variable",
          "variableName" to "channelUrl"
          ),
          "users" to mapOf(
          "kind" to "Variable",
          "variableName" to "users"
          )
          ), true, null))

      operator fun invoke(reader: ResponseReader): Data {
        // The lambda's reader is scoped to the nested object, so RemoveAdminFromGroup reads its
        // fields relative to it.
        val removeAdminFromGroup = reader.readObject<RemoveAdminFromGroup>(RESPONSE_FIELDS[0]) { reader ->
          RemoveAdminFromGroup.invoke(reader)
        }
        return Data(removeAdminFromGroup)
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
          override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
        }
      }
    }
  }

  /**
   * The __typename default only applies to direct construction; parsing always passes the value
   * read from the response.
   */
  data class RemoveAdminFromGroup(
    val __typename: String = "SuccessResponse",
    val success: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], success)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
          false, null), ResponseField.forBoolean("success", "success", null, false, null))

      operator fun invoke(reader: ResponseReader): RemoveAdminFromGroup {
        // Both fields are declared non-null, so a response missing either one throws
        // NullPointerException here instead of producing a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val success = reader.readBoolean(RESPONSE_FIELDS[1])!!
        return RemoveAdminFromGroup(__typename, success)
      }

      fun Mapper(): ResponseFieldMapper<RemoveAdminFromGroup> {
        return object : ResponseFieldMapper<RemoveAdminFromGroup> {
          override fun map(responseReader: ResponseReader): RemoveAdminFromGroup =
              RemoveAdminFromGroup.invoke(responseReader)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "1f38d535db5e2f8d8981d89134e7d56bff896b4f54b7e8ea1900ecbd706080d1"

    /**
     * trimMargin strips the leading "|" margins and ${'$'} yields a literal dollar sign, giving
     * $channelUrl and $users before the minifier collapses whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation RemoveAdminFromGroupMutation(${'$'}channelUrl: String!, ${'$'}users: [ID]!) {
        |  removeAdminFromGroup(channelUrl: ${'$'}channelUrl, users: ${'$'}users) {
        |    __typename
        |    success
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RemoveAdminFromGroupMutation"
    }
  }

  @Transient
  private val variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A new map is built on each call, so changing it does not alter the mutation's own values.
      val result = mutableMapOf<String, Any?>()
      result["channelUrl"] = channelUrl
      result["users"] = users
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("channelUrl", channelUrl)
          // Each entry, including null ones allowed by List<String?> and the [ID] element type, is
          // written in list order through the ID custom scalar adapter.
          writer.writeList("users") { listItemWriter ->
            users.forEach { item ->
              listItemWriter.writeCustom(CustomType.ID, item)
            }
          }
        }
      }
    }
  }
}
