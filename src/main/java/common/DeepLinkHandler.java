/*
 * Turns incoming deep-link URLs and push payloads into navigation targets. handleUrl,
 * handleDeepLinkObject or onDeepLink parse the link into a flat JSONObject held in deepLinkData.
 * parseUrl does the parsing: it picks a pushType from path segments, then adds path and query
 * values. These entry points also apply side effects such as saving a referral code or promo id.
 * resolveCurrentFlow later reads that stored data together with login, onboarding and verification
 * flags, picks a FlowState through resolveDeepLinkFlow, stamps utm_ref on it and clears the stored
 * link. The banner and plain-URL entry points reuse the same resolver without replacing
 * deepLinkData.
 */
package common;

import android.text.TextUtils;
import android.util.Base64;

import com.app.dream11.chat.chatflowstates.AddParticipantsFlowState;
import com.app.dream11.chat.chatflowstates.CreateAutomaticContest;
import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.chatflowstates.GroupLeaderboardHomeFlowState;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.core.event.EventType;
import com.app.dream11.core.service.graphql.api.MatchDataQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.fragment.MatchData;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.myprofile.FollowFollowersListFlowState;
import com.app.dream11.myprofile.changeteamname.ChangeTeamNameFlowState;
import com.app.dream11.myprofile.profilerevamp.careerstatsdrilldownview.SkillScoreFlowState;
import com.app.dream11.social.SocialHelper;
import com.app.dream11.social.contactsync.features.ContactsType;
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState;
import com.app.dream11.teamselection.CreateTeamFlowState;
import com.app.dream11.utils.FlowStates;
import com.garmeza.feature.react.ReactRoute;

import com.apollographql.apollo.api.Response;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import java.io.Serializable;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import o.AnalyticsFeature;
import o.PreferenceStore;

/**
 * serviceProvider, dataProvider, logger and the login, onboarding and game-config helpers used
 * below are not declared here, so they come from AnalyticsFeature. An instance holds one pending
 * link at a time. handleUrl and handleDeepLinkObject replace it, and resolveCurrentFlow consumes
 * it through the same fields.
 */
public class DeepLinkHandler extends AnalyticsFeature {
  /**
   * Holds the last raw link given to handleUrl or read from a payload's deeplinkUrl key. reset()
   * sets it back to the empty string, and the UTM sync reads it.
   */
  private String deepLinkUrl = "";
  /**
   * Starts as null, so resolving before any link arrives goes straight to the no-data fallback at
   * the end of resolveDeepLinkFlow. reset() replaces it with an empty object, which takes the same
   * fallback because its length() is 0.
   */
  private JSONObject deepLinkData = null;
  /**
   * Set only by handleUrl when track is true and the URL is non-empty, and cleared by reset().
   * trackPushPayload returns early while it is false, and resolveCurrentFlow passes it on as
   * isDeepLink.
   */
  private boolean hasDeepLink = false;
  /**
   * True when the tracked URL carried showOnboarding with a value other than true.
   * resolveDeepLinkFlow then skips the onboarding redirect. reset() leaves this flag unchanged.
   */
  private boolean processing = false;
  /**
   * Receives a FeatureUpdate when a tracked offers push with a positive offerId is handled in
   * trackPushPayload.
   */
  private final PublishSubject<FeatureUpdate> featureUpdates = PublishSubject.create();
  /**
   * Receives every referral code that handleReferral sees, before the code is also written to
   * preferences.
   */
  private PublishSubject<String> referralSubject;
  private DeviceInfo device;

  /**
   * Taken from DeepLinkConfig in the constructor. fetchMatchData uses its match API for the
   * private contest route.
   */
  protected MatchRepository matchRepository;
  private MockMode sessionState = MockMode.DEFAULT;

  @Inject
  public DeepLinkHandler(IAppDataProvider dataProvider,
      DeepLinkConfig deepLinkConfig) {
    super(dataProvider,deepLinkConfig);
    FlagFetcher flagFetcher = FlagFetcher.INSTANCE;
    this.matchRepository = deepLinkConfig.getMatchRepository();
    // The device supplies the context for flag and mock calls, the device id, the session
    // preferences and the UTM tracker used throughout the class.
    this.device = dataProvider.getDevice();
    this.referralSubject = PublishSubject.create();
  }

  /**
   * Entry point for a raw link. With track false the URL is still parsed and its referral and
   * promo values stored, but hasDeepLink keeps its old value, so trackPushPayload may do nothing.
   * The steps run in a fixed order over the same deepLinkData: parse, device id, referral, promo,
   * push tracking, then the test-mode flag and mock hooks.
   */
  public void handleUrl(String url, boolean track) {
    AppLog.log(url);
    deepLinkUrl = url;
    if(track) {
      if (!TextUtils.isEmpty(url)) {
        hasDeepLink = true;
        String oldOnboarding = StringUtils.extractQueryParam(deepLinkUrl, "showOnboarding");
        // parseBoolean accepts only a case-insensitive true. With showOnboarding=false or
        // showOnboarding=no, processing becomes true. With the parameter absent, or set to true or
        // TRUE, it becomes false.
        setProcessing(!TextUtils.isEmpty(oldOnboarding) && !Boolean.parseBoolean(oldOnboarding));
      }
    }
    // A null or empty URL yields an empty object rather than null. The handlers below and a later
    // resolve then find no keys and take their defaults.
    if (deepLinkUrl != null && !deepLinkUrl.isEmpty())
      deepLinkData = parseUrl(deepLinkUrl);
    else
      deepLinkData = new JSONObject();

    applyDeviceId(deepLinkData);

    handleReferral(deepLinkData);
    handlePromoOffer(deepLinkData);
    trackPushPayload(deepLinkData);
    // Flags and mock experiments can be driven from link parameters only while
    // StringUtils.isTestMode is set. parseUrl keeps query values as strings, so the getBoolean and
    // getInt calls below depend on org.json converting text such as true or 1.
    if (StringUtils.isTestMode) {
      processLatestFlags(deepLinkData);
      applyMockExperiments(deepLinkData);
    }
  }

  /**
   * A present true value fetches flags with the device context, and a present false value clears
   * them. An absent key does nothing. A value that is neither a boolean nor the text true or false
   * makes getBoolean throw, and that is only logged.
   */
  private void processLatestFlags(JSONObject data) {
    try {
      if (data != null && data.has("getLatestFlagValues")) {
        boolean fetchFlags = data.getBoolean("getLatestFlagValues");
        if (fetchFlags) {
          FlagFetcher.fetchFlags(device.getContext());
        }
        else FlagFetcher.clearFlags();
      }
    } catch (JSONException e) {
      AppLog.log("Unable to get flag fetch confirmation "+e);
    }
  }

  /**
   * Direct form of the same switch. A null argument fails on unboxing and, like any failure in the
   * fetch, is caught and logged instead of propagating.
   */
  public void fetchFlags(Boolean fetchFlags) {
    try {
      if (fetchFlags) {
        FlagFetcher.fetchFlags(device.getContext());
      }
      else FlagFetcher.clearFlags();
    } catch (Exception e) {
      AppLog.log("Unable to get flag fetch confirmation "+e);
    }
  }

