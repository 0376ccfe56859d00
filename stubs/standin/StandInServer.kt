// Stand-in for the app's backend, which can't be had: a plain HTTP server on 127.0.0.1 that
// answers the GraphQL operations and the REST config calls (/games, /configData, /init/v3,
// /timestamp, /apicacheconfiguration, /refreshToken, /feature-flags, /user/experiments, /events) the network jobs send, the in-app survey
// SDK's calls (/sdk/...), the Ixtelin SDK's campaigns (/ixtelin/campaigns), the Giphy stand-in's search (/giphy/search)
// and the stories SDK's story groups (/stories/groups), from the data in stubs/standin/data.json.
// Sign-in (OTP, tokens), the signed-in user, balances, follow and block keep their state here;
// the phonebook sync matches numbers to the data file's users;
// the home matches list pages through the data file's matches of a site; chat message requests (DMs on the chat server from
// the user's chat sign-in on, the sender in and him invited)
// are answered once; the chat's reports are kept, and its group leaderboards, contests, shared teams, bans,
// report reasons and head-to-head records come from the data file. The chat server it works with is the
// Sendbird stand-in of this process (stubs/com/sendbird): its channels, and the access tokens it issues there.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

class StandInServer(dataFile: File = File(System.getProperty("standin.data", "stubs/standin/data.json"))) {
  private val gson = Gson()
  private val random = SecureRandom()
  private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
  /** The files the app downloads (the PDF viewer's documents, the videos it caches), beside the data file. */
  private val files = File(dataFile.absoluteFile.parentFile, "files")
  private val users: List<JsonObject> = data.getAsJsonArray("users").map { it.asJsonObject }
  private val otps = ConcurrentHashMap<String, String>()
  private val otpAttempts = ConcurrentHashMap<String, Int>()
  private val accessTokens = ConcurrentHashMap<String, Int>()
  private val refreshTokens = ConcurrentHashMap<String, Int>()
  private val blocked = ConcurrentHashMap<Int, MutableSet<Int>>()
  private val following = ConcurrentHashMap<Int, MutableSet<String>>()
  private val chatTokens = ConcurrentHashMap<Int, String>()
  /** The chat users whose token this server set on the chat server (taken back when it stops). */
  private val chatTokenUsers: MutableSet<String> = ConcurrentHashMap.newKeySet()
  /** A group member's answer to "stay in the group the admin added you to?" (group url:user id -> status type). */
  private val groupAnswers = ConcurrentHashMap<String, String>()
  /** The chat messages reported, as "user id:channel url:message id". */
  private val reports: MutableSet<String> = ConcurrentHashMap.newKeySet()
  private val messageRequests: MutableList<JsonObject> =
      java.util.Collections.synchronizedList(data.getAsJsonArray("messageRequests").map { it.asJsonObject }.toMutableList())
  private val events: MutableList<com.google.gson.JsonElement> = java.util.concurrent.CopyOnWriteArrayList()
  private var server: HttpServer? = null

  /** The devices that voted for each of the SDK's feature requests (feature id -> uuids). */
  private val featureVoters = ConcurrentHashMap<Long, MutableSet<String>>()

  /** The bug-reporting SDK's reports (path, report), in the order they came. */
  val instabugReports: MutableList<Pair<String, JsonObject>> = java.util.concurrent.CopyOnWriteArrayList()

  /** The paths asked for, in order. */
  val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

  /** Plotline's page images put to the upload URLs that it was given, by key; its registered pages, in order. */
  val uploads: MutableMap<String, ByteArray> = java.util.concurrent.ConcurrentHashMap()
  val pages: MutableList<JsonObject> = java.util.concurrent.CopyOnWriteArrayList()
  private val uploadKeys = java.util.concurrent.atomic.AtomicInteger()

  /** The GraphQL operations asked for, in order. */
  val operations: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

  /** Starts on 127.0.0.1 at [port] (0 picks a free one) and returns the port. */
  fun start(port: Int = 0): Int {
    val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    s.createContext("/") { exchange ->
      exchange.use {
        try {
          handle(it)
        } catch (e: Exception) {
          reply(it, 500, "{}")
        }
      }
    }
    s.start()
    server = s
    return s.address.port
  }

  fun stop() {
    server?.stop(0)
    // the chat tokens it issued end with it
    chatTokenUsers.forEach { chatAccessTokens.remove(it) }
  }

  /** The OTP last sent to [mobile] (for a number being verified, by user [userId]), as the phone would receive it. */
  fun lastOtp(mobile: String, userId: Int? = null): String? = otps[if (userId == null) mobile else "$userId:$mobile"]

