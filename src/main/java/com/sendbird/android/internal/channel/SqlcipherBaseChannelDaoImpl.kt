/*
 * Stores group and feed channels in an SQLCipher-backed table, in rows keyed by channel_url that
 * hold the serialized channel plus its synced message range. Writes go through the writer database
 * and fetchAll reads through the reader, with the batch methods wrapping their loops in
 * cipherTransaction. toContentValues and cursorToEntity form a round trip: the message chunk is
 * split into three synced_range columns on write and rebuilt on read when the stored oldest
 * timestamp is positive. Open channels are never written, and upsert and update return 0 for them.
 */
package com.sendbird.android.internal.channel

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseFileMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.MultipleFilesMessage
import com.sendbird.android.message.UserMessage
import net.zetetic.database.sqlcipher.SQLiteDatabase

internal class SqlcipherBaseChannelDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) :
    SqlcipherContentProvider<BaseChannel>(writer, reader), BaseChannelDao {

    override val tableName: String = "sendbird_channel_table"

    /**
     * Counts rows by opening a cursor over the whole table with no column list or filter and
     * reading its size; a null cursor from query gives 0.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::count()")
        query(
            tableName,
            null,
            null,
            null,
            null,
            null
        )?.use {
            return it.count
        }
        return 0
    }

    override fun clear() {
        delete(tableName, null, null)
    }

    /**
     * Returns the first row whose channel_url matches, converted by cursorToEntity; null when no
     * row matches or the stored data fails to deserialize.
     */
    override fun get(channelUrl: String): BaseChannel? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::get(), channelUrl=$channelUrl")
        query(
            tableName,
            DbSet.CHANNEL_COLUMNS_SERIALIZE,
            "channel_url = ?",
            arrayOf(channelUrl),
            null
        )?.use {
            if (it.moveToFirst()) {
                return cursorToEntity(it)
            }
        }
        return null
    }

    override fun upsert(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsert() ${channel.url}")
        // Open channels are not persisted: the call writes nothing and reports 0.
        if (channel is OpenChannel) {
            return 0L
        }

        // Serializes the channel and its message chunk via toContentValues, then hands the row to
        // the base-class upsert, whose result is returned as is.
        return super.upsert(tableName, toContentValues(channel))
    }

    override fun update(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::update() ${channel.url}")

        // Same skip as upsert, so an open channel leaves the table untouched.
        if (channel is OpenChannel) {
            return 0L
        }

        // Only rows whose channel_url equals the channel's URL are rewritten; a channel not yet
        // stored is not inserted here.
        return super.update(tableName, toContentValues(channel), "channel_url = ?", arrayOf(channel.url))
    }

    override fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        // An empty batch returns false before any transaction is opened.
        if (channels.isEmpty()) {
            return false
        }

        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsertAll(). channels: ${channels.size}")
        // All upserts run inside one writer transaction over a copy of the collection; open
        // channels in the batch are silently skipped by upsert while the result is still true.
        return writer.cipherTransaction {
            for (channel in channels.toList()) {
                upsert(channel)
            }
            true
        }
    }

    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}")

        // Nothing to delete: returns 0 without touching the database.
        if (channelUrls.isEmpty()) {
            return 0
        }

        var result = 0
        // Sums the rows removed per URL inside one writer transaction; for [a, a, b] where a and b
        // each have one row, the counts are 1, 0, 1, giving 2, since the repeated URL finds its
        // row already gone.
        return writer.cipherTransaction {
            for (channelUrl in channelUrls) {
                val count = delete(channelUrl)
                result += count
            }
            result
        }
    }

    override fun fetchAll(): List<BaseChannel> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::fetchAll()")
        val channels = mutableListOf<BaseChannel>()
        // Reads every row inside a reader transaction and returns the decoded channels in cursor
        // order.
        return reader.cipherTransaction {
            val cursor = query(
                tableName,
                DbSet.CHANNEL_COLUMNS_SERIALIZE,
                null,
                null,
                null
            )
            // A null cursor or one with no rows yields an empty list; the cursor is closed here
            // because the early return skips the use block below.
            if ((cursor?.count ?: 0) == 0) {
                cursor?.close()
                return@cipherTransaction emptyList<BaseChannel>()
            }

            cursor?.use {
                // Positions the cursor on the first row before the loop, which stops once
                // moveToNext passes the last row.
                if (!it.isAfterLast) {
                    it.moveToFirst()
                }

                while (!it.isAfterLast) {
                    // Rows whose serialized data cannot be rebuilt come back null and are dropped
                    // rather than ending the scan.
                    cursorToEntity(it)?.let(channels::add)
                    it.moveToNext()
                }
            }

            channels
        }
    }

    override fun delete(channelUrl: String): Int {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherBaseChannelDaoImpl::delete(), " +
                "channelUrl=$channelUrl}"
        )

        // Deletes by channel_url and returns the number of rows removed, which deleteAll adds up.
        return delete(tableName, "channel_url = ?", arrayOf(channelUrl))
    }

    override fun cursorToEntity(cursor: Cursor): BaseChannel? {
        // serialized_data must be among the selected columns, or getColumnIndexOrThrow throws.
        val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))

        return when (BaseChannel::class) {
            GroupChannel::class,
            FeedChannel::class,
            BaseChannel::class -> {
                // A blob that does not deserialize makes the whole row map to null.
                val channel = BaseChannel.buildFromSerializedData(serializedData) ?: return null
                // a positive oldest timestamp means a synced message range was stored
                val oldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                if (oldest > 0) {
                    // For example oldest 1000, latest 5000 and prev_done 1 give MessageChunk(1000,
                    // 5000, true); any prev_done value other than 1 reads as false.
                    val latest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                    val prevDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                    // The chunk is attached through eitherGroupOrFeed, the same path
                    // toContentValues uses to read it when writing.
                    channel.eitherGroupOrFeed { groupChannel ->
                        groupChannel.messageChunk = MessageChunk(oldest, latest, prevDone)
                    }
                }
                channel as? BaseChannel
            }
            UserMessage::class,
            FileMessage::class,
            AdminMessage::class,
            BaseMessage::class -> {
                BaseMessage.buildFromSerializedData(serializedData) as? BaseChannel
            }
            else -> null
        }
    }

    override fun toContentValues(content: BaseChannel): ContentValues {
        val values = ContentValues()

        when (BaseChannel::class) {
            GroupChannel::class,
            FeedChannel::class,
            BaseChannel::class -> {
                // Only a non-null message chunk writes the three synced_range columns; prevDone is
                // stored as 1 or 0 to match the == 1 check in cursorToEntity, and oldest must be
                // positive for the read side to restore the chunk.
                content.eitherGroupOrFeed { groupChannel ->
                    groupChannel.messageChunk?.let { chunk ->
                        values.put("synced_range_oldest", chunk.oldest)
                        values.put("synced_range_latest", chunk.latest)
                        values.put("synced_range_prev_done", if (chunk.prevDone) 1 else 0)
                    }
                }
                values.put("channel_url", content.url)
                // The full channel is stored as a blob; cursorToEntity rebuilds the channel from
                // this column alone, apart from the chunk.
                values.put("serialized_data", content.serialize())
                values.put("channel_type", content.channelType.value)
            }
            UserMessage::class,
            FileMessage::class,
            MultipleFilesMessage::class,
            AdminMessage::class,
            BaseMessage::class -> {
                val message = (content as BaseMessage)
                values.put("channel_url", message.channelUrl)
                values.put("channel_type", message.channelType.value)
                values.put("message_id", message.messageId)
                values.put("request_id", message.requestId)
                values.put("created_at", message.createdAt)
                values.put("updated_at", message.updatedAt)
                values.put("sending_status", message.sendingStatus.value)
                values.put("notification_message_status", message.notificationMessageStatus.value)
                values.put("custom_type", message.customType)
                values.put("sender_user_id", message.sender?.userId ?: "")
                values.put(
                    "message_type",
                    when (message) {
                        is UserMessage -> MessageTypeFilter.USER.value
                        is BaseFileMessage -> MessageTypeFilter.FILE.value
                        is AdminMessage -> MessageTypeFilter.ADMIN.value
                        else -> ""
                    }
                )

                message.parentMessageId.let {
                    values.put("parent_message_id", it)
                    values.put("is_reply_to_channel", message.isReplyToChannel())
                }

                if (message is UserMessage) {
                    values.put("poll_id", message.poll?.id ?: 0L)
                } else {
                    values.put("poll_id", 0)
                }

                values.put("serialized_data", message.serialize())

                values.put("auto_resend_registered", message.isAutoResendRegistered())
            }
        }

        return values
    }
}
