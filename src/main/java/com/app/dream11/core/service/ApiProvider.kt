/*
 * Sends the chat feature's GraphQL operations to the social backend as RxJava streams. Each public
 * method builds an Apollo operation and passes it to query or mutate. Those hand a call to send,
 * which reads the endpoint setting and builds a client only when the stream is subscribed. Methods
 * returning bare data also pass through data, which turns a response without data into an error.
 * SocialService reaches the same internal query, mutate and data helpers.
 */
package com.app.dream11.core.service

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.core.service.graphql.api.UserTypeQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhoneBookSyncV2Mutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.model.DataHolderFactory
import io.reactivex.Observable
import okhttp3.OkHttpClient
import org.json.JSONArray

/** The app's backend APIs. */
class ApiProvider {
    /**
     * Returns the single SocialApi object, so every caller shares its client settings.
     */
    fun getSocialApi(): SocialApi = SocialApi
}

/**
 * The social backend's GraphQL calls that the chat feature makes. The backend's address is the
 * setting "social.graphql.url" (a run or a test points it at this machine), read on each call;
 * while it is unset, each call fails without sending.
 */
object SocialApi {
    /**
     * Read as a JVM system property, not from a settings file.
     */
    const val ENDPOINT_SETTING = "social.graphql.url"

    /**
     * Created on first use and shared by every client built later, so connections and threads are
     * reused across calls.
     */
    private val okHttpClient by lazy { OkHttpClient() }

    /**
     * Returns the whole Response, so the caller must check its errors and its data.
     */
    fun fetchChatAuthParams(): Observable<Response<ChatAuthParamsQuery.Data>> =
        query(ChatAuthParamsQuery())

    /**
     * The query takes the match before the tour, the reverse of this method's parameter order.
     */
    fun fetchDynamicContestCard(
        site: String, tourId: Int, matchId: Int, contestId: String
    ): Observable<DynamicContestChatCardQuery.Data> =
        data(query(DynamicContestChatCardQuery(site, matchId, tourId, contestId)))

    /** The team share card of a match; the query takes no tour. */
    fun fetchDynamicTeamShareCard(
        site: String, tourId: Int, matchId: Int, snapshotId: String
    ): Observable<DynamicTeamShareChatCardQuery.Data> =
        data(query(DynamicTeamShareChatCardQuery(site, matchId, Input.fromNullable(snapshotId))))

    fun fetchReportAbuseReasons(entityType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>> =
        query(GetReportAbuseReasonsQuery(entityType))

    /**
     * Only reason and userComments are sent as optional Inputs; the other arguments are required.
     */
    fun reportMessage(
        publisherId: Int, reasonId: Int, reason: String, userComments: String, channelUrl: String, messageId: String
    ): Observable<Response<ReportMessageMutation.Data>> =
        mutate(
            ReportMessageMutation(
                publisherId, reasonId, Input.fromNullable(reason), Input.fromNullable(userComments), channelUrl, messageId
            )
        )

    fun isUserBannedFromChat(userId: Int): Observable<IsUserBannedFromChatQuery.Data> =
        data(query(IsUserBannedFromChatQuery(userId)))

    fun fetchMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data> =
        data(query(GetMappedChatOfContestQuery(contestId)))

    fun fetchUnreadCountOfAGroup(groupId: String): Observable<FetchUnreadCountOfAGroupQuery.Data> =
        data(query(FetchUnreadCountOfAGroupQuery(groupId)))

    /**
     * Wrapped as an optional Input because the query's argument is nullable.
     */
    fun fetchUserType(userId: Int): Observable<UserTypeQuery.Data> =
        data(query(UserTypeQuery(Input.fromNullable(userId))))

    fun unblockAndFollow(userGuid: String): Observable<UnblockAndFollowMutation.Data> =
        data(mutate(UnblockAndFollowMutation(userGuid)))

    /** The phone book's numbers, for the accounts they belong to (the repository's syncPhoneBook). */
    fun syncPhoneBook(phoneNumbers: List<String>): Observable<Response<PhonebookSyncMutation.Data>> =
        mutate(PhonebookSyncMutation(Input.fromNullable(phoneNumbers)))

    /** The same as one encrypted JSON array, line breaks stripped (the repository's syncPhoneBookV2). */
    fun syncPhoneBookV2(phoneNumbers: List<String>): Observable<Response<PhoneBookSyncV2Mutation.Data>> {
        // The phone numbers become one JSON array string, which the device provider encrypts
        // before sending.
        val json = DataHolderFactory.getInstance().provider.device.encrypt(JSONArray(phoneNumbers).toString())
        // A null result from encrypt is sent as an empty string, not as an error.
        return mutate(PhoneBookSyncV2Mutation((json ?: "").replace("\n", "")))
    }

    /**
     * Builds a new ApolloClient for each call. An unset or blank setting, such as "  ", gives
     * null, and send then fails.
     */
    private fun client(): ApolloClient? = System.getProperty(ENDPOINT_SETTING)?.takeIf { it.isNotBlank() }?.let {
        ApolloClient.builder().serverUrl(it).okHttpClient(okHttpClient).build()
    }

    /**
     * Internal so that SocialService can send its own operations through the same endpoint
     * handling.
     */
    internal fun <D : Operation.Data, V : Operation.Variables> query(query: Query<D, D, V>): Observable<Response<D>> =
        send { Rx2Apollo.from(it.query(query)) }

    internal fun <D : Operation.Data, V : Operation.Variables> mutate(mutation: Mutation<D, D, V>): Observable<Response<D>> =
        send { Rx2Apollo.from(it.mutate(mutation)) }

    /**
     * defer delays reading the setting until subscription, so a stream created before the setting
     * is made still works when subscribed afterwards. With no client the subscriber receives an
     * IllegalStateException and nothing is sent.
     */
    private fun <D> send(call: (ApolloClient) -> Observable<Response<D>>): Observable<Response<D>> =
        Observable.defer {
            val client = client()
            if (client == null) Observable.error(IllegalStateException("$ENDPOINT_SETTING is not set"))
            else call(client)
        }

    /** The response's data; a response without data is an error. */
    internal fun <D> data(response: Observable<Response<D>>): Observable<D> =
        response.map { it.data ?: throw IllegalStateException("No data: ${it.errors}") }
}
