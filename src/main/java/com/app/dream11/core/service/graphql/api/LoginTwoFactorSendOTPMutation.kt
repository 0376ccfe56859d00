/*
 * Builds and runs a GraphQL mutation that asks the server to send a two-factor login OTP, using
 * the Apollo Android runtime. The caller creates an instance with an optional mobile number and a
 * required user identifier. The variables object turns these into the request body through
 * OperationRequestBodyComposer, alongside the minified QUERY_DOCUMENT. On the way back,
 * SimpleOperationResponseParser calls responseFieldMapper, which builds Data, then
 * LoginTwoFactorSendOTP, then OtpResponse by reading each level's RESPONSE_FIELDS in order. Each
 * level's marshaller writes the same fields back out with the same array entries, so readers and
 * writers must stay index-aligned.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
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

/**
 * mobileNumber defaults to Input.absent(), which leaves the key out of the variables entirely,
 * while a defined Input holding null is still sent as an explicit null.
 */
data class LoginTwoFactorSendOTPMutation(
	val mobileNumber: Input<String> = Input.absent(),
	val userIdentifier: String
) : Mutation<LoginTwoFactorSendOTPMutation.Data, LoginTwoFactorSendOTPMutation.Data, Operation.Variables> {
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			// Only a defined Input is copied, so an absent mobileNumber yields a map holding just
			// userIdentifier.
			if (mobileNumber.defined) {
				result["mobileNumber"] = mobileNumber.value
			}
			result["userIdentifier"] = userIdentifier
			return result
		}

		// Keep the keys and the defined check identical to valueMap, so the variables written into
		// the request body match the ones used to resolve field arguments.
		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller { writer ->
				if (mobileNumber.defined) {
					writer.writeString("mobileNumber", mobileNumber.value)
				}
				writer.writeString("userIdentifier", userIdentifier)
			}
		}
	}

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * The parser feeds this mapper a reader positioned on the response's data object.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper { responseReader -> Data(responseReader) }
	}

	/**
	 * Decoding is driven by this operation's responseFieldMapper and the given scalar adapters,
	 * and an IOException from a malformed or truncated source propagates to the caller.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		// Copies the bytes into an okio Buffer so the ByteString path reuses the BufferedSource
		// overload.
		return parse(Buffer().write(byteString), scalarTypeAdapters)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> {
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> {
		return parse(byteString, ScalarTypeAdapters.DEFAULT)
	}

	/**
	 * This overload and the no-argument one always send the full query text with persisted queries
	 * off, and only the three-argument overload lets the caller change either flag.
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
		scalarTypeAdapters: ScalarTypeAdapters,
	): ByteString =
			OperationRequestBodyComposer.compose(
					operation = this,
					autoPersistQueries = autoPersistQueries,
					withQueryDocument = withQueryDocument,
					scalarTypeAdapters = scalarTypeAdapters
			)

	override fun operationId(): String = OPERATION_ID

	/**
	 * Data is both the parsed and the exposed type, so no wrapping is needed.
	 */
	override fun wrapData(data: Data?): Data? = data

	data class Data(
		val loginTwoFactorSendOTP: LoginTwoFactorSendOTP
	) : Operation.Data {
		/**
		 * Writes the root object through the same RESPONSE_FIELDS entry that invoke reads.
		 */
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeObject(RESPONSE_FIELDS[0], loginTwoFactorSendOTP.marshaller())
			}
		}

		companion object {
			/**
			 * The arguments name each value as a Variable reference rather than a literal, so they
			 * are resolved by name from the operation's variables.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forObject("loginTwoFactorSendOTP", "loginTwoFactorSendOTP", mapOf<String, Any>(
							"mobileNumber" to mapOf<String, Any>(
									"kind" to "Variable",
									"variableName" to "mobileNumber"
							),
							"userIdentifier" to mapOf<String, Any>(
									"kind" to "Variable",
									"variableName" to "userIdentifier"
							)
					), false, null)
			)

			/**
			 * The field is declared non-nullable, so a null loginTwoFactorSendOTP fails the !!
			 * with a NullPointerException instead of producing Data.
			 */
			operator fun invoke(reader: ResponseReader): Data {
				return Data(
						loginTwoFactorSendOTP = reader.readObject<LoginTwoFactorSendOTP>(RESPONSE_FIELDS[0]) {
							LoginTwoFactorSendOTP(it)
						}!!
				)
			}

			/**
			 * Offers the same construction as invoke wherever a ResponseFieldMapper object is
			 * required.
			 */
			fun Mapper(): ResponseFieldMapper<Data> {
				return ResponseFieldMapper { responseReader ->
					Data(responseReader)
				}
			}
		}
	}

	data class LoginTwoFactorSendOTP(
		val __typename: String = "LoginTwoFactorSendOTPResponseData",
		val otpResponse: OtpResponse?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// otpResponse may be null, in which case a null marshaller is passed and the field
				// is written as null.
				writer.writeObject(RESPONSE_FIELDS[1], otpResponse?.marshaller())
			}
		}

		companion object {
			/**
			 * The indices used by marshaller and invoke depend on this array order.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forObject("otpResponse", "otpResponse", null, true, null)
			)

			/**
			 * __typename must be present, but a null otpResponse passes through without an error.
			 */
			operator fun invoke(reader: ResponseReader): LoginTwoFactorSendOTP {
				return LoginTwoFactorSendOTP(
						__typename = reader.readString(RESPONSE_FIELDS[0])!!,
						otpResponse = reader.readObject<OtpResponse>(RESPONSE_FIELDS[1]) {
							OtpResponse(it)
						}
				)
			}

			fun Mapper(): ResponseFieldMapper<LoginTwoFactorSendOTP> {
				return ResponseFieldMapper { responseReader ->
					LoginTwoFactorSendOTP(responseReader)
				}
			}
		}
	}

	/**
	 * Only message and successful may be null; every other field is required by the query and
	 * enforced when reading.
	 */
	data class OtpResponse(
		val __typename: String = "OtpResponse",
		val userIdentifier: String,
		val remainingResendCount: Int,
		val retryAfter: Int,
		val message: String?,
		val successful: Boolean?,
		val otpAttemptCount: Int,
		val resendButtonActive: Int
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], userIdentifier)
				writer.writeInt(RESPONSE_FIELDS[2], remainingResendCount)
				writer.writeInt(RESPONSE_FIELDS[3], retryAfter)
				writer.writeString(RESPONSE_FIELDS[4], message)
				writer.writeBoolean(RESPONSE_FIELDS[5], successful)
				writer.writeInt(RESPONSE_FIELDS[6], otpAttemptCount)
				writer.writeInt(RESPONSE_FIELDS[7], resendButtonActive)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("userIdentifier", "userIdentifier", null, false, null),
					ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false, null),
					ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
					ResponseField.forString("message", "message", null, true, null),
					ResponseField.forBoolean("successful", "successful", null, true, null),
					ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
					ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false, null)
			)

			/**
			 * Each of the six !! reads throws if the server sends null for that field, while
			 * message and successful are read without it.
			 */
			operator fun invoke(reader: ResponseReader): OtpResponse {
				return OtpResponse(
						__typename = reader.readString(RESPONSE_FIELDS[0])!!,
						userIdentifier = reader.readString(RESPONSE_FIELDS[1])!!,
						remainingResendCount = reader.readInt(RESPONSE_FIELDS[2])!!,
						retryAfter = reader.readInt(RESPONSE_FIELDS[3])!!,
						message = reader.readString(RESPONSE_FIELDS[4]),
						successful = reader.readBoolean(RESPONSE_FIELDS[5]),
						otpAttemptCount = reader.readInt(RESPONSE_FIELDS[6])!!,
						resendButtonActive = reader.readInt(RESPONSE_FIELDS[7])!!
				)
			}

			fun Mapper(): ResponseFieldMapper<OtpResponse> {
				return ResponseFieldMapper { responseReader ->
					OtpResponse(responseReader)
				}
			}
		}
	}

	companion object {
		const val OPERATION_ID: String =
				"cd589e61bc918de6bd94eb215e1eb7cb46d7e56710d3603377bcab7fee81ed53"

		/**
		 * Minified once when the companion initializes; trimMargin strips the leading margin bars,
		 * and each ${'$'} puts a literal dollar sign into the raw string.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"""
        |mutation LoginTwoFactorSendOTPMutation(${'$'}mobileNumber: String, ${'$'}userIdentifier: String!) {
        |  loginTwoFactorSendOTP(mobileNumber: ${'$'}mobileNumber, userIdentifier: ${'$'}userIdentifier) {
        |    __typename
        |    otpResponse {
        |      __typename
        |      userIdentifier
        |      remainingResendCount
        |      retryAfter
        |      message
        |      successful
        |      otpAttemptCount
        |      resendButtonActive
        |    }
        |  }
        |}
      """.trimMargin()
		)

		/**
		 * This name matches the mutation name declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "LoginTwoFactorSendOTPMutation"
			}
		}
	}
}
