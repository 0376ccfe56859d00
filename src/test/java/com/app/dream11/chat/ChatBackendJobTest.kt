/*
 * Robolectric tests that start a local HTTP GraphQL server before each test and point the
 * api.graphqlUrl system property at it. They build the app's GraphQL client from NetworkModule and
 * a Dagger core component. signIn runs the OTP login mutations with the code the server recorded
 * for the mobile number, stores the returned access and refresh tokens in the device's storage,
 * and only then creates VerifyOtpRepositoryImpl, whose calls the tests make and block on with
 * blockingFirst. Channels the tests need are created on the Sendbird client. tearDown stops the
 * server and clears the property, so later tests do not reach it.
 */
package com.app.dream11.chat

import android.os.Looper
import com.app.dream11.core.service.graphql.api.LoginGetOTPMutation
import com.app.dream11.core.service.graphql.api.LoginVerifyOTPMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.IEventDataProvider
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import common.DaggerCoreComponent
import common.VerifyOtpRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat's calls to the app's backend through the app's chat API (what the chat windows, the
 * chat list's cards and the reaction sheet call), answered by the stand-in from its data and from
 * the chat server's channels, for Asha (user 101).
 */
@RunWith(RobolectricTestRunner::class)
class ChatBackendJobTest {
  /**
   * JUnit creates a new instance for each test method, so each test gets its own server, started
   * in signIn and stopped in tearDown.
   */
  private val server = standin.StandInServer()
  private lateinit var chat: VerifyOtpRepositoryImpl

  @Before
  fun signIn() {
    val port = server.start()
    // The property is set before the client below is built; tearDown clears it again.
    System.setProperty("api.graphqlUrl", "http://127.0.0.1:$port/graphql")
    val app = RuntimeEnvironment.getApplication()
    val infrastructure = DaggerCoreComponent.builder().build().getInfrastructure()
    val module = NetworkModule(app, object : IEventDataProvider {})
    val device = module.provideDevice(app)
    val client = module.provideGraphQLClient(module.provideFactory(infrastructure), module.createNetworkClient(device, infrastructure), device)
    // The identity function passed to createExecutor gives a gateway that is used only for the two
    // login mutations.
    val gateway = client.createExecutor { it }
    // Requesting an OTP first makes the server record a code for the number; lastOtp returns it,
    // and the !! fails setup if none was recorded.
    gateway.mutate(LoginGetOTPMutation(mobile = "9000000101", site = "cricket")).blockingFirst()
    val tokens = gateway.mutate(LoginVerifyOTPMutation(mobile = "9000000101", otp = server.lastOtp("9000000101")!!))
        .blockingFirst().data!!.loginVerifyOTP!!
    // The tokens go into the storage of the same device object that the repository receives below,
    // so they are saved before it is created.
    device.database.storage.saveAuthResponse(AuthResponse().apply {
      accessToken = tokens.accessToken
      refreshToken = tokens.refreshToken
    })
    chat = VerifyOtpRepositoryImpl(client, device)
  }

  @After
  fun tearDown() {
    server.stop()
    System.clearProperty("api.graphqlUrl")
  }

  /** A channel on the chat server, made by [by] with [others] joined. */
  private fun channel(url: String, type: String, by: String, vararg others: String): GroupChannel {
    // The connect callback ignores its result, and the create callback stores the channel; made!!
    // throws unless that callback has run by the time createChannel returns.
    SendbirdChat.connect(by, "token") { _, _ -> }
    var made: GroupChannel? = null
    GroupChannel.createChannel(GroupChannelCreateParams().apply {
      // The caller picks the URL and custom type, so backend calls can name the channel by that
      // URL.
      setCustomType(type); setPublic(true); channelUrl = url; userIds = others.toList()
    }) { c, _ -> made = c }
    return made!!
  }

  @Test
  fun aMessageIsReportedOnceForAReasonOfItsKindOfChat() {
    val group = channel("report_league", "GROUP_CHAT", "102", "101")
    group.sendUserMessage(UserMessageCreateParams("you all play badly")) { _, _ -> }
    // Idling the main looper runs the send's callbacks, so lastMessage is set before its id is
    // read.
    shadowOf(Looper.getMainLooper()).idle()
    val id = group.lastMessage!!.messageId.toString()
    // Reasons are fetched for group messages; the first reason's id and text are the ones sent
    // with the report.
    val reasons = chat.fetchReportAbuseReasons(EntityType.MESSAGE_GROUP).blockingFirst().data!!.reportAbuseReasons!!
    assertEquals(listOf("Abusive language", "Spam"), reasons.map { it!!.reason })

    val answer = chat.reportMessage(102, reasons[0]!!.id!!, "Abusive language", "", "report_league", id).blockingFirst()
    assertEquals("Reported for abusive language. We will review it.", answer.data!!.reportMessage.message)
    // a DM's reason doesn't fit a group's message, and a message is reported once
    assertTrue(runCatching { chat.reportMessage(102, 3, "Harassment", "", "report_league", id).blockingFirst() }.isFailure)
    assertTrue(runCatching { chat.reportMessage(102, 2, "Spam", "", "report_league", id).blockingFirst() }.isFailure)
  }

