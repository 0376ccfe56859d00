/*
 * Defines a GraphQL query that fetches the report-abuse reasons for one entity type and converts
 * the response into Kotlin objects. The query object holds the entityType variable, supplies the
 * query text and operation id, and builds request bodies. Its parse overloads all end in
 * SimpleOperationResponseParser. The parser maps the response through Data.invoke, which reads the
 * reasons list and builds each ReportAbuseReason. The RESPONSE_FIELDS arrays fix the field order
 * that both reading and marshalling rely on.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * entityType is non-nullable, matching the EntityType! variable declared in QUERY_DOCUMENT, so
 * every request carries it.
 */
data class GetReportAbuseReasonsQuery(
  val entityType: EntityType
) : Query<GetReportAbuseReasonsQuery.Data, GetReportAbuseReasonsQuery.Data, Operation.Variables>
    {
  /**
   * valueMap stores the EntityType object itself, while the marshaller writes its rawValue string
   * into the request JSON.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
        result["entityType"] = entityType
      return result
    }
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("entityType", entityType.rawValue)
      }
    }
  }
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
     // Delegates to Data.invoke, the same path used by Data.Mapper().
     override fun map(responseReader: ResponseReader): Data = Data(responseReader)

   }

  /**
   * Data is already the result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data
  /**
   * The other parse overloads all reach this one: ByteString input is wrapped in an okio Buffer,
   * and calls without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

   @Throws(IOException::class)
   override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

   @Throws(IOException::class)
   override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

   @Throws(IOException::class)
   override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

   /**
    * Persisted queries are off and the query text is included, so each request sends the full
    * QUERY_DOCUMENT alongside the variables.
    */
   override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters)

   override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries = false, withQueryDocument = true, ScalarTypeAdapters.DEFAULT)

   override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

   override fun operationId(): String = OPERATION_ID

  data class Data(
    val reportAbuseReasons: List<ReportAbuseReason>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                   writer.writeList(RESPONSE_FIELDS[0], reportAbuseReasons) { value, listItemWriter ->
               value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                   }
      }
   }

    companion object {
      /**
       * The argument map binds the field's entityType argument to the operation variable of the
       * same name; the true flag marks the list as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("reportAbuseReasons", "reportAbuseReasons",
          mapOf<String, Any>("entityType" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "entityType")), true, null)
   )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
            // Each element is read as an object via ReportAbuseReason.invoke, then `it!!` asserts
            // that no element is null. A null element throws NullPointerException, but a missing
            // list stays null.
            val reportAbuseReasonsField = readList<ReportAbuseReason>(RESPONSE_FIELDS[0]) {
                    reader -> reader.readObject<ReportAbuseReason> { reader -> ReportAbuseReason.invoke(reader)  } 
               }?.map { it!! }
        Data(
            reportAbuseReasons = reportAbuseReasonsField
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
     override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
   }
   }
  }

  /**
   * __typename defaults to "ReportReason" for objects built in code; objects parsed from a
   * response take the server's value.
   */
  data class ReportAbuseReason(
        val __typename: String = "ReportReason",
    val reason: String?,
    val id: Int?,
    val entityType: EntityType?,
    val shortDescription: String?,
    val descriptionHeader: String?,
    val descriptionContent: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                   writer.writeString(RESPONSE_FIELDS[0], __typename )
                   writer.writeString(RESPONSE_FIELDS[1], reason)
                   writer.writeInt(RESPONSE_FIELDS[2], id)
                   // The enum is written back as its raw string, mirroring how invoke reads it.
                   writer.writeString(RESPONSE_FIELDS[3], entityType?.rawValue)
                   writer.writeString(RESPONSE_FIELDS[4], shortDescription)
                   writer.writeString(RESPONSE_FIELDS[5], descriptionHeader)
                   writer.writeString(RESPONSE_FIELDS[6], descriptionContent)
                }
      }
   

    companion object {
      /**
       * The array index of each field is the index used by both marshaller and invoke, so
       * inserting or reordering entries must update both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("reason", "reason", null, true, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forEnum("entityType", "entityType", null, true, null),
          ResponseField.forString("shortDescription", "shortDescription", null, true, null),
          ResponseField.forString("descriptionHeader", "descriptionHeader", null, true, null),
          ResponseField.forString("descriptionContent", "descriptionContent", null, true, null)
   )

      operator fun invoke(reader: ResponseReader): ReportAbuseReason = reader.run {
            // __typename is declared non-nullable, so a missing value throws here, not later.
            val __typenameField = readString(RESPONSE_FIELDS[0])!!
            val reasonField = readString(RESPONSE_FIELDS[1])
            val idField = readInt(RESPONSE_FIELDS[2])
            val entityTypeField = readString(RESPONSE_FIELDS[3])
        ReportAbuseReason(
          __typename = __typenameField,
           	reason = reasonField,
           	id = idField,
           	entityType = entityTypeField?.let { EntityType.safeValueOf(it) },
           	shortDescription = readString(RESPONSE_FIELDS[4]),
           	descriptionHeader = readString(RESPONSE_FIELDS[5]),
           	descriptionContent = readString(RESPONSE_FIELDS[6])
        )
               
      }

      /**
       * An alternative entry point that wraps invoke as a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<ReportAbuseReason> = object :
          ResponseFieldMapper<ReportAbuseReason> {
     override fun map(responseReader: ResponseReader): ReportAbuseReason = ReportAbuseReason.invoke(responseReader)
   }
   }
  }

  companion object {
    /**
     * Returned by operationId() and passed to OperationRequestBodyComposer along with the query.
     */
    const val OPERATION_ID: String =
        "5d5b4bd24357f93cd30763e877167ee0a52a53f29fac4912fd43e083d6f6df93"

    /**
     * Built once when the class is loaded. ${'$'} inserts a literal dollar sign so Kotlin does not
     * treat $entityType as a template. The selected fields must stay in line with
     * ReportAbuseReason.RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetReportAbuseReasons(${'$'}entityType: EntityType!) {
        |  reportAbuseReasons(entityType: ${'$'}entityType) {
        |    __typename
        |    reason
        |    id
        |    entityType
        |    shortDescription
        |    descriptionHeader
        |    descriptionContent
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returned by name(); the string matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetReportAbuseReasons"
    }
  }
}
