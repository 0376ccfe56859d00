/*
 * Posts chat message notifications grouped by chat. It keeps a per-chat list of received messages
 * in MMKV so that each chat's notification can show a message count and a summary can cover all
 * chats. An incoming JSON payload is mapped to a ChatNotificationModel and filtered, then appended
 * to the stored map under its chatId and saved. It is then handed to an RxJava pipeline that loads
 * each chat's picture before building one notification per chat, plus an InboxStyle summary when
 * several chats are pending. Every notification is posted under the hashCode of its map key, which
 * is how the clear methods find them later. A stored clearFromTrayKey flag links clearing to
 * posting: after a chat is cleared, the next message rebuilds every remaining chat's notification
 * and then resets the flag.
 */
package com.app.dream11.chat

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import com.app.dream11.dream11.DreamApplication
import com.app.dream11Pro.R
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject
import util.AppLoggerHelper
import util.ChatSdkManager
import util.DrawableLoaderFactory
import util.MMKVStore
import util.StringCipher

object ChatNotificationHelper {
    private const val PUSH_TOPIC_ID = "chatNotifications"
    private const val PUSH_TOPIC_NAME = "Chat Notification"
    private const val PUSH_TOPIC_DESC = "Alerts from Chats"
    private const val PUSH_CATEGORY_ID = "dream11.category"
    private const val PUSH_CATEGORY_NAME = "Categories"
    /**
     * Shared by the chat and chat-list content intents; they still yield distinct PendingIntents
     * because their Intent data differs.
     */
    private const val PENDING_INTENT_REQUEST_CODE = 1
    private const val NOTIFICATION_LOG = "CHAT_NOTIFICATION_RECEIVED"
    /**
     * Its string form is the summary's key in the map returned by the inner
     * prepareAndSendNotification, and showNotification posts it under that string's hashCode.
     */
    private const val SUMMARY_ID = 231
    /**
     * Every chat notification and the summary share this group key, so the system bundles them
     * under the summary.
     */
    private const val CHAT_NOTIFICATION_GROUP = "ChatNotificationGroup"
    private const val DELETE_INTENT_REQUEST_CODE = 0
    private const val GROUP_CHAT_DEEPLINK = "fantasyapp://open?url=%s"
    private const val CHAT_LIST_DEEP_LINK =
        "fantasyapp://open?url=https://www.fantasyapp.example/groups"
    /**
     * Key passed to StringCipher.transform and mixed into every character by decode.
     */
    private const val CIPHER_KEY = -2370245764640926632L

