// Stand-in for the payment gateway's GraphQL service, which can't be had: a plain HTTP server on
// 127.0.0.1 that creates UPI intent and collect orders and verifies their transactions. No money
// moves here, so every transaction it verifies comes back unpaid.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class PaymentGatewayServer {
  private val gson = Gson()
  private val orders = ConcurrentHashMap<String, JsonObject>()
  private val counter = AtomicInteger()
  private var server: HttpServer? = null

  /** Starts on 127.0.0.1 at [port] (0 picks a free one) and returns the port. */
  fun start(port: Int = 0): Int {
    val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    s.createContext("/") { exchange -> exchange.use { handle(it) } }
    s.start()
    server = s
    return s.address.port
  }

  fun stop() {
    server?.stop(0)
  }

  private fun handle(exchange: HttpExchange) {
    val request = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
    val v = request.getAsJsonObject("variables") ?: JsonObject()
    val result = JsonObject()
    try {
      result.add("data", resolve(request.get("operationName")?.asString ?: "", v))
    } catch (e: Failure) {
      result.add("errors", gson.toJsonTree(listOf(mapOf("message" to e.message,
          "error" to mapOf("code" to e.code, "message" to e.message)))))
    }
    val bytes = gson.toJson(result).toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(200, bytes.size.toLong())
    exchange.responseBody.write(bytes)
  }

  private class Failure(val code: String, message: String) : Exception(message)

  private fun resolve(operation: String, v: JsonObject): JsonObject = when (operation) {
    "createUPIIntentOrder" -> {
      val ref = order(v, "UPI_INTENT")
      val url = "upi://pay?pa=" + enc(v.get("merchantKey").asString + "@gateway") +
          "&pn=" + enc(v.get("merchantKey").asString) + "&tr=" + ref +
          "&am=" + "%.2f".format(v.get("amount").asDouble) + "&cu=INR"
      wrap("createUPIIntentOrder", "UPIIntentOrder", "transactionRefNumber" to ref, "intentURL" to url)
    }
    "createUPICollectOrder" -> {
      val ref = order(v, "UPI_COLLECT")
      wrap("createUPICollectOrder", "UPICollectOrder", "transactionRefNumber" to ref,
          "redirectURL" to "http://127.0.0.1/collect/$ref")
    }
    "verifyAndUpdateTxn" -> {
      val ref = v.get("transactionRefNumber").asString
      val order = orders[ref] ?: throw Failure("TXN_NOT_FOUND", "No such transaction")
      val result = JsonObject().apply {
        addProperty("__typename", "PaymentResult")
        addProperty("status", 2)
        addProperty("statusName", "FAILED")
        addProperty("orderId", order.get("orderNumber").asString)
        addProperty("amount", order.get("amount").asDouble)
        addProperty("transactionId", ref)
        addProperty("subStatus", 0)
        addProperty("subStatusName", "NOT_PAID")
        addProperty("paymentMode", order.get("mode").asString)
        addProperty("currency", "INR")
      }
      wrap("verifyAndUpdateTxn", "VerifyAndUpdateTxn", "status" to false,
          "amount" to order.get("amount").asDouble,
          "merchantOrderNumber" to order.get("orderNumber").asString, "paymentResult" to result)
    }
    else -> throw Failure("UNKNOWN_OPERATION", "Unknown operation $operation")
  }

  /** Records an order; the request must carry its base64 request and checksum. */
  private fun order(v: JsonObject, mode: String): String {
    if (v.get("base64Request")?.asString.isNullOrEmpty() || v.get("checksum")?.asString.isNullOrEmpty()) {
      throw Failure("INVALID_REQUEST", "The request has no checksum")
    }
    val ref = "TXN" + (100000 + counter.incrementAndGet())
    orders[ref] = JsonObject().apply {
      addProperty("orderNumber", v.get("orderNumber").asString)
      addProperty("amount", v.get("amount").asDouble)
      addProperty("mode", mode)
    }
    return ref
  }

  private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

  private fun wrap(field: String, typename: String, vararg values: Pair<String, Any?>): JsonObject {
    val inner = JsonObject().apply { addProperty("__typename", typename) }
    for ((k, value) in values) inner.add(k, gson.toJsonTree(value))
    return JsonObject().apply { add(field, inner) }
  }
}