  private fun handle(exchange: HttpExchange) {
    val bodyBytes = exchange.requestBody.readBytes()
    val body = bodyBytes.toString(Charsets.UTF_8)
    val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
    val userId = token?.let { accessTokens[it] }
    requests += exchange.requestURI.path
    if (exchange.requestURI.path.startsWith("/files/")) return file(exchange, exchange.requestURI.path.removePrefix("/files/"))
    when (exchange.requestURI.path) {
      "/games" -> return reply(exchange, 200, gson.toJson(data.get("games")))
      "/configData" -> return reply(exchange, 200, gson.toJson(data.get("configData")))
      "/init/v3" -> return reply(exchange, 200, gson.toJson(data.get("init")))
      "/timestamp" -> return reply(exchange, 200, gson.toJson(mapOf("timestamp" to System.currentTimeMillis())))
      // The feature-flag module posts the device's description and gets every module's flags.
      "/feature-flags" -> return if (exchange.requestMethod == "POST") {
        reply(exchange, 200, gson.toJson(mapOf("featureFlags" to data.get("featureFlags"))))
      } else {
        reply(exchange, 405, "{}")
      }
      // The experiments asked for by name (all of them when none is named), each with its payload.
      "/user/experiments" -> return if (exchange.requestMethod == "POST") {
        val names = runCatching { JsonParser.parseString(body).asJsonObject.getAsJsonArray("experiments").map { it.asString } }
          .getOrNull().orEmpty()
        val experiments = data.getAsJsonArray("experiments").filter { names.isEmpty() || it.asJsonObject.get("name").asString in names }
        reply(exchange, 200, gson.toJson(mapOf("experimentList" to experiments)))
      } else {
        reply(exchange, 405, "{}")
      }
      // The bug-reporting SDK (stubs/com/instabug) posts its non-fatal and bug reports; each is kept.
      "/instabug/crashes", "/instabug/bugs" -> return if (exchange.requestMethod == "POST") {
        instabugReports += exchange.requestURI.path to JsonParser.parseString(body).asJsonObject
        reply(exchange, 200, gson.toJson(mapOf("id" to instabugReports.size)))
      } else {
        reply(exchange, 405, "{}")
      }
      // The API cache's configuration: the cache's global version and each API category's version.
      "/apicacheconfiguration" -> return reply(exchange, 200, gson.toJson(data.get("apiCacheConfiguration")))
      // The in-house event service posts its batches of events ({"batch": [...]}); the events
      // received are listed back in the same form. The payment SDK's analytics client posts its events the same way.
      "/events", "/contentListener" -> return if (exchange.requestMethod == "POST") {
        runCatching { JsonParser.parseString(body).asJsonObject.getAsJsonArray("batch") }.getOrNull()?.forEach { events += it }
        reply(exchange, 200, "{}")
      } else {
        reply(exchange, 200, gson.toJson(mapOf("batch" to events)))
      }
    }
    // Plotline's page screenshots (o.ScreenshotTask): an upload URL with its key is given, the image put there is
    // kept, and a page registered with the key of a kept image is kept; an unknown key is refused.
    if (exchange.requestURI.path == "/sdk/page/get-upload-url") {
      val key = "page-${uploadKeys.incrementAndGet()}.png"
      return reply(exchange, 200, gson.toJson(mapOf("data" to mapOf("key" to key,
          "url" to "http://127.0.0.1:${exchange.localAddress.port}/uploads/$key"))))
    }
    if (exchange.requestURI.path.startsWith("/uploads/") && exchange.requestMethod == "PUT") {
      uploads[exchange.requestURI.path.removePrefix("/uploads/")] = bodyBytes
      return reply(exchange, 200, "{}")
    }
    if (exchange.requestURI.path == "/sdk/page/register") {
      val page = JsonParser.parseString(body).asJsonObject
      if (page.get("pageImage")?.asString !in uploads) return reply(exchange, 400, "{}")
      pages += page
      return reply(exchange, 200, "{}")
    }
    // The in-app survey SDK's server (o.InsightsTracker): its init gives the studies and flows, what triggers them and
    // which events are sent to it (eventForwardingMode, whitelistedEvents); a trigger is answered with the first asked
    // study that the event triggers, with its questions, else the first asked flow.
    if (exchange.requestURI.path.startsWith("/sdk/")) return reply(exchange, 200, gson.toJson(sdk(exchange.requestURI.path, body)))
    // The Ixtelin SDK's campaigns: those that the event opens for the user (a campaign with no userIds is everyone's).
    if (exchange.requestURI.path == "/ixtelin/campaigns") {
      val request = JsonParser.parseString(body).asJsonObject
      val user = request.get("userId")?.takeUnless { it.isJsonNull }?.asString
      val campaigns = data.getAsJsonObject("ixtelin").getAsJsonArray("campaigns").map { it.asJsonObject }.filter { c ->
        c.get("event").asString == request.get("event").asString &&
            (c.getAsJsonArray("userIds").size() == 0 || c.getAsJsonArray("userIds").any { it.asString == user }) }
      return reply(exchange, 200, gson.toJson(mapOf("campaigns" to campaigns)))
    }
    // The stories SDK's story groups of an instance, by its token (an unknown token is refused).
    if (exchange.requestURI.path == "/stories/groups") {
      val token = exchange.requestURI.query?.split("&")?.firstOrNull { it.startsWith("token=") }?.removePrefix("token=")
      val instance = data.getAsJsonObject("stories").getAsJsonArray("instances").map { it.asJsonObject }
        .firstOrNull { it.get("token").asString == token } ?: return reply(exchange, 401, "{}")
      return reply(exchange, 200, gson.toJson(mapOf("groups" to instance.get("groups"))))
    }
    // The Instabug SDK's features-request screens: a page ("page" from 1) of the data file's feature requests,
    // most voted first (sort=top) or last updated first, each with whether the device ("uuid") voted for it;
    // mine=true keeps those it voted for. A vote (POST {"id", "uuid", "vote": "up" or "un"}) counts once a device.
    if (exchange.requestURI.path == "/instabug/features") {
      if (exchange.requestMethod == "POST") {
        val vote = JsonParser.parseString(body).asJsonObject
        val voters = featureVoters.getOrPut(vote.get("id").asLong) { ConcurrentHashMap.newKeySet() }
        if (vote.get("vote").asString == "up") voters += vote.get("uuid").asString else voters -= vote.get("uuid").asString
        return reply(exchange, 200, "{}")
      }
      val query = exchange.requestURI.query.orEmpty().split("&").map { it.split("=", limit = 2) }.associate { it[0] to it.getOrElse(1) { "" } }
      val section = data.getAsJsonObject("instabug")
      val size = section.get("pageSize").asInt
      val page = query["page"]?.toIntOrNull() ?: 1
      val features = section.getAsJsonArray("featureRequests").map { it.asJsonObject }.map { f ->
        val voters = featureVoters[f.get("id").asLong].orEmpty()
        mapOf("id" to f.get("id").asLong, "title" to f.get("title").asString, "status" to f.get("status").asString,
          "votes" to f.get("votes").asInt + voters.size, "date" to f.get("date").asLong, "liked" to (query["uuid"] in voters))
      }.filter { query["mine"] != "true" || it["liked"] == true }
        .sortedByDescending { (if (query["sort"] == "top") it["votes"] else it["date"]) as Comparable<Any> }
      return reply(exchange, 200, gson.toJson(mapOf("features" to features.drop((page - 1) * size).take(size),
        "hasNextPage" to (features.size > page * size))))
    }
    // The Giphy stand-in's search (stubs/com/giphy): the data file's media of the type asked for whose
    // title or tags hold the query (all of that type for an empty query), in Giphy's answer's form.
    if (exchange.requestURI.path == "/giphy/search") {
      val query = exchange.requestURI.query.orEmpty().split("&").map { it.split("=", limit = 2) }
        .associate { it[0] to java.net.URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }
      val words = query["q"].orEmpty().lowercase().split(" ").filter { it.isNotBlank() }
      val found = data.getAsJsonObject("giphy").getAsJsonArray("media").map { it.asJsonObject }.filter { m ->
        val text = (listOf(m.get("title").asString) + m.getAsJsonArray("tags").map { it.asString }).joinToString(" ").lowercase()
        m.get("type").asString == query["type"] && words.all { it in text } }
      return reply(exchange, 200, gson.toJson(mapOf("data" to found.map { m -> mapOf("id" to m.get("id").asString,
          "type" to m.get("type").asString, "title" to m.get("title").asString, "images" to mapOf("original" to mapOf(
          "url" to m.get("url").asString, "width" to m.get("width").asInt, "height" to m.get("height").asInt))) })))
    }
    // The auth provider (AuthProviderActivity): another app's pre-auth session is signed in with the user of the
    // refresh token (its cookie); the consent sends the other app's redirect its code for that user and session.
    if (exchange.requestURI.path == "/auth/session" || exchange.requestURI.path == "/auth/consent") {
      val refresh = exchange.requestHeaders.getFirst("Cookie")?.substringAfter("refreshToken=", "")?.substringBefore(";")
      val me = refresh?.let { refreshTokens[it] } ?: return reply(exchange, 401, "{\"error\":{\"code\":3,\"message\":\"USER_LOGGED_OUT\"}}")
      val session = if (exchange.requestMethod == "GET") exchange.requestURI.query?.substringAfter("preAuthSessionId=", "")
        else runCatching { JsonParser.parseString(body).asJsonObject.get("preAuthSessionId").asString }.getOrNull()
      if (session.isNullOrEmpty() || session == "null") return reply(exchange, 400, "{\"error\":{\"code\":35,\"message\":\"INVALID_INPUT\"}}")
      if (exchange.requestMethod == "GET") return reply(exchange, 204, "")
      val code = java.util.UUID.nameUUIDFromBytes("$me:$session".toByteArray())
      exchange.responseHeaders.add("Location", "https://partner.example/callback?code=$code&user=$me")
      return reply(exchange, 302, "")
    }
    if (exchange.requestURI.path == "/refreshToken") {
      // A refresh token renews its session once; a used or signed-out one is refused.
      val refresh = runCatching { JsonParser.parseString(body).asJsonObject.get("refreshToken").asString }.getOrNull()
      val id = refresh?.let { refreshTokens.remove(it) } ?: return reply(exchange, 401, "{}")
      return reply(exchange, 200, gson.toJson(linkedMapOf(*issueTokens(id))))
    }
    if (exchange.requestMethod != "POST" || body.isBlank()) return reply(exchange, 404, "{}")
    val request = JsonParser.parseString(body).asJsonObject
    val operation = request.get("operationName")?.asString ?: ""
    operations += operation
    val variables = request.getAsJsonObject("variables") ?: JsonObject()
    val result = try {
      JsonObject().apply { add("data", resolve(operation, variables, userId)) }
    } catch (e: Failure) {
      if (e.http != 0) return reply(exchange, e.http, "{}")
      JsonObject().apply { add("errors", gson.toJsonTree(listOf(mapOf("message" to e.message,
          "status" to e.status, "error" to mapOf("MsgCode" to e.code, "MsgTitle" to e.title, "MsgText" to e.message))))) }
    }
    reply(exchange, 200, gson.toJson(result))
  }