  @Test
  fun aBanHoldsUntilItsEnd() {
    // The end time is compared as the server's ISO-8601 string, not parsed.
    val banned = chat.isUserBannedFromChat(104).blockingFirst().isUserBannedFromChat
    assertTrue(banned.status)
    assertEquals("2099-01-31T00:00:00.000Z", banned.muteEndDate)
    // 103's ban is over
    assertFalse(chat.isUserBannedFromChat(103).blockingFirst().isUserBannedFromChat.status)
  }

  @Test
  fun aDmShowsTheOpponentsRecordAndAnExitLeavesIt() {
    // The DM is created before exitChannel, because the test then reads the members of this
    // channel object.
    val dm = channel("dm-101-102", "DM", "101", "102")
    val opponent = chat.getOpponentInformationForChatWindow(102).blockingFirst().user!!
    assertEquals("u-102", opponent.userGuid)
    assertEquals(MyConnectionStatus.NOT_CONNECTED, opponent.relationStatus)
    assertEquals(640, opponent.skillScoreTotal!!.totalScore)
    assertEquals(listOf(3, 1), listOf(opponent.headToHeadScore!!.self, opponent.headToHeadScore!!.opponent))
    val card = chat.fetchDmChatCardData(102).blockingFirst().user
    assertEquals("Bharat Blasters", card.teamName)
    assertEquals(3, card.headToHeadScore!!.self)

    // exitChannel is given the opponent's guid, not the channel URL; afterwards only 102 remains
    // among the members of the channel object held here.
    assertEquals(true, chat.exitChannel("u-102").blockingFirst().data!!.exitChannel)
    assertEquals(listOf("102"), dm.members.map { it.userId })
  }

  @Test
  fun aGroupsLeaderboardsRankTheUserAndBoundItsRecurringContests() {
    val band = chat.fetchGlRanks("league_of_friends").blockingFirst().glBand!!
    assertEquals(2, band.glCount)
    val live = band.glRanks!![0]
    // Mixed types are wrapped in one list, so a single assertion checks rank, rank change, status
    // and current pot in order.
    assertEquals(listOf(2, RankChange.INC, GlRsStatus.LIVE, 500.0),
        listOf(live.rank, live.rankChange, live.rsStatus, live.glPotAmountInfo!!.currentPot!!.amount))
    // the chat list's card shows the live one
    val card = chat.fetchChannelCardData("league_of_friends").blockingFirst().glBandForChannel!!
    assertEquals(listOf("Border Gavaskar Trophy", 2), listOf(card.tourName, card.rank))
    // one live leaderboard is the limit
    assertFalse(chat.canCreateRecurringContests("league_of_friends").blockingFirst().canCreateRecurringContests)
    // A group with no live leaderboard may create recurring contests.
    assertTrue(chat.canCreateRecurringContests("new_league").blockingFirst().canCreateRecurringContests)
  }

  @Test
  fun theContestAndTeamCardsShowTheServersContestAndTeam() {
    // The same sport, ids and contest code as the share call below, so both calls describe one
    // contest.
    val contest = chat.fetchDynamicContestChatCard("cricket", 501, 7, "c-9001").blockingFirst().contest!!
    assertTrue(contest.hasJoined)
    assertEquals(listOf(2, 1), listOf(contest.currentSize, contest.joinedTeamsCount))
    assertEquals("T1", contest.myTeams!![0].fragments.contestTeams.name)
    val share = chat.fetchContestShare("cricket", 501, 7, "c-9001").blockingFirst().data!!.contest!!
    assertEquals(listOf("ASHA9001", "IND vs AUS"), listOf(share.inviteCode, share.match.name))
    // Comparing Instants makes the check independent of the time zone in which the start time is
    // formatted.
    assertEquals(java.time.Instant.parse("2026-12-20T14:00:00.000Z"), share.match.startTime.toInstant())
    val team = chat.fetchDynamicTeamShareChatCard("cricket", 501, "snap-102-501").blockingFirst().match!!
    // A zero delta means the points must match exactly.
    assertEquals(412.5, team.sharedTeam!!.points!!, 0.0)
    assertEquals(listOf("IND", "AUS"), team.squads.map { it.shortName })
  }

  /** A contest shared in a group: its card carries the contest's prize, not its entry fee. */
  @Test
  fun aSharedContestsCardCarriesItsPrize() {
    val share = chat.fetchContestShare("cricket", 501, 7, "c-9001").blockingFirst().data!!.contest!!
    // The share response is mapped through the mapper's INSTANCE, the same entry point the chat's
    // contest cards use.
    val model = com.app.dream11.chat.helpers.ChatContestCardQueryMapper.INSTANCE.mapToContestModel(share)
    assertEquals(350.0, model.prizeAmount.amount, 0.0)
  }

  @Test
  fun whoReactedNamesTheChatsUsers() {
    val users = chat.fetchReactionUserDetails(listOf("102", "104")).blockingFirst().reactionUserDetails!!
    // Each pair is the requested user id with its team name, in the order the ids were asked for.
    assertEquals(listOf("102" to "Bharat Blasters", "104" to "Delhi Dashers"), users.map { it!!.id to it.teamName })
  }
}
