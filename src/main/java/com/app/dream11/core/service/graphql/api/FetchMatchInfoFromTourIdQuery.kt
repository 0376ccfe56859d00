/*
 * Builds a GraphQL query that asks for the tours of a site by tour id and reads back, for each
 * tour, the id of its next active match. The query holds site and id as variables, which Apollo
 * uses through queryDocument, variables and composeRequestBody to build the request. The parse
 * overloads hand the response to SimpleOperationResponseParser, which builds Data, then each Tour,
 * then NextActiveMatchDetails through their invoke readers. Each nested type pairs a
 * RESPONSE_FIELDS array with a reader and a marshaller that index it in the same order, so reading
 * and writing match the document.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Equality and hashing come only from site and id, so two queries with the same arguments compare
 * equal.
 */
data class FetchMatchInfoFromTourIdQuery(val site: String, val id: Int) : Query<FetchMatchInfoFromTourIdQuery.Data, FetchMatchInfoFromTourIdQuery.Data, Operation.Variables> {
  /**
   * Left out of Java serialization and out of the data class's equals, which looks only at
   * constructor parameters.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: site "cricket" and id 42 give {site=cricket, id=42}; the document passes id as
    // tourId, so the server sees tours(site: "cricket", tourId: 42).
    override fun valueMap(): Map<String, Any> = mapOf(
                    "site" to site,
                    "id" to id
            )

    // Writes the same two values as valueMap with their types, string for site and int for id,
    // matching the String! and Int! declarations in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("site", this@FetchMatchInfoFromTourIdQuery.site)
        writer.writeInt("id", this@FetchMatchInfoFromTourIdQuery.id)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The parser is given this operation, whose responseFieldMapper supplies Data.Mapper to turn the
   * response into typed objects.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in a BufferedSource so both overloads share one parsing path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Without explicit flags, this passes false for sendQueryDocument and true for
   * autoPersistQueries, so the body relies on OPERATION_ID instead of carrying the document text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    sendQueryDocument: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQueries, scalarTypeAdapters)

  override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * The result type is Data itself, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(val tours: List<Tour?>) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter): Unit {
          // Each tour is written through its own marshaller; a null entry is written as a null
          // object.
          writer.writeList(RESPONSE_FIELDS[0], tours) { value, listItemWriter ->
              value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
          }
        }
      }
    }

    companion object {
      /**
       * tours takes two arguments bound to variables, site to site and tourId to id; the false
       * marks the list as required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                      ResponseField.forList("tours","tours", mapOf(
                        "site" to mapOf(
                          "kind" to "Variable",
                          "variableName" to "site"
                        ),
                        "tourId" to mapOf(
                          "kind" to "Variable",
                          "variableName" to "id"
                        )
                      ),false,null)
              )

      operator fun invoke(reader: ResponseReader): Data = Data(
                      tours=reader.readList(RESPONSE_FIELDS[0]) { it -> it.readObject<Tour>{ reader ->
                        Tour.invoke(reader)
                      } }!!
              )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data= Data.invoke(responseReader)
      }
    }
  }

  data class Tour(
    val __typename: String = "Tour",
    val nextActiveMatchDetails: NextActiveMatchDetails?
  ) {
    fun marshaller() = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter): Unit {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], nextActiveMatchDetails?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                      ResponseField.forString("__typename","__typename", null,false,null),
                      ResponseField.forObject("NextActiveMatchDetails","NextActiveMatchDetails", null,true,null)
              )

      operator fun invoke(reader: ResponseReader): Tour = Tour(
                      __typename=reader.readString(RESPONSE_FIELDS[0])!!,
                      nextActiveMatchDetails=reader.readObject<NextActiveMatchDetails>(RESPONSE_FIELDS[1]) { reader ->
                        NextActiveMatchDetails.invoke(reader) }
              )

      fun Mapper(): ResponseFieldMapper<Tour> = object : ResponseFieldMapper<Tour> {
        override fun map(responseReader: ResponseReader): Tour= Tour.invoke(responseReader)
      }
    }
  }

  data class NextActiveMatchDetails(
    val __typename: String = "Match",
    val id: Int
  ) {
    fun marshaller() = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter): Unit {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                      ResponseField.forString("__typename","__typename", null,false,null),
                      ResponseField.forInt("id","id", null,false,null)
              )

      operator fun invoke(reader: ResponseReader): NextActiveMatchDetails = NextActiveMatchDetails(
                      __typename=reader.readString(RESPONSE_FIELDS[0])!!,
                      id=reader.readInt(RESPONSE_FIELDS[1])!!
              )

      fun Mapper(): ResponseFieldMapper<NextActiveMatchDetails> = object : ResponseFieldMapper<NextActiveMatchDetails> {
      override fun map(responseReader: ResponseReader): NextActiveMatchDetails = NextActiveMatchDetails.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId and used by the request composer when the document text is not sent.
     */
    const val OPERATION_ID: String = "64aef7ed0bcd1341c744e6635dbc0333e7b411275fdb442daeae070ebefa191b"

    /**
     * ${"$"} puts a literal dollar sign into the string for the GraphQL variables; the text is
     * minified once, when the companion initializes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FetchMatchInfoFromTourIdQuery(${"$"}site: String!, ${"$"}id: Int!) {\n  tours(site: ${"$"}site, tourId: ${"$"}id) {\n    __typename\n    NextActiveMatchDetails {\n      __typename\n      id\n    }\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchMatchInfoFromTourIdQuery"
    }
  }
}
