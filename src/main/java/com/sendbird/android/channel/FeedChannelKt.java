package com.sendbird.android.channel;

import kotlin.jvm.functions.Function1;

public final class FeedChannelKt {

    /**
     * Executes the given lambda with a {@link GroupChannel} obtained from the current {@link BaseChannel}.
     * <p>
     * The lambda function is executed only if the channel type of the current {@link BaseChannel}
     * is group or feed, otherwise, it doesn't execute it and returns null.
     *
     * @param channel The channel to check.
     * @param block A lambda that requires a {@link GroupChannel} as a parameter.
     * @param <T> A generic type that this function returns.
     * @return A resulting value of {@code block}.
     */
    public static final <T> T eitherGroupOrFeed(BaseChannel channel, Function1<? super GroupChannel, ? extends T> block) {
        // A null channel throws here before the block is reached.
        ChannelType channelType = channel.getChannelType();
        switch (channelType) {
            case GROUP:
                // A group channel is already a GroupChannel, so it is passed to the block as it
                // is.
                return (T) ((Function1) block).invoke(channel);
            case FEED:
                // A feed channel is not passed itself; the block gets the group channel it holds.
                return block.invoke(((FeedChannel) channel).getGroupChannel$sendbird_release());
            // Every other type returns null without running the block, so a null result does not
            // show whether the block ran.
            default:
                return null;
        }
    }
}