  private fun sdk(path: String, body: String): JsonObject {
    val studies = data.getAsJsonObject("plotline").getAsJsonArray("studies").map { it.asJsonObject }
    val flows = data.getAsJsonObject("plotline").getAsJsonArray("flows").map { it.asJsonObject }
    return when (path) {
      "/sdk/init" -> JsonObject().apply {
        add("studies", gson.toJsonTree(studies.map { s -> JsonObject().apply {
          listOf("studyId", "triggerEvents", "userFilters", "userAttributes").forEach { add(it, s.get(it)) } } }))
        add("flows", gson.toJsonTree(flows.map { f -> JsonObject().apply { f.entrySet().filter { it.key != "flowSteps" && it.key != "content" }
            .forEach { add(it.key, it.value) } } }))
        listOf("journeys", "eventForwardingMode", "whitelistedEvents", "loggedEvents", "derivedEvents")
          .forEach { key -> data.getAsJsonObject("plotline").get(key)?.let { add(key, it) } }
      }
      "/sdk/campaign/trigger" -> {
        val request = JsonParser.parseString(body).asJsonObject
        val asked = request.getAsJsonArray("studyIds").map { it.asString }
        val event = request.get("triggerEvent").asString
        val study = studies.firstOrNull { s -> s.get("studyId").asString in asked &&
            s.getAsJsonArray("triggerEvents").any { it.asString == event } }
        // else the first asked flow that the event triggers, with its steps
        val flow = flows.firstOrNull { f -> f.get("flowId").asString in request.getAsJsonArray("flowIds").map { it.asString } &&
            f.getAsJsonArray("triggerEvents").any { it.asString == event } }
        JsonObject().apply { add("data", if (study != null) JsonObject().apply { addProperty("campaignType", "STUDY"); add("studyData", study) }
            else if (flow != null) JsonObject().apply { addProperty("campaignType", flow.get("flowType").asString); add("flowData", flow) }
            else JsonObject().apply { addProperty("campaignType", "NONE") }) }
      }
      else -> JsonObject()
    }
  }

  private class Failure(val status: Int, val code: String, message: String, val http: Int = 0,
      val title: String = "Sorry") : Exception(message)

