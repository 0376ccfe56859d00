// Stand-in for the app's backend, which can't be had (its part beside StandInServer.kt): the GraphQL
// subscriptions over WebSocket (the graphql-ws messages that Apollo's WebSocket transport speaks), on a plain socket of 127.0.0.1.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class StandInSocket {
  private class Subscriber(val out: OutputStream, val id: String, val matchId: String)

  private val gson = Gson()
  private val subscribers = CopyOnWriteArrayList<Subscriber>()
  private var server: ServerSocket? = null
  private val open = java.util.concurrent.atomic.AtomicInteger()

  /** How many clients are connected now. */
  val openConnections: Int get() = open.get()

  /** Starts on 127.0.0.1 at [port] (0 picks a free one) and returns the port. */
  fun start(port: Int = 0): Int {
    val s = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
    server = s
    thread(isDaemon = true) {
      while (!s.isClosed) {
        val socket = try { s.accept() } catch (e: Exception) { break }
        thread(isDaemon = true) { socket.use { serve(it) } }
      }
    }
    return s.localPort
  }

  fun stop() {
    server?.close()
  }

  /** Tells the subscribers of [matchId]'s leaderboard that it changed; returns the event's id. */
  fun publishLeaderboardEvent(matchId: String): String {
    val eventId = UUID.randomUUID().toString()
    val data = mapOf("leaderBoard" to mapOf("__typename" to "LeaderBoardEvent", "eventId" to eventId))
    subscribers.filter { it.matchId == matchId }.forEach {
      send(it.out, mapOf("type" to "data", "id" to it.id, "payload" to mapOf("data" to data)))
    }
    return eventId
  }

  /** Whether [matchId]'s leaderboard has a subscriber. */
  fun hasSubscriber(matchId: String): Boolean = subscribers.any { it.matchId == matchId }

  private fun serve(socket: Socket) {
    val input = DataInputStream(socket.getInputStream())
    val out = socket.getOutputStream()
    val headers = generateSequence { readLine(input).takeIf { it.isNotEmpty() } }.toList()
    val key = headers.firstOrNull { it.startsWith("Sec-WebSocket-Key:", true) }?.substringAfter(':')?.trim() ?: return
    val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
        .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
    out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
        "Sec-WebSocket-Accept: $accept\r\nSec-WebSocket-Protocol: graphql-ws\r\n\r\n").toByteArray())
    out.flush()
    open.incrementAndGet()
    try {
      while (true) {
        val b0 = input.readUnsignedByte()
        val b1 = input.readUnsignedByte()
        var length = (b1 and 0x7f).toLong()
        if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
        val mask = ByteArray(4).also { if (b1 and 0x80 != 0) input.readFully(it) }
        val payload = ByteArray(length.toInt()).also { input.readFully(it) }
        if (b1 and 0x80 != 0) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
        when (b0 and 0x0f) {
          0x1 -> onMessage(out, JsonParser.parseString(String(payload)).asJsonObject)
          // A close frame ends the connection without sending a close frame back, while RFC 6455
          // has the receiving endpoint reply with its own close frame; continuation frames are
          // ignored, not joined.
          0x8 -> return
          0x9 -> frame(out, 0xA, payload)
        }
      }
    } catch (e: Exception) {
      // the client went away
    } finally {
      open.decrementAndGet()
      subscribers.removeIf { it.out === out }
    }
  }

  private fun onMessage(out: OutputStream, message: JsonObject) {
    val id = message.get("id")?.asString
    when (message.get("type")?.asString) {
      "connection_init" -> send(out, mapOf("type" to "connection_ack"))
      "start" -> {
        val variables = message.getAsJsonObject("payload").getAsJsonObject("variables")
        // The subscription query is never run: only variables.matchId is kept, and published data
        // holds just __typename and eventId.
        subscribers += Subscriber(out, id!!, variables.get("matchId").asString)
      }
      "stop" -> {
        subscribers.removeIf { it.out === out && it.id == id }
        send(out, mapOf("type" to "complete", "id" to id))
      }
    }
  }

  private fun send(out: OutputStream, message: Any) = frame(out, 0x1, gson.toJson(message).toByteArray())

  private fun frame(out: OutputStream, opcode: Int, payload: ByteArray) = synchronized(out) {
    out.write(0x80 or opcode)
    when {
      payload.size < 126 -> out.write(payload.size)
      payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
      else -> { out.write(127); for (i in 7 downTo 0) out.write(((payload.size.toLong() shr (8 * i)) and 0xff).toInt()) }
    }
    out.write(payload)
    out.flush()
  }

  private fun readLine(input: DataInputStream): String {
    val line = StringBuilder()
    while (true) {
      val c = input.read()
      if (c < 0 || c == '\n'.code) return line.toString().trimEnd('\r')
      line.append(c.toChar())
    }
  }
}
