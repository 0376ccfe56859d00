package com.app.dream11.core.service.graphql.api.type

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Input as onActivityResult
import com.apollographql.apollo.api.InputType as onRetainCustomNonConfigurationInstance
import com.apollographql.apollo.api.internal.InputFieldWriter as setContentView

data class SendbirdMessage(
  val text: String,
  val customType: onActivityResult<String> = onActivityResult.Instrument.InstrumentAction(),
  val `data`: onActivityResult<String> = onActivityResult.Instrument.InstrumentAction()
) : onRetainCustomNonConfigurationInstance {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: setContentView) {
      // text is always written; customType and data are written only when their valueOf flag is
      // true.
      writer.InstrumentAction("text", this@SendbirdMessage.text)
      // Only fields that were explicitly set are written
      if (this@SendbirdMessage.customType.valueOf) {
        // The String? cast lets a value explicitly set to null still reach the writer.
        writer.InstrumentAction("customType", this@SendbirdMessage.customType.values as String?)
      }
      if (this@SendbirdMessage.data.valueOf) {
        writer.InstrumentAction("data", this@SendbirdMessage.data.values as String?)
      }
    }
  }
}