  private fun resolve(operation: String, v: JsonObject, userId: Int?): JsonObject = when (operation) {
    "loginGetOTP" -> {
      val mobile = v.get("mobile").asString
      userByMobile(mobile)
      val attempts = (otpAttempts[mobile] ?: 0) + 1
      otpAttempts[mobile] = attempts
      otps[mobile] = (100000 + random.nextInt(900000)).toString()
      println("stand-in SMS to $mobile: ${otps[mobile]} is your OTP")
      wrap("loginGetOTP", "LoginGetOTPResponse", "message" to "OTP sent", "successful" to "true",
          "otpAttemptCount" to attempts, "retryAfter" to 30, "resendButtonActive" to 0,
          "remainingResendCount" to maxOf(0, 3 - attempts))
    }
    "loginVerifyOTP" -> {
      val mobile = v.get("mobile").asString
      if (otps[mobile] == null || otps[mobile] != v.get("otp").asString) {
        throw Failure(400, "OTP_INVALID", "The OTP is not valid", title = "Wrong OTP")
      }
      otps.remove(mobile)
      val user = userByMobile(mobile)
      wrap("loginVerifyOTP", "LoginResponse", "msg" to "Logged in", *issueTokens(user.get("id").asInt))
    }
    "LoginWithAuthCodeQuery" -> {
      val id = refreshTokens.remove(v.get("refreshToken").asString)
          ?: throw Failure(401, "TOKEN_EXPIRED", "Sign in again")
      wrap("loginWithAuthCode", "AuthTokens", *issueTokens(id))
    }
    "MeQuery" -> {
      val user = signedIn(userId)
      JsonObject().apply { add("me", user.deepCopy().apply {
        addProperty("__typename", "User")
        remove("account"); remove("guid"); remove("profilePicUrl")
      }) }
    }
    "UserPropertiesQuery" -> {
      val user = signedIn(userId)
      val account = user.getAsJsonObject("account")
      fun amount(name: String) = account.getAsJsonObject(name).get("amount").asDouble
      JsonObject().apply { add("me", gson.toJsonTree(mapOf("__typename" to "User", "userProperties" to mapOf(
          "__typename" to "UserProperties", "userId" to user.get("id").asInt, "teamName" to user.get("teamName").asString,
          "email" to user.get("emailId").asString, "phone" to user.get("mobileNumber").asString,
          "firstName" to user.get("firstNameV1").asString, "state" to user.getAsJsonObject("state").get("name").asString,
          "userSegment" to user.get("userSegment").asInt, "isMobileVerified" to if (user.get("isMobileVerified").asBoolean) 1 else 0,
          "currentAccountBalance" to amount("totalBalance"), "currentDepositBalance" to amount("depositedBalance"),
          "currentWinningsBalance" to amount("winningBalance"), "currentCashBonusBalance" to amount("cashBonus"))))) }
    }
    "Account" -> {
      val user = signedIn(userId)
      val me = JsonObject().apply {
        addProperty("__typename", "User")
        add("account", user.getAsJsonObject("account"))
        if (v.get("shouldShowIW")?.asBoolean != false) {
          addProperty("canWithdrawInstantly", user.get("canWithdrawInstantly").asBoolean)
          addProperty("verified", user.get("verified").asString)
        }
        add("bonus", user.getAsJsonObject("bonus"))
      }
      JsonObject().apply { add("me", me) }
    }
    "BlockMutation", "UnblockMutation" -> {
      val me = signedIn(userId).get("id").asInt
      val other = userById(v.get("secondUserId").asInt).get("id").asInt
      val set = blocked.getOrPut(me) { mutableSetOf() }
      val block = operation == "BlockMutation"
      if (block) set.add(other) else set.remove(other)
      wrap(if (block) "blockV2" else "unblock", "BlockResponse",
          "message" to if (block) "Blocked" else "Unblocked", "status" to status(me, other))
    }
    "BlockListQuery" -> {
      val me = signedIn(userId).get("id").asInt
      val ids = (blocked[me] ?: emptySet<Int>()).sorted()
      val page = v.get("pageNo").asInt
      val size = data.get("pageSize").asInt
      val edges = ids.drop((page - 1) * size).take(size).map { id ->
        val u = userById(id)
        mapOf("__typename" to "BlockedUser", "id" to id, "teamName" to u.get("teamName").asString,
            "profilePicUrl" to u.get("profilePicUrl")?.takeUnless { it.isJsonNull }?.asString, "userGuid" to u.get("guid").asString,
            "connectionStatus" to status(me, id))
      }
      val pageInfo = mapOf("__typename" to "PageInfo", "previousPage" to (if (page > 1) page - 1 else null),
          "nextPage" to (if (page * size < ids.size) page + 1 else null))
      wrap("blockList", "BlockedUserResult", "edges" to edges, "pageInfo" to pageInfo)
    }
    "UnblockAndFollowMutation" -> {
      val me = signedIn(userId).get("id").asInt
      val other = users.firstOrNull { it.get("guid").asString == v.get("userGuid").asString }
          ?: throw Failure(404, "USER_NOT_FOUND", "No such user")
      blocked[me]?.remove(other.get("id").asInt)
      following.getOrPut(me) { mutableSetOf() }.add(other.get("guid").asString)
      wrap("unblockAndFollow", "ActionResponse", "status" to status(me, other.get("id").asInt),
          "responseMessage" to "Unblocked and following")
    }
    "followMutation", "unFollowMutation" -> {
      val me = signedIn(userId).get("id").asInt
      val other = users.firstOrNull { it.get("guid").asString == v.get("guuid").asString }
          ?: throw Failure(404, "USER_NOT_FOUND", "No such user")
      val set = following.getOrPut(me) { mutableSetOf() }
      val follow = operation == "followMutation"
      if (follow) set.add(other.get("guid").asString) else set.remove(other.get("guid").asString)
      wrap(if (follow) "follow" else "unFollow", "FollowResponse",
          "status" to status(me, other.get("id").asInt),
          "responseMessage" to if (follow) "Following" else "Unfollowed")
    }
    "MakeGroupAdminMutation", "RemoveAdminFromGroupMutation" -> {
      // A group's admins are its operators on the chat server (the Sendbird stand-in of this process,
      // whose user ids are the users' ids); only an admin of the group names or removes admins.
      val me = chatId(signedIn(userId))
      val channel = com.sendbird.android.SendbirdChat.channels[v.get("channelUrl").asString]
          ?: throw Failure(404, "GROUP_NOT_FOUND", "No such group")
      val operator = com.sendbird.android.channel.Role.OPERATOR
      if (channel.members.none { it.userId == me && it.role == operator }) {
        throw Failure(403, "NOT_GROUP_ADMIN", "Only a group admin can change the admins")
      }
      val add = operation == "MakeGroupAdminMutation"
      val ids = v.getAsJsonArray("users").map { it.asString }
      val members = channel.members.filter { it.userId in ids }
      synchronized(com.sendbird.android.SendbirdChat) { members.forEach { it.role = if (add) operator else com.sendbird.android.channel.Role.NONE } }
      wrap(if (add) "addAdminInGroup" else "removeAdminFromGroup", "SuccessResponse", "success" to (members.size == ids.size))
    }
    "UpdateUserStatusMutation", "GetUserStatusQuery" -> {
      // A member whom the group's admin added is asked once whether he stays (Continue), leaves (Exit) or
      // leaves and blocks that admin (BlockAndExit); his answer is kept per group and user.
      val channelUrl = v.get("channelUrl").asString
      val channel = com.sendbird.android.SendbirdChat.channels[channelUrl]
          ?: throw Failure(404, "GROUP_NOT_FOUND", "No such group")
      if (operation == "UpdateUserStatusMutation") {
        val me = signedIn(userId).get("id").asInt
        val choice = v.get("statusType").asString
        groupAnswers["$channelUrl:$me"] = choice
        val inviter = v.get("secondUserId")?.takeUnless { it.isJsonNull }?.asInt
        if (choice == "BlockAndExit" && inviter != null) blocked.getOrPut(me) { mutableSetOf() }.add(userById(inviter).get("id").asInt)
        wrap("updateUserStatus", "SuccessResponse", "success" to true, "message" to choice)
      } else {
        val user = userById(v.get("userId").asInt)
        val guid = chatId(user)
        val operator = com.sendbird.android.channel.Role.OPERATOR
        val inviter = channel.members.firstOrNull { it.role == operator && it.userId != guid }
            ?.let { m -> users.firstOrNull { chatId(it) == m.userId } }
        val asked = inviter != null && groupAnswers["$channelUrl:${user.get("id").asInt}"] == null &&
            channel.members.any { it.userId == guid && it.role != operator }
        wrap("getUserStatus", "UserStatus", "success" to true, "status" to asked,
            "inviterId" to inviter?.get("id")?.asInt, "teamName" to inviter?.get("teamName")?.asString)
      }
    }
    "verifyMobileSendOTP" -> {
      val me = signedIn(userId).get("id").asInt
      val mobile = v.get("mobileNumber").asString
      // The OTP is sent for one of the games' sites.
      if (data.getAsJsonArray("games").none { it.asJsonObject.get("wlsSlug").asString == v.get("site")?.asString }) {
        throw Failure(400, "SITE_INVALID", "No such site")
      }
      otps["$me:$mobile"] = (100000 + random.nextInt(900000)).toString()
      wrap("verifyMobileSendOTP", "VerifyMobileResponse", "successful" to "true")
    }
    "verifyMobileValidateOTP" -> {
      val user = signedIn(userId)
      val mobile = v.get("mobileNumber").asString
      val key = "${user.get("id").asInt}:$mobile"
      if (otps[key] == null || otps[key] != v.get("otp").asString) {
        throw Failure(400, "OTP_INVALID", "The OTP is not valid", title = "Wrong OTP")
      }
      otps.remove(key)
      user.addProperty("mobileNumber", mobile)
      user.addProperty("isMobileVerified", true)
      wrap("verifyMobileValidateOTP", "VerifyMobileResponse", "successful" to "true")
    }
    "logoutFromAllDevices" -> {
      val me = signedIn(userId).get("id").asInt
      accessTokens.values.removeIf { it == me }
      refreshTokens.values.removeIf { it == me }
      // the chat sessions end too: the token is revoked, the next chat sign-in gets a new one
      chatTokens.remove(me)
      chatAccessTokens[me.toString()] = ""
      chatTokenUsers += me.toString()
      wrap("logoutFromAllDevices", "LogoutResponse", "msg" to "Logged out of all devices")
    }
    "MiniProfileQuery" -> {
      val me = signedIn(userId).get("id").asInt
      val u = userById(v.get("id").asInt)
      val id = u.get("id").asInt
      val pic = u.get("profilePicUrl")?.takeUnless { it.isJsonNull }?.asString
      val user = linkedMapOf("__typename" to "Opponent", "id" to id, "userGuid" to u.get("guid").asString,
          "userType" to "NORMAL", "teamName" to u.get("teamName").asString,
          "profilePic" to listOfNotNull(pic?.let { mapOf("__typename" to "Image", "src" to it) }),
          "isMobileVerified" to true, "relationStatus" to status(me, id), "careerStats" to emptyList<Any>())
      if (v.get("isAwardsEnabled").asBoolean) {
        user["awards"] = mapOf("__typename" to "AwardConnection", "totalAwards" to 0, "edges" to emptyList<Any>())
      }
      JsonObject().apply { add("user", gson.toJsonTree(user)) }
    }
    "ProfileLiteQuery" -> JsonObject().apply { add("me", gson.toJsonTree(mapOf("__typename" to "User",
        "showOnboarding" to (signedIn(userId).get("showOnboarding")?.asBoolean ?: true)))) }
    "profileQuery" -> {
      // A user's profile as the signed-in user sees it: the mobile number only on their own profile,
      // the follower counts from the follows made here; no matches are played on the stand-in.
      val me = signedIn(userId).get("id").asInt
      val u = userById(v.get("userId").asInt)
      val id = u.get("id").asInt
      val guid = u.get("guid").asString
      val pic = u.get("profilePicUrl")?.takeUnless { it.isJsonNull }?.asString
      val user = linkedMapOf("__typename" to "Opponent", "id" to id, "teamName" to u.get("teamName").asString,
          "name" to u.get("name")?.asString, "userType" to "NORMAL",
          "profilePic" to listOfNotNull(pic?.let { mapOf("__typename" to "Image", "src" to it) }),
          "isMobileVerified" to true, "mobileNumber" to if (id == me) u.get("mobileNumber").asString else null,
          "userGuid" to guid, "relationStatus" to status(me, id),
          "countOfFollowers" to mapOf("__typename" to "Count", "count" to following.values.count { guid in it }),
          "countOfFollowing" to mapOf("__typename" to "Count", "count" to (following[id]?.size ?: 0)),
          "careerStats" to emptyList<Any>())
      if (v.get("isAwardsEnabled").asBoolean) {
        user["Badges"] = mapOf("__typename" to "AwardsResponse", "totalAwards" to 0, "AwardEdge" to emptyList<Any>())
      }
      JsonObject().apply { add("user", gson.toJsonTree(user)) }
    }
    "MyPromotionsQuery", "Offers" -> {
      val slug = v.get("slug").asString
      val types = v.getAsJsonArray(if (operation == "Offers") "types" else "type")?.map { it.asString }
      val tourId = v.get("tourId")?.takeUnless { it.isJsonNull }?.asInt
      val matching = data.getAsJsonArray("banners").map { it.asJsonObject }.filter { b ->
        b.get("site").asString == slug &&
            (types == null || b.get("type").asString in types) &&
            (tourId == null || b.get("tourId")?.takeUnless { it.isJsonNull }?.asInt == tourId)
      }
      val banners = matching.map { b ->
        b.deepCopy().apply { addProperty("__typename", "PromotionFeedBanner"); remove("site"); remove("type"); remove("tourId") }
      }
      val site = JsonObject().apply {
        addProperty("__typename", "Site")
        add("promotionFeedBanners", gson.toJsonTree(banners))
      }
      if (operation == "Offers") {
        site.addProperty("slug", slug)
        // The offers banners, grouped by type, only when the app asks for them.
        if (v.get("shouldCallPromotionalBanner")?.asBoolean == true) {
          site.add("banners", gson.toJsonTree(matching.groupBy { it.get("type").asString }.map { (type, group) ->
            mapOf("__typename" to "Banner", "type" to type, "data" to group.map { b ->
              b.deepCopy().apply {
                addProperty("__typename", "PromotionFeedBanner"); remove("site"); remove("tourId")
                addProperty("size", v.get("bannerSize")?.asString ?: "SMALL")
              }
            })
          }))
        }
      }
      JsonObject().apply { add("site", site) }
    }
    "ChatAuthParams" -> {
      val user = signedIn(userId)
      // the chat server (the Sendbird stand-in of this process) takes the user's newest token only
      val token = chatTokens.getOrPut(user.get("id").asInt) { token().also { chatAccessTokens[chatId(user)] = it; chatTokenUsers += chatId(user) } }
      // his pending message requests are DMs on the chat server: the sender in, him invited
      messageRequests.toList().filter { it.get("to").asInt == user.get("id").asInt }.forEach { r ->
        val from = users.first { it.get("guid").asString == r.get("from").asString }
        val url = r.get("channelUrl").asString
        com.sendbird.android.SendbirdChat.channels.getOrPut(url) { com.sendbird.android.channel.GroupChannel(url).apply { customType = "DM" } }.apply {
          setMemberState(chatId(from), com.sendbird.android.user.MemberState.JOINED)
          setMemberState(chatId(user), com.sendbird.android.user.MemberState.INVITED)
        }
      }
      val me = mapOf("__typename" to "User", "sendBirdToken" to mapOf("__typename" to "SendBirdToken",
          "userId" to chatId(user), "token" to token))
      JsonObject().apply { add("me", gson.toJsonTree(me)) }
    }
    "ShmeUpcomingMatches" -> {
      // The site's upcoming matches, pageCount-th page of pageSize (default: the data file's).
      val slug = v.get("slug").asString
      val size = v.get("pageSize")?.takeUnless { it.isJsonNull }?.asInt ?: data.get("pageSize").asInt
      val page = v.get("pageCount").asInt
      val all = data.getAsJsonArray("matches").map { it.asJsonObject }.filter { it.get("site").asString == slug }
      val edges = all.drop((page - 1) * size).take(size).map { m ->
        val tour = m.getAsJsonObject("tour").deepCopy().apply { addProperty("__typename", "Tour") }
        val squads = m.getAsJsonArray("squads").mapIndexed { i, code ->
          val art = listOf(mapOf("__typename" to "Artwork", "src" to "http://127.0.0.1/flags/${code.asString}.png"))
          linkedMapOf("__typename" to "Squad", "squadColorPalette" to null, "id" to m.get("id").asInt * 10 + i,
              "name" to code.asString, "shortName" to code.asString, "flag" to art, "flagWithName" to art,
              "fullName" to code.asString)
        }
        gson.toJsonTree(linkedMapOf("__typename" to "Match", "marqueePlayers" to null, "id" to m.get("id").asInt,
            "name" to m.get("name").asString, "startTime" to m.get("startTime").asString, "matchDetail" to null,
            "contestSummary" to null, "status" to m.get("status").asString, "lineupStatus" to null,
            "isFantasyLiveMatchAvailable" to false, "matchHighlight" to null, "squads" to squads, "tour" to tour,
            "liveBroadcast" to null, "isNotificationSubscribed" to false, "notificationSubscriptions" to null))
      }
      val nextPage = if (page * size < all.size) page + 1 else null
      val site = linkedMapOf("__typename" to "Site", "slug" to slug, "name" to slug.replaceFirstChar { it.uppercase() },
          "filter" to null, "matches" to linkedMapOf("__typename" to "PaginatedMatches", "edges" to edges,
              "pageInfo" to linkedMapOf("__typename" to "PageInfo", "nextPage" to nextPage)),
          "customMatches" to null, "suggestedTours" to null)
      JsonObject().apply { add("site", gson.toJsonTree(site)) }
    }
    "PhonebookSyncMutation" -> {
      // The phonebook's numbers that belong to users, with the signed-in user's status to each;
      // the numbers go back encrypted with the device's secret (the app's package name), as the
      // app decrypts them.
      val me = signedIn(userId).get("id").asInt
      val numbers = v.getAsJsonArray("phoneNumber")?.map { it.asString }?.toSet() ?: emptySet()
      val edges = phonebookUsers(numbers).map { u ->
        val id = u.get("id").asInt
        val pic = u.get("profilePicUrl")?.takeUnless { it.isJsonNull }?.asString
        linkedMapOf("__typename" to "SearchUser", "id" to id, "isCurrentUser" to (id == me),
            "mobileNumber" to deviceCrypt().encrypt(u.get("mobileNumber").asString), "teamName" to u.get("teamName").asString,
            "userGuid" to u.get("guid").asString, "myConnectionStatus" to status(me, id),
            "userFullName" to u.get("name")?.asString,
            "artwork" to listOfNotNull(pic?.let { mapOf("__typename" to "Artwork", "src" to it) }))
      }
      wrap("phoneBookSyncV1", "SearchUsers", "edges" to edges)
    }
    "PhoneBookSyncV2" -> {
      // The same match, with the phonebook and the answer each one text encrypted with the
      // device's secret: a JSON array of numbers in, a JSON array of users out.
      val me = signedIn(userId).get("id").asInt
      val numbers = JsonParser.parseString(deviceCrypt().decrypt(v.get("phoneBook").asString)).asJsonArray.map { it.asString }.toSet()
      val users = phonebookUsers(numbers).map { u ->
        val id = u.get("id").asInt
        linkedMapOf("mobileNumber" to u.get("mobileNumber").asString, "userGuid" to u.get("guid").asString,
            "artwork" to mapOf("src" to (u.get("profilePicUrl")?.takeUnless { it.isJsonNull }?.asString ?: "")),
            "myConnectionStatus" to status(me, id), "id" to id, "teamName" to u.get("teamName").asString)
      }
      JsonObject().apply { addProperty("phoneBookSyncV2", deviceCrypt().encrypt(gson.toJson(users))) }
    }
    "GetRecommendedProfileQuery" -> {
      // The users the signed-in user neither follows nor blocks (nor is blocked by), in the data's
      // order, as many as asked; those who follow the user say so.
      val me = signedIn(userId)
      val meId = me.get("id").asInt
      val meGuid = me.get("guid").asString
      val candidates = users.filter { u ->
        val id = u.get("id").asInt
        id != meId && following[meId]?.contains(u.get("guid").asString) != true &&
            blocked[meId]?.contains(id) != true && blocked[id]?.contains(meId) != true
      }
      val limit = v.get("limit")?.takeUnless { it.isJsonNull }?.asInt ?: candidates.size
      val edges = candidates.take(limit).map { u ->
        val id = u.get("id").asInt
        val pic = u.get("profilePicUrl")?.takeUnless { it.isJsonNull }?.asString
        val followsMe = following[id]?.contains(meGuid) == true
        linkedMapOf("__typename" to "RecommendedUser", "id" to id, "userGuid" to u.get("guid").asString,
            "teamName" to u.get("teamName").asString,
            "profilePic" to listOfNotNull(pic?.let { mapOf("__typename" to "Artwork", "src" to it) }),
            "officialTick" to emptyList<Any>(), "userType" to "NORMAL", "connectionStatus" to status(meId, id),
            "reason" to if (followsMe) "Follows you" else "New on the app",
            "skillScoreTotal" to null, "channelInfo" to null)
      }
      JsonObject().apply { add("recommendedUsers", gson.toJsonTree(mapOf("__typename" to "RecommendedUsers",
          "edges" to edges, "index" to edges.indices.toList(), "totalCount" to candidates.size))) }
    }
    "MessageRequestCountQuery" -> {
      val me = signedIn(userId).get("id").asInt
      JsonObject().apply { addProperty("messageRequestCount", messageRequests.count { it.get("to").asInt == me }) }
    }
    "AcceptMessageRequest", "DeclineMessageRequestMutation" -> {
      // A pending request of that channel from that user is answered once; a second answer is false.
      val me = signedIn(userId).get("id").asInt
      val answered = messageRequests.removeIf { it.get("to").asInt == me &&
          it.get("channelUrl").asString == v.get("channelUrl").asString && it.get("from").asString == v.get("guid").asString }
      // on the chat server he joins the DM, or its invitation goes
      val channel = com.sendbird.android.SendbirdChat.channels[v.get("channelUrl").asString]
      if (answered && operation == "AcceptMessageRequest") channel?.setMemberState(me.toString(), com.sendbird.android.user.MemberState.JOINED)
      else if (answered) channel?.removeMember(me.toString())
      val field = if (operation == "AcceptMessageRequest") "acceptMessageRequestV2" else "declineMessageRequestV2"
      JsonObject().apply { addProperty(field, answered) }
    }
    "DeclineAndBlockRequest" -> {
      // The pending message request of that channel from that user is declined and its sender blocked.
      val me = signedIn(userId).get("id").asInt
      val other = users.firstOrNull { it.get("guid").asString == v.get("guid").asString }
          ?: throw Failure(404, "USER_NOT_FOUND", "No such user")
      if (messageRequests.removeIf { it.get("to").asInt == me &&
          it.get("channelUrl").asString == v.get("channelUrl").asString && it.get("from").asString == v.get("guid").asString }) {
        com.sendbird.android.SendbirdChat.channels[v.get("channelUrl").asString]?.removeMember(me.toString())
      }
      blocked.getOrPut(me) { mutableSetOf() }.add(other.get("id").asInt)
      wrap("declineAndBlockV2", "BlockResponse", "message" to "Declined and blocked", "status" to status(me, other.get("id").asInt))
    }
    "MyMatchesCarousel" -> {
      // The signed-in user's joined matches of the site (none when signed out), latest joined
      // first, five at most, from the startTime's startDate on; the join counts unless
      // showJoinCount is false.
      val slug = v.get("slug").asString
      val from = v.getAsJsonObject("startTime")?.get("startDate")?.takeUnless { it.isJsonNull }?.asString
      val counts = v.get("showJoinCount")?.takeUnless { it.isJsonNull }?.asBoolean ?: true
      val joined = userId?.let { userById(it).getAsJsonArray("myMatches")?.map { it.asJsonObject } }.orEmpty()
      val edges = joined.mapNotNull { j ->
        data.getAsJsonArray("matches").map { it.asJsonObject }.firstOrNull { it.get("id").asInt == j.get("matchId").asInt }
            ?.let { m -> m to j }
      }.filter { (m, _) -> m.get("site").asString == slug &&
          (from == null || java.time.Instant.parse(m.get("startTime").asString) >= java.time.Instant.parse(from)) }
          .take(5).map { (m, j) ->
            val squads = m.getAsJsonArray("squads").mapIndexed { i, code ->
              val art = listOf(mapOf("__typename" to "Artwork", "src" to "http://127.0.0.1/flags/${code.asString}.png"))
              linkedMapOf("__typename" to "Squad", "squadColorPalette" to null, "id" to m.get("id").asInt * 10 + i,
                  "name" to code.asString, "shortName" to code.asString, "flag" to art, "flagWithName" to art,
                  "fullName" to code.asString)
            }
            val edge = linkedMapOf("__typename" to "Match", "id" to m.get("id").asInt, "name" to m.get("name").asString,
                "startTime" to m.get("startTime").asString, "matchDetail" to null, "status" to m.get("status").asString,
                "lineupStatus" to null, "isFantasyLiveMatchAvailable" to false, "matchHighlight" to null, "squads" to squads,
                "tour" to m.getAsJsonObject("tour").deepCopy().apply { addProperty("__typename", "Tour") },
                "liveBroadcast" to null)
            if (counts) {
              edge["joinedContestsCount"] = j.get("joinedContestsCount").asInt
              edge["winningsAmount"] = j.get("winningsAmount").asDouble
              edge["noOfTeams"] = j.get("noOfTeams").asInt
            }
            edge
          }
      val site = linkedMapOf("__typename" to "Site", "slug" to slug, "name" to slug.replaceFirstChar { it.uppercase() },
          "myMatchesCarouselBG" to emptyList<Any>(), "matches" to mapOf("__typename" to "MatchConnection", "edges" to edges))
      JsonObject().apply { add("site", gson.toJsonTree(site)) }
    }
    "ExitChannel" -> {
      // The signed-in user leaves his one-to-one chat with the user of that guid, on the chat server.
      val me = chatId(signedIn(userId))
      val other = users.firstOrNull { it.get("guid").asString == v.get("guid").asString }?.let { chatId(it) }
          ?: throw Failure(404, "USER_NOT_FOUND", "No such user")
      val channel = com.sendbird.android.SendbirdChat.channels.values.firstOrNull { c ->
        c.customType == "DM" && c.members.map { it.userId }.containsAll(listOf(me, other)) }
          ?: throw Failure(404, "CHANNEL_NOT_FOUND", "No chat with this user")
      JsonObject().apply { addProperty("exitChannel", channel.removeMember(me)) }
    }
    "GetReportAbuseReasons" -> JsonObject().apply { add("reportAbuseReasons", gson.toJsonTree(
        data.getAsJsonArray("reportAbuseReasons").map { it.asJsonObject }
            .filter { it.get("entityType").asString == v.get("entityType").asString }
            .map { it.deepCopy().apply { addProperty("__typename", "ReportAbuseReason") } })) }
    "ReportMessageMutation" -> {
      // A message of the chat server reported once per user, for one of the reasons of its kind of chat.
      val me = signedIn(userId).get("id").asInt
      val channelUrl = v.get("channelUrl").asString
      val channel = com.sendbird.android.SendbirdChat.channels[channelUrl] ?: throw Failure(404, "GROUP_NOT_FOUND", "No such chat")
      val message = synchronized(com.sendbird.android.SendbirdChat) { channel.messages.firstOrNull { it.messageId.toString() == v.get("messageId").asString &&
          it.sender?.userId == v.get("publisherId").asInt.toString() } } ?: throw Failure(404, "MESSAGE_NOT_FOUND", "No such message")
      val kind = if (channel.customType == "DM") "MESSAGE_DM" else "MESSAGE_GROUP"
      val reason = data.getAsJsonArray("reportAbuseReasons").map { it.asJsonObject }
          .firstOrNull { it.get("id").asInt == v.get("reasonId").asInt && it.get("entityType").asString == kind }
          ?: throw Failure(400, "REASON_INVALID", "Choose a reason to report")
      if (!reports.add("$me:$channelUrl:${message.messageId}")) throw Failure(409, "ALREADY_REPORTED", "You have already reported this message")
      wrap("reportMessage", "Result", "message" to "Reported for ${reason.get("reason").asString.lowercase()}. We will review it.")
    }
    "IsUserBannedFromChat" -> {
      // A ban of the data file holds until its end.
      val ban = data.getAsJsonArray("chatBans").map { it.asJsonObject }.firstOrNull { it.get("userId").asInt == v.get("userId").asInt &&
          java.time.Instant.parse(it.get("until").asString).isAfter(java.time.Instant.now()) }
      wrap("isUserBannedFromChat", "Response", "status" to (ban != null), "muteEndDate" to ban?.get("until")?.asString)
    }
    "GetOpponentInformationForChatWindow", "DMChatCardDataQuery" -> {
      val me = signedIn(userId).get("id").asInt
      val u = userById(v.get("userId").asInt)
      val id = u.get("id").asInt
      val user = if (operation == "DMChatCardDataQuery") linkedMapOf<String, Any?>("__typename" to "Opponent", "teamName" to u.get("teamName").asString)
          else linkedMapOf("__typename" to "Opponent", "userGuid" to u.get("guid").asString, "relationStatus" to status(me, id),
              "skillScoreTotal" to data.getAsJsonObject("skillScores").get(id.toString())?.let { mapOf("__typename" to "SkillScore", "totalScore" to it.asInt) })
      user["headToHeadScore"] = headToHead(me, id)
      JsonObject().apply { add("user", gson.toJsonTree(user)) }
    }
    "ReactionUserDetailsQuery" -> {
      // The users of the chat server's ids (a reaction's users).
      val ids = v.getAsJsonArray("userIds").map { it.asString }
      JsonObject().apply { add("reactionUserDetails", gson.toJsonTree(users.filter { chatId(it) in ids }.map { u ->
        linkedMapOf("__typename" to "ReactionUserDetail", "id" to chatId(u), "teamName" to u.get("teamName").asString,
            "profilePicUrl" to pic(u), "userFullName" to u.get("name")?.asString, "userGuid" to u.get("guid").asString) })) }
    }
    "CanCreateRecurringContests" -> {
      // A group runs as many live group leaderboards as the data file's limit allows.
      val me = signedIn(userId).get("id").asInt
      val live = groupLeaderboards(v.get("groupId").asString, me).count { it["rsStatus"] == "LIVE" }
      JsonObject().apply { addProperty("canCreateRecurringContests", live < data.get("recurringContestLimit").asInt) }
    }
    "GlRanks" -> {
      val ranks = groupLeaderboards(v.get("channelUrl").asString, signedIn(userId).get("id").asInt)
      JsonObject().apply { add("glBand", gson.toJsonTree(mapOf("__typename" to "GlBand", "glRanks" to ranks, "glCount" to ranks.size))) }
    }
    "ChannelCardDataQuery" -> {
      // The group's card on the chat list: its live leaderboard first.
      val band = groupLeaderboards(v.get("channelUrl").asString, signedIn(userId).get("id").asInt).sortedBy { it["rsStatus"] != "LIVE" }
          .firstOrNull()?.apply { this["__typename"] = "GlBandForChannel"; remove("wlsId") }
      JsonObject().apply { add("glBandForChannel", gson.toJsonTree(band)) }
    }
    "DynamicContestChatCard", "ContestShare" -> {
      // A contest of the data file with the signed-in user's teams in it.
      val me = signedIn(userId).get("id").asInt
      val c = contest(v)
      val m = match(c.get("site").asString, c.get("matchId").asInt)
      val teams = c.getAsJsonArray("teams").map { it.asJsonObject }
      fun money(name: String) = mapOf("__typename" to "Money", "amount" to c.get(name).asDouble)
      val contest = linkedMapOf<String, Any?>("__typename" to "Contest", "id" to c.get("id").asString,
          "contestCategory" to c.get("contestCategory").asString, "entryFee" to money("entryFee"),
          "isMultipleEntry" to c.get("isMultipleEntry").asBoolean, "contestSize" to c.get("contestSize").asInt,
          "prizeDisplayText" to c.get("prizeDisplayText").asString)
      if (operation == "ContestShare") {
        contest.putAll(linkedMapOf("inviteCode" to c.get("inviteCode").asString, "contestName" to c.get("contestName").asString,
            "contestType" to c.get("contestType").asString, "isPartnerContest" to false, "isGuaranteed" to c.get("isGuaranteed").asBoolean,
            "behaviour" to c.get("behaviour").asString, "prizeAmount" to money("prizeAmount"),
            "tour" to m.getAsJsonObject("tour").let { mapOf("__typename" to "Tour", "id" to it.get("id").asInt, "name" to it.get("name").asString) },
            "match" to mapOf("__typename" to "Match", "id" to m.get("id").asInt, "name" to m.get("name").asString,
                "startTime" to m.get("startTime").asString, "status" to m.get("status").asString,
                "squads" to m.getAsJsonArray("squads").mapIndexed { i, code ->
                  val art = listOf(mapOf("__typename" to "Artwork", "src" to "http://127.0.0.1/flags/${code.asString}.png"))
                  mapOf("__typename" to "Squad", "id" to m.get("id").asInt * 10 + i, "shortName" to code.asString, "flag" to art, "flagWithName" to art)
                })))
        val banners = data.getAsJsonArray("banners").map { it.asJsonObject }.filter { it.get("site").asString == v.get("site").asString }
            .flatMap { b -> b.getAsJsonArray("artwork").map { a -> mapOf("__typename" to "Artwork", "id" to b.get("id").asString, "src" to a.asJsonObject.get("src").asString) } }
        JsonObject().apply { addProperty("__typename", "Query"); add("contest", gson.toJsonTree(contest)); add("sharedBanners", gson.toJsonTree(banners)) }
      } else {
      val mine = teams.filter { it.get("userId").asInt == me }
      contest.putAll(linkedMapOf("myTeams" to mine.map { t -> mapOf("__typename" to "UserTeam", "id" to t.get("id").asInt,
          "name" to t.get("name").asString, "user" to mapOf("__typename" to "User", "id" to me), "rank" to t.get("rank")?.asInt,
          "winningAmount" to mapOf("__typename" to "Money", "amount" to t.get("winningAmount").asDouble)) },
          "tour" to mapOf("__typename" to "Tour", "name" to m.getAsJsonObject("tour").get("name").asString),
          "currentSize" to teams.size, "maxAllowedTeams" to c.get("maxAllowedTeams").asInt, "joinedTeamsCount" to mine.size,
          "hasJoined" to mine.isNotEmpty(), "effectiveEntryFee" to money("entryFee"),
          "match" to mapOf("__typename" to "Match", "id" to m.get("id").asInt, "startTime" to m.get("startTime").asString, "status" to m.get("status").asString)))
      JsonObject().apply { add("contest", gson.toJsonTree(contest)) }
      }
    }
    "DynamicTeamShareChatCard" -> {
      // A shared team's points in its match (no snapshot, or another match's: none).
      val m = match(v.get("site").asString, v.get("matchId").asInt)
      val snapshot = v.get("snapshotId")?.takeUnless { it.isJsonNull }?.asString
      val team = data.getAsJsonArray("sharedTeams").map { it.asJsonObject }
          .firstOrNull { it.get("snapshotId").asString == snapshot && it.get("matchId").asInt == m.get("id").asInt }
      JsonObject().apply { add("match", gson.toJsonTree(linkedMapOf("__typename" to "Match", "status" to m.get("status").asString,
          "startTime" to m.get("startTime").asString,
          "sharedTeam" to team?.let { mapOf("__typename" to "SharedTeam", "points" to it.get("points").asDouble) },
          "tour" to mapOf("__typename" to "Tour", "name" to m.getAsJsonObject("tour").get("name").asString),
          "squads" to m.getAsJsonArray("squads").map { mapOf("__typename" to "Squad", "shortName" to it.asString) }))) }
    }
    else -> throw Failure(400, "UNKNOWN_OPERATION", "Unknown operation $operation")
  }

