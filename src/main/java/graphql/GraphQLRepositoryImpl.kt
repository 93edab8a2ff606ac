/*
 * Implements GraphQLRepository by turning each call into one GraphQL query or mutation object and
 * handing it to a GraphQLCommunicator obtained from graphqlClient. Required arguments go straight
 * into the operation constructors, while optional ones are first wrapped by the companion helpers
 * toInput or toOptional. Each method returns one of two shapes: an Observable of the whole
 * Response, or an Observable of just the data, produced by `Instrument` with a lambda that picks
 * it.data. Apart from the two constructor dependencies no state is kept between calls, so the
 * methods may be called in any order; device is used only by syncPhoneBookV2.
 */
package graphql

import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation
import com.app.dream11.core.service.graphql.api.MatchDataQuery
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.core.service.graphql.api.OffersQuery
import com.app.dream11.core.service.graphql.api.ProfileLiteQuery
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.core.service.graphql.api.Social.FollowMutation
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.UnFollowMutation
import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhoneBookSyncV2Mutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.core.service.graphql.api.type.Size
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.model.GetOtpRequest
import com.app.dream11.model.LogoutRequest
import com.app.dream11.model.SendOtpRequest
import o.getViewModelStore
import com.apollographql.apollo.api.Response
import io.reactivex.Observable
import org.json.JSONArray

/**
 * graphqlClient supplies the communicator for every call, and device is needed only for its
 * encrypt step in the second phonebook sync.
 */
class GraphQLRepositoryImpl(private val graphqlClient: GraphQLClient, private val device: Device) : GraphQLRepository {

    /**
     * Calls createCommunicator with an empty configuration block on every use instead of caching
     * the result in a field, so each repository method works with whatever graphqlClient hands
     * back at that moment.
     */
    private fun getGraphQLCommunicator(): GraphQLCommunicator {
        return graphqlClient.createCommunicator { }
    }

    /**
     * Runs MeQuery with no variables. The lambda given to `Instrument` picks it.data out of each
     * Response, which is why the declared type is the bare MeQuery.Data; most methods below follow
     * this same data-only pattern.
     */
    override fun fetchMeData(): Observable<MeQuery.Data> {
        val thisQuery = MeQuery()
        return getGraphQLCommunicator().query(thisQuery)
            .`Instrument` {
                it.data
            }
    }

    /**
     * Passes site and matchId to FetchMatchInfoFromTourIdQuery in that order and returns only the
     * data.
     */
    override fun getMatchInfo(site: String, matchId: Int): Observable<FetchMatchInfoFromTourIdQuery.Data> {
        val thisQuery = FetchMatchInfoFromTourIdQuery(site, matchId)
        return getGraphQLCommunicator().query(thisQuery)
            .`Instrument` {
                it.data
            }
    }

    /**
     * Returns the whole Apollo Response rather than its data, so the caller receives the envelope
     * together with any GraphQL errors.
     */
    override fun getMatchData(
        siteId: String,
        matchId: Int,
        contestType: Int,
        isOfferAvailable: Boolean
    ): Observable<Response<MatchDataQuery.Data>> {
        // getMorecontest is fixed to false on every call. isOfferAvailable is the only value
        // wrapped with toInput, and it is wrapped even when false.
        val thisQuery = MatchDataQuery(
            siteId,
            matchId,
            contestType,
            getMorecontest = false,
            isOfferAvailable = isOfferAvailable.toInput()
        )
        return getGraphQLCommunicator().query(thisQuery)
    }

    override fun getContestShareData(
        siteId: String,
        matchId: Int,
        tourId: Int,
        contestId: String
    ): Observable<Response<ContestShareQuery.Data>> {
        // The constructor takes tourId before matchId, the reverse of this method's parameter
        // order. Both are Int, so swapping them would still compile and would send each id in the
        // other's slot.
        val thisQuery =
            ContestShareQuery(siteId, tourId, matchId, contestId)
        return getGraphQLCommunicator().query(thisQuery)
    }

