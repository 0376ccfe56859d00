/*
 * Maps the DepositOption GraphQL fragment between Apollo response readers and writers and an
 * immutable Kotlin value. Reading goes through the companion invoke, or the mapper from Mapper. It
 * pulls each field from RESPONSE_FIELDS by index, converts enum strings with safeValueOf, and
 * hands nested objects to the invoke of PaymentOffer, Aggregator and Meta1, and of Meta inside
 * Aggregator. Writing runs the other way: marshaller writes the same indexes and calls each
 * child's marshaller. The field list, FRAGMENT_DEFINITION, invoke and marshaller must change
 * together, because each relies on the shared index order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AggregatorType
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.core.service.graphql.api.type.DepositOptionStatus
import com.app.dream11.core.service.graphql.api.type.DepositOptionType
import com.app.dream11.core.service.graphql.api.type.ListingItemType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nullable properties match fields marked optional in RESPONSE_FIELDS, and non-null ones match
 * reads forced with !!. The __typename default only applies when the class is built directly,
 * since invoke always passes the value it read.
 */
data class DepositOption(
  val __typename: String = "DepositOption",
  val itemType: ListingItemType,
  val iconURL: String?,
  val displayName: String,
  val id: Int,
  val status: DepositOptionStatus,
  val statusText: String?,
  val minAmountAlertText: String?,
  val minDepositAmount: Double?,
  val successRate: Int?,
  val paymentOffer: PaymentOffer?,
  val aggregator: Aggregator,
  val optionType: DepositOptionType,
  val channel: DepositChannel?,
  val isLinkable: Boolean,
  val bankCode: String?,
  val meta: Meta1?
) {
  /**
   * Returns a writer instead of writing at once. The lambda runs only when Apollo calls it with a
   * ResponseWriter, and it reads this instance's properties at that moment.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    // Enums are written as rawValue strings, matching the readString calls that feed safeValueOf
    // in invoke. A round trip therefore goes enum, then string, then enum.
    writer.writeString(RESPONSE_FIELDS[1], this.itemType.rawValue)
    writer.writeString(RESPONSE_FIELDS[2], this.iconURL)
    writer.writeString(RESPONSE_FIELDS[3], this.displayName)
    writer.writeInt(RESPONSE_FIELDS[4], this.id)
    writer.writeString(RESPONSE_FIELDS[5], this.status.rawValue)
    writer.writeString(RESPONSE_FIELDS[6], this.statusText)
    writer.writeString(RESPONSE_FIELDS[7], this.minAmountAlertText)
    // Nullable scalars pass straight through, so a null minDepositAmount or successRate reaches
    // the writer as null, not zero.
    writer.writeDouble(RESPONSE_FIELDS[8], this.minDepositAmount)
    writer.writeInt(RESPONSE_FIELDS[9], this.successRate)
    // A null optional child gives a null marshaller, so nothing nested is written. Aggregator is
    // non-null and always supplies its own marshaller.
    writer.writeObject(RESPONSE_FIELDS[10], this.paymentOffer?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[11], this.aggregator.marshaller())
    writer.writeString(RESPONSE_FIELDS[12], this.optionType.rawValue)
    writer.writeString(RESPONSE_FIELDS[13], this.channel?.rawValue)
    writer.writeBoolean(RESPONSE_FIELDS[14], this.isLinkable)
    writer.writeString(RESPONSE_FIELDS[15], this.bankCode)
    writer.writeObject(RESPONSE_FIELDS[16], this.meta?.marshaller())
  }

  companion object {
    /**
     * Each entry gives the response name, the field name, no arguments, an optional flag (the
     * fourth argument) and no conditions. The position is the contract: index 11 means aggregator
     * in this list, in marshaller and in invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forEnum("itemType", "itemType", null, false, null),
      ResponseField.forString("iconURL", "iconURL", null, true, null),
      ResponseField.forString("displayName", "displayName", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forEnum("status", "status", null, false, null),
      ResponseField.forString("statusText", "statusText", null, true, null),
      ResponseField.forString("minAmountAlertText", "minAmountAlertText", null, true, null),
      ResponseField.forDouble("minDepositAmount", "minDepositAmount", null, true, null),
      ResponseField.forInt("successRate", "successRate", null, true, null),
      ResponseField.forObject("paymentOffer", "paymentOffer", null, true, null),
      ResponseField.forObject("aggregator", "aggregator", null, false, null),
      ResponseField.forEnum("optionType", "optionType", null, false, null),
      ResponseField.forEnum("channel", "channel", null, true, null),
      ResponseField.forBoolean("isLinkable", "isLinkable", null, false, null),
      ResponseField.forString("bankCode", "bankCode", null, true, null),
      ResponseField.forObject("meta", "meta", null, true, null)
    )

    /**
     * The GraphQL text of the fragment, with its margin removed by trimIndent. It selects the same
     * fields, including the nested ones that the child classes parse.
     */
    val FRAGMENT_DEFINITION: String = """
        fragment DepositOption on DepositOption {
          __typename
          itemType
          iconURL
          displayName
          id
          status
          statusText
          minAmountAlertText
          minDepositAmount
          successRate
          paymentOffer {
            __typename
            offerTag
            offerText
            offerId
          }
          aggregator {
            __typename
            id
            type
            meta {
              __typename
              base64Request
              checksum
            }
          }
          optionType
          channel
          isLinkable
          bankCode
          meta {
            __typename
            cardToken
          }
        }
    """.trimIndent()

    /**
     * Lets DepositOption(reader) build an instance as if it were a constructor. Required fields
     * are forced with !!, so a single missing one throws NullPointerException and aborts the whole
     * parse. Optional fields stay null.
     */
    operator fun invoke(reader: ResponseReader): DepositOption {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Enums are read as raw strings here and converted only when the result is assembled.
      val itemType = reader.readString(RESPONSE_FIELDS[1])!!
      val iconURL = reader.readString(RESPONSE_FIELDS[2])
      val displayName = reader.readString(RESPONSE_FIELDS[3])!!
      val id = reader.readInt(RESPONSE_FIELDS[4])!!
      val status = reader.readString(RESPONSE_FIELDS[5])!!
      val statusText = reader.readString(RESPONSE_FIELDS[6])
      val minAmountAlertText = reader.readString(RESPONSE_FIELDS[7])
      val minDepositAmount = reader.readDouble(RESPONSE_FIELDS[8])
      val successRate = reader.readInt(RESPONSE_FIELDS[9])
      // The lambda receives a reader scoped to the nested object, shadowing the outer one. If the
      // field is null, readObject yields null and paymentOffer stays null.
      val paymentOffer = reader.readObject(RESPONSE_FIELDS[10]) { reader ->
        PaymentOffer(reader)
      }
      // Aggregator is required, so the !! makes a null aggregator fail the parse instead of
      // producing a partial option.
      val aggregator = reader.readObject(RESPONSE_FIELDS[11]) { reader ->
        Aggregator(reader)
      }!!
      val optionType = reader.readString(RESPONSE_FIELDS[12])!!
      // Stays a String? so that the let below converts it only when present. A null channel never
      // reaches safeValueOf.
      val channel = reader.readString(RESPONSE_FIELDS[13])
      val isLinkable = reader.readBoolean(RESPONSE_FIELDS[14])!!
      val bankCode = reader.readString(RESPONSE_FIELDS[15])
      val meta = reader.readObject(RESPONSE_FIELDS[16]) { reader ->
        Meta1(reader)
      }
      return DepositOption(
          __typename = __typename,
          itemType = ListingItemType.safeValueOf(itemType),
          iconURL = iconURL,
          displayName = displayName,
          id = id,
          status = DepositOptionStatus.safeValueOf(status),
          statusText = statusText,
          minAmountAlertText = minAmountAlertText,
          minDepositAmount = minDepositAmount,
          successRate = successRate,
          paymentOffer = paymentOffer,
          aggregator = aggregator,
          optionType = DepositOptionType.safeValueOf(optionType),
          channel = channel?.let { DepositChannel.safeValueOf(it) },
          isLinkable = isLinkable,
          bankCode = bankCode,
          meta = meta
      )
    }

    /**
     * Wraps invoke for Apollo APIs that take a ResponseFieldMapper. Each call returns a new mapper
     * that holds no state of its own.
     */
    fun Mapper(): ResponseFieldMapper<DepositOption> = ResponseFieldMapper { reader ->
      DepositOption(reader)
    }
  }

  /**
   * All four fields are required, so an offer exists only when tag, text and id are all present.
   * The parent's paymentOffer field may still be null as a whole.
   */
  data class PaymentOffer(
    val __typename: String = "PaymentOffer",
    val offerTag: String,
    val offerText: String,
    val offerId: Int
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order and is invoked through the parent's writeObject.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.offerTag)
      writer.writeString(RESPONSE_FIELDS[2], this.offerText)
      writer.writeInt(RESPONSE_FIELDS[3], this.offerId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("offerTag", "offerTag", null, false, null),
        ResponseField.forString("offerText", "offerText", null, false, null),
        ResponseField.forInt("offerId", "offerId", null, false, null)
      )

      /**
       * Every read is forced with !!, so a null anywhere inside an offer object throws.
       */
      operator fun invoke(reader: ResponseReader): PaymentOffer {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val offerTag = reader.readString(RESPONSE_FIELDS[1])!!
        val offerText = reader.readString(RESPONSE_FIELDS[2])!!
        val offerId = reader.readInt(RESPONSE_FIELDS[3])!!
        return PaymentOffer(
            __typename = __typename,
            offerTag = offerTag,
            offerText = offerText,
            offerId = offerId
        )
      }

      fun Mapper(): ResponseFieldMapper<PaymentOffer> = ResponseFieldMapper { reader ->
        PaymentOffer(reader)
      }
    }
  }

  /**
   * Required for every option. Its own meta is optional and typed Meta, which is separate from the
   * parent's Meta1.
   */
  data class Aggregator(
    val __typename: String = "Aggregator",
    val id: Int,
    val type: AggregatorType,
    val meta: Meta?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.type.rawValue)
      writer.writeObject(RESPONSE_FIELDS[3], this.meta?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("meta", "meta", null, true, null)
      )

      /**
       * Reads id and type as required and meta as optional. It converts type from its raw string
       * only when building the result.
       */
      operator fun invoke(reader: ResponseReader): Aggregator {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        val meta = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
          Meta(reader)
        }
        return Aggregator(
            __typename = __typename,
            id = id,
            type = AggregatorType.safeValueOf(type),
            meta = meta
        )
      }

      fun Mapper(): ResponseFieldMapper<Aggregator> = ResponseFieldMapper { reader ->
        Aggregator(reader)
      }
    }
  }

  /**
   * The object under aggregator.meta, holding two required strings. Its __typename default differs
   * from Meta1's.
   */
  data class Meta(
    val __typename: String = "SDKMeta",
    val base64Request: String,
    val checksum: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.base64Request)
      writer.writeString(RESPONSE_FIELDS[2], this.checksum)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("base64Request", "base64Request", null, false, null),
        ResponseField.forString("checksum", "checksum", null, false, null)
      )

      /**
       * Both data reads use !!, so a meta object that lacks either string fails the parse. A null
       * meta never reaches this method.
       */
      operator fun invoke(reader: ResponseReader): Meta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val base64Request = reader.readString(RESPONSE_FIELDS[1])!!
        val checksum = reader.readString(RESPONSE_FIELDS[2])!!
        return Meta(
            __typename = __typename,
            base64Request = base64Request,
            checksum = checksum
        )
      }

      fun Mapper(): ResponseFieldMapper<Meta> = ResponseFieldMapper { reader ->
        Meta(reader)
      }
    }
  }

  /**
   * The object under the option's own meta. Unlike Meta, its only data field is nullable.
   */
  data class Meta1(
    val __typename: String = "OptionMeta",
    val cardToken: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.cardToken)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cardToken", "cardToken", null, true, null)
      )

      /**
       * Only __typename is forced, so a missing cardToken yields a Meta1 with cardToken null.
       */
      operator fun invoke(reader: ResponseReader): Meta1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cardToken = reader.readString(RESPONSE_FIELDS[1])
        return Meta1(
            __typename = __typename,
            cardToken = cardToken
        )
      }

      fun Mapper(): ResponseFieldMapper<Meta1> = ResponseFieldMapper { reader ->
        Meta1(reader)
      }
    }
  }
}
