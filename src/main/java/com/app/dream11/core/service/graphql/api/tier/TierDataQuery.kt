/*
 * Builds and parses the GraphQL query that fetches tiers, optionally narrowed by tierId, each with
 * its rank and list of benefits. The constructor values become request variables through the
 * `variables` object. `composeRequestBody` then combines them with QUERY_DOCUMENT or OPERATION_ID.
 * On the way back, `parse` hands the bytes to SimpleOperationResponseParser, which uses
 * `responseFieldMapper` to build Data, then each Tier, then each TierBenefit. The marshallers walk
 * the same tree in reverse. `isCbFlowEnabled` decides whether the server returns the two
 * claim-related benefit fields.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.Query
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
 * tierId defaults to absent, so it is simply not sent. isCbFlowEnabled has no default because the
 * document declares it as a non-null Boolean.
 */
data class TierDataQuery(
  val tierId: Input<Int> = Input.absent(),
  val isCbFlowEnabled: Boolean
) : Query<TierDataQuery.Data, TierDataQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Only a defined tierId gets a key. With Input.absent() the map has no tierId entry at all,
      // so the server receives no tierId argument.
      if (tierId.defined) {
        result["tierId"] = tierId.value
      }
      result["isCbFlowEnabled"] = isCbFlowEnabled
      return result
    }

    // Must write exactly the keys valueMap returns, under the same defined check, so that both
    // views of the variables agree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (tierId.defined) {
        writer.writeInt("tierId", tierId.value)
      }
      writer.writeBoolean("isCbFlowEnabled", isCbFlowEnabled)
    }
  }

  /**
   * Used instead of the full document when a request body is composed with autoPersist set.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the raw and the wrapped type, so it is passed back unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<TierDataQuery.Data> =
      object : ResponseFieldMapper<TierDataQuery.Data> {
        override fun map(responseReader: ResponseReader): TierDataQuery.Data =
            TierDataQuery.Data.invoke(responseReader)
      }

  /**
   * Both single-argument parse overloads fill in ScalarTypeAdapters.DEFAULT and funnel into the
   * source-based overload.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource):
      Response<TierDataQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<TierDataQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString):
      Response<TierDataQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the ByteString into a fresh okio Buffer so the same BufferedSource path handles it.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<TierDataQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Passing false, true (as the shorter overloads below do) sends the whole query text and does
   * not ask for a persisted query.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist,
      withQueryDocument, scalarTypeAdapters)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  data class Data(
    val tiers: List<Tier?>
  ) : Operation.Data {
    // A null entry in tiers is written as a null object through it?.marshaller(), which keeps list
    // positions intact.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], tiers) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }

    companion object {
      /**
       * The argument map links the tiers field's tierId argument to the tierId variable rather
       * than to a fixed value. The field is declared non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("tiers", "tiers", mapOf<String,
          Any>("tierId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
          "tierId")), false, null))

      /**
       * The trailing !! throws if the response has no tiers list. Entries may still be null, which
       * is why Data holds List<Tier?>.
       */
      operator fun invoke(reader: ResponseReader): TierDataQuery.Data = TierDataQuery.Data(
          reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.readObject {
              TierDataQuery.Tier.invoke(it)
            }
          }!!
      )

      /**
       * Does the same thing as the query's responseFieldMapper, exposed so one type can be read by
       * itself.
       */
      fun Mapper(): ResponseFieldMapper<TierDataQuery.Data> =
          object : ResponseFieldMapper<TierDataQuery.Data> {
            override fun map(responseReader: ResponseReader): TierDataQuery.Data =
                TierDataQuery.Data.invoke(responseReader)
          }
    }
  }

  data class Tier(
    val __typename: String = "Tier",
    val name: String,
    val id: Int,
    val rank: Int,
    val tierBenefits: List<TierBenefit>
  ) {
    /**
     * Each write uses the same index as the matching read in invoke. Reordering RESPONSE_FIELDS
     * means changing both.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeInt(RESPONSE_FIELDS[3], rank)
      writer.writeList(RESPONSE_FIELDS[4], tierBenefits) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forInt("rank", "rank", null, false, null),
          ResponseField.forList("tierBenefits", "tierBenefits", null, false, null))

      /**
       * Every field here is non-nullable, so a missing or null value in the response throws at its
       * !!. The same holds for any null element inside tierBenefits, through map { it!! }.
       */
      operator fun invoke(reader: ResponseReader): TierDataQuery.Tier = TierDataQuery.Tier(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readInt(RESPONSE_FIELDS[2])!!,
          reader.readInt(RESPONSE_FIELDS[3])!!,
          reader.readList(RESPONSE_FIELDS[4]) { listItemReader ->
            listItemReader.readObject {
              TierDataQuery.TierBenefit.invoke(it)
            }
          }!!.map { it!! })

      fun Mapper(): ResponseFieldMapper<TierDataQuery.Tier> =
          object : ResponseFieldMapper<TierDataQuery.Tier> {
            override fun map(responseReader: ResponseReader): TierDataQuery.Tier =
                TierDataQuery.Tier.invoke(responseReader)
          }
    }
  }

  /**
   * bucketBenefitId and isClaimed are nullable because the server leaves them out whenever
   * isCbFlowEnabled is false.
   */
  data class TierBenefit(
    val __typename: String = "TierBenefits",
    val title: String,
    val subTitle: String?,
    val isHighlighted: Boolean,
    val iconUrl: String,
    val bucketBenefitId: Int?,
    val isClaimed: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeString(RESPONSE_FIELDS[2], subTitle)
      writer.writeBoolean(RESPONSE_FIELDS[3], isHighlighted)
      writer.writeString(RESPONSE_FIELDS[4], iconUrl)
      writer.writeInt(RESPONSE_FIELDS[5], bucketBenefitId)
      writer.writeBoolean(RESPONSE_FIELDS[6], isClaimed)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, false, null),
          ResponseField.forString("subTitle", "subTitle", null, true, null),
          ResponseField.forBoolean("isHighlighted", "isHighlighted", null, false, null),
          ResponseField.forString("iconUrl", "iconUrl", null, false, null),
          ResponseField.forInt("bucketBenefitId", "bucketBenefitId", null, true,
          listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false))),
          ResponseField.forBoolean("isClaimed", "isClaimed", null, true,
          listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false))))

      /**
       * subTitle, bucketBenefitId and isClaimed are read without !!, so null or skipped values
       * become null instead of throwing.
       */
      operator fun invoke(reader: ResponseReader): TierDataQuery.TierBenefit =
          TierDataQuery.TierBenefit(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readBoolean(RESPONSE_FIELDS[3])!!,
          reader.readString(RESPONSE_FIELDS[4])!!,
          reader.readInt(RESPONSE_FIELDS[5]),
          reader.readBoolean(RESPONSE_FIELDS[6]))

      fun Mapper(): ResponseFieldMapper<TierDataQuery.TierBenefit> =
          object : ResponseFieldMapper<TierDataQuery.TierBenefit> {
            override fun map(responseReader: ResponseReader): TierDataQuery.TierBenefit =
                TierDataQuery.TierBenefit.invoke(responseReader)
          }
    }
  }

  companion object {
    /**
     * Identifies this exact operation to the server for persisted queries. It has to correspond to
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "5365c6f501641b0b9c86917b121c09b0acf983886ac063f03db5e8ada5392da3"

    /**
     * minify compacts the whitespace of the text below. The selected fields must stay in line with
     * the RESPONSE_FIELDS arrays, or the readers will look for fields the server never sends.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query TierData(\$tierId: Int, \$isCbFlowEnabled: Boolean!) " +
        "{\n  tiers(tierId: \$tierId) {\n    __typename\n    name\n    id\n    rank\n" +
        "    tierBenefits {\n      __typename\n      title\n      subTitle\n      " +
        "isHighlighted\n      iconUrl\n      bucketBenefitId @include(if: \$isCbFlowEnabled)" +
        "\n      isClaimed @include(if: \$isCbFlowEnabled)\n    }\n  }\n}"
    )

    /**
     * Matches the operation name TierData declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TierData"
    }
  }
}
