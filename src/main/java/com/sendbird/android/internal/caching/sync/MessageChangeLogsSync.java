/*
 * Pulls a channel's message change logs page by page and applies each page to the local channel
 * cache, running the loop under the object's own lock. run starts from a token or a timestamp
 * taken from the TokenDataSource and calls getMessageChangeLogsBlocking once per page. The token
 * each page returns becomes the next request's starting point, until there are no more pages, the
 * base class stops loading, or an error escapes. Each page's updated messages are upserted, and
 * its deleted ids are removed, before the page goes to the optional RunLoopHandler. An error with
 * code 400111 makes run invalidate the stored token, ask for a new token or timestamp, and retry;
 * checkValid raises that same code itself.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdInvalidArgumentsException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.handler.TokenDataSource;
import com.sendbird.android.internal.handler.TokenDataSourceKt;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.api.message.MessageChangeLogRequest;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.Response;
import com.sendbird.android.message.ReplyType;
import com.sendbird.android.params.MessageChangeLogsParams;
import com.sendbird.android.params.common.MessagePayloadFilter;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

import runtime.ClassTags;
import kotlin.jvm.internal.Intrinsics;

public final class MessageChangeLogsSync extends BaseSync<MessageChangeLogsResult> {
    /**
     * Its URL and open-channel flag address every request, and its cache entries are changed by
     * each page.
     */
    private final BaseChannel channel;
    /**
     * Read on every request for the payload filter and the reply type; toString also prints it.
     */
    private final MessageChangeLogsParams params;
    /**
     * Counts 400111 recoveries in the current run; it is reset to 0 at each run start and reaching
     * 3 ends the run.
     */
    private int retryCount;
    /**
     * Gives the starting token or timestamp, and is told to drop its token when a request fails
     * with 400111.
     */
    private final TokenDataSource tokenDataSource;

    public MessageChangeLogsSync(SendbirdContext context, ChannelManager channelManager, BaseChannel channel, MessageChangeLogsParams params, TokenDataSource tokenDataSource) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(tokenDataSource, "tokenDataSource");
        super(context, channelManager, null);
        this.channel = channel;
        this.params = params;
        this.tokenDataSource = tokenDataSource;
    }

    @Override // com.sendbird.android.internal.caching.sync.BaseSync
    public String getTag() {
        String tag = ClassTags.forClass(getClass()).valueOf();
        return tag == null ? "" : tag;
    }

    @Override // com.sendbird.android.internal.caching.sync.BaseSync
    public void run(BaseSync.RunLoopHandler<MessageChangeLogsResult> runLoopHandler) throws SendbirdException {
        // Holding the instance lock for the whole loop keeps two run calls on the same object from
        // overlapping.
        synchronized (this) {
            boolean shouldContinue = true;
            this.retryCount = 0;
            Logger.dev(">> MessageChangeLogsSync::run() " + this, new Object[0]);
            changeLifecycle(BaseSync.SyncLifeCycle.RUNNING);
            Either eitherTokenOrTs = TokenDataSourceKt.getTokenOrTs(this.tokenDataSource);
            if (eitherTokenOrTs == null) {
                return;
            }
            try {
                while (shouldContinue) {
                    // Leaving here keeps shouldContinue true, so the finally block reports
                    // DISPOSED rather than DONE.
                    if (!shouldContinueLoading()) {
                        break;
                    }
                    Logger.dev("retryCount: " + this.retryCount, new Object[0]);
                    // Only a timestamp can be negative, and after a successful page the value is a
                    // token, so this check matters on the first pass or after a 400111 refetch.
                    if ((eitherTokenOrTs instanceof Either.Right) && ((Number) ((Either.Right) eitherTokenOrTs).getValue()).longValue() < 0) {
                        SendbirdInvalidArgumentsException exception = new SendbirdInvalidArgumentsException("ts should not be a negative value.", null, 2, null);
                        Logger.w(exception.getMessage());
                        throw exception;
                    }
                    MessageChangeLogsResult messageChangeLogsBlocking;
                    try {
                        messageChangeLogsBlocking = getMessageChangeLogsBlocking(this.channel, eitherTokenOrTs, this.params.getMessagePayloadFilter(), this.params.getReplyType());
                        // Later requests continue from the server's token, which replaces the
                        // timestamp the run may have started with.
                        eitherTokenOrTs = new Either.Left(messageChangeLogsBlocking.getToken());
                        // An empty token stops the loop even when hasMore is true, because there
                        // is nothing to continue from: a page with token "" and hasMore true still
                        // ends here.
                        if (messageChangeLogsBlocking.getToken().length() == 0) {
                            Logger.dev("token is [" + messageChangeLogsBlocking.getToken() + "]. turning off hasMore (actual " + messageChangeLogsBlocking.getHasMore() + ").", new Object[0]);
                            shouldContinue = false;
                        } else {
                            shouldContinue = messageChangeLogsBlocking.getHasMore();
                        }
                    } catch (Exception e) {
                        Logger.dev("message changelog api error: " + e, new Object[0]);
                        SendbirdException sendbirdException = e instanceof SendbirdException ? (SendbirdException) e : null;
                        // Only error code 400111 is recovered from; every other failure, including
                        // non-Sendbird exceptions, is wrapped in a new SendbirdException and
                        // thrown.
                        if (sendbirdException == null || sendbirdException.getCode() != 400111) {
                            throw new SendbirdException(e, 0, 2, null);
                        }
                        // The token is dropped before asking the source again, so the source
                        // answers without it; a null answer rethrows the original error unchanged.
                        this.tokenDataSource.invalidateToken();
                        eitherTokenOrTs = TokenDataSourceKt.getTokenOrTs(this.tokenDataSource);
                        if (eitherTokenOrTs == null) {
                            throw sneakyThrow(e);
                        }
                        // Worked count: the first 400111 sets retryCount to 1 and retries, the
                        // second sets it to 2 and retries, and the third reaches 3 and rethrows,
                        // so three failed requests end the run.
                        int i = this.retryCount + 1;
                        this.retryCount = i;
                        if (i >= 3) {
                            Logger.dev("exceeded max retry count.", new Object[0]);
                            throw sneakyThrow(e);
                        }
                        // Skips onNext, because this pass produced no page.
                        continue;
                    }
                    // A page reaches the handler only after getMessageChangeLogsBlocking has made
                    // its cache changes.
                    if (runLoopHandler != null) {
                        runLoopHandler.onNext(messageChangeLogsBlocking);
                    }
                }
            } finally {
                // shouldContinue is still true when shouldContinueLoading broke the loop or a
                // request threw, which gives DISPOSED; it becomes false only on the last page,
                // which gives DONE.
                if (shouldContinue) {
                    changeLifecycle(BaseSync.SyncLifeCycle.DISPOSED);
                } else {
                    changeLifecycle(BaseSync.SyncLifeCycle.DONE);
                }
            }
            Logger.dev("retryCount: " + this.retryCount, new Object[0]);
        }
    }

    private final MessageChangeLogsResult getMessageChangeLogsBlocking(BaseChannel baseChannel, Either<String, Long> either, MessagePayloadFilter messagePayloadFilter, ReplyType replyType) throws Exception {
        // The request uses the BACK_SYNC client type and carries the channel's open flag, its URL,
        // the token or timestamp, the filter and the reply type.
        Response responseRequestOrThrow = requestOrThrow(new MessageChangeLogRequest(baseChannel.isOpenChannel(), baseChannel.getUrl(), either, messagePayloadFilter, replyType, OkHttpType.BACK_SYNC));
        if (responseRequestOrThrow instanceof Response.Success) {
            Object value = ((Response.Success) responseRequestOrThrow).getValue();
            MessageChangeLogsResult result = MessageChangeLogsResult.Companion.newInstance(getContext(), getChannelManager(), baseChannel, (JsonObject) value);
            // Updated messages are upserted, with notification, whether or not the channel
            // supports a message cache.
            getChannelManager().getChannelCacheManager$sendbird_release().upsertMessagesAndNotify(baseChannel, result.getUpdatedMessages());
            // Deletions are applied only when the channel supports a message cache; otherwise the
            // deleted ids are only reported in the result.
            if (baseChannel.isMessageCacheSupported$sendbird_release()) {
                getChannelManager().getChannelCacheManager$sendbird_release().deleteMessagesByIds(baseChannel.getUrl(), result.getDeletedMessageIds());
            }
            return result;
        }
        // A Response that is neither Success nor Failure raises NoWhenBranchMatchedException.
        if (!(responseRequestOrThrow instanceof Response.Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        // Rethrowing the Failure's exception lets the catch block in run read its code.
        throw ((Response.Failure) responseRequestOrThrow).getE();
    }

    @Override // com.sendbird.android.internal.caching.sync.BaseSync
    protected void checkValid() throws SendbirdException {
        // The base checks run first, so their errors come before the token check.
        super.checkValid();
        Logger.dev(">> MessageChangeLogsSync::checkValid()", new Object[0]);
        // A non-empty token is enough; the default timestamp is read only when the token is null
        // or empty.
        CharSequence charSequence = (CharSequence) this.tokenDataSource.getToken();
        if (charSequence == null || charSequence.length() == 0) {
            Number defaultTimestamp = (Number) this.tokenDataSource.getDefaultTimestamp();
            // A missing timestamp counts as -1. Zero is accepted, as in PollChangeLogsSync.
            if ((defaultTimestamp != null ? defaultTimestamp.longValue() : -1L) < 0) {
                Logger.dev("token is null or empty (" + this.tokenDataSource.getToken() + ") and defaultTimestamp is less than 0 (" + this.tokenDataSource.getDefaultTimestamp() + ").", new Object[0]);
                // This is the same 400111 code that run treats as a recoverable token error.
                throw new SendbirdException("Invalid token and ts", 400111);
            }
        }
    }

    public String toString() {
        // Shows the channel by URL only, followed by the base class text.
        return "MessageChangeLogsSync(channel=" + this.channel.getUrl() + ", params=" + this.params + ", tokenDataSource=" + this.tokenDataSource + ") " + super.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object is thrown as it
        // is; callers write throw sneakyThrow(e) only so flow analysis sees the branch end.
        throw (T) thrown;
    }
}