  private fun issueTokens(userId: Int): Array<Pair<String, Any?>> {
    val access = token()
    val refresh = token()
    accessTokens[access] = userId
    refreshTokens[refresh] = userId
    return arrayOf("accessToken" to access, "refreshToken" to refresh)
  }

  private fun status(me: Int, other: Int): String {
    val otherGuid = userById(other).get("guid").asString
    val meGuid = userById(me).get("guid").asString
    return when {
      blocked[me]?.contains(other) == true -> "BLOCK"
      blocked[other]?.contains(me) == true -> "BLOCKED_BY"
      following[me]?.contains(otherGuid) == true && following[other]?.contains(meGuid) == true -> "BOTH"
      following[me]?.contains(otherGuid) == true -> "FOLLOWING"
      following[other]?.contains(meGuid) == true -> "FOLLOW"
      else -> "NOT_CONNECTED"
    }
  }

  /** The user's id on the chat server: the app's user id, as text. */
  private fun chatId(user: JsonObject): String = user.get("id").asInt.toString()

  /** The chat server's (the Sendbird stand-in of this process) access token of each user. */
  private val chatAccessTokens get() = com.sendbird.android.SendbirdChat.accessTokens

  /** A user's picture, as the GraphQL images give it. */
  private fun pic(u: JsonObject): String? = u.get("profilePicUrl")?.takeUnless { it.isJsonNull }?.asString

