/*
 * Routes a tracked event to in-app campaigns. trackEvent waits until the manager is initialised,
 * widens the event into a set of relevant events through property-matched flow entries, and
 * triggers flow display and callback delivery. It then starts an EventSyncTask, gathers matching
 * flows, studies and journey steps from the manager's indexes, and passes them to showCampaigns.
 * processCampaigns sends candidates to PlotlineService.evaluateCampaigns and applies the JOURNEY,
 * FLOW or STUDY named in the response. A study is shown after a delay on an activity that is
 * started or resumed. State is read from and written to the PlotlineManager singleton.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.DelayedTask;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlotlineHelper {

	/**
	 * Tracks an event.
	 */
	public static void trackEvent(final String eventName, final JSONObject properties, final Context context) {
		// Before initialisation the whole call is deferred as this callback, which calls
		// PlotlineManager.track with the same arguments; none of the steps below run in that case.
		SeekInternal.InitCallback initCallback = new SeekInternal.InitCallback() {
			@Override
			public void run() {
				PlotlineManager.track(eventName, properties, context);
			}
		};
		if (!PlotlineManager.getInstance().getInitFlag()) {
			PlotlineManager.getInstance().enqueue(initCallback);
			return;
		}

		PlotlineManager adGroup = PlotlineManager.getInstance();

		// Starts with the event itself; the set removes duplicates when matched events repeat it.
		Set<String> relevantEvents = new HashSet<>();
		relevantEvents.add(eventName);

		// The property key names are logged only for an event not yet in the tracked list; with
		// null properties an empty key list is sent.
		if(adGroup.isTracking() && !adGroup.getTrackedEvents().contains(eventName)) {
			ArrayList<String> keys = new ArrayList<>();
			if (properties != null) {
				Iterator<String> iterator = properties.keys();
			    while (iterator.hasNext()) {
			    	keys.add(iterator.next());
			    }
			}
			PlotlineService.logEventKeys(eventName, keys, null, null);
		}

		// Find any relevant tracking event associated with the event
		if (properties != null && adGroup.getEventFlowMap().size() > 0) {
			// The raw cast assumes the entries for this event are JSONObjects. A null or empty
			// result adds nothing.
			ArrayList<JSONObject> inputEvents = (ArrayList) adGroup.getEventFlowMap().get(eventName);
			if (inputEvents != null && inputEvents.size() > 0) {
				// Events returned by PropertyMatcher for these properties join the relevant set,
				// so one call can stand for several events.
				relevantEvents.addAll(PropertyMatcher.matchingEvents(inputEvents, properties));
			}
		}

		// Show flows that can be represented by multiple events
		PlotlineManager.getInstance().getAdGroupIndexState().showFlow(context, relevantEvents);

		// If callback events are given, execute them
		if (PlotlineManager.getInstance().getExtraCallbackMode().equals("ALL") || PlotlineManager.getInstance().getExtraCallbackEvents().size() > 0) {
			// An event named in the extra callback list goes into one batch. Otherwise it is
			// enqueued on its own, and only in "ALL" mode. Properties are attached only to the
			// object for the original event name.
			JSONArray eventCallbackRelevant = new JSONArray();
			try {
				for (String relevantEvent : relevantEvents) {
					JSONObject eventObj = new JSONObject();
					eventObj.put("eventName", relevantEvent);
					if (properties != null && eventName.equals(relevantEvent)) {
						eventObj.put("properties", properties);
					}
					if (PlotlineManager.getInstance().getExtraCallbackEvents().contains(relevantEvent)) eventCallbackRelevant.put(eventObj);
					else if (PlotlineManager.getInstance().getExtraCallbackMode().equals("ALL")) PlotlineEventSender.enqueue(new EventPayload(eventObj));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// A JSONException ends the loop early, yet events gathered before it are still sent as
			// a batch.
			if (eventCallbackRelevant.length() > 0) PlotlineService.sendBatch(eventCallbackRelevant);
		}
		// Syncs the relevant events on the shared thread pool, so this work does not block the
		// caller.
		new EventSyncTask(relevantEvents).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		// Find all studies that can be represented by the relevant events
		Set<String> studyIds = new HashSet<>();
		// Each relevant event can map to several study ids, and the HashSet merges ids found
		// through more than one event; the flow and journey lookups below work the same way.
		for (String e : relevantEvents) {
			if (adGroup.getStudyIndex().studiesByEvent.containsKey(e)) {
				Set<String> relevantStudyIds = adGroup.getStudyIndex().studiesByEvent.get(e);
				if (relevantStudyIds != null) studyIds.addAll(relevantStudyIds);
			}
		}

		// Find all flows that can be represented by the relevant events
		Set<String> flowIds = new HashSet<>();
		for (String e : relevantEvents) {
			if (adGroup.getAdGroupIndexState().flowIdsByEvent.containsKey(e)) {
				Set<String> relevantFlowIds = adGroup.getAdGroupIndexState().flowIdsByEvent.get(e);
				if (relevantFlowIds != null) flowIds.addAll(relevantFlowIds);
			}
		}

		// Find all journey steps that reference this event
		Set<String> stepIds = new HashSet<>();
		for (String e : relevantEvents) {
			if (adGroup.getJourneyIndex().journeysByEvent.containsKey(e)) {
				Set<String> relevantStepIds = adGroup.getJourneyIndex().journeysByEvent.get(e);
				if (relevantStepIds != null) stepIds.addAll(relevantStepIds);
			}
		}

		// Campaigns are added as flows, then studies, then journey steps. Ids with no entry in
		// their index are skipped.
		List<PlotlineCampaign> campaigns = new ArrayList<>();

		// Add non-element flows to the campaigns list that need to be shown
		if (flowIds.size() > 0) {
			for (String id : flowIds) {
				PlotlineFlow flow = adGroup.getAdGroupIndexState().flowById.get(id);
				// ELEMENT flows are left out here; only other flow types become campaigns.
				if (flow == null || flow.flowType.equals("ELEMENT")) continue;
				campaigns.add(flow);
			}
		}

		if (studyIds.size() > 0) {
			for (String id : studyIds) {
				PlotlineStudy study = adGroup.getStudyIndex().studyById.get(id);
				if (study == null) continue;
				campaigns.add(study);
			}
		}

		if (stepIds.size() > 0) {
			for (String id : stepIds) {
				PlotlineStep step = adGroup.getJourneyIndex().stepById.get(id);
				if (step == null) continue;
				campaigns.add(step);
			}
		}

		// The event context travels along so the callback can report against the original event
		// and properties.
		showCampaigns(campaigns, eventName, relevantEvents, properties, context);
	}

	public static void trackEvent(final String eventName) {
		trackEvent(eventName, null, null);
	}

	public static void trackEvent(final String eventName, final JSONObject properties) {
		trackEvent(eventName, properties, null);
	}

	public static void showCampaigns(List<PlotlineCampaign> campaigns, String eventName, Set<String> relevantEvents, JSONObject properties, Context context) {
		// An empty list does nothing. Otherwise every campaign goes to PlotlineCampaign.showAll
		// together with a CampaignCallback that carries the event context.
		if (campaigns.size() > 0) {
			campaigns.size();
			Diagnostics.log();
			PlotlineCampaign.showAll(campaigns, new CampaignCallback(eventName, relevantEvents, properties, context));
		}
	}

	public static Activity getActiveActivity(final Context context) {
		// A null context falls back to the manager's current activity. A FragmentActivity that is
		// neither STARTED nor RESUMED yields null, while an activity of any other kind is returned
		// whatever its state.
		Activity contextActivity = findActivity(context != null ? context : PlotlineManager.getInstance().getCurrentActivity());

		// Only an activity that is started or resumed can show a study
		if (contextActivity != null && contextActivity instanceof FragmentActivity &&
			((FragmentActivity) contextActivity).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED &&
			((FragmentActivity) contextActivity).getLifecycle().getCurrentState() != Lifecycle.State.STARTED) {
			return null;
		}
		return contextActivity;
	}

	public static Activity findActivity(Context context) {
		// Unwraps ContextWrapper layers through getBaseContext until an Activity is found. A
		// ContextThemeWrapper around an activity unwraps in one step, and reaching a context that
		// is not a wrapper returns null.
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity)context;
			}
			context = ((ContextWrapper)context).getBaseContext();
		}
		return null;
	}

	public static void processCampaignList(String eventName, Set relevantEvents, JSONObject properties, Context context, List campaigns) {
		// Any exception from processCampaigns is printed and swallowed, so the caller never sees
		// it.
		if (campaigns.size() == 0) return;

		try {
			campaigns.size();
			Diagnostics.log();
			processCampaigns(campaigns, eventName, relevantEvents, properties, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void processCampaigns(final List<PlotlineCampaign> campaigns, String eventName, Set<String> relevantEvents, JSONObject properties, Context context) {
		if (campaigns.isEmpty()) return;

		// Handles the evaluation response. Every control-group id listed is logged as an event
		// before the campaign type is applied.
		PlotlineService.Callback processJourney = new PlotlineService.Callback() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					JSONObject data = response.getJSONObject("data");
					String campaignType = data.getString("campaignType");
					Diagnostics.log();
					if (data.has("newJourneysNotEntered")) {
						JSONArray newJourneysNotEntered = data.getJSONArray("newJourneysNotEntered");
						for (int i=0;i<newJourneysNotEntered.length();i++) {
							JSONObject journeyEvent = new JSONObject();
							journeyEvent.put("journeyId", newJourneysNotEntered.getString(i));
							ViewFinder.logEvent("Plotline Control Group Assigned", journeyEvent, null);
						}
					}
					if (data.has("newFlowsNotShown")) {
						JSONArray newFlowsNotShown = data.getJSONArray("newFlowsNotShown");
						for (int i=0;i<newFlowsNotShown.length();i++) {
							JSONObject flowEvent = new JSONObject();
							flowEvent.put("flowId", newFlowsNotShown.getString(i));
							ViewFinder.logEvent("Plotline Control Group Assigned", flowEvent, null);
						}
					}
					
					// An unrecognised campaignType does nothing. A required key missing anywhere
					// throws a JSONException, which is printed and stops the remaining steps.
					switch (campaignType) {
						case "JOURNEY":
							JSONObject journey = data.getJSONObject("journeyData");
							JSONObject nextFlow = journey.getJSONObject("nextFlow");
							// Only the journey's next flow is registered, wrapped as a one-element
							// array for saveJourney.
							PlotlineManager.getInstance().getJourneyIndex().addJourney(nextFlow.getString("journeyId"));
							JSONArray journeyFlows = new JSONArray();
							journeyFlows.put(nextFlow);
							PlotlineManager.getInstance().getAdGroupIndexState().saveJourney(journeyFlows);
							break;
						case "FLOW":
							JSONObject flowData = data.getJSONObject("flowData");
							String flowId = flowData.getString("flowId");
							String journeyId = null;
							if (flowData.has("journeyId")) {
								journeyId = flowData.getString("journeyId");
								// journeyId is optional, and the flow is linked only when one is
								// present.
								PlotlineManager.getInstance().getAdGroupIndexState().linkFlow(flowId);
							}
							JSONArray flowSteps = flowData.getJSONArray("flowSteps");
							PlotlineManager.getInstance().getAdGroupIndexState().saveFlow(flowId, journeyId, flowSteps);
							// The flow is saved before showFlow so the new flow can be considered.
							// The labels lookup comes later, and if flowById has no entry for this
							// id the labels are dropped.
							PlotlineManager.getInstance().getAdGroupIndexState().showFlow(context, relevantEvents);
							
							if (flowData.has("labels")) {
								PlotlineCampaign flowReference = PlotlineManager.getInstance().getAdGroupIndexState().flowById.get(flowId);
								if (flowReference != null) {
									flowReference.labels = flowData.getJSONObject("labels");
								}
							}
							
							break;
						case "STUDY":
							JSONObject studyData = data.getJSONObject("studyData");
							String studyId = studyData.getString("studyId");
							Boolean showThankYou = studyData.getBoolean("showThankYouScreen");
							// thankYouScreenText is read only when showThankYouScreen is true, so
							// it may be absent otherwise.
							String thankYouMessage = showThankYou ? studyData.getString("thankYouScreenText") : "Thanks for your input!";
							List questions = QuestionParser.parseQuestions(studyData.getJSONArray("questions"));

							// A study with no parsed questions ends the handler here, so its
							// labels are not stored and nothing is shown.
							if (questions.size() == 0) {
								return;
							}

							// A missing hidePlotline key means false.
							Boolean hidePlotline = studyData.has("hidePlotline") && studyData.getBoolean("hidePlotline") ? Boolean.valueOf(true) : Boolean.valueOf(false);

							int timer = studyData.getInt("delay");

							if (studyData.has("labels")) {
								PlotlineCampaign studyReference = PlotlineManager.getInstance().getStudyIndex().studyById.get(studyId);
								if (studyReference != null) {
									studyReference.labels = studyData.getJSONObject("labels");
								}
							}

							// After the delay the study is shown only if an active activity exists
							// and nothing else is marked as showing. The flag is set before the
							// dialog appears, and showStudy runs as the dialog's callback.
							new DelayedTask(() -> {
								Activity uiContext = getActiveActivity(context);
								if (uiContext != null && !PlotlineManager.getInstance().isShowing()) {
									try {
										MediaBrowserDialog studyBrowser = MediaBrowserDialog.create(uiContext, studyId, questions, showThankYou, thankYouMessage, hidePlotline);
										PlotlineManager.getInstance().setShowing(Boolean.valueOf(true));
										PlotlineDialog.show(uiContext, questions, () -> showStudy(studyBrowser, studyId));
									} catch (Exception e) { e.printStackTrace(); }
								}
							}, timer).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

							break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		// The callback above applies the campaign chosen by the service; this method returns
		// without a result.
		PlotlineService.evaluateCampaigns(campaigns, eventName, properties, processJourney);
	}


	/**
	 * Shows the study browser, then logs "Plotline Study Shown" with the study id and, if the
	 * study is indexed, its labels. Any exception is printed and swallowed.
	 */
	public static void showStudy(MediaBrowserDialog studyBrowser, String studyId) {
		try {
			studyBrowser.show();
			PlotlineCampaign studyReference = PlotlineManager.getInstance().getStudyIndex().studyById.get(studyId);
			JSONObject labels = null;
			if (studyReference != null) {
				labels = studyReference.labels;
			}
			JSONObject rnEvent = new JSONObject();
			rnEvent.put("studyId", studyId);
			ViewFinder.logEvent("Plotline Study Shown", rnEvent, labels);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