    @JvmStatic
    fun makeChatNotification(context: Context, notificationData: String) {
        // Parsing or mapping failures of the payload are caught and only printed, so a malformed
        // payload posts nothing.
        try {
            val dataJSON = JSONObject(notificationData)
            val chatNotificationModel = mapToChatNotificationModel(dataJSON)

            // Messages the model marks as not displayable are dropped before storage, so they
            // never count toward headings or the summary.
            if (!chatNotificationModel.isNotificationDisplayable()) return
            if (shouldShowNotification(chatNotificationModel.chatId))
                makeChatNotification(context, chatNotificationModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun makeChatNotification(
        context: Context,
        chatNotificationModel: ChatNotificationModel
    ) {
        // Appends the message to its chat's stored list; the returned map holds every chat still
        // pending, not just this one.
        val modifiedGroupsMap = getModifiedGroupsMap(
            context, chatNotificationModel.chatId, chatNotificationModel
        )
        // When isRestricted returns false the map is logged and then saved asynchronously;
        // otherwise it is saved synchronously and not logged.
        val clearedFromTray = DrawableLoaderFactory.isRestricted(context)
        if (!clearedFromTray) {
            AppLoggerHelper.log(
                "$NOTIFICATION_LOG ${Gson().toJson(extractLastNotificationData(modifiedGroupsMap))}"
            )
        }
        // Saving must come before posting, because the inner prepareAndSendNotification re-reads
        // the map from MMKV instead of using modifiedGroupsMap.
        setGroupNotificationsToMMKV(context, modifiedGroupsMap, !clearedFromTray)
        prepareAndSendNotification(context, chatNotificationModel, modifiedGroupsMap)
    }

    private fun extractLastNotificationData(
        groupNotificationsMap: Map<String, ArrayList<ChatNotificationModel>>
    ): Map<String, Map<String, Any>> {
        // Keeps only each chat's latest message; a chat with an empty list maps to an empty map,
        // and null ids become empty strings.
        return groupNotificationsMap.mapValues { (_, notifications) ->
            val lastNotification = notifications.lastOrNull()
            lastNotification?.let {
                mapOf<String, Any>(
                    "chatMessageId" to (it.chatMessageInfo.id ?: ""),
                    "senderId" to (it.chatMessageInfo.messageSender?.id ?: ""),
                    "timestamp" to it.timestamp,
                    "isChatDisplayable" to it.isNotificationDisplayable()
                )
            } ?: mapOf()
        }
    }

    private fun getModifiedGroupsMap(
        context: Context,
        groupToken: String,
        chatNotificationModel: ChatNotificationModel
    ): HashMap<String, ArrayList<ChatNotificationModel>> {
        // Returns an empty map when nothing is stored, so the first message creates the chat's
        // list. No duplicate check is made, so the same message delivered twice is counted twice.
        val groupToNotificationMap = getGroupNotificationsFromMMKV(context)
        val groupNotifications = groupToNotificationMap[groupToken] ?: ArrayList()
        groupNotifications.add(chatNotificationModel)
        groupToNotificationMap[groupToken] = groupNotifications
        return groupToNotificationMap
    }

    private fun shouldShowNotification(token: String): Boolean {
        val currentApplication = DreamApplication.getInstance()
        // A background app always shows the notification; only a foreground app asks
        // ChatSdkManager whether this chat allows it.
        if (isApplicationInBackground(currentApplication)) return true

        var shouldShow = false
        ChatSdkManager.connect(
            currentApplication,
            { shouldShow = ChatSdkManager.isNotificationAllowed(token) },
            { shouldShow = false }
        )
        return shouldShow
    }

    private fun isApplicationInBackground(context: Context): Boolean {
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE)
            // A null process list, like any exception, counts as background; false is returned
            // only when this package's process is listed with IMPORTANCE_FOREGROUND.
            val appProcesses = (activityManager as ActivityManager).runningAppProcesses ?: return true
            for (appProcess in appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (appProcess.processName.equals(context.packageName)) {
                        return false
                    }
                }
            }
        } catch (e: Exception) {
            return true
        }
        return true
    }

    private fun prepareAndSendNotification(
        context: Context,
        notificationData: ChatNotificationModel,
        groupToNotificationMap: HashMap<String, ArrayList<ChatNotificationModel>>
    ) {
        // Normally only the incoming chat needs a picture; after a chat was cleared from the tray,
        // every stored chat is reposted and each needs one.
        val cachedEntrySet = if (!isClearedFromTray()) {
            // first cannot miss here, because getModifiedGroupsMap has just put the message under
            // its chatId.
            Observable.just(groupToNotificationMap.entries.first {
                it.key == notificationData.chatId
            })
        } else {
            Observable.fromIterable(groupToNotificationMap.entries)
        }
        cachedEntrySet
            .flatMap {
                return@flatMap Observable.create<Pair<String, Bitmap?>> { emitter ->
                    if (it.value.isNotEmpty() && !it.value.last().chatNotificationPicUrl.isBlank()) {
                        DrawableLoaderFactory.loadBitmap(
                            context,
                            it.value.last().chatNotificationPicUrl,
                            object : DrawableLoaderFactory.DrawableLoadCallback<Bitmap> {
                                override fun onDrawableLoadSuccess(resource: Bitmap) {
                                    emitter.onNext(Pair(it.key, resource))
                                    emitter.onComplete()
                                }

                                override fun onDrawableLoadFailed() {
                                    emitter.onNext(Pair(it.key, null))
                                    emitter.onComplete()
                                }
                            }
                        )
                    } else {
                        emitter.onNext(Pair(it.key, null))
                        emitter.onComplete()
                    }
                }
            }
            .collectInto(
                hashMapOf<String, Bitmap?>(),
                { map: MutableMap<String, Bitmap?>, data: Pair<String, Bitmap?> ->
                    map[data.first] = data.second
                }
            )
            .subscribe(
                {
                    // Runs once with the chat-id-to-bitmap map; any error in the chain goes to
                    // AppLoggerHelper instead of being thrown.
                    val payload = prepareAndSendNotification(
                        context,
                        notificationData.chatNotificationTitle,
                        formattedText(notificationData.finalMessageText),
                        notificationData.chatId,
                        it,
                        notificationData.chatChannelInfo.customType
                    )
                    showNotification(context, payload)
                },
                {
                    AppLoggerHelper.logException(it)
                }
            )
    }

