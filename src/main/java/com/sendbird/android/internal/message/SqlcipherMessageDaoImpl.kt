/*
 * Stores chat messages in an encrypted SQLite table and reads them back. Each row holds the whole
 * message as a serialized blob plus separate columns (channel, ids, timestamps, sending status,
 * type, sender, reply and poll data) that the queries filter on. Reads go through the reader
 * database, and writes go through the writer. Multi-step changes run inside cipherTransaction
 * blocks, so nested helpers such as upsert and update join the caller's transaction.
 * toContentValues and cursorToEntity are the two ends of the mapping: every insert or update is
 * built by the first, and every loaded message comes back through the second.
 */
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.TIME_TO_KEEP_AUTO_RESEND
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.contentValuesFiller
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent
import net.zetetic.database.sqlcipher.SQLiteConstraintException
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder
import kotlin.reflect.KClass

/**
 * Message DAO over the shared SQLCipher content provider. It takes separate writer and reader
 * handles; deletes and inserts in this class go through the base-class helpers, and builder-based
 * loads query the reader directly.
 */
internal class SqlcipherMessageDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : SqlcipherContentProvider<BaseMessage>(writer, reader),
    MessageDao {

    /**
     * Name of the single table this DAO works on; the queries below also spell it out literally.
     */
    override val tableName: String
        get() = "sendbird_message_table"

    /**
     * Counts all rows by running an unfiltered query and reading the cursor's row count; a null
     * cursor yields 0.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count()")

        return query("sendbird_message_table", null, null, null, null, null)?.use { it.count } ?: 0
    }

    /**
     * Counts the rows of one channel, narrowed to one sending status when one is given. For
     * example, countIn(url, FAILED) counts only that channel's failed rows.
     */
    override fun countIn(channelUrl: String, sendingStatus: SendingStatus?): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $sendingStatus")

        val selection: String
        val args: Array<String>
        if (sendingStatus == null) {
            selection = "channel_url = ?"
            args = arrayOf(channelUrl)
        } else {
            selection = "channel_url = ? AND sending_status = ?"
            args = arrayOf(channelUrl, sendingStatus.value)
        }

        return query(
            "sendbird_message_table",
            null,
            selection,
            args,
            null,
            null
        )?.use { cursor ->
            val count = cursor.count
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count(). count: $count")
            count
        } ?: 0
    }

    /**
     * Counts the stored messages that fall inside the channel's message chunk, with both ends
     * included. For a chunk with oldestTs 100 and latestTs 200, rows created at 100, 150 and 200
     * are all counted. A channel that is neither group nor feed, or has no chunk, gives 0.
     */
    override fun getCountInChunk(channel: BaseChannel): Int {
        val chunk = channel.eitherGroupOrFeed { it.messageChunk }
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(${channel.url}). chunk=$chunk")
        if (chunk == null) return 0

        return query(
            "sendbird_message_table",
            null,
            "channel_url = ? AND created_at >= ? AND created_at <= ?",
            arrayOf(channel.url, chunk.oldestTs.toString(), chunk.latestTs.toString()),
            null,
            null
        )?.use { cursor ->
            val count = cursor.count
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(). count: $count")
            count
        } ?: 0
    }

    /**
     * Deletes every row in the table, from every channel.
     */
    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::clear()")
        delete("sendbird_message_table", null, null)
    }

    /**
     * Deletes one channel's rows and returns a pair of the deleted row count and the total byte
     * size of their serialized blobs. The size is measured only when a sending status is given:
     * those rows are read and summed first, then deleted. With a null status the rows are deleted
     * without being read, so the size stays 0.
     */
    private fun deleteAll(channelUrl: String, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $sendingStatus")

        var totalInSize = 0L
        val affectedRows: Int
        if (sendingStatus != null) {
            val args = arrayOf(channelUrl, sendingStatus.value)
            // The builder already holds the escaped channel and status condition, so no selection
            // arguments are passed here.
            createQueryBuilder(channelUrl, sendingStatus).query(
                reader,
                DbSet.MESSAGE_COLUMNS_SERIALIZE,
                null,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                if (!cursor.isAfterLast) cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val data = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
                    totalInSize += data.size

                    cursor.moveToNext()
                }
            }

            affectedRows = delete(
                "sendbird_message_table",
                "channel_url = ? AND sending_status = ?",
                args
            )
        } else {
            val args = arrayOf(channelUrl)
            affectedRows = delete(
                "sendbird_message_table",
                "channel_url = ?",
                args
            )
        }
        return Pair(affectedRows, totalInSize)
    }

    /**
     * Runs the per-channel deleteAll for each URL inside one writer transaction and adds up the
     * counts and sizes. For example, deleting 3 rows of 1 KB and 2 rows of 500 bytes gives (5,
     * 1536). An empty list returns (0, 0).
     */
    override fun deleteAll(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=$sendingStatus")
        var totalAffectedRows = 0
        var totalInSize = 0L
        return writer.cipherTransaction {
            for (channelUrl in channelUrls) {
                val pair = deleteAll(channelUrl, sendingStatus)
                totalAffectedRows += pair.first
                totalInSize += pair.second
            }
            Pair(totalAffectedRows, totalInSize)
        }
    }

    override fun vacuum() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::vacuum()")
        // SQLite's VACUUM rebuilds the database file to reclaim space freed by deletes. SQLite
        // refuses to run it inside an open transaction, so it must not be called from within a
        // cipherTransaction block.
        writer.execSQL("VACUUM")
    }

    /**
     * Deletes messages by server id within one channel, with one delete per id, all in a single
     * transaction. The result is the sum of the affected rows, so ids that are not stored add 0.
     * An empty list returns 0 without opening a transaction.
     */
    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}"
        )
        if (messageIds.isEmpty()) {
            return 0
        }
        var result = 0
        return writer.cipherTransaction {
            for (id in messageIds) {
                val affectedRows = super.delete(
                    "sendbird_message_table",
                    "channel_url = ? AND message_id = ?",
                    arrayOf(channelUrl, id.toString())
                )
                Logger.devt(PredefinedTag.DB, "deleteAllByIds(). [$id] affectedRows : $affectedRows")
                result += affectedRows
            }
            result
        }
    }

    /**
     * Deletes a channel's messages created at or before ts; the bound is inclusive, so a row
     * created exactly at ts is removed too.
     */
    override fun deleteAllBefore(channelUrl: String, ts: Long): Int {
        Logger.devt(PredefinedTag.DB, "deleteAllBefore in channel: $channelUrl, ts: $ts")

        val selection = "channel_url = ? AND created_at <= ?"
        val args = arrayOf(channelUrl, ts.toString())
        val affectedRows = delete(
            "sendbird_message_table",
            selection,
            args
        )
        Logger.devt(PredefinedTag.DB, "deleteAllBefore(). affectedRows: $affectedRows")
        return affectedRows
    }

    /**
     * Writes a message so that it ends up as the single row for its request. It first removes any
     * unsent local copy with the same request id, then inserts. If the insert hits a constraint
     * conflict, it falls back to update, whose row count becomes the returned value instead of a
     * row id.
     */
    override fun upsert(channelUrl: String, message: BaseMessage): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]")

        val values = toContentValues(message)
        return writer.cipherTransaction {
            // Deleting the pending or failed local row first stops a sent message from existing
            // next to its own unsent copy.
            deleteLocalMessage(channelUrl, message)
            val id = try {
                super.insertOrThrow("sendbird_message_table", values)
            } catch (e: SQLiteConstraintException) {
                update(channelUrl, message)
            }

            // When a parent message changes, its replies stored in the same channel are refreshed
            // so that their embedded copy of the parent stays current. This runs only when the
            // message reports child messages.
            if (id != -1L) {
                if (message.hasChildMessages()) {
                    updateParentMessageInChildMessages(channelUrl = message.channelUrl, message)
                }
            }
            return@cipherTransaction id
        }
    }

    /**
     * Loads every stored reply whose parent_message_id equals this message's id, applies the new
     * parent to each one, and writes it back through update. Because update checks updated_at, a
     * reply whose stored updated_at is newer than its own value is left unchanged.
     */
    private fun updateParentMessageInChildMessages(channelUrl: String, message: BaseMessage) {
        Logger.devt(PredefinedTag.DB, "updateParentMessageInChildMessage, channelUrl: $channelUrl, parent messageId: ${message.messageId}")
        val selection = "channel_url = ? AND parent_message_id = ?"
        val args = arrayOf(channelUrl, message.messageId.toString())
        query("sendbird_message_table", DbSet.MESSAGE_COLUMNS_SERIALIZE, selection, args, null)?.use { cursor ->
            if (!cursor.isAfterLast)
                cursor.moveToFirst()

            while (!cursor.isAfterLast) {
                cursorToEntity(cursor)?.let {
                    it.applyParentMessage(message)
                    update(channelUrl, it)
                }
                cursor.moveToNext()
            }
        }
    }

    /**
     * Deletes the unsent local copy of each message inside one transaction. It returns one flag
     * per input message, in input order, telling whether a row was removed.
     */
    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteLocalMessages()")
        return writer.cipherTransaction {
            messages.map {
                deleteLocalMessage(channelUrl, it)
            }
        }
    }

    /**
     * Removes the row with this request id in the channel unless that row has already succeeded. A
     * message that was already sent is therefore never deleted here. The result is true when at
     * least one row went.
     */
    fun deleteLocalMessage(channelUrl: String, message: BaseMessage): Boolean {
        val affectedRows = delete(
            "sendbird_message_table",
            "channel_url = ? AND request_id = ? AND NOT sending_status = ?",
            arrayOf(channelUrl, message.requestId, SendingStatus.SUCCEEDED.value)
        )

        return affectedRows >= 1
    }

    /**
     * Tries to delete each given message as a failed message in one transaction. It returns the
     * request ids of only those that were actually removed, keeping input order.
     */
    override fun deleteFailedMessages(
        channel: BaseChannel,
        messages: List<BaseMessage>
    ): List<String> {
        Logger.devt(PredefinedTag.DB, "deleteFailedMessages in channel: ${channel.url}, messages: ${messages.size}")
        return writer.cipherTransaction {
            messages.filter {
                deleteFailedMessage(channel, it)
            }.map {
                it.requestId
            }
        }
    }

    /**
     * Deletes only when the in-memory message is marked FAILED, and then only the stored row that
     * is also FAILED. Any other message returns false without touching the database.
     */
    fun deleteFailedMessage(channel: BaseChannel, message: BaseMessage): Boolean {
        Logger.devt(PredefinedTag.DB, "deleteFailedMessage in channel: ${channel.url}, messageId: ${message.messageId}, requestId: ${message.requestId}")

        val affectedRows = if (message.sendingStatus == SendingStatus.FAILED) {
            delete(
                "sendbird_message_table",
                "channel_url = ? AND request_id = ? AND sending_status = ?",
                arrayOf(channel.url, message.requestId, SendingStatus.FAILED.value)
            )
        } else {
            0
        }
        return (affectedRows >= 1)
    }

    /**
     * Removes every failed row in the channel; returns true if at least one row was deleted.
     */
    override fun deleteAllFailedMessages(channel: BaseChannel): Boolean {
        Logger.devt(PredefinedTag.DB, "deleteAllFailedMessages in channel: ${channel.url}")

        val affectedRows = delete(
            "sendbird_message_table",
            "channel_url = ? AND sending_status = ?",
            arrayOf(channel.url, SendingStatus.FAILED.value)
        )

        return affectedRows >= 1
    }

    /**
     * Overwrites the stored row with the same channel and message id, but only if the stored
     * updated_at is not newer than the incoming one. For example, with stored 200 and incoming 150
     * nothing changes and 0 is returned; with incoming 200 or later, the row is replaced.
     */
    override fun update(channelUrl: String, message: BaseMessage): Long {
        // Prevent updating with the old data. Use updatedAt
        val values = toContentValues(message)
        val selection = "channel_url = ? AND updated_at <= ? AND message_id = ?"
        val args = arrayOf(channelUrl, message.updatedAt.toString(), "${message.messageId}")
        return super.update(
            "sendbird_message_table",
            values,
            selection,
            args
        )
    }

    /**
     * Upserts each message in one transaction; returns false for an empty list without writing,
     * otherwise true.
     */
    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) return false
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsertAll() count: ${messages.size}")

        return writer.cipherTransaction {
            messages.forEach { upsert(channelUrl, it) }
            true
        }
    }

    override fun updateAllNotificationStatusBefore(
        channelUrl: String,
        ts: Long,
        messageStatus: NotificationMessageStatus
    ): Boolean {
        Logger.devt(PredefinedTag.DB, "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $ts, messageStatus: $messageStatus")

        return writer.cipherTransaction {
            // Messages created strictly before ts whose status differs
            loadNotMatchedStatusMessagesBeforeTs(channelUrl, ts, messageStatus).forEach {
                it.notificationMessageStatus = messageStatus
                update(channelUrl, it)
            }
            true
        }
    }

    /**
     * Applies each poll to the stored message it belongs to. Only user messages for which
     * applyPoll reports a change are saved, and the whole batch shares one transaction. Polls
     * whose message is not stored are skipped.
     */
    override fun updatePollToMessages(
        channelUrl: String,
        polls: List<Poll>
    ) {
        writer.cipherTransaction {
            polls.forEach {
                get(channelUrl, it.messageId)?.let { message ->
                    if (message is UserMessage && message.applyPoll(it)) {
                        upsert(channelUrl, message)
                    }
                }
            }
        }
    }

    override fun updatePollUpdateEventToMessage(
        channelUrl: String,
        pollUpdateEvent: PollUpdateEvent
    ) {
        writer.cipherTransaction {
            // A missing message, or one that is not a UserMessage, ends the block without writing.
            val message = get(channelUrl, pollUpdateEvent.messageId) as? UserMessage ?: return@cipherTransaction
            // If the message has no poll, the event is not applied, but the message is still
            // written back unchanged by the upsert below.
            message.poll?.applyPollUpdateEvent(pollUpdateEvent)

            // Save to database
            upsert(channelUrl, message)
        }
    }

    override fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent) {
        writer.cipherTransaction {
            // Same flow as the poll-update case: load the user message, apply the vote event to
            // its poll if there is one, then save.
            val message = get(channelUrl, pollVoteEvent.messageId) as? UserMessage ?: return@cipherTransaction
            message.poll?.applyPollVoteEvent(pollVoteEvent)

            // Save to database
            upsert(channelUrl, message)
        }
    }

    /**
     * Looks up one message by channel and server id and rebuilds it from the first matching row;
     * returns null when no row matches.
     */
    override fun get(channelUrl: String, messageId: Long): BaseMessage? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getMessage()")

        val selection = "channel_url = ? AND message_id = ?"
        val args = arrayOf(channelUrl, messageId.toString())
        return query("sendbird_message_table", DbSet.MESSAGE_COLUMNS_SERIALIZE, selection, args, null)?.use { cursor ->
            if (cursor.isAfterLast) return null

            cursor.moveToFirst()
            return@use cursorToEntity(cursor)
        }
    }

    /**
     * Pending messages of one channel, oldest first, with no limit.
     */
    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadPendingMessages in channel: ${channel.url}")
        return loadMessages(createQueryBuilder(channel.url, SendingStatus.PENDING), "created_at ASC", -1)
    }

    /**
     * Pending messages across all channels, oldest first; a null channel URL leaves the channel
     * condition out of the builder.
     */
    override fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllPendingMessages")
        return loadMessages(createQueryBuilder(null, SendingStatus.PENDING), "created_at ASC", -1)
    }

    /**
     * Sorts out leftover pending messages in one transaction and returns the pending ones that
     * remain. Messages not registered for auto-resend are rewritten as FAILED with an error code.
     * Registered ones are also failed and unregistered when auto-resend is off or when they were
     * created more than TIME_TO_KEEP_AUTO_RESEND milliseconds ago. The list is then reloaded, so
     * only messages still pending come back.
     */
    override fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$autoResendEnabled")
        return writer.cipherTransaction {
            loadAllPendingMessages().also { pendingMessages ->
                val current = System.currentTimeMillis()
                pendingMessages.forEach { message ->
                    if (!message.isAutoResendRegistered) {
                        // The change is made on a clone; upsert then deletes the pending row with
                        // the same request id and inserts the failed copy in its place.
                        BaseMessage.clone(message)?.apply {
                            sendingStatus = SendingStatus.FAILED
                            _errorCode = 800180
                            upsert(message.channelUrl, this)
                        }
                        return@forEach
                    }

                    val created = message.createdAt
                    // For example, with current time T, a message created at T -
                    // TIME_TO_KEEP_AUTO_RESEND - 1 is failed even while auto-resend is enabled.
                    if (!autoResendEnabled || created < (current - TIME_TO_KEEP_AUTO_RESEND)) {
                        BaseMessage.clone(message)?.apply {
                            sendingStatus = SendingStatus.FAILED
                            isAutoResendRegistered = false
                            upsert(message.channelUrl, this)
                        }
                    }
                }
            }.let {
                // The first list is used only for its side effects; this second load reflects the
                // rows that were just rewritten.
                loadAllPendingMessages()
            }
        }
    }

    /**
     * Pending messages from all channels that are flagged for auto-resend, oldest first. The extra
     * condition is joined to the builder's existing clause with AND.
     */
    override fun loadAutoResendRegisteredMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAutoResendRegisteredMessages")
        return createQueryBuilder(null, SendingStatus.PENDING).also {
            it.appendWhere(" AND ")
            it.appendWhere("auto_resend_registered = 1")
        }.run { loadMessages(this, "created_at ASC", -1) }
    }

    /**
     * Failed messages of one channel, oldest first, with no limit.
     */
    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadFailedMessages for channel: ${channel.url}")
        return loadMessages(createQueryBuilder(channel.url, SendingStatus.FAILED), "created_at ASC", -1)
    }

    /**
     * Failed messages from all channels, oldest first.
     */
    override fun loadAllFailedMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllFailedMessages")
        return loadMessages(createQueryBuilder(null, SendingStatus.FAILED), "created_at ASC", -1)
    }

    /**
     * Builds a page of succeeded messages around timestamp ts, filtered by params, in ascending
     * creation order unless params.reverse is set. For example, with ts = 100, previousResultSize
     * 2, nextResultSize 2 and stored times 90, 95, 98, 100, 101, 105, 110, the result is [95, 98,
     * 100, 101, 105].
     */
    override fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(), ts=$ts, channel: ${channel.url}, params: $params")

        val fetched = arrayListOf<BaseMessage>()

        val nextResultSize = params.nextResultSize
        if (nextResultSize > 0) {
            val builder = createQueryBuilderForSucceeded(channel, params)
            builder.appendWhere(" AND ")
            builder.appendWhere("created_at > " + ts.toString())
            // The next part takes up to nextResultSize messages created after ts, oldest first.
            val nextList = loadMessages(builder, "created_at ASC", nextResultSize)
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). nextResultSize: $nextResultSize, listSize: ${nextList.size}")
            fetched.addAll(nextList)
        }

        // Messages created exactly at ts are included, with no limit, when both directions are
        // requested or when params.inclusive is set. They are put in front of the next part.
        if ((params.previousResultSize > 0 && params.nextResultSize > 0) || params.inclusive) {
            val builder = createQueryBuilderForSucceeded(channel, params)

            builder.appendWhere(" AND ")
            builder.appendWhere("created_at = $ts")
            val equals = loadMessages(builder, "created_at ASC", -1)
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). equals listSize: ${equals.size}")
            fetched.addAll(0, equals)
        }

        val prevResultSize = params.previousResultSize
        if (prevResultSize > 0) {
            val builder = createQueryBuilderForSucceeded(channel, params)

            builder.appendWhere(" AND ")
            builder.appendWhere("created_at < $ts")

            // If messageOffsetTimestamp is set, only select DB corresponding with that range
            (channel.eitherGroupOrFeed { it.messageOffsetTimestamp } ?: 0L).also { offsetTime ->
                if (offsetTime > 0L) {
                    builder.appendWhere(" AND ")
                    builder.appendWhere("created_at > $offsetTime")
                }
            }

            // The previous part is queried newest first so that the limit keeps the messages
            // closest to ts. It is then reversed back to ascending order and put at the front.
            val prevList = loadMessages(builder, "created_at DESC", prevResultSize).reversed()
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). prevResultSize: $prevResultSize, listSize: ${prevList.size}")
            fetched.addAll(0, prevList)
        }
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). total size: ${fetched.size}")

        return if (params.reverse) fetched.reversed() else fetched
    }

    /**
     * Succeeded messages in a channel created strictly before ts whose notification status is not
     * the given one, in no set order. The status value is escaped into the query rather than
     * passed as an argument.
     */
    private fun loadNotMatchedStatusMessagesBeforeTs(
        channelUrl: String,
        ts: Long,
        messageStatus: NotificationMessageStatus
    ) = createQueryBuilder(channelUrl, SendingStatus.SUCCEEDED).let {
        it.appendWhere(" AND ")
        it.appendWhere("created_at < " + ts.toString())

        it.appendWhere(" AND ")
        it.appendWhere("notification_message_status != ")
        it.appendWhereEscapeString(messageStatus.value)
        loadMessages(it, null, -1)
    }

    /**
     * Runs a prepared builder against the reader and rebuilds each row. A negative limit means no
     * LIMIT clause; rows that cursorToEntity cannot rebuild are skipped.
     */
    private fun loadMessages(
        query: SQLiteQueryBuilder,
        order: String?,
        limit: Int
    ): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadMessage(), query builder: $query, order: $order, limit: $limit")

        val fetched = arrayListOf<BaseMessage>()
        query.query(
            reader,
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            null,
            null,
            null,
            null,
            order,
            if (limit < 0) null else "$limit"
        )?.use { cursor ->
            if (!cursor.isAfterLast)
                cursor.moveToFirst()

            while (!cursor.isAfterLast) {
                cursorToEntity(cursor)?.let { fetched.add(it) }
                cursor.moveToNext()
            }
        }
        Logger.devt(PredefinedTag.DB, "++ total fetched message size=${fetched.size}")
        return fetched
    }

    /**
     * Starts a builder on the message table whose WHERE clause matches one sending status and,
     * when a URL is given, one channel. Both values are quoted through appendWhereEscapeString.
     * appendWhere only concatenates text, so every later condition must add its own " AND " first.
     */
    private fun createQueryBuilder(channelUrl: String?, sendingStatus: SendingStatus): SQLiteQueryBuilder {
        return SQLiteQueryBuilder().apply {
            tables = "sendbird_message_table"

            appendWhere("sending_status = ")
            appendWhereEscapeString(sendingStatus.value)

            channelUrl?.also {
                appendWhere(" AND ")
                appendWhere("channel_url = ")
                appendWhereEscapeString(it)
            }
        }
    }

    /**
     * Builder for succeeded messages of one channel, with the list-parameter filters added.
     */
    private fun createQueryBuilderForSucceeded(
        channel: BaseChannel,
        params: MessageListParams
    ): SQLiteQueryBuilder {
        return createQueryBuilder(channel.url, SendingStatus.SUCCEEDED).applyTo(params)
    }

    /**
     * Adds the filters from MessageListParams to the builder. A message type filter of ALL adds
     * nothing. Custom types are skipped when the set is empty or contains "*". Replies are limited
     * by replyType.
     */
    private fun SQLiteQueryBuilder.applyTo(params: MessageListParams): SQLiteQueryBuilder {
        val messageType = params.messageTypeFilter
        messageType.takeIf { it != MessageTypeFilter.ALL }?.apply {
            appendWhere(" AND ")
            appendWhere("message_type = ")
            appendWhereEscapeString(messageType.value)
        }

        params.senderUserIds?.apply {
            appendWhere(" AND ")
            appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN ${SqlcipherContentProvider.toQueryString(this)}")
        }

        params.refinedCustomTypes.takeIf {
            it.isNotEmpty() && !it.contains("*")
        }?.apply {
            appendWhere(" AND ")
            appendWhere("custom_type IS NOT NULL AND custom_type IN ${SqlcipherContentProvider.toQueryString(this.toList())}")
        }

        return when (params.replyType) {
            // NONE keeps only top-level messages, that is rows with no parent id above 0.
            ReplyType.NONE -> {
                appendWhere(" AND ")
                appendWhere("parent_message_id <= 0")
                this
            }
            // ONLY_REPLY_TO_CHANNEL keeps top-level messages plus replies also shown in the
            // channel. The brackets keep the OR from escaping the AND chain before it.
            ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                appendWhere(" AND ")
                appendWhere("(")
                appendWhere("parent_message_id <= 0")
                appendWhere(" OR ")
                appendWhere("is_reply_to_channel = 1")
                appendWhere(")")
                this
            }
            else -> {
                this
            }
        }
    }

    /**
     * Rebuilds a message from the serialized_data blob of the current cursor row. Because type is
     * fixed to BaseMessage::class, this goes through BaseMessage.buildFromSerializedData, and the
     * other columns serve only for querying.
     */
    override fun cursorToEntity(cursor: Cursor): BaseMessage? {
        val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        val type: KClass<*> = BaseMessage::class

        return when (type) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                BaseChannel.buildFromSerializedData(serializedData)?.let { channel ->
                    val syncedRangeOldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    if (syncedRangeOldest > 0) {
                        val syncedRangeLatest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        val prevSynced = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        channel.eitherGroupOrFeed { it.updateLastSyncedRange(syncedRangeOldest, syncedRangeLatest, prevSynced) }
                    }
                    channel as? BaseMessage
                }
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class ->
                BaseMessage.buildFromSerializedData(serializedData)
            else -> null
        }
    }

    /**
     * Maps a message to the column values used by insert and update. The filter columns are copied
     * from the message next to the full serialized blob, so the two always describe the same
     * state.
     */
    override fun toContentValues(content: BaseMessage): ContentValues {
        val values = ContentValues()
        val type: KClass<*> = BaseMessage::class
        when (type) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                (content as BaseChannel).also { channel ->
                    channel.eitherGroupOrFeed { it.contentValuesFiller(values) }
                    values.put("serialized_data", channel.serialize())
                    values.put("channel_type", channel.channelType.value)
                }
            }
            UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                values.put("channel_url", content.channelUrl)
                values.put("channel_type", content.channelType.value)
                values.put("message_id", content.messageId)
                values.put("request_id", content.requestId)
                values.put("created_at", content.createdAt)
                values.put("updated_at", content.updatedAt)
                values.put("sending_status", content.sendingStatus.value)
                values.put("notification_message_status", content.notificationMessageStatus.value)
                values.put("custom_type", content.customType)
                // A message without a sender is stored with an empty sender_user_id rather than
                // null.
                values.put("sender_user_id", content.sender?.userId ?: "")
                // message_type holds the filter value for user, file (any BaseFileMessage) or
                // admin messages, and an empty string for any other kind. This is the value the
                // message type filter matches against.
                values.put(
                    "message_type",
                    when (content) {
                        is UserMessage -> MessageTypeFilter.USER.value
                        is BaseFileMessage -> MessageTypeFilter.FILE.value
                        is AdminMessage -> MessageTypeFilter.ADMIN.value
                        else -> ""
                    }
                )
                values.put("parent_message_id", content.parentMessageId)
                values.put("is_reply_to_channel", content.isReplyToChannel)
                // poll_id is 0 for messages with no poll and for every type that is not a user
                // message.
                when (content) {
                    is UserMessage -> {
                        values.put("poll_id", content.poll?.id ?: 0L)
                    }
                    else -> {
                        values.put("poll_id", 0)
                    }
                }
                values.put("serialized_data", content.serialize())
                // Stored next to the blob so that loadAutoResendRegisteredMessages can filter on
                // auto_resend_registered = 1.
                values.put("auto_resend_registered", content.isAutoResendRegistered)
            }
        }
        return values
    }
}