  /**
   * Acts only when the key holds a non-empty value. Exactly 1 enables mock mode first. Any other
   * number, such as 0, still calls applyExperiments without enabling. A non-numeric value makes
   * getInt throw before applyExperiments runs, and the stack trace is printed.
   */
  public void applyMockExperiments(JSONObject data) {
    try {
      if (data != null && data.has("getMockDRSExperiments")) {
        if(!data.getString("getMockDRSExperiments").isEmpty()) {
          if (data.getInt("getMockDRSExperiments") == 1) MockMode.enable();
          MockMode.applyExperiments(device.getContext());
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same order as applyMockExperiments: enable when asked, then always apply. A null Boolean
   * throws on unboxing before either call and is caught.
   */
  public void applyMockMode(Boolean enable) {
    try {
      if (enable) MockMode.enable();
      MockMode.applyExperiments(device.getContext());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The deviceId key overrides the device id only in test mode and only when its value is
   * non-empty.
   */
  private void applyDeviceId(JSONObject data) {
    try {
      if (StringUtils.isTestMode && data != null) {
        if (data.has("deviceId") && !data.getString("deviceId").isEmpty()) {
          device.setDeviceId(data.getString("deviceId"));
        }
      }
    } catch (JSONException e) {
      AppLog.log("Unable to get deviceId "+e);
    }
  }

  /**
   * An empty id is accepted only in test mode; otherwise empty input is ignored. A null deviceId
   * throws on isEmpty.
   */
  public void setDeviceId(String deviceId) {
    if (!deviceId.isEmpty() || StringUtils.isTestMode) {
      device.setDeviceId(deviceId);
    }
  }

  /**
   * Handles payload objects rather than URLs. When the object has deeplinkUrl, that URL is parsed,
   * the object's own keys are merged on top, and the result replaces deepLinkData and deepLinkUrl.
   * Without that key neither field changes, so the referral and promo steps below run on whatever
   * link was stored before. Unlike handleUrl, this path never sets hasDeepLink.
   */
  public void handleDeepLinkObject(JSONObject deepLinkData) {
    if (deepLinkData != null)
      AppLog.log(deepLinkData.toString());
    if (deepLinkData != null && deepLinkData.has("deeplinkUrl")) {
      try {
        this.deepLinkUrl = deepLinkData.getString("deeplinkUrl");
        this.deepLinkData = mergeJson(deepLinkData, parseUrl(deepLinkUrl));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    handleReferral(this.deepLinkData);
    handlePromoOffer(this.deepLinkData);
  }

  /**
   * Copies every key of obj1 into obj2 with getString, so payload values win over values parsed
   * from the URL. obj2 is modified in place and returned. Example: payload {offerId: "5"} merged
   * onto parsed {pushType: alneren_offers, offerId: "3"} gives offerId "5". A key that getString
   * cannot read stops the loop, leaving only the keys copied so far.
   */
  private static JSONObject mergeJson(JSONObject obj1, JSONObject obj2) {
    if (obj1 == null && obj2 == null) return null;
    if (obj1 == null && obj2 != null) return obj2;
    if (obj1 != null && obj2 == null) return obj1;
    try {
      Iterator<?> keys = obj1.keys();
      while (keys.hasNext()) {
        String key = (String) keys.next();
        obj2.put(key, obj1.getString(key));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return obj2;
  }

  /**
   * Publishes the code to referralSubject and saves it under ref_invite_code in PreferenceStore.
   * getReferralCode reads the same key name from the session preferences.
   */
  private void handleReferral(JSONObject deepLinkData) {
    try {
      if (deepLinkData != null && deepLinkData.has("referralCode")) {
        referralSubject.onNext(deepLinkData.getString("referralCode"));
        PreferenceStore.getInstance().putString("ref_invite_code", deepLinkData.getString("referralCode"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Saves offerId as promoId only when it is positive. Zero, a negative value, or a value getInt
   * cannot read leaves the stored promo untouched. parseUrl saves offerId as a string, so this
   * relies on getInt converting numeric text.
   */
  private void handlePromoOffer(JSONObject deepLinkData) {
    try {
      if (deepLinkData != null && deepLinkData.has("offerId")) {
        int offerId = deepLinkData.getInt("offerId");
        if (offerId > 0)
          PreferenceStore.getInstance().putInt("promoId", deepLinkData.getInt("offerId"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void trackPushPayload(JSONObject data) {
    try {
      // Returns early until handleUrl has marked a tracked link.
      if (!hasDeepLink || data == null) {
        return;
      }

      // optString returns an empty string for a missing key. A rewards push without promoCode
      // therefore stores an empty promo code, and the offers check below simply fails when
      // pushType is absent.
      if ("rewards".equals(data.optString("pushType"))) {
        String promocode = data.optString("promoCode");
        device.getSessionManager().getPreferences().putString("upc_promocode_from_deeplink", promocode);
      }

      if (data.optString("pushType").equals("alneren_offers")) {
        // optInt yields 0 for a missing or non-numeric offerId, so only a positive id emits the
        // deferred-data event.
        int offerId = data.optInt("offerId");
        if (offerId > 0)
          featureUpdates.onNext(new FeatureUpdate(EventType.DEFER_DEEPLINK_APPSFLYERS_DATA_RECEIVED));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Resolves the stored deepLinkData. The parameter order differs from the JSONObject overload,
   * where isProcessing moves to second place, so callers must pass the flags by this signature.
   */
  public FlowResult<FlowState> resolveFlow(boolean isUserLoggedIn, boolean isOnboarding, boolean isDeepLink, boolean isProcessing, boolean shouldVerify, boolean isMoreThanOnce) {
    return resolveFlow(deepLinkData, isProcessing, isUserLoggedIn,isOnboarding,isDeepLink,shouldVerify,isMoreThanOnce);
  }

  /**
   * Resolves any URL as a logged-in user who is not onboarding, with processing true and no
   * verification. Neither the onboarding nor the mobile-verification redirect can trigger here,
   * and deepLinkData is not replaced.
   */
  public FlowResult<FlowState> resolveFlow(String url) {
    return resolveFlow(parseUrl(url), true,true,false,false,false,false);
  }

  /**
   * A banner with no redirection type or a blank URL gives an empty result. The inside-app and
   * outside-app types open the URL directly. Any other type sends the URL through
   * resolveFlow(String) like a normal link.
   */
  public FlowResult<FlowState> resolveBanner(MyPromotionsQuery.PromotionFeedBanner banner) {
    String url = banner.getRedirectUrl();
    if (banner.getRedirectionType() == null || TextHelper.isBlank(url)) {
      return FlowResult.empty();
    }
    switch (banner.getRedirectionType()) {
      case EXT_INSIDEAPP:
        // Open as webview
        FlowState state = new FlowState(FlowStates.WEBVIEW);
        state.putExtra("title", !StringUtils.isBlank(banner.getTitle()) ? banner.getTitle() : "");
        state.putExtra("url", url);
        return FlowResult.of(state);
      case EXT_OUTSIDEAPP:
        // Open outside the app
        state = new FlowState(FlowStates.DEEPLINK_OUTSIDE_APP);
        state.putExtra("url", url);
        return FlowResult.of(state);
    }
    return resolveFlow(url);
  }

  /**
   * Public pass-through to the resolver, with the same argument order.
   */
  public FlowResult<FlowState> resolveFlow(JSONObject data, boolean isProcessing, boolean isUserLoggedIn, boolean isOnboarding, boolean isDeepLink, boolean shouldVerify, boolean isMoreThanOnce) {
    return resolveDeepLinkFlow(data, isProcessing, isUserLoggedIn, isOnboarding, isDeepLink, shouldVerify, isMoreThanOnce);
  }

  /**
   * Decision order: a logged-in user with the fair-play flag stops first. If data has keys, a
   * pushType or utm_source is picked. For logged-in users, isMoreThanOnce, then onboarding when
   * not processing, then shouldVerify each come before the pushType switch. Logged-out users reach
   * only the leagues onboarding shortcut or the login-related switch. Data with no type goes to
   * HOME or LOGIN_SELECTION, and empty data uses the final ladder.
   */
  private FlowResult<FlowState> resolveDeepLinkFlow(JSONObject data, boolean isProcessing, boolean isUserLoggedIn, boolean isOnboarding, boolean isDeepLink, boolean shouldVerify, boolean isMoreThanOnce) {

    // Becomes LOGIN_SELECTION when logged out. The pushType switch that reads it runs only for
    // logged-in users, so its rewards case always sees HOME.
    FlowState flowState = new FlowState(FlowStates.HOME);

    if (!isUserLoggedIn) {
      flowState = new FlowState(FlowStates.LOGIN_SELECTION);
    } else if (isUserFpv()) {
      return FlowResult.of(new FlowState(FlowStates.FAIR_PLAY_VIOLATION));
    }

    if (data != null && data.length() > 0) {
      String pushType = null;
      // pushType is preferred over utm_source. An empty-string pushType is still non-null, so it
      // enters the switches and reaches a default branch.
      if (data.has("pushType")) {
        pushType = data.optString("pushType");
      }else if (data.has("utm_source")) pushType = data.optString("utm_source");

      if (pushType != null) {
        if (isUserLoggedIn) {
          // isMoreThanOnce returns the add-name screen before any other check, even for a known
          // pushType.
          if(isMoreThanOnce) return FlowResult.of(attachLaunchData(
                data,
                new FlowState(FlowStates.ON_BOARDING_ADD_NAME)));

          // While onboarding and not processing, the link target is ignored: offers links get the
          // onboarding discount sheet and every other type gets the onboarding match center.
          // Example: logged in, onboarding, processing false and pushType chat gives
          // ON_BOARDING_MATCH_CENTER, not the chat screen.
          if (isOnboarding && !isProcessing) {
            if ("alneren_offers".equals(pushType)) {
              return FlowResult.of(attachLaunchData(data, new FlowState(FlowStates.DISCOUNT_BOTTOMSHEET_ONBOARDING)));
            } else {

              FlowState onBoarding = new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER);
              // For a tracked deep link the sport switcher is hidden on the onboarding screen.
              if(isDeepLink) onBoarding.putExtra("shouldShowChangeSport", false);
              return FlowResult.of(attachLaunchData(data, onBoarding));
            }
          }
          // Verification is checked only after the onboarding checks, so a user who is both
          // onboarding and unverified sees onboarding first.
          if(shouldVerify) return FlowResult.of(attachLaunchData(data, new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER)));

          // Logged-in routing by pushType. Types with no case here fall to the default HOME state;
          // getPushType produces some of these, such as leaderboard, posts or userprofile. Most
          // cases call attachLaunchData so the target screen also receives every parsed key.
          switch (pushType) {
            case "home": {
              return FlowResult.of(attachLaunchData(data, new FlowState(FlowStates.HOME)));
            }
            case "MY_TEAMS":
            case "MY_CONTEST":
            case "MARKET_PLACE":
              return FlowResult.of(attachLaunchData(data, buildLeagueListState(data)));
            case "createAutomaticContest":
              try {
                // Needs both groupId and source. If either is missing, the exception is printed
                // and control falls into the next case, which reads the same two keys and so also
                // reaches its HOME return.
                return FlowResult.of(new CreateAutomaticContest(data.getString("groupId"), data.getString("source")));
              } catch (JSONException e) {
                e.printStackTrace();
              }
              // falls through to the group leaderboard link
            case "groupLeaderBoardHome":
              try {
                String groupId = data.getString("groupId");
                String leaderboardSource = data.getString("source");
                return FlowResult.of(new GroupLeaderboardHomeFlowState(groupId, leaderboardSource));
              } catch (JSONException e) {
                e.printStackTrace();
              }
              // Reached when groupId or source is missing; the launch data is still attached.
              return FlowResult.of(attachLaunchData(data, new FlowState(FlowStates.HOME)));
            case "rewardsShop": {
              // Gated targets fall back to HOME with launch data when their gate is off; missions
              // below works the same way.
              FlowStates flowStates = isNewLoyaltyEnabled() ? FlowStates.REWARDS : FlowStates.HOME;
              return FlowResult.of(attachLaunchData(data, new FlowState(flowStates)));
            }
            case "missions": {
              FlowStates flowStates = isMissionEnabled() ? FlowStates.MISSION_LANDING : FlowStates.HOME;
              return FlowResult.of(attachLaunchData(data, new FlowState(flowStates)));
            }
            case "myContests":
              return FlowResult.of(attachLaunchData(
                  data,
                  new FlowState(FlowStates.MY_CONTESTS)
              ));
            case "team_name_change":
              return FlowResult.of(attachLaunchData(data, buildChangeTeamNameState()));
            case "dreamstreaks":
              return FlowResult.of(new FlowState(FlowStates.STREAKS));
            case "startDM":
              return FlowResult.of(attachLaunchData(data, new FlowState(FlowStates.START_DM_RN)));
            case "verification": {
              FlowState state = new FlowState(FlowStates.VERIFICATION_RN);
              state.putExtra("source", "deeplink");
              state.putExtra("redirection_source", "deeplink");
              state.putExtra("redirect_to_verification_flow", "true");
              // getTypeParam gives an empty string when the data has no type key.
              state.putExtra("type", getTypeParam(data));
              return FlowResult.of(attachLaunchData(data, state));
            }
            case "timeout":
              return FlowResult.of(attachLaunchData(data, new FlowState(FlowStates.STRATEGIC_TIMEOUT_INFO)));
            case "addcash":
              // Goes to plain HOME with no launch data attached.
              return FlowResult.of(buildHomeState());
            case "search":
              return FlowResult.of(buildFindPeopleState(data));
            case "helpdesk":
              return FlowResult.of(attachLaunchData(data, new FlowState(FlowStates.HELPDESK)));
            case "createGroup":
              return FlowResult.of(attachLaunchData(data, new FlowState(FlowStates.CREATE_GROUP_RN)));
            case "addBackups":
              return FlowResult.of(attachLaunchData(data, buildAddBackupsState(data)));
            case "createTeam":
              return FlowResult.of(attachLaunchData(data, buildCreateTeamState(data)));
            case "seasonLong": {
              // parseUrl stores tourId as a path-segment string. optInt converts numeric text and
              // returns -1 for empty or non-numeric text, so a link with a missing segment lands
              // on plain HOME. The paid season-long gate must also be on.
              int tourId = data.optInt("tourId", -1);
              String wlsId = data.optString("wlsId", "");
              if (tourId != -1 && !TextHelper.isBlank(wlsId) && isPaidSeasonLongEnabled()) {
                FlowState state = new FlowState(FlowStates.SEASON_LONG_HOME);
                state.putExtra("wlsId", wlsId);
                state.putExtra("tourId", tourId);
                return FlowResult.of(attachLaunchData(data, state));
              } else {
                return FlowResult.of(new FlowState(FlowStates.HOME));
              }
            }
            case "slContestDetail": {
              int tourId = data.optInt("tourId", -1);
              String wlsId = data.optString("wlsId", "");
              int roundId = data.optInt("roundId", -1);
              String contestId = data.optString("contestId", "");

              // All four values must be present and the gate on; otherwise the result is plain
              // HOME without launch data. slRoundDetail below applies the same rule to three
              // values.
              if (tourId != -1 && !TextHelper.isBlank(wlsId) && roundId != -1 && !TextHelper.isBlank(contestId) && isPaidSeasonLongEnabled()) {
                FlowState state = new FlowState(FlowStates.SEASON_LONG_LEAGUE_DETAIL);
                state.putExtra("wlsId", wlsId);
                state.putExtra("tourId", tourId);
                state.putExtra("roundId", roundId);
                state.putExtra("contestId", contestId);

                return FlowResult.of(attachLaunchData(data, state));
              } else {
                return FlowResult.of(new FlowState(FlowStates.HOME));
              }
            }
            case "slRoundDetail": {
              int tourId = data.optInt("tourId", -1);
              String wlsId = data.optString("wlsId", "");
              int roundId = data.optInt("roundId", -1);

              if (tourId != -1 && !TextHelper.isBlank(wlsId) && roundId != -1 && isPaidSeasonLongEnabled()) {
                FlowState state = new FlowState(FlowStates.SEASON_LONG_ROUND_DETAIL);
                state.putExtra("wlsId", wlsId);
                state.putExtra("tourId", tourId);
                state.putExtra("roundId", roundId);

                return FlowResult.of(attachLaunchData(data, state));
              } else {
                return FlowResult.of(new FlowState(FlowStates.HOME));
              }
            }
            case "alneren_offers":
              return FlowResult.of(attachLaunchData(data, new FlowState(FlowStates.DISCOUNT_BOTTOMSHEET)));
            case "transactions": {
              return FlowResult.of(buildTransactionState(data));
            }
            case "chatWithUs": {
              return FlowResult.of(attachLaunchData(data, new FlowState(FlowStates.CHAT_WITH_US)));
            }
            case "rewards":
              // A tracked deep link always goes to HOME here. Otherwise the new loyalty program
              // takes priority, then the RN rewards screen when both its test and the coupons
              // feature are on, else flowState, which is HOME in this branch.
              if (isDeepLink) {
                return FlowResult.of(new FlowState(FlowStates.HOME));
              }
              return FlowResult.of(attachLaunchData(data, isNewLoyaltyEnabled() ?
                  new FlowState(FlowStates.HOME) : (isRnRewardsEnabled() && isCouponsEnabled() ? new FlowState(FlowStates.MY_REWARDS_RN) : flowState)));
            case "WEBVIEW": {
              // Only URLs that isDreamUrl accepts open in the web view, and url defaults to empty
              // if attachLaunchData did not add one. All other URLs go to HOME.
              if (isDreamUrl(data)) {
                FlowState state = new FlowState(FlowStates.WEBVIEW);
                attachLaunchData(data, state);
                if (!state.containsKey("url")) {
                  state.putExtra("url", "");
                }
                return FlowResult.of(state);
              }
              return FlowResult.of(new FlowState(FlowStates.HOME));
            }
            case "team": {
              try {
                // buildSharedTeamPreview throws when sharedTime is missing or not in the expected
                // encoded form, and that falls back to HOME.
                return FlowResult.of(attachLaunchData(data, buildSharedTeamPreview(data)));
              } catch (Exception e) {
                e.printStackTrace();
                return FlowResult.of(buildHomeState());
              }
            }
            case "responsiblePlay": {
              return FlowResult.of(buildResponsiblePlayState(data));
            }
            case "responsible-play":
              return FlowResult.of(new FlowState(FlowStates.RESPONSIBLE_PLAY));
            case "ticketDetails": {
              return FlowResult.of(buildTicketDetailsState(data));
            }
            case "followers":
              return FlowResult.of(
                  attachLaunchData(data, new FollowFollowersListFlowState(getUserId(), "", "deeplink",
                      SocialHelper.FOLLOW_FOLLOWER.FOLLOWERS, true)));
            case "friends":
              return FlowResult.of(
                  attachLaunchData(data, new FollowFollowersListFlowState(getUserId(), "", "deeplink",
                      SocialHelper.FOLLOW_FOLLOWER.FRIENDS, true)));
            case "blockedUsers": {
              FlowState state = new FlowState(FlowStates.BLOCKED_USERS);
              state.putExtra("source", "PrivacySettings");
              return FlowResult.of(attachLaunchData(data, state));
            }
            case "jit-winnings": {
              // Remote config chooses between the winnings screen with launch data and the ticket
              // details state. The ticket details state itself needs the centralised help feature
              // and a readable requestId, or it becomes HOME.
              boolean jitWinnings = serviceProvider
                  .getConfigs()
                  .getFeatures()
                  .getBoolean("jit_winnings", "enabled", false);
              FlowState winningsFlowState = jitWinnings ?
                  attachLaunchData(data, new FlowState(FlowStates.JIT_WINNINGS)) :
                  buildTicketDetailsState(data);
              return FlowResult.of(winningsFlowState);
            }
            case "hall-of-fame":
              return FlowResult.of(attachLaunchData(data, new FlowState(FlowStates.HALL_OF_FAME_MATCHES)));
            case "hall-of-fame-winner-list":
              return FlowResult.of(attachLaunchData(data, new FlowState(FlowStates.HALL_OF_FAME_WINNER_LIST)));
            case "groupLeaderBoard":
              return FlowResult.of(
                  attachLaunchData(
                      data,
                      new GroupChatFlowState(getGroupId(data), "deeplink", null, true, false, true, true, "none", "", null)
                  ));
            case "ClanLeaderboard": {
              // Extras are set in an instance initializer of an anonymous FlowState subclass. All
              // three reads come before the first put, so a missing groupId, contestId or roundId
              // leaves none of the four extras set. No launch data is attached.
              return FlowResult.of(new FlowState(FlowStates.CLAN_LEADERBOARD) {{
                try {
                  String groupId = data.getString("groupId");
                  String contestId = data.getString("contestId");
                  int roundId = data.getInt("roundId");
                  putExtra("channelUrl", groupId);
                  putExtra("contestId", contestId);
                  putExtra("roundId", roundId);
                  putExtra("source", "deeplink");
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }});
            }
            case "clan":
              return FlowResult.of(new FlowState(FlowStates.CLAN_HOME) {{
                try {
                  // A missing source leaves the clan state with no extras.
                  putExtra("source", data.getString("source"));
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }});
            case "chat":
              return FlowResult.of(
                  attachLaunchData(data, new GroupChatFlowState(getGroupId(data), "deeplink", null, false, false, true, true, "none", "", null)));
            case "syncphonebook":
              // Contact sync passes no type for NONE; the invite route passes its contacts type as
              // the type extra.
              return FlowResult.of(buildContactSyncState(data, ContactsType.NONE));
            case "phonebook-invite-contacts":
              return FlowResult.of(buildContactSyncState(data, ContactsType.NON_DREAM11_CONTACTS));
            case "accountbalance":
              return FlowResult.of(buildMyBalanceState());
            case "DM":
              return FlowResult.of(
                  attachLaunchData(data, new OneToOneChatFlowState(getGroupId(data), false, "deeplink", null, false, true, "none", "", null)));
            case "add_contacts_to_group":
              // Without groupId the link goes to plain HOME.
              if (data.has("groupId")) {
                return FlowResult.of(
                    attachLaunchData(data, new AddParticipantsFlowState(getGroupId(data), "deeplink", true, true, false)));
              }
              return FlowResult.of(new FlowState(FlowStates.HOME));
            case "groupInfo":
              return FlowResult.of(attachLaunchData(data, new FlowState(FlowStates.GROUP_DETAIL)));
            case "groups":
              return FlowResult.of(attachLaunchData(data, new GroupInviteFlowState(getGroupId(data))));
            case "privatecontest":
              try {
                // parseUrl stores tourID and matchId as strings, and getInt converts numeric text.
                // The presence of groupId marks the create flow. The sport comes from the stored
                // url. The fetched match data is combined with the ids into a private contest
                // state, with HOME given to orElse. A missing key or a failure anywhere in the
                // block returns HOME.
                int tourId = data.getInt("tourID");
                int matchId = data.getInt("matchId");
                boolean isCreateFlow = data.has("groupId");
                String groupId = data.optString("groupId");
                String sport = extractSportSegment(data.getString("url"));

                return fetchMatchData(tourId, matchId, sport)
                        .map((matchData) -> buildPrivateContestState(
                                tourId,
                                matchId,
                                sport,
                                isCreateFlow,
                                groupId,
                                data,
                                matchData))
                        .orElse(new FlowState(FlowStates.HOME));
              } catch (Exception e) {
                return FlowResult.of(buildHomeState());
              }
            case "shareGroupLink":
              // Sharing a group needs a groupId; otherwise HOME.
              if (data.has("groupId")) {
                return FlowResult.of(attachLaunchData(data, new FlowState(FlowStates.GROUP_SHARE_RN)));
              } else {
                return FlowResult.of(buildHomeState());
              }
            case "update-app":
              return FlowResult.of(new FlowState(FlowStates.APP_UPDATE));
            case "rules": {
              FlowState state = new FlowState(FlowStates.RULES);
              state.putExtra("shouldShowCrossIconOnWebview", true);
              return FlowResult.of(attachLaunchData(data, state));
            }
            case "centralisedHelp": {
              return FlowResult.of(buildCentralisedHelpState(false));
            }
            case "requestcenter": {
              return FlowResult.of(attachLaunchData(data, new FlowState(FlowStates.REQUEST_CENTER_RN)));
            }
            case "skillScore": {
              return FlowResult.of(attachLaunchData(data, new SkillScoreFlowState()));
            }
            case "centralisedHelpRac": {
              return FlowResult.of(buildCentralisedHelpState(true));
            }
            case "tiersHome": {
              // Tier home opens only when both tier gates are on; it carries a route and source
              // but no launch data.
              if(isTierEnabled()) {
                FlowState state = new FlowState(FlowStates.TIER_HOME);
                state.putExtra("route", ReactRoute.TierDetails.toString());
                state.putExtra("source", "deeplink");
                return FlowResult.of(state);
              } else return FlowResult.of(new FlowState(FlowStates.HOME));
            }
            default:
              return FlowResult.of(new FlowState(FlowStates.HOME));
          }
        } else if (isDeepLink) {
          // A logged-out user opening a tracked leagues or leagueinvite link goes to the
          // onboarding match center with launch data. Every other logged-out case continues to the
          // switch below.
          if (Arrays.asList("leagues", "leagueinvite").contains(pushType)) {
            return FlowResult.of(
                attachLaunchData(
                    data,
                    new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER)
                ));
          }
        }
        // Logged-out routing. Only referral, REGISTER, login and the offers type get a dedicated
        // screen. Everything else lands on login selection, with the launch data still attached.
        switch (pushType) {
          case "referral":
            return FlowResult.of(
                attachLaunchData(data, new FlowState(FlowStates.REFERRAL_REGISTRATION)
                    .putExtra("source", "deeplink")));
          case "REGISTER":
            return FlowResult.of(
                attachLaunchData(data, new FlowState(FlowStates.REGISTRATION)
                    .putExtra("source", "deeplink")));
          case "login":
            return FlowResult.of(
                attachLaunchData(data, new FlowState(FlowStates.LOGIN)
                    .putExtra("source", "login_deeplink"))
            );
          case "alneren_offers":
            return FlowResult.of(
                attachLaunchData(
                    data,
                    new FlowState(FlowStates.FC_LOGIN_LOADER)
                ));
          default:
            return FlowResult.of(
                attachLaunchData(
                    data,
                    new FlowState(FlowStates.LOGIN_SELECTION)
                ));
        }

      }
      // Reached only when data has keys but neither pushType nor utm_source.
      if (isUserLoggedIn) {
        return FlowResult.of(new FlowState(FlowStates.HOME));
      } else {
        return FlowResult.of(new FlowState(FlowStates.LOGIN_SELECTION));
      }

    }
    // With no data, the checks run in order: verification, then add-name, then onboarding, else
    // HOME. Logged-out users go to login selection.
    if (isUserLoggedIn) {
      return FlowResult.of(
          shouldVerify ? new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER) :
              isMoreThanOnce ? new FlowState(FlowStates.ON_BOARDING_ADD_NAME) :
              isOnboarding ? new FlowState(FlowStates.ON_BOARDING_MATCH_CENTER) :
              new FlowState(FlowStates.HOME));
    }
    return FlowResult.of(new FlowState(FlowStates.LOGIN_SELECTION));
  }
  /**
   * Fills the name, status and start time from the fetched MatchData. isCreateFlow is passed in
   * two argument positions. The launch data is attached to the resulting state.
   */
  FlowState buildPrivateContestState(
          int tourId,
          int matchId,
          String sport,
          boolean isCreateFlow,
          String groupId,
          JSONObject data,
          MatchData matchData) throws Exception {
    return attachLaunchData(data,
            new CreatePrivateContestFlowState(
                    tourId,
                    matchId,
                    sport,
                    matchData.getName(),
                    matchData.getStatus(),
                    matchData.getStartTime(),
                    isCreateFlow,
                    "Deeplink",
                    groupId,
                    null,
                    null,
                    null,
                    false,
                    isCreateFlow,
                    ContestCreationType.PRIVATE_CONTEST));
  }

  /**
   * Null data or a missing groupId yields an empty string instead of an exception.
   */
  private static String getGroupId(JSONObject data) {
    try {
      return data.getString("groupId");
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * An empty id or an unknown game gives an empty slug. A null wlsId throws on isEmpty.
   */
  public String getWlsSlug(String wlsId) {
    if (!wlsId.isEmpty()) {
      GameConfig activeGameConfig = getGameByWlsId(wlsId);
      if (activeGameConfig != null) {
        return activeGameConfig.getWLSSlug();
      }
    }
    return "";
  }


  private static FlowState buildChangeTeamNameState() {
    return new ChangeTeamNameFlowState("deeplink");
  }

  private static boolean isDreamUrl(JSONObject jsonObject) {
    try {
      Object obj = jsonObject.get("url");
      String url = obj instanceof String ? (String) obj : "";
      URI uri = new URI(url);
      String hostName = uri.getHost().replace("www.", "");
      if (!StringUtils.isBlank(hostName)) {
        String[] hostNameSegments = hostName.split("\\.");
        if (hostName.equals("fantasyapp.example") || hostName.equals("streamapp.example") || hostName.equals("tradingapp.example"))
          return true;
        if (hostNameSegments.length == 3) {
          if (hostNameSegments[1].equals("fantasyapp") && hostNameSegments[2].equals("example")) {
            return true;
          } else if (hostNameSegments[1].equals("iplt20") && hostNameSegments[2].equals("com")) {
            return true;
          }
        }
      }
    } catch (Exception e) {
      ErrorLogger.log(e);
    }
    return false;
  }

  private static String getTypeParam(JSONObject data) {
    try {
      return data.getString("type");
    } catch (JSONException e) {
      return "";
    }
  }
  /**
   * Asks the repository's match API for this series and match in the given sport, with false as
   * the last flag, and maps the response through extractMatchData. The privatecontest case passes
   * its tour id as seriesId.
   */
  public FlowResult<MatchData> fetchMatchData(int seriesId, int matchId, String sport) {
    return matchRepository.getMatchApi()
            .fetchMatch(sport,
                    seriesId,
                    matchId, false)
            .map(DeepLinkHandler::extractMatchData);
  }
  /**
   * Walks data, then tour, then match, then fragments, then matchData. A null at any level throws
   * a NullPointerException.
   */
  static MatchData extractMatchData(Response<MatchDataQuery.Data> data) throws Exception {
    return data.getData()
                .getTour()
                .getMatch()
                .getFragments()
                .getMatchData();
  }

  /**
   * First stores the whole object as a JSON string under launchData. Then it clears the task when
   * clearBackstack is true. Finally it copies each top-level Serializable value, such as strings,
   * numbers and booleans, as an extra. Extras the caller already set are kept. launchData is set
   * first, so a data key with that name cannot overwrite it. A failing key is logged and skipped.
   */
  private FlowState attachLaunchData(JSONObject data, FlowState flowState) {
    flowState.putExtra("launchData", data.toString());
    try {
      if (data.has("clearBackstack") && data.getBoolean("clearBackstack")) {
        flowState.clearTask();
      }
    } catch (Exception e) {
      logger.logError(e);
    }
    Iterator<String> keys = data.keys();
    while (keys.hasNext()) {
      try {
        String key = keys.next();
        Object value = data.get(key);
        if (value instanceof Serializable) {
          if (!flowState.containsKey(key)) {
            flowState.putExtra(key, (Serializable) value);
          }
        }
      } catch (Exception e) {
        logger.logError(e);
      }
    }
    return flowState;
  }

  /**
   * Builds the flat data object for one trimmed URL. The path is split on '/', so index 0 is the
   * empty string before the leading slash and index 1 is the first path element. getPushType picks
   * the type and getGameId the game; a type-specific branch then adds ids from path segments or
   * the query. extractQuery finally copies every key=value pair, replacing earlier keys of the
   * same name. Any exception, including URI.create on null or malformed input, sets pushType to
   * home and keeps the keys already added.
   */
  private JSONObject parseUrl(String dlUrl) {
    JSONObject data = new JSONObject();
    try {
      if (dlUrl != null) dlUrl = dlUrl.trim();
      URI uri = URI.create(dlUrl);

      List<String> segments = Arrays.asList(uri.getPath().split("/"));
      String pushType = getPushType(segments);
      data.put("pushType", pushType);
      data.put("gameID", getGameId(uri));
      if ("referral".equalsIgnoreCase(pushType)) {
        // Reads referralCode from the raw URL string through the helper rather than from the
        // parsed query.
        data.put("referralCode", StringUtils.extractQueryParam(dlUrl, "referralCode"));
      } else if ("alneren_offers".equalsIgnoreCase(pushType)) {
        // The static flag is set for every offers link, even when offerId is absent.
        // clearBackstack is added only together with a non-empty offerId.
        DreamApplication.isOfferDeepLink = true;
        String offerId = getQueryMap(uri).get("offerId");
        if (!StringUtils.isNullOrEmpty(offerId)) {
          data.put("offerId", offerId);
          data.put("clearBackstack", true);
        }
      } else if ("leaderboard".equalsIgnoreCase(pushType)) {
        // indexOfSegment matches by substring and returns 0 when nothing matches. The next two
        // segments become tourID and userId, or empty strings when they are absent. Example:
        // /leaderboard/55/u9 gives index 1, tourID "55" and userId "u9".
        int leaderboardPushTypeIndex = indexOfSegment(segments, "leaderboard");
        String tournamentIdKey = "tourID";
        String tournamentIdValue = segments.size() > leaderboardPushTypeIndex + 1 ? segments.get(leaderboardPushTypeIndex + 1) : "";
        String userIdKey = "userId";
        String userIdValue = segments.size() > leaderboardPushTypeIndex + 2 ? segments.get(leaderboardPushTypeIndex + 2) : "";

        data.put(tournamentIdKey, tournamentIdValue);
        data.put(userIdKey, userIdValue);
      } else if ("weeklyleaderboard".equalsIgnoreCase(pushType)) {
        int weeklyLeaderboardPushTypeIndex = indexOfSegment(segments, "weeklyleaderboard");
        String tournamentIdKey = "tourID";
        String weekIdKey = "week_id";
        // Unlike leaderboard, these values are parsed as ints. Non-numeric text throws, and the
        // whole link falls back to home.
        if (segments.size() > weeklyLeaderboardPushTypeIndex + 1) {
          int tournamentIdValue = Integer.parseInt(segments.get(weeklyLeaderboardPushTypeIndex + 1));
          data.put(tournamentIdKey, tournamentIdValue);
        }
        if (segments.size() > weeklyLeaderboardPushTypeIndex + 2) {
          int weekIdValue = Integer.parseInt(segments.get(weeklyLeaderboardPushTypeIndex + 2));
          data.put(weekIdKey, weekIdValue);
        }
      } else if ("hall-of-fame".equalsIgnoreCase(pushType) || "hall-of-fame-winner-list".equalsIgnoreCase(pushType)) {
        // The query keys tourId and roundId are stored as tourID and roundID, each only when
        // non-empty.
        Map<String, String> queryMap = getQueryMap(uri);
        String tourIdKey = "tourID";
        String roundIdKey = "roundID";
        String typeIdKey = "type";
        String tourIdValue = queryMap.get("tourId");
        String roundIdValue = queryMap.get("roundId");
        String typeValue = queryMap.get("type");
        if (!StringUtils.isNullOrEmpty(typeValue)) {
          data.put(typeIdKey, typeValue);
        }
        if (!StringUtils.isNullOrEmpty(tourIdValue)) {
          data.put(tourIdKey, tourIdValue);
        }
        if (!StringUtils.isNullOrEmpty(roundIdValue)) {
          data.put(roundIdKey, roundIdValue);
        }
      } else if ("groups".equalsIgnoreCase(pushType)) {
        Map<String, String> queryMap = getQueryMap(uri);
        String groupId = queryMap.get("id");
        if (!StringUtils.isNullOrEmpty(groupId)) {
          data.put("groupId", groupId);
        }
      } else if ("WEBVIEW".equalsIgnoreCase(pushType)) {
        // Web-view links return here, before extractQuery runs, and each query value is kept whole
        // after its first '='. A parameter without '=' makes substring throw, and the catch turns
        // the link into home.
        return putQueryParams(dlUrl, data);
      } else if ("team_name_change".equalsIgnoreCase(pushType)) {
        data.put("team_name_change", pushType);
      } else if ("ticketDetails".equalsIgnoreCase(pushType)) {
        Map<String, String> queryMap = getQueryMap(uri);
        String requestIdKey = "requestId";
        String requestIdValue = queryMap.get("ticketId");
        // A missing ticketId gives null, and org.json's put with a null value removes the key, so
        // requestId is simply absent.
        data.put(requestIdKey, requestIdValue);
      } else if ("transactions".equalsIgnoreCase(pushType)) {
        Map<String, String> queryMap = getQueryMap(uri);
        String transIdKey = "transId";
        String transTypeKey = "transType";
        String transIdValue = queryMap.get("transId");
        String transTypeValue = queryMap.get("transType");
        data.put(transIdKey, transIdValue);
        data.put(transTypeKey, transTypeValue);
      } else if ("add_contacts_to_group".equalsIgnoreCase(pushType)) {
        Map<String, String> queryMap = getQueryMap(uri);
        String groupId = queryMap.get("groupId");
        if (!StringUtils.isNullOrEmpty(groupId)) {
          data.put("groupId", groupId);
        }
      } else if ("createAutomaticContest".equalsIgnoreCase(pushType)) {
        Map<String, String> queryMap = getQueryMap(uri);
        String groupId = queryMap.get("groupId");
        String source = queryMap.get("source");
        if (!StringUtils.isNullOrEmpty(groupId)) {
          data.put("groupId", groupId);
        }
        if (!StringUtils.isNullOrEmpty(source)) {
          data.put("source", source);
        }
        // The full URL is kept so later steps can read it; the privatecontest branch below stores
        // it for the same purpose.
        data.put("url", dlUrl);
      } else if ("team".equalsIgnoreCase(pushType)) {
        // team, teamPreview, addBackups and createTeam read fixed path positions rather than
        // searching for the type's segment.
        putSharedTeamParams(data, segments);
      } else if ("teamPreview".equalsIgnoreCase(pushType)) {
        putTeamPreviewParams(data, segments);
      } else if ("addBackups".equalsIgnoreCase(pushType)) {
        putAddBackupsParams(data, segments);
      } else if ("createTeam".equalsIgnoreCase(pushType)) {
        putCreateTeamParams(data, segments);
      } else if ("MY_TEAMS".equalsIgnoreCase(pushType)
          || "MY_CONTEST".equalsIgnoreCase(pushType)
          || "MARKET_PLACE".equalsIgnoreCase(pushType)) {
        putLeagueParams(data, segments, pushType);
      } else if("groupLeaderBoardHome".equalsIgnoreCase(pushType)){
        Map<String, String> queryMap = getQueryMap(uri);
        String groupId = queryMap.get("groupId");
        String source = queryMap.get("source");
        if (!StringUtils.isNullOrEmpty(groupId)) {
          data.put("groupId", groupId);
        }
        if (!StringUtils.isNullOrEmpty(source)) {
          data.put("source", source);
        }
        data.put("url", dlUrl);
      }else if ("privatecontest".equalsIgnoreCase(pushType)){
        Map<String, String> queryMap = getQueryMap(uri);
        String tourId = queryMap.get("tourId");
        String matchId = queryMap.get("matchId");
        String groupId = queryMap.get("groupId");
        if (!StringUtils.isNullOrEmpty(tourId)) {
          data.put("tourID", tourId);
        }
        if (!StringUtils.isNullOrEmpty(matchId)) {
          data.put("matchId", matchId);
        }
        if (!StringUtils.isNullOrEmpty(groupId)) {
          data.put("groupId", groupId);
        }
        data.put("url", dlUrl);
      } else if ("rewards".equalsIgnoreCase(pushType)) {
        // Takes the segment after the first one containing offers as promoCode. If no segment
        // contains offers, indexOfSegment returns 0, so the first path element is used.
        int promoCodeIndex = indexOfSegment(segments, "offers");
        String promoCodeKey = "promoCode";
        String promoCodeValue = segments.size() > promoCodeIndex + 1 ? segments.get(promoCodeIndex + 1) : "";
        data.put(promoCodeKey, promoCodeValue != null ? promoCodeValue : "");
      } else if ("rewardsShop".equalsIgnoreCase(pushType)) {
        data.put("source", "deeplinkUrl");
      } else if ("missions".equalsIgnoreCase(pushType)) {
        data.put("source", "deeplinkUrl");
      } else if ("seasonLong".equalsIgnoreCase(pushType)) {
        int seasonLongIndex = indexOfSegment(segments, "seasonLong");
        String wlsIdKey = "wlsId";
        String tourIdKey = "tourId";
        String wlsIdValue = segments.size() > seasonLongIndex + 1 ? segments.get(seasonLongIndex + 1) : "";
        String tourIdValue = segments.size() > seasonLongIndex + 2 ? segments.get(seasonLongIndex + 2) : "";
        // Both values stay strings, and empty ones are stored too; resolveDeepLinkFlow converts
        // them with optInt.
        data.put(tourIdKey, tourIdValue);
        data.put(wlsIdKey, wlsIdValue);
      } else if ("slContestDetail".equalsIgnoreCase(pushType)) {
        int slContestDetailIndex = indexOfSegment(segments, "slContestDetail");
        String wlsIdKey = "wlsId";
        String wlsIdValue = segments.size() > slContestDetailIndex + 1 ? segments.get(slContestDetailIndex + 1) : "";
        String tourIdKey = "tourId";
        String tourIdValue = segments.size() > slContestDetailIndex + 2 ? segments.get(slContestDetailIndex + 2) : "";
        String roundIdKey = "roundId";
        String roundIdValue = segments.size() > slContestDetailIndex + 3 ? segments.get(slContestDetailIndex + 3) : "";
        String contestIdKey = "contestId";
        String contestIdValue = segments.size() > slContestDetailIndex + 4 ? segments.get(slContestDetailIndex + 4) : "";
        // Each position is filled on its own, so a short path leaves only the trailing values
        // empty.
        data.put(tourIdKey, tourIdValue);
        data.put(wlsIdKey, wlsIdValue);
        data.put(roundIdKey, roundIdValue);
        data.put(contestIdKey, contestIdValue);
      } else if ("slRoundDetail".equalsIgnoreCase(pushType)) {
        int slRoundDetailIndex = indexOfSegment(segments, "slRoundDetail");
        String wlsIdKey = "wlsId";
        String tourIdKey = "tourId";
        String roundIdKey = "roundId";
        String wlsIdValue = "";
        String tourIdValue = "";
        String roundIdValue = "";
        // All three values are taken only when at least three segments follow the slRoundDetail
        // one; otherwise all three stay empty.
        if (segments.size() > slRoundDetailIndex + 3) {
          wlsIdValue = segments.get(slRoundDetailIndex + 1);
          tourIdValue = segments.get(slRoundDetailIndex + 2);
          roundIdValue = segments.get(slRoundDetailIndex + 3);
        }
        data.put(tourIdKey, tourIdValue);
        data.put(wlsIdKey, wlsIdValue);
        data.put(roundIdKey, roundIdValue);
      } else {
        // Handles every other type. A leagues type with fewer than six split entries becomes home.
        // Otherwise, when three segments follow the one containing league, they become tourName,
        // tourID and roundID. Example: /cricket/league/cup/12/34 gives league at index 2, tourName
        // cup, tourID 12 and roundID 34. With no league segment the index is 0, so entries 1 to 3
        // of any longer path are used.
        int leagueIndex = indexOfSegment(segments, "league");
        if ("leagues".equalsIgnoreCase(pushType) && segments.size() < 6) {
          data.put("pushType", "home");
        } else if (segments.size() > leagueIndex + 3) {
          String tourNameKey = "tourName";
          String tourNameValue = segments.get(leagueIndex + 1);
          String tourIdKey = "tourID";
          String tourIdValue = segments.get(leagueIndex + 2);
          String roundIdKey = "roundID";
          String roundIdValue = segments.get(leagueIndex + 3);
          data.put(roundIdKey, roundIdValue);
          data.put(tourIdKey, tourIdValue);
          data.put(tourNameKey, tourNameValue);
          int chatIndex = indexOfSegment(segments, "chat");
          // A result of 0 counts as not found; for an absolute path, entry 0 is the empty string
          // before the leading slash.
          if (chatIndex > 0) {
            data.put("shouldOpenChat", true);
            data.put("clearBackstack", true);
          }
        }
      }
      // Runs last, so a query parameter whose name matches an earlier key replaces that key,
      // pushType included.
      extractQuery(dlUrl, data);
    } catch (Exception e) {
      try {
        e.printStackTrace();
        data.put("pushType", "home");
      } catch (JSONException e1) {
        e1.printStackTrace();
      }
    }
    return data;
  }

  /**
   * The checks run in this order and the first match wins. A path with both my-teams and chat
   * segments is therefore MY_TEAMS. teamPreview, addBackups and createTeam count only while
   * FeatureFlags.isTeamFlowEnabled is on; otherwise such paths fall to later checks or to home.
   */
  private static String getPushType(List<String> segments) {
    if (StringUtils.containsSegment(segments, "my-teams")) {
      return "MY_TEAMS";
    } else if (StringUtils.containsSegment(segments, "marketplace")) {
      return "MARKET_PLACE";
    } else if (StringUtils.containsSegment(segments, "my-contests")) {
      return "MY_CONTEST";
    } else if (StringUtils.containsSegment(segments, "leaderboard")) {
      return "leaderboard";
    } else if (StringUtils.containsSegment(segments, "mycontests")) {
      return "myContests";
    } else if (StringUtils.containsSegment(segments, "alneren") && StringUtils.containsSegment(segments, "offers")) {
      return "alneren_offers";
    } else if (StringUtils.containsSegment(segments, "weeklyleaderboard")) {
      return "weeklyleaderboard";
    } else if (StringUtils.containsSegment(segments, "posts")) {
      return "posts";
    } else if (StringUtils.containsSegment(segments, "groups")) {
      return "groups";
    } else if (StringUtils.containsSegment(segments, "chat")) {
      return "chat";
    } else if (StringUtils.containsSegment(segments, "teamPreview") && FeatureFlags.isTeamFlowEnabled) {
      return "teamPreview";
    } else if (StringUtils.containsSegment(segments, "addBackups") && FeatureFlags.isTeamFlowEnabled) {
      return "addBackups";
    } else if (StringUtils.containsSegment(segments, "createTeam") && FeatureFlags.isTeamFlowEnabled) {
      return "createTeam";
    } else if (StringUtils.containsSegment(segments, "DM")) {
      return "DM";
    } else if (StringUtils.containsSegment(segments, "leagues-banner")) {
      return "leagues-banner";
    } else if (StringUtils.containsSegment(segments, "userprofile")) {
      return "userprofile";
    } else if (StringUtils.containsSegment(segments, "register")) {
      return "REGISTER";
    } else if (StringUtils.containsSegment(segments, "extlink")) {
      return "WEBVIEW";
    } else if (StringUtils.containsSegment(segments, "teamname")) {
      return "team_name_change";
    } else if (StringUtils.containsSegment(segments, "add-contacts-to-group")) {
      return "add_contacts_to_group";
    } else if (StringUtils.containsSegment(segments, "blockedUsers")) {
      return "blockedUsers";
    } else if (StringUtils.containsSegment(segments, "update-app")) {
      return "update-app";
    } else if (StringUtils.containsSegment(segments, "groupLeaderBoard")) {
      return "groupLeaderBoard";
    } else if (StringUtils.containsSegment(segments, "privatecontest")) {
      return "privatecontest";
    } else if (StringUtils.containsSegment(segments, "ClanLeaderboard")) {
      return "ClanLeaderboard";
    } else if (StringUtils.containsSegment(segments, "responsible-play")) {
      return "responsible-play";
    } else if (StringUtils.containsSegment(segments, "clan")) {
      return "clan";
    } else if (StringUtils.containsSegment(segments, "dreamstreaks")) {
      return "dreamstreaks";
    } else if (StringUtils.containsSegment(segments, "createAutomaticContest")) {
      return "createAutomaticContest";
    } else if (StringUtils.containsSegment(segments, "groupLeaderBoardHome")) {
      return "groupLeaderBoardHome";
    } else if (StringUtils.containsSegment(segments, "login")) {
      return "login";
    } else if (StringUtils.containsSegment(segments, "awards")) {
      return "awards";
    } else if (StringUtils.containsSegment(segments, "rewardsShop")) {
      return "rewardsShop";
    } else if (StringUtils.containsSegment(segments, "slContestDetail")) {
      return "slContestDetail";
    } else if (StringUtils.containsSegment(segments, "slRoundDetail")) {
      return "slRoundDetail";
    } else if (StringUtils.containsSegment(segments, "jit-winnings")) {
      return "jit-winnings";
    }
    return "home";
  }

  /**
   * Returns the first index whose segment contains key as a substring, or 0 when none does.
   * Because of the substring match, weeklyleaderboard also matches leaderboard. A result of 0
   * cannot be told apart from a match at index 0.
   */
  private static int indexOfSegment(List<String> segments, String key) {
    for (int i = 0, size = segments.size(); i < size; i++) {
      String segment = segments.get(i);
      if (segment.contains(key)) {
        return i;
      }
    }
    return 0;
  }

  /**
   * getQuery returns the decoded query, so an encoded & or = inside a value is split like a real
   * one. Only pairs with a value are stored: for a=b=c only b is kept, and a bare flag or a= is
   * skipped. Values stay strings.
   */
  private static String extractQuery(String dlUrl, JSONObject data) throws JSONException {
    String url = URI.create(dlUrl).getQuery();
    if (url == null) {
      return "";
    }
    String[] queryParams = url.split("&");
    for (String queryParam : queryParams) {
      String[] keyValuePair = queryParam.split("=");
      if (keyValuePair.length > 1) {
        data.put(keyValuePair[0], keyValuePair[1]);
      }
    }
    return url;
  }

  /**
   * Keeps everything after the first '=', so a=b=c stores b=c. Unlike extractQuery, a parameter
   * without '=' throws here.
   */
  private static JSONObject putQueryParams(String dlUrl, JSONObject data) throws JSONException {
    String url = URI.create(dlUrl).getQuery();
    if (url == null) {
      return data;
    }
    String[] queryParams = url.split("&");
    for (String queryParam : queryParams) {
      int index = queryParam.indexOf("=");
      data.put(queryParam.substring(0, index), queryParam.substring(index + 1));
    }
    return data;
  }

  private String extractSportSegment(String urlString) {
    List<String> segments = Arrays.asList(urlString.split("/"));
    String sport = null;
    if (segments.size() > 1 && getWlsIdByUrl(segments.get(1)) != null) {
      sport = segments.get(1);
    }
    if (sport == null && segments.size() > 2 && getWlsIdByUrl(segments.get(2)) != null) {
      sport = segments.get(2);
    }
    if (sport == null && segments.size() > 3 && getWlsIdByUrl(segments.get(3)) != null) {
      sport = segments.get(3);
    }
    return sport;
  }


  /**
   * Tries, in order, a sport id from the host name, a game matched by the first or second path
   * element, and the active game's wls id. If all of these are empty, or the URI has no host, it
   * returns "1".
   */
  public String getGameId(URI uri) {
    String gameId = null;
    if (uri != null && uri.getHost() != null) {
      String host = uri.getHost();
      gameId = getSportIdFromHost(host);
      if (gameId == null || gameId.isEmpty()) {
        List<String> segments = Arrays.asList(uri.getPath().split("/"));
        if (segments.size() > 1) {
          gameId = getWlsIdByUrl(segments.get(1));
        }
        if ((gameId == null || gameId.isEmpty()) && segments.size() > 2) {
          gameId = getWlsIdByUrl(segments.get(2));
        }
      }
      if (gameId == null || gameId.isEmpty()) {
        gameId = getActiveWlsId();
      }
      if (gameId != null && !gameId.isEmpty()) {
        return gameId;
      }
    }
    return "1";
  }

  /**
   * Returns null when no game config matches the given path element.
   */
  public String getWlsIdByUrl(String url) {
    GameConfig game = serviceProvider.getGames().getGameByUrl(url);
    if (game != null) {
      return game.getWlsId();
    }
    return null;
  }

  public String getActiveWlsId() {
    if (getActiveGameConfig() != null && getActiveGameConfig().getWlsId() != null) {
      return getActiveGameConfig().getWlsId();
    } else {
      return null;
    }
  }

  /**
   * The substring tests run in order, so a host containing both cricket and football gets the
   * cricket result. Unmatched hosts give an empty string, which getGameId treats as not found.
   */
  private static String getSportIdFromHost(String host) {
    if (host.contains("cricket") || host.contains("staging.fantasyapp.example")) {
      return "1";
    } else if (host.contains("football")) {
      return "10";
    } else if (host.contains("kabaddi")) {
      return "34";
    } else if (host.contains("nba")) {
      return "39";
    }
    return "";
  }

  public boolean hasDeepLink() {
    return hasDeepLink;
  }

  public boolean isProcessing() {
    return processing;
  }

  public void setProcessing(boolean processing) {
    this.processing = processing;
  }

  /**
   * Clears the pending link after it is consumed; processing keeps its value.
   */
  public void reset() {
    AppLog.debug("resetDeepLinkUrl");
    deepLinkUrl = "";
    deepLinkData = new JSONObject();
    hasDeepLink = false;
  }

  /**
   * UTM data is synced from the current link before resolving, because addUtmRef resets the link
   * afterwards. Verification is requested only when asked for and the mobile number is not
   * verified. isMoreThanOnce is always false here.
   */
  public FlowResult<FlowState> resolveCurrentFlow(boolean shouldVerify) {
    syncUtmParams();
    return addUtmRef(resolveFlow(isUserLoggedIn(), isOnBoarding(), hasDeepLink(), isProcessing(), shouldVerify && !isMobileNumberVerified(), false));
  }

  public String getReferralCode() {
    return device.getSessionManager()
        .getPreferences()
        .getString("ref_invite_code", "");
  }

  /**
   * sharedTime is Base64 text that must decode to the ddMMHHmm pattern. It is parsed and
   * reformatted for display in the device time zone. A missing or malformed value throws. Missing
   * ids become 0 through optInt.
   */
  private static SharedTeamPreviewFlowState buildSharedTeamPreview(
      JSONObject data) {
    String sharedTime = data.optString("sharedTime");
    String formattedSharedTime = DateUtils.format(DateUtils.parse(new String(Base64.decode(sharedTime, Base64.DEFAULT)),
        "ddMMHHmm", TimeZone.getDefault()), "dd MMMM, hh:mm aaa", TimeZone.getDefault());
    String site = data.optString("siteId");
    int tourId = data.optInt("tourID");
    int matchId = data.optInt("matchId");

    return new SharedTeamPreviewFlowState(site, tourId, matchId, "deeplink", data.optString("snapshotId"), formattedSharedTime, null, null, "deeplink", true);
  }

  /**
   * teamId is passed in the template id position. Missing ids become 0.
   */
  private static CreateTeamFlowState buildCreateTeamState(JSONObject data) {
    String site = data.optString("site");
    int tourId = data.optInt("tourID");
    int matchId = data.optInt("matchId");
    int templateId = data.optInt("teamId");

    return new CreateTeamFlowState(site, tourId, matchId, templateId, -1, "deeplink", "create", false, null, "", "deeplink", null);
  }

  /**
   * site goes to the FlowState constructor as well; the ids come from putLeagueParams keys and
   * default to 0.
   */
  private static FlowState buildLeagueListState(JSONObject data) {
    FlowState flowState = new FlowState(FlowStates.LEAGUE_LIST, null, data.optString("site"));
    flowState.putExtra("openSubRoute", data.optString("openSubRoute"));
    flowState.putExtra("siteId", data.optInt("siteId"));
    flowState.putExtra("roundID", data.optInt("roundID"));
    flowState.putExtra("tourID", data.optInt("tourID"));
    return flowState;
  }

  /**
   * Reads path entries 2 to 6 as site, match, tour, snapshot and shared time. All reads come
   * before the first put, so a short path or a non-numeric id adds none of these keys, and the
   * exception is swallowed.
   */
  private static void putSharedTeamParams(JSONObject data, List<String> segments) {
    try {
      String siteId = segments.get(2);
      int matchId = Integer.parseInt(segments.get(3));
      int tourId = Integer.parseInt(segments.get(4));
      String snapshotId = segments.get(5);
      String sharedTime = segments.get(6);
      data.put("siteId", siteId);
      data.put("matchId", matchId);
      data.put("tourID", tourId);
      data.put("snapshotId", snapshotId);
      data.put("sharedTime", sharedTime);
      data.put("clearBackstack", true);
    } catch (Exception e) {
    }
  }

  /**
   * Example: /teamPreview/abc/11/22/33 gives site abc, matchId 11, teamId 22 and tourID 33. Any
   * failure adds nothing.
   */
  private static void putTeamPreviewParams(JSONObject data, List<String> segments) {
    try {
      String site = segments.get(2);
      int matchId = Integer.parseInt(segments.get(3));
      int teamId = Integer.parseInt(segments.get(4));
      int tourId = Integer.parseInt(segments.get(5));
      data.put("site", site);
      data.put("matchId", matchId);
      data.put("teamId", teamId);
      data.put("tourID", tourId);
    } catch (Exception e) {
    }
  }

  /**
   * Uses the same layout and failure behaviour as putTeamPreviewParams.
   */
  private static void putAddBackupsParams(JSONObject data, List<String> segments) {
    try {
      String site = segments.get(2);
      int matchId = Integer.parseInt(segments.get(3));
      int teamId = Integer.parseInt(segments.get(4));
      int tourId = Integer.parseInt(segments.get(5));
      data.put("site", site);
      data.put("matchId", matchId);
      data.put("teamId", teamId);
      data.put("tourID", tourId);
    } catch (Exception e) {
    }
  }

  /**
   * Uses the same layout and failure behaviour as putTeamPreviewParams.
   */
  private static void putCreateTeamParams(JSONObject data, List<String> segments) {
    try {
      String site = segments.get(2);
      int matchId = Integer.parseInt(segments.get(3));
      int teamId = Integer.parseInt(segments.get(4));
      int tourId = Integer.parseInt(segments.get(5));
      data.put("site", site);
      data.put("matchId", matchId);
      data.put("teamId", teamId);
      data.put("tourID", tourId);
    } catch (Exception e) {
    }
  }

  private static void putLeagueParams(JSONObject data, List<String> segments, String pushType) {
    try {
      // openSubRoute is stored before the reads, so it survives when they fail. Entries 2 to 5
      // then go to site, siteId, roundID and tourID in that order, which buildLeagueListState
      // reads back.
      data.put("openSubRoute", pushType);
      String site = segments.get(2);
      int roundId = Integer.parseInt(segments.get(3));
      int tourId = Integer.parseInt(segments.get(4));
      int matchId = Integer.parseInt(segments.get(5));
      data.put("site", site);
      data.put("siteId", roundId);
      data.put("roundID", tourId);
      data.put("tourID", matchId);
    } catch (Exception e) {
    }
  }

  /**
   * Any exception while building the state returns HOME instead.
   */
  private FlowState buildContactSyncState(JSONObject jsonObject, ContactsType type) {
    try {
      FlowState flowState = new FlowState(FlowStates.CONTACT_SYNC);
      flowState.putExtra("route", ReactRoute.ContactSync.name());
      flowState.putExtra("contactSyncSelectionFlow", "none");
      flowState.putExtra("source", "deeplink");
      if (type != ContactsType.NONE) {
        flowState.putExtra("type", type.toString());
      }
      return attachLaunchData(jsonObject, flowState);
    } catch (Exception e) {
      return buildHomeState();
    }
  }

  /**
   * Returns HOME unless the enable_centralised_help feature is on. If a putExtra or the team-name
   * lookup throws after the state is replaced, the partly filled help state is still returned.
   */
  private FlowState buildCentralisedHelpState(boolean fromRac) {
    FlowState flowState = new FlowState(FlowStates.HOME);
    try {
      if (serviceProvider.getConfigs().getFeatures().isEnabled("enable_centralised_help")) {
        flowState = new FlowState(FlowStates.CENTRALISED_HELP);
        flowState.putExtra("route", ReactRoute.CentralisedHelp.name());
        flowState.putExtra("source", "deeplink");
        flowState.putExtra("teamName", device.getSessionManager().getPreferences().getTeamName());
        flowState.putExtra("shouldOpenRac", fromRac);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return flowState;
  }

  /**
   * requestId must exist and be readable as an int; parseUrl stores it as the ticketId text.
   * Otherwise, or with the feature off, the result is HOME.
   */
  private FlowState buildTicketDetailsState(JSONObject data) {
    try {
      if (serviceProvider
          .getConfigs()
          .getFeatures()
          .isEnabled("enable_centralised_help")) {
        FlowState flowState = new FlowState(FlowStates.TICKET_DETAILS);
        flowState.putExtra("route", ReactRoute.TicketDetails.name());
        flowState.putExtra("requestId", data.getInt("requestId"));
        flowState.putExtra("source", "deeplink");
        return flowState;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return new FlowState(FlowStates.HOME);
  }

  /**
   * Requires both the rac_enable test and the remote flag. A missing transType or transId throws
   * and gives HOME. The remaining fields are fixed empty or zero values.
   */
  private FlowState buildTransactionState(JSONObject data) {
    try {
      if (serviceProvider
          .getAbTests()
          .isEnabled("rac_enable") &&
          serviceProvider
              .getConfigs()
              .getFeatures()
              .getBoolean("request_a_callback_experiment", "should_show_rac", false)) {
        FlowState state = new FlowState(FlowStates.MY_TRANSACTION_DETAIL);
        state.putExtra("route", ReactRoute.MyTransactionDetail.name());

        state.putExtra("id", null);
        state.putExtra("transType", data.getString("transType"));
        state.putExtra("transactionId", data.getString("transId"));
        state.putExtra("shouldOpenRac", true);
        state.putExtra("sourceTransactionId", "");
        state.putExtra("site", "");
        state.putExtra("tourId", 0);
        state.putExtra("matchId", 0);
        state.putExtra("contestId", "");
        state.putExtra("source", "deeplink");
        return state;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return new FlowState(FlowStates.HOME);
  }

  /**
   * Any exception while building returns HOME.
   */
  private FlowState buildFindPeopleState(JSONObject jsonObject) {
    try {
      FlowState flowState = new FlowState(FlowStates.FIND_PEOPLE);
      flowState.putExtra("route", ReactRoute.FindPeople.toString());
      flowState.putExtra("source", "deeplink");
      flowState.putExtra("flowType", 2);
      return attachLaunchData(jsonObject, flowState);
    } catch (Exception ex) {
      return new FlowState(FlowStates.HOME);
    }
  }

  private static FlowState buildHomeState() {
    return new FlowState(FlowStates.HOME);
  }

  /**
   * Reads version, site id and the SHA1 value from ConfigStore into the payment params. Any
   * failure, such as a missing config, returns HOME.
   */
  private static FlowState buildMyBalanceState() {
    try {
      HashMap<String, Object> data = new HashMap<>();
      UserConfig user = ConfigStore.getInstance().getConfig();
      data.put("version", user.getVersion());
      data.put("siteId", user.getSiteId());
      data.put("SHA1Key", user.getAppSHA1());

      FlowState flowState = new FlowState(FlowStates.MY_BALANCE);
      flowState.putExtra("route", ReactRoute.MyBalance.toString());
      flowState.putExtra("source", "deep_link");
      flowState.putExtra("managePaymentsParams", data);

      return flowState;
    } catch (Exception e) {
    }
    return new FlowState(FlowStates.HOME);
  }

  /**
   * The web-view URL comes from the same A/B test service that gates it. With the test off, or on
   * failure, the result is HOME.
   */
  private FlowState buildResponsiblePlayState(JSONObject data) {
    try {
      if (serviceProvider
          .getAbTests()
          .isEnabled("should_show_rp_in_more_tabs")) {
        String rpUrl = serviceProvider
                .getAbTests()
                .getString("url_for_rp_in_more_tabs");
        FlowState flowState = StringUtils.createWebViewState(rpUrl,"Responsible Play");
        return attachLaunchData(data, flowState);
      }
    } catch (Exception e) {
      logger.logError(e);
    }
    return buildHomeState();
  }

  /**
   * Reads tourID from the data and stores it as tourId; missing ids become 0.
   */
  private static FlowState buildAddBackupsState(JSONObject data) {
    try {
      FlowState flowState = new FlowState(FlowStates.ADD_BACKUPS);
      flowState.putExtra("site", data.optString("site"));
      flowState.putExtra("tourId", data.optInt("tourID"));
      flowState.putExtra("matchId", data.optInt("matchId"));
      flowState.putExtra("teamId", data.optInt("teamId"));
      return flowState;
    } catch (Exception e) {
    }
    return buildHomeState();
  }

  /**
   * Sends the current url, data and saved utm_ref to the UTM tracker. refreshUtmParams does the
   * same for outside callers.
   */
  private void syncUtmParams() {
    String point = device.getSessionManager()
        .getPreferences()
        .getString("utm_ref", "");
    device.getUtmTracker().track(buildUtmParams(deepLinkUrl, deepLinkData, point));
  }

  public void refreshUtmParams() {
    String point = device.getSessionManager()
        .getPreferences()
        .getString("utm_ref", "");
    device.getUtmTracker().track(buildUtmParams(deepLinkUrl, deepLinkData, point));
  }

  /**
   * Inside the mapping, the state gets utm_ref from preferences and reset() clears the pending
   * link. A second resolveCurrentFlow without a new link therefore sees empty data.
   */
  private FlowResult<FlowState> addUtmRef(FlowResult<FlowState> mayBeFlowState) {
    return mayBeFlowState.map(flowState -> {
          flowState.putExtra("utm_ref", device.getSessionManager()
              .getPreferences()
              .getString("utm_ref", ""));
          reset();
          return flowState;
        }
    );
  }

  /**
   * A payload with a URL goes through handleUrl with its own track flag; otherwise its data object
   * goes through handleDeepLinkObject. The UTM sync then runs on the updated link either way.
   */
  public void onDeepLink(DeepLinkPayload deepLinkPayload) {
    if (StringUtils.isNullOrEmpty(deepLinkPayload.getUrl())) {
      handleDeepLinkObject(deepLinkPayload.getData());
    } else {
      handleUrl(deepLinkPayload.getUrl(), deepLinkPayload.shouldTrack());
    }
    syncUtmParams();
  }


  private UTMParams buildUtmParams(String url, JSONObject data, String point) {
    return new UTMParams(url, data, point, dataProvider.getEventData().getAppsFlyerData());
  }

  /**
   * Splits on & and then =. a=1&b=2 gives {a:1, b:2}, and for a=1=2 only 1 is kept. Later
   * duplicates replace earlier ones. A parameter without '=' throws
   * ArrayIndexOutOfBoundsException, which parseUrl turns into a home link.
   */
  public Map<String, String> getQueryMap(URI uri) {
    Map<String, String> mapQuery = new HashMap<>();
    if (uri == null || StringUtils.isNullOrEmpty(uri.getQuery())) {
      return mapQuery;
    }
    String[] params = uri.getQuery().split("&");
    for (String param : params) {
      String[] keyToValue = param.split("=");
      mapQuery.put(keyToValue[0], keyToValue[1]);
    }
    return mapQuery;
  }

  private boolean isRnRewardsEnabled() {
    return serviceProvider.getAbTests().isEnabled("is_rn_rewards_enabled");
  }

  public boolean isCouponsEnabled() {
    return serviceProvider.getConfigs().getFeatures().getBoolean("MyCouponsRN",
        "show_mycouponsrn", false);
  }

  private boolean isPaidSeasonLongEnabled() {
    return serviceProvider
        .getConfigs()
        .getFeatures()
        .isEnabled("should_show_paid_seasonlong");
  }

  /**
   * Both the remote loyalty_revamp flag and the A/B test must be on.
   */
  public boolean isNewLoyaltyEnabled() {
    return serviceProvider.getConfigs().getFeatures().getBoolean("loyalty_revamp",
        "new_loyalty_program", false) && serviceProvider.getAbTests().isEnabled(
        "is_new_loyalty_program_enabled");
  }

  /**
   * Read from PreferenceStore with a default of false. resolveDeepLinkFlow sends flagged logged-in
   * users to the fair play violation screen before any link routing.
   */
  public boolean isUserFpv() {
    return PreferenceStore.getInstance().getBoolean("is_user_fpv", false);
  }

  /**
   * Both the A/B test and the remote feature must be on; isTierEnabled below uses the same
   * two-part check.
   */
  public boolean isMissionEnabled() {
    return serviceProvider.getAbTests().isEnabled("is_mission_enabled") &&
        serviceProvider.getConfigs().getFeatures().isEnabled("is_mission_experiment_enabled");
  }

  public boolean isTierEnabled() {
    return serviceProvider.getAbTests().isEnabled("is_tier_enabled") &&
        serviceProvider.getConfigs().getFeatures().isEnabled("is_tier_enabled");
  }
}