  /** The head-to-head record of two users, [me]'s wins first; null when they never met. */
  private fun headToHead(me: Int, other: Int): Map<String, Any>? = data.getAsJsonArray("headToHead").map { it.asJsonObject }
      .firstOrNull { h -> h.getAsJsonArray("users").map { it.asInt }.toSet() == setOf(me, other) }?.let { h ->
        val ids = h.getAsJsonArray("users").map { it.asInt }
        val wins = h.getAsJsonArray("wins").map { it.asInt }
        mapOf("__typename" to "HeadToHeadScore", "self" to wins[ids.indexOf(me)], "opponent" to wins[ids.indexOf(other)])
      }

  /** A group's leaderboards on the data file, with [me]'s rank in each. */
  private fun groupLeaderboards(channelUrl: String, me: Int): List<LinkedHashMap<String, Any?>> =
      data.getAsJsonArray("groupLeaderboards").map { it.asJsonObject }.filter { it.get("channelUrl").asString == channelUrl }.map { g ->
        val mine = g.getAsJsonObject("ranks").getAsJsonObject(me.toString())
        fun money(name: String) = mapOf("__typename" to "Money", "amount" to g.get(name).asDouble, "symbol" to "₹")
        linkedMapOf("__typename" to "GlRank", "tourId" to g.get("tourId").asInt, "tourName" to g.get("tourName").asString,
            "rank" to mine?.get("rank")?.asInt, "rankChange" to (mine?.get("rankChange")?.asString ?: "NONE"),
            "wlsId" to g.get("wlsId").asInt, "incentivisationEnabled" to g.get("incentivisationEnabled").asBoolean,
            "rsId" to g.get("rsId").asInt, "rsStatus" to g.get("rsStatus").asString,
            "glPotAmountInfo" to mapOf("__typename" to "GlPotAmountInfo", "currentPot" to money("currentPot"), "amountWon" to money("amountWon")))
      }

