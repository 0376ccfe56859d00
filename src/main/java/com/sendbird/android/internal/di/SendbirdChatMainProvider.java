/*
 * Builds the main chat object and the collaborators it needs from InitParams, using four pluggable
 * provider factories. Each provider is either passed in or, through the masked constructor, taken
 * from the defaults in SendbirdChatMainProviderKt. provideSendbirdChatMain creates a Broadcaster,
 * a NetworkReceiver, a SendbirdContext, an EventDispatcher, a WebSocketClient, a command factory
 * and a CurrentUserManager in that order, then hands them to SendbirdChatMain. The request-queue,
 * API-client and DB providers are passed on as factories and are not called here. Equality
 * compares all four providers.
 */
package com.sendbird.android.internal.di;

import android.net.ConnectivityManager;

import com.sendbird.android.internal.ApplicationStateHandler;
import com.sendbird.android.internal.Broadcaster;
import com.sendbird.android.internal.NetworkReceiver;
import com.sendbird.android.internal.eventdispatcher.EventDispatcher;
import com.sendbird.android.internal.main.SendbirdChatMain;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.commands.CommandFactoryImpl;
import com.sendbird.android.internal.network.ws.WebSocketClient;
import com.sendbird.android.internal.user.CurrentUserManager;
import com.sendbird.android.internal.utils.LineTimeLogger;
import com.sendbird.android.params.InitParams;

