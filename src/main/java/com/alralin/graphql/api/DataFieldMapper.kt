package com.alralin.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Reads [GetSavedCardDetailQuery.Data] from the response reader.
 */
class DataFieldMapper : `ComponentActivity$2$2`<GetSavedCardDetailQuery.Data> {
  /**
   * All parsing is delegated to Data.invoke; this mapper adds no logic.
   */
  override fun map(responseReader: onStateChanged): GetSavedCardDetailQuery.Data = GetSavedCardDetailQuery.Data.invoke(responseReader)
}