    override fun getContestChatCard(
        siteId: String,
        matchId: Int,
        tourId: Int,
        contestId: String
    ): Observable<DynamicContestChatCardQuery.Data> {
        // Uses the same argument order as getContestShareData (siteId, tourId, matchId,
        // contestId), but returns only the data instead of the Response.
        val thisQuery =
            DynamicContestChatCardQuery(siteId, tourId, matchId, contestId)
        return getGraphQLCommunicator().query(thisQuery)
            .`Instrument` {
                it.data
            }
    }

    override fun getTeamShareChatCard(
        site: String,
        selectedTeamId: Int,
        snapshotId: String
    ): Observable<DynamicTeamShareChatCardQuery.Data> {
        // snapshotId is non-null here but is still wrapped with toOptional before it is passed as
        // the third argument.
        val thisQuery =
            DynamicTeamShareChatCardQuery(
                site,
                selectedTeamId,
                snapshotId.toOptional()
            )
        return getGraphQLCommunicator().query(thisQuery)
            .`Instrument` {
                it.data
            }
    }

    /**
     * groupId is the query's single positional argument.
     */
    override fun canCreateRecurringContests(groupId: String): Observable<CanCreateRecurringContestsQuery.Data> {
        val thisQuery = CanCreateRecurringContestsQuery(
            groupId
        )
        return getGraphQLCommunicator().query(thisQuery)
            .`Instrument` {
                it.data
            }
    }

    /**
     * matchId is the only variable sent; the answer comes back inside the data object.
     */
    override fun isUserBannedFromChat(matchId: Int): Observable<IsUserBannedFromChatQuery.Data> {
        val thisQuery = IsUserBannedFromChatQuery(matchId)
        return getGraphQLCommunicator().query(thisQuery)
            .`Instrument` {
                it.data
            }
    }

    /**
     * Takes no arguments and, unlike most queries here, returns the full Response.
     */
    override fun getChatAuthParams(): Observable<Response<ChatAuthParamsQuery.Data>> {
        val thisQuery = ChatAuthParamsQuery()
        return getGraphQLCommunicator().query(thisQuery)
    }

    override fun getMyPromotions(
        site: String,
        arguments: PromotionArguments,
        params: BannerUtmParams?
    ): Observable<Response<MyPromotionsQuery.Data>> {
        // Builds the query from the five PromotionArguments getters, each wrapped with toInput,
        // and uses site as slug.
        var thisQuery = MyPromotionsQuery(
            slug = site,
            status = arguments.getStatus().toInput(),
            page_number = arguments.getPageNumber().toInput(),
            page_size = arguments.getPageSize().toInput(),
            time_diff_in_seconds = arguments.getTimeDiffInSeconds().toInput(),
            promotion_category = arguments.getPromotionCategory().toInput()
        )

        // When params is non-null, the query is rebuilt with the same five values plus utm_params.
        // When params is null, utm_params is left out of the constructor call, so that argument
        // takes its constructor default. Any new argument must be added to both constructor calls,
        // or it is lost whenever params is present.
        if (params != null) {
            thisQuery = MyPromotionsQuery(
                slug = site,
                status = arguments.getStatus().toInput(),
                page_number = arguments.getPageNumber().toInput(),
                page_size = arguments.getPageSize().toInput(),
                time_diff_in_seconds = arguments.getTimeDiffInSeconds().toInput(),
                promotion_category = arguments.getPromotionCategory().toInput(),
                utm_params = params.toInput()
            )
        }
        return getGraphQLCommunicator().query(thisQuery)
    }

    /**
     * Mutations go through mutate rather than query. follow, unfollow and exitChannel each pass
     * their id straight into the constructor and return the full Response.
     */
    override fun follow(guuid: String): Observable<Response<FollowMutation.Data>> {
        val follow = FollowMutation(guuid)
        return getGraphQLCommunicator().mutate(follow)
    }

    override fun unfollow(guuid: String): Observable<Response<UnFollowMutation.Data>> {
        val unFollow = UnFollowMutation(guuid)
        return getGraphQLCommunicator().mutate(unFollow)
    }

    override fun exitChannel(guid: String): Observable<Response<ExitChannelMutation.Data>> {
        val exitchannel = ExitChannelMutation(guid)
        return getGraphQLCommunicator().mutate(exitchannel)
    }

