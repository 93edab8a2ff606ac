/*
 * Backs a chat message cell that shows a contest card: fixed fields come from the ChatContestCard
 * passed in, and live fields come from a query fetched on demand. fetchDynamicData or
 * markDataAsStale run fetchData, which subscribes to queryObservable on the io scheduler, raises
 * dynamicDataLoading, and passes each result to updateData on the main thread. updateData stores
 * the match status in matchStatus and pushes the data into contestData. contestDataObservable
 * combines that subject with the loading flag, and each RxObservableField maps the pair to a
 * visibility, text, color or drawable. Attach and detach calls only toggle isViewAttached, which
 * markDataAsStale checks before it refetches.
 */
package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import androidx.annotation.ColorRes
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Data
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import o.DateParser
import o.Formatter
import o.Optional
import o.ResourceProvider
import o.RichTextItem
import o.OnCountDownTimerListener as TimerListener
import java.util.ArrayList
import java.util.Date

/**
 * The callbacks are invoked from the join button and the touch listener. currentServerTime is read
 * only once, to seed isDeadlinePassed.
 */
class DynamicChatContestCardVM(
    val chatContestCard: ChatContestCard,
    private val onJoinRequest: (ChatContestCard) -> Unit,
    val onLeagueCardClicked: (ChatContestCard, MatchStatus) -> Unit,
    currentServerTime: Date,
    val resourceProvider: ResourceProvider,
    val queryObservable: (ChatContestCard) -> Observable<Data>,
    val onLeagueCardLongClicked: (MotionEvent) -> Unit,
    val onLeagueCardDoubleTapped: (MotionEvent) -> Unit
) : IDynamicChatCell {


    /**
     * Holds the subscription of the latest fetch. fetchData disposes it before starting another,
     * so a superseded request no longer reaches updateData.
     */
    private var disposable: Disposable? = null
    /**
     * Starts with an empty Optional so combineLatest has a value at once. The mappers test isEmpty
     * or isNotEmpty before reading the data, and within this class updateData is the only code
     * that pushes to it.
     */
    var contestData: BehaviorSubject<Optional<Data>> = BehaviorSubject.createDefault(Optional(null))
    /**
     * Set by onAttached and onDetached. markDataAsStale refetches only while it is true.
     */
    private var isViewAttached: Boolean = false
    /**
     * Null until the first fetch ends. It then becomes true on success, or false on error or after
     * markDataAsStale. fetchDynamicData skips fetching while it is true, and joinButtonVisibility
     * stays hidden while it is null.
     */
    var isDataLoaded: RxObservableField<Boolean> = RxObservableField(null)
    /**
     * True from the moment a fetch is subscribed until its result or error arrives. It is the
     * first element of every pair in contestDataObservable.
     */
    var dynamicDataLoading: RxObservableField<Boolean> = RxObservableField(false)
    /**
     * Set only inside winningAmountText's mapper. It becomes true when the user's teams won money
     * or hold rank 1, so it changes only for completed matches that have joined teams.
     */
    var hasUserWon = RxObservableField(false)

    /**
     * Pairs the latest loading flag with the latest query result. Every derived field below reads
     * first as "loading" and second as the Optional data, and re-maps whenever either one changes.
     */
    val contestDataObservable = Observable.combineLatest(
        dynamicDataLoading.asObservable(), contestData
    ) { t1, t2 -> Pair(t1, t2) }
    /**
     * Holds the status of the last query result and is set by updateData. Several mappers read
     * this field rather than the emitted data, so UNKNOWN__ means no result has been applied yet.
     */
    var matchStatus: MatchStatus = MatchStatus.UNKNOWN__
    /**
     * Hidden while loading or before any fetch has finished. With no known status it is shown, for
     * example after a failed first fetch leaves isDataLoaded false. Otherwise it is shown only for
     * statuses other than COMPLETED, WAITING_FOR_REVIEW and IN_PROGRESS, and startWith(false)
     * keeps it hidden until the stream emits.
     */
    val joinButtonVisibility = RxObservableField(contestDataObservable.map {
        if (it.first || isDataLoaded.get() == null) return@map false
        if (!it.first && matchStatus == MatchStatus.UNKNOWN__) return@map true

        return@map !it.first && (matchStatus != MatchStatus.COMPLETED
                && matchStatus != MatchStatus.WAITING_FOR_REVIEW
                && matchStatus != MatchStatus.IN_PROGRESS)
    }.startWith(false))

    /**
     * Shown only for a COMPLETED, IN_PROGRESS or WAITING_FOR_REVIEW match with data present and no
     * teams of the user. A live or finished contest the user skipped therefore gets the not-joined
     * layout.
     */
    val notJoinedLayoutVisibility = RxObservableField(contestDataObservable.map {
        if ((matchStatus == MatchStatus.COMPLETED
                    || matchStatus == MatchStatus.IN_PROGRESS
                    || matchStatus == MatchStatus.WAITING_FOR_REVIEW).not()
        )
            return@map false

        if (it.second.isEmpty) return@map false

        val myTeams = it.second.get()?.contest?.myTeams
        if (myTeams == null || myTeams.isEmpty()) return@map true

        false

    }.startWith(false))

    /**
     * Shown for a COMPLETED match in which the user has at least one team. With
     * joinedLayoutVisibility and notJoinedLayoutVisibility, at most one of the three is true for
     * any given pair.
     */
    val winningLayoutVisibility = RxObservableField(contestDataObservable.map {
        if (it.second.isEmpty) return@map false

        val myTeams = it.second.get()?.contest?.myTeams
        matchStatus == MatchStatus.COMPLETED && myTeams != null && myTeams.isNotEmpty()
    }.startWith(false))

    /**
     * Shown while the match is live or awaiting review and the user has a team.
     */
    val joinedLayoutVisibility = RxObservableField(contestDataObservable.map {

        if (it.second.isEmpty) return@map false

        val myTeams = it.second.get()?.contest?.myTeams
        (matchStatus == MatchStatus.WAITING_FOR_REVIEW
                || matchStatus == MatchStatus.IN_PROGRESS)
                && myTeams != null
                && myTeams.isNotEmpty()
    }.startWith(false))

    /**
     * Forwards the card to onJoinRequest only when the card carries an invite code. With a null
     * code the click does nothing.
     */
    val onDynamicJoinButtonClicked: () -> Unit = {
        chatContestCard.match.contestCardMetaInfo.inviteCode?.let { onJoinRequest(chatContestCard) }
    }


    /**
     * Green before data arrives, then green or grey according to isJoinEnabled. Once data is
     * present, it expects both the data and its contest to be non-null.
     */
    val joinButtonTextColor =
        RxObservableField(contestDataObservable.map {
            if (it.second.isEmpty) {
                resourceProvider.getColor(R.color.app_green)
            } else {
                if (isJoinEnabled(it.second.get()!!.contest!!)) {
                    resourceProvider.getColor(R.color.app_green)
                } else {
                    resourceProvider.getColor(R.color.app_text_grey)
                }
            }
        })
    /**
     * Follows the same rule as joinButtonTextColor: the enabled background until data arrives,
     * then the enabled or disabled background according to isJoinEnabled.
     */
    val joinButtonBackgroundResource =
        RxObservableField(contestDataObservable.map {
            if (it.second.isEmpty) {
                R.drawable.app_green_button_background
            } else {
                if (isJoinEnabled(it.second.get()!!.contest!!)) {
                    R.drawable.app_green_button_background
                } else {
                    R.drawable.app_secondary_button_disabled_background
                }
            }

        })

    /**
     * Prefers the match start time from the query. Otherwise it parses the card's own startTime
     * string with the same pattern that getRoundLocktime uses.
     */
    val roundLockTimerDate = RxObservableField(contestDataObservable.map {
        if (it.second.isNotEmpty) {
            val startTime = it.second.get()?.contest?.match?.startTime
            if (startTime != null) {
                return@map startTime
            }
        }
        return@map Date(
            DateParser.parseToMillis(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                chatContestCard.match.startTime
            )
        )
    })
    /**
     * Hidden while loading. With a queried status, it is shown only for UP_COMING or NOT_STARTED.
     * Without one, it is shown only while isDeadlinePassed holds exactly false.
     */
    val countDownTimerVisibility = RxObservableField(contestDataObservable.map {
        if (it.first) {
            return@map false
        }

        if (it.second.isNotEmpty) {
            val status = it.second.get()?.contest?.match?.status
            if (status != null) {
                return@map status == MatchStatus.UP_COMING
                        || status == MatchStatus.NOT_STARTED
            }
        }

        return@map isDeadlinePassed.get() == false
    })

    /**
     * Gives a label for live, pending-review, completed and abandoned matches. Any other status,
     * or no data, yields an empty string.
     */
    val matchStatusText = RxObservableField(contestDataObservable.map {
        if (it.second.isNotEmpty) {
            val status = it.second.get()?.contest?.match?.status
            if (status != null) {
                when (status) {
                    MatchStatus.IN_PROGRESS -> return@map resourceProvider.getString(R.string.app_live)
                    MatchStatus.WAITING_FOR_REVIEW -> return@map resourceProvider.getString(R.string.app_result_pending)
                    MatchStatus.COMPLETED -> return@map resourceProvider.getString(R.string.app_completed)
                    MatchStatus.ABANDONED -> return@map resourceProvider.getString(R.string.app_abandon)
                    else -> {
                    }
                }
            }
        }
        return@map ""
    })

    /**
     * Supplies the color paired with matchStatusText. Upcoming and not-started matches share the
     * live color, other unlisted statuses get green, and missing data falls back to the live
     * color.
     */
    val matchStatusColor = RxObservableField(contestDataObservable.map {
        if (it.second.isNotEmpty) {
            val status = it.second.get()?.contest?.match?.status
            if (status != null) {
                when (status) {
                    MatchStatus.IN_PROGRESS -> return@map resourceProvider.getColor(R.color.app_live)
                    MatchStatus.WAITING_FOR_REVIEW -> return@map resourceProvider.getColor(R.color.app_result_pending)
                    MatchStatus.COMPLETED -> return@map resourceProvider.getColor(R.color.app_purple_theme)
                    MatchStatus.ABANDONED -> return@map resourceProvider.getColor(R.color.app_abandon)
                    MatchStatus.UP_COMING -> return@map resourceProvider.getColor(R.color.app_live)
                    MatchStatus.NOT_STARTED -> return@map resourceProvider.getColor(R.color.app_live)
                    else -> return@map resourceProvider.getColor(R.color.app_green)
                }
            }
        }
        return@map resourceProvider.getColor(R.color.app_live)
    })

    /**
     * The query's prize text wins when present, otherwise the card's display text is used. The
     * card's text is also the starting value, so the field is filled before any fetch.
     */
    val prizePoolText = RxObservableField(contestDataObservable.map {
        if(it.second.isNotEmpty) {
            val prizeDisplayText = it.second.get()?.contest?.prizeDisplayText
            if(prizeDisplayText != null) {
                return@map  prizeDisplayText
            }
        }
        return@map chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText.orEmpty()
    }.startWith(chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText.orEmpty()))


    /**
     * Visible whenever no fetch is running, so this text and prizePoolShellLoadingVisibility swap
     * while a fetch runs.
     */
    val prizePoolTextVisibility = RxObservableField(contestDataObservable.map {
        it.first.not()
    })

    /**
     * The loading placeholder follows the loading flag, except for public free contests, where it
     * stays hidden. shouldShowPrizePool hides the prize pool for those contests too.
     */
    val prizePoolShellLoadingVisibility = RxObservableField(contestDataObservable.map {
        if(isPublicFreeContest()) {
            return@map false
        } else {
            it.first
        }
    })

    /**
     * Uses the tour name from the query when it is present and non-empty. Otherwise it uses the
     * card's tour name, or an empty string if that is null.
     */
    val tourName = RxObservableField(contestDataObservable.map {
        val tourNameFromContest = it.second.get()?.contest?.tour?.name

        if (it.second.isNotEmpty && !tourNameFromContest.isNullOrEmpty()) {
            return@map tourNameFromContest
        }

        return@map chatContestCard.match.tour.name.orEmpty()
    })

    /**
     * When the countdown completes, isDeadlinePassed becomes true. countDownTimerVisibility falls
     * back to that value when no status has been queried.
     */
    val countDowntimerListener = object : TimerListener {
        override fun onTimerCompleted(date: Date) {
            isDeadlinePassed.set(true)
        }

    }

    /**
     * Before data arrives, the plain join text is shown. After that, an abandoned match shows the
     * fee, with the edit suffix if the user joined. Completed, review or live matches show the fee
     * with edit for joined users and spectate for others. Any other status picks edit,
     * add-new-team, full or the plain fee, tested in that order.
     */
    val joinButtonText = RxObservableField(contestDataObservable.map {
        if (it.second.isEmpty) {
            return@map resourceProvider.getString(R.string.app_join_now)
        }

        val contest = it.second.get()!!.contest!!
        val hasUserJoined = hasUserJoinedContest(contest)
        // More teams are allowed only for a multi-entry contest under its team limit that still
        // has seats. For example, 2 of 3 allowed teams in a contest at 100 of 100 entries gives
        // false.
        val moreTeamAllowedToJoin = isMoreTeamAllowedToJoin(contest) && isContestFull(contest).not()

        return@map when (matchStatus) {
            MatchStatus.ABANDONED -> if (hasUserJoined) getJoinButtonName(
                contest,
                contest.effectiveEntryFee,
                resourceProvider.getString(R.string.app_edit)
            )
            else getJoinButtonName(contest, contest.effectiveEntryFee)
            MatchStatus.COMPLETED, MatchStatus.WAITING_FOR_REVIEW, MatchStatus.IN_PROGRESS -> {
                if (hasUserJoined) getJoinButtonName(
                    contest,
                    contest.effectiveEntryFee,
                    resourceProvider.getString(R.string.app_edit)
                ) else resourceProvider.getString(
                    R.string.app_spectate
                )
            }
            else -> {
                // This suffixed text and the full text below use getEntryFee directly, so they
                // skip the promotion check that getJoinButtonName applies.
                if (hasUserJoined && moreTeamAllowedToJoin.not()) "${getEntryFee()} (${
                    resourceProvider.getString(
                        R.string.app_edit
                    )
                })"
                else if (hasUserJoined && moreTeamAllowedToJoin)
                    getJoinButtonName(
                        contest,
                        contest.effectiveEntryFee,
                        resourceProvider.getString(R.string.app_add_new_team)
                    )
                else if (isContestFull(contest)) "${getEntryFee()} (${
                    resourceProvider.getString(
                        R.string.app_full
                    )
                })"
                else
                    getJoinButtonName(
                        contest,
                        contest.effectiveEntryFee
                    )
            }
        }
    }
    )

    /**
     * Flags a completed contest in which the user has two or more teams. This is the same case in
     * which winningRank adds the team id to the rank.
     */
    val showHighestRankLabel = RxObservableField(contestDataObservable.map {
        if (it.second.isEmpty) {
            return@map false
        }
        val contest = it.second.get()!!.contest!!

        if (matchStatus != MatchStatus.COMPLETED) return@map false

        val teams = contest.myTeams
        if (teams.isNullOrEmpty() || teams.size <= 1) {
            return@map false
        }
        return@map true
    })
    /**
     * Reports only the first entry of myTeams. With two teams, a first rank of 3 and an id of 7,
     * the text is "#3 (T7)"; with one team it is "#3"; a null rank gives "#".
     */
    val winningRank = RxObservableField(contestDataObservable.map<CharSequence> {
        if (it.second.isEmpty) {
            return@map ""
        }
        val contest = it.second.get()!!.contest!!

        if (matchStatus != MatchStatus.COMPLETED) return@map ""

        val teams = contest.myTeams

        if (teams.isNullOrEmpty()) {
            return@map ""
        }

        val rank = teams[0].fragments.contestTeams.rank?.toString().orEmpty()
        val teamUid = teams[0].fragments.contestTeams.id.toString()

        if (teams.size > 1) {
            return@map "#$rank (T$teamUid)"
        } else {
            return@map "#$rank"
        }
    })
    /**
     * Sums every team's winning amount, counting null as 0.0, and notes whether any team has rank
     * 1. Winnings of 50.0 and null give 50.0 and the you-won text. A total of 0.0 with a rank-1
     * team gives the winner text, and anything else gives the well-tried text. Each branch also
     * sets hasUserWon.
     */
    val winningAmountText = RxObservableField(contestDataObservable.map {

        if (it.second.isEmpty) {
            return@map ""
        }

        val contest = it.second.get()!!.contest!!

        if (matchStatus != MatchStatus.COMPLETED) return@map ""

        val teams = contest.myTeams
        if (teams.isNullOrEmpty()) {
            return@map ""
        }

        var amt = 0.0

        var wonContest = false
        teams.forEach {
            amt += it.fragments.contestTeams.winningAmount?.amount ?: 0.0

            if (it.fragments.contestTeams.rank?.toInt() == 1) {
                wonContest = true
            }

        }

        // A fresh list is made for each emission, and each text builder appends its one item
        // before building.
        val rtList = arrayListOf<RichTextItem>()

        return@map if (amt > 0.0) {
            hasUserWon.set(true)
            youWonText(
                amt,
                rtList
            )
        } else if (wonContest) {
            hasUserWon.set(true)
            youWinnerText(rtList)
        } else {
            hasUserWon.set(false)
            wellTriedText(rtList)
        }
    })

    /**
     * Entry point for a new query result. The loading flag is cleared and matchStatus is set
     * before the data is pushed, so mappers that read matchStatus see the new status when
     * contestData emits. The result must carry a contest, a match and a status, all read with
     * non-null assertions.
     */
    fun updateData(data: Data) {
        dynamicDataLoading.set(false)
        matchStatus = data.contest!!.match!!.status!!
        contestData.onNext(Optional(data))
    }

    /**
     * Joining is possible only for NOT_STARTED or UP_COMING matches, and both follow the same
     * rule. A user who has not joined needs a free seat. One who has joined also needs a
     * multi-entry contest and room under the team limit. Any other status, or a null one, returns
     * false.
     */
    fun isJoinEnabled(data: DynamicContestChatCardQuery.Contest): Boolean {
        return when (data.match?.status) {
            MatchStatus.NOT_STARTED -> {
                if (data.hasJoined) {
                    ((data.isMultipleEntry && (isContestFull(data).not()) && isMultipleJoinAllowed(
                        data
                    )))
                } else {
                    (isContestFull(data).not())
                }
            }
            MatchStatus.UP_COMING -> {
                if (data.hasJoined) {
                    ((data.isMultipleEntry && (isContestFull(data).not()) && isMultipleJoinAllowed(
                        data
                    )))
                } else {
                    (isContestFull(data).not())
                }
            }
            else -> {
                false
            }
        }
    }

    /**
     * The contest is full once the current size reaches the contest size, for example 100 of 100
     * entries.
     */
    fun isContestFull(data: DynamicContestChatCardQuery.Contest): Boolean {
        return data.currentSize >= data.contestSize
    }

    /**
     * A null team limit counts as 1, so a user with zero teams may join and one with a team may
     * not. A null team list counts as 0.
     */
    fun isMultipleJoinAllowed(data: DynamicContestChatCardQuery.Contest): Boolean {
        val maxAllowedTeams = data.maxAllowedTeams?.toInt() ?: 1
        val myTeamsSize = data.myTeams?.size ?: 0

        return maxAllowedTeams > myTeamsSize
    }

    /**
     * True when an effective fee exists and is below the listed entry fee. This switches
     * getJoinButtonName to the discounted text.
     */
    private fun isPromotionAvailable(contest: DynamicContestChatCardQuery.Contest): Boolean {
        return contest.effectiveEntryFee != null &&
                contest.effectiveEntryFee!!.amount < contest.entryFee.amount
    }

    /**
     * Joined means at least one team in myTeams, and a null list counts as not joined.
     * isJoinEnabled reads hasJoined instead.
     */
    private fun hasUserJoinedContest(contest: DynamicContestChatCardQuery.Contest): Boolean {
        return ((contest.myTeams?.size ?: 0) > 0)
    }

    /**
     * Only multi-entry contests allow more teams. A null limit defaults to 20 here, while
     * isMultipleJoinAllowed defaults to 1.
     */
    private fun isMoreTeamAllowedToJoin(contest: DynamicContestChatCardQuery.Contest): Boolean {
        return if (contest.isMultipleEntry) ((contest.myTeams?.size
            ?: 0) < (contest.maxAllowedTeams?.toInt() ?: 20)) else false
    }


    /**
     * The first and last squads name the two sides. With a single squad, both names come from it;
     * an empty list gives empty strings.
     */
    val team1Name
        get() = chatContestCard.match.squadList.firstOrNull()?.shortTeamName.orEmpty()
    val team2Name
        get() = chatContestCard.match.squadList.lastOrNull()?.shortTeamName.orEmpty()

    val team1Flag
        get() = chatContestCard.match.squadList.firstOrNull()?.flag.orEmpty()
    val team2Flag
        get() = chatContestCard.match.squadList.lastOrNull()?.flag.orEmpty()

    /**
     * Public free contests always get the collaborative-leagues title. Other contests use the
     * card's contest name, or the generic league name when it is null or blank.
     */
    val contestName
        get() = if (isPublicFreeContest()) {
            resourceProvider.getString(R.string.app_collaborative_leagues)
        } else {
            chatContestCard.match.contestCardMetaInfo.contestName.let {
                if (it.isNullOrBlank()) {
                    resourceProvider.getString(R.string.app_league_name)
                } else {
                    it
                }
            }
        }


    /**
     * Returns the card's prize text without the query override that prizePoolText applies.
     */
    fun getPrizePoolDisplayText() =
        chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText.orEmpty()

    fun isPublicContest() =
        chatContestCard.match.contestCardMetaInfo.type == "public"

    val slugName
        get() = chatContestCard.match.sportDisplayName

    val shouldShowPrizePool
        get() = !isPublicFreeContest()


    fun isFreeContest() = chatContestCard.match.contestCardMetaInfo.category == "FREE"
    /**
     * Both parts compare the card's meta info with exact strings. Public free contests hide the
     * prize pool and its loading placeholder and use the collaborative-leagues title.
     */
    fun isPublicFreeContest() = isPublicContest() && isFreeContest()

    /**
     * Reads the listed fee, not the effective one, and needs a non-null contest.
     */
    fun getJoinAmt(data: DynamicContestChatCardQuery.Data) = data.contest!!.entryFee.amount

    /**
     * Uses the queried category rather than the card's category string that isFreeContest checks.
     */
    fun isPracticeContest(data: DynamicContestChatCardQuery.Data) =
        data.contest!!.contestCategory == ContestCategory.FREE && isPublicContest()

    /**
     * With a promotion and a non-null fee, it builds the discounted rich text, whose item color
     * follows isJoinEnabled. Otherwise it returns the plain fee, followed by the prefix in
     * parentheses when one is given.
     */
    private fun getJoinButtonName(
        contest: DynamicContestChatCardQuery.Contest,
        fee: DynamicContestChatCardQuery.EffectiveEntryFee?,
        prefixString: String = ""
    ) =
        if (isPromotionAvailable(contest) && fee != null) {
            getDiscountedJoinString(
                prefixString,
                fee.amount,
                if (isJoinEnabled(contest)) R.color.app_green else R.color.app_text_grey,
                false,
                resourceProvider,
                contest.entryFee.amount
            )

        } else {
            if (prefixString.isNotEmpty()) {
                "${getEntryFee()} (${prefixString})"
            } else {
                getEntryFee()
            }
        }

    /**
     * Builds a single item from the well-tried string, in semibold dark text.
     */
    private fun wellTriedText(rtList: ArrayList<RichTextItem>): CharSequence {
        val textMargin = resourceProvider.getString(R.string.app_well_tried)

        rtList.add(
            RichTextItem(
                textMargin,
                textMargin,
                null,
                R.font.montserrat_semibold,
                R.color.app_text_dark,
                false,
                false
            )
        )

        return resourceProvider.buildRichText(
            textMargin,
            rtList
        )
    }

    /**
     * Builds from the you-winner string with one bold purple item that carries the congratulations
     * string.
     */
    private fun youWinnerText(rtList: ArrayList<RichTextItem>): CharSequence {
        val textParams = resourceProvider.getString(R.string.app_you_winner)
        val textMarginParam = resourceProvider.getString(R.string.app_congratulations)

        rtList.add(
            RichTextItem(
                textParams,
                textMarginParam,
                null,
                R.font.montserrat_bold,
                R.color.app_purple_theme,
                false,
                false
            )
        )

        return resourceProvider.buildRichText(
            textParams,
            rtList
        )
    }

    /**
     * Joins the join label with the card's formatted entry fee display text. It ignores any
     * queried or effective fee.
     */
    private fun getEntryFee(): String {
        return resourceProvider.getString(R.string.app_join_amt) + Formatter.formatText(
            chatContestCard.match.contestCardMetaInfo.entryFeeDisplayText
        )
    }

    /**
     * Starts a fetch only when none is running and the last one did not succeed. After a failure
     * isDataLoaded is false, so the next call retries.
     */
    override fun fetchDynamicData() {
        if (!(dynamicDataLoading.get() == true || isDataLoaded.get() == true)) {
            fetchData()
        }
    }

    /**
     * Formats the summed amount once and uses it both inside the you-won string and as the bold
     * purple item.
     */
    private fun youWonText(
        amt: Double,
        rtList: ArrayList<RichTextItem>
    ): CharSequence {
        val amount = Formatter.formatAmount(amt)
        val textParams = resourceProvider.getString(R.string.app_you_won, amount)

        rtList.add(
            RichTextItem(
                textParams,
                amount,
                null,
                R.font.montserrat_bold,
                R.color.app_purple_theme,
                false,
                false
            )
        )

        return resourceProvider.buildRichText(
            textParams,
            rtList
        )
    }

    /**
     * Computed once at construction by comparing the card's start time with the given server time.
     * Only countDowntimerListener changes it afterwards.
     */
    val isDeadlinePassed = RxObservableField(getRoundLocktime().before(currentServerTime))
    fun getRoundLocktime(): Date {
        return Date(
            DateParser.parseToMillis(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                chatContestCard.match.startTime
            )
        )
    }

    /**
     * Picks the discounted string with or without the prefix; both versions receive the effective
     * amount and the listed fee. The single item carries the listed-fee string in the given color.
     * The only caller here passes spanBold as false, so the font is semibold.
     */
    private fun getDiscountedJoinString(
        prefixText: String? = null,
        amount: Double,
        @ColorRes spanColor: Int,
        spanBold: Boolean,
        contact: ResourceProvider,
        joinOrSpectate: Double
    ): CharSequence {
        val amountString = Formatter.formatAmount(amount)
        val joinOrSpectateString = Formatter.formatAmount(joinOrSpectate)
        val view = if (prefixText.isNullOrEmpty())
            contact.getString(
                R.string.app_join_discounted_amt,
                amountString,
                joinOrSpectateString
            )
        else
            contact.getString(
                R.string.app_join_discounted_amt_info,
                amountString,
                joinOrSpectateString,
                prefixText
            )

        val rtList = arrayListOf<RichTextItem>()
        rtList.add(
            RichTextItem(
                view,
                joinOrSpectateString,
                null,
                if (spanBold) R.font.montserrat_bold else R.font.montserrat_semibold,
                spanColor,
                false,
                true
            )
        )
        return contact.buildRichText(
            view,
            rtList
        )
    }


    /**
     * For completed, live or review matches, the footer changes. The centre shows the entry label
     * with the contest size, and the end shows the contest-size label with the entry fee.
     * Otherwise the centre is empty and the end shows the entry label with the contest size.
     */
    val tvLabelCentre = RxObservableField(contestDataObservable.map {
        if (it.second.isNotEmpty) {
            val status = it.second.get()?.contest?.match?.status
            if (status == MatchStatus.COMPLETED || status == MatchStatus.IN_PROGRESS || status == MatchStatus.WAITING_FOR_REVIEW) {
                return@map resourceProvider.getString(R.string.app_entry)
            }

        }

        return@map ""
    }.startWith(""))

    val tvLabelEnd = RxObservableField(contestDataObservable.map {
        if (it.second.isNotEmpty) {
            val status = it.second.get()?.contest?.match?.status
            if (status == MatchStatus.COMPLETED || status == MatchStatus.IN_PROGRESS || status == MatchStatus.WAITING_FOR_REVIEW) {
                return@map resourceProvider.getString(R.string.app_contest_size)
            }
        }

        return@map resourceProvider.getString(R.string.app_entry)
    }.startWith(resourceProvider.getString(R.string.app_entry)))

    val tvCentreTextValue = RxObservableField(contestDataObservable.map {
        if (it.second.isNotEmpty) {
            val status = it.second.get()?.contest?.match?.status
            if (status == MatchStatus.COMPLETED || status == MatchStatus.IN_PROGRESS || status == MatchStatus.WAITING_FOR_REVIEW) {
                return@map Formatter.formatText(chatContestCard.match.contestCardMetaInfo.contestSize.toString())
            }

        }

        return@map ""
    }.startWith(""))

    val tvEndTextValue = RxObservableField(contestDataObservable.map {
        if (it.second.isNotEmpty) {
            val status = it.second.get()?.contest?.match?.status
            if (status == MatchStatus.COMPLETED || status == MatchStatus.IN_PROGRESS || status == MatchStatus.WAITING_FOR_REVIEW) {
                // The values come from the card's meta info, not the query result. The fee gets a
                // currency sign in front.
                return@map "₹" + Formatter.formatText(chatContestCard.match.contestCardMetaInfo.entryFee.toString())
            }
        }

        return@map Formatter.formatText(chatContestCard.match.contestCardMetaInfo.contestSize.toString())

    }.startWith(Formatter.formatText(chatContestCard.match.contestCardMetaInfo.contestSize.toString())))

    /**
     * Only a queried multi-entry contest yields the multi-entry icon. Every other path returns the
     * single-entry icon.
     */
    val contestEntrySizeIcon = RxObservableField(contestDataObservable.map {
        if (it.second.isNotEmpty) {
            val contest = it.second.get()?.contest
            if (contest != null && contest.isMultipleEntry) {
                return@map R.drawable.ic_multi_entry
            }

        } else {
            if (chatContestCard.match.contestCardMetaInfo.isFlexible) {
                return@map R.drawable.ic_single_entry_icon
            }
        }

        return@map R.drawable.ic_single_entry_icon
    })

    /**
     * Before data arrives, a flexible card reads as multi-entry. After data arrives, only the
     * queried multi-entry flag counts.
     */
    val contestEntryText = RxObservableField(contestDataObservable.map {
        if (it.second.isNotEmpty) {

            val contest = it.second.get()?.contest
            if (contest != null && contest.isMultipleEntry) {
                return@map resourceProvider.getString(R.string.app_multi_entry)
            }
        } else {
            if (chatContestCard.match.contestCardMetaInfo.isFlexible) {
                return@map resourceProvider.getString(R.string.app_multi_entry)
            }
        }

        return@map resourceProvider.getString(R.string.app_single_entry)
    })

    /**
     * Flexible cards get the round prize-pool label.
     */
    fun getPrizePoolLabel(): String {
        if (chatContestCard.match.contestCardMetaInfo.isFlexible) {
            return resourceProvider.getString(R.string.app_round_prize_pool)
        }
        return resourceProvider.getString(R.string.app_prize_pool_2)
    }

    /**
     * Disposes the previous subscription first, so an older response cannot land after a newer
     * request starts. Loading is set on subscribe. On success, updateData runs before isDataLoaded
     * becomes true. On error, isDataLoaded becomes false so fetchDynamicData may retry. Results
     * are observed on the main thread, where the fields are written.
     */
    private fun fetchData() {
        this.disposable?.dispose()
        this.disposable = queryObservable(chatContestCard)
            .doOnSubscribe {
                dynamicDataLoading.set(true)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateData(it)
                isDataLoaded.set(true)
                dynamicDataLoading.set(false)
            }, {
                isDataLoaded.set(false)
                dynamicDataLoading.set(false)
            })
    }

    override fun isAttached() = isViewAttached

    override fun onAttached() {
        isViewAttached = true
    }

    /**
     * Clears the loaded flag so a later fetchDynamicData refetches, and refetches at once if the
     * view is attached.
     */
    fun markDataAsStale() {
        isDataLoaded.set(false)
        if(isViewAttached)
            fetchData()
    }

    override fun onDetached() {
        isViewAttached = false
    }


    /**
     * Long press and double tap pass the raw event through. A single click reports the card with
     * the current matchStatus.
     */
    val viewLongPressListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(motionEvent: MotionEvent) {
            onLeagueCardLongClicked(motionEvent)
        }

        override fun onMessageDoubleTapped(motionEvent: MotionEvent) {
            onLeagueCardDoubleTapped(motionEvent)
        }

        override fun onMessageSingleClicked(motionEvent: MotionEvent) {
            onLeagueCardClicked(chatContestCard,matchStatus)
        }

    }
}