  private fun contest(v: JsonObject): JsonObject = data.getAsJsonArray("contests").map { it.asJsonObject }.firstOrNull { c ->
    c.get("id").asString == v.get("contestId").asString && c.get("site").asString == v.get("site").asString &&
        c.get("matchId").asInt == v.get("matchId").asInt && c.get("tourId").asInt == v.get("tourId").asInt
  } ?: throw Failure(404, "CONTEST_NOT_FOUND", "No such contest")

  private fun match(site: String, id: Int): JsonObject = data.getAsJsonArray("matches").map { it.asJsonObject }
      .firstOrNull { it.get("id").asInt == id && it.get("site").asString == site } ?: throw Failure(404, "MATCH_NOT_FOUND", "No such match")

  private fun signedIn(userId: Int?): JsonObject =
      userId?.let { userById(it) } ?: throw Failure(401, "UNAUTHORIZED", "Sign in again", http = 401)

  private fun userById(id: Int): JsonObject = users.firstOrNull { it.get("id").asInt == id }
      ?: throw Failure(404, "USER_NOT_FOUND", "No such user")

  private fun userByMobile(mobile: String): JsonObject =
      users.firstOrNull { it.get("mobileNumber").asString == mobile }
          ?: throw Failure(404, "USER_NOT_FOUND", "No account for this number")