    /**
     * The numbers go into the mutation as a plain list wrapped with toInput, without the JSON and
     * encrypt step used by the V2 method.
     */
    override fun syncPhoneBook(phoneNumbers: List<String>): Observable<Response<PhonebookSyncMutation.Data>> {
        val phonebookSync = PhonebookSyncMutation(
            phoneNumbers.toInput()
        )
        return getGraphQLCommunicator().mutate(phonebookSync)
    }

    override fun syncPhoneBookV2(phoneNumbers: List<String>): Observable<Response<PhoneBookSyncV2Mutation.Data>> {
        // Serialises the list into a JSON array string, so listOf("a", "b") becomes ["a","b"], and
        // hands that text to device.encrypt. If encrypt returns null, the next line substitutes an
        // empty string, so the mutation is still sent, carrying an empty payload.
        val json = device.encrypt(JSONArray(phoneNumbers).toString())
        // Line breaks are stripped from the encoded payload
        val updatedString = (json ?: "").replace("\n", "")
        val phonebookSync = PhoneBookSyncV2Mutation(
            updatedString
        )
        return getGraphQLCommunicator().mutate(phonebookSync)
    }

    override fun getReportAbuseReasons(entitytType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>> {
        // entitytType keeps its spelling and is passed unwrapped as the query's only argument.
        val getReportAbuseReasonsQuery = GetReportAbuseReasonsQuery(
            entitytType
        )
        return getGraphQLCommunicator().query(getReportAbuseReasonsQuery)
    }

    override fun getRecommendedProfiles(
        tourId: Int,
        screenEnum: ScreenEnum
    ): Observable<GetRecommendedProfileQuery.Data> {
        // tourId and screenEnum are both wrapped with toInput and passed by name as tour_id and
        // event_source.
        val getRecommendedProfiles = GetRecommendedProfileQuery(
            tour_id = tourId.toInput(),
            event_source = screenEnum.toInput()
        )
        return getGraphQLCommunicator().query(getRecommendedProfiles)
            .`Instrument` {
                it.data
            }
    }

    override fun sendOtp(req: GetOtpRequest): Observable<VerifyMobileSendOTPMutation.Data> {
        // The mobile number goes in as is, while the slug and the app info builder are wrapped
        // with toInput.
        val verifyMobileSendOTPMutation = VerifyMobileSendOTPMutation(
            mobile_num = req.getMobileNum(),
            wls = req.getWlsSlug().toInput(),
            app_info = req.getAppInfoBuilder().toInput()
        )
        return getGraphQLCommunicator().mutate(verifyMobileSendOTPMutation)
            .`Instrument` {
                it.data
            }
    }

    override fun validateOtp(req: SendOtpRequest): Observable<VerifyMobileValidateOTPMutation.Data> {
        // The mobile number and otp are passed plain, and the app info builder is wrapped with
        // toInput; only the data is returned.
        val verifyMobileSendOTPMutation = VerifyMobileValidateOTPMutation(
            mobile_num = req.getMobileNum(),
            otp = req.getOtp(),
            app_info = req.getAppInfoBuilder().toInput()
        )
        return getGraphQLCommunicator().mutate(verifyMobileSendOTPMutation)
            .`Instrument` {
                it.data
            }
    }

    override fun logoutFromAllDevices(req: LogoutRequest): Observable<LogoutFromAllDevicesMutation.Data> {
        // Only the app info from the LogoutRequest is sent; the mutation takes no other argument.
        val logoutMutation = LogoutFromAllDevicesMutation(
            req.getAppInfoBuilder().toInput()
        )
        return getGraphQLCommunicator().mutate(logoutMutation)
            .`Instrument` {
                it.data
            }
    }

    override fun reportMessage(
        userId: Int,
        screenName: Int,
        reason: String,
        userComments: String,
        channelUrl: String,
        messageId: String
    ): Observable<Response<ReportMessageMutation.Data>> {

        // Arguments are positional, so they must stay in this order. reason and userComments are
        // wrapped with toInput, while userId, screenName, channelUrl and messageId are passed
        // plain.
        val reportMessageMutation = ReportMessageMutation(
            userId,
            screenName,
            reason.toInput(),
            userComments.toInput(),
            channelUrl,
            messageId
        )
        return getGraphQLCommunicator().mutate(reportMessageMutation)
    }

    override fun inviteToContest(
        channelUrl: List<String>,
        inviteCode: String,
        userIdList: List<Int>,
        site: String
    ): Observable<InviteToContestMutation.Data> {
        // The constructor expects inviteCode first, then the wrapped channel list, the wrapped
        // user id list and site last. This differs from the method's own parameter order.
        val inviteToContest = InviteToContestMutation(
            inviteCode,
            channelUrl.toInput(),
            userIdList.toInput(),
            site
        )
        return getGraphQLCommunicator().mutate(inviteToContest)
            .`Instrument` {
                it.data
            }
    }

    override fun getMiniProfile(
        userId: Int,
        shouldPrefetch: Boolean
    ): Observable<MiniProfileQuery.Data> {
        // userId and shouldPrefetch are passed positionally, in that order.
        val thisQuery =
            MiniProfileQuery(userId, shouldPrefetch)
        return getGraphQLCommunicator().query(thisQuery)
            .`Instrument` {
                it.data
            }
    }

    override fun getSearch(searchTagType: SearchTag): Observable<GetSearchQuery.Data> {
        // searchTagType is the query's single argument.
        val thisQuery = GetSearchQuery(
            searchTagType
        )
        return getGraphQLCommunicator().query(thisQuery)
            .`Instrument` {
                it.data
            }
    }

    /**
     * The block-related mutations are built inline. unblockAndFollow is keyed by a String guid,
     * while unblock and block below take a numeric userId.
     */
    override fun unblockAndFollow(guid: String): Observable<UnblockAndFollowMutation.Data> {
        return getGraphQLCommunicator().mutate(UnblockAndFollowMutation(guid))
            .`Instrument` {
                it.data
            }
    }

    override fun unblock(userId: Int): Observable<UnblockMutation.Data> {
        return getGraphQLCommunicator().mutate(UnblockMutation(userId))
            .`Instrument` {
                it.data
            }
    }

    override fun block(userId: Int): Observable<BlockMutation.Data> {
        return getGraphQLCommunicator().mutate(BlockMutation(userId))
            .`Instrument` {
                it.data
            }
    }

    override fun getUserStatus(
        channelUrl: String,
        filterId: Int
    ): Observable<GetUserStatusQuery.Data> {
        // channelUrl and filterId are passed in that order.
        val thisQuery =
            GetUserStatusQuery(channelUrl, filterId)
        return getGraphQLCommunicator().query(thisQuery)
            .`Instrument` {
                it.data
            }
    }

    override fun updateUserStatus(
        channelUrl: String,
        statusType: StatusType,
        channelSlots: Int
    ): Observable<UpdateUserStatusMutation.Data> {

        // Only channelSlots is wrapped with toInput; channelUrl and statusType are passed plain
        // ahead of it.
        return getGraphQLCommunicator().mutate(
            UpdateUserStatusMutation(
                channelUrl,
                statusType,
                channelSlots.toInput()
            )
        )
            .`Instrument` {
                it.data
            }
    }

    override fun getOpponentInformation(userId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data> {

        // The single userId is the only variable; only the data is returned.
        return getGraphQLCommunicator().query(GetOpponentInformationForChatWindowQuery(userId))
            .`Instrument` {
                it.data
            }
    }

    override fun getMessageRequestCount(): Observable<MessageRequestCountQuery.Data> {

        // No variables are sent; only the data is returned.
        return getGraphQLCommunicator().query(MessageRequestCountQuery())
            .`Instrument` {
                it.data
            }
    }

    override fun declineAndBlockRequest(
        useGuid: String,
        channelUrl: String
    ): Observable<DeclineAndBlockRequestMutation.Data> {
        // The constructor takes channelUrl before the guid, the reverse of this method's
        // parameters. Both are Strings, so swapping them would compile and send each value in the
        // other's place.
        val thisQuery =
            DeclineAndBlockRequestMutation(channelUrl, useGuid)
        return getGraphQLCommunicator().mutate(thisQuery)
            .`Instrument` {
                it.data
            }
    }

    override fun acceptMessageRequest(
        userGuid: String,
        channelUrl: String
    ): Observable<Boolean> {
        // Also takes channelUrl first and the guid second.
        val thisQuery =
            AcceptMessageRequestMutation(channelUrl, userGuid)
        return getGraphQLCommunicator().mutate(thisQuery)
            .`Instrument` {
                // Unlike most methods, the lambda reaches one level deeper and yields the
                // acceptMessageRequestV2 field, so the Observable carries a Boolean. The safe call
                // yields null when data is null.
                it.data?.acceptMessageRequestV2
            }
    }

    override fun declineMessageRequest(
        userGuid: String,
        channelUrl: String
    ): Observable<Boolean> {
        // Same channelUrl-then-guid order as the accept and decline-and-block mutations.
        val thisQuery =
            DeclineMessageRequestMutation(channelUrl, userGuid)
        return getGraphQLCommunicator().mutate(thisQuery)
            .`Instrument` {
                // Yields the declineMessageRequestV2 field in place of the whole data object, with
                // the same null-safe access as the accept case.
                it.data?.declineMessageRequestV2
            }
    }

    override fun getUserProperties(): Observable<UserPropertiesQuery.Data> {

        // No variables; only the data is returned.
        return getGraphQLCommunicator().query(UserPropertiesQuery())
            .`Instrument` {
                it.data
            }
    }

    override fun getGlRanks(channelUrl: String): Observable<GlRanksQuery.Data> {

        // channelUrl is the single argument.
        return getGraphQLCommunicator().query(GlRanksQuery(channelUrl))
            .`Instrument` {
                it.data
            }
    }

    override fun getChannelAndConnectionInfo(guuid: String): Observable<ChannelAndConnectionInfoQuery.Data> {

        // guuid is the single argument.
        return getGraphQLCommunicator().query(ChannelAndConnectionInfoQuery(guuid))
            .`Instrument` {
                it.data
            }
    }

    override fun getMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data> {

        // contestId is the single argument.
        return getGraphQLCommunicator().query(GetMappedChatOfContestQuery(contestId))
            .`Instrument` {
                it.data
            }
    }

    override fun fetchUnreadCountOfGroup(groupId: String): Observable<FetchUnreadCountOfAGroupQuery.Data> {

        // groupId is the single argument.
        return getGraphQLCommunicator().query(FetchUnreadCountOfAGroupQuery(groupId))
            .`Instrument` {
                it.data
            }
    }

    override fun makeGroupAdmin(
        userId: String,
        channelUrl: String
    ): Observable<MakeGroupAdminMutation.Data> {

        // The mutation takes a list of ids, so the single userId is wrapped in a one-element list.
        // channelUrl is passed first.
        return getGraphQLCommunicator().mutate(
            MakeGroupAdminMutation(
                channelUrl,
                listOf(userId)
            )
        )
            .`Instrument` {
                it.data
            }
    }

    override fun removeAdminFromGroup(
        userId: String,
        channelUrl: String
    ): Observable<RemoveAdminFromGroupMutation.Data> {

        // Mirrors makeGroupAdmin: channelUrl first, then userId in a one-element list.
        return getGraphQLCommunicator().mutate(
            RemoveAdminFromGroupMutation(
                channelUrl,
                listOf(userId)
            )
        )
            .`Instrument` {
                it.data
            }
    }

    override fun fetchUserLang(): Observable<FetchUserLangQuery.Data> {

        // No variables; only the data is returned.
        return getGraphQLCommunicator().query(FetchUserLangQuery())
            .`Instrument` {
                it.data
            }
    }

    override fun getChannelCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data> {

        // channelUrl is the single argument.
        return getGraphQLCommunicator().query(ChannelCardDataQuery(channelUrl))
            .`Instrument` {
                it.data
            }
    }

    override fun getDmChatCardData(writerId: Int): Observable<DMChatCardDataQuery.Data> {

        // writerId is the single argument.
        return getGraphQLCommunicator().query(DMChatCardDataQuery(writerId))
            .`Instrument` {
                it.data
            }
    }

    override fun getReactionUserDetails(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data> {

        // The id list is passed as is, with no wrapper.
        return getGraphQLCommunicator().query(ReactionUserDetailsQuery(userIds))
            .`Instrument` {
                it.data
            }
    }

    override fun getShmeUpcomingMatches(
        slug: String,
        matchId: Int,
        limit: Int,
        iSportIds: List<Int?>?,
        filters: List<FilterValues?>?,
        touramentId: String?,
        sections: MatchSection,
        matchDurationHours: Int,
        fetchZfComboLines: Boolean?,
        showMatchesWithoutSportMarket: Boolean?,
        promotionId: Int?,
        sportIds: List<Int?>?,
        showMatchesWithSportMarketMapped: Boolean?
    ): Observable<Response<ShmeUpcomingMatchesQuery.Data>> {
        // The first four arguments are positional, so they must stay in the constructor's order:
        // slug, matchId, limit, iSportIds; the rest are named. Each nullable argument is wrapped
        // with toOptional, while sections and matchDurationHours are passed plain.
        val query = ShmeUpcomingMatchesQuery(
            slug,
            matchId,
            limit,
            iSportIds.toOptional(),
            filters.toOptional(),
            touramentId = touramentId.toOptional(),
            sections = sections,
            match_duration_hours = matchDurationHours,
            fetch_zf_combo_lines = fetchZfComboLines.toOptional(),
            show_matches_wo_sport_market = showMatchesWithoutSportMarket.toOptional(),
            promotion_id = promotionId.toOptional(),
            sportIds = sportIds.toOptional(),
            show_matches_with_sport_market_mapped = showMatchesWithSportMarketMapped.toOptional()
        )
        // Sent with queryDirect rather than query and returned as the full Response; the next
        // three methods use the same call.
        return getGraphQLCommunicator().queryDirect(query)
    }

    override fun getMyMatchesCarousel(
        slug: String,
        startTime: CompareDate,
        fetchZfComboLines: Boolean?
    ): Observable<Response<MyMatchesCarouselQuery.Data>> {
        // startTime is non-null but is still wrapped with toOptional, like the nullable
        // fetchZfComboLines.
        val query = MyMatchesCarouselQuery(
            slug = slug,
            start_time = startTime.toOptional(),
            fetch_zf_combo_lines = fetchZfComboLines.toOptional()
        )
        return getGraphQLCommunicator().queryDirect(query)
    }

    override fun getOffers(
        slug: String,
        limit: Size?,
        types: List<FeedBannerType>?,
        utmParams: BannerUtmParams?,
        fetchShmeActiveFreeBetMatches: Boolean?
    ): Observable<Response<OffersQuery.Data>> {
        // types is sent as the no_of_events argument and utmParams under utmParams. Every nullable
        // value is wrapped with toOptional.
        val query = OffersQuery(
            slug = slug,
            limit = limit.toOptional(),
            no_of_events = types.toOptional(),
            utmParams = utmParams.toOptional(),
            fetch_shme_active_freebet_matches = fetchShmeActiveFreeBetMatches.toOptional()
        )
        return getGraphQLCommunicator().queryDirect(query)
    }

    override fun getPromotionalMatches(
        slug: String,
        active_fb_freebetIds: List<Int>?
    ): Observable<Response<PromotionalMatchesQuery.Data>> {
        // The possibly null id list is wrapped with toOptional under active_fb_freebet_ids.
        val query = PromotionalMatchesQuery(
            slug = slug,
            active_fb_freebet_ids = active_fb_freebetIds.toOptional()
        )
        return getGraphQLCommunicator().queryDirect(query)
    }

    override fun getProfileLite(): Observable<ProfileLiteQuery.Data> {

        // Uses the same data-only pattern as fetchMeData, with no variables.
        return getGraphQLCommunicator().query(ProfileLiteQuery())
            .`Instrument` {
                it.data
            }
    }

    /**
     * Both helpers are private generic extensions on any V and return the same
     * getViewModelStore<V> type. Because of that, swapping toInput for toOptional at a call site
     * compiles silently; the only difference is which factory builds the wrapper.
     */
    companion object {
        /**
         * Wraps the receiver through getViewModelStore.values.values.
         */
        private fun <V> V.toInput(): getViewModelStore<V> = getViewModelStore.values.values(this)

        /**
         * Wraps the receiver through getViewModelStore.values.Instrument.
         */
        private fun <V> V.toOptional(): getViewModelStore<V> = getViewModelStore.values.Instrument(this)
    }
}
