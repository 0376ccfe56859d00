package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

public data class GetOTPReadConfigQuery(
  public val customerId: String,
  public val checksum: String,
  public val accountKey: String,
  public val merchantKey: String,
  public val base64Request: String
) : Query<GetOTPReadConfigQuery.Data, GetOTPReadConfigQuery.Data, Operation.Variables> {
  /**
   * The variables object is excluded from Java serialization. Equality and hashCode come only from
   * the five constructor values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // The keys must match the $-names in QUERY_DOCUMENT and the names written by marshaller()
      // below. A mismatch sends an unbound variable.
      override fun valueMap(): Map<String, Any> = mapOf(
      "customerId" to customerId,
      "checksum" to checksum,
      "accountKey" to accountKey,
      "merchantKey" to merchantKey,
      "base64Request" to base64Request
      )

      // This writes the same five values as valueMap(). All five are non-null Strings, so every
      // variable is always sent.
      override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            writer.writeString("customerId", customerId)
      writer.writeString("checksum", checksum)
      writer.writeString("accountKey", accountKey)
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("base64Request", base64Request)
        }
      }
    }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
      Data(responseReader)
  }

  /**
   * Data is both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh Buffer and then handled by the BufferedSource overload.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
    Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * ScalarTypeAdapters.DEFAULT suffices because every variable and field is a built-in scalar.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With persisted queries off, the full document is always included in the body.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Only this overload lets a caller drop the document or enable persisted queries.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * otpReadConfig is non-nullable (false in its ResponseField), so a null field in the response
   * makes invoke() throw.
   */
  public data class Data(
    public val otpReadConfig: OtpReadConfig
  ) : Operation.Data {
    @Suppress("NAME_SHADOWING")
    public override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        
            writer.writeObject(RESPONSE_FIELDS[0], otpReadConfig.marshaller())
          }
    }

    public companion object {
      /**
       * The "version" argument is fixed at V2 here rather than passed as a variable. It must match
       * the literal in QUERY_DOCUMENT, because this map is the cache key for the field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("otpReadConfig", "otpReadConfig", mapOf("customerId" 
                to mapOf("kind" to "Variable", "variableName" to "customerId"), "checksum" 
                to mapOf("kind" to "Variable", "variableName" to "checksum"), "base64Request" 
                to mapOf("kind" to "Variable", "variableName" to "base64Request"), "accountKey" 
                to mapOf("kind" to "Variable", "variableName" to "accountKey"), "merchantKey" 
                to mapOf("kind" to "Variable", "variableName" to "merchantKey"), "version" 
                to "V2"), false, null)
          )

      operator public fun invoke(reader: ResponseReader): Data {
        return Data(
              otpReadConfig = reader.readObject<OtpReadConfig>(RESPONSE_FIELDS[0]) { reader ->
            OtpReadConfig(reader)
      }!!
              
        )
      }
    }
  }

  public data class OtpReadConfig(
    public val __typename: String,
    public val autoReadOTP: Boolean,
    public val autoSubmitOTP: Boolean,
    public val otpSubmitTimeInSeconds: Int,
    public val paymentPages: List<PaymentPage>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], autoReadOTP)
            writer.writeBoolean(RESPONSE_FIELDS[2], autoSubmitOTP)
            writer.writeInt(RESPONSE_FIELDS[3], otpSubmitTimeInSeconds)
            // A null paymentPages is written as null. A present list is written item by item in
            // order.
            writer.writeList(RESPONSE_FIELDS[4], paymentPages) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item.marshaller())
            }  
              
              }
          }
    }

    public companion object {
      /**
       * The array order is the index contract for marshaller() and invoke(). Reordering or
       * inserting an entry shifts every RESPONSE_FIELDS[n] below it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("autoReadOTP", "autoReadOTP", null, false, null),
            ResponseField.forBoolean("autoSubmitOTP", "autoSubmitOTP", null, false, null),
            ResponseField.forInt("otpSubmitTimeInSeconds", "otpSubmitTimeInSeconds", null, false,
                null),
            ResponseField.forList("paymentPages", "paymentPages", null, true, null)
          )

      operator public fun invoke(reader: ResponseReader): OtpReadConfig {
        return OtpReadConfig(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              autoReadOTP = reader.readBoolean(RESPONSE_FIELDS[1])!!,
              autoSubmitOTP = reader.readBoolean(RESPONSE_FIELDS[2])!!,
              otpSubmitTimeInSeconds = reader.readInt(RESPONSE_FIELDS[3])!!,
              paymentPages = reader.readList<PaymentPage>(RESPONSE_FIELDS[4]) { reader ->
            reader.readObject<PaymentPage> { reader ->
              PaymentPage(reader)
      }
          }?.map { it!! }
              
        )
      }
    }
  }

  public data class PaymentPage(
    public val __typename: String,
    public val issuer: String?,
    public val urlRegex: String,
    public val otpInput: String,
    public val submitButton: String,
    public val resendLink: String,
    public val senderRegex: String,
    public val messageBodyRegex: String,
    public val otpRegex: String,
    public val showResendButton: Boolean,
    public val timer: Int,
    public val disableURLScan: Boolean,
    public val resendLimit: Int
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], issuer)
            writer.writeString(RESPONSE_FIELDS[2], urlRegex)
            writer.writeString(RESPONSE_FIELDS[3], otpInput)
            writer.writeString(RESPONSE_FIELDS[4], submitButton)
            writer.writeString(RESPONSE_FIELDS[5], resendLink)
            writer.writeString(RESPONSE_FIELDS[6], senderRegex)
            writer.writeString(RESPONSE_FIELDS[7], messageBodyRegex)
            writer.writeString(RESPONSE_FIELDS[8], otpRegex)
            writer.writeBoolean(RESPONSE_FIELDS[9], showResendButton)
            writer.writeInt(RESPONSE_FIELDS[10], timer)
            writer.writeBoolean(RESPONSE_FIELDS[11], disableURLScan)
            writer.writeInt(RESPONSE_FIELDS[12], resendLimit)
          }
    }

    public companion object {
      /**
       * The array order fixes the indices 0..12 used by marshaller() and invoke(). issuer is the
       * only field declared optional (true), so it is the only one read without !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("issuer", "issuer", null, true, null),
            ResponseField.forString("urlRegex", "urlRegex", null, false, null),
            ResponseField.forString("otpInput", "otpInput", null, false, null),
            ResponseField.forString("submitButton", "submitButton", null, false, null),
            ResponseField.forString("resendLink", "resendLink", null, false, null),
            ResponseField.forString("senderRegex", "senderRegex", null, false, null),
            ResponseField.forString("messageBodyRegex", "messageBodyRegex", null, false, null),
            ResponseField.forString("otpRegex", "otpRegex", null, false, null),
            ResponseField.forBoolean("showResendButton", "showResendButton", null, false, null),
            ResponseField.forInt("timer", "timer", null, false, null),
            ResponseField.forBoolean("disableURLScan", "disableURLScan", null, false, null),
            ResponseField.forInt("resendLimit", "resendLimit", null, false, null)
          )

      operator public fun invoke(reader: ResponseReader): PaymentPage {
        return PaymentPage(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              issuer = reader.readString(RESPONSE_FIELDS[1]),
              urlRegex = reader.readString(RESPONSE_FIELDS[2])!!,
              otpInput = reader.readString(RESPONSE_FIELDS[3])!!,
              submitButton = reader.readString(RESPONSE_FIELDS[4])!!,
              resendLink = reader.readString(RESPONSE_FIELDS[5])!!,
              senderRegex = reader.readString(RESPONSE_FIELDS[6])!!,
              messageBodyRegex = reader.readString(RESPONSE_FIELDS[7])!!,
              otpRegex = reader.readString(RESPONSE_FIELDS[8])!!,
              showResendButton = reader.readBoolean(RESPONSE_FIELDS[9])!!,
              timer = reader.readInt(RESPONSE_FIELDS[10])!!,
              disableURLScan = reader.readBoolean(RESPONSE_FIELDS[11])!!,
              resendLimit = reader.readInt(RESPONSE_FIELDS[12])!!
        )
      }
    }
  }

  public companion object {
    /**
     * This identifies the exact query text in QUERY_DOCUMENT. A server matching by id would
     * resolve a stale document if the text changes and this does not.
     */
    public const val OPERATION_ID: String =
        "1be964c8b0850df70c6133816fb94ad8d1169631a08ef98827fc2350e4550d73"

    /**
     * Argument order in the text differs from valueMap(), which is harmless because variables bind
     * by name. Any edit here also needs OPERATION_ID, RESPONSE_FIELDS and the response classes
     * kept in step.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getOTPReadConfig(\$customerId: String!, \$checksum: String!, \$accountKey: String!, \$merchantKey: String!, \$base64Request: String!) {\n  otpReadConfig(customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, version: V2) {\n    __typename\n    autoReadOTP\n    autoSubmitOTP\n    otpSubmitTimeInSeconds\n    paymentPages {\n      __typename\n      issuer\n      urlRegex\n      otpInput\n      submitButton\n      resendLink\n      senderRegex\n      messageBodyRegex\n      otpRegex\n      showResendButton\n      timer\n      disableURLScan\n      resendLimit\n    }\n  }\n}")

    /**
     * This name must match the operation name inside QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getOTPReadConfig"
    }
  }
}
