// Stand-in for the payment gateway's GraphQL service, which can't be had: a plain HTTP server on
// 127.0.0.1 that tells whether paying by UPI ID is on (for the merchant's own requests up to UPI's limit), gives a card
// number's BIN details (with the save-card consent its network needs), the OTP-reading and net-banking settings of its own
// bank pages, its banks, Google Pay and PhonePe orders, pay later's eligibility, unlink and auto debit (unpaid), Amazon Pay's
// unlink, creates UPI intent, collect, card (new or saved), net-banking, pay-later and wallet orders, opens wallet accounts (an OTP to the customer's phone, then the KYC), answers a wallet's charge page URL and add-money page, Paytm and Amazon Pay orders, debits wallets (unpaid), and verifies their transactions, and keeps
// each customer's saved cards (save, list, detail, delete). No money moves here, so every
// transaction it verifies comes back unpaid.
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
  private val cards = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
  // Each OTP sent (wallet validate token or pay-later transaction -> phone and OTP), the OTPs each phone has received,
  // and the linked wallets.
  private val walletOtps = ConcurrentHashMap<String, Pair<String, String>>()
  private val inbox = ConcurrentHashMap<String, String>()
  private val linkedWallets = ConcurrentHashMap.newKeySet<String>()
  // The customers who opened the SDK's own wallet (ALRALIN) with their KYC; such a wallet takes money up to its limit.
  private val walletAccounts = ConcurrentHashMap.newKeySet<String>()
  private val WALLET_LIMIT = 100000.0
  private val resends = ConcurrentHashMap<String, Int>()
  private val counter = AtomicInteger()
  private var server: HttpServer? = null
  private val PAY_LATER_LIMIT = 10000.0

  /** Starts on 127.0.0.1 at [port] (0 picks a free one) and returns the port. */
  fun start(port: Int = 0): Int {
    val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    s.createContext("/") { exchange -> exchange.use { handle(it) } }
    s.start()
    server = s
    return s.address.port
  }

  /** The last OTP that [phone] was sent (what its SMS would say). */
  fun lastOtp(phone: String): String? = inbox[phone]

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
    "WalletCreateOrder" -> {
      val ref = order(v, v.get("walletName").asString)
      wrap("walletCreateOrder", "WalletCreateOrder", "status" to "PENDING", "message" to "Order created",
          "redirect" to "", "txnRefNo" to ref, "chargeUrl" to "http://127.0.0.1/wallet/$ref", "paymentResult" to null)
    }
    "AmazonpayOrder" -> {
      val ref = order(v, "AMAZONPAY")
      // Nothing is paid from a balance here: the order is answered with Amazon Pay's charge page.
      wrap("createAmazonpayOrder", "CreateAmazonpayOrder", "transactionId" to ref, "success" to false, "message" to null,
          "chargeUrl" to "http://127.0.0.1/amazonpay/$ref", "paymentResult" to null)
    }
    "PaytmOrder" -> {
      val ref = order(v, "PAYTM")
      // The order that Paytm's checkout pays, with its transaction token.
      wrap("createPaytmOrder", "CreatePaytmOrder", "transactionRefNumber" to ref, "merchantId" to v.get("merchantKey").asString,
          "txnToken" to "TT$ref", "amount" to v.get("amount").asDouble, "callbackUrl" to "http://127.0.0.1/paytm/$ref")
    }
    "WalletAddMoney" -> {
      val ref = order(v, v.get("walletName").asString)
      // The wallet's page where the customer would add the money; it goes back to the order's redirect URL.
      wrap("walletAddMoney", "WalletAddMoney", "redirectUrl" to "http://127.0.0.1/wallet/add/$ref", "params" to "")
    }
    "WalletAutoDebitMutation" -> {
      val ref = order(v, v.get("walletName").asString)
      wrap("walletAutoDebit", "WalletAutoDebit", "status" to "FAILED", "message" to "Not paid", "redirect" to "",
          "txnRefNo" to ref, "chargeUrl" to null, "paymentResult" to unpaid(ref, orders.getValue(ref)))
    }
    "upiCollectAvailability" -> {
      checked(v)
      // Paying by UPI ID is off when the request is another merchant's or its amount is over UPI's limit of a lakh.
      val order = decoded(v)
      val reason = when {
        order.get("merchantKey")?.asString != v.get("merchantKey")?.asString -> "UPI ID payments are not on for this merchant"
        (order.get("amount")?.asDouble ?: 0.0) > 100000.0 -> "UPI ID payments take up to 1,00,000"
        else -> null
      }
      wrap("upiCollectAvailability", "UpiCollectAvailability", "isDisabled" to (reason != null), "health" to reason?.let {
        mapOf("__typename" to "Health", "disablePayment" to true, "message" to it, "textColor" to "#B00020", "backgroundColor" to "#FDECEA", "icon" to null)
      })
    }
    "payAndSaveCardMutation" -> {
      val number = v.get("cardNumber").asString
      if (!luhn(number)) throw Failure("INVALID_CARD", "The card number is not valid")
      val ref = order(v, "CARD")
      // The bank's page (3-D Secure) where the card holder would approve the charge.
      wrap("payAndSaveCard", "PayAndSaveCard", "url" to "http://127.0.0.1/card/$ref", "message" to "Order created",
          "DPOrderNumber" to ref, "amount" to v.get("amount").asDouble)
    }
    "CardBinEligibility" -> {
      checked(v)
      // The card type of the number's first digits (Visa 4, Mastercard 51-55 and 2, Amex 34 and 37).
      val bin = v.get("cardBin").asString
      val name = when {
        bin.startsWith("34") || bin.startsWith("37") -> "AMEX"
        bin.startsWith("4") -> "VISA"
        bin.startsWith("2") || bin.take(2) in listOf("51", "52", "53", "54", "55") -> "MASTERCARD"
        else -> throw Failure("UNKNOWN_BIN", "No card type for $bin")
      }
      val type = wrap("type", "CardType", "name" to name, "cvvLength" to listOf(if (name == "AMEX") 4 else 3),
          "validLength" to listOf(if (name == "AMEX") 15 else 16), "artwork" to emptyList<Any>()).getAsJsonObject("type")
      // Visa and Mastercard cards are saved as network tokens, which need the holder's consent; Amex cards are not tokenised.
      val consent = if (name == "AMEX") "NONE" else "EXPLICIT"
      JsonObject().apply {
        add("cardBinDetails", wrap("d", "CardBinDetails", "bin" to bin, "issuer" to "", "supportsSubscription" to false,
            "consentType" to consent, "preSelectConsent" to false).getAsJsonObject("d").apply {
          add("type", type)
          if (consent != "NONE") {
            // What the holder is asked before the card is saved as a token, and asked again on declining.
            add("tokenisationMessages", gson.toJsonTree(mapOf("__typename" to "TokenisationMessages",
                "consentMessage" to "Save this $name card as per RBI guidelines", "consentInfoText" to "Only a token of the card is kept",
                "disableMessage" to null, "pennyDropInfoText" to null, "backgroundColor" to "#FFFFFF", "textColor" to "#212121")))
            add("tokenisationEnforcedConsentDetails", gson.toJsonTree(mapOf("__typename" to "TokenisationEnforcedConsentDetails",
                "headerText" to "Save your $name card for faster payments", "longMessages" to listOf("The card's number is not kept, only its token"),
                "bulletPointers" to listOf("Pay with the CVV alone next time"), "artwork" to null,
                "finalAppealDetails" to mapOf("__typename" to "FinalAppealDetails", "title" to "Pay without saving?",
                    "message" to "You will enter the card's details again next time"))))
          }
        })
      }
    }
    "PayWithCardMutation" -> {
      checked(v)
      cards[v.getAsJsonObject("customer").get("id").asString]?.get(v.get("cardToken").asString)
          ?: throw Failure("CARD_NOT_FOUND", "No such card")
      if (!v.get("cvv").asString.matches(Regex("\\d{3,4}"))) throw Failure("INVALID_CVV", "The CVV is not valid")
      val ref = order(v, "CARD")
      // The saved card's bank page (3-D Secure) where the card holder would approve the charge.
      wrap("payWithCardToken", "PayWithCardToken", "url" to "http://127.0.0.1/card/$ref", "message" to "Order created",
          "DPOrderNumber" to ref, "amount" to v.get("amount").asDouble)
    }
    "CreateNetbankingOrder" -> {
      val ref = order(v, "NET_BANKING")
      // The chosen bank's page, where the customer would log in and approve the charge.
      wrap("createNetbankingOrder", "CreateNetbankingOrder", "url" to "http://127.0.0.1/netbanking/${v.get("token").asString}/$ref")
    }
    "verifyAndUpdateTxn" -> {
      val ref = v.get("transactionRefNumber").asString
      val order = orders[ref] ?: throw Failure("TXN_NOT_FOUND", "No such transaction")
      wrap("verifyAndUpdateTxn", "VerifyAndUpdateTxn", "status" to false,
          "amount" to order.get("amount").asDouble,
          "merchantOrderNumber" to order.get("orderNumber").asString, "paymentResult" to unpaid(ref, order))
    }
    "WalletSendOtpMutation" -> {
      checked(v)
      val phone = v.getAsJsonObject("customer").get("phone")?.takeIf { !it.isJsonNull }?.asString
          ?: throw Failure("NO_PHONE", "The customer has no phone")
      val token = "VT" + (100000 + counter.incrementAndGet())
      // PhonePe's OTP has five digits, the other wallets' six.
      val otp = if (v.get("walletName")?.asString == "PHONEPE") {
        "%05d".format(java.util.concurrent.ThreadLocalRandom.current().nextInt(100000))
      } else {
        "%06d".format(java.util.concurrent.ThreadLocalRandom.current().nextInt(1000000))
      }
      walletOtps[token] = phone to otp
      inbox[phone] = otp
      wrap("walletOtpSend", "WalletOtpSend", "status" to "SENT", "validateToken" to token)
    }
    "WalletValidateOtpWithKyc" -> {
      checked(v)
      val sent = walletOtps[v.get("validateToken").asString] ?: throw Failure("INVALID_TOKEN", "No such OTP")
      if (sent.second != v.get("otp").asString) throw Failure("INVALID_OTP", "The OTP is not correct")
      val kyc = v.getAsJsonObject("kycInfo")
      if (kyc == null || kyc.get("panNumber")?.asString.isNullOrEmpty()) throw Failure("KYC_REQUIRED", "The KYC is missing")
      linkedWallets.add(v.getAsJsonObject("customer").get("id").asString + "/" + v.get("walletName").asString)
      walletAccounts.add(v.getAsJsonObject("customer").get("id").asString)
      wrap("walletValidateOtpWithKyc", "WalletValidateOtpWithKyc", "isLinked" to true, "debitPossible" to true,
          "topupPossible" to true, "displayMessage" to null, "balance" to 0.0, "paymentPartnerMeta" to null)
    }
    "WalletOtpValidateMutation" -> {
      // Links an existing wallet account: the OTP sent to the customer's phone must match.
      checked(v)
      val sent = walletOtps[v.get("validateToken").asString] ?: throw Failure("INVALID_TOKEN", "No such OTP")
      if (sent.second != v.get("otp").asString) throw Failure("INVALID_OTP", "The OTP is not correct")
      linkedWallets.add(v.getAsJsonObject("customer").get("id").asString + "/" + v.get("walletName").asString)
      wrap("walletOtpValidate", "WalletOtpValidate", "isLinked" to true, "balance" to 0.0, "paymentPartnerMeta" to ownWalletMeta(v))
    }
    "UnlinkWallet" -> {
      // Unlinks a linked wallet of the customer.
      checked(v)
      if (!linkedWallets.remove(v.getAsJsonObject("customer").get("id").asString + "/" + v.get("walletName").asString)) {
        throw Failure("NOT_LINKED", "The wallet is not linked")
      }
      wrap("unlinkWallet", "UnlinkWallet", "message" to "Wallet unlinked")
    }
    "FetchWalletBalance" -> {
      checked(v)
      val linked = linkedWallets.contains(v.get("customerId").asString + "/" + v.get("walletName").asString)
      wrap("walletFetchBalance", "WalletFetchBalance", "isLinked" to linked, "balance" to if (linked) 0.0 else null,
          "paymentPartnerMeta" to null)
    }
    "bnplInitiatePayment" -> {
      val ref = order(v, "PAY_LATER")
      // The pay-later provider sends its OTP to the customer's phone; the bill falls due in a fortnight.
      val otp = "%04d".format(java.util.concurrent.ThreadLocalRandom.current().nextInt(10000))
      walletOtps[ref] = (v.getAsJsonObject("customer").get("phone")?.takeIf { !it.isJsonNull }?.asString ?: "") to otp
      walletOtps[ref]!!.first.takeIf { it.isNotEmpty() }?.let { inbox[it] = otp }
      wrap("bnplInitiatePayment", "BnplInitiatePayment", "txnRefNo" to ref,
          "dueDate" to java.time.LocalDate.now().plusDays(15).toString())
    }
    "bnplInitiatePaymentResendOtp" -> {
      checked(v)
      val ref = v.get("txnRefNo").asString
      val phone = walletOtps[ref]?.first ?: throw Failure("TXN_NOT_FOUND", "No such transaction")
      // A new OTP replaces the first; of three resends in all, those left are said.
      val sent = resends.merge(ref, 1, Int::plus)!!
      val otp = "%04d".format(java.util.concurrent.ThreadLocalRandom.current().nextInt(10000))
      walletOtps[ref] = phone to otp
      phone.takeIf { it.isNotEmpty() }?.let { inbox[it] = otp }
      wrap("bnplInitiatePaymentResendOtp", "BnplInitiatePaymentResendOtp", "status" to true, "attemptsRemaining" to maxOf(0, 3 - sent))
    }
    "bnplPayWithOtp" -> {
      checked(v)
      val ref = v.get("txnRefNo").asString
      val order = orders[ref] ?: throw Failure("TXN_NOT_FOUND", "No such transaction")
      if (walletOtps[ref]?.second != v.get("otp").asString) throw Failure("LP_INCORRECT_OTP", "The OTP is not correct")
      // The OTP links pay later to the customer, for its auto debits.
      linkedWallets.add(v.getAsJsonObject("customer").get("id").asString + "/" + v.get("bnplName").asString)
      wrap("bnplPayWithOtp", "BnplPayWithOtp", "paymentResult" to unpaid(ref, order))
    }
    "SaveCardMutation" -> {
      checked(v)
      val number = v.get("cardNumber").asString
      if (!luhn(number)) throw Failure("INVALID_CARD", "The card number is not valid")
      val expiry = v.getAsJsonObject("expiry")
      val token = "TKN" + (100000 + counter.incrementAndGet())
      val now = java.time.YearMonth.now()
      val expired = java.time.YearMonth.of(expiry.get("year").asString.toInt(), expiry.get("month").asString.toInt()).isBefore(now)
      val card = JsonObject().apply {
        addProperty("__typename", "SavedCard")
        addProperty("cardNumber", "XXXX XXXX XXXX " + number.takeLast(4))
        addProperty("category", "CREDIT")
        addProperty("token", token)
        add("expiry", JsonObject().apply {
          addProperty("__typename", "CardExpiry")
          addProperty("year", expiry.get("year").asString)
          addProperty("month", expiry.get("month").asString)
          addProperty("isExpired", expired)
        })
        add("issuer", null)
        add("type", JsonObject().apply {
          addProperty("__typename", "CardType")
          addProperty("name", if (number.startsWith("4")) "VISA" else if (number.startsWith("5")) "MASTERCARD" else "OTHER")
          add("artwork", com.google.gson.JsonArray())
        })
        addProperty("nickname", v.get("nickname")?.takeIf { !it.isJsonNull }?.asString)
        addProperty("nameOnCard", v.get("nameOnCard")?.takeIf { !it.isJsonNull }?.asString)
        addProperty("isAvailable", !expired)
        addProperty("consentType", v.get("consentType")?.takeIf { !it.isJsonNull }?.asString)
      }
      cards.getOrPut(v.getAsJsonObject("customer").get("id").asString) { java.util.LinkedHashMap() }[token] = card
      wrap("saveCard", "SaveCard", "token" to token)
    }
    "GetSavedCardsList" -> {
      checked(v)
      JsonObject().apply { add("savedCards", gson.toJsonTree(cards[v.get("customerId").asString]?.values?.toList() ?: emptyList<JsonObject>())) }
    }
    "GetSavedCardDetail" -> {
      checked(v)
      val card = cards[v.get("customerId").asString]?.get(v.get("token").asString)
          ?: throw Failure("CARD_NOT_FOUND", "No such card")
      JsonObject().apply { add("savedCard", card) }
    }
    "DeleteCard" -> {
      checked(v)
      cards[v.get("customerId").asString]?.remove(v.get("token").asString)
          ?: throw Failure("CARD_NOT_FOUND", "No such card")
      wrap("deleteCard", "DeleteCard", "message" to "Card deleted")
    }
    "getOTPReadConfig" -> {
      checked(v)
      // How the SDK reads the OTP on this gateway's card pages: the bank's 6-digit OTP, sent by its "-GATEWAY" sender.
      JsonObject().apply { add("otpReadConfig", gson.toJsonTree(mapOf("__typename" to "OTPReadConfig", "autoReadOTP" to true,
          "autoSubmitOTP" to true, "otpSubmitTimeInSeconds" to 5, "paymentPages" to listOf(otpPage("urlRegex", "/card/")
          .plus(mapOf("__typename" to "PaymentPage", "issuer" to null, "otpInput" to "#otp", "submitButton" to "#submit",
              "resendLink" to "#resend", "senderRegex" to ".*-GATEWAY", "messageBodyRegex" to ".*OTP.*", "otpRegex" to "\\d{6}",
              "showResendButton" to true, "timer" to 30, "disableURLScan" to false, "resendLimit" to 3)))))) }
    }
    "getNetBankingConfig" -> {
      checked(v)
      // Login assist and OTP reading on this gateway's net-banking pages: the login page, then its OTP page.
      JsonObject().apply { add("netBankingConfig", gson.toJsonTree(mapOf("__typename" to "NetBankingConfig", "loginAssist" to true,
          "autoReadOTP" to true, "autoSubmitOTP" to false, "otpSubmitTimeInSeconds" to 5, "netBankingPaymentPages" to listOf(
          otpPage("otpUrlRegex", "/netbanking/[^/]+/[^/]+/otp").plus(otpPage("loginPageUrlRegex", "/netbanking/[^/]+/[^/]+$"))
            .plus(mapOf("__typename" to "NetBankingPaymentPage", "bankName" to "Gateway Bank", "otpInputField" to "#otp",
              "otpSubmitButton" to "#submit", "otpResendLink" to "#resend", "otpSenderRegex" to ".*-GATEWAY", "messageBodyRegex" to ".*OTP.*",
              "otpRegex" to "\\d{6}", "showResendButton" to true, "timer" to 30, "disableURLScan" to false, "resendLimit" to 3,
              "loginButton" to "#login", "customerIdInputField" to "#customerId", "passwordInputField" to "#password",
              "checkpointPageUrlRegex" to "/netbanking/[^/]+/[^/]+/otp")))))) }
    }
    "getAllNetBankingBanks" -> {
      checked(v)
      // The banks a customer pays from: the popular ones first; a bank is down for orders of other merchants' accounts.
      val up = v.get("accountKey")?.asString?.isNotEmpty() == true
      fun banks(type: String, list: List<Pair<String, String>>) = gson.toJsonTree(list.map { (code, name) ->
        mapOf("__typename" to "NetbankingBank", "name" to name, "code" to code, "bankType" to type, "artwork" to null,
            "errorMessage" to if (up) null else "$name is not available", "isAvailable" to up, "promotionText" to null) })
      JsonObject().apply {
        add("popularBanks", banks("POPULAR", listOf("SBIN" to "State Bank of India", "HDFC" to "HDFC Bank", "ICIC" to "ICICI Bank", "UTIB" to "Axis Bank")))
        add("otherBanks", banks("OTHERS", listOf("BARB" to "Bank of Baroda", "KKBK" to "Kotak Mahindra Bank", "PUNB" to "Punjab National Bank")))
      }
    }
    "phonePeOrder" -> {
      val ref = order(v, "PHONEPE")
      // PhonePe's debit request for the order (amount in paise), signed with its SHA-256 over body and endpoint.
      val body = java.util.Base64.getEncoder().encodeToString(gson.toJson(mapOf("merchantId" to v.get("merchantKey").asString,
          "transactionId" to ref, "merchantOrderId" to v.get("orderNumber").asString,
          "amount" to Math.round(v.get("amount").asDouble * 100))).toByteArray())
      val endpoint = "/v4/debit"
      val sum = java.security.MessageDigest.getInstance("SHA-256").digest((body + endpoint).toByteArray()).joinToString("") { "%02x".format(it) }
      wrap("createPhonePeOrder", "CreatePhonePeOrder", "checksum" to "$sum###1", "base64Body" to body, "apiEndPoint" to endpoint,
          "transactionId" to ref, "headers" to gson.toJson(mapOf("X-CALLBACK-URL" to "http://127.0.0.1/phonepe/$ref")))
    }
    "UPI" -> {
      val ref = order(v, "GOOGLEPAY")
      // Google Pay's payment request for the order: the merchant's UPI ID as payee, the amount in rupees.
      val merchant = v.get("merchantKey").asString
      val request = mapOf("apiVersion" to 2, "apiVersionMinor" to 0, "allowedPaymentMethods" to listOf(mapOf("type" to "UPI",
          "parameters" to mapOf("payeeVpa" to "$merchant@gateway", "payeeName" to merchant, "transactionReferenceId" to ref,
              "transactionId" to ref, "referenceUrl" to "http://127.0.0.1/upi/$ref"),
          "tokenizationSpecification" to mapOf("type" to "DIRECT"))),
          "transactionInfo" to mapOf("totalPriceStatus" to "FINAL", "totalPrice" to "%.2f".format(v.get("amount").asDouble),
              "currencyCode" to "INR", "countryCode" to "IN", "transactionNote" to v.get("orderNumber").asString))
      wrap("createUPIOrder", "CreateUPIOrder", "transactionRefNumber" to ref, "requestJsonString" to gson.toJson(request))
    }
    "bnplEligibility" -> {
      checked(v)
      // Pay later takes customers with a phone, for orders up to its limit; linked once an OTP payment went through.
      val customer = v.getAsJsonObject("customer")
      val phone = customer.get("phone")?.takeIf { !it.isJsonNull }?.asString
      val amount = v.get("amount")?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
      wrap("bnplEligibility", "BnplEligibility", "isEligible" to (!phone.isNullOrEmpty() && amount <= PAY_LATER_LIMIT),
          "isLinked" to linkedWallets.contains(customer.get("id").asString + "/" + v.get("bnplName").asString))
    }
    "bnplUnlinkUser" -> {
      checked(v)
      wrap("bnplUnlinkUser", "BnplUnlinkUser", "isDelinked" to
          linkedWallets.remove(v.getAsJsonObject("customer").get("id").asString + "/" + v.get("bnplName").asString))
    }
    "bnplAutoDebitPay" -> {
      checked(v)
      if (!linkedWallets.contains(v.getAsJsonObject("customer").get("id").asString + "/" + v.get("bnplName").asString)) {
        throw Failure("NOT_LINKED", "Pay later is not linked")
      }
      val ref = order(v, "PAY_LATER")
      wrap("bnplAutoDebitPay", "BnplAutoDebitPay", "paymentResult" to unpaid(ref, orders.getValue(ref)))
    }
    "UnLinkAmazonpayWallet" -> {
      checked(v)
      if (!linkedWallets.remove(v.getAsJsonObject("customer").get("id").asString + "/AMAZONPAY")) {
        throw Failure("NOT_LINKED", "The wallet is not linked")
      }
      wrap("unlinkAmazonpayWallet", "UnlinkAmazonpayWallet", "message" to "Amazon Pay unlinked")
    }
    else -> throw Failure("UNKNOWN_OPERATION", "Unknown operation $operation")
  }

  /** Every request must carry its base64 request and checksum. */
  private fun checked(v: JsonObject) {
    if (v.get("base64Request")?.asString.isNullOrEmpty() || v.get("checksum")?.asString.isNullOrEmpty()) {
      throw Failure("INVALID_REQUEST", "The request has no checksum")
    }
  }

  private fun luhn(number: String): Boolean = number.length in 12..19 && number.all { it.isDigit() } &&
      number.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum() % 10 == 0

  /** Records an order. */
  private fun order(v: JsonObject, mode: String): String {
    checked(v)
    val ref = "TXN" + (100000 + counter.incrementAndGet())
    orders[ref] = JsonObject().apply {
      addProperty("orderNumber", v.get("orderNumber").asString)
      addProperty("amount", v.get("amount").asDouble)
      addProperty("mode", mode)
    }
    return ref
  }

  /** The transaction's result: nothing is ever paid here. */
  private fun unpaid(ref: String, order: JsonObject) = JsonObject().apply {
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

  /** The order that the request's base64 carries. */
  private fun decoded(v: JsonObject): JsonObject = JsonParser.parseString(
      String(java.util.Base64.getUrlDecoder().decode(v.get("base64Request").asString.trim()))).asJsonObject

  /** A page of this gateway's own, matched by [key] on the path [path] of any port. */
  private fun otpPage(key: String, path: String) = mapOf(key to "^http://127\\.0\\.0\\.1(:\\d+)?$path")

  private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

  /** The own wallet's account of the customer: opened, it is active with its limits; else it is to be opened first. */
  private fun ownWalletMeta(v: JsonObject): Map<String, Any>? {
    if (v.get("walletName")?.asString != "ALRALIN") return null
    val opened = v.getAsJsonObject("customer").get("id").asString in walletAccounts
    return mapOf("__typename" to "AlraLinWalletMeta", "accountStatus" to if (opened) "ACTIVE" else "INITIATED",
        "startSignupFlow" to !opened, "creditLimitAvailable" to if (opened) WALLET_LIMIT else 0.0, "debitLimitAvailable" to 0.0,
        "displayMessage" to if (opened) "Wallet linked" else "Open your wallet account to pay with it")
  }

  private fun wrap(field: String, typename: String, vararg values: Pair<String, Any?>): JsonObject {
    val inner = JsonObject().apply { addProperty("__typename", typename) }
    for ((k, value) in values) inner.add(k, gson.toJsonTree(value))
    return JsonObject().apply { add(field, inner) }
  }
}
