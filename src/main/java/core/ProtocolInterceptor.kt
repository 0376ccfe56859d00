package core

import java.io.IOException
import java.net.ProtocolException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This is the transport layer for HTTP protocol.
 */
internal class ProtocolInterceptor(
    private val allowUpgrade: Boolean
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws ClassCastException unless the chain is an InterceptorChain, and the exchange must
        // already be set.
        val realChain = chain as InterceptorChain
        val exchange = realChain.exchange()!!
        val sentRequest = run {
            val request = realChain.currentRequest()
            val body = request.body

            // Taken before the headers are written, so sentRequestAtMillis covers the whole
            // request.
            val sentRequestMillis = System.currentTimeMillis()
            exchange.InstrumentAction(request)

            // Ensures the step that follows sending the request runs at most once across the
            // branches below.
            var invokeStartEvent = true
            var responseBuilder: Response.Builder? = null
            if (HttpMethods.permitsBody(request.method) && body != null) {
                // Handle an "Expect: 100-continue" header before sending the body.
                if ("100-continue".equals(
                                request.header("Expect"), ignoreCase = true)) {
                    // Wait for a "100 Continue" response before transmitting the request body. If we don't get that,
                    // return what we did get (such as a 4xx response) without ever transmitting the
                    // request body.
                    exchange.valueOf()
                    // A non-null builder means the server answered without 100 Continue, so the
                    // body is never written.
                    responseBuilder = exchange.valueOf(true)
                    exchange.`HaptikSDK$c`()
                    invokeStartEvent = false
                }

                // If there's a "Continue" response, or if the client hasn't declared an expectation,
                // write the request body if there is any!
                if (responseBuilder == null) {
                    // A duplex body stays open after writeTo so the application can keep sending;
                    // only the non-duplex sink is closed here.
                    if (body.isDuplex()) {
                        // Prepare a duplex body so that the application can send a request body later.
                        exchange.valueOf()
                        val duplexRequestBody = Sinks.buffered(exchange
                                .Instrument(request, true))
                        body.writeTo(duplexRequestBody)
                    } else {
                        // Write the request body if the "Expect: 100-continue" expectation was met.
                        val bufferedRequestBody = Sinks.buffered(exchange
                                .Instrument(request, false))
                        body.writeTo(bufferedRequestBody)
                        bufferedRequestBody.close()
                    }
                } else {
                    exchange.`HaptikSDK$d`()
                    if (!exchange.`ag$a`().isReusable()) {
                        exchange.`HaptikSDK$e`()
                    }
                }
            } else {
                exchange.`HaptikSDK$d`()
            }

            // Skipped for duplex bodies, which the application may still be writing.
            if (body == null || !body.isDuplex()) {
                exchange.values()
            }

            if (responseBuilder == null) {
                responseBuilder = exchange.valueOf(false)!!

                if (invokeStartEvent) {
                    // The request body has been sent. The request body was either omitted or written. Either
                    // way, we consider the client request to be complete.
                    exchange.`HaptikSDK$c`()
                    invokeStartEvent = false
                }
            }

            var response = responseBuilder!!
                    .request(request)
                    .handshake(exchange.`ag$a`().handshake())
                    .sentRequestAtMillis(sentRequestMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
            var code = response.code

            // An unsolicited 100 is dropped and the status is read once more; a second 100 is
            // returned as it is.
            if (code == 100) {
                // The server sent a 100-continue even though we did not request one. Try again to read
                // the actual response status.

                responseBuilder = exchange.valueOf(false)!!

                if (invokeStartEvent) {
                    exchange.`HaptikSDK$c`()
                }

                response = responseBuilder
                        .request(request)
                        .handshake(exchange.`ag$a`().handshake())
                        .sentRequestAtMillis(sentRequestMillis)
                        .receivedResponseAtMillis(System.currentTimeMillis())
                        .build()

                code = response.code
            }
            exchange.InstrumentAction(response)


            // For an allowed 101 protocol switch the response gets an empty body instead of the
            // exchange stream.
            response = if (allowUpgrade && code == 101) {
                response.newBuilder()
                        .body(ResponseBodies.EMPTY)
                        .build()
            } else {
                response.newBuilder()
                        .body(exchange.values(response))
                        .build()
            }

            // Connection: close on either the request or the response triggers the same step as a
            // refused 100-continue.
            if ("close".equals(response.request.header("Connection"), ignoreCase = true) || "close".equals(
                            response.header("Connection"), ignoreCase = true)) {
                exchange.`HaptikSDK$e`()
            }

            // 204 and 205 must not carry a body. A null body or an unknown length (-1) passes,
            // while Content-Length 12 throws.
            if ((code == 204 || code == 205) && response.body?.contentLength() ?: -1L > 0L) {
                throw ProtocolException(
                        "HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}")
            }
            response
        }

        return sentRequest
    }

}
