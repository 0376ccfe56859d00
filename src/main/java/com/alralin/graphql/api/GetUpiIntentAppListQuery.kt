/*
 * Defines one GraphQL query for an Apollo client: it sends five variables and turns the returned
 * app list into nested immutable data classes. A caller builds the query from its constructor
 * values. The client then calls composeRequestBody, which reads variables and QUERY_DOCUMENT.
 * Later a parse overload drives responseFieldMapper down through Data, UpiIntentApp, Health and
 * Icon, in that nesting order. In each nested class, invoke and marshaller index the same
 * RESPONSE_FIELDS array, so those three pieces must stay in step with each other and with the
 * selection set in QUERY_DOCUMENT.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import java.io.IOException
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
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped type, so wrapData only passes its argument through.
 */
data class GetUpiIntentAppListQuery(val merchantKey: String, val accountKey: String, val customer: Customer, val base64Request: String, val checksum: String) : Query<GetUpiIntentAppListQuery.Data, GetUpiIntentAppListQuery.Data, Operation.Variables> {
	override fun operationId(): String {
		return OPERATION_ID
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	override fun variables(): Operation.Variables {
		return variables
	}

	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		// Hands the reader for the top-level response object to Data.invoke, which reads each
		// nested object in turn.
		return ResponseFieldMapper.invoke { responseReader ->
			Data.invoke(responseReader)
		}
	}

	override fun wrapData(data: Data?): Data? {
		return data
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		// The parser reads the response body from the source and builds Data through
		// responseFieldMapper; read errors surface as IOException.
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		// Copies the bytes into a new okio Buffer so that the BufferedSource overload above does
		// the actual parsing.
		return parse(Buffer().write(byteString), scalarTypeAdapters)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> {
		// This overload and the one below use the default adapters, because the query declares no
		// custom scalars that would need others.
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> {
		return parse(byteString, ScalarTypeAdapters.DEFAULT)
	}

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		// In Apollo's composer the two flags are auto-persist and include-document, so this sends
		// the full query text without persisted-query handling; the no-argument overload below
		// sends the same pair.
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	}

	override fun composeRequestBody(): ByteString {
		return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
	}

	override fun composeRequestBody(firstFlag: Boolean, secondFlag: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		// Leaves both flags to the caller, unlike the two fixed overloads above.
		return OperationRequestBodyComposer.compose(this, firstFlag, secondFlag, scalarTypeAdapters)
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	/**
	 * Marked transient so it is left out of Java serialization; its methods read the constructor
	 * properties each time they are called.
	 */
	@Transient
	private val variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any?> {
			// Holds the raw values, so customer stays a Customer object here; the keys must match
			// the $-variable names declared in QUERY_DOCUMENT.
			return mutableMapOf<String, Any?>().also { result ->
				result["merchantKey"] = merchantKey
				result["accountKey"] = accountKey
				result["customer"] = customer
				result["base64Request"] = base64Request
				result["checksum"] = checksum
			}
		}

		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller.invoke { writer ->
				writer.writeString("merchantKey", merchantKey)
				writer.writeString("accountKey", accountKey)
				// Unlike the four strings, customer is written as a nested input object through
				// its own marshaller.
				writer.writeObject("customer", customer.marshaller())
				writer.writeString("base64Request", base64Request)
				writer.writeString("checksum", checksum)
			}
		}
	}

