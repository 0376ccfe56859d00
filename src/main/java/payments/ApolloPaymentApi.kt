/*
 * Turns each payment operation into one GraphQL request and returns the result as an RxJava 2
 * Observable. Each public method builds one generated query or mutation from its arguments and
 * sends it through a single ApolloClient shared by the whole instance. Rx2Apollo.from turns the
 * Apollo call into an Observable of Response, catchGraphQLErrors is applied to that stream, and a
 * map step unwraps either the whole Data object or one field of it. Methods that take successUrl
 * and failureUrl wrap them in a PaymentCallbackInput first. Methods that take app-side enums
 * (consent type, BIN payment flow) convert them by name to the GraphQL enum, sending null when no
 * constant matches. The private callback functions at the end are the map steps for the methods
 * that pass a function reference instead of a lambda.
 */
package payments

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.ConsentType
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplEligibilityQuery
import com.alralin.graphql.api.BnplInitiatePaymentMutation
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.BnplUnlinkUserMutation
import com.alralin.graphql.api.CardBinEligibilityQuery
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.api.CreateUPICollectOrderMutation
import com.alralin.graphql.api.CreateUPIIntentOrderMutation
import com.alralin.graphql.api.DeleteCardMutation
import com.alralin.graphql.api.FetchWalletBalanceQuery
import com.alralin.graphql.api.GetNetBankingConfigQuery
import com.alralin.graphql.api.GetOTPReadConfigQuery
import com.alralin.graphql.api.GetSavedCardDetailQuery
import com.alralin.graphql.api.GetSavedCardsListQuery
import com.alralin.graphql.api.GetUpiIntentAppListQuery
import com.alralin.graphql.api.LinkAmazonpayWalletMutation
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.api.PaytmOrderMutation
import com.alralin.graphql.api.PhonePeOrderMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.api.UPIMutation
import com.alralin.graphql.api.UnLinkAmazonpayWalletMutation
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.UpiCollectAvailabilityQuery
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletAddMoneyMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.BinDetailsPaymentFlow as GraphQLBinDetailsPaymentFlow
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType as GraphQLConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.CustomerInfo
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.PaymentInstrument
import com.alralin.graphql.type.Wallet

import java.util.HashMap

import io.reactivex.Observable

import okhttp3.OkHttpClient
import o.handleGraphQlErrors as catchGraphQLErrors
import o.GraphQlInterface as PaymentApi

/**
 * Implements PaymentApi, the alias under which the interface is imported, with one method per
 * server operation. No method stores anything between calls, so the only shared state is
 * apolloClient. The constructor does no network work: the OkHttpClient is only stored until
 * apolloClient is first read.
 */
class ApolloPaymentApi(private val okHttpClient: OkHttpClient) : PaymentApi {

    /**
     * Built on first access rather than in the constructor, so gatewayUrl() is read once, at the
     * first request; a different value returned later does not reach this instance. Kotlin's
     * default lazy is synchronized, so concurrent first calls still build a single client.
     */
    private val apolloClient: ApolloClient by lazy {
        // Requests go out through the injected OkHttpClient, so its timeouts and interceptors
        // apply to every call in this class; no normalized cache or other Apollo option is
        // configured in this builder.
        ApolloClient.builder()
            .serverUrl(o.PaymentServiceProvider.gatewayUrl())
            .okHttpClient(okHttpClient)
            .build()
    }

    /**
     * Sends a transaction reference and an optional pspResponse, and emits the whole Data object.
     * The arguments are positional, so their order must follow the mutation's constructor; the
     * first three are all Strings, so swapping them would still compile and send values under the
     * wrong variables.
     */
    override fun verifyAndUpdateTxn(
        accountKey: String,
        merchantKey: String,
        transactionRefNumber: String,
        pspResponse: String?
    ): Observable<VerifyAndUpdateTxnMutation.Data> {
        // A null pspResponse goes through Input.fromNullable, which sends an explicit null instead
        // of leaving the variable out; Input.optional, used elsewhere in this class, would omit
        // it.
        return Rx2Apollo.from(
            apolloClient.mutate(
                VerifyAndUpdateTxnMutation(
                    accountKey,
                    merchantKey,
                    transactionRefNumber,
                    Input.fromNullable(pspResponse)
                )
            )
        ).catchGraphQLErrors()
            .map { it.data }
    }