  private fun phonebookUsers(numbers: Set<String>): List<JsonObject> =
      users.filter { it.get("mobileNumber").asString in numbers }

  private fun deviceCrypt() = com.app.dream11.chat.AESCrypt(System.getProperty("standin.deviceSecret", "com.app.dream11Pro"))

  private fun token(): String = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

  private fun wrap(field: String, typename: String, vararg values: Pair<String, Any?>): JsonObject {
    val obj = gson.toJsonTree(linkedMapOf("__typename" to typename, *values)).asJsonObject
    return JsonObject().apply { add(field, obj) }
  }

  private fun file(exchange: HttpExchange, name: String) {
    val file = File(files, name)
    if (name.contains('/') || !file.isFile) return reply(exchange, 404, "{}")
    exchange.responseHeaders.add("Content-Type", java.net.URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream")
    // A range ("bytes=first-last", the last one optional) is answered with those bytes only.
    val range = Regex("bytes=(\\d+)-(\\d*)").matchEntire(exchange.requestHeaders.getFirst("Range") ?: "")
    val bytes = file.readBytes()
    if (range == null) {
      exchange.sendResponseHeaders(200, bytes.size.toLong())
      exchange.responseBody.write(bytes)
      return
    }
    val first = range.groupValues[1].toInt()
    val last = minOf(range.groupValues[2].toIntOrNull() ?: Int.MAX_VALUE, bytes.size - 1)
    if (first > last) return reply(exchange, 416, "{}")
    exchange.responseHeaders.add("Content-Range", "bytes $first-$last/${bytes.size}")
    exchange.sendResponseHeaders(206, (last - first + 1).toLong())
    exchange.responseBody.write(bytes, first, last - first + 1)
  }

  private fun reply(exchange: HttpExchange, code: Int, json: String) {
    val bytes = json.toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(code, bytes.size.toLong())
    exchange.responseBody.write(bytes)
  }
}

/** Runs the stand-in on the ports of api.baseUrl and api.webSocketUrl, and the payment gateway stand-in on payments.graphqlUrl's (api-urls.properties), until the process ends. */
fun main() {
  val port = java.net.URI(common.ApiUrls.getBaseUrl()).port
  val socketPort = java.net.URI(common.ApiUrls.getWebSocketUrl()).port
  StandInServer().start(port)
  StandInSocket().start(socketPort)
  val gatewayPort = java.net.URI(o.PaymentServiceProvider.gatewayUrl()).port
  PaymentGatewayServer().start(gatewayPort)
  println("stand-in server on 127.0.0.1:$port, subscriptions on 127.0.0.1:$socketPort, payment gateway on 127.0.0.1:$gatewayPort")
}
