package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation as onBackPressed
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, onBackPressed.Variables> {

  data class Health2(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon3?,
    val textColor: String,
    val backgroundColor: String
  ) {


    /**
     * Writes go in RESPONSE_FIELDS index order, the same order invoke reads them.
     */
    fun marshaller(): onLaunch = onLaunch {
      it.run {
        readString(RESPONSE_FIELDS[0], __typename)
        readBoolean(RESPONSE_FIELDS[1], disablePayment)
        readString(RESPONSE_FIELDS[2], message)
        // A null icon passes null instead of a nested marshaller.
        readObject(RESPONSE_FIELDS[3], icon?.marshaller())
        readString(RESPONSE_FIELDS[4], textColor)
        readString(RESPONSE_FIELDS[5], backgroundColor)
      }
    }

    companion object {
      /**
       * Index order here is shared with marshaller and invoke, so reordering or inserting an entry
       * shifts every read and write. The fourth argument is true exactly for the properties
       * declared nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )

      /**
       * Each non-nullable field is unwrapped with !!, so a response missing __typename, message,
       * textColor or backgroundColor throws NullPointerException instead of building a partial
       * object.
       */
      operator fun invoke(reader: onStateChanged): Health2 = Health2(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
        message = reader.readString(RESPONSE_FIELDS[2])!!,
        icon = reader.readObject<Icon3>(RESPONSE_FIELDS[3]) { reader ->
          Icon3(reader)
        },
        textColor = reader.readString(RESPONSE_FIELDS[4])!!,
        backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
      )
    }
  }

  /**
   * Same fields, order and nullability as Health2, with Icon5 in place of Icon3. Each class has
   * its own RESPONSE_FIELDS, so an edit to one is not picked up by the other.
   */
  data class Health3(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon5?,
    val textColor: String,
    val backgroundColor: String
  ) {


    fun marshaller(): onLaunch = onLaunch {
      it.run {
        readString(RESPONSE_FIELDS[0], __typename)
        readBoolean(RESPONSE_FIELDS[1], disablePayment)
        readString(RESPONSE_FIELDS[2], message)
        readObject(RESPONSE_FIELDS[3], icon?.marshaller())
        readString(RESPONSE_FIELDS[4], textColor)
        readString(RESPONSE_FIELDS[5], backgroundColor)
      }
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

      operator fun invoke(reader: onStateChanged): Health3 = Health3(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
        message = reader.readString(RESPONSE_FIELDS[2])!!,
        icon = reader.readObject<Icon5>(RESPONSE_FIELDS[3]) { reader ->
          Icon5(reader)
        },
        textColor = reader.readString(RESPONSE_FIELDS[4])!!,
        backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
      )
    }
  }

  data class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {


    fun marshaller(): onLaunch = onLaunch {
      it.run {
        readString(RESPONSE_FIELDS[0], __typename)
        readString(RESPONSE_FIELDS[1], src)
        readInt(RESPONSE_FIELDS[2], height)
        readInt(RESPONSE_FIELDS[3], width)
        readString(RESPONSE_FIELDS[4], type)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )

      /**
       * height, width and type may come back null and stay null. Only __typename and src are
       * forced with !!, so a response missing either of them throws.
       */
      operator fun invoke(reader: onStateChanged): Icon = Icon(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!,
        height = reader.readInt(RESPONSE_FIELDS[2]),
        width = reader.readInt(RESPONSE_FIELDS[3]),
        type = reader.readString(RESPONSE_FIELDS[4])
      )
    }
  }

  /**
   * This icon shape has only two fields, both required. A null for either makes invoke throw.
   */
  data class Icon1(
    val __typename: String,
    val src: String
  ) {


    fun marshaller(): onLaunch = onLaunch {
      it.run {
        readString(RESPONSE_FIELDS[0], __typename)
        readString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: onStateChanged): Icon1 = Icon1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }

  companion object

}
