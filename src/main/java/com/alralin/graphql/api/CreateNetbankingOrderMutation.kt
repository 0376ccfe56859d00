package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CreateNetbankingOrderMutation(
	val customer: Customer,
	val orderNumber: String,
	val token: String,
	val amount: Double,
	val checksum: String,
	val base64Request: String,
	val postPaymentUrl: PaymentCallbackInput,
	val accountKey: String,
	val merchantKey: String
) : Mutation<CreateNetbankingOrderMutation.Data, CreateNetbankingOrderMutation.Data, Operation.Variables> {
	/**
	 * Left out of Java serialization; the object reads the outer constructor properties, so it
	 * carries no state of its own.
	 */
	@Transient
	private val variables: Operation.Variables =
			object : Operation.Variables() {
				// Keys must match the variable names declared in QUERY_DOCUMENT exactly, or the
				// server will not bind them.
				override fun valueMap(): Map<String, Any?> {
					val result = mutableMapOf<String, Any?>()
					result["customer"] = customer
					result["orderNumber"] = orderNumber
					result["token"] = token
					result["amount"] = amount
					result["checksum"] = checksum
					result["base64Request"] = base64Request
					result["postPaymentUrl"] = postPaymentUrl
					result["accountKey"] = accountKey
					result["merchantKey"] = merchantKey
					return result
				}

				// Writes the same nine variables as valueMap, with amount as a double to fit the
				// Float! declaration.
				override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
					writer.writeObject("customer", customer.marshaller())
					writer.writeString("orderNumber", orderNumber)
					writer.writeString("token", token)
					writer.writeDouble("amount", amount)
					writer.writeString("checksum", checksum)
					writer.writeString("base64Request", base64Request)
					writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
					writer.writeString("accountKey", accountKey)
					writer.writeString("merchantKey", merchantKey)
				}
			}

	/**
	 * Sent in place of the document when persisted queries are used, so it must change whenever
	 * QUERY_DOCUMENT does.
	 */
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * The raw and wrapped data types are the same here, so no conversion is needed.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Copies the bytes into a fresh buffer so the stream-based parser can be reused.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Sends the full document and does not ask for persisted-query handling.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	/**
	 * Same body as above, with the default scalar adapters.
	 */
	override fun composeRequestBody(): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	override fun toString(): String =
			"CreateNetbankingOrderMutation(customer=$customer, orderNumber=$orderNumber, token=$token, amount=$amount, checksum=$checksum, base64Request=$base64Request, postPaymentUrl=$postPaymentUrl, accountKey=$accountKey, merchantKey=$merchantKey)"

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CreateNetbankingOrderMutation) return false
		if (customer != other.customer) return false
		if (orderNumber != other.orderNumber) return false
		if (token != other.token) return false
		// compareTo rather than == so that NaN equals NaN and 0.0 differs from -0.0, which agrees
		// with Double.hashCode used below.
		if (amount.compareTo(other.amount) != 0) return false
		if (checksum != other.checksum) return false
		if (base64Request != other.base64Request) return false
		if (postPaymentUrl != other.postPaymentUrl) return false
		if (accountKey != other.accountKey) return false
		if (merchantKey != other.merchantKey) return false
		return true
	}

	/**
	 * Covers the same fields as equals, so equal instances hash alike; overflow of the running
	 * product just wraps.
	 */
	override fun hashCode(): Int {
		var result = customer.hashCode()
		result = 31 * result + orderNumber.hashCode()
		result = 31 * result + token.hashCode()
		result = 31 * result + amount.hashCode()
		result = 31 * result + checksum.hashCode()
		result = 31 * result + base64Request.hashCode()
		result = 31 * result + postPaymentUrl.hashCode()
		result = 31 * result + accountKey.hashCode()
		result = 31 * result + merchantKey.hashCode()
		return result
	}

	data class CreateNetbankingOrder(
		val __typename: String,
		val url: String
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], url)
		}

		companion object {
			/**
			 * marshaller and invoke address these by index, so the order here fixes what index 0
			 * and 1 mean.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("url", "url", null, false, null))

			/**
			 * Both fields are declared non-optional, so a null from the reader ends in a
			 * NullPointerException rather than a partial object.
			 */
			operator fun invoke(reader: ResponseReader): CreateNetbankingOrder = reader.run {
				CreateNetbankingOrder(
					__typename = readString(RESPONSE_FIELDS[0])!!,
					url = readString(RESPONSE_FIELDS[1])!!
				)
			}
		}
	}

	data class Data(
		val createNetbankingOrder: CreateNetbankingOrder
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], createNetbankingOrder.marshaller())
		}

		companion object {
			/**
			 * Mirrors the argument list in QUERY_DOCUMENT: each entry refers to a variable by
			 * name, except version, which is the literal V2. Keep both in step when arguments
			 * change.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject(
				"createNetbankingOrder", "createNetbankingOrder", mapOf<String, Any>(
				"customer" to mapOf<String, Any>(
				"kind" to "Variable", 
				"variableName" to "customer"), 
				"orderNumber" to mapOf<String, Any>(
				"kind" to "Variable", 
				"variableName" to "orderNumber"), 
				"token" to mapOf<String, Any>(
				"kind" to "Variable", 
				"variableName" to "token"), 
				"amount" to mapOf<String, Any>(
				"kind" to "Variable", 
				"variableName" to "amount"), 
				"checksum" to mapOf<String, Any>(
				"kind" to "Variable", 
				"variableName" to "checksum"), 
				"base64Request" to mapOf<String, Any>(
				"kind" to "Variable", 
				"variableName" to "base64Request"), 
				"postPaymentUrl" to mapOf<String, Any>(
				"kind" to "Variable", 
				"variableName" to "postPaymentUrl"), 
				"accountKey" to mapOf<String, Any>(
				"kind" to "Variable", 
				"variableName" to "accountKey"), 
				"merchantKey" to mapOf<String, Any>(
				"kind" to "Variable", 
				"variableName" to "merchantKey"), 
				"version" to "V2"), false, null)
			)

			/**
			 * The field is non-optional; a missing createNetbankingOrder object throws instead of
			 * yielding Data with a null member.
			 */
			operator fun invoke(reader: ResponseReader): Data = reader.run {
				Data(
					createNetbankingOrder = readObject<CreateNetbankingOrder>(RESPONSE_FIELDS[0]) { reader ->
						CreateNetbankingOrder(reader)
					}!!
				)
			}
		}
	}

	companion object {
		const val OPERATION_ID: String =
				"2cfc0ac30edc13d2db83a0a4b84d4128ab5a75abb0fad8261376e5dd0dd32531"

		/**
		 * Minified once when the class loads; whitespace differences in the template do not reach
		 * the request.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"""
				mutation CreateNetbankingOrder(${'$'}customer: Customer!, ${'$'}orderNumber: String!, ${'$'}token: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}accountKey:String!, ${'$'}merchantKey: String!) {
				  createNetbankingOrder(customer: ${'$'}customer, orderNumber: ${'$'}orderNumber, token: ${'$'}token, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, postPaymentUrl: ${'$'}postPaymentUrl, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, version: V2) {
				    __typename
				    url
				  }
				}
				""".trimIndent())

		/**
		 * Must equal the operation name declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "CreateNetbankingOrder"
		}
	}
}
