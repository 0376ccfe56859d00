/*
 * Defines a GraphQL mutation that sends a list of phone number strings and reads back the matching
 * users, each with a connection status and artwork list. The Apollo runtime reads the operation's
 * variables, minified query text, name and id. It calls composeRequestBody to build the request,
 * then a parse overload to turn the JSON reply into nested Data, PhoneBookSyncV1, Edge and Artwork
 * objects. Each nested type keeps a private RESPONSE_FIELDS array whose indices must line up with
 * the order of reads in invoke and writes in marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException

/**
 * phoneNumber defaults to absent, which leaves the variable out of both valueMap and the
 * marshaller; an Input that is defined but holds null sends an explicit null list instead.
 */
data class PhonebookSyncMutation(
  val phoneNumber: Input<List<String>> = Input.absent()
) : Mutation<PhonebookSyncMutation.Data, PhonebookSyncMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $phoneNumber variable in QUERY_DOCUMENT and the variableName in
    // Data's field arguments; an absent input yields an empty map.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      if (phoneNumber.defined) {
        it["phoneNumber"] = phoneNumber.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        if (phoneNumber.defined) {
          // A defined input with a null value passes a null ListWriter, which writes null for the
          // list. Otherwise each string is written in list order, so a two-element list makes two
          // writeString calls.
          writer.writeList("phoneNumber", phoneNumber.value.let{if (it != null) object : InputFieldWriter.ListWriter {
            override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
              it.forEach { value ->
                listItemWriter.writeString(value)
              }
            }
          }
          
          else null})
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT
  
  override fun variables(): Operation.Variables = variables
  
  override fun name(): OperationName = OPERATION_NAME
  
  /**
   * SimpleOperationResponseParser uses this mapper to build Data from the root of the response.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper<Data> { responseReader -> Data(responseReader) }
  
  /**
   * Every parse overload ends here: ByteString inputs are wrapped in a Buffer, and the overloads
   * without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
  
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  
  /**
   * The first two overloads always embed the query text and never auto-persist; only the
   * three-argument form lets the caller choose either.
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
      scalarTypeAdapters = scalarTypeAdapters)
  
  override fun operationId(): String = OPERATION_ID
  
  /**
   * Data is both the raw and the wrapped type in the Mutation generics, so no conversion is
   * needed.
   */
  override fun wrapData(data: Data?): Data? = data
  
  /**
   * The __typename default applies only when built by hand; parsing always takes the value from
   * the response.
   */
  data class PhoneBookSyncV1(
    val __typename: String = "SearchUsers",
    val edges: List<Edge>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Null list items would be written as null objects, but invoke never produces them.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null)
      )

      /**
       * Each !! throws if the field is missing. A single null entry in edges also fails the whole
       * parse rather than being dropped.
       */
      operator fun invoke(reader: ResponseReader): PhoneBookSyncV1 = PhoneBookSyncV1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
          edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<Edge> { reader -> Edge(reader) }
          }!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<PhoneBookSyncV1> =
          ResponseFieldMapper<PhoneBookSyncV1> { responseReader ->
            PhoneBookSyncV1(responseReader)
          }
    }
  }
  
  /**
   * The nullable properties match the fields flagged optional in RESPONSE_FIELDS; id,
   * myConnectionStatus and artwork are required.
   */
  data class Edge(
    val __typename: String = "SearchUser",
    val id: Int,
    val isCurrentUser: Boolean?,
    val mobileNumber: String?,
    val teamName: String?,
    val userGuid: String?,
    val myConnectionStatus: MyConnectionStatus,
    val userFullName: String?,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeBoolean(RESPONSE_FIELDS[2], isCurrentUser)
      writer.writeString(RESPONSE_FIELDS[3], mobileNumber)
      writer.writeString(RESPONSE_FIELDS[4], teamName)
      writer.writeString(RESPONSE_FIELDS[5], userGuid)
      // The enum is written as its rawValue string, which invoke turns back through safeValueOf,
      // so marshalling and reading agree.
      writer.writeString(RESPONSE_FIELDS[6], myConnectionStatus.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], userFullName)
      writer.writeList(RESPONSE_FIELDS[8], artwork) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }

    companion object {
      /**
       * The fourth argument of each ResponseField is the optional flag. Reordering this array
       * without changing the indices in invoke and marshaller would read the wrong fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forBoolean("isCurrentUser", "isCurrentUser", null, true,
            null),
        ResponseField.forString("mobileNumber", "mobileNumber", null, true,
            null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forEnum("myConnectionStatus", "myConnectionStatus", null, false,
            null),
        ResponseField.forString("userFullName", "userFullName", null, true, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * __typename, id, myConnectionStatus and artwork are forced non-null with !!, so the parse
       * fails if any of them is null. The status string goes to MyConnectionStatus.safeValueOf.
       */
      operator fun invoke(reader: ResponseReader): Edge = Edge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
          id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt(), 
          isCurrentUser = reader.readBoolean(RESPONSE_FIELDS[2]), 
          mobileNumber = reader.readString(RESPONSE_FIELDS[3]), 
          teamName = reader.readString(RESPONSE_FIELDS[4]), 
          userGuid = reader.readString(RESPONSE_FIELDS[5]), 
          myConnectionStatus = reader.readString(RESPONSE_FIELDS[6])!!.let{MyConnectionStatus.safeValueOf(it)}, 
          userFullName = reader.readString(RESPONSE_FIELDS[7]), 
          artwork = reader.readList<Artwork>(RESPONSE_FIELDS[8]) { listItemReader ->
          listItemReader.readObject<Artwork> { reader -> Artwork(reader) }
          }!!.map { it!! }

      )

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper<Edge> { responseReader ->
          Edge(responseReader)
      }
    }
  }
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required; a missing src throws on the !!.
       */
      operator fun invoke(reader: ResponseReader): Artwork = Artwork(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
          src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Artwork> =
          ResponseFieldMapper<Artwork> { responseReader ->
            Artwork(responseReader)
          }
    }    
  }
  /**
   * phoneBookSyncV1 is nullable because its field is flagged optional (the true argument below),
   * so a null result parses to Data(null).
   */
  data class Data(
    val phoneBookSyncV1: PhoneBookSyncV1?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], phoneBookSyncV1?.marshaller())
    }

    companion object {
      /**
       * The phoneBook argument is given as a Variable reference to phoneNumber, so its value comes
       * from the operation's variables rather than a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "phoneBookSyncV1", 
          fieldName = "phoneBookSyncV1", 
          arguments = mapOf<String, Any>(
          "phoneBook" to mapOf<String, Any>("kind" to "Variable", "variableName" to
          "phoneNumber")
          ), 
        true, 
        null
        )
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
          phoneBookSyncV1 = reader.readObject<PhoneBookSyncV1>(RESPONSE_FIELDS[0]) { reader ->
            PhoneBookSyncV1(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader ->
          Data(responseReader)
      }

    }
  }

  companion object {
    const val OPERATION_ID: String =
        "93d34ed085697da0ccc610b90fd7609708c1cd326054895385773ac38aa010e8"

    /**
     * The text is minified once, when the companion object is initialised. The ${'$'} escapes put
     * a literal dollar sign into the raw string. [String!] allows a null list but no null items,
     * which matches Input<List<String>>.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation PhonebookSyncMutation(${'$'}phoneNumber:[String!]) {
      |  phoneBookSyncV1(phoneBook: ${'$'}phoneNumber) {
      |    __typename
      |    edges {
      |      __typename
      |      id
      |      isCurrentUser
      |      mobileNumber
      |      teamName
      |      userGuid
      |      myConnectionStatus
      |      userFullName
      |      artwork {
      |        __typename
      |        src
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
      )

    /**
     * Returned by name() and must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PhonebookSyncMutation"
    }
  }
}
