package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Amount
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork1
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ContestSummary
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Data
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Site
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MatchHighlight
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Matches
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The field mappers, readers and writers of ShmeUpcomingMatchesQuery that stood as pieces beside
 * other classes of this package under the same names (AmountMapper, Artwork1Mapper, ArtworkMapper,
 * ContestSummaryMapper, DataMapper, DataSiteReader, EdgeContestSummaryReader,
 * EdgeLiveBroadcastReader, EdgeMapper, EdgeMatchHighlightReader, EdgeSquadReader,
 * EdgeSquadsReader, EdgeSquadsWriter, EdgeTourReader, EntryFeeMapper, FlagMapper, FlagReader,
 * FlagWithNameMapper, LiveBroadcastArtworkField, LiveBroadcastMapper, MatchHighlightMapper,
 * MatchesEdgeReader, MatchesEdgesReader, MatchesMapper, NotificationSubscriptionMapper,
 * NotificationSubscriptionOptionMapper, NotificationSubscriptionOptionReader,
 * NotificationSubscriptionOptionsReader, PrizeAmountMapper, SiteMapper, SiteMatchesReader,
 * SquadField, SquadFlagReader, SquadFlagWithNameReader, SquadMapper, SquadReader, SquadsWriter,
 * TourReader); they keep those names here.
 */
internal object ShmeUpcomingMatchesQueryMappers {
  public class AmountMapper : ResponseFieldMapper<Amount> {
    /**
     * Builds Amount from the reader.
     */
    override fun map(responseReader: ResponseReader): Amount = Amount(responseReader)
  }

  public class Artwork1Mapper : ResponseFieldMapper<Artwork1> {
    /**
     * Builds Artwork1 from the reader.
     */
    override fun map(responseReader: ResponseReader): Artwork1 = Artwork1(responseReader)
  }

  public class ArtworkMapper : ResponseFieldMapper<Artwork> {
    /**
     * Builds Artwork from the reader.
     */
    override fun map(responseReader: ResponseReader): Artwork = Artwork(responseReader)
  }

  public class ContestSummaryMapper : ResponseFieldMapper<ContestSummary> {
    /**
     * Builds ContestSummary from the reader.
     */
    override fun map(responseReader: ResponseReader): ContestSummary = ContestSummary(responseReader)
  }

  public class DataMapper : ResponseFieldMapper<Data> {
    /**
     * Builds Data from the reader.
     */
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  internal object DataSiteReader : Function1<ResponseReader, Site> {
    /**
     * Builds Site from the reader it is given; always returns an object.
     */
    override fun invoke(reader: ResponseReader): Site = Site(reader)
  }

  /**
   * A Function1 wrapper; parsing itself stays in ContestSummary.invoke and this holds no state.
   */
  object EdgeContestSummaryReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.ContestSummary> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary =
      ShmeUpcomingMatchesQuery.ContestSummary.invoke(reader)
  }

