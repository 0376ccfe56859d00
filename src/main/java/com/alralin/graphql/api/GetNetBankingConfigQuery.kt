/*
 * Sends one GraphQL query, getNetBankingConfig, built from five string arguments, and turns the
 * JSON answer into a tree of immutable data classes: Data holds one NetBankingConfig, which holds
 * an optional list of NetBankingPaymentPage entries. The constructor values flow into an
 * Operation.Variables object, whose valueMap and marshaller feed OperationRequestBodyComposer
 * together with the minified QUERY_DOCUMENT and OPERATION_NAME. On the way back, parse hands the
 * bytes to SimpleOperationResponseParser, which calls responseFieldMapper, and each nested class
 * reads its fields through its own RESPONSE_FIELDS array. Each marshaller writes the same arrays
 * in the same index order, so the arrays, constructors and marshallers must be edited together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
* Query for the net banking configuration and its per-bank payment page settings
*/
data class GetNetBankingConfigQuery(
  val customerId: String, 
  val checksum: String, 
  val accountKey: String, 
  val merchantKey: String, 
  val base64Request: String
) : Query<GetNetBankingConfigQuery.Data, GetNetBankingConfigQuery.Data, Operation.Variables> {
  /**
  * The Operation Variables as a Transient Map.
  * This Map only contains the variables that were initialized with the constructor.
  */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh mutable map on each call; the keys must match the dollar-prefixed variable
    // names declared in QUERY_DOCUMENT, because every one is declared String! and GraphQL rejects
    // a request that leaves a non-null variable unset.
    public override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["customerId"] = this@GetNetBankingConfigQuery.customerId
      this["checksum"] = this@GetNetBankingConfigQuery.checksum
      this["accountKey"] = this@GetNetBankingConfigQuery.accountKey
      this["merchantKey"] = this@GetNetBankingConfigQuery.merchantKey
      // base64Request is passed through unchanged; nothing here encodes, decodes or checks its
      // contents.
      this["base64Request"] = this@GetNetBankingConfigQuery.base64Request
    }

    
    // Writes the same five values as valueMap into the variables JSON of the request body; all are
    // written with writeString because each variable is declared String! in QUERY_DOCUMENT, so a
    // new key here needs a matching declaration there.
    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
         writer.writeString("customerId", this@GetNetBankingConfigQuery.customerId)
         writer.writeString("checksum", this@GetNetBankingConfigQuery.checksum)
         writer.writeString("accountKey", this@GetNetBankingConfigQuery.accountKey)
         writer.writeString("merchantKey", this@GetNetBankingConfigQuery.merchantKey)
         writer.writeString("base64Request", this@GetNetBankingConfigQuery.base64Request)
    }
    
  }

  /**
   * Returns the text minified once in the companion, so the whitespace stripping is not repeated
   * per request.
   */
  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  /**
   * The name must match the one after the query keyword in QUERY_DOCUMENT.
   */
  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Gives the parser a mapper that builds Data from a reader positioned at the data object of the
   * response; Data.invoke does the actual field reading.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Uses the default scalar adapters, which is enough here because the selection reads only the
   * built-in String, Boolean and Int types.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Every parse overload ends here: the library parser reads the JSON envelope, uses
   * responseFieldMapper for the data part and returns a Response that can also carry GraphQL
   * errors.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Byte-string form of parse, again with the default adapters.
   */
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Builds the request body with the full query text included and automatic persisted queries
   * turned off, using the default adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this@GetNetBankingConfigQuery,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Same as the no-argument form, but the caller supplies the scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this@GetNetBankingConfigQuery,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * General form that lets the caller choose whether the query text is included and whether
   * persisted queries are used; the composer draws on operationId() for the latter.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this@GetNetBankingConfigQuery,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the fixed identifier held in the companion.
   */
  public override fun operationId(): String = OPERATION_ID

  /**
   * No wrapping is needed because the query's Data type and its result type are the same class, so
   * the parsed object, or null, is passed straight through.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response; netBankingConfig is non-null here, so data that lacks the field fails in
   * Data.invoke instead of giving a partial object.
   */
  data class Data(
    val netBankingConfig: NetBankingConfig
  ) : Operation.Data {
    /**
     * Writes the nested config under the field description at index 0, leaving its contents to
     * NetBankingConfig's own marshaller.
     */
    override fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], netBankingConfig.marshaller())
    }

    companion object {
      /**
       * The arguments map mirrors the query: each variable reference names a variable of the same
       * name, while version is the literal enum V2 and not a variable, so changing it means
       * editing both this map and QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
        responseName = "netBankingConfig",
        fieldName = "netBankingConfig",
        arguments = mapOf(
          "customerId" to mapOf(
            "kind" to "Variable",
            "variableName" to "customerId"
            ),
          "checksum" to mapOf(
            "kind" to "Variable",
            "variableName" to "checksum"
            ),
          "base64Request" to mapOf(
            "kind" to "Variable",
            "variableName" to "base64Request"
            ),
          "accountKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "accountKey"
            ),
          "merchantKey" to mapOf(
            "kind" to "Variable",
            "variableName" to "merchantKey"
            ),
          "version" to "V2"
          ),
        optional = false,
        conditions = null
        )
      )

      /**
       * Reads netBankingConfig with a nested reader and builds it through NetBankingConfig.invoke;
       * the !! throws a NullPointerException if the server sends null or omits the field, in line
       * with optional = false.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        netBankingConfig = reader.readObject<NetBankingConfig>(RESPONSE_FIELDS[0]) {
          NetBankingConfig.invoke(it)
        }!!
        )
    }
  }

  /**
   * Top-level settings; every property is non-null except netBankingPaymentPages, matching the
   * optional flags in RESPONSE_FIELDS below.
   */
  data class NetBankingConfig(
    val __typename: String,
    val loginAssist: Boolean,
    val autoReadOTP: Boolean,
    val autoSubmitOTP: Boolean,
    val otpSubmitTimeInSeconds: Int,
    val netBankingPaymentPages: List<NetBankingPaymentPage>?
  ) {
    /**
     * Writes follow RESPONSE_FIELDS by index: 0 is __typename, 1 to 3 the booleans, 4 the seconds
     * count and 5 the page list.
     */
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], loginAssist)
      writer.writeBoolean(RESPONSE_FIELDS[2], autoReadOTP)
      writer.writeBoolean(RESPONSE_FIELDS[3], autoSubmitOTP)
      writer.writeInt(RESPONSE_FIELDS[4], otpSubmitTimeInSeconds)
      // For a null list the lambda writes no items; otherwise each page goes through its own
      // marshaller in list order.
      writer.writeList(RESPONSE_FIELDS[5], netBankingPaymentPages) { value, listItemWriter ->
        if (value != null) {
          for (item in value) {
            listItemWriter.writeObject(item.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Positions matter: marshaller and invoke refer to entries by number, so inserting a field
       * in the middle shifts every later index in both.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
        responseName = "__typename",
        fieldName = "__typename",
        arguments = null,
        optional = false,
        conditions = null
        ),
        ResponseField.forBoolean(
        responseName = "loginAssist",
        fieldName = "loginAssist",
        arguments = null,
        optional = false,
        conditions = null
        ),
        ResponseField.forBoolean(
        responseName = "autoReadOTP",
        fieldName = "autoReadOTP",
        arguments = null,
        optional = false,
        conditions = null
        ),
        ResponseField.forBoolean(
        responseName = "autoSubmitOTP",
        fieldName = "autoSubmitOTP",
        arguments = null,
        optional = false,
        conditions = null
        ),
        ResponseField.forInt(
        responseName = "otpSubmitTimeInSeconds",
        fieldName = "otpSubmitTimeInSeconds",
        arguments = null,
        optional = false,
        conditions = null
        ),
        ResponseField.forList(
        responseName = "netBankingPaymentPages",
        fieldName = "netBankingPaymentPages",
        arguments = null,
        optional = true,
        conditions = null
        )
      )

      /**
       * Each !! turns a missing or null required field into a NullPointerException, while
       * netBankingPaymentPages is allowed to come back null.
       */
      operator fun invoke(reader: ResponseReader): NetBankingConfig = NetBankingConfig(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        loginAssist = reader.readBoolean(RESPONSE_FIELDS[1])!!,
        autoReadOTP = reader.readBoolean(RESPONSE_FIELDS[2])!!,
        autoSubmitOTP = reader.readBoolean(RESPONSE_FIELDS[3])!!,
        otpSubmitTimeInSeconds = reader.readInt(RESPONSE_FIELDS[4])!!,
        netBankingPaymentPages = reader.readList<NetBankingPaymentPage>(RESPONSE_FIELDS[5]) { listItemReader ->
              listItemReader.readObject<NetBankingPaymentPage> { NetBankingPaymentPage.invoke(it) }
            }
            ?.map {
              // Every list element must be a non-null object: a list like [page, null] throws here
              // and fails the whole parse, while a null list stays null through the ?.map.
              it!!
              }
        )
    }
  }

  /**
   * One entry of per-bank page settings: only __typename, showResendButton and disableURLScan are
   * required, and the rest are nullable strings or ints; the regex-named fields are kept as plain
   * strings and not compiled here.
   */
  data class NetBankingPaymentPage(
    val __typename: String,
    val bankName: String?,
    val otpUrlRegex: String?,
    val otpInputField: String?,
    val otpSubmitButton: String?,
    val otpResendLink: String?,
    val otpSenderRegex: String?,
    val messageBodyRegex: String?,
    val otpRegex: String?,
    val showResendButton: Boolean,
    val timer: Int?,
    val disableURLScan: Boolean,
    val resendLimit: Int?,
    val loginButton: String?,
    val customerIdInputField: String?,
    val passwordInputField: String?,
    val loginPageUrlRegex: String?,
    val checkpointPageUrlRegex: String?
  ) {
    /**
     * Writes all 18 fields by index 0 to 17; nullable values are written as null, so reading the
     * output back gives null for the same settings.
     */
    fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], bankName)
      writer.writeString(RESPONSE_FIELDS[2], otpUrlRegex)
      writer.writeString(RESPONSE_FIELDS[3], otpInputField)
      writer.writeString(RESPONSE_FIELDS[4], otpSubmitButton)
      writer.writeString(RESPONSE_FIELDS[5], otpResendLink)
      writer.writeString(RESPONSE_FIELDS[6], otpSenderRegex)
      writer.writeString(RESPONSE_FIELDS[7], messageBodyRegex)
      writer.writeString(RESPONSE_FIELDS[8], otpRegex)
      writer.writeBoolean(RESPONSE_FIELDS[9], showResendButton)
      // timer and resendLimit at indexes 10 and 12 are nullable Ints, written as null when unset,
      // while the booleans at 9 and 11 around them are required.
      writer.writeInt(RESPONSE_FIELDS[10], timer)
      writer.writeBoolean(RESPONSE_FIELDS[11], disableURLScan)
      writer.writeInt(RESPONSE_FIELDS[12], resendLimit)
      writer.writeString(RESPONSE_FIELDS[13], loginButton)
      writer.writeString(RESPONSE_FIELDS[14], customerIdInputField)
      writer.writeString(RESPONSE_FIELDS[15], passwordInputField)
      writer.writeString(RESPONSE_FIELDS[16], loginPageUrlRegex)
      writer.writeString(RESPONSE_FIELDS[17], checkpointPageUrlRegex)
    }

    companion object {
      /**
       * Eighteen entries whose positions 0 to 17 follow the constructor order; each optional flag
       * must agree with the nullability of its property and with the !! uses in invoke.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
        responseName = "__typename",
        fieldName = "__typename",
        arguments = null,
        optional = false,
        conditions = null
        ),
        ResponseField.forString(
        responseName = "bankName",
        fieldName = "bankName",
        arguments = null,
        optional = true,
        conditions = null
        ),
        ResponseField.forString(
        responseName = "otpUrlRegex",
        fieldName = "otpUrlRegex",
        arguments = null,
        optional = true,
        conditions = null
        ),
        ResponseField.forString(
        responseName = "otpInputField",
        fieldName = "otpInputField",
        arguments = null,
        optional = true,
        conditions = null
        ),
        ResponseField.forString(
        responseName = "otpSubmitButton",
        fieldName = "otpSubmitButton",
        arguments = null,
        optional = true,
        conditions = null
        ),
        ResponseField.forString(
        responseName = "otpResendLink",
        fieldName = "otpResendLink",
        arguments = null,
        optional = true,
        conditions = null
        ),
        ResponseField.forString(
        responseName = "otpSenderRegex",
        fieldName = "otpSenderRegex",
        arguments = null,
        optional = true,
        conditions = null
        ),
        ResponseField.forString(
        responseName = "messageBodyRegex",
        fieldName = "messageBodyRegex",
        arguments = null,
        optional = true,
        conditions = null
        ),
        ResponseField.forString(
        responseName = "otpRegex",
        fieldName = "otpRegex",
        arguments = null,
        optional = true,
        conditions = null
        ),
        ResponseField.forBoolean(
        responseName = "showResendButton",
        fieldName = "showResendButton",
        arguments = null,
        optional = false,
        conditions = null
        ),
        ResponseField.forInt(
        responseName = "timer",
        fieldName = "timer",
        arguments = null,
        optional = true,
        conditions = null
        ),
        ResponseField.forBoolean(
        responseName = "disableURLScan",
        fieldName = "disableURLScan",
        arguments = null,
        optional = false,
        conditions = null
        ),
        ResponseField.forInt(
        responseName = "resendLimit",
        fieldName = "resendLimit",
        arguments = null,
        optional = true,
        conditions = null
        ),
        ResponseField.forString(
        responseName = "loginButton",
        fieldName = "loginButton",
        arguments = null,
        optional = true,
        conditions = null
        ),
        ResponseField.forString(
        responseName = "customerIdInputField",
        fieldName = "customerIdInputField",
        arguments = null,
        optional = true,
        conditions = null
        ),
        ResponseField.forString(
        responseName = "passwordInputField",
        fieldName = "passwordInputField",
        arguments = null,
        optional = true,
        conditions = null
        ),
        ResponseField.forString(
        responseName = "loginPageUrlRegex",
        fieldName = "loginPageUrlRegex",
        arguments = null,
        optional = true,
        conditions = null
        ),
        ResponseField.forString(
        responseName = "checkpointPageUrlRegex",
        fieldName = "checkpointPageUrlRegex",
        arguments = null,
        optional = true,
        conditions = null
        )
      )

      /**
       * Only indexes 0, 9 and 11 use !!, so a page without bankName still parses with bankName
       * null, while one without showResendButton throws a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): NetBankingPaymentPage = NetBankingPaymentPage(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        bankName = reader.readString(RESPONSE_FIELDS[1]),
        otpUrlRegex = reader.readString(RESPONSE_FIELDS[2]),
        otpInputField = reader.readString(RESPONSE_FIELDS[3]),
        otpSubmitButton = reader.readString(RESPONSE_FIELDS[4]),
        otpResendLink = reader.readString(RESPONSE_FIELDS[5]),
        otpSenderRegex = reader.readString(RESPONSE_FIELDS[6]),
        messageBodyRegex = reader.readString(RESPONSE_FIELDS[7]),
        otpRegex = reader.readString(RESPONSE_FIELDS[8]),
        showResendButton = reader.readBoolean(RESPONSE_FIELDS[9])!!,
        timer = reader.readInt(RESPONSE_FIELDS[10]),
        disableURLScan = reader.readBoolean(RESPONSE_FIELDS[11])!!,
        resendLimit = reader.readInt(RESPONSE_FIELDS[12]),
        loginButton = reader.readString(RESPONSE_FIELDS[13]),
        customerIdInputField = reader.readString(RESPONSE_FIELDS[14]),
        passwordInputField = reader.readString(RESPONSE_FIELDS[15]),
        loginPageUrlRegex = reader.readString(RESPONSE_FIELDS[16]),
        checkpointPageUrlRegex = reader.readString(RESPONSE_FIELDS[17])
        )
    }
  }

  /**
   * Constants shared by all instances, computed once when the companion is initialized.
   */
  companion object {
    /**
     * Fixed identifier returned by operationId() and passed on by the request composer; nothing in
     * this class derives it from QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "83168be6fe0fd9be383ce1ffb6babbbfec4559ba5151d35790e73f7a6f0036ed"

    /**
     * trimMargin strips the leading bar margins and the minifier then collapses the whitespace;
     * each ${'$'} yields a literal dollar sign so Kotlin does not treat names like customerId as
     * string templates. The selection set must stay in step with the RESPONSE_FIELDS arrays, since
     * the readers expect exactly these fields.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query getNetBankingConfig(${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}base64Request: String!) {
          |  netBankingConfig(customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, version: V2) {
          |    __typename
          |    loginAssist
          |    autoReadOTP
          |    autoSubmitOTP
          |    otpSubmitTimeInSeconds
          |    netBankingPaymentPages {
          |      __typename
          |      bankName
          |      otpUrlRegex
          |      otpInputField
          |      otpSubmitButton
          |      otpResendLink
          |      otpSenderRegex
          |      messageBodyRegex
          |      otpRegex
          |      showResendButton
          |      timer
          |      disableURLScan
          |      resendLimit
          |      loginButton
          |      customerIdInputField
          |      passwordInputField
          |      loginPageUrlRegex
          |      checkpointPageUrlRegex
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Anonymous OperationName whose name must match the query name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "getNetBankingConfig"
    }
  }
}
