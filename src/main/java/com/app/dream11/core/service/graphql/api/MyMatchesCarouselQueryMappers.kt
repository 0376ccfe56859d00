package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The field mappers, readers and writers of MyMatchesCarouselQuery that stood as pieces beside
 * other classes of this package under the same names (DataMapper, FlagMapper, FlagWithNameMapper,
 * SquadMapper, TourMapper); they keep those names here.
 */
internal object MyMatchesCarouselQueryMappers {
  /**
   * Wraps Data.invoke as a ResponseFieldMapper; it holds no state.
   */
  class DataMapper: ResponseFieldMapper<MyMatchesCarouselQuery.Data> {
      override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Data {
          return MyMatchesCarouselQuery.Data.invoke(responseReader)
      }
  }

  /**
   * Wraps Flag.invoke as a ResponseFieldMapper; it holds no state.
   */
  class FlagMapper: ResponseFieldMapper<MyMatchesCarouselQuery.Flag> {
      override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Flag {
          return MyMatchesCarouselQuery.Flag.invoke(responseReader)
      }
  }

  /**
   * Wraps FlagWithName.invoke as a ResponseFieldMapper; it holds no state.
   */
  class FlagWithNameMapper: ResponseFieldMapper<MyMatchesCarouselQuery.FlagWithName> {
      override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.FlagWithName {
          return MyMatchesCarouselQuery.FlagWithName.invoke(responseReader)
      }
  }

  object SquadMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Squad> {

    override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Squad {
      // Forwards the reader unchanged; Squad's invoke does all field reading.
      return MyMatchesCarouselQuery.Squad.invoke(responseReader)
    }
  }

  object TourMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Tour> {

    override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Tour {
      // Forwards the reader unchanged; Tour's invoke does all field reading.
      return MyMatchesCarouselQuery.Tour.invoke(responseReader)
    }
  }
}
