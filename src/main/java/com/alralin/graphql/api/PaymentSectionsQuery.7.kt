package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader.ObjectReader
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Each nested type reads itself through invoke(reader) and writes itself back through
 * marshaller(). Both paths index the same RESPONSE_FIELDS table.
 */
class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
  companion object

  /**
   * Icon2 has the same shape as Icon3 to Icon5, but each keeps its own field table, so a change to
   * one doesn't reach the others.
   */
  data class Icon2(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Icon2.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Icon2.src)
      }
    }

    companion object {
      /**
       * Index 0 is __typename and index 1 is src, on both the read and write paths. Reordering
       * this array swaps the values in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon2 {
        // A null or absent field throws here instead of producing an Icon2 with a null property.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon2(__typename, src)
      }
    }
  }

  data class Icon3(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Icon3.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Icon3.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon3(__typename, src)
      }
    }
  }

  data class Icon4(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Icon4.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Icon4.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon4 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon4(__typename, src)
      }
    }
  }

  data class Icon5(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Icon5.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Icon5.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Icon5 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon5(__typename, src)
      }
    }
  }

  data class Option(
    val __typename: String,
    val asCardDetails: AsCardDetails?,
    val asNetbankingBanks: AsNetbankingBanks?,
    val asWalletDetails: AsWalletDetails?,
    val asUPIDetails: AsUPIDetails?
  ) {
    /**
     * Indexes and order here must stay in step with RESPONSE_FIELDS and invoke. A new option type
     * needs a fragment entry in all three places.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // The as* fields that are null are passed to writeFragment as null rather than skipped.
        writer.writeString(RESPONSE_FIELDS[0], this@Option.__typename)
        writer.writeFragment(this@Option.asCardDetails?.marshaller())
        writer.writeFragment(this@Option.asNetbankingBanks?.marshaller())
        writer.writeFragment(this@Option.asWalletDetails?.marshaller())
        writer.writeFragment(this@Option.asUPIDetails?.marshaller())
      }
    }

    companion object {
      // The type name, then one fragment per concrete option type
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("CardDetails")))),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("NetbankingBanks")))),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("WalletDetails")))),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("UPIDetails"))))
      )

      /**
       * A type-conditioned fragment is read as null when __typename names another type. The four
       * conditions name distinct types, so at most one as* field is set on a given option.
       */
      operator fun invoke(reader: ResponseReader): Option {
        // !! turns a missing or null __typename into a NullPointerException. This matches the
        // non-optional flag (false) declared for it in RESPONSE_FIELDS.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asCardDetails = reader.readFragment(RESPONSE_FIELDS[1], ObjectReader<AsCardDetails> { fragmentReader ->
          AsCardDetails.invoke(fragmentReader)
        })
        val asNetbankingBanks = reader.readFragment(RESPONSE_FIELDS[2], ObjectReader<AsNetbankingBanks> { fragmentReader ->
          AsNetbankingBanks.invoke(fragmentReader)
        })
        val asWalletDetails = reader.readFragment(RESPONSE_FIELDS[3], ObjectReader<AsWalletDetails> { fragmentReader ->
          AsWalletDetails.invoke(fragmentReader)
        })
        val asUPIDetails = reader.readFragment(RESPONSE_FIELDS[4], ObjectReader<AsUPIDetails> { fragmentReader ->
          AsUPIDetails.invoke(fragmentReader)
        })
        return Option(__typename, asCardDetails, asNetbankingBanks, asWalletDetails, asUPIDetails)
      }
    }
  }
}
