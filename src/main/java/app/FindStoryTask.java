/*
 * Searches cached JSON story responses off the UI thread for a requested ad group and, optionally,
 * an ad within it, then reports what it found to a listener. doInBackground runs findStory, which
 * fills the public fields adGroups, settings, groupIndex and adIndex; onPostExecute then passes
 * them through deliverResult to the listener. If nothing matches, adGroups and settings stay null
 * and both indexes stay 0.
 */
package app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class FindStoryTask extends AsyncTask<Void, Void, Void> {
    public List<AdGroup> adGroups;
    public AdSettings settings;
    public int adIndex = 0;
    public int groupIndex = 0;
    public String groupId;
    public final Listener listener;
    public final List<CachedResponse> responses;
    public String adId;

    public interface Listener {
        void onResult(List<AdGroup> groups, AdSettings settings, int groupIndex, int adIndex);
    }


    public FindStoryTask(String groupId, String adId, List<CachedResponse> responses, Listener listener) {
        this.groupId = groupId;
        this.adId = adId;
        this.responses = responses;
        this.listener = listener;


    }

    @Override
    public Void doInBackground(Void... params) {
        return findStory();


    }

    @Override
    public void onPostExecute(Void result) {
        deliverResult(result);


    }

    // Looks for the requested group (and ad) in cached responses that are still fresh and valid.
    public Void findStory() {
        // Any failure, such as a response that is not a JSON array, ends the search at once and
        // keeps whatever fields were already set.
        try {
            // All responses and entries are scanned even after a match, so a later matching group
            // overwrites the fields set by an earlier one.
            for (CachedResponse response : this.responses) {
                JSONArray entries = new JSONArray(response.json);
                for (int i = 0; i < entries.length(); i++) {
                    StoryEntry entry = new StoryEntry(entries.getJSONObject(i));
                    if (entry.stories.enabled) {
                        // Age is now minus savedAt; with savedAt 1000, now 5000 and cacheDuration
                        // 3000, the age 4000 exceeds it and the entry counts as expired, while an
                        // age equal to the duration does not.
                        if (System.currentTimeMillis() - response.savedAt.longValue() > entry.cacheDuration.longValue()) {
                            ExpiryHandler.onExpired();


                        } else if (Availability.isValid(entry.availability) && entry.stories.enabled) {
                            ArrayList validGroups = new ArrayList();
                            for (AdGroup group : entry.stories.groups) {
                                if (Availability.isValid(group.availability)) {
                                    validGroups.add(group);


                                }


                            }
                            // The group list is replaced in place, so the list handed to the
                            // listener holds only groups with valid availability, and groupIndex
                            // refers to positions in that filtered list.
                            entry.stories.groups.clear();
                            entry.stories.groups.addAll(validGroups);
                            if (entry.stories.groups.size() != 0) {
                                for (AdGroup candidate : entry.stories.groups) {
                                    if (candidate.id.equals(this.groupId)) {
                                        this.adGroups = entry.stories.groups;
                                        this.settings = entry.stories.settings;
                                        this.groupIndex = this.adGroups.indexOf(candidate);
                                        String wantedAdId = this.adId;
                                        // With no adId, or none that matches, adIndex keeps its
                                        // earlier value.
                                        if (wantedAdId != null) {
                                            for (Ad ad : candidate.ads) {
                                                if (ad.id.equals(wantedAdId)) {
                                                    this.adIndex = candidate.ads.indexOf(ad);


                                                }


                                            }


                                        }


                                    }


                                }


                            }


                        }


                    }


                }


            }
            return null;


        } catch (Exception e) {
            return null;


        }


    }

    public void deliverResult(Void result) {
        super.onPostExecute(result);
        Listener callback = this.listener;
        // A null listener means the result is dropped.
        if (callback != null) {
            callback.onResult(this.adGroups, this.settings, this.groupIndex, this.adIndex);


        }


    }
}
