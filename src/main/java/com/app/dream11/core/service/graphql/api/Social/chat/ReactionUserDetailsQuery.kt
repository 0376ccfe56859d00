/*
 * Defines a GraphQL query that sends a list of user IDs and reads back, for each one, an ID, a
 * team name and an optional profile picture URL, full name and GUID. The outer class gives the
 * Apollo runtime the query text, name, operation ID and variables. Its parse overloads all end in
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper. Data reads each
 * list element into ReactionUserDetail. Both nested classes also have marshallers that write the
 * same fields back in the order of their RESPONSE_FIELDS arrays.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import okio.ByteString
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

data class ReactionUserDetailsQuery(
    val userIds: List<String>
) : Query<ReactionUserDetailsQuery.Data, ReactionUserDetailsQuery.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The mapper passes the response reader to Data's companion invoke, which reads the fields one
   * by one.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a fresh Okio Buffer so that it takes the same BufferedSource
   * path as the stream overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which must then
   * handle the ID custom scalar.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one always send the full query text and never use automatic
   * persisted queries; only the three-argument overload lets the caller choose.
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
    val reactionUserDetails: List<ReactionUserDetail?>?
  ) : Operation.Data {
    // Writes the list back under the reactionUserDetails field; a null list is passed on to
    // writeList as it is, and each null element writes a null object.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeList(RESPONSE_FIELDS[0], reactionUserDetails) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * This array has a single entry, and its userIds argument points to the query variable of
       * the same name rather than holding a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList(
              responseName = "reactionUserDetails",
              fieldName = "reactionUserDetails",
              arguments = mapOf(
                  "userIds" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "userIds"
                  )
              ),
              optional = true,
              conditions = null
          )
      )

      /**
       * Each list element is read as a nested object and built by ReactionUserDetail's own reader,
       * so the elements keep the order of the response.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reactionUserDetails = reader.readList(RESPONSE_FIELDS[0]) { list ->
            list.readObject<ReactionUserDetail> { reader ->
              ReactionUserDetail(reader)
            }
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class ReactionUserDetail(
    val __typename: String = "ReactedUsersResponse",
    val id: String,
    val teamName: String,
    val profilePicUrl: String?,
    val userFullName: String?,
    val userGuid: String?
  ) {
    /**
     * The writes use the same indices as RESPONSE_FIELDS, so reordering either the array or these
     * writes pairs names with the wrong values.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // id is declared as the ID custom type, so it goes through the scalar adapters and not
      // through a plain string write.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeString(RESPONSE_FIELDS[2], teamName)
      it.writeString(RESPONSE_FIELDS[3], profilePicUrl)
      it.writeString(RESPONSE_FIELDS[4], userFullName)
      it.writeString(RESPONSE_FIELDS[5], userGuid)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("teamName", "teamName", null, false, null),
          ResponseField.forString("profilePicUrl", "profilePicUrl", null, true, null),
          ResponseField.forString("userFullName", "userFullName", null, true, null),
          ResponseField.forString("userGuid", "userGuid", null, true, null)
      )

      /**
       * The first three fields are not optional and are asserted with !!, so a null __typename, id
       * or teamName throws a NullPointerException during reading. The last three stay null when
       * they are absent.
       */
      operator fun invoke(reader: ResponseReader): ReactionUserDetail = ReactionUserDetail(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          teamName = reader.readString(RESPONSE_FIELDS[2])!!,
          profilePicUrl = reader.readString(RESPONSE_FIELDS[3]),
          userFullName = reader.readString(RESPONSE_FIELDS[4]),
          userGuid = reader.readString(RESPONSE_FIELDS[5])
      )

      fun Mapper(): ResponseFieldMapper<ReactionUserDetail> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and names this operation apart from its query text.
     */
    const val OPERATION_ID: String =
        "022491dd801dc364da923236f620a214eda6758d4e7a4b580c62f3e4688e4419"

    /**
     * Minified once, when the companion is initialised; the ${'$'} escape puts a literal dollar
     * sign before the variable name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query ReactionUserDetailsQuery(${'$'}userIds: [ID!]!) {
          |  reactionUserDetails(userIds: ${'$'}userIds) {
          |    __typename
          |    id
          |    teamName
          |    profilePicUrl
          |    userFullName
          |    userGuid
          |  }
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReactionUserDetailsQuery"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["userIds"] = userIds
    }

    // Each ID is written through the ID custom-type adapter; an empty list writes an empty array,
    // which the [ID!]! type allows.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeList("userIds") { writer ->
        for (e in userIds) {
          writer.writeCustom(CustomType.ID, e)
        }
      }
    }
  }
}
