/*
 * Assembles the core SDK object graph. Four replaceable factories are held as fields, and
 * provideSendbirdChatMain builds the shared pieces from the init parameters and hands them, with
 * those factories, to a new SendbirdChatMain. The broadcaster, network receiver, context and event
 * dispatcher are each created once and passed to several consumers. Only the web socket factory is
 * invoked here; the other three are passed through for SendbirdChatMain to use.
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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SendbirdChatMainProvider {
    private final WebSocketClientProvider webSocketClientProvider;
    private final RequestQueueProvider requestQueueProvider;
    private final ApiClientProvider apiClientProvider;
    private final DBProvider dbProvider;


    public SendbirdChatMainProvider() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every null argument is replaced by its default
        // factory from SendbirdChatMainProviderKt.
        this(null, null, null, null, 15, null);
    }

    public SendbirdChatMainProvider(WebSocketClientProvider webSocketClientProvider, RequestQueueProvider requestQueueProvider, ApiClientProvider apiClientProvider, DBProvider dbProvider) {
        Intrinsics.checkNotNullParameter(webSocketClientProvider, "webSocketClientProvider");
        Intrinsics.checkNotNullParameter(requestQueueProvider, "requestQueueProvider");
        Intrinsics.checkNotNullParameter(apiClientProvider, "apiClientProvider");
        Intrinsics.checkNotNullParameter(dbProvider, "dbProvider");
        this.webSocketClientProvider = webSocketClientProvider;
        this.requestQueueProvider = requestQueueProvider;
        this.apiClientProvider = apiClientProvider;
        this.dbProvider = dbProvider;
    }

    public SendbirdChatMainProvider(WebSocketClientProvider webSocketClientProvider, RequestQueueProvider requestQueueProvider, ApiClientProvider apiClientProvider, DBProvider dBProvider, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        // Each set bit of defaultsMask replaces the matching argument with its default, in the
        // order web socket, request queue, API client, database. For example, mask 5 (1|4) takes
        // the default web socket and API client factories and keeps the given request queue and
        // database factories, which then must be non-null or the main constructor rejects them.
        this((defaultsMask & 1) != 0 ? SendbirdChatMainProviderKt.defaultWebSocketClientProvider : webSocketClientProvider, (defaultsMask & 2) != 0 ? SendbirdChatMainProviderKt.defaultRequestQueueProvider : requestQueueProvider, (defaultsMask & 4) != 0 ? SendbirdChatMainProviderKt.defaultApiClientProvider : apiClientProvider, (defaultsMask & 8) != 0 ? SendbirdChatMainProviderKt.defaultDbProvider : dBProvider);
    }

    public final WebSocketClientProvider getWebSocketClientProvider$sendbird_release() {
        return this.webSocketClientProvider;
    }

    public final RequestQueueProvider getRequestQueueProvider$sendbird_release() {
        return this.requestQueueProvider;
    }

    public final ApiClientProvider getApiClientProvider$sendbird_release() {
        return this.apiClientProvider;
    }

    public final DBProvider getDbProvider$sendbird_release() {
        return this.dbProvider;
    }

    public final SendbirdChatMain provideSendbirdChatMain$sendbird_release(InitParams initParams, ApplicationStateHandler applicationStateHandler) {
        Intrinsics.checkNotNullParameter(initParams, "initParams");
        Intrinsics.checkNotNullParameter(applicationStateHandler, "applicationStateHandler");

        // LineTimeLogger receives a marker between construction steps, a through h in this order.
        LineTimeLogger.INSTANCE.add$sendbird_release("a");
        final Broadcaster broadcaster = new Broadcaster(true);
        LineTimeLogger.INSTANCE.add$sendbird_release("b");
        // The connectivity system service is fetched by its string name and cast to
        // ConnectivityManager, and a null result fails the check on the next line.
        Object systemService = initParams.getContext().getSystemService("connectivity");
        Intrinsics.checkNotNullExpressionValue(systemService, "initParams.context.getSy…ext.CONNECTIVITY_SERVICE)");
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        final NetworkReceiver networkReceiver = new NetworkReceiver(connectivityManager, null, 2, null);
        // The context stores whether the app is active at this moment. It must exist before the
        // web socket, command factory and user manager below, all of which take it.
        SendbirdContext sendbirdContext = new SendbirdContext(initParams, networkReceiver, broadcaster, applicationStateHandler.isActive$sendbird_release());
        LineTimeLogger.INSTANCE.add$sendbird_release("c");
        final EventDispatcher eventDispatcher = new EventDispatcher();
        LineTimeLogger.INSTANCE.add$sendbird_release("d");
        WebSocketClient webSocketClient = webSocketClientProvider.provide(sendbirdContext);
        LineTimeLogger.INSTANCE.add$sendbird_release("e");
        // The same event dispatcher goes to the command factory, the user manager and
        // SendbirdChatMain, so all three share one instance.
        final CommandFactoryImpl commandFactoryImpl = new CommandFactoryImpl(sendbirdContext, eventDispatcher);
        LineTimeLogger.INSTANCE.add$sendbird_release("f");
        final CurrentUserManager currentUserManager = new CurrentUserManager(initParams.getContext(), sendbirdContext, eventDispatcher, null, 8, null);
        LineTimeLogger.INSTANCE.add$sendbird_release("g");
        // The trailing null with mask 4096 (bit 12) leaves the thirteenth constructor argument at
        // its default, following the same mask convention as this class's own constructor.
        SendbirdChatMain sendbirdChatMain = new SendbirdChatMain(initParams.getAppId(), applicationStateHandler, networkReceiver, broadcaster, sendbirdContext, eventDispatcher, webSocketClient, currentUserManager, commandFactoryImpl, requestQueueProvider, apiClientProvider, dbProvider, null, 4096, null);
        LineTimeLogger.INSTANCE.add$sendbird_release("h");
        return sendbirdChatMain;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendbirdChatMainProvider)) {
            return false;
        }
        SendbirdChatMainProvider sendbirdChatMainProvider = (SendbirdChatMainProvider) other;
        if (!Intrinsics.areEqual(this.webSocketClientProvider, sendbirdChatMainProvider.webSocketClientProvider) || !Intrinsics.areEqual(this.requestQueueProvider, sendbirdChatMainProvider.requestQueueProvider) || !Intrinsics.areEqual(this.apiClientProvider, sendbirdChatMainProvider.apiClientProvider) || !Intrinsics.areEqual(this.dbProvider, sendbirdChatMainProvider.dbProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines three of the four factories with multiplier 31 and leaves dbProvider out. Equal
        // providers still hash alike, because equals also requires those three to match.
        return (((this.webSocketClientProvider.hashCode() * 31) + this.requestQueueProvider.hashCode()) * 31) + this.apiClientProvider.hashCode();
    }
}