    /**
     * Creates a UPI intent order and emits the whole Data object. pspName is the only nullable
     * input; like the two URLs, it is sent as an explicit null when missing rather than omitted.
     */
    override fun createUpiIntentOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        pspName: String?
    ): Observable<CreateUPIIntentOrderMutation.Data> {
        // The arguments are positional: failureUrl goes first and successUrl second, so swapping
        // them would swap the two callback targets. The third slot is Input.absent() in every
        // PaymentCallbackInput this class builds.
        val callbackObj = PaymentCallbackInput(
            Input.fromNullable(failureUrl),
            Input.fromNullable(successUrl),
            Input.absent()
        )

        // Named arguments keep this call independent of the generated constructor's order. amount
        // is forwarded as the caller's Double with no rounding or conversion, e.g. 499.5 is sent
        // as 499.5.
        return Rx2Apollo.from(
            apolloClient.mutate(
                CreateUPIIntentOrderMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    amount = amount,
                    orderNumber = orderNumber,
                    customer = customer,
                    checksum = checksum,
                    postPaymentUrl = callbackObj,
                    base64Request = base64Request,
                    pspName = Input.fromNullable(pspName)
                )
            )
        ).catchGraphQLErrors().map { it.data }
    }

    /**
     * Follows the same flow as createUpiIntentOrder, but it takes a CustomerInfo instead of a
     * Customer and has no pspName input.
     */
    override fun createUpiCollectOrder(
        accountKey: String,
        merchantKey: String,
        customer: CustomerInfo,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String
    ): Observable<CreateUPICollectOrderMutation.Data> {
        // Both URLs are non-null parameters, so fromNullable always produces a defined value here.
        val callbackObj = PaymentCallbackInput(
            Input.fromNullable(failureUrl),
            Input.fromNullable(successUrl),
            Input.absent()
        )

        // checksum and base64Request are forwarded exactly as given; nothing in this class
        // computes or checks one against the other.
        return Rx2Apollo.from(
            apolloClient.mutate(
                CreateUPICollectOrderMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    amount = amount,
                    orderNumber = orderNumber,
                    customer = customer,
                    checksum = checksum,
                    postPaymentUrl = callbackObj,
                    base64Request = base64Request
                )
            )
        ).catchGraphQLErrors().map { it.data }
    }

    /**
     * Uses apolloClient.query rather than mutate and emits the whole Data. merchantKey comes
     * before accountKey in this signature, unlike verifyAndUpdateTxn and the order methods, so
     * positional callers must follow this method's order.
     */
    override fun getOtpReadConfig(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        customerId: String
    ): Observable<GetOTPReadConfigQuery.Data> {
        return Rx2Apollo.from(
            apolloClient.query(
                GetOTPReadConfigQuery(
                    customerId = customerId,
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    base64Request = base64Request,
                    checksum = checksum
                )
            )
        ).catchGraphQLErrors()
            .map { it.data }
    }

    /**
     * Same shape as getOtpReadConfig. Its map step is the netBankingConfigCallback reference,
     * which returns response.data just as the inline lambdas do.
     */
    override fun getNetBankingConfig(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        customerId: String
    ): Observable<GetNetBankingConfigQuery.Data> {
        return Rx2Apollo.from(
            apolloClient.query(
                GetNetBankingConfigQuery(
                    customerId = customerId,
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    base64Request = base64Request,
                    checksum = checksum
                )
            )
        ).catchGraphQLErrors()
            .map(::netBankingConfigCallback)
    }

    /**
     * Forwards authcode, codeVerifier and redirectUri unchanged; authcode becomes the mutation's
     * authCode variable. redirectUri is a plain String here and is not wrapped in a
     * PaymentCallbackInput.
     */
    override fun linkAmazonpayWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer, checksum: String,
        base64Request: String,
        authcode: String,
        codeVerifier: String,
        redirectUri: String
    ): Observable<LinkAmazonpayWalletMutation.Data> {
        return Rx2Apollo.from(
            apolloClient.mutate(
                LinkAmazonpayWalletMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    base64Request = base64Request,
                    checksum = checksum,
                    authCode = authcode,
                    codeVerifier = codeVerifier,
                    redirectUri = redirectUri
                )
            )
        ).catchGraphQLErrors().map { it.data }
    }

    /**
     * Sends only the common identity fields and the customer. The result is unwrapped by
     * unlinkAmazonpayCallback and is the whole Data, not a nested field.
     */
    override fun unlinkAmazonpayWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer, checksum: String,
        base64Request: String
    ): Observable<UnLinkAmazonpayWalletMutation.Data> {
        return Rx2Apollo.from(
            apolloClient.mutate(
                UnLinkAmazonpayWalletMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    base64Request = base64Request,
                    checksum = checksum
                )
            )
        ).catchGraphQLErrors().map(::unlinkAmazonpayCallback)
    }

    /**
     * offerTags goes through fromNullable: a null list is sent as an explicit null and an empty
     * list as an empty array. walletAutoDebit and the BNPL payment methods use Input.optional
     * instead, so a null list is omitted there.
     */
    override fun createAmazonpayOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        offerTags: List<String>?
    ): Observable<AmazonpayOrderMutation.Data> {
        val callbackObj = PaymentCallbackInput(
            Input.fromNullable(failureUrl),
            Input.fromNullable(successUrl),
            Input.absent()
        )

        return Rx2Apollo.from(
            apolloClient.mutate(
                AmazonpayOrderMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    amount = amount,
                    orderNumber = orderNumber,
                    customer = customer,
                    checksum = checksum,
                    postPaymentUrl = callbackObj,
                    base64Request = base64Request,
                    offerTags = Input.fromNullable(offerTags)
                )
            )
        ).catchGraphQLErrors().map { it.data }
    }

    /**
     * This is the only order method that requires a PaymentInstrument; it is passed through
     * exactly as the caller built it.
     */
    override fun createUpiOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        paymentInstrument: PaymentInstrument
    ): Observable<UPIMutation.Data> {
        val callbackObj = PaymentCallbackInput(
            Input.fromNullable(failureUrl),
            Input.fromNullable(successUrl),
            Input.absent()
        )

        // Unlike the wallet order methods, there is no offerTags input for this mutation.
        return Rx2Apollo.from(
            apolloClient.mutate(
                UPIMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    amount = amount,
                    orderNumber = orderNumber,
                    customer = customer,
                    checksum = checksum,
                    postPaymentUrl = callbackObj,
                    base64Request = base64Request,
                    paymentInstrument = paymentInstrument
                )
            )
        ).catchGraphQLErrors().map { it.data }
    }

    /**
     * Takes the same inputs as createAmazonpayOrder and sends them to PhonePeOrderMutation;
     * offerTags keeps the explicit-null behaviour.
     */
    override fun createPhonePeOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        offerTags: List<String>?
    ): Observable<PhonePeOrderMutation.Data> {
        val callbackObj = PaymentCallbackInput(
            Input.fromNullable(failureUrl),
            Input.fromNullable(successUrl),
            Input.absent()
        )

        return Rx2Apollo.from(
            apolloClient.mutate(
                PhonePeOrderMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    amount = amount,
                    orderNumber = orderNumber,
                    customer = customer,
                    checksum = checksum,
                    postPaymentUrl = callbackObj,
                    base64Request = base64Request,
                    offerTags = Input.fromNullable(offerTags)
                )
            )
        ).catchGraphQLErrors().map { it.data }
    }

    /**
     * Takes the same inputs as createPhonePeOrder. The result goes through paytmOrderCallback,
     * which also emits the whole Data object.
     */
    override fun createPaytmOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        successUrl: String,
        failureUrl: String,
        orderNumber: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        offerTags: List<String>?
    ): Observable<PaytmOrderMutation.Data> {
        val callbackObj = PaymentCallbackInput(
            Input.fromNullable(failureUrl),
            Input.fromNullable(successUrl),
            Input.absent()
        )

        return Rx2Apollo.from(
            apolloClient.mutate(
                PaytmOrderMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    amount = amount,
                    orderNumber = orderNumber,
                    customer = customer,
                    checksum = checksum,
                    postPaymentUrl = callbackObj,
                    base64Request = base64Request,
                    offerTags = Input.fromNullable(offerTags)
                )
            )
        ).catchGraphQLErrors().map(::paytmOrderCallback)
    }

    /**
     * Saves a card without paying. nameOnCard and nickname are non-null here, so wrapping them
     * with fromNullable always sends a value. landingSource uses Input.optional, so it is left out
     * of the request when null. base64String is sent as the mutation's base64Request variable.
     */
    override fun saveCard(
        merchantKey: String,
        accountKey: String,
        cardNumber: String,
        nameOnCard: String,
        nickname: String,
        customer: Customer,
        expiry: CardExpiryInput,
        checksum: String,
        base64String: String,
        consentType: ConsentType,
        landingSource: String?
    ): Observable<SaveCardMutation.Data> {

        return Rx2Apollo.from(
            apolloClient.mutate(
                SaveCardMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customer = customer,
                    cardNumber = cardNumber,
                    nameOnCard = Input.fromNullable(nameOnCard),
                    nickname = Input.fromNullable(nickname),
                    base64Request = base64String,
                    checksum = checksum,
                    expiry = expiry,
                    // A consent type unknown to the GraphQL schema is sent as null
                    consentType = Input.fromNullable(
                        try {
                            // Matching is by constant name only: a ConsentType constant is
                            // converted to the GraphQLConsentType constant with the same name.
                            // Ordinals and any other properties of the constant play no part.
                            enumValueOf<GraphQLConsentType>(consentType.name)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    ),
                    landingSource = Input.optional(landingSource)
                )
            )
        ).catchGraphQLErrors().map(::saveCardCallback)
    }

    /**
     * Pays an order and saves the card in a single mutation, emitting only the payAndSaveCard
     * field. Unlike saveCard, nameOnCard and nickname go in as plain values and there is no
     * landingSource. orderId becomes orderNumber and checkSum becomes checksum.
     */
    override fun payAndSaveCard(
        customer: Customer,
        nameOnCard: String,
        orderId: String,
        amount: Double,
        cvv: String,
        checkSum: String,
        base64String: String,
        accountKey: String,
        merchantKey: String,
        cardNumber: String,
        nickname: String,
        expiry: CardExpiryInput,
        consentType: ConsentType,
        successUrl: String,
        failureUrl: String
    ): Observable<PayAndSaveCardMutation.PayAndSaveCard?> {

        // Same callback layout as the other order methods: failure URL first, success URL second,
        // third slot absent.
        val callbackObj = PaymentCallbackInput(
            Input.fromNullable(failureUrl),
            Input.fromNullable(successUrl),
            Input.absent()
        )

        return Rx2Apollo.from(
            apolloClient.mutate(
                PayAndSaveCardMutation(
                    customer = customer,
                    nameOnCard = nameOnCard,
                    orderNumber = orderId,
                    amount = amount,
                    cvv = cvv,
                    checksum = checkSum,
                    base64Request = base64String,
                    postPaymentUrl = callbackObj,
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    cardNumber = cardNumber,
                    nickname = nickname,
                    consentType = Input.fromNullable(
                        try {
                            // Same name-based conversion as in saveCard. An
                            // IllegalArgumentException from enumValueOf becomes null, which
                            // fromNullable sends as an explicit null rather than failing the
                            // request.
                            enumValueOf<GraphQLConsentType>(consentType.name)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    ),
                    expiry = expiry
                )
            )
        ).catchGraphQLErrors().map(::payAndSaveCardCallback)
    }

    /**
     * Lists saved cards. amount is part of the query variables, so it is sent with the lookup. The
     * list is returned inside Data without any filtering or sorting here.
     */
    override fun getSavedCardsList(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        amount: Double,
        base64String: String,
        checksum: String
    ): Observable<GetSavedCardsListQuery.Data> {
        // Uses query, so the same variables can be sent again for a repeat lookup without building
        // a new order.
        return Rx2Apollo.from(
            apolloClient.query(
                GetSavedCardsListQuery(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customerId = customerId,
                    amount = amount,
                    checksum = checksum,
                    base64Request = base64String
                )
            )
        ).catchGraphQLErrors()
            .map { it.data }
    }

    /**
     * Fetches one saved card; cardToken is sent as the query's token variable.
     */
    override fun getSavedCardDetail(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        cardToken: String,
        checksum: String,
        base64String: String
    ): Observable<GetSavedCardDetailQuery.Data> {
        return Rx2Apollo.from(
            apolloClient.query(
                GetSavedCardDetailQuery(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customerId = customerId,
                    token = cardToken,
                    base64Request = base64String,
                    checksum = checksum
                )
            )
        ).catchGraphQLErrors()
            .map { it.data }
    }

    /**
     * Pays with a saved card token plus a CVV, emitting only the payWithCardToken field rather
     * than the whole Data.
     */
    override fun payWithCardToken(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        orderNumber: String,
        cardToken: String,
        amount: Double,
        cvv: String,
        checksum: String,
        base64Request: String,
        consentType: ConsentType,
        successUrl: String,
        failureUrl: String
    ): Observable<PayWithCardMutation.PayWithCardToken?> {
        // The consent type is converted before the mutation is built, unlike in saveCard and
        // payAndSaveCard, which convert inline. The outcome is the same: a matching name gives
        // that GraphQL constant, and anything else gives an explicit null.
        val consentInput = Input.fromNullable(
            try {
                enumValueOf<GraphQLConsentType>(consentType.name)
            } catch (e: IllegalArgumentException) {
                null
            }
        )
        val callbackObj = PaymentCallbackInput(
            Input.fromNullable(failureUrl),
            Input.fromNullable(successUrl),
            Input.absent()
        )

        // cardToken and cvv are forwarded unchanged; nothing here validates their format or
        // length.
        return Rx2Apollo.from(
            apolloClient.mutate(
                PayWithCardMutation(
                    customer = customer,
                    amount = amount,
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    orderNumber = orderNumber,
                    checksum = checksum,
                    base64Request = base64Request,
                    postPaymentUrl = callbackObj,
                    cvv = cvv,
                    cardToken = cardToken,
                    consentType = consentInput
                )
            )
        ).catchGraphQLErrors()
            .map { it.data?.payWithCardToken }
    }

    /**
     * Checks a card BIN. bin is sent as the cardBin variable without trimming or length checks.
     * paymentFlow is mapped to the GraphQL enum by name, and a name with no match is sent as an
     * explicit null.
     */
    override fun getCardBinEligibility(
        merchantKey: String,
        accountKey: String,
        bin: String,
        checksum: String,
        base64Request: String,
        paymentFlow: BinDetailsPaymentFlow
    ): Observable<CardBinEligibilityQuery.Data> {
        return Rx2Apollo.from(
            apolloClient.query(
                CardBinEligibilityQuery(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    cardBin = bin,
                    checksum = checksum,
                    base64Request = base64Request,
                    paymentFlow = Input.fromNullable(
                        try {
                            // enumValueOf throws IllegalArgumentException when no
                            // GraphQLBinDetailsPaymentFlow constant has this name; the catch turns
                            // that into null so the query is still sent.
                            enumValueOf<GraphQLBinDetailsPaymentFlow>(paymentFlow.name)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    )
                )
            )
        ).catchGraphQLErrors().map(::cardBinCallback)
    }

    /**
     * This order method receives a ready-made PaymentCallbackInput, so the caller decides the
     * failure and success URLs. It emits only the createNetbankingOrder field.
     */
    override fun createNetbankingOrder(
        customer: Customer,
        orderNumber: String,
        bankCode: String,
        amount: Double,
        checksum: String,
        base64Request: String,
        postPaymentUrl: PaymentCallbackInput,
        accountKey: String,
        merchantKey: String
    ): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder?> {
        // The arguments are positional, so their order must follow CreateNetbankingOrderMutation's
        // constructor. Several neighbouring arguments are Strings (orderNumber, bankCode,
        // checksum, base64Request, accountKey, merchantKey), so a swap would compile and send the
        // wrong values.
        return Rx2Apollo.from(
            apolloClient.mutate(
                CreateNetbankingOrderMutation(
                    customer,
                    orderNumber,
                    bankCode,
                    amount,
                    checksum,
                    base64Request,
                    postPaymentUrl,
                    accountKey,
                    merchantKey
                )
            )
        ).catchGraphQLErrors().map { it.data?.createNetbankingOrder }
    }

    /**
     * Fetches a wallet balance for the given walletName. deviceId, transactionAmount and
     * walletVersionCode use Input.optional, so each is left out of the variables when null. For
     * example, a null transactionAmount is omitted, while 250.0 is sent as 250.0.
     */
    override fun getWalletBalance(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        checksum: String,
        base64Request: String,
        walletName: Wallet,
        transactionAmount: Double?,
        deviceId: String?,
        walletVersionCode: Int?
    ): Observable<FetchWalletBalanceQuery.Data> {
        // This is a query, so the balance is requested again on each call; nothing is kept in this
        // class between calls.
        return Rx2Apollo.from(
            apolloClient.query(
                FetchWalletBalanceQuery(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customerId = customerId,
                    base64Request = base64Request,
                    checksum = checksum,
                    deviceId = Input.optional(deviceId),
                    walletName = walletName,
                    transactionAmount = Input.optional(transactionAmount),
                    walletVersionCode = Input.optional(walletVersionCode)
                )
            )
        ).catchGraphQLErrors().map { it.data }
    }

    /**
     * Adds money to a wallet and emits only the walletAddMoney field. walletVersionCode is omitted
     * when null, but orderNumber uses fromNullable and is sent as an explicit null. Keep that
     * difference if the schema treats absent and null differently.
     */
    override fun walletAddMoney(
        merchantKey: String,
        accountKey: String,
        checksum: String,
        base64Request: String,
        walletName: Wallet,
        customer: Customer,
        amount: Double,
        redirectUrl: String,
        walletVersionCode: Int?,
        orderNumber: String?
    ): Observable<WalletAddMoneyMutation.WalletAddMoney?> {
        // redirectUrl is a required plain String here, not part of a PaymentCallbackInput.
        return Rx2Apollo.from(
            apolloClient.mutate(
                WalletAddMoneyMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    checksum = checksum,
                    base64Request = base64Request,
                    walletName = walletName,
                    amount = amount,
                    redirectUrl = redirectUrl,
                    walletVersionCode = Input.optional(walletVersionCode),
                    orderNumber = Input.fromNullable(orderNumber)
                )
            )
        ).catchGraphQLErrors().map { it.data?.walletAddMoney }
    }

    /**
     * Deletes a saved card by token. deleteCardCallback narrows the result to the deleteCard
     * field.
     */
    override fun deleteCard(
        merchantKey: String,
        accountKey: String,
        customerId: String,
        cardToken: String,
        checksum: String,
        base64String: String
    ): Observable<DeleteCardMutation.DeleteCard?> {

        return Rx2Apollo.from(
            apolloClient.mutate(
                DeleteCardMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    customerId = customerId,
                    token = cardToken,
                    base64Request = base64String,
                    checksum = checksum
                )
            )
        ).catchGraphQLErrors().map(::deleteCardCallback)
    }

    /**
     * An availability query with only the common identity fields and the customer; it emits the
     * whole Data.
     */
    override fun checkPhonePeAvailability(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64String: String
    ): Observable<CheckPhonePeAvailabilityQuery.Data> {
        return Rx2Apollo.from(
            apolloClient.query(
                CheckPhonePeAvailabilityQuery(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    checksum = checksum,
                    base64Request = base64String
                )
            )
        ).catchGraphQLErrors()
            .map { it.data }
    }


    /**
     * Sends WalletSendOtpMutation for one device and wallet. deviceId is required here, unlike
     * getWalletBalance where it may be omitted. The result goes through walletSendOtpCallback,
     * which keeps only the walletOtpSend field.
     */
    override fun walletSendOtp(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        deviceId: String,
        walletName: Wallet
    ): Observable<WalletSendOtpMutation.WalletOtpSend?> {
        return Rx2Apollo.from(
            apolloClient.mutate(
                WalletSendOtpMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    base64Request = base64Request,
                    checksum = checksum,
                    deviceId = deviceId,
                    walletName = walletName
                )
            )
        ).catchGraphQLErrors().map(::walletSendOtpCallback)
    }

    /**
     * Sends otp and validateToken through WalletOtpValidateMutation. This class keeps no state
     * between walletSendOtp and this call, so the caller must supply both values itself.
     * transactionAmount and walletVersionCode are omitted when null.
     */
    override fun walletOtpValidate(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        otp: String,
        validateToken: String,
        base64Request: String,
        checksum: String,
        deviceId: String,
        walletName: Wallet,
        transactionAmount: Double?,
        walletVersionCode: Int?
    ): Observable<WalletOtpValidateMutation.WalletOtpValidate?> {
        return Rx2Apollo.from(
            apolloClient.mutate(
                WalletOtpValidateMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    otp = otp,
                    validateToken = validateToken,
                    base64Request = base64Request,
                    checksum = checksum,
                    deviceId = deviceId,
                    walletName = walletName,
                    transactionAmount = Input.optional(transactionAmount),
                    walletVersionCode = Input.optional(walletVersionCode)
                )
            )
        ).catchGraphQLErrors().map(::validateOtpCallback)
    }

    /**
     * Debits a wallet for an order and emits only the walletAutoDebit field. offerTags, deviceId
     * and walletVersionCode all use Input.optional, so each is dropped when null. The success and
     * failure URLs are wrapped as in the other order methods.
     */
    override fun walletAutoDebit(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        walletName: Wallet,
        orderNumber: String,
        amount: Double,
        successUrl: String,
        failureUrl: String,
        offerTags: List<String>?,
        deviceId: String?,
        walletVersionCode: Int?
    ): Observable<WalletAutoDebitMutation.WalletAutoDebit?> {


        val callbackObj = PaymentCallbackInput(
            Input.fromNullable(failureUrl),
            Input.fromNullable(successUrl),
            Input.absent()
        )

        // Compared with createAmazonpayOrder, offerTags here is omitted when null rather than sent
        // as null.
        return Rx2Apollo.from(
            apolloClient.mutate(
                WalletAutoDebitMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    base64Request = base64Request,
                    checksum = checksum,
                    walletName = walletName,
                    amount = amount,
                    orderNumber = orderNumber,
                    postPaymentUrl = callbackObj,
                    offerTags = Input.optional(offerTags),
                    deviceId = Input.optional(deviceId),
                    walletVersionCode = Input.optional(walletVersionCode)
                )
            )
        ).catchGraphQLErrors().map(::autoDebitCallback)
    }

    /**
     * Sends only the identity fields and walletName, and emits the unlinkWallet field.
     */
    override fun unlinkWallet(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        walletName: Wallet
    ): Observable<UnlinkWalletMutation.UnlinkWallet?> {
        return Rx2Apollo.from(
            apolloClient.mutate(
                UnlinkWalletMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    base64Request = base64Request,
                    checksum = checksum,
                    walletName = walletName
                )
            )
        ).catchGraphQLErrors().map { it.data?.unlinkWallet }
    }

    /**
     * Fetches the UPI intent app list for the customer and emits the whole Data; no filtering of
     * the list happens here.
     */
    override fun getUpiIntentAppList(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String
    ): Observable<GetUpiIntentAppListQuery.Data> {
        return Rx2Apollo.from(
            apolloClient.query(
                GetUpiIntentAppListQuery(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    base64Request = base64Request,
                    checksum = checksum
                )
            )
        ).catchGraphQLErrors()
            .map { it.data }
    }

    /**
     * Takes the same inputs as getUpiIntentAppList. Its map step is upiCollectCallback, which
     * returns the whole Data object.
     */
    override fun getUpiCollectAvailability(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        checksum: String,
        base64Request: String
    ): Observable<UpiCollectAvailabilityQuery.Data> {
        return Rx2Apollo.from(
            apolloClient.query(
                UpiCollectAvailabilityQuery(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    base64Request = base64Request,
                    checksum = checksum
                )
            )
        ).catchGraphQLErrors().map(::upiCollectCallback)
    }

    /**
     * Sends the OTP together with KYC details. transactionAmount, walletVersionCode and meta use
     * Input.optional, so each is dropped from the request when null. kycInfo is required and
     * forwarded as given.
     */
    override fun walletValidateOtpWithKyc(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        otp: String,
        validateToken: String,
        base64Request: String,
        checksum: String,
        deviceId: String,
        walletName: Wallet,
        kycInfo: KYCInfo,
        transactionAmount: Double?,
        walletVersionCode: Int?,
        meta: HashMap<String, Any>?
    ): Observable<WalletValidateOtpWithKycMutation.Data> {
        // The arguments are positional. Here deviceId comes before checksum and base64Request,
        // which differs from this method's parameter order; the sequence must match
        // WalletValidateOtpWithKycMutation's constructor. Several adjacent Strings would still
        // compile if swapped.
        return Rx2Apollo.from(
            apolloClient.mutate(
                WalletValidateOtpWithKycMutation(
                    accountKey,
                    merchantKey,
                    customer,
                    otp,
                    validateToken,
                    deviceId,
                    checksum,
                    base64Request,
                    walletName,
                    Input.optional(transactionAmount),
                    Input.optional(walletVersionCode),
                    kycInfo,
                    Input.optional(meta)
                )
            )
        ).catchGraphQLErrors().map(::validateOtpWithKycCallback)
    }

    /**
     * Creates a wallet order of the given orderType and emits the whole Data. deviceId is
     * required, and walletVersionCode is omitted when null.
     */
    override fun walletCreateOrder(
        accountKey: String,
        merchantKey: String,
        customer: Customer,
        base64Request: String,
        checksum: String,
        walletName: Wallet,
        orderNumber: String,
        amount: Double,
        successUrl: String,
        failureUrl: String,
        deviceId: String,
        walletVersionCode: Int?,
        orderType: OrderTypeEnum
    ): Observable<WalletCreateOrderMutation.Data> {
        // The callback is built with failureUrl first, as everywhere else in this class.
        val callbackObj = PaymentCallbackInput(
            Input.fromNullable(failureUrl),
            Input.fromNullable(successUrl),
            Input.absent()
        )
        return Rx2Apollo.from(
            apolloClient.mutate(
                WalletCreateOrderMutation(
                    accountKey = accountKey,
                    merchantKey = merchantKey,
                    orderNumber = orderNumber,
                    amount = amount,
                    customer = customer,
                    deviceId = deviceId,
                    checksum = checksum,
                    base64Request = base64Request,
                    postPaymentUrl = callbackObj,
                    walletName = walletName,
                    walletVersionCode = Input.optional(walletVersionCode),
                    orderType = orderType
                )
            )
        ).catchGraphQLErrors().map { it.data }
    }

    /**
     * Queries eligibility for one BNPL provider and amount; amount is sent unchanged and the whole
     * Data is emitted.
     */
    override fun getBnplEligibility(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: com.alralin.graphql.type.BNPL,
        amount: Double,
        checksum: String,
        base64Request: String
    ): Observable<BnplEligibilityQuery.Data> {
        return Rx2Apollo.from(
            apolloClient.query(
                BnplEligibilityQuery(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    bnplName = bnplName,
                    amount = amount,
                    checksum = checksum,
                    base64Request = base64Request
                )
            )
        ).catchGraphQLErrors().map { it.data }
    }

    /**
     * Unlike the wallet and UPI order methods, this takes a prebuilt PaymentCallbackInput.
     * offerTags is omitted when null. It emits only the bnplAutoDebitPay field.
     */
    override fun bnplAutoDebitPay(
        merchantKey: String,
        accountKey: String,
        orderNumber: String,
        amount: Double,
        postPaymentUrl: PaymentCallbackInput,
        customer: Customer,
        bnplName: com.alralin.graphql.type.BNPL,
        offerTags: List<String>?,
        base64Request: String,
        checksum: String
    ): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay?> {
        // postPaymentUrl is forwarded exactly as the caller built it, so its URL order is the
        // caller's responsibility.
        return Rx2Apollo.from(
            apolloClient.mutate(
                BnplAutoDebitPayMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    bnplName = bnplName,
                    amount = amount,
                    orderNumber = orderNumber,
                    postPaymentUrl = postPaymentUrl,
                    offerTags = Input.optional(offerTags),
                    checksum = checksum,
                    base64Request = base64Request
                )
            )
        ).catchGraphQLErrors().map { it.data?.bnplAutoDebitPay }
    }

    /**
     * Takes the same inputs as bnplAutoDebitPay, sends them through BnplInitiatePaymentMutation
     * and emits only the bnplInitiatePayment field.
     */
    override fun bnplInitiatePayment(
        merchantKey: String,
        accountKey: String,
        orderNumber: String,
        amount: Double,
        postPaymentUrl: PaymentCallbackInput,
        customer: Customer,
        bnplName: com.alralin.graphql.type.BNPL,
        offerTags: List<String>?,
        base64Request: String,
        checksum: String
    ): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment?> {
        return Rx2Apollo.from(
            apolloClient.mutate(
                BnplInitiatePaymentMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    bnplName = bnplName,
                    amount = amount,
                    orderNumber = orderNumber,
                    postPaymentUrl = postPaymentUrl,
                    offerTags = Input.optional(offerTags),
                    checksum = checksum,
                    base64Request = base64Request
                )
            )
        ).catchGraphQLErrors().map { it.data?.bnplInitiatePayment }
    }

    /**
     * transactionRefNumber is sent as txnRefNo, and checkSum and base64String become checksum and
     * base64Request. Nothing here links this call to an earlier bnplInitiatePayment, so the caller
     * must supply the reference.
     */
    override fun bnplInitiatePaymentResendOtp(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: com.alralin.graphql.type.BNPL,
        transactionRefNumber: String,
        base64String: String,
        checkSum: String
    ): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp?> {
        return Rx2Apollo.from(
            apolloClient.mutate(
                BnplInitiatePaymentResendOtpMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    bnplName = bnplName,
                    txnRefNo = transactionRefNumber,
                    checksum = checkSum,
                    base64Request = base64String
                )
            )
        ).catchGraphQLErrors().map { it.data?.bnplInitiatePaymentResendOtp }
    }

    /**
     * Sends otp and transactionRefNumber (as txnRefNo) for the given BNPL provider. This parameter
     * list starts with otp, unlike the other BNPL methods, so positional callers must follow this
     * order.
     */
    override fun bnplPayWithOtp(
        otp: String,
        transactionRefNumber: String,
        bnplName: com.alralin.graphql.type.BNPL,
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        base64String: String,
        checkSum: String
    ): Observable<BnplPayWithOtpMutation.BnplPayWithOtp?> {
        return Rx2Apollo.from(
            apolloClient.mutate(
                BnplPayWithOtpMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    bnplName = bnplName,
                    txnRefNo = transactionRefNumber,
                    otp = otp,
                    checksum = checkSum,
                    base64Request = base64String
                )
            )
        ).catchGraphQLErrors().map { it.data?.bnplPayWithOtp }
    }

    /**
     * Unlinks the customer from the named BNPL provider and emits only the bnplUnlinkUser field.
     */
    override fun bnplUnlinkUser(
        merchantKey: String,
        accountKey: String,
        customer: Customer,
        bnplName: com.alralin.graphql.type.BNPL,
        base64Request: String,
        checksum: String
    ): Observable<BnplUnlinkUserMutation.BnplUnlinkUser?> {
        return Rx2Apollo.from(
            apolloClient.mutate(
                BnplUnlinkUserMutation(
                    merchantKey = merchantKey,
                    accountKey = accountKey,
                    customer = customer,
                    bnplName = bnplName,
                    checksum = checksum,
                    base64Request = base64Request
                )
            )
        ).catchGraphQLErrors().map { it.data?.bnplUnlinkUser }
    }


    /**
     * Map step for getNetBankingConfig; it returns Data unchanged, exactly like the inline lambdas
     * used elsewhere.
     */
    private fun netBankingConfigCallback(response: Response<GetNetBankingConfigQuery.Data>): GetNetBankingConfigQuery.Data? {
        return response.data
    }

    private fun unlinkAmazonpayCallback(response: Response<UnLinkAmazonpayWalletMutation.Data>): UnLinkAmazonpayWalletMutation.Data? {
        return response.data
    }

    private fun paytmOrderCallback(response: Response<PaytmOrderMutation.Data>): PaytmOrderMutation.Data? {
        return response.data
    }

    private fun saveCardCallback(response: Response<SaveCardMutation.Data>): SaveCardMutation.Data? {
        return response.data
    }

    /**
     * Narrows the result to payAndSaveCard; the safe call yields null when response.data is null.
     */
    private fun payAndSaveCardCallback(response: Response<PayAndSaveCardMutation.Data>): PayAndSaveCardMutation.PayAndSaveCard? {
        return response.data?.payAndSaveCard
    }

    private fun cardBinCallback(response: Response<CardBinEligibilityQuery.Data>): CardBinEligibilityQuery.Data? {
        return response.data
    }

    /**
     * Map step for deleteCard; it keeps only the deleteCard field.
     */
    private fun deleteCardCallback(response: Response<DeleteCardMutation.Data>): DeleteCardMutation.DeleteCard? {
        return response.data?.deleteCard
    }

    /**
     * Map step for walletSendOtp; it keeps only the walletOtpSend field.
     */
    private fun walletSendOtpCallback(response: Response<WalletSendOtpMutation.Data>): WalletSendOtpMutation.WalletOtpSend? {
        return response.data?.walletOtpSend
    }

    /**
     * Map step for walletOtpValidate; it keeps only the walletOtpValidate field.
     */
    private fun validateOtpCallback(response: Response<WalletOtpValidateMutation.Data>): WalletOtpValidateMutation.WalletOtpValidate? {
        return response.data?.walletOtpValidate
    }

    /**
     * Map step for walletAutoDebit; it keeps only the walletAutoDebit field.
     */
    private fun autoDebitCallback(response: Response<WalletAutoDebitMutation.Data>): WalletAutoDebitMutation.WalletAutoDebit? {
        return response.data?.walletAutoDebit
    }

    private fun upiCollectCallback(response: Response<UpiCollectAvailabilityQuery.Data>): UpiCollectAvailabilityQuery.Data? {
        return response.data
    }

    /**
     * Map step for walletValidateOtpWithKyc; it returns the whole Data rather than a nested field.
     */
    private fun validateOtpWithKycCallback(response: Response<WalletValidateOtpWithKycMutation.Data>): WalletValidateOtpWithKycMutation.Data? {
        return response.data
    }

}