    /**
     * Set by clearGroupNotification and reset by the next post, which rebuilds every remaining
     * chat.
     */
    private fun isClearedFromTray() =
        MMKVStore.getInstance(DreamApplication.getInstance())
            .getBoolean("clearFromTrayKey", false)

    private fun setClearedFromTray(cleared: Boolean) {
        MMKVStore.getInstance(DreamApplication.getInstance())
            .putBoolean("clearFromTrayKey", cleared)
    }


    private fun createNotificationForGroup(
        context: Context,
        controlTitle: String,
        finalMessageText: CharSequence,
        channelUrl: String,
        bitmap: Bitmap?,
        customType: String,
        groupToNotificationMap: HashMap<String, ArrayList<ChatNotificationModel>>
    ): Notification {
        // Uses the PUSH_TOPIC_ID channel, which the inner prepareAndSendNotification creates on
        // Android O and later before anything is posted.
        val builder = NotificationCompat.Builder(
            context,
            PUSH_TOPIC_ID
        )
        builder.setContentTitle(
            getGroupHeading(
                channelUrl,
                controlTitle,
                groupToNotificationMap
            )
        )
        builder.setContentText(finalMessageText)
        builder.color = ContextCompat.getColor(context, R.color.onboardingPink)
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setAutoCancel(true)
        // Tapping opens the chat's deep link and auto-cancel removes the notification; swiping it
        // away fires NotificationDeleteReceiver.
        builder.setContentIntent(
            getNotificationIntent(
                context,
                channelUrl,
                customType
            )
        )
        builder.setDeleteIntent(getDeleteIntent(context))
        // The messaging style's own sender is a hidden string of the app: the notification is built
        // without that style, with the group's heading and its latest message.
        builder.setGroup(CHAT_NOTIFICATION_GROUP)
        return builder.build()
    }