  /**
   * Lets LiveBroadcast.invoke be passed wherever a reader function is expected; holds no state.
   */
  object EdgeLiveBroadcastReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.LiveBroadcast> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast =
      ShmeUpcomingMatchesQuery.LiveBroadcast.invoke(reader)
  }

  /**
   * Adapts Edge.invoke to ResponseFieldMapper so an Edge field can be mapped.
   */
  class EdgeMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Edge> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Edge =
      ShmeUpcomingMatchesQuery.Edge.invoke(responseReader)
  }

  /**
   * Yields MatchHighlight, a separate type from Edge1MatchHighlightReader's MatchHighlight1.
   */
  object EdgeMatchHighlightReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.MatchHighlight> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight =
      ShmeUpcomingMatchesQuery.MatchHighlight.invoke(reader)
  }

  /**
   * An object reader used for each element by EdgeSquadsReader; parsing lives in Squad.invoke.
   */
  object EdgeSquadReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Squad> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Squad =
      ShmeUpcomingMatchesQuery.Squad.invoke(reader)
  }

  /**
   * Reads each squads list element as an object.
   */
  object EdgeSquadsReader : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Squad> {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad =
        reader.readObject(EdgeSquadReader)
  }

  object EdgeSquadsWriter : Function2<List<ShmeUpcomingMatchesQuery.Squad>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
      // A null list writes nothing; squads are written in list order.
      list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
    }
  }

  /**
   * A stateless wrapper so Tour.invoke can be handed over as a Function1.
   */
  object EdgeTourReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour> {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour =
      ShmeUpcomingMatchesQuery.Tour.invoke(reader)
  }

  /**
   * Stateless; parsing of the entry fee object is left to EntryFee.invoke.
   */
  public class EntryFeeMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.EntryFee> {
    public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.EntryFee =
        ShmeUpcomingMatchesQuery.EntryFee.invoke(responseReader)
  }

  /**
   * Stateless; Flag parsing is wholly delegated to Flag.invoke on the reader.
   */
  public class FlagMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag> {
    public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Flag =
        ShmeUpcomingMatchesQuery.Flag.invoke(responseReader)
  }

  /**
   * Stateless: Flag's Companion does all the parsing for this object.
   */
  internal object FlagReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.Flag {
      override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Flag = ShmeUpcomingMatchesQuery.Flag.Companion.invoke(reader)
  }

  /**
   * Stateless; FlagWithName parsing is wholly delegated to FlagWithName.invoke.
   */
  public class FlagWithNameMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName> {
    public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName =
        ShmeUpcomingMatchesQuery.FlagWithName.invoke(responseReader)
  }

  /**
   * Reads one nested Artwork object by delegating to LiveBroadcastArtworkMapper.
   */
  internal object LiveBroadcastArtworkField: Function1<ResponseReader.ListItemReader,
      ShmeUpcomingMatchesQuery.Artwork> {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Artwork =
        reader.readObject { LiveBroadcastArtworkMapper.invoke(it) }
  }

  /**
   * Stateless; every call delegates to LiveBroadcast.invoke on the given reader.
   */
  public class LiveBroadcastMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.LiveBroadcast> {
    public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast =
        ShmeUpcomingMatchesQuery.LiveBroadcast.invoke(responseReader)
  }

  /**
   * Exposes MatchHighlight parsing as a field mapper; the result is Any, so callers cast.
   */
  public class MatchHighlightMapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        MatchHighlight.invoke(responseReader)
  }

  /**
   * Wraps Edge.invoke so MatchesEdgesReader can pass it to readObject.
   */
  internal object MatchesEdgeReader : Function1<ResponseReader, Edge> {
    public override fun invoke(reader: ResponseReader): Edge = Edge.invoke(reader)
  }

  /**
   * Reads each edges list element as an object.
   */
  internal object MatchesEdgesReader : Function1<ResponseReader.ListItemReader, Edge> {
    public override fun invoke(reader: ResponseReader.ListItemReader): Edge =
        reader.readObject(MatchesEdgeReader)
  }

  /**
   * Field mapper for Matches; the Any result needs a cast by callers.
   */
  public class MatchesMapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any = Matches.invoke(responseReader)
  }

  /**
   * Maps a NotificationSubscription object; returns Any, so callers must cast to
   * NotificationSubscription.
   */
  public class NotificationSubscriptionMapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        NotificationSubscription.invoke(responseReader)
  }

  class NotificationSubscriptionOptionMapper : ResponseFieldMapper<Any?> {
      /**
       * Returns Any?, so callers cast to NotificationSubscriptionOption before using it.
       */
      override fun map(responseReader: ResponseReader): Any? = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.Companion.invoke(responseReader)
  }

  internal object NotificationSubscriptionOptionReader :
      Function1<ResponseReader, NotificationSubscriptionOption> {
    public override fun invoke(reader: ResponseReader): NotificationSubscriptionOption =
        NotificationSubscriptionOption.invoke(reader)
  }

  /**
   * Reads each option element through NotificationSubscriptionOptionReader.
   */
  internal object NotificationSubscriptionOptionsReader :
      Function1<ResponseReader.ListItemReader, NotificationSubscriptionOption> {
    public override fun invoke(reader: ResponseReader.ListItemReader):
        NotificationSubscriptionOption = reader.readObject(NotificationSubscriptionOptionReader)
  }

  class PrizeAmountMapper : ResponseFieldMapper<Any?> {
      /**
       * Returns Any?, so callers cast to PrizeAmount before using the result.
       */
      override fun map(responseReader: ResponseReader): Any? = ShmeUpcomingMatchesQuery.PrizeAmount.Companion.invoke(responseReader)
  }

  class SiteMapper : ResponseFieldMapper<Any?> {
      /**
       * Returns Any?, so callers cast to Site before using the result.
       */
      override fun map(responseReader: ResponseReader): Any? = ShmeUpcomingMatchesQuery.Site.Companion.invoke(responseReader)
  }

  /**
   * Stateless: Matches' Companion does all the parsing for this object.
   */
  internal object SiteMatchesReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.Matches {
      override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Matches = ShmeUpcomingMatchesQuery.Matches.Companion.invoke(reader)
  }

  // Reads one list item of the squads field as an object.
  public object SquadField : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Squad1> {
    /**
     * Throws on a null or mistyped item instead of returning null.
     */
    public override operator fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad1 =
        reader.readObject(SquadReader) as ShmeUpcomingMatchesQuery.Squad1
  }

  /**
   * Item reader for Flag lists; decoding is left to FlagReader.
   */
  internal object SquadFlagReader :
      (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.Flag {
      override fun invoke(objectReader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.Flag {
          // Reads the list item as a nested object
          return objectReader.readObject(FlagReader)
      }
  }

  internal object SquadFlagWithNameReader :
      (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.FlagWithName {
      /**
       * Item reader for FlagWithName lists; decoding is left to FlagWithName.invoke.
       */
      override fun invoke(objectReader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.FlagWithName {
          // Reads the list item as a nested object
          return objectReader.readObject { ShmeUpcomingMatchesQuery.FlagWithName(it) }
      }
  }

  class SquadMapper : ResponseFieldMapper<Any?> {
      /**
       * Returns Any?, so callers cast to Squad before using the result.
       */
      override fun map(responseReader: ResponseReader): Any? = ShmeUpcomingMatchesQuery.Squad.Companion.invoke(responseReader)
  }

  /**
   * Used by SquadField; all parsing of a squad lives in Squad1.invoke.
   */
  public object SquadReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Squad1> {
    public override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Squad1 =
        ShmeUpcomingMatchesQuery.Squad1.invoke(reader)
  }

  // Writes each squad of the list through its marshaller.
  public object SquadsWriter :
      Function2<List<ShmeUpcomingMatchesQuery.Squad1>?, ResponseWriter.ListItemWriter, Unit> {
    public override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad1>?,
        listItemWriter: ResponseWriter.ListItemWriter) {
      // A null list writes nothing, same as an empty one; order is kept.
      list?.forEach { listItem ->
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }

  /**
   * Parsing of each tour object is left wholly to Tour1.invoke.
   */
  public object TourReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour1> {
    public override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour1 =
        ShmeUpcomingMatchesQuery.Tour1.invoke(reader)
  }
}
