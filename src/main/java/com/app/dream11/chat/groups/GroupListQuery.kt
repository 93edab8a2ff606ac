/*
 * Adapts a paging GroupChannelCollection to IChatGroupList, emitting one page of channels per
 * fetchGroupList call as a single ChannelData with INSERT. Automator builds skip the network and
 * emit MobitoSendbird's chat list instead. Otherwise the next page is loaded, with each channel
 * converted through the data extractor and failures mapped into its own error type. hasMoreGroups
 * and dispose pass straight through to the same collection.
 */
package com.app.dream11.chat.groups

import com.app.dream11.chat.ChatFeatureContants
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MobitoSendbird
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatGroupList
import com.sendbird.android.collection.GroupChannelCollection
import o.BuildConfig as AppBuildConfig
import o.MobitoSource
import io.reactivex.Observable

class GroupListQuery constructor(private val query: GroupChannelCollection, private val dataExtractor: ISendbirdDataExtractor) : IChatGroupList {

    /**
     * Lazy, so it is built only the first time an automator build fetches.
     */
    private val mobitoSendbird : MobitoSendbird by lazy {
        MobitoSendbird(MobitoSource, dataExtractor)
    }

    override fun fetchGroupList(): Observable<ChannelData> {
        return Observable.create { emitter ->
            val isAutomatorBuild: Boolean = AppBuildConfig.isAutomatorBuild
            if (isAutomatorBuild) {
                emitter.onNext(ChannelData(mobitoSendbird.getChatList(), ChannelEvent.INSERT))
            } else {
                query.loadMore { channels, e ->
                    if (!emitter.isDisposed) {
                        if (e == null) {
                            val mobitoChannels: MutableList<IChatChannel> = mutableListOf()
                            // A null channel list yields an empty INSERT page rather than an
                            // error.
                            channels?.forEach { channel ->
                                mobitoChannels.add(ChatFeatureContants.getChannelFromGroupChannel(channel, dataExtractor))
                            }
                            if (!emitter.isDisposed) {
                                emitter.onNext(ChannelData(mobitoChannels, ChannelEvent.INSERT))
                            }
                        } else {
                            if (!emitter.isDisposed) {
                                emitter.onError(dataExtractor.mapErrorFromSendbird(e))
                            }
                        }
                        // After onError the emitter is already disposed, so this completes only
                        // the success path.
                        if (!emitter.isDisposed) {
                            emitter.onComplete()
                        }
                    }
                }
            }
        }
    }

    override fun hasMoreGroups(): Boolean {
        return query.hasMore
    }

    /**
     * Makes dispose idempotent: a second call leaves the collection untouched.
     */
    private var isDisposed   :Boolean = false
    override fun dispose() {
        if (!isDisposed) {
            query.dispose()
            isDisposed = true
        }
    }

}
