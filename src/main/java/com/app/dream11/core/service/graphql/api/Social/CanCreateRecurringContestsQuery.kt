/*
 * Builds and parses an Apollo GraphQL query that asks whether recurring contests can be created
 * for one group id. The query class supplies the minified document, operation id and name, and a
 * variables object that sends groupId as its only string variable. Every parse overload ends in
 * SimpleOperationResponseParser, which uses Data.invoke to read the single non-null boolean field.
 * The two-argument and one-argument composeRequestBody overloads pass sendQueryDocument false and
 * autoPersistQuery true; only the three-argument overload lets the caller choose both flags.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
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
import java.io.IOException
import java.util.LinkedHashMap
import okio.ByteString

data class CanCreateRecurringContestsQuery(
  val groupId: String
) : Query<CanCreateRecurringContestsQuery.Data, CanCreateRecurringContestsQuery.Data, Operation.Variables> {
  /**
   * Transient keeps this object out of Java serialization. Both valueMap and marshaller read
   * groupId from the enclosing query each time they are called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // LinkedHashMap keeps insertion order, so the variable map lists entries in the order they
      // are put.
      val result: MutableMap<String, Any?> = LinkedHashMap()
      result["groupId"] = groupId
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("groupId", groupId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  /**
   * Maps each response the same way Data.Mapper does, through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data.invoke(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer and handed to the BufferedSource overload. The
   * overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With the document left out and persisted queries on, the body carries the operation id in
   * place of the query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    sendQueryDocument: Boolean,
    autoPersistQuery: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQuery,
      scalarTypeAdapters)

  data class Data(
    val canCreateRecurringContests: Boolean
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer->
      writer.writeBoolean(RESPONSE_FIELDS[0], canCreateRecurringContests)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data.invoke(it)
      }
      /**
       * The field takes a groupId argument bound to the groupId variable. It is marked
       * non-optional (false) and has no conditions (null).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean(
          "canCreateRecurringContests",
          "canCreateRecurringContests",
          mapOf(
            "groupId" to mapOf(
            "kind" to "Variable",
            "variableName" to "groupId"
            )
          ),
          false,
          null)
      )

      /**
       * The !! throws NullPointerException if the response has null for this field or leaves it
       * out.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        canCreateRecurringContests = reader.readBoolean(RESPONSE_FIELDS[0])!!
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "22355c81b5af8fa2d3d92581ffa01c83f0bb8b86e769304c39b1af2fbd960eb5"

    /**
     * Minified once, when the companion object is initialized, and then shared by every instance.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query CanCreateRecurringContests(${'$'}groupId: String!) {
      |  canCreateRecurringContests(groupId: ${'$'}groupId)
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CanCreateRecurringContests"
    }
  }
}
