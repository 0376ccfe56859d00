package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * The field mappers, readers and writers of GetSavedCardDetailQuery that stood as pieces beside
 * other classes of this package under the same names (TokenisationEnforcedConsentDetailsReader,
 * TokenisationKnowMoreDetailsReader, TokenisationMessagesReader, TypeReader, VariablesMarshaller);
 * they keep those names here, and the query writes its variables and reads these objects through them.
 */
internal object GetSavedCardDetailQueryMappers {
  /**
   * Delegates to TokenisationEnforcedConsentDetails.invoke and captures nothing, so one shared value
   * serves every call.
   */
  val TokenisationEnforcedConsentDetailsReader: (ResponseReader) -> GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails = { reader ->
      GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails.invoke(reader)
  }

  /**
   * Pass-through for TokenisationKnowMoreDetails; any parse failure comes from invoke itself.
   */
  val TokenisationKnowMoreDetailsReader: (ResponseReader) -> GetSavedCardDetailQuery.TokenisationKnowMoreDetails = { reader ->
      GetSavedCardDetailQuery.TokenisationKnowMoreDetails.invoke(reader)
  }

  /**
   * Pass-through to TokenisationMessages.invoke, kept as a value for reuse across reads.
   */
  val TokenisationMessagesReader: (ResponseReader) -> GetSavedCardDetailQuery.TokenisationMessages = { reader ->
      GetSavedCardDetailQuery.TokenisationMessages.invoke(reader)
  }

  /**
   * Pass-through to Type.invoke; the result is non-null, unlike the list-item readers.
   */
  val TypeReader: (ResponseReader) -> GetSavedCardDetailQuery.Type = { reader : ResponseReader ->
    GetSavedCardDetailQuery.Type.invoke(reader)
  }

  /**
   * Writes the [GetSavedCardDetailQuery] variables to the given writer.
   */
  class VariablesMarshaller(private val query: GetSavedCardDetailQuery) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
      // Keys are fixed strings, so renaming a query property leaves the variable name that is
      // written unchanged.
      writer.writeString("merchantKey", query.merchantKey)
      writer.writeString("accountKey", query.accountKey)
      writer.writeString("customerId", query.customerId)
      writer.writeString("token", query.token)
      writer.writeString("base64Request", query.base64Request)
      writer.writeString("checksum", query.checksum)
    }
  }
}
