/*
 * Builds an Apollo GraphQL query that sends three required string variables (id, eventType and
 * device) and reads back a nullable appflyer object holding install attribution strings. The query
 * gives Apollo its document, name, operation id and variables, and composeRequestBody turns these
 * into a request body. parse runs the response through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data, then Appflyer, then Install, each from a ResponseReader.
 * Every nested type has a RESPONSE_FIELDS array, and its indexes must match the order in which
 * that type's invoke reads fields and its marshaller writes them.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
 * Because this is a data class, two queries with equal id, eventType and device are equal. Those
 * same three values feed both the variables map and the request marshaller.
 */
data class FetchAppsFlyerDataQuery(
    val id: String,
    val eventType: String,
    val device: String,
  ) : Query<FetchAppsFlyerDataQuery.Data, FetchAppsFlyerDataQuery.Data, Operation.Variables> {
    @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each key must match a $-variable name in QUERY_DOCUMENT. Every value is a non-null String,
    // matching the String! declarations there.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["id"] = id
      result["eventType"] = eventType
      result["device"] = device
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Holds the outer query so the nested marshaller object can read its properties without an
      // ambiguous this.
      val _queryName = this@FetchAppsFlyerDataQuery
      return object : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          // Writes each variable as a string, under the same names and values as valueMap.
          writer.writeString("id", _queryName.id)
          writer.writeString("eventType", _queryName.eventType)
          writer.writeString("device", _queryName.device)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns a new mapper on each call, and that mapper delegates to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  @JvmOverloads
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  @JvmOverloads
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody():
      ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the full query text goes
   * into the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns data unchanged because Data serves as both the raw and the wrapped type parameter of
   * this query.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val appflyer: Appflyer?,
  ) : Operation.Data {
    /**
     * When appflyer is null, a null marshaller is passed, so no nested fields are written.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeObject(RESPONSE_FIELDS[0], appflyer?.marshaller())
    }

    companion object {
      // The "appflyer" field takes its arguments from the query variables of the same names.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("appflyer", "appflyer", mapOf<String, Any>(
            "device" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "device"),
            "eventType" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "eventType"),
            "id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "id")), true, null)
      )

      /**
       * Reads the nullable appflyer object and hands its nested reader to Appflyer.invoke to build
       * the inner value.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          Appflyer.invoke(reader)
        })
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }
    }
  }

  /**
   * The __typename default applies only when the constructor is called directly. invoke always
   * passes the value read from the response.
   */
  data class Appflyer(
    val __typename: String = "DeviceEventData",
    val install: Install?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], install?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("install", "install", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Appflyer {
        // The !! makes a null __typename throw a NullPointerException, in line with that field
        // being declared non-nullable. For example,
        // {"__typename":"DeviceEventData","install":null} yields an Appflyer whose install is
        // null.
        return Appflyer(reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject(RESPONSE_FIELDS[1])
            { reader ->
          Install.invoke(reader)
        })
      }

      fun Mapper(): ResponseFieldMapper<Appflyer> = object : ResponseFieldMapper<Appflyer> {
        override fun map(responseReader: ResponseReader): Appflyer = Appflyer(responseReader)
      }
    }
  }

  /**
   * Every attribution field here is nullable, so a response may leave out any of campaign,
   * content, medium or source.
   */
  data class Install(
    val __typename: String = "Install",
    val campaign: String?,
    val content: String?,
    val medium: String?,
    val source: String?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], campaign)
      writer.writeString(RESPONSE_FIELDS[2], content)
      writer.writeString(RESPONSE_FIELDS[3], medium)
      writer.writeString(RESPONSE_FIELDS[4], source)
    }

    companion object {
      /**
       * Index 0 is __typename, and indexes 1 to 4 are campaign, content, medium and source. invoke
       * and marshaller both rely on this order, so reordering one means changing both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("campaign", "campaign", null, true, null),
          ResponseField.forString("content", "content", null, true, null),
          ResponseField.forString("medium", "medium", null, true, null),
          ResponseField.forString("source", "source", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Install {
        // Only __typename is forced non-null. The other four strings pass through as null when
        // absent.
        return Install(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1]),
            reader.readString(RESPONSE_FIELDS[2]),
            reader.readString(RESPONSE_FIELDS[3]),
            reader.readString(RESPONSE_FIELDS[4]))
      }

      fun Mapper(): ResponseFieldMapper<Install> = object : ResponseFieldMapper<Install> {
        override fun map(responseReader: ResponseReader): Install = Install(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "9a0f8b1e1acfb9abe60916b94eb62027834eb935b5b759e143ced71c9a70a733"

    /**
     * minify compacts the query text. The variable names and the selection set must stay in step
     * with valueMap and the RESPONSE_FIELDS arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FetchAppsFlyerData(\$id: String!, \$eventType: String!, \$device:String!) {\n  appflyer(device : \$device, eventType : \$eventType, id: \$id) {\n    __typename\n    install {\n      __typename\n      campaign\n      content\n      medium\n      source\n    }\n  }\n}")

    /**
     * Returns the same name that the query document declares after the query keyword.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchAppsFlyerData"
    }
  }
}
