package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

/**
 * The field mappers, readers and writers of GPlayerType that stood as pieces beside other classes
 * of this package under the same names (PlayerTypeMapper); they keep those names here.
 */
internal object GPlayerTypeMappers {
  /**
   * Reading a player type happens only in GPlayerType.invoke; this object only delegates to it.
   */
  internal object PlayerTypeMapper : Function1<ResponseReader, GPlayerType> {
    override fun invoke(reader: ResponseReader): GPlayerType = GPlayerType.invoke(reader)
  }
}
