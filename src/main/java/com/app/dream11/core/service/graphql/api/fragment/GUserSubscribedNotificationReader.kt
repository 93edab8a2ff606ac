/*
 * Singleton function object that reads a nullable GUserSubscribedNotification by forwarding the
 * reader to its invoke, usable wherever a reader-to-result function is expected.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserSubscribedNotificationReader :
        Function1<ResponseReader, GUserSubscribedNotification?> {
    public override operator fun invoke(reader: ResponseReader): GUserSubscribedNotification? =
            GUserSubscribedNotification.invoke(reader)
}
