package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseWriter
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Match
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Site
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Squad
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Tour

/**
 * The field mappers, readers and writers of PromotionalMatchesQuery that stood as pieces beside
 * other classes of this package under the same names (ArtworkMapper, ArtworkReader,
 * ContestSummaryMapper, DataMapper, FlagMapper, FlagReader, FlagWithNameMapper,
 * FlagWithNameReader, FlagWithNamesWriter, FlagsWriter, LiveBroadcastMapper, MatchHighlightMapper,
 * MatchMapper, MatchReader, SiteMapper, SiteReader, SquadMapper, SquadReader, TourMapper,
 * TourReader); they keep those names here.
 */
internal object PromotionalMatchesQueryMappers {
  /**
   * Typed over Any?, yet map always returns an Artwork built by Artwork.invoke.
   */
  public class ArtworkMapper : ResponseFieldMapper<Any?> {
    public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Artwork =
        PromotionalMatchesQuery.Artwork.invoke(responseReader)
  }

  /**
   * Function1 form of Artwork.invoke; LiveBroadcastArtworkField hands it to reader.values.
   */
  internal object ArtworkReader : Function1<ResponseReader, PromotionalMatchesQuery.Artwork> {
    public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Artwork =
        PromotionalMatchesQuery.Artwork.invoke(reader)
  }

  /**
   * map always returns a ContestSummary; all field reading lives in ContestSummary.invoke.
   */
  public class ContestSummaryMapper : ResponseFieldMapper<Any?> {
    public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.ContestSummary =
        PromotionalMatchesQuery.ContestSummary.invoke(responseReader)
  }

  /**
   * map always returns Data; all field reading lives in Data.invoke.
   */
  public class DataMapper : ResponseFieldMapper<Any?> {
    public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Data =
        PromotionalMatchesQuery.Data.invoke(responseReader)
  }

  /**
   * map always returns a Flag; all field reading lives in Flag.invoke.
   */
  public class FlagMapper : ResponseFieldMapper<Any?> {
    public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Flag =
        PromotionalMatchesQuery.Flag.invoke(responseReader)
  }

  /**
   * Builds a Flag straight from the reader of a nested object.
   */
  object FlagReader:Function1<ResponseReader,Flag>{
    override operator fun invoke(objectReader:ResponseReader)=Flag(objectReader)
  }

  /**
   * map always returns a FlagWithName; field reading lives in FlagWithName.invoke.
   */
  public class FlagWithNameMapper : ResponseFieldMapper<Any?> {
    public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.FlagWithName =
        PromotionalMatchesQuery.FlagWithName.invoke(responseReader)
  }

  /**
   * Builds a FlagWithName straight from the reader of a nested object.
   */
  object FlagWithNameReader:Function1<ResponseReader,FlagWithName>{
    override operator fun invoke(objectReader:ResponseReader)=FlagWithName(objectReader)
  }

  /**
   * A null list writes no items; each entry uses its own marshaller, in order.
   */
  object FlagWithNamesWriter:Function2<List<FlagWithName>?,ResponseWriter.ListItemWriter,Unit>{
    override operator fun invoke(`value`:List<FlagWithName>?,listItemWriter:ResponseWriter.ListItemWriter){
      `value`?.forEach{listItemWriter.writeObject(it.marshaller())}
    }
  }

  /**
   * A null list writes no items; each flag uses its own marshaller.
   */
  object FlagsWriter:Function2<List<Flag>?,ResponseWriter.ListItemWriter,Unit>{
    override operator fun invoke(`value`:List<Flag>?,listItemWriter:ResponseWriter.ListItemWriter){
      `value`?.forEach{listItemWriter.writeObject(it.marshaller())}
    }
  }

  /**
   * map always returns a LiveBroadcast; field reading lives in LiveBroadcast.invoke.
   */
  public class LiveBroadcastMapper : ResponseFieldMapper<Any?> {
    public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.LiveBroadcast =
        PromotionalMatchesQuery.LiveBroadcast.invoke(responseReader)
  }

  /**
   * map always returns a MatchHighlight built by MatchHighlight.invoke.
   */
  public class MatchHighlightMapper : ResponseFieldMapper<Any?> {
    public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.MatchHighlight =
        PromotionalMatchesQuery.MatchHighlight.invoke(responseReader)
  }

  /**
   * map always returns a Match; all field reading lives in Match.invoke.
   */
  public class MatchMapper : ResponseFieldMapper<Any?> {
    public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Match =
        PromotionalMatchesQuery.Match.invoke(responseReader)
  }

  /**
   * Builds a Match straight from the reader of a nested object.
   */
  object MatchReader:Function1<ResponseReader,Match>{
    override operator fun invoke(objectReader:ResponseReader)=Match(objectReader)
  }

  /**
   * Holds no state; the Site constructor taking the reader does all the building.
   */
  class SiteMapper:ResponseFieldMapper<Site>{
    /**
     * Map the response [ResponseReader] to an instance of [Site][PromotionalMatchesQuery.Site]
     *
     * @param responseReader to read the values from
     * @return an instance of [Site][PromotionalMatchesQuery.Site]
     */
    override fun map(responseReader:ResponseReader):Site{
      return Site(responseReader)
    }
  }

  /**
   * Singleton Function1 form of Site.invoke, for places that take a function value.
   */
  internal object SiteReader : Function1<ResponseReader, PromotionalMatchesQuery.Site> {
    public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Site =
        PromotionalMatchesQuery.Site.invoke(reader)
  }

  /**
   * Holds no state; the Squad constructor taking the reader does all the building.
   */
  class SquadMapper:ResponseFieldMapper<Squad>{
    /**
     * Map the response [ResponseReader] to an instance of
     * [Squad][PromotionalMatchesQuery.Squad]
     *
     * @param responseReader to read the values from
     * @return an instance of [Squad][PromotionalMatchesQuery.Squad]
     */
    override fun map(responseReader:ResponseReader):Squad{
      return Squad(responseReader)
    }
  }

  /**
   * Function1 form of Squad.invoke; SquadField hands it to reader.values.
   */
  internal object SquadReader : Function1<ResponseReader, PromotionalMatchesQuery.Squad> {
    public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Squad =
        PromotionalMatchesQuery.Squad.invoke(reader)
  }

  /**
   * Holds no state; the Tour constructor taking the reader does all the building.
   */
  class TourMapper:ResponseFieldMapper<Tour>{
    /**
     * Map the response [ResponseReader] to an instance of [Tour][PromotionalMatchesQuery.Tour]
     *
     * @param responseReader to read the values from
     * @return an instance of [Tour][PromotionalMatchesQuery.Tour]
     */
    override fun map(responseReader:ResponseReader):Tour{
      return Tour(responseReader)
    }
  }

  /**
   * Function1 form of Tour.invoke, for places that take a function value.
   */
  internal object TourReader : Function1<ResponseReader, PromotionalMatchesQuery.Tour> {
    public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Tour =
        PromotionalMatchesQuery.Tour.invoke(reader)
  }
}
