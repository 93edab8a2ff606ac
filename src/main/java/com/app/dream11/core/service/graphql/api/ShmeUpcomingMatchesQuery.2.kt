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
 * Apollo query for the upcoming-matches page. Non-Input parameters map to the required (!)
 * variables in QUERY_DOCUMENT; each Input wraps an optional variable, so a field can be left out
 * of the request rather than sent as null. Renaming a property here without renaming the matching
 * $variable in the document breaks the request.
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
    companion object {
        /**
         * The document is sent as one string, so every variable declared in the header must be
         * used in the body and spelled the same way. The pageCount field is always asked for
         * MATCH_PAGE, whatever matchSection holds, while matchPage takes matchSection from the
         * variable. slug is sent twice, once as lobbyId and once inside custLevel, and wlsId is
         * sent three times.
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
         * The operation name must equal the name after "query" in QUERY_DOCUMENT. Changing one
         * without the other makes the name and the document disagree.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ShmeUpcomingMatches"
            }
        }
    }

    /**
     * Always returns the shared companion instance, so every query object reports the same name.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Returns the full document text. A caller that sends operationId alone relies on the server
     * already knowing this exact text.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * This id is tied to QUERY_DOCUMENT. Any edit to the document, even to whitespace, needs a new
     * id, or a server lookup by id will resolve to the old text.
     */
    override fun operationId(): String {
        return "46d5b251a562206089936b68b60be7c4fa9016402a3b89ca56bdd9336bf3618a"
    }

    /**
     * The response data and the exposed data use the same type, so no wrapping is done and null
     * passes through as null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Root of the response: one non-null shme object. Its contents are read by Shme2.
     */
    data class Data(
        private val shme: Shme2
    ) : Operation.Data {
        /**
         * Equality looks only at shme, the only field, so it matches what the data class would
         * generate.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            return this.shme == other.shme
        }

        /**
         * Consistent with equals: two equal Data values give the same hash because both depend on
         * shme alone.
         */
        override fun hashCode(): Int {
            return shme.hashCode()
        }

        /**
         * Written out by hand, so a new field added to the constructor also has to be added here.
         */
        override fun toString(): String = "Data(shme=" + shme + ")"

        companion object {
            /**
             * The last two arguments mark shme as non-nullable. The reader therefore treats a
             * missing shme as an error and does not return null.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("shme", "shme", null, false, null))

            /**
             * Reads the single object field at index 0. The index must stay in step with
             * RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject(RESPONSE_FIELDS[0]))
            }

            /**
             * A getter, so each access builds a new mapper. It delegates to invoke above.
             */
            val Mapper: ResponseFieldMapper<Data>
                get() = ResponseFieldMapper.invoke { reader: ResponseReader -> invoke(reader) }
        }
    }

    /**
     * Money value used by several fields, such as minEntryFee, prizepool and winningAmount. The
     * default __typename is only used when the caller leaves it out. When the object is read from
     * a response, the server's value is used.
     */
    data class Amount(
        val __typename: String = "Currency",
        val amount: Double,
        val code: String,
        val symbol: String
    ) {
        /**
         * Writes the fields in the same order as RESPONSE_FIELDS. Each write uses the matching
         * index, so that array and this method must change together.
         */
        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // amount is written as a Double, the same type invoke reads it back into.
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                // code and symbol are written as plain strings, with no check of their format.
                writer.writeString(RESPONSE_FIELDS[2], code)
                // symbol takes the last slot, index 3, as in RESPONSE_FIELDS.
                writer.writeString(RESPONSE_FIELDS[3], symbol)
            }
        }

        /**
         * Compares field by field, in the same way as hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Only another Amount can be equal. Artwork and other types never are, even with the
            // same __typename.
            if (other !is Amount) {
                return false
            }
            // amount is compared with compareTo rather than ==. For Doubles this makes NaN equal
            // to NaN and tells 0.0 and -0.0 apart, which matches Double.hashCode, so equal values
            // keep equal hashes.
            return this.__typename == other.__typename && amount.compareTo(other.amount) == 0 && this.code == other.code && this.symbol == other.symbol
        }

        /**
         * Combines the fields with multiplier 31 in declaration order. For example, with hashes 1,
         * 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 30817.
         */
        override fun hashCode(): Int {
            return ((__typename.hashCode() * 31 + amount.hashCode()) * 31 + code.hashCode()) * 31 + symbol.hashCode()
        }

        /**
         * Lists all four fields, including __typename.
         */
        override fun toString(): String = "Amount(__typename=" + __typename + ", amount=" + amount + ", code=" + code + ", symbol=" + symbol + ")"

        companion object {
            /**
             * All four fields are marked non-nullable. amount is declared with a separate factory
             * from the three string fields, and it is read back as a number.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.`HaptikSDK$a`("__typename", "__typename", null, false, null), ResponseField.Instrument("amount", "amount", null, false, null), ResponseField.`HaptikSDK$a`("code", "code", null, false, null), ResponseField.`HaptikSDK$a`("symbol", "symbol", null, false, null))

            /**
             * The !! calls throw NullPointerException if any field comes back null, so a partial
             * Currency object fails the whole read instead of giving an Amount with gaps. Argument
             * order must follow the constructor, not only the field array.
             */
            operator fun invoke(reader: ResponseReader): Amount {
                return Amount(reader.valueOf(RESPONSE_FIELDS[0])!!, reader.`$values`(RESPONSE_FIELDS[1])!!.toDouble(), reader.valueOf(RESPONSE_FIELDS[2])!!, reader.valueOf(RESPONSE_FIELDS[3])!!)
            }

            /**
             * Each call returns a new mapper. It delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Amount> {
                return ResponseFieldMapper.invoke { reader: ResponseReader -> invoke(reader) }
            }
        }
    }

    /**
     * Image reference that holds only a source string. The default __typename is "Artwork".
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        /**
         * Writes __typename at index 0 and then src at index 1, following RESPONSE_FIELDS.
         */
        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        /**
         * Equality needs both __typename and src to match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Artwork and Artwork1 have the same shape but are never equal to each other, because
            // of this type check.
            if (other !is Artwork) {
                return false
            }
            return this.__typename == other.__typename && this.src == other.src
        }

        /**
         * Combines the two hashes with multiplier 31. For example, hashes 2 and 5 give 2*31+5 =
         * 67.
         */
        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + src.hashCode()
        }

        override fun toString(): String = "Artwork(__typename=" + __typename + ", src=" + src + ")"

        companion object {
            /**
             * Both fields are non-nullable strings.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.`HaptikSDK$a`("__typename", "__typename", null, false, null), ResponseField.`HaptikSDK$a`("src", "src", null, false, null))

            /**
             * Throws NullPointerException if either __typename or src is missing from the
             * response.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(reader.valueOf(RESPONSE_FIELDS[0])!!, reader.valueOf(RESPONSE_FIELDS[1])!!)
            }

            /**
             * Each call returns a new mapper.
             */
            fun Mapper(): ResponseFieldMapper<Artwork> {
                return ResponseFieldMapper.invoke { reader: ResponseReader -> invoke(reader) }
            }
        }
    }

    /**
     * Has the same fields and logic as Artwork. It is a separate class so that each place in the
     * query that selects this shape gets its own type. Changing one class does not change the
     * other.
     */
    data class Artwork1(
        val __typename: String = "Artwork",
        val src: String
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS order: __typename, then src.
         */
        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        /**
         * Only Artwork1 instances can be equal to each other.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Artwork1) {
                return false
            }
            return this.__typename == other.__typename && this.src == other.src
        }

        /**
         * Uses the same formula as Artwork.hashCode, so an Artwork and an Artwork1 with equal
         * fields hash the same while still being unequal.
         */
        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + src.hashCode()
        }

        /**
         * The class name is part of the output, which keeps it apart from Artwork in logs.
         */
        override fun toString(): String = "Artwork1(__typename=" + __typename + ", src=" + src + ")"

        companion object {
            /**
             * Declared as two non-nullable string fields, like Artwork.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.`HaptikSDK$a`("__typename", "__typename", null, false, null), ResponseField.`HaptikSDK$a`("src", "src", null, false, null))

            /**
             * A null __typename or src throws NullPointerException during reading.
             */
            operator fun invoke(reader: ResponseReader): Artwork1 {
                return Artwork1(reader.valueOf(RESPONSE_FIELDS[0])!!, reader.valueOf(RESPONSE_FIELDS[1])!!)
            }

            /**
             * Each call returns a new mapper that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Artwork1> {
                return ResponseFieldMapper.invoke { reader: ResponseReader -> invoke(reader) }
            }
        }
    }
}
