/*
 * Builds one GraphQL mutation for the Apollo runtime and parses its typed reply. The mutation
 * submits an OTP, tokens, device and checksum data, a wallet choice and KYC details. Constructor
 * properties become GraphQL variables: required ones are always sent, and the three Input-wrapped
 * ones are sent only when defined. To build the request, OperationRequestBodyComposer reads the
 * document, id and variables from the get-methods. To read the reply,
 * SimpleOperationResponseParser uses the mapper to build Data, which builds
 * WalletValidateOtpWithKyc, then PaymentPartnerMeta and its type-specific fragment. Each nested
 * type's RESPONSE_FIELDS array is indexed in the same order by its reader and its marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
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
import com.alralin.graphql.type.CustomType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.AlraLinAccountStatus
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.Wallet
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Each property feeds the GraphQL variable of the same name. Input.absent() defaults leave a
 * variable out of both valueMap and the marshalled JSON. An Input that is defined but holds null
 * is still included, with a null value.
 */
data class WalletValidateOtpWithKycMutation(
	val accountKey: String, 
	val merchantKey: String, 
	val customer: Customer, 
	val otp: String, 
	val validateToken: String, 
	val deviceId: String, 
	val checksum: String, 
	val base64Request: String, 
	val walletName: Wallet, 
	val transactionAmount: Input<Double> = Input.absent(), 
	val walletVersionCode: Input<Int> = Input.absent(), 
	val kycInfo: KYCInfo, 
	val meta: Input<Any> = Input.absent()
) : Mutation<WalletValidateOtpWithKycMutation.Data, WalletValidateOtpWithKycMutation.Data, Operation.Variables> {
	/**
	 * Returns the fixed hash constant that the composer includes when automatic persisted queries
	 * are requested.
	 */
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Data serves as both the raw and the wrapped type parameter, so the parsed value is returned
	 * unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * SimpleOperationResponseParser uses this mapper to turn the "data" object into Data through
	 * the companion's invoke.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper { responseReader -> Data(responseReader) }
	}

	/**
	 * The other three parse overloads end up here, either by wrapping bytes in a Buffer or by
	 * supplying ScalarTypeAdapters.DEFAULT.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Passes autoPersistQueries false and withQueryDocument true, so the full minified document is
	 * always sent.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	/**
	 * The caller picks both flags. For example, true and false asks for a hash-only
	 * persisted-query request that carries OPERATION_ID instead of the document text.
	 */
	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Builds a new map on each call, so the entry count varies with the optional inputs. The
		// 10 required entries are always present. For example, if only transactionAmount is
		// defined as 250.0, the map holds 11 entries.
		override fun valueMap(): Map<String, Any?> {
			val valueMap =
					mutableMapOf<String, Any?>()
			valueMap["accountKey"] = accountKey
			valueMap["merchantKey"] = merchantKey
			// customer, walletName and kycInfo go in as typed objects, not strings. Their wire
			// form is produced only by the marshaller below.
			valueMap["customer"] = customer
			valueMap["otp"] = otp
			valueMap["validateToken"] = validateToken
			valueMap["deviceId"] = deviceId
			valueMap["checksum"] = checksum
			valueMap["base64Request"] = base64Request
			valueMap["walletName"] = walletName
			// The check is on defined rather than on null, so an explicitly supplied null still
			// appears as a key.
			if (transactionAmount.defined) {
				valueMap["transactionAmount"] = transactionAmount.value
			}
			if (walletVersionCode.defined) {
				valueMap["walletVersionCode"] = walletVersionCode.value
			}
			valueMap["kycInfo"] = kycInfo
			if (meta.defined) {
				valueMap["meta"] = meta.value
			}
			return valueMap
		}

		// Writes the variables JSON in declaration order. Input objects delegate to their own
		// marshallers, and the enum is written as its raw string.
		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller { writer ->
				writer.writeString("accountKey", accountKey)
				writer.writeString("merchantKey", merchantKey)
				writer.writeObject("customer", customer.marshaller())
				writer.writeString("otp", otp)
				writer.writeString("validateToken", validateToken)
				writer.writeString("deviceId", deviceId)
				writer.writeString("checksum", checksum)
				writer.writeString("base64Request", base64Request)
				// Sends rawValue, the exact enum text the server's Wallet type expects, instead of
				// the Kotlin constant name.
				writer.writeString("walletName", walletName.rawValue)
				if (transactionAmount.defined) {
					writer.writeDouble("transactionAmount", transactionAmount.value)
				}
				if (walletVersionCode.defined) {
					writer.writeInt("walletVersionCode", walletVersionCode.value)
				}
				writer.writeObject("kycInfo", kycInfo.marshaller())
				if (meta.defined) {
					// meta is encoded through whatever adapter is registered for the JSONOBJECT
					// custom scalar in the ScalarTypeAdapters passed to the composer.
					writer.writeCustom("meta", CustomType.JSONOBJECT, meta.value)
				}
			}
		}
	}

	/**
	 * Root of the reply. It holds the single non-null mutation field.
	 */
	data class Data(val walletValidateOtpWithKyc: WalletValidateOtpWithKyc) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeObject(RESPONSE_FIELDS[0], walletValidateOtpWithKyc.marshaller())
			}
		}

		companion object {
			/**
			 * The argument map mirrors the document's arguments. Each "Variable" entry names the
			 * variable whose value fills that argument. "version" is the literal "V2", as written
			 * inline in the document. The argument key is "KYCInfo" while the variable is
			 * "kycInfo", matching the document.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("walletValidateOtpWithKyc", "walletValidateOtpWithKyc", mapOf<String, Any>("accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"), "merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"), "customer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customer"), "otp" to mapOf<String, Any>("kind" to "Variable", "variableName" to "otp"), "validateToken" to mapOf<String, Any>("kind" to "Variable", "variableName" to "validateToken"), "deviceId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "deviceId"), "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "base64Request"), "walletName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "walletName"), "transactionAmount" to mapOf<String, Any>("kind" to "Variable", "variableName" to "transactionAmount"), "walletVersionCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "walletVersionCode"), "version" to "V2", "KYCInfo" to mapOf<String, Any>("kind" to "Variable", "variableName" to "kycInfo"), "meta" to mapOf<String, Any>("kind" to "Variable", "variableName" to "meta")), false, null))

			operator fun invoke(reader: ResponseReader): Data {
				// The !! makes parsing throw if the server returns null for this field. That
				// matches its non-optional declaration in RESPONSE_FIELDS.
				val walletValidateOtpWithKyc = reader.readObject<WalletValidateOtpWithKyc>(RESPONSE_FIELDS[0]) { reader ->
					WalletValidateOtpWithKyc(reader)
				}!!
				return Data(walletValidateOtpWithKyc)
			}
		}
	}

	/**
	 * Only __typename is guaranteed. Every other field may come back null, and callers must handle
	 * that.
	 */
	data class WalletValidateOtpWithKyc(
		val __typename: String, 
		val isLinked: Boolean?, 
		val debitPossible: Boolean?, 
		val topupPossible: Boolean?, 
		val displayMessage: String?, 
		val balance: Double?, 
		val paymentPartnerMeta: PaymentPartnerMeta?
	) {
		/**
		 * Writes the fields back out at the same indices used by invoke. A null paymentPartnerMeta
		 * is written as a null object.
		 */
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeBoolean(RESPONSE_FIELDS[1], isLinked)
				writer.writeBoolean(RESPONSE_FIELDS[2], debitPossible)
				writer.writeBoolean(RESPONSE_FIELDS[3], topupPossible)
				writer.writeString(RESPONSE_FIELDS[4], displayMessage)
				writer.writeDouble(RESPONSE_FIELDS[5], balance)
				writer.writeObject(RESPONSE_FIELDS[6], paymentPartnerMeta?.marshaller())
			}
		}

		companion object {
			/**
			 * Position matters here. Both invoke and marshaller address entries by index, so
			 * inserting a field means shifting every later index in both.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
					null, false, null),
					ResponseField.forBoolean("isLinked", "isLinked", null, true, null),
					ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
					ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
					ResponseField.forString("displayMessage", "displayMessage", null, true, null),
					ResponseField.forDouble("balance", "balance", null, true, null),
					ResponseField.forObject("paymentPartnerMeta", "paymentPartnerMeta", null, true, null))

			operator fun invoke(reader: ResponseReader): WalletValidateOtpWithKyc {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val isLinked = reader.readBoolean(RESPONSE_FIELDS[1])
				val debitPossible = reader.readBoolean(RESPONSE_FIELDS[2])
				val topupPossible = reader.readBoolean(RESPONSE_FIELDS[3])
				val displayMessage = reader.readString(RESPONSE_FIELDS[4])
				val balance = reader.readDouble(RESPONSE_FIELDS[5])
				// Yields null when the server sends no paymentPartnerMeta, which the optional flag
				// at index 6 allows.
				val paymentPartnerMeta = reader.readObject<PaymentPartnerMeta>(RESPONSE_FIELDS[6]) { reader ->
					PaymentPartnerMeta(reader)
				}
				return WalletValidateOtpWithKyc(__typename, isLinked, debitPossible,
						topupPossible, displayMessage, balance, paymentPartnerMeta)
			}
		}
	}

	/**
	 * Holds at most one non-null fragment, chosen by __typename. If the type is neither
	 * AlraLinWalletMeta nor PhonePeMeta, both fragments are null and only __typename is kept.
	 */
	data class PaymentPartnerMeta(
		val __typename: String, 
		val asAlraLinWalletMeta: AsAlraLinWalletMeta?, 
		val asPhonePeMeta: AsPhonePeMeta?
	) {
		/**
		 * Fragment fields are written into the same object as __typename, not nested under a
		 * separate key.
		 */
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeFragment(asAlraLinWalletMeta?.marshaller())
				writer.writeFragment(asPhonePeMeta?.marshaller())
			}
		}

		companion object {
			// Inline fragments are selected by the concrete type name.
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
					null, false, null),
					ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("AlraLinWalletMeta")))),
					ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PhonePeMeta")))))

			/**
			 * __typename is read first, and each readFragment checks its condition against it. For
			 * example, "PhonePeMeta" yields asPhonePeMeta and a null asAlraLinWalletMeta.
			 */
			operator fun invoke(reader: ResponseReader): PaymentPartnerMeta {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val asAlraLinWalletMeta = reader.readFragment<AsAlraLinWalletMeta>(RESPONSE_FIELDS[1]) { reader ->
					AsAlraLinWalletMeta(reader)
				}
				val asPhonePeMeta = reader.readFragment<AsPhonePeMeta>(RESPONSE_FIELDS[2]) { reader ->
					AsPhonePeMeta(reader)
				}
				return PaymentPartnerMeta(__typename, asAlraLinWalletMeta, asPhonePeMeta)
			}
		}
	}

	/**
	 * Fields read only when paymentPartnerMeta is a AlraLinWalletMeta.
	 */
	data class AsAlraLinWalletMeta(
		val __typename: String, 
		val accountStatus: AlraLinAccountStatus, 
		val startSignupFlow: Boolean, 
		val creditLimitAvailable: Double?, 
		val debitLimitAvailable: Double?, 
		val displayMessage: String?, 
		val meta: Any?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], accountStatus.rawValue)
				writer.writeBoolean(RESPONSE_FIELDS[2], startSignupFlow)
				writer.writeDouble(RESPONSE_FIELDS[3], creditLimitAvailable)
				writer.writeDouble(RESPONSE_FIELDS[4], debitLimitAvailable)
				writer.writeString(RESPONSE_FIELDS[5], displayMessage)
				// The cast holds because index 6 is built with forCustomType. Reordering the array
				// would make it throw ClassCastException.
				writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, meta)
			}
		}

		companion object {
			/**
			 * Three entries are flagged non-optional, and invoke enforces them with !!. The other
			 * four may be null.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
					null, false, null),
					ResponseField.forEnum("accountStatus", "accountStatus", null, false, null),
					ResponseField.forBoolean("startSignupFlow", "startSignupFlow", null, false, null),
					ResponseField.forDouble("creditLimitAvailable", "creditLimitAvailable", null, true, null),
					ResponseField.forDouble("debitLimitAvailable", "debitLimitAvailable", null, true, null),
					ResponseField.forString("displayMessage", "displayMessage", null, true, null),
					ResponseField.forCustomType("meta", "meta", null, true, CustomType.JSONOBJECT, null))

			operator fun invoke(reader: ResponseReader): AsAlraLinWalletMeta {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				// The !! throws on a missing status before any string reaches safeValueOf.
				val accountStatus =
						AlraLinAccountStatus.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
				// A null startSignupFlow fails parsing here because the property is a non-null
				// Boolean.
				val startSignupFlow = reader.readBoolean(RESPONSE_FIELDS[2])!!
				val creditLimitAvailable = reader.readDouble(RESPONSE_FIELDS[3])
				val debitLimitAvailable = reader.readDouble(RESPONSE_FIELDS[4])
				val displayMessage = reader.readString(RESPONSE_FIELDS[5])
				// Decoded by the JSONOBJECT custom scalar adapter. The result is exposed only as
				// Any?, so callers must cast it themselves.
				val meta = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
				return AsAlraLinWalletMeta(__typename, accountStatus, startSignupFlow,
						creditLimitAvailable, debitLimitAvailable, displayMessage, meta)
			}
		}
	}

	/**
	 * Apart from __typename, every field here is optional.
	 */
	data class AsPhonePeMeta(
		val __typename: String, 
		val debitPossible: Boolean?, 
		val topupPossible: Boolean?, 
		val displayMessage: String?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeBoolean(RESPONSE_FIELDS[1], debitPossible)
				writer.writeBoolean(RESPONSE_FIELDS[2], topupPossible)
				writer.writeString(RESPONSE_FIELDS[3], displayMessage)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
					null, false, null),
					ResponseField.forBoolean("debitPossible", "debitPossible", null, true, null),
					ResponseField.forBoolean("topupPossible", "topupPossible", null, true, null),
					ResponseField.forString("displayMessage", "displayMessage", null, true, null))

			/**
			 * Reads in the array's index order and never throws on the three optional fields.
			 */
			operator fun invoke(reader: ResponseReader): AsPhonePeMeta {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val debitPossible = reader.readBoolean(RESPONSE_FIELDS[1])
				val topupPossible = reader.readBoolean(RESPONSE_FIELDS[2])
				val displayMessage = reader.readString(RESPONSE_FIELDS[3])
				return AsPhonePeMeta(__typename, debitPossible, topupPossible, displayMessage)
			}
		}
	}

	companion object {
		/**
		 * Must match the operation name declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "WalletValidateOtpWithKyc"
			}
		}

		/**
		 * Sent as the persisted-query hash when the composer is asked for automatic persisted
		 * queries.
		 */
		const val OPERATION_ID: String =
				"d0808d09c4119ae7c078818c43cfc06c1d4ced5e4dab15a555d8797e670254d3"

		/**
		 * The nullable GraphQL types Float, Int and JsonObject match the three Input-wrapped
		 * properties, while the "!" types match the plain ones. "version: V2" is fixed in the
		 * text, and minify strips the layout whitespace before the document is sent.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation WalletValidateOtpWithKyc(\$accountKey:" +
				" String!, \$merchantKey: String!, \$customer: Customer!, \$otp: String!," +
				" \$validateToken: String!, \$deviceId: String!, \$checksum: String!," +
				" \$base64Request: String!, \$walletName: Wallet!, \$transactionAmount: Float," +
				" \$walletVersionCode: Int, \$kycInfo: KYCInfo!, \$meta: JsonObject) {\n" +
				"  walletValidateOtpWithKyc(accountKey: \$accountKey, merchantKey:" +
				" \$merchantKey, customer: \$customer, otp: \$otp, validateToken:" +
				" \$validateToken, deviceId: \$deviceId, checksum: \$checksum," +
				" base64Request: \$base64Request, walletName: \$walletName," +
				" transactionAmount: \$transactionAmount, walletVersionCode:" +
				" \$walletVersionCode, version: V2, KYCInfo: \$kycInfo, meta: \$meta) {\n" +
				"    __typename\n" +
				"    isLinked\n" +
				"    debitPossible\n" +
				"    topupPossible\n" +
				"    displayMessage\n" +
				"    balance\n" +
				"    paymentPartnerMeta {\n" +
				"      __typename\n" +
				"      ... on AlraLinWalletMeta {\n" +
				"        accountStatus\n" +
				"        startSignupFlow\n" +
				"        creditLimitAvailable\n" +
				"        debitLimitAvailable\n" +
				"        displayMessage\n" +
				"        meta\n" +
				"      }\n" +
				"      ... on PhonePeMeta {\n" +
				"        debitPossible\n" +
				"        topupPossible\n" +
				"        displayMessage\n" +
				"      }\n" +
				"    }\n" +
				"  }\n" +
				"}")
	}
}