    private fun prepareAndSendNotification(
        context: Context,
        controlTitle: String,
        finalMessageText: CharSequence,
        token: String,
        bitmap: Map<String, Bitmap?>,
        customType: String,
    ): Map<String, Notification> {
        val notificationMap = HashMap<String, Notification>()
        // Reads the map saved in makeChatNotification, so headings and counts include the message
        // being posted.
        val groupToNotificationMap = getGroupNotificationsFromMMKV(context)

        notificationMap[token] = createNotificationForGroup(
            context,
            controlTitle,
            finalMessageText,
            token,
            bitmap[token],
            customType,
            groupToNotificationMap
        )

        // Rebuilds the other chats' notifications. The inner loop overwrites the same key for each
        // message, so the latest message wins: a chat holding A then B ends with B's title and
        // text.
        if (isClearedFromTray()) {
            val cachedGroupMap = groupToNotificationMap.filter { it.key != token }
            cachedGroupMap.forEach { (key, value) ->
                value.forEach {
                    notificationMap[key] = createNotificationForGroup(
                        context,
                        it.chatNotificationTitle,
                        formattedText(it.finalMessageText),
                        key,
                        bitmap[key],
                        it.chatChannelInfo.customType,
                        groupToNotificationMap
                    )
                }
            }
            // Reset here so later messages go back to posting only their own chat.
            setClearedFromTray(false)
        }
        // A summary is added only when two or more chats are pending; a single chat's notification
        // stands alone.
        if (groupToNotificationMap.size > 1) {
            val builder = NotificationCompat.Builder(context, PUSH_TOPIC_ID)
            builder.setGroup(CHAT_NOTIFICATION_GROUP)
            builder.color = ContextCompat.getColor(context, R.color.black)
            builder.setSmallIcon(R.drawable.ic_notification)
            builder.setAutoCancel(true)
            builder.setContentIntent(getChatListDeepLink(context))
            builder.setDeleteIntent(getDeleteIntent(context))
            builder.setGroupSummary(true)
            val style = NotificationCompat.InboxStyle()
            val sortedValues = groupToNotificationMap.map { it.value }
            sortedValues.forEach {
                style.addLine(
                    formattedText((it.last().finalMessageText))
                )
            }
            // Example: chats holding 2 and 3 messages give one inbox line per chat, each with its
            // latest message, and the text "5 messages from 2 chats".
            val cacheSize = sortedValues.sumOf { it.size }
            val mapSize = sortedValues.size
            style.setSummaryText("$cacheSize messages from $mapSize chats")
            builder.setStyle(style)
            notificationMap[SUMMARY_ID.toString()] = builder.build()
        }

        // Channel and channel group are created on every post; creating a channel that already
        // exists does not reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel =
                NotificationChannel(PUSH_TOPIC_ID, PUSH_TOPIC_NAME, importance)
            mChannel.description = PUSH_TOPIC_DESC
            mChannel.group = PUSH_CATEGORY_ID
            mChannel.setShowBadge(true)
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)!!
            notificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(
                    PUSH_CATEGORY_ID,
                    PUSH_CATEGORY_NAME
                )
            )
            notificationManager.createNotificationChannel(mChannel)
        }

        return notificationMap
    }

    @JvmStatic
    fun clearGroupNotification(
        context: Context, channelUrl: String
    ) {
        // Removing the chat, cancelling every remaining chat's notification and then setting the
        // cleared flag makes the next incoming message repost all remaining chats with fresh
        // counts.
        val groupToNotificationMap = getGroupNotificationsFromMMKV(context)
        groupToNotificationMap.remove(channelUrl)
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // Ids match showNotification, which posts each chat under its key's hashCode.
        notificationManagerCompat.cancel(channelUrl.hashCode())
        groupToNotificationMap.forEach {
            notificationManagerCompat.cancel(it.key.hashCode())
        }
        setGroupNotificationsToMMKV(context, groupToNotificationMap)
        setClearedFromTray(true)
        // Summary is posted under the id "231".hashCode()
        notificationManagerCompat.cancel(49680)
    }

    @JvmStatic
    fun clearNotifications(context: Context) {
        // Cancels every stored chat and then stores an empty map; the cleared flag is left
        // unchanged.
        val groupToNotificationMap = getGroupNotificationsFromMMKV(context)
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        groupToNotificationMap.forEach {
            notificationManagerCompat.cancel(it.key.hashCode())
        }
        groupToNotificationMap.clear()
        setGroupNotificationsToMMKV(context, groupToNotificationMap)
        // Summary is posted under the id "231".hashCode()
        notificationManagerCompat.cancel(49680)
    }

    private fun getGroupHeading(
        channelUrl: String,
        controlTitle: String,
        groupToNotificationMap: HashMap<String, ArrayList<ChatNotificationModel>>
    ): String {
        // Example: title "Friends" with 3 stored messages gives "Friends (3) "; with one message
        // or none it is just "Friends".
        val groupSize = groupToNotificationMap[channelUrl]?.size ?: 0
        val subHeading = if (groupSize > 1) {
            " ($groupSize) "
        } else ""

        return "$controlTitle$subHeading"
    }

    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun getNotificationIntent(
        context: Context?,
        channelUrl: String,
        customType: String
    ): PendingIntent {
        // FLAG_ONE_SHOT lets the intent fire once, and FLAG_IMMUTABLE stops the launched app from
        // altering it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(getGroupChatUrl(channelUrl, customType))
        return PendingIntent.getActivity(
            context,
            PENDING_INTENT_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun getChatListDeepLink(context: Context): PendingIntent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(CHAT_LIST_DEEP_LINK)
        return PendingIntent.getActivity(
            context,
            PENDING_INTENT_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun getDeleteIntent(context: Context): PendingIntent {
        // All chats share one delete intent with request code 0, so every swipe-away reaches the
        // same receiver.
        val intent = Intent(context, NotificationDeleteReceiver::class.java)
        return PendingIntent.getBroadcast(
            context,
            DELETE_INTENT_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun getGroupChatUrl(channelUrl: String, customType: String): String {
        return String.format(GROUP_CHAT_DEEPLINK, getChatWindowLink(channelUrl, customType))
    }

    private fun getChatWindowLink(channelUrl: String, customType: String): String {
        // An empty customType selects the direct-message link; any other value selects the group
        // chat link.
        return if (customType == "") {
            "https://www.fantasyapp.example/DM?groupId=$channelUrl"
        } else "https://www.fantasyapp.example/chat?groupId=$channelUrl"
    }

    private fun showNotification(
        context: Context,
        notification: Map<String, Notification>
    ) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        notification.forEach {
            // Chat ids and the summary key become int ids through hashCode, so two keys with equal
            // hashes would replace each other's notification.
            notificationManagerCompat.notify(it.key.hashCode(), it.value)
        }
    }

    /**
     * Message text is parsed as HTML, so tags become styling and entities are unescaped.
     */
    private fun formattedText(data: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(data)
        }

    private fun setGroupNotificationsToMMKV(
        context: Context,
        groupToNotificationMap: HashMap<String, ArrayList<ChatNotificationModel>>,
        async: Boolean = false
    ) {
        // async is passed straight to MMKVStore; the clear methods use the default false.
        MMKVStore.getInstance(context.applicationContext)
            .putSerializable("groupNotificationKey", groupToNotificationMap, async)
    }

    /**
     * The safe cast checks only for HashMap; nothing stored, or a value that is not a HashMap,
     * yields an empty map.
     */
    private fun getGroupNotificationsFromMMKV(context: Context) =
        (MMKVStore.getInstance(context.applicationContext)
            .getSerializable("groupNotificationKey") as? HashMap<String, ArrayList<ChatNotificationModel>>
                ?: hashMapOf())

    // Decodes a string that was encrypted at build time
    private fun decode(offset: Int, chars: CharArray): String {
        // The loop works on the shared index and position fields of StringCipher, so the lock
        // keeps concurrent callers from changing each other's counters.
        synchronized(StringCipher.LOCK) {
            val decoded = StringCipher.transform(CIPHER_KEY, chars, offset)
            StringCipher.index = 4
            while (StringCipher.index < decoded.size) {
                StringCipher.position = StringCipher.index - 4
                decoded[StringCipher.index] =
                    ((decoded[StringCipher.index].code xor decoded[StringCipher.index % 4].code).toLong() xor
                            (StringCipher.position * CIPHER_KEY)).toInt().toChar()
                StringCipher.index++
            }
            // Each character from the fifth on is XORed with one of the first four characters in
            // turn, and those four are dropped from the result.
            return String(decoded, 4, decoded.size - 4)
        }
    }
}
