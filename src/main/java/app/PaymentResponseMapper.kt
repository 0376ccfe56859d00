/*
 * Converts backend envelope responses into the payment library's Response and Intent types, and
 * turns clipboard text into a list of mock envelopes. All members sit in a companion object and
 * share no state. Each to* method builds a library model from an envelope or its data and wraps it
 * with completed. Only toWalletDetailsResponse checks the envelope's error, and on an error it
 * returns Response.Error instead. Missing fields fall back to fixed defaults rather than failing.
 * For mock data, getClipboardText yields the decoded text, and parseMockResponses feeds it to a
 * Gson that has a custom deserializer registered.
 */
package app

import android.content.Context
import android.content.Intent
import android.util.Base64
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.payment.dmock.DMockDeserializer
import com.app.dream11.react.D11PaymentManager
import com.app.dream11.react.Dream11ReactBridge
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.ConsentData
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.InstrumentHealth
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.cards.TokenizationKnowMoreData
import com.alralin.commons.getReturnIntent
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.facebook.react.bridge.ReactApplicationContext
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import common.BinInfo as BinDetails
import common.CardDeletion as BooleanResult
import common.Envelope as ApiResponse
import common.Envelope as MockResponse
import common.SavedCard as SavedCardItem
import common.UpiDetails as UpiAppsData
import common.WalletModel as WalletInfo
import java.lang.reflect.Type

class PaymentResponseMapper {