import runtime.DefaultsMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SendbirdChatMainProvider {
    private final ApiClientProvider apiClientProvider;
    private final DBProvider dbProvider;
    private final RequestQueueProvider requestQueueProvider;
    private final WebSocketClientProvider webSocketClientProvider;

    /**
     * The mask 15 is 0x1|0x2|0x4|0x8, so the masked constructor replaces all four nulls with the
     * default providers.
     */
    public SendbirdChatMainProvider() {
        this(null, null, null, null, 15, null);
    }

    /**
     * Each provider must be non-null; checkNotNullParameter throws at once rather than failing
     * later in provideSendbirdChatMain.
     */
    public SendbirdChatMainProvider(final WebSocketClientProvider webSocketClientProvider, final RequestQueueProvider requestQueueProvider, final ApiClientProvider apiClientProvider, final DBProvider dbProvider) {
        Intrinsics.checkNotNullParameter(webSocketClientProvider, "webSocketClientProvider");
        Intrinsics.checkNotNullParameter(requestQueueProvider, "requestQueueProvider");
        Intrinsics.checkNotNullParameter(apiClientProvider, "apiClientProvider");
        Intrinsics.checkNotNullParameter(dbProvider, "dbProvider");
        this.webSocketClientProvider = webSocketClientProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.apiClientProvider = apiClientProvider;
        this.dbProvider = dbProvider;
    }

    /**
     * Two providers are equal only when all four factories are equal by their own equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendbirdChatMainProvider)) {
            return false;
        }
        final SendbirdChatMainProvider sendbirdChatMainProvider = (SendbirdChatMainProvider)o;
        return Intrinsics.areEqual(this.webSocketClientProvider, sendbirdChatMainProvider.webSocketClientProvider) && Intrinsics.areEqual(this.requestQueueProvider, sendbirdChatMainProvider.requestQueueProvider) && Intrinsics.areEqual(this.apiClientProvider, sendbirdChatMainProvider.apiClientProvider) && Intrinsics.areEqual(this.dbProvider, sendbirdChatMainProvider.dbProvider);
    }

    /**
     * Mixes three of the providers with the multiplier 31. Equal instances agree on all four, so
     * they also agree on these three and hash alike.
     */
    @Override
    public int hashCode() {
        return (this.webSocketClientProvider.hashCode() * 31 + this.requestQueueProvider.hashCode()) * 31 + this.apiClientProvider.hashCode();
    }

    public final ApiClientProvider getApiClientProvider$sendbird_release() {
        return this.apiClientProvider;
    }

    public final DBProvider getDbProvider$sendbird_release() {
        return this.dbProvider;
    }

    public final RequestQueueProvider getRequestQueueProvider$sendbird_release() {
        return this.requestQueueProvider;
    }

    public final WebSocketClientProvider getWebSocketClientProvider$sendbird_release() {
        return this.webSocketClientProvider;
    }

    /**
     * Each step below is bracketed by a LineTimeLogger checkpoint. Later steps depend on earlier
     * ones: the context needs the broadcaster and network receiver, and the socket client, command
     * factory and user manager all need the context.
     */
    public final SendbirdChatMain provideSendbirdChatMain$sendbird_release(final InitParams initParams, final ApplicationStateHandler applicationStateHandler) {
        Intrinsics.checkNotNullParameter(initParams, "initParams");
        Intrinsics.checkNotNullParameter(applicationStateHandler, "applicationStateHandler");
        LineTimeLogger.INSTANCE.add$sendbird_release("a");
        final Broadcaster broadcaster = new Broadcaster<>(true);
        LineTimeLogger.INSTANCE.add$sendbird_release("b");
        // The string "connectivity" is the Android Context.CONNECTIVITY_SERVICE key, so the result
        // is cast to ConnectivityManager.
        final Object systemService = initParams.getContext().getSystemService("connectivity");
        // Throws right here if the platform returns no connectivity service, instead of failing
        // later inside NetworkReceiver.
        Intrinsics.checkNotNullExpressionValue(systemService, "initParams.context.getSy\u2026ext.CONNECTIVITY_SERVICE)");
        // The mask 2 is bit 1, so NetworkReceiver's second argument takes its default in place of
        // the null.
        final NetworkReceiver networkReceiver = new NetworkReceiver((ConnectivityManager)systemService, null, 2, null);
        // The application's active state is read once here, so the context starts with the state
        // as it was at construction.
        final SendbirdContext sendbirdContext = new SendbirdContext(initParams, networkReceiver, broadcaster, applicationStateHandler.isActive$sendbird_release());
        LineTimeLogger.INSTANCE.add$sendbird_release("c");
        final EventDispatcher eventDispatcher = new EventDispatcher();
        LineTimeLogger.INSTANCE.add$sendbird_release("d");
        // Called only after sendbirdContext exists, because the factory builds the client from
        // that context.
        final WebSocketClient provide = this.webSocketClientProvider.provide(sendbirdContext);
        LineTimeLogger.INSTANCE.add$sendbird_release("e");
        // Shares the same EventDispatcher with the user manager below, so both work on one
        // dispatcher.
        final CommandFactoryImpl commandFactoryImpl = new CommandFactoryImpl(sendbirdContext, eventDispatcher);
        LineTimeLogger.INSTANCE.add$sendbird_release("f");
        // The mask 8 is bit 3, so the fourth argument takes its default in place of the null.
        final CurrentUserManager currentUserManager = new CurrentUserManager(initParams.getContext(), sendbirdContext, eventDispatcher, null, 8, null);
        LineTimeLogger.INSTANCE.add$sendbird_release("g");
        // The mask 4096 is bit 12, the same scheme as the constructor below, so the thirteenth
        // argument takes its default.
        final SendbirdChatMain sendbirdChatMain = new SendbirdChatMain(initParams.getAppId(), applicationStateHandler, networkReceiver, broadcaster, sendbirdContext, eventDispatcher, provide, currentUserManager, commandFactoryImpl, this.requestQueueProvider, this.apiClientProvider, this.dbProvider, null, 4096, null);
        LineTimeLogger.INSTANCE.add$sendbird_release("h");
        return sendbirdChatMain;
    }

    /**
     * For example, n = 5 (0x1|0x4) replaces value and value2 with the default socket and
     * API-client providers and keeps value1 and value3 as given.
     */
    public SendbirdChatMainProvider(WebSocketClientProvider value, RequestQueueProvider value1, ApiClientProvider value2, DBProvider value3, int n, DefaultsMarker defaultConstructorMarker) {
        // bits in n mark the arguments to be replaced with their defaults
        this((n & 0x1) != 0x0 ? SendbirdChatMainProviderKt.defaultWebSocketClientProvider : value,
                (n & 0x2) != 0x0 ? SendbirdChatMainProviderKt.defaultRequestQueueProvider : value1,
                (n & 0x4) != 0x0 ? SendbirdChatMainProviderKt.defaultApiClientProvider : value2,
                (n & 0x8) != 0x0 ? SendbirdChatMainProviderKt.defaultDbProvider : value3);
    }
}