	/**
	 * Both the list and its items are nullable, because the field is declared optional and each
	 * element is read as a possibly null object.
	 */
	data class Data(val upiIntentApps: List<UpiIntentApp?>?) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller.invoke { writer ->
				writer.writeList(RESPONSE_FIELDS[0], upiIntentApps) { list, listItemWriter ->
					list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
				}
			}
		}

		companion object {
			/**
			 * Each argument entry has kind "Variable" and names a query variable, so the value is
			 * bound from the operation variables rather than fixed here; the true argument marks
			 * the list field as optional.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("upiIntentApps", "upiIntentApps", mapOf<String, Any>("merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"), "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"), "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"), "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "base64Request"), "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum")), true, null))

			operator fun invoke(reader: ResponseReader): Data {
				// Each list item is parsed by UpiIntentApp.invoke from its own item reader.
				return Data(upiIntentApps = reader.readList(RESPONSE_FIELDS[0]) { listItemReader -> listItemReader.readObject<UpiIntentApp> { reader -> UpiIntentApp.invoke(reader) } })
			}
		}
	}

	data class UpiIntentApp(val __typename: String, val isBlacklisted: Boolean, val name: String, val health: Health?) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller.invoke { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeBoolean(RESPONSE_FIELDS[1], isBlacklisted)
				writer.writeString(RESPONSE_FIELDS[2], name)
				writer.writeObject(RESPONSE_FIELDS[3], health?.marshaller())
			}
		}

		companion object {
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("isBlacklisted", "isBlacklisted", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forObject("health", "health", null, true, null))

			operator fun invoke(reader: ResponseReader): UpiIntentApp {
				// The !! on __typename, isBlacklisted and name throws a NullPointerException when
				// the server omits them or sends null. For example, one item without a name makes
				// the whole Data parse throw. health is read without !!, matching its optional
				// flag.
				return UpiIntentApp(__typename = reader.readString(RESPONSE_FIELDS[0])!!, isBlacklisted = reader.readBoolean(RESPONSE_FIELDS[1])!!, name = reader.readString(RESPONSE_FIELDS[2])!!, health = reader.readObject<Health>(RESPONSE_FIELDS[3]) { reader -> Health.invoke(reader) })
			}
		}
	}

	data class Health(val __typename: String, val message: String, val disablePayment: Boolean?, val icon: Icon?, val textColor: String, val backgroundColor: String) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller.invoke { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], message)
				writer.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
				writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
				writer.writeString(RESPONSE_FIELDS[4], textColor)
				writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
			}
		}

		companion object {
			/**
			 * Only disablePayment and icon are marked optional (true); the four string fields are
			 * required.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("message", "message", null, false, null), ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null), ResponseField.forObject("icon", "icon", null, true, null), ResponseField.forString("textColor", "textColor", null, false, null), ResponseField.forString("backgroundColor", "backgroundColor", null, false, null))

			operator fun invoke(reader: ResponseReader): Health {
				// The required strings are forced with !!, while disablePayment and icon stay null
				// when they are absent.
				return Health(__typename = reader.readString(RESPONSE_FIELDS[0])!!, message = reader.readString(RESPONSE_FIELDS[1])!!, disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]), icon = reader.readObject<Icon>(RESPONSE_FIELDS[3]) { reader -> Icon.invoke(reader) }, textColor = reader.readString(RESPONSE_FIELDS[4])!!, backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!)
			}
		}
	}

	data class Icon(val __typename: String, val src: String, val height: Int?, val width: Int?, val type: String?) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller.invoke { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], src)
				writer.writeInt(RESPONSE_FIELDS[2], height)
				writer.writeInt(RESPONSE_FIELDS[3], width)
				writer.writeString(RESPONSE_FIELDS[4], type)
			}
		}

		companion object {
			/**
			 * __typename and src are required, while height, width and type are optional, as the
			 * nullable constructor types show.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null), ResponseField.forInt("height", "height", null, true, null), ResponseField.forInt("width", "width", null, true, null), ResponseField.forString("type", "type", null, true, null))

			operator fun invoke(reader: ResponseReader): Icon {
				// height and width are read as nullable Int without !!, so a missing size stays
				// null instead of defaulting to zero.
				return Icon(__typename = reader.readString(RESPONSE_FIELDS[0])!!, src = reader.readString(RESPONSE_FIELDS[1])!!, height = reader.readInt(RESPONSE_FIELDS[2]), width = reader.readInt(RESPONSE_FIELDS[3]), type = reader.readString(RESPONSE_FIELDS[4]))
			}
		}
	}

	companion object {
		/**
		 * Returned by operationId(), and identifies this operation together with OPERATION_NAME.
		 */
		const val OPERATION_ID: String = "4ed846ff9e57da2835b93ee70b75b736a547820fedbd44448ee9196d3e01296b"

		/**
		 * Minified once, when the companion is initialized. ${'$'} produces a literal dollar sign,
		 * because a bare $ would begin a Kotlin string template. The nesting upiIntentApps, then
		 * health, then icon must match the data classes above.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"query GetUpiIntentAppList(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {\n" +
				"  upiIntentApps(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) {\n" +
				"    __typename\n" +
				"    isBlacklisted\n" +
				"    name\n" +
				"    health {\n" +
				"      __typename\n" +
				"      message\n" +
				"      disablePayment\n" +
				"      icon {\n" +
				"        __typename\n" +
				"        src\n" +
				"        height\n" +
				"        width\n" +
				"        type\n" +
				"      }\n" +
				"      textColor\n" +
				"      backgroundColor\n" +
				"    }\n" +
				"  }\n" +
				"}")

		/**
		 * The returned name must match the operation name after "query" in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "GetUpiIntentAppList"
			}
		}
	}
}
