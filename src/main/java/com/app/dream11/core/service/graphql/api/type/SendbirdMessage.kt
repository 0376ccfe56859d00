/*
 * Holds a GraphQL input object with a required text and two optional strings, and writes them to
 * an Apollo InputFieldWriter when request variables are marshalled.
 */
package com.app.dream11.core.service.graphql.api.type

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldWriter

data class SendbirdMessage(
  val text: String,
  val customType: Input<String> = Input.absent(),
  val `data`: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
      // text is non-null, so it is written on every marshal.
      writer.writeString("text", this@SendbirdMessage.text)
      // Only fields that were explicitly set are written
      if (this@SendbirdMessage.customType.defined) {
        // The cast is to String? because a defined Input can still carry null, so writeString may
        // receive null here.
        writer.writeString("customType", this@SendbirdMessage.customType.value as String?)
      }
      if (this@SendbirdMessage.data.defined) {
        writer.writeString("data", this@SendbirdMessage.data.value as String?)
      }
    }
  }
}
