/*
 * Pulls a channel's poll change logs page by page and writes each page's updated polls into that
 * channel's cached messages. run first checks that the TokenDataSource has a non-empty token or a
 * non-negative default timestamp. If it has neither, run marks the sync DONE and returns without a
 * request. Otherwise it loops: getPollChangeLogsBlocking fetches and applies one page, and the
 * token it returns drives the next request. The loop ends on an empty token, hasMore false, the
 * base class stopping, or an error; code 400111 instead triggers a token invalidation and a
 * bounded retry.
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
import com.sendbird.android.internal.network.commands.api.message.PollChangeLogsRequest;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.Response;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

import runtime.ClassTags;
import kotlin.jvm.internal.Intrinsics;

public final class PollChangeLogsSync extends BaseSync<PollChangeLogsResult> {
    /**
     * Its URL and open-channel flag address every request and select the cached messages that
     * polls are merged into.
     */
    private final BaseChannel channel;
    /**
     * Reset to 0 on each run; the third 400111 failure in one run rethrows.
     */
    private int retryCount;
    /**
     * Gives the starting token or timestamp, and drops its token on a 400111 error.
     */
    private final TokenDataSource tokenDataSource;

    public PollChangeLogsSync(SendbirdContext context, ChannelManager channelManager, BaseChannel baseChannel, TokenDataSource tokenDataSource) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        Intrinsics.checkNotNullParameter(tokenDataSource, "tokenDataSource");
        super(context, channelManager, null);
        this.channel = baseChannel;
        this.tokenDataSource = tokenDataSource;
    }

    @Override // com.sendbird.android.internal.caching.sync.BaseSync
    public String getTag() {
        String tag = ClassTags.forClass(getClass()).valueOf();
        return tag == null ? "" : tag;
    }

    @Override // com.sendbird.android.internal.caching.sync.BaseSync
    public void run(BaseSync.RunLoopHandler<PollChangeLogsResult> runLoopHandler) throws SendbirdException {
        // The instance lock keeps runs on the same object from overlapping.
        synchronized (this) {
            this.retryCount = 0;
            Logger.dev(">> PollChangeLogsSync::run()", new Object[0]);
            CharSequence charSequence = (CharSequence) this.tokenDataSource.getToken();
            // This check ends the run quietly instead of throwing: a null token with a null
            // default timestamp (read as -1) ends with DONE and makes no request.
            if (charSequence == null || charSequence.length() == 0) {
                Number defaultTimestamp = (Number) this.tokenDataSource.getDefaultTimestamp();
                if ((defaultTimestamp != null ? defaultTimestamp.longValue() : -1L) < 0) {
                    Logger.dev("token: (" + this.tokenDataSource.getToken() + ") and defaultTimestamp :(" + this.tokenDataSource.getDefaultTimestamp() + ").", new Object[0]);
                    changeLifecycle(BaseSync.SyncLifeCycle.DONE);
                    return;
                }
            }
            boolean shouldContinue = true;
            changeLifecycle(BaseSync.SyncLifeCycle.RUNNING);
            Either eitherTokenOrTs = TokenDataSourceKt.getTokenOrTs(this.tokenDataSource);
            if (eitherTokenOrTs == null) {
                return;
            }
            try {
                while (shouldContinue) {
                    // A stop requested here leaves shouldContinue true, so the lifecycle ends as
                    // DISPOSED.
                    if (!shouldContinueLoading()) {
                        break;
                    }
                    Logger.dev("retryCount: " + this.retryCount, new Object[0]);
                    // Only a timestamp can be negative; this fires on the first pass or after a
                    // token refetch.
                    if ((eitherTokenOrTs instanceof Either.Right) && ((Number) ((Either.Right) eitherTokenOrTs).getValue()).longValue() < 0) {
                        SendbirdInvalidArgumentsException exception = new SendbirdInvalidArgumentsException("ts should not be a negative value.", null, 2, null);
                        Logger.w(exception.getMessage());
                        throw exception;
                    }
                    PollChangeLogsResult pollChangeLogsBlocking;
                    try {
                        pollChangeLogsBlocking = getPollChangeLogsBlocking(this.channel, eitherTokenOrTs);
                        // From here on the server's token drives the paging.
                        eitherTokenOrTs = new Either.Left(pollChangeLogsBlocking.getToken());
                        // An empty token ends the loop even if hasMore is true, so no request is
                        // sent with an empty token.
                        if (pollChangeLogsBlocking.getToken().length() == 0) {
                            Logger.dev("token is [" + pollChangeLogsBlocking.getToken() + "]. turning off hasMore (actual " + pollChangeLogsBlocking.getHasMore() + ").", new Object[0]);
                            shouldContinue = false;
                        } else {
                            shouldContinue = pollChangeLogsBlocking.getHasMore();
                        }
                    } catch (Exception e) {
                        Logger.dev("channel changelog api error: " + e, new Object[0]);
                        SendbirdException sendbirdException = e instanceof SendbirdException ? (SendbirdException) e : null;
                        // Only code 400111 is retried; everything else is wrapped in a new
                        // SendbirdException and thrown.
                        if (sendbirdException == null || sendbirdException.getCode() != 400111) {
                            throw new SendbirdException(e, 0, 2, null);
                        }
                        // The token is dropped before asking again; a null answer rethrows the
                        // original error unchanged.
                        this.tokenDataSource.invalidateToken();
                        eitherTokenOrTs = TokenDataSourceKt.getTokenOrTs(this.tokenDataSource);
                        if (eitherTokenOrTs == null) {
                            throw sneakyThrow(e);
                        }
                        // retryCount goes 1, 2, then 3 on successive 400111 errors, and reaching 3
                        // rethrows, so two retries are attempted.
                        int i = this.retryCount + 1;
                        this.retryCount = i;
                        if (i >= 3) {
                            Logger.dev("exceeded max retry count.", new Object[0]);
                            throw sneakyThrow(e);
                        }
                        // No page was produced on this pass, so the handler is skipped.
                        continue;
                    }
                    // The handler receives a page only after its polls are written to the cache.
                    if (runLoopHandler != null) {
                        runLoopHandler.onNext(pollChangeLogsBlocking);
                    }
                }
            } finally {
                // Set to DISPOSED when the loop was stopped or a request threw, and DONE only once
                // the last page has cleared shouldContinue.
                if (shouldContinue) {
                    changeLifecycle(BaseSync.SyncLifeCycle.DISPOSED);
                } else {
                    changeLifecycle(BaseSync.SyncLifeCycle.DONE);
                }
            }
            Logger.dev("retryCount: " + this.retryCount, new Object[0]);
        }
    }

    private final PollChangeLogsResult getPollChangeLogsBlocking(BaseChannel baseChannel, Either<String, Long> either) throws Exception {
        // The request gets the channel's open flag, its URL and the token or timestamp; the
        // remaining arguments are fixed values.
        Response responseRequestOrThrow = requestOrThrow(new PollChangeLogsRequest(baseChannel.isOpenChannel(), baseChannel.getUrl(), either, 0, 8, null));
        if (responseRequestOrThrow instanceof Response.Success) {
            PollChangeLogsResult pollChangeLogsResult = new PollChangeLogsResult(getContext(), (JsonObject) ((Response.Success) responseRequestOrThrow).getValue());
            // Polls are merged into the messages already cached under this channel URL before the
            // page is returned.
            getChannelManager().getChannelCacheManager$sendbird_release().updateMessagesWithPolls(baseChannel.getUrl(), pollChangeLogsResult.getUpdatedPolls());
            return pollChangeLogsResult;
        }
        // Any Response other than Success or Failure raises NoWhenBranchMatchedException.
        if (!(responseRequestOrThrow instanceof Response.Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        // The Failure's own exception is thrown, so the catch block in run can read its code.
        throw ((Response.Failure) responseRequestOrThrow).getE();
    }

    public String toString() {
        // Shows the channel by URL only, followed by the base class text.
        return "PollChangeLogsSync(channel=" + this.channel.getUrl() + ", tokenDataSource=" + this.tokenDataSource + ") " + super.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased, unchecked cast throws the same exception object; the return type only lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
