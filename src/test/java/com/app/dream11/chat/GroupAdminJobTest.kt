package com.app.dream11.chat

import com.app.dream11.core.service.graphql.api.LoginGetOTPMutation
import com.app.dream11.core.service.graphql.api.LoginVerifyOTPMutation
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.di.module.NetworkModule
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.IEventDataProvider
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.GroupChannelCreateParams
import common.DaggerCoreComponent
import common.VerifyOtpRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A group admin names a member admin through the app's chat API (what the group chat window's
 * "make admin" calls), and the group's admins on the chat server then hold him; removed, he leaves them.
 */
@RunWith(RobolectricTestRunner::class)
class GroupAdminJobTest {
  private val server = standin.StandInServer()

  @After
  fun tearDown() {
    server.stop()
    System.clearProperty("api.graphqlUrl")
  }

  private lateinit var chat: VerifyOtpRepositoryImpl

  /** Signs user 101 in on the stand-in and makes the app's chat API. */
  private fun signIn() {
    val port = server.start()
    System.setProperty("api.graphqlUrl", "http://127.0.0.1:$port/graphql")
    val app = RuntimeEnvironment.getApplication()
    val infrastructure = DaggerCoreComponent.builder().build().getInfrastructure()
    val module = NetworkModule(app, object : IEventDataProvider {})
    val device = module.provideDevice(app)
    val client = module.provideGraphQLClient(module.provideFactory(infrastructure), module.createNetworkClient(device, infrastructure), device)
    val gateway = client.createExecutor { it }
    gateway.mutate(LoginGetOTPMutation(mobile = "9000000101", site = "cricket")).blockingFirst()
    val tokens = gateway.mutate(LoginVerifyOTPMutation(mobile = "9000000101", otp = server.lastOtp("9000000101")!!))
        .blockingFirst().data!!.loginVerifyOTP!!
    device.database.storage.saveAuthResponse(AuthResponse().apply {
      accessToken = tokens.accessToken
      refreshToken = tokens.refreshToken
    })
    chat = VerifyOtpRepositoryImpl(client, device)
  }

  @Test
  fun anAdminMakesAMemberAdminAndRemovesHim() {
    signIn()
    // The group, made by user 101 (its admin) with 102, on the chat server under their user ids.
    SendbirdChat.connect("101", "token") { _, _ -> }
    var group: GroupChannel? = null
    GroupChannel.createChannel(GroupChannelCreateParams().apply {
      channelUrl = "admins_league"; name = "Admins league"
      userIds = listOf("101", "102"); operatorUserIds = listOf("101")
    }) { channel, _ -> group = channel }
    fun admins(): List<String> {
      var ids = emptyList<String>()
      group!!.createOperatorListQuery().next { users, _ -> ids = users!!.map { it.userId } }
      return ids
    }

    assertTrue(chat.makeGroupAdmin("102", "admins_league").blockingFirst().addAdminInGroup!!.success)
    assertEquals(listOf("101", "102"), admins())
    assertTrue(chat.removeAdminFromGroup("102", "admins_league").blockingFirst().removeAdminFromGroup!!.success)
    assertEquals(listOf("101"), admins())
  }

  /** User 102, the group's admin, added 101: 101 is asked once whether he stays; his "continue" is kept. */
  @Test
  fun anAddedMemberIsAskedOnceWhetherHeStays() {
    signIn()
    SendbirdChat.connect("102", "token") { _, _ -> }
    GroupChannel.createChannel(GroupChannelCreateParams().apply {
      channelUrl = "added_league"; name = "Added league"
      userIds = listOf("101"); operatorUserIds = listOf("102")
    }) { _, _ -> }

    val asked = chat.fetchUserStatus("added_league", 101).blockingFirst().getUserStatus!!
    assertTrue(asked.status)
    assertEquals(102, asked.inviterId)
    assertEquals("Bharat Blasters", asked.teamName)
    assertTrue(chat.updateUserStatus("added_league", StatusType.CONTINUE, 102).blockingFirst().updateUserStatus!!.success)
    assertFalse(chat.fetchUserStatus("added_league", 101).blockingFirst().getUserStatus!!.status)
  }
}
