/*
 * Defines an Apollo GraphQL query that sends one `channelUrl` variable and reads back a `glBand`
 * object holding an optional list of rank entries and an optional count. The query object hands
 * Apollo the minified query text, operation id, name and variables, and Apollo builds the request
 * body from them. On the way back, `SimpleOperationResponseParser` calls `responseFieldMapper`,
 * which builds `Data`, which builds `GlBand`, then each `GlRank`, then `GlPotAmountInfo` and its
 * two currency objects. Each nested type keeps its own `RESPONSE_FIELDS` array, and both its
 * reader and its marshaller index that array by position, so all three must stay in the same
 * order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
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
import java.io.IOException

/**
 * Because this is a data class, equality and hashCode depend only on `channelUrl`, so two queries
 * for the same channel compare equal. The `variables` field is declared in the body, not the
 * constructor, so it takes no part in equality.
 */
data class GlRanksQuery(
	val channelUrl: String
) : Query<GlRanksQuery.Data, GlRanksQuery.Data, Operation.Variables> {
	/**
	 * Returns the fixed `OPERATION_ID` string unchanged.
	 */
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Returns the single `variables` instance that was created with this query, not a new one per
	 * call.
	 */
	override fun variables(): Operation.Variables = variables
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Builds a new map on each call, with exactly one entry. For example, `channelUrl = "abc"`
		// gives `{channelUrl=abc}`.
		override fun valueMap(): Map<String, Any> {
			val result = mutableMapOf<String, Any>()
			result["channelUrl"] = channelUrl
			return result
		}

		// The key written here must match the `$channelUrl` variable declared in `QUERY_DOCUMENT`,
		// or the server gets no value for that required `String!` argument.
		override fun marshaller(): InputFieldMarshaller {
			val query = this@GlRanksQuery
			return object : InputFieldMarshaller {
				override fun marshal(writer: InputFieldWriter) {
					writer.writeString("channelUrl", query.channelUrl)
				}
			}
		}
	}

	/**
	 * Data is passed through unchanged, because the query's raw and wrapped data types are both
	 * `Data`.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * Apollo uses this mapper to turn the response's top-level `data` object into `Data`.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
		override fun map(responseReader: ResponseReader): Data = Data(responseReader)
	}

	/**
	 * Every other `parse` overload ends up here, where the library parser reads the response and
	 * uses `responseFieldMapper` for the data part.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource,
			scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Copies the bytes into a new okio `Buffer` so that they can be read as a `BufferedSource`.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString,
			scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Passes `false` for `autoPersistQueries` and `true` for `withQueryDocument`, so the body
	 * carries the full query text.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
			this,
			false,
			true,
			scalarTypeAdapters)

	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
			this,
			false,
			true,
			ScalarTypeAdapters.DEFAULT)

	/**
	 * Lets the caller choose both request flags instead of using the defaults fixed in the two
	 * overloads above.
	 */
	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters,
	): ByteString = OperationRequestBodyComposer.compose(
			this,
			autoPersistQueries,
			withQueryDocument,
			scalarTypeAdapters)

	/**
	 * `glBand` is nullable, matching the `true` (nullable) flag in its response field.
	 */
	data class Data(
		val glBand: GlBand?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				// A null `glBand` gives a null marshaller, so the field is written as null rather
				// than skipped.
				writer.writeObject(
						RESPONSE_FIELDS[0],
						glBand?.marshaller()
				)
			}
		}

		companion object {
			/**
			 * The argument map tells Apollo that `glBand`'s `channelUrl` argument takes its value
			 * from the operation variable of the same name, not from a literal.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forObject("glBand", "glBand", mapOf<String, Any?>(
					  "channelUrl" to mapOf<String, Any?>(
				        "kind" to "Variable", 
				        "variableName" to "channelUrl"
				      )
					), true, null)
			)

			fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
				override fun map(responseReader: ResponseReader): Data = Data(responseReader)
			}

			operator fun invoke(reader: ResponseReader): Data {
				// The lambda runs only when the response holds an object for `glBand`. A JSON null
				// leaves `glBand` null.
				val glBand: GlBand? = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
					GlBand(reader)
				}

				return Data(
					glBand = glBand)
			}
		}
	}

	/**
	 * `__typename` defaults to the GraphQL type name, so code building instances by hand need not
	 * pass it.
	 */
	data class GlBand(
		val __typename: String = "GlBandResponse",
		val glRanks: List<GlRank>?,
		val glCount: Int?
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// A null `glRanks` writes null. Otherwise each rank is written in list order
				// through its own marshaller.
				writer.writeList(RESPONSE_FIELDS[1], glRanks) { value, listItemWriter ->
					value?.forEach { value ->
						listItemWriter.writeObject(value.marshaller())
					}
				}
				writer.writeInt(RESPONSE_FIELDS[2], glCount)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forList("glRanks", "glRanks", null, true, null),
					ResponseField.forInt("glCount", "glCount", null, true, null)
			)

			fun Mapper(): ResponseFieldMapper<GlBand> = object : ResponseFieldMapper<GlBand> {
				override fun map(responseReader: ResponseReader): GlBand = GlBand(responseReader)
			}

			operator fun invoke(reader: ResponseReader): GlBand {
				// `__typename` is declared non-nullable, so `!!` throws if the response leaves it
				// out.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				// A missing or null list stays null through the `?.`. Inside a present list, `map
				// { it!! }` throws on any null element, so every element must be an object.
				val glRanks = reader.readList<GlRank>(RESPONSE_FIELDS[1]) { reader ->
					reader.readObject<GlRank> { reader ->
						GlRank(reader)
					}
				}?.map { it!! }
				// `glCount` is read separately from the list and may be null even when `glRanks`
				// is present, so it is not guaranteed to equal the list size.
				val glCount = reader.readInt(RESPONSE_FIELDS[2])

				return GlBand(
					__typename = __typename,
					glRanks = glRanks,
					glCount = glCount)
			}
		}
	}

	/**
	 * Non-nullable constructor fields (`tourId`, `tourName`, `incentivisationEnabled`) match the
	 * `false` nullability flags in `RESPONSE_FIELDS`. Every other field may be null.
	 */
	data class GlRank(
		val __typename: String = "UserGLRank",
		val tourId: Int,
		val tourName: String,
		val rank: Int?,
		val rankChange: RankChange?,
		val wlsId: Int?,
		val incentivisationEnabled: Boolean,
		val rsId: Int?,
		val rsStatus: GlRsStatus?,
		val glPotAmountInfo: GlPotAmountInfo?
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeInt(RESPONSE_FIELDS[1], tourId)
				writer.writeString(RESPONSE_FIELDS[2], tourName)
				writer.writeInt(RESPONSE_FIELDS[3], rank)
				// Enums travel as their `rawValue` strings, and a null enum writes null.
				writer.writeString(RESPONSE_FIELDS[4], rankChange?.rawValue)
				writer.writeInt(RESPONSE_FIELDS[5], wlsId)
				writer.writeBoolean(RESPONSE_FIELDS[6], incentivisationEnabled)
				writer.writeInt(RESPONSE_FIELDS[7], rsId)
				writer.writeString(RESPONSE_FIELDS[8], rsStatus?.rawValue)
				writer.writeObject(
						RESPONSE_FIELDS[9],
						glPotAmountInfo?.marshaller()
				)
			}
		}

		companion object {
			/**
			 * The positions here, 0 to 9, are the indexes used in both `marshaller` and `invoke`.
			 * Inserting a field means shifting every index after it in both places.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forInt("tourId", "tourId", null, false, null),
					ResponseField.forString("tourName", "tourName", null, false, null),
					ResponseField.forInt("rank", "rank", null, true, null),
					ResponseField.forEnum("rankChange", "rankChange", null, true, null),
					ResponseField.forInt("wlsId", "wlsId", null, true, null),
					ResponseField.forBoolean("incentivisationEnabled", "incentivisationEnabled", null, false, null),
					ResponseField.forInt("rsId", "rsId", null, true, null),
					ResponseField.forEnum("rsStatus", "rsStatus", null, true, null),
					ResponseField.forObject("glPotAmountInfo", "glPotAmountInfo", null, true, null)
			)

			fun Mapper(): ResponseFieldMapper<GlRank> = object : ResponseFieldMapper<GlRank> {
				override fun map(responseReader: ResponseReader): GlRank = GlRank(responseReader)
			}

			operator fun invoke(reader: ResponseReader): GlRank {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				// `!!` makes the required fields fail fast, with a `NullPointerException`, when
				// the server sends null or omits them.
				val tourId = reader.readInt(RESPONSE_FIELDS[1])!!
				val tourName = reader.readString(RESPONSE_FIELDS[2])!!
				val rank = reader.readInt(RESPONSE_FIELDS[3])
				// The enum is converted through `safeValueOf` only when a string is present, so a
				// null `rankChange` stays null. `rsStatus` below follows the same pattern.
				val rankChange = reader.readString(RESPONSE_FIELDS[4])?.let { RankChange.Companion.safeValueOf(it) }
				val wlsId = reader.readInt(RESPONSE_FIELDS[5])
				val incentivisationEnabled = reader.readBoolean(RESPONSE_FIELDS[6])!!
				val rsId = reader.readInt(RESPONSE_FIELDS[7])
				val rsStatus = reader.readString(RESPONSE_FIELDS[8])?.let { GlRsStatus.safeValueOf(it) }
				// The nested object is built only when present, and absent pot info leaves
				// `glPotAmountInfo` null.
				val glPotAmountInfo = reader.readObject<GlPotAmountInfo>(RESPONSE_FIELDS[9]) { reader ->
					GlPotAmountInfo(reader)
				}

				return GlRank(
					__typename = __typename,
					tourId = tourId,
					tourName = tourName,
					rank = rank,
					rankChange = rankChange,
					wlsId = wlsId,
					incentivisationEnabled = incentivisationEnabled,
					rsId = rsId,
					rsStatus = rsStatus,
					glPotAmountInfo = glPotAmountInfo)
			}
		}
	}

	/**
	 * Both currency objects are optional, so a rank can carry pot info with neither, one, or both
	 * amounts.
	 */
	data class GlPotAmountInfo(
		val __typename: String = "GlAmountInfo",
		val currentPot: CurrentPot?,
		val amountWon: AmountWon?
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeObject(
						RESPONSE_FIELDS[1],
						currentPot?.marshaller()
				)
				writer.writeObject(
						RESPONSE_FIELDS[2],
						amountWon?.marshaller()
				)
			}
		}

		companion object {
			/**
			 * The two object fields at indexes 1 and 2 are read and written by position, just like
			 * the scalar fields.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forObject("currentPot", "currentPot", null, true, null),
					ResponseField.forObject("amountWon", "amountWon", null, true, null)
			)

			fun Mapper(): ResponseFieldMapper<GlPotAmountInfo> = object :
				ResponseFieldMapper<GlPotAmountInfo> {
				override fun map(responseReader: ResponseReader): GlPotAmountInfo = GlPotAmountInfo(responseReader)
			}

			operator fun invoke(reader: ResponseReader): GlPotAmountInfo {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val currentPot = reader.readObject<CurrentPot>(RESPONSE_FIELDS[1]) { reader ->
					CurrentPot(reader)
				}
				val amountWon = reader.readObject<AmountWon>(RESPONSE_FIELDS[2]) { reader ->
					AmountWon(reader)
				}

				return GlPotAmountInfo(
					__typename = __typename,
					currentPot = currentPot,
					amountWon = amountWon)
			}
		}
	}

	/**
	 * Both `amount` and `symbol` are required. For example, a response of
	 * `{"__typename":"Currency","amount":50.0,"symbol":"X"}` reads as `CurrentPot("Currency",
	 * 50.0, "X")`.
	 */
	data class CurrentPot(
		val __typename: String = "Currency",
		val amount: Double,
		val symbol: String
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeDouble(RESPONSE_FIELDS[1], amount)
				writer.writeString(RESPONSE_FIELDS[2], symbol)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forDouble("amount", "amount", null, false, null),
					ResponseField.forString("symbol", "symbol", null, false, null)
			)

			fun Mapper(): ResponseFieldMapper<CurrentPot> = object : ResponseFieldMapper<CurrentPot> {
				override fun map(responseReader: ResponseReader): CurrentPot = CurrentPot(responseReader)
			}

			operator fun invoke(reader: ResponseReader): CurrentPot {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				// `amount` is read as a `Double`, and `!!` throws if it is null or missing.
				val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
				val symbol = reader.readString(RESPONSE_FIELDS[2])!!

				return CurrentPot(
					__typename = __typename,
					amount = amount,
					symbol = symbol)
			}
		}
	}

	/**
	 * Has the same shape as `CurrentPot` but is a separate type, so values of one cannot be passed
	 * where the other is expected.
	 */
	data class AmountWon(
		val __typename: String = "Currency",
		val amount: Double,
		val symbol: String
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeDouble(RESPONSE_FIELDS[1], amount)
				writer.writeString(RESPONSE_FIELDS[2], symbol)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forDouble("amount", "amount", null, false, null),
					ResponseField.forString("symbol", "symbol", null, false, null)
			)

			fun Mapper(): ResponseFieldMapper<AmountWon> = object : ResponseFieldMapper<AmountWon> {
				override fun map(responseReader: ResponseReader): AmountWon = AmountWon(responseReader)
			}

			operator fun invoke(reader: ResponseReader): AmountWon {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				// Reads `amount` and `symbol` the same way `CurrentPot` does. Either missing value
				// throws.
				val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
				val symbol = reader.readString(RESPONSE_FIELDS[2])!!

				return AmountWon(
					__typename = __typename,
					amount = amount,
					symbol = symbol)
			}
		}
	}

	companion object {
		/**
		 * Returned as-is by `operationId()` and never computed at runtime, so it is not updated
		 * automatically when `QUERY_DOCUMENT` changes.
		 */
		public const val OPERATION_ID: String = "949a2283a108a01dc1641d467cb003d1554237bcd8ecd79e6017babd31997048"

		/**
		 * The `${'$'}` escapes keep Kotlin from treating `$channelUrl` as a string template. The
		 * fields selected here must match the `RESPONSE_FIELDS` arrays of the nested types, since
		 * only those fields are read back.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GlRanks(${'$'}channelUrl: String!) {\n  glBand(channelUrl: ${'$'}channelUrl) {\n    __typename\n    glRanks {\n      __typename\n      tourId\n      tourName\n      rank\n      rankChange\n      wlsId\n      incentivisationEnabled\n      rsId\n      rsStatus\n      glPotAmountInfo {\n        __typename\n        currentPot {\n          __typename\n          amount\n          symbol\n        }\n        amountWon {\n          __typename\n          amount\n          symbol\n        }\n      }\n    }\n    glCount\n  }\n}")

		/**
		 * The name `GlRanks` matches the operation name declared in `QUERY_DOCUMENT`.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "GlRanks"
		}
	}
}
