/*
 * Defines a GraphQL query object that carries fourteen request arguments and one fixed query text,
 * and turns the top-level response into a typed Data value. The companion holds the query string
 * and the operation name. name() and queryDocument() hand these back unchanged, so every instance
 * sends the same document and only the argument values differ. Data reads the single "shme" object
 * from a ResponseReader through its companion invoke, and Mapper wraps that step as a
 * ResponseFieldMapper. The query header declares one variable per constructor property with the
 * same name, so the two lists have to be changed together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import o.Input
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Five properties use plain types: slug, wlsId, pageCount, matchSection and page. They line up
 * with the five variables that the query header marks non-null with "!". The other nine are
 * wrapped in Input and line up with the header's nullable variables. Every declared variable is
 * also used in the query body, which GraphQL validation requires, so adding a property means
 * adding both a declaration and a use of the same name and nullability. As a data class, its
 * generated equals, hashCode and copy cover all fourteen properties. Data serves as both the
 * parsed type and the result type of the Query.
 */
data class ShmeUpcomingMatchesQuery(
    val slug: String,
    val wlsId: Int,
    val pageCount: Int,
    val excludedTourIdsForPromotionalTourMatches: Input<List<Int>>,
    val filterValues: Input<List<FilterValues>>,
    val filterFetch: Input<Boolean>,
    val personalizedVariant: Input<String>,
    val matchSection: MatchSection,
    val page: Int,
    val showCustomMatches: Input<Boolean>,
    val shouldShowMarqueePlayers: Input<Boolean>,
    val pageSize: Input<Int>,
    val excludedTourIdsForSuggestedTourMatches: Input<List<Int>>,
    val shouldShowSuggestedTours: Input<Boolean>
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
    /**
     * Both values live in the companion, so they exist once for the class rather than once per
     * query instance. The document requests shme.pageCount and shme.matchPage. Under matchPage,
     * result is read by type: a MatchesInfo brings defaultUIProps and a matches list, while an
     * ErrorResult brings description, errorType, emptyView and title. The success field is read
     * next to result. Each matches entry may be a Daily11liveCard, NormalCard, MatchListingCard,
     * NoResultCard, PromotionalCard or Card. The __typename requested on each object gives the
     * type name needed to choose which "... on" block applies.
     */
    companion object {
        /**
         * The backslash before each $ stops Kotlin from treating $name as a string template, so
         * the text keeps literal GraphQL variable references. Dropping one makes the compiler look
         * for a Kotlin name instead. $slug is used twice (lobbyId and custLevel.slug), $wlsId
         * three times, and $matchSection twice (matchSection and _scheduledOn.param). $pageCount
         * feeds upComingPageNavCount, not the pageCount field, whose matchSection is the fixed
         * MATCH_PAGE. matchId null, tab [LIVE_TOP], sortOrder ASC and an empty _var are written
         * into the text, so no argument changes them.
         */
        val QUERY_DOCUMENT: String =
            "query ShmeUpcomingMatches(\$slug: String!, \$wlsId: Int!, \$pageCount: Int!, \$excludedTourIdsForPromotionalTourMatches: [Int!], \$filterValues: [FilterValues!], \$filterFetch: Boolean, \$personalizedVariant: String, \$matchSection: MatchSection!, \$page: Int!, \$showCustomMatches: Boolean, \$shouldShowMarqueePlayers: Boolean, \$pageSize: Int, \$excludedTourIdsForSuggestedTourMatches: [Int!], \$shouldShowSuggestedTours: Boolean) {\n" +
            "  shme {\n" +
            "    pageCount(\n" +
            "      matchSection: MATCH_PAGE\n" +
            "      wlsId: \$wlsId\n" +
            "      lobbyId: \$slug\n" +
            "    )\n" +
            "    matchPage(\n" +
            "      matchPageConstraint: {wlsId: \$wlsId, excludedTourIdsForPromotionalTourMatches: \$excludedTourIdsForPromotionalTourMatches, matchId: null, upComingPageNavCount: \$pageCount}\n" +
            "      matchPageFilterDimension: {tab: [LIVE_TOP], sortOrder: ASC, filterValues: \$filterValues, filterFetch: \$filterFetch}\n" +
            "      pageDimension: {personalizedVariant: \$personalizedVariant, _var: [], matchSection: \$matchSection, page: \$page, custLevel: {slug: \$slug, wlsId: \$wlsId}, _scheduledOn: {param: \$matchSection}, showCustomMatches: \$showCustomMatches, shouldShowMarqueePlayers: \$shouldShowMarqueePlayers, pageSize: \$pageSize, excludedTourIdsForSuggestedTourMatches: \$excludedTourIdsForSuggestedTourMatches, shouldShowSuggestedTours: \$shouldShowSuggestedTours}\n" +
            "    ) {\n" +
            "      result {\n" +
            "        __typename\n" +
            "        ... on MatchesInfo {\n" +
            "          defaultUIProps {\n" +
            "            __typename\n" +
            "            matchesVariant\n" +
            "            listingCardVariant\n" +
            "            tabConfigVariant\n" +
            "            showMatchFormat\n" +
            "          }\n" +
            "          matches {\n" +
            "            __typename\n" +
            "            ... on Daily11liveCard {\n" +
            "              eventState\n" +
            "              phaseStart\n" +
            "              phaseEnd\n" +
            "              minEntryFee {\n" +
            "                __typename\n" +
            "                value {\n" +
            "                  __typename\n" +
            "                  amount\n" +
            "                  code\n" +
            "                  symbol\n" +
            "                }\n" +
            "              }\n" +
            "              team {\n" +
            "                __typename\n" +
            "                key\n" +
            "                match {\n" +
            "                  __typename\n" +
            "                  format\n" +
            "                  formatStr\n" +
            "                  scheduledOn\n" +
            "                  startsIn\n" +
            "                  seasonKey\n" +
            "                  isUpcoming\n" +
            "                  venue {\n" +
            "                    __typename\n" +
            "                    city {\n" +
            "                      __typename\n" +
            "                      name\n" +
            "                    }\n" +
            "                    country {\n" +
            "                      __typename\n" +
            "                      name\n" +
            "                    }\n" +
            "                    stadium {\n" +
            "                      __typename\n" +
            "                      name\n" +
            "                    }\n" +
            "                  }\n" +
            "                  series {\n" +
            "                    __typename\n" +
            "                    seasonKey\n" +
            "                  }\n" +
            "                  isAbandoned\n" +
            "                  isMatchDelayed\n" +
            "                  isClosed\n" +
            "                  matchWeatherDetails {\n" +
            "                    __typename\n" +
            "                    weatherType\n" +
            "                    message\n" +
            "                  }\n" +
            "                  dnsPerformerKey\n" +
            "                  isGo11Match\n" +
            "                }\n" +
            "                team1 {\n" +
            "                  __typename\n" +
            "                  icon\n" +
            "                  iconUrl\n" +
            "                  key\n" +
            "                  name\n" +
            "                }\n" +
            "                team2 {\n" +
            "                  __typename\n" +
            "                  icon\n" +
            "                  iconUrl\n" +
            "                  key\n" +
            "                  name\n" +
            "                }\n" +
            "                tsid\n" +
            "              }\n" +
            "              title\n" +
            "              prizepool {\n" +
            "                __typename\n" +
            "                value {\n" +
            "                  __typename\n" +
            "                  amount\n" +
            "                  code\n" +
            "                  symbol\n" +
            "                }\n" +
            "              }\n" +
            "              isJoinedTeamNotInPlayingXI\n" +
            "              winningAmount {\n" +
            "                __typename\n" +
            "                value {\n" +
            "                  __typename\n" +
            "                  amount\n" +
            "                  code\n" +
            "                  symbol\n" +
            "                }\n" +
            "              }\n" +
            "              isLockingPenaltyApplied\n" +
            "              isJoinedTeamNotInPlayingXI\n" +
            "              contestCount\n" +
            "              isDiscountOffered\n" +
            "              discountText {\n" +
            "                __typename\n" +
            "                tagKey\n" +
            "              }\n" +
            "              tags\n" +
            "              isFreeEntryContest\n" +
            "              benefitTypes\n" +
            "              isDPContest\n" +
            "              contestData {\n" +
            "                __typename\n" +
            "                contestState\n" +
            "                joined\n" +
            "                join {\n" +
            "                  __typename\n" +
            "                  teamkey\n" +
            "                  entry\n" +
            "                }\n" +
            "                myJoining {\n" +
            "                  __typename\n" +
            "                  start\n" +
            "                  end\n" +
            "                }\n" +
            "                entryFee {\n" +
            "                  __typename\n" +
            "                  value {\n" +
            "                    __typename\n" +
            "                    amount\n" +
            "                    symbol\n" +
            "                    code\n" +
            "                  }\n" +
            "                  crossedValue {\n" +
            "                    __typename\n" +
            "                    amount\n" +
            "                  }\n" +
            "                }\n" +
            "                prizepoolInfo {\n" +
            "                  __typename\n" +
            "                  winningAmount {\n" +
            "                    __typename\n" +
            "                    value {\n" +
            "                      __typename\n" +
            "                      amount\n" +
            "                      symbol\n" +
            "                      code\n" +
            "                    }\n" +
            "                  }\n" +
            "                  prizepool {\n" +
            "                    __typename\n" +
            "                    value {\n" +
            "                      __typename\n" +
            "                      amount\n" +
            "                      symbol\n" +
            "                      code\n" +
            "                    }\n" +
            "                  }\n" +
            "                  merchandises {\n" +
            "                    __typename\n" +
            "                    img {\n" +
            "                      __typename\n" +
            "                      src\n" +
            "                    }\n" +
            "                  }\n" +
            "                }\n" +
            "                isContestCloned\n" +
            "                contestUnlimitedJoin\n" +
            "                maxAllowedJoinings\n" +
            "                statutoryText\n" +
            "                featuredBy {\n" +
            "                  __typename\n" +
            "                  mediaId\n" +
            "                  entityType\n" +
            "                }\n" +
            "              }\n" +
            "              pointSystemVersion\n" +
            "              minEntryFeeContestCardExperiment {\n" +
            "                __typename\n" +
            "                isVariantActive\n" +
            "                variantName\n" +
            "                isSimplerVariant\n" +
            "              }\n" +
            "            }\n" +
            "            ... on NormalCard {\n" +
            "              key\n" +
            "              tabType\n" +
            "              seasonKey\n" +
            "              matchContestInfo {\n" +
            "                __typename\n" +
            "                joinings\n" +
            "                totalJoinings\n" +
            "              }\n" +
            "              matchLineup {\n" +
            "                __typename\n" +
            "                status\n" +
            "              }\n" +
            "              poolSize {\n" +
            "                __typename\n" +
            "                value {\n" +
            "                  __typename\n" +
            "                  amount\n" +
            "                  code\n" +
            "                  symbol\n" +
            "                }\n" +
            "              }\n" +
            "              matchPoints {\n" +
            "                __typename\n" +
            "                message\n" +
            "              }\n" +
            "              overlayColor\n" +
            "              overlayOpacity\n" +
            "              matchBackImage {\n" +
            "                __typename\n" +
            "                cdn\n" +
            "                url\n" +
            "              }\n" +
            "              isDailyHub\n" +
            "              dailyHubSlugs {\n" +
            "                __typename\n" +
            "                jpPageSlug\n" +
            "                leagueCodePageSlug\n" +
            "              }\n" +
            "              fallbackActions {\n" +
            "                __typename\n" +
            "                showLanguageBottomSheet\n" +
            "                customLanguageCallToAction\n" +
            "              }\n" +
            "              isMNLChallenge\n" +
            "              tags\n" +
            "              match {\n" +
            "                __typename\n" +
            "                key\n" +
            "                isClosed\n" +
            "                isMatchDelayed\n" +
            "                isAbandoned\n" +
            "                scheduledOn\n" +
            "                format\n" +
            "                formatStr\n" +
            "                startsIn\n" +
            "                seasonKey\n" +
            "                isUpcoming\n" +
            "                isGo11Match\n" +
            "                kind\n" +
            "                lineupsAnnounced\n" +
            "                venue {\n" +
            "                  __typename\n" +
            "                  city {\n" +
            "                    __typename\n" +
            "                    name\n" +
            "                  }\n" +
            "                  country {\n" +
            "                    __typename\n" +
            "                    name\n" +
            "                  }\n" +
            "                }\n" +
            "                matchWeatherDetails {\n" +
            "                  __typename\n" +
            "                  message\n" +
            "                  weatherType\n" +
            "                }\n" +
            "                matchAdditionalInfo {\n" +
            "                  __typename\n" +
            "                  tag\n" +
            "                  tagText\n" +
            "                  tagTextColor\n" +
            "                  tagColor\n" +
            "                  tagMessage\n" +
            "                }\n" +
            "                teamKeyTheme {\n" +
            "                  __typename\n" +
            "                  homeTeam\n" +
            "                  awayTeam\n" +
            "                }\n" +
            "              }\n" +
            "              team1 {\n" +
            "                __typename\n" +
            "                key\n" +
            "                icon\n" +
            "                iconUrl\n" +
            "                name\n" +
            "              }\n" +
            "              team2 {\n" +
            "                __typename\n" +
            "                key\n" +
            "                icon\n" +
            "                iconUrl\n" +
            "                name\n" +
            "              }\n" +
            "              isLockingPenaltyApplied\n" +
            "              joinedTeams {\n" +
            "                __typename\n" +
            "                formatKey\n" +
            "                teamKey\n" +
            "              }\n" +
            "              entryFeeContestCardExperiment {\n" +
            "                __typename\n" +
            "                isVariantActive\n" +
            "                variantName\n" +
            "                isConverged\n" +
            "              }\n" +
            "              isLineupStatusHidden\n" +
            "              overlayGradientColor1\n" +
            "              overlayGradientColor2\n" +
            "              isFeatureImagePlayer\n" +
            "            }\n" +
            "            ... on MatchListingCard {\n" +
            "              card {\n" +
            "                actions {\n" +
            "                  __typename\n" +
            "                  primaryAction {\n" +
            "                    __typename\n" +
            "                    renderType\n" +
            "                    text {\n" +
            "                      __typename\n" +
            "                      tag\n" +
            "                    }\n" +
            "                  }\n" +
            "                }\n" +
            "                detailedSubTitle {\n" +
            "                  __typename\n" +
            "                  titleRightText {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                  subTitle {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                  subTitleLeftText {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                }\n" +
            "                icon {\n" +
            "                  __typename\n" +
            "                  src\n" +
            "                }\n" +
            "                labels {\n" +
            "                  __typename\n" +
            "                  text {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                  style\n" +
            "                  size\n" +
            "                }\n" +
            "                lottie {\n" +
            "                  __typename\n" +
            "                  src\n" +
            "                  loop\n" +
            "                  autoplay\n" +
            "                  style\n" +
            "                }\n" +
            "                metaData\n" +
            "                name\n" +
            "                subTitle {\n" +
            "                  __typename\n" +
            "                  color\n" +
            "                  text {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                  style\n" +
            "                  textIcon {\n" +
            "                    __typename\n" +
            "                    src\n" +
            "                  }\n" +
            "                }\n" +
            "                title {\n" +
            "                  __typename\n" +
            "                  text {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                  style\n" +
            "                }\n" +
            "                titleRight {\n" +
            "                  __typename\n" +
            "                  cta {\n" +
            "                    __typename\n" +
            "                    actions {\n" +
            "                      __typename\n" +
            "                      primaryAction {\n" +
            "                        __typename\n" +
            "                        renderType\n" +
            "                        text {\n" +
            "                          __typename\n" +
            "                          tag\n" +
            "                        }\n" +
            "                        ... on ActionLabel {\n" +
            "                          label {\n" +
            "                            __typename\n" +
            "                            text {\n" +
            "                              __typename\n" +
            "                              tag\n" +
            "                            }\n" +
            "                            style\n" +
            "                            size\n" +
            "                          }\n" +
            "                        }\n" +
            "                        ... on ActionButton {\n" +
            "                          icon {\n" +
            "                            __typename\n" +
            "                            src\n" +
            "                            style\n" +
            "                            size\n" +
            "                            type\n" +
            "                          }\n" +
            "                          text {\n" +
            "                            __typename\n" +
            "                            tag\n" +
            "                          }\n" +
            "                          style\n" +
            "                        }\n" +
            "                        ... on ActionIcon {\n" +
            "                          size\n" +
            "                          style\n" +
            "                          src\n" +
            "                          type\n" +
            "                        }\n" +
            "                      }\n" +
            "                      secondaryAction {\n" +
            "                        __typename\n" +
            "                        renderType\n" +
            "                        text {\n" +
            "                          __typename\n" +
            "                          tag\n" +
            "                        }\n" +
            "                        ... on ActionLabel {\n" +
            "                          label {\n" +
            "                            __typename\n" +
            "                            text {\n" +
            "                              __typename\n" +
            "                              tag\n" +
            "                            }\n" +
            "                            style\n" +
            "                            size\n" +
            "                          }\n" +
            "                        }\n" +
            "                        ... on ActionButton {\n" +
            "                          icon {\n" +
            "                            __typename\n" +
            "                            src\n" +
            "                            style\n" +
            "                            size\n" +
            "                            type\n" +
            "                          }\n" +
            "                          style\n" +
            "                        }\n" +
            "                        ... on ActionIcon {\n" +
            "                          size\n" +
            "                          style\n" +
            "                          src\n" +
            "                          type\n" +
            "                        }\n" +
            "                      }\n" +
            "                    }\n" +
            "                  }\n" +
            "                }\n" +
            "                subTitleLeft {\n" +
            "                  __typename\n" +
            "                  src\n" +
            "                  style\n" +
            "                  text {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "              key\n" +
            "              layout\n" +
            "              seasonKey\n" +
            "              cardKind\n" +
            "              sectionType\n" +
            "              subscriptionType\n" +
            "              match {\n" +
            "                __typename\n" +
            "                kind\n" +
            "                key\n" +
            "                seasonKey\n" +
            "                seriesKey\n" +
            "                stageKey\n" +
            "                tsid\n" +
            "                title\n" +
            "                title2\n" +
            "                timeToSwitch\n" +
            "                subtitle\n" +
            "                info\n" +
            "                scheduledOn\n" +
            "                startsIn\n" +
            "                headerIcon {\n" +
            "                  __typename\n" +
            "                  src\n" +
            "                  style\n" +
            "                }\n" +
            "                leftAccessory {\n" +
            "                  __typename\n" +
            "                  src\n" +
            "                  style\n" +
            "                }\n" +
            "                rightAccessories {\n" +
            "                  __typename\n" +
            "                  text {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                  title\n" +
            "                  style\n" +
            "                }\n" +
            "                format\n" +
            "                formatStr\n" +
            "                teamNames {\n" +
            "                  __typename\n" +
            "                  team1\n" +
            "                  team2\n" +
            "                }\n" +
            "              }\n" +
            "              resultConfig {\n" +
            "                __typename\n" +
            "                id\n" +
            "                matchId\n" +
            "                winningTeam {\n" +
            "                  __typename\n" +
            "                  id\n" +
            "                  logoUrl\n" +
            "                  name\n" +
            "                  scoreSummary\n" +
            "                }\n" +
            "                losingTeam {\n" +
            "                  __typename\n" +
            "                  id\n" +
            "                  logoUrl\n" +
            "                  name\n" +
            "                  scoreSummary\n" +
            "                }\n" +
            "                forMessage\n" +
            "                defeatMessage\n" +
            "                challengeResult {\n" +
            "                  __typename\n" +
            "                  resultText\n" +
            "                  winningAmount {\n" +
            "                    __typename\n" +
            "                    isPositive\n" +
            "                    text\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "              upcomingTags {\n" +
            "                __typename\n" +
            "                leftTag\n" +
            "                rightTag\n" +
            "                position\n" +
            "                leftTagColorGradient {\n" +
            "                  __typename\n" +
            "                  startColor\n" +
            "                  endColor\n" +
            "                }\n" +
            "                leftTagShadowColor\n" +
            "                leftTagTextColor\n" +
            "                rightTagTextColor\n" +
            "              }\n" +
            "              overlayGradientColor1\n" +
            "              overlayGradientColor2\n" +
            "              isFeatureImagePlayer\n" +
            "            }\n" +
            "            ... on NoResultCard {\n" +
            "              hideCard\n" +
            "            }\n" +
            "            ... on PromotionalCard {\n" +
            "              card {\n" +
            "                actions {\n" +
            "                  __typename\n" +
            "                  primaryAction {\n" +
            "                    __typename\n" +
            "                    renderType\n" +
            "                    text {\n" +
            "                      __typename\n" +
            "                      tag\n" +
            "                    }\n" +
            "                  }\n" +
            "                  secondaryAction {\n" +
            "                    __typename\n" +
            "                    renderType\n" +
            "                    text {\n" +
            "                      __typename\n" +
            "                      tag\n" +
            "                    }\n" +
            "                  }\n" +
            "                }\n" +
            "                detailedSubTitle {\n" +
            "                  __typename\n" +
            "                  titleRightText {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                  subTitle {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                  subTitleLeftText {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                }\n" +
            "                icon {\n" +
            "                  __typename\n" +
            "                  src\n" +
            "                }\n" +
            "                labels {\n" +
            "                  __typename\n" +
            "                  text {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                  style\n" +
            "                  size\n" +
            "                }\n" +
            "                lottie {\n" +
            "                  __typename\n" +
            "                  src\n" +
            "                  loop\n" +
            "                  autoplay\n" +
            "                  style\n" +
            "                }\n" +
            "                metaData\n" +
            "                name\n" +
            "                subTitle {\n" +
            "                  __typename\n" +
            "                  color\n" +
            "                  text {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                  style\n" +
            "                  textIcon {\n" +
            "                    __typename\n" +
            "                    src\n" +
            "                  }\n" +
            "                }\n" +
            "                title {\n" +
            "                  __typename\n" +
            "                  text {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                  style\n" +
            "                }\n" +
            "                titleRight {\n" +
            "                  __typename\n" +
            "                  cta {\n" +
            "                    __typename\n" +
            "                    actions {\n" +
            "                      __typename\n" +
            "                    }\n" +
            "                  }\n" +
            "                }\n" +
            "                subTitleLeft {\n" +
            "                  __typename\n" +
            "                  src\n" +
            "                  style\n" +
            "                  text {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                }\n" +
            "              }\n" +
            "              key\n" +
            "              layout\n" +
            "              seasonKey\n" +
            "              cardKind\n" +
            "              sectionType\n" +
            "              subscriptionType\n" +
            "              match {\n" +
            "                __typename\n" +
            "                kind\n" +
            "                key\n" +
            "                seasonKey\n" +
            "              }\n" +
            "            }\n" +
            "            ... on Card {\n" +
            "              key\n" +
            "              layout\n" +
            "              trackingTags {\n" +
            "                __typename\n" +
            "                genericEvent\n" +
            "                customTags\n" +
            "                noun\n" +
            "                verb\n" +
            "                cm\n" +
            "                ht\n" +
            "                wt\n" +
            "              }\n" +
            "              actions {\n" +
            "                __typename\n" +
            "                primaryAction {\n" +
            "                  __typename\n" +
            "                  title {\n" +
            "                    __typename\n" +
            "                    tag\n" +
            "                  }\n" +
            "                  action {\n" +
            "                    __typename\n" +
            "                    deeplink\n" +
            "                    cta\n" +
            "                    type\n" +
            "                    ctaFailureReason {\n" +
            "                      __typename\n" +
            "                      jpLockPeriodIsLocked\n" +
            "                      isJPDeadlineApproaching\n" +
            "                      showEntryFeeChangedScreen\n" +
            "                      noCreditsForEntryFeeChange\n" +
            "                    }\n" +
            "                  }\n" +
            "                  style\n" +
            "                }\n" +
            "              }\n" +
            "              tags\n" +
            "              additionalTags {\n" +
            "                __typename\n" +
            "                date\n" +
            "              }\n" +
            "              uiProps {\n" +
            "                __typename\n" +
            "                margin {\n" +
            "                  __typename\n" +
            "                  top\n" +
            "                  left\n" +
            "                  right\n" +
            "                  bottom\n" +
            "                }\n" +
            "              }\n" +
            "              trackers {\n" +
            "                __typename\n" +
            "                onViewHide\n" +
            "                onClick\n" +
            "                onViewShow\n" +
            "              }\n" +
            "              metaData\n" +
            "              trackingInfo {\n" +
            "                __typename\n" +
            "                c_m\n" +
            "                c_p_so\n" +
            "                t_size\n" +
            "                t_ids\n" +
            "                prize_pool\n" +
            "                tgs\n" +
            "                gk_key\n" +
            "                tr_sts\n" +
            "                q\n" +
            "                chl_pt\n" +
            "              }\n" +
            "            }\n" +
            "          }\n" +
            "        }\n" +
            "        ... on ErrorResult {\n" +
            "          description\n" +
            "          errorType\n" +
            "          emptyView\n" +
            "          title\n" +
            "        }\n" +
            "      }\n" +
            "      success\n" +
            "    }\n" +
            "  }\n" +
            "}"

        /**
         * An anonymous object implementing OperationName, created once with the companion. Its
         * text is the same as the name written after the "query" keyword at the start of
         * QUERY_DOCUMENT. Renaming the operation in one place and not the other leaves the two out
         * of step.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            // Returns a string literal, so every call yields the same text with no per-call work.
            override fun name(): String {
                return "ShmeUpcomingMatches"
            }
        }
    }

    /**
     * Hands back the shared companion instance rather than building a new one. Every query of this
     * class therefore reports the identical OperationName object, whatever its argument values.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Returns the same constant string for every instance. The argument values are never spliced
     * into the text; the document reaches them only through its $ variables, which is why their
     * declared names matter.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }



    /**
     * Holds the one top-level selection in the document, the "shme" object. The equals, hashCode
     * and toString written below replace the ones a data class would generate. Since shme is the
     * only property, they compare, hash and print on the same basis the generated versions would.
     */
    data class Data(
        private val shme: Shme2
    ) : Operation.Data {
        /**
         * Gets its result in three steps: an identity shortcut, a type check, then a comparison of
         * the single property. The == on shme delegates to whatever equals Shme2 defines. Two Data
         * values read from the same response shape are therefore equal exactly when their shme
         * values are equal.
         */
        override fun equals(other: Any?): Boolean {
            // Same reference means equal without looking at shme, which saves walking a possibly
            // deep nested value.
            if (this === other) {
                return true
            }
            // Null and every object that is not a Data fall through to false here, so the
            // comparison below always has a Data on both sides.
            if (other !is Data) {
                return false
            }
            // Compares only shme, the sole property, so the result agrees with hashCode below.
            return this.shme == other.shme
        }

        /**
         * Depends on shme alone, exactly as equals does, so equal Data values always give equal
         * hash codes, as hash-based collections require. shme is a non-null type, so no null
         * branch is needed.
         */
        override fun hashCode(): Int {
            return shme.hashCode()
        }

        /**
         * String concatenation calls shme's own toString. The output is "Data(shme=" followed by
         * that text and ")", the same shape the data-class default would give for one property.
         */
        override fun toString(): String = "Data(shme=" + shme + ")"

        /**
         * Groups the parsing entry points. RESPONSE_FIELDS describes the one field to read, invoke
         * reads it into a Data, and Mapper exposes invoke as a ResponseFieldMapper. Mapper is a
         * getter and invoke is a function, so neither runs before RESPONSE_FIELDS has been
         * initialized.
         */
        companion object {
            /**
             * The forObject arguments give response name and field name both as "shme" (no alias),
             * no field arguments (null), optional false (the field is expected non-null), and no
             * conditions (null). The array holds one entry, so index 0 in invoke must keep
             * pointing at this field. A new field appended after it would not shift that index.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("shme", "shme", null, false, null))

            /**
             * As an operator invoke on the companion, this lets callers write Data(reader) as if
             * calling a constructor. Kotlin tells it apart from the primary constructor by
             * parameter type, ResponseReader versus Shme2.
             */
            operator fun invoke(reader: ResponseReader): Data {
                // Reads the object described by the single RESPONSE_FIELDS entry and passes the
                // result straight into the primary constructor as shme. No other field of the
                // response is read here.
                return Data(reader.readObject(RESPONSE_FIELDS[0]))
            }

            /**
             * A custom getter, so each read of Mapper calls ResponseFieldMapper.invoke again
             * rather than returning a stored mapper. Inside the lambda, invoke(reader) resolves to
             * the companion's invoke above. Parsing through Mapper therefore gives the same result
             * as calling Data(reader) directly.
             */
            val Mapper: ResponseFieldMapper<Data>
                get() = ResponseFieldMapper.invoke { reader: ResponseReader -> invoke(reader) }
        }
    }



}
