/*
 * Defines a paged GraphQL query for the list of blocked users and decodes its reply into nested
 * Kotlin values. The query carries one pageNo variable and sends a minified query document with a
 * fixed operation id. Parsing starts in parse, which hands the source to
 * SimpleOperationResponseParser. That parser builds Data through responseFieldMapper, and each
 * nested class's invoke reads its fields in the order of its RESPONSE_FIELDS array. The marshaller
 * methods write the same fields back through a ResponseWriter, so each class's field array, reader
 * and writer must stay aligned index for index.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString

/**
 * pageNo is the only input and becomes the required Int! variable $pageNo; because this is a data
 * class, two queries built with the same pageNo compare equal.
 */
data class BlockListQuery(
	val pageNo: Int
) : Query<BlockListQuery.Data, BlockListQuery.Data, Operation.Variables> {
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Returns the one variables object created with each instance; its methods read pageNo from
	 * this query on every call.
	 */
	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * The wrapped data type and the parsed data type are both Data, so the value passes through
	 * unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * The ByteString is written into a fresh okio Buffer so the BufferedSource overload above can
	 * read it.
	 */
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			parse(Buffer().write(byteString), scalarTypeAdapters)

	/**
	 * Both overloads without adapters fall back to ScalarTypeAdapters.DEFAULT for
	 * scalar adapters.
	 */
	override fun parse(source: BufferedSource): Response<Data> =
			parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<Data> =
			parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * This overload and the no-argument one pass autoPersistQueries = false and withQueryDocument
	 * = true, so the request body carries the full query text.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString =
			OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// The key must match the $pageNo name in QUERY_DOCUMENT and the variableName in Data's
		// blockList argument map.
		override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
			put("pageNo", pageNo)
		}

		override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
			@Throws(IOException::class)
			override fun marshal(writer: InputFieldWriter) {
				// Writes pageNo as an integer under the same key that valueMap uses, so both views
				// of the variables agree.
				writer.writeInt("pageNo", pageNo)
			}
		}
	}

	data class Data(val blockList: BlockList?) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				// A null blockList is written as a null object, matching the field's optional flag
				// in RESPONSE_FIELDS.
				writer.writeObject(RESPONSE_FIELDS[0], blockList?.marshaller())
			}
		}

		companion object {
			/**
			 * The argument map states that blockList's pageNo argument is taken from the pageNo
			 * variable rather than a literal value; the true flag marks the field as optional.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("blockList", "blockList", mapOf(
						"pageNo" to mapOf(
						"kind" to "Variable",
						"variableName" to "pageNo")), true, null)
			)

			operator fun invoke(reader: ResponseReader): BlockListQuery.Data {
				return Data(
					reader.readObject(RESPONSE_FIELDS[0]) {
						BlockList.invoke(reader = it)
					}
				)
			}

			fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
				override fun map(responseReader: ResponseReader): Data =
						invoke(reader = responseReader)
			}
		}
	}

	/**
	 * The __typename default applies only when a BlockList is built directly; invoke always passes
	 * the value read from the response.
	 */
	data class BlockList(
		val __typename: String = "BlockedUserResult",
		val edges: List<Edge?>,
		val pageInfo: PageInfo?
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// Each edge is written as its own object item; a missing list writes nothing.
				writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
					value?.forEach { edge ->
						listItemWriter.writeObject(edge?.marshaller())
					}
				}
				writer.writeObject(RESPONSE_FIELDS[2], pageInfo?.marshaller())
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forList("edges", "edges", null, false, null),
				ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
			)

			/**
			 * __typename and edges are forced with !!, so a response that lacks either one throws
			 * here and fails the whole parse. Individual edges can still be null, because each
			 * list item is read as a nullable object.
			 */
			operator fun invoke(reader: ResponseReader): BlockListQuery.BlockList {
				return BlockList(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					edges = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
						listItemReader.readObject {
							Edge.invoke(reader = it)
						}
					}!!,
					pageInfo = reader.readObject(RESPONSE_FIELDS[2]) {
						PageInfo.invoke(reader = it)
					}
				)
			}

			fun Mapper(): ResponseFieldMapper<BlockList> = object : ResponseFieldMapper<BlockList> {
				override fun map(responseReader: ResponseReader): BlockList =
						invoke(reader = responseReader)
			}
		}
	}

	data class Edge(
		val __typename: String = "BlockedUser",
		val id: Int,
		val teamName: String,
		val profilePicUrl: String?,
		val userGuid: String?,
		val connectionStatus: MyConnectionStatus?
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeInt(RESPONSE_FIELDS[1], id)
				writer.writeString(RESPONSE_FIELDS[2], teamName)
				writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
				writer.writeString(RESPONSE_FIELDS[4], userGuid)
				// The enum is written as its rawValue string, which is the form invoke reads back
				// through safeValueOf.
				writer.writeString(RESPONSE_FIELDS[5], connectionStatus?.rawValue)
			}
		}

		companion object {
			/**
			 * connectionStatus is declared with forEnum, but invoke and the marshaller both handle
			 * it as a plain string.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("id", "id", null, false, null),
				ResponseField.forString("teamName", "teamName", null, false, null),
				ResponseField.forString("profilePicUrl", "profilePicUrl", null, true, null),
				ResponseField.forString("userGuid", "userGuid", null, true, null),
				ResponseField.forEnum("connectionStatus", "connectionStatus", null, true, null)
			)

			/**
			 * id and teamName are forced with !!, so a null for either one fails parsing, while
			 * the other three fields keep nulls. For example, a null connectionStatus yields a
			 * null status without calling safeValueOf.
			 */
			operator fun invoke(reader: ResponseReader): BlockListQuery.Edge {
				return Edge(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					id = reader.readInt(RESPONSE_FIELDS[1])!!,
					teamName = reader.readString(RESPONSE_FIELDS[2])!!,
					profilePicUrl = reader.readString(RESPONSE_FIELDS[3]),
					userGuid = reader.readString(RESPONSE_FIELDS[4]),
					connectionStatus = reader.readString(RESPONSE_FIELDS[5])?.let { MyConnectionStatus.safeValueOf(it) }
				)
			}

			fun Mapper(): ResponseFieldMapper<Edge> = object : ResponseFieldMapper<Edge> {
				override fun map(responseReader: ResponseReader): Edge =
						invoke(reader = responseReader)
			}
		}
	}

	/**
	 * Both page numbers are nullable; neither is checked against the pageNo that was sent.
	 */
	data class PageInfo(
		val __typename: String = "PageInfo",
		val previousPage: Int?,
		val nextPage: Int?
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeInt(RESPONSE_FIELDS[1], previousPage)
				writer.writeInt(RESPONSE_FIELDS[2], nextPage)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("previousPage", "previousPage", null, true, null),
				ResponseField.forInt("nextPage", "nextPage", null, true, null)
			)

			/**
			 * Only __typename is forced here; a missing previousPage or nextPage stays null.
			 */
			operator fun invoke(reader: ResponseReader): BlockListQuery.PageInfo {
				return PageInfo(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					previousPage = reader.readInt(RESPONSE_FIELDS[1]),
					nextPage = reader.readInt(RESPONSE_FIELDS[2])
				)
			}

			fun Mapper(): ResponseFieldMapper<PageInfo> = object : ResponseFieldMapper<PageInfo> {
				override fun map(responseReader: ResponseReader): PageInfo =
						invoke(reader = responseReader)
			}
		}
	}

	companion object {
		/**
		 * operationId returns this fixed string, and OperationRequestBodyComposer receives it
		 * through this operation.
		 */
		const val OPERATION_ID: String =
				"0df264a6339b3493859dd0fcca6fa467bcaeded69d36e2cb731f17a5c49a3910"

		/**
		 * minify runs once, when the companion is initialised, and strips the layout whitespace
		 * from the readable text; the \$ escapes stop Kotlin from treating $pageNo as a string
		 * template.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"query BlockListQuery(\$pageNo: Int!) {\n  blockList(pageNo: \$pageNo) {\n    __typename\n    edges {\n      __typename\n      id\n      teamName\n      profilePicUrl\n      userGuid\n      connectionStatus\n    }\n    pageInfo {\n      __typename\n      previousPage\n      nextPage\n    }\n  }\n}"
				)

		/**
		 * The returned name matches the operation name declared inside QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "BlockListQuery"
		}
	}
}
