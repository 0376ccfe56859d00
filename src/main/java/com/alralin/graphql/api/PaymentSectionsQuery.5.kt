package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The five constructor values are sent as variables bound to the paymentSections arguments.
 * paymentFlow and version are fixed in RESPONSE_FIELDS and cannot be set by callers.
 */
class PaymentSectionsQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val checksum: String,
  val base64Request: String
) : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
  data class Data(
    val paymentSections: List<PaymentSection>?
  ) : Operation.Data {
    /**
     * Elements are written in list order. A null list is passed to writeList unchanged, and the
     * callback then writes no items.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.paymentSections) { value, listItemWriter ->
        value?.forEach { section ->
          listItemWriter.writeObject(section.marshaller())
        }
      }
    }

    companion object {
      // The field's arguments are bound to the query's variables, plus two fixed values.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("paymentSections", "paymentSections", mapOf(
            "merchantKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "merchantKey"), 
            "accountKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "accountKey"), 
            "customerId" to mapOf(
              "kind" to "Variable",
              "variableName" to "customerId"), 
            "checksum" to mapOf(
              "kind" to "Variable",
              "variableName" to "checksum"), 
            "base64Request" to mapOf(
              "kind" to "Variable",
              "variableName" to "base64Request"), 
            "paymentFlow" to "normal", 
            "version" to "V2"), true, null)
        )

      operator fun invoke(reader: ResponseReader): Data = reader.let { r ->
        val paymentSections = r.readList<PaymentSection>(RESPONSE_FIELDS[0]) { listReader ->
          listReader.readObject<PaymentSection> { objectReader ->
            PaymentSection(objectReader)
          }
        }?.map { it!! }
        Data(paymentSections)
      }
    }
  }

  /**
   * year and month are kept as the strings received. isExpired is read from the response, not
   * computed from them.
   */
  data class Expiry(
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Expiry.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Expiry.year)
      writer.writeString(RESPONSE_FIELDS[2], this@Expiry.month)
      writer.writeBoolean(RESPONSE_FIELDS[3], this@Expiry.isExpired)
    }

    companion object {
      /**
       * Indexes 0 to 3 line up with the positional writes in marshaller() and reads in invoke().
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("year", "year", null, false, null), 
          ResponseField.forString("month", "month", null, false, null), 
          ResponseField.forBoolean("isExpired", "isExpired", null, false, null)
        )

      /**
       * Every field is required, so a null from the reader throws at the !! instead of building a
       * partial Expiry.
       */
      operator fun invoke(reader: ResponseReader): Expiry = reader.let { r ->
        val __typename = r.readString(RESPONSE_FIELDS[0])!!
        val year = r.readString(RESPONSE_FIELDS[1])!!
        val month = r.readString(RESPONSE_FIELDS[2])!!
        val isExpired = r.readBoolean(RESPONSE_FIELDS[3])!!
        Expiry(__typename, year, month, isExpired)
      }
    }
  }

  /**
   * Health1 has the same fields, order and nullability as Health. The two differ only in the icon
   * type (Icon1 here, Icon2 there), so a schema change must be applied to both.
   */
  data class Health(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon1?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Health.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@Health.disablePayment)
      writer.writeString(RESPONSE_FIELDS[2], this@Health.message)
      // A null icon passes a null marshaller, which writes the nullable icon field as null.
      writer.writeObject(RESPONSE_FIELDS[3], this@Health.icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@Health.textColor)
      writer.writeString(RESPONSE_FIELDS[5], this@Health.backgroundColor)
    }

    companion object {
      /**
       * Indexes 0 to 5 are used by position in both marshaller() and invoke(). Reordering this
       * array without updating both would pair values with the wrong fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null), 
          ResponseField.forString("message", "message", null, false, null), 
          ResponseField.forObject("icon", "icon", null, true, null), 
          ResponseField.forString("textColor", "textColor", null, false, null), 
          ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Health = reader.let { r ->
        val __typename = r.readString(RESPONSE_FIELDS[0])!!
        // disablePayment is the only optional scalar here, so it has no !! and a missing value
        // stays null.
        val disablePayment = r.readBoolean(RESPONSE_FIELDS[1])
        val message = r.readString(RESPONSE_FIELDS[2])!!
        val icon = r.readObject<Icon1>(RESPONSE_FIELDS[3]) { reader ->
          Icon1(reader)
        }

        val textColor = r.readString(RESPONSE_FIELDS[4])!!
        val backgroundColor = r.readString(RESPONSE_FIELDS[5])!!
        Health(__typename, disablePayment, message, icon, textColor, backgroundColor)
      }
    }
  }

  data class Health1(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon2?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Health1.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@Health1.disablePayment)
      writer.writeString(RESPONSE_FIELDS[2], this@Health1.message)
      writer.writeObject(RESPONSE_FIELDS[3], this@Health1.icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@Health1.textColor)
      writer.writeString(RESPONSE_FIELDS[5], this@Health1.backgroundColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null), 
          ResponseField.forString("message", "message", null, false, null), 
          ResponseField.forObject("icon", "icon", null, true, null), 
          ResponseField.forString("textColor", "textColor", null, false, null), 
          ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Health1 = reader.let { r ->
        val __typename = r.readString(RESPONSE_FIELDS[0])!!
        val disablePayment = r.readBoolean(RESPONSE_FIELDS[1])
        val message = r.readString(RESPONSE_FIELDS[2])!!
        val icon = r.readObject<Icon2>(RESPONSE_FIELDS[3]) { reader ->
          Icon2(reader)
        }

        val textColor = r.readString(RESPONSE_FIELDS[4])!!
        val backgroundColor = r.readString(RESPONSE_FIELDS[5])!!
        Health1(__typename, disablePayment, message, icon, textColor, backgroundColor)
      }
    }
  }

  companion object
}
