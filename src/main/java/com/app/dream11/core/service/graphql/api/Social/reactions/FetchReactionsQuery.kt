/*
 * Defines a GraphQL query with no variables that fetches a list of reactions, each with an id, a
 * display name and a list of artwork sources. Reading starts when the response parser calls
 * responseFieldMapper. That builds Data, which reads fetchReactions and hands each item to
 * FetchReaction.invoke, which hands each artwork item to Artwork.invoke. Writing goes the other
 * way: each marshaller writes its fields in the order of its own RESPONSE_FIELDS and calls the
 * nested marshallers for list items. In every reader and writer, the index used must match that
 * field's position in the RESPONSE_FIELDS array of the same type.
 */
package com.app.dream11.core.service.graphql.api.Social.reactions

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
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
 * Every parse and composeRequestBody path below ends in SimpleOperationResponseParser.parse or
 * OperationRequestBodyComposer.compose with this query passed in.
 */
class FetchReactionsQuery : Query<FetchReactionsQuery.Data, FetchReactionsQuery.Data, Operation.Variables> {

  /**
   * Returns the literal id from the companion object, which is not computed from QUERY_DOCUMENT
   * anywhere here.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data is both the raw and the wrapped type in the Query type parameters, so the value is passed
   * through unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Companion.Mapper()

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so this overload reuses the BufferedSource path and
   * its parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT, since the query declares no
   * custom scalars.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional flags are autoPersistQueries = false and withQueryDocument = true. The default
   * body therefore carries the full query text, not just the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
    )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
    OperationRequestBodyComposer.compose(
      this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters
    )

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    // Writes __typename and then src, using the indices 0 and 1 that the reader below also uses.
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork {
        // All fields are declared non-optional, and !! throws a NullPointerException if the
        // response lacks one rather than building a partial Artwork.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!

        return Artwork(
          __typename = __typename, src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = object : ResponseFieldMapper<Artwork> {
        override fun map(responseReader: ResponseReader): Artwork = Artwork.invoke(responseReader)
      }
    }
  }

  data class FetchReaction(
    val __typename: String = "Reactions",
    val id: Int,
    val displayName: String,
    val artwork: List<Artwork?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], displayName)
        // A null element in artwork is written as a null object through value_?.marshaller(), so
        // list positions are kept. For example, [a, null] is written as two entries.
        writer.writeList(RESPONSE_FIELDS[3], artwork) { value, listItemWriter ->
            if (value != null) {
                for (value_ in value) {
                    listItemWriter.writeObject(value_?.marshaller())
                }
            }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FetchReaction {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val displayName = reader.readString(RESPONSE_FIELDS[2])!!
        // Each element is read as an object, and an element can come back null, which is why the
        // type is List<Artwork?>. The trailing !! checks only the list itself, not its items.
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[3]) { reader_ ->
            reader_.readObject<Artwork> { reader ->
                Artwork.invoke(reader)
            }
        }!!
        return FetchReaction(
          __typename = __typename,
          id = id,
          displayName = displayName,
          artwork = artwork
        )
      }

      fun Mapper(): ResponseFieldMapper<FetchReaction> = object : ResponseFieldMapper<FetchReaction> {
        override fun map(responseReader: ResponseReader): FetchReaction = FetchReaction.invoke(responseReader)
      }
    }
  }

  data class Data(
    val fetchReactions: List<FetchReaction?>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Walks fetchReactions the same way FetchReaction walks artwork, delegating each non-null
        // item to its own marshaller.
        writer.writeList(RESPONSE_FIELDS[0], fetchReactions) { value, listItemWriter ->
            if (value != null) {
                for (value_ in value) {
                    listItemWriter.writeObject(value_?.marshaller())
                }
            }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("fetchReactions", "fetchReactions", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // A null list makes !! throw, while null items stay in the list as null entries.
        val fetchReactions = reader.readList<FetchReaction>(RESPONSE_FIELDS[0]) { reader_ ->
            reader_.readObject<FetchReaction> { reader ->
                FetchReaction.invoke(reader)
            }
        }!!
        return Data(
          fetchReactions = fetchReactions
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        // Called through the query's responseFieldMapper, this is the root of the whole read
        // chain.
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * The query returns this value as its id. It is a fixed literal, so editing QUERY_DOCUMENT
     * does not change it.
     */
    const val OPERATION_ID: String =
      "1e3e798af2c7f1a93a1f49f74bfe2b173af89f143b141a28abb6974611488f84"

    /**
     * The whitespace is minified before sending. Its field list must match the RESPONSE_FIELDS
     * arrays of Data, FetchReaction and Artwork. Adding a field means changing the document, the
     * class, RESPONSE_FIELDS, invoke and marshaller together.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        query FetchReactions {
          fetchReactions {
            __typename
            id
            displayName
            artwork {
              __typename
              src
            }
          }
        }
        """.trimIndent()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "FetchReactions"
    }
  }
}