    companion object {

        /**
         * A new Gson is built on every call. Registering DMockDeserializer for the envelope class
         * means each element of a parsed list goes through that deserializer rather than through
         * Gson's default reflection.
         */
        private fun getGson(): Gson = GsonBuilder()
            .registerTypeAdapter(MockResponse::class.java, DMockDeserializer())
                .create()

        // Reads the first clipboard item and decodes it from Base64
        fun getClipboardText(): String {
            // This fallback is returned when there is no primary clip, the clip has no items, or
            // Base64 decoding fails.
            var value = "no value"
            // When the context or its current activity is null, the outer run yields null and the
            // elvis below returns "context null" instead. Any other path returns value, because
            // the inner block ends in an if statement that evaluates to Unit.
            val context = Dream11ReactBridge.getContextReference().get() as ReactApplicationContext?
            context?.currentActivity?.run {
                (getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).run {
                    if (hasPrimaryClip()) {
                        primaryClip?.run {
                            if (itemCount > 0) {
                                val encodedText = getItemAt(0).text.toString()
                                value = try {
                                    // Invalid Base64 throws IllegalArgumentException, which is
                                    // caught so value keeps its fallback. Valid input such as
                                    // "aGk=" becomes "hi", with the bytes read in the platform
                                    // default charset.
                                    String(Base64.decode(encodedText, Base64.DEFAULT))
                                } catch (e: IllegalArgumentException) {
                                    value
                                }
                            }
                        }
                    }
                }
            } ?: return "context null"
            return value
        }

        fun parseMockResponses(text: String): List<MockResponse<*>> {
            // This builds a List<Envelope> type token so Gson returns a list, with each element
            // left as a raw envelope.
            val type: Type = TypeToken.getParameterized(MutableList::class.java, MockResponse::class.java).type
            return getGson().fromJson(text, type)
        }

        /**
         * A null argument yields a generic error with code "404".
         */
        fun errorResponse(errorResult: ErrorResult? = null): Response.Error {
            return Response.Error(
                    errorResult ?: ErrorResult("404", "Response not found")
            )
        }

        /**
         * Uses the same "404" default as errorResponse, but delivers it as a return Intent with no
         * component.
         */
        fun errorIntent(errorResult: ErrorResult? = null): Intent {
            return getReturnIntent(null, errorResult
                    ?: ErrorResult("404", "Response not found"))
        }

        fun <T> intentOf(component: T): Intent {
            // A success intent carries the component and a null error.
            return getReturnIntent(component, null)
        }

        fun <T> completed(component: T): Response.Complete<T> {
            return Response.Complete(component)
        }

        fun hasError(response: ApiResponse<*>): Boolean {
            // Only the error field is checked, so a response with neither error nor data counts as
            // having no error.
            return response.error != null
        }

        fun toWalletDetailsResponse(wallet: Wallet, response: ApiResponse<WalletInfo>): Response {
            // The envelope's error code and description are copied as they are. Otherwise the
            // details are built from whatever data is present.
            return if (response.error != null) {
                errorResponse(
                        ErrorResult(
                                response.error.code,
                                response.error.description
                        )
                )
            } else {
                completed(
                        toWalletDetails(wallet, response)
                )
            }
        }

        fun toWalletDetails(wallet: Wallet, response: ApiResponse<WalletInfo>): WalletDetails {
            // With null data, the result is: not transactable, balance 0.0, account treated as
            // existing, not linked, creditLimit 10000.0 and debitLimit 0.0. Note that maxLimit
            // feeds creditLimit and minLimit feeds debitLimit.
            return WalletDetails(
                    wallet = wallet,
                    transactionPossible = response.data?.allowed ?: false,
                    balance = response.data?.balance?.toDouble() ?: 0.0,
                    accountExists = response.data?.active ?: true,
                    isLinked = response.data?.linked ?: false,
                    creditLimit = response.data?.maxLimit?.toDouble() ?: 10000.0,
                    debitLimit = response.data?.minLimit?.toDouble()
                        ?: 0.0
            )
        }

        fun toSavedCards(list: List<SavedCardItem>?): Response {
            // A null list still yields Complete with an empty list, and input order is preserved.
            val outputList = mutableListOf<SavedCardModel>()
            list?.forEach {
                // Only the first card type is read. The selected flag comes from String.toBoolean,
                // which is true only for "true" in any case, so "yes" gives false. A missing
                // selection defaults to true. Health is always UP.
                val savedCardModel = SavedCardModel(
                        it.instrumentId,
                        it.customerId,
                        it.cardId,
                        valueOrEmpty(it.expiry?.month),
                        valueOrEmpty(it.expiry?.year),
                        it.cardNetwork,
                        valueOrEmpty(it.cardInfo?.last4Digits),
                        valueOrEmpty(it.cardInfo?.types?.get(0)?.type),
                        null,
                        null,
                        it.selection?.selected?.toBoolean() ?: true,
                        valueOrEmpty(it.selection?.action),
                        null,
                        InstrumentHealth(HealthStatus.UP, "", false, "", "")
                )
                outputList.add(savedCardModel)
            }
            return completed(outputList)
        }

        fun toBinInfo(data: BinDetails): Response {

            // The BinMetaData numbers are constants that do not depend on the input. Health status
            // is fixed at UP, while its message and alert fields come from the data.
            return completed(
                    BinInfo(
                            data.bin,
                            BinMetaData(
                                    data.brand,
                                    "",
                                    1,
                                    3,
                                    2,
                                    6,
                                    data.cardType
                            ),
                            data.issuer,
                            InstrumentHealth(
                                    HealthStatus.UP,
                                    data.statusMessage,
                                    data.showAlert,
                                    data.alertTitle,
                                    data.alertMessage,
                                    isTwoFactor = data.twoFactor
                            ),
                            null,
                            false,
                            ConsentData(
                                    (try {
                                        // The name must match a ConsentType constant exactly. Any
                                        // other spelling throws, is caught and mapped to null, and
                                        // therefore falls back to EXPLICIT.
                                        enumValueOf<ConsentType>(data.consentType)
                                    } catch (e: IllegalArgumentException) {
                                        null
                                    }) ?: ConsentType.EXPLICIT,
                                    data.consent.title,
                                    data.consent.subTitle,
                                    data.consent.description,
                                    data.consent.buttonText,
                                    "",
                                    "",
                                    TokenizationKnowMoreData(
                                            data.knowMore.title,
                                            data.knowMore.points,
                                            data.knowMore.benefits,
                                            null
                                    ),
                                    null,
                                    data.consentGiven
                            )
                    )
            )

        }

        fun toBooleanResponse(color: BooleanResult?): Response {
            // Both a null result and a null value give false.
            return completed(color?.value ?: false)
        }

        fun toUpiAppsResponse(data: UpiAppsData): Response {
            val upiApps = arrayListOf<UpiApp>()
            // Only each app's name is carried over, and the other UpiApp fields stay null.
            data.apps.forEach {
                upiApps.add(
                        UpiApp(
                                null,
                                null,
                                it.appName,
                                null
                        )
                )
            }
            return completed(
                    UpiAppsResponse(
                            upiApps
                    )
            )
        }

        fun toUpiAvailability(upiApp: D11PaymentManager.UPIApp): Response {
            return completed(
                    UpiAvailability(
                            when (try {
                                // The app name is looked up by DepositChannel constant name. Only
                                // GOOGLEPAY and PHONEPE map to specific UPI values, and every
                                // other channel or unknown name becomes UPI_ERROR.
                                enumValueOf<DepositChannel>(upiApp.appName)
                            } catch (e: IllegalArgumentException) {
                                null
                            }) {
                                DepositChannel.GOOGLEPAY -> UPI.GPAY
                                // The availability code is always SUCCESS, even when isAvailable
                                // is false.
                                DepositChannel.PHONEPE -> UPI.PHONEPE
                                else -> UPI.UPI_ERROR
                            },
                            upiApp.isAvailable,
                            AvailabilityCode.SUCCESS
                    )
            )
        }

        /**
         * Used for nullable card fields so that SavedCardModel receives empty strings instead of
         * nulls.
         */
        private fun valueOrEmpty(s: String?): String {
            return s ?: ""
        }

    }

}
