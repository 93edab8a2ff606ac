/*
 * Data-binding adapters that copy layout attribute values onto a ChatListSuggestedPeopleComponent.
 * Each value is applied only when both it and the component are non-null, so an absent or null
 * attribute leaves the component's current setting unchanged.
 */
package com.app.dream11.chat.chatlist;

import androidx.databinding.BindingAdapter;

import o.ProfileRecommendationData;
import common.RecommendedProfileCallback;

public final class ChatListSuggestedPeopleComponentKt {

    /**
     * With requireAll set to false, the adapter runs when any subset of the four attributes is
     * bound, and the unbound ones arrive as null and are skipped.
     */
    @BindingAdapter(requireAll = false, value = {"profileRecommendationData", "shouldMakeNetworkCall", "source", "chatListSize"})
    public static final void setRecommenededProfile(ChatListSuggestedPeopleComponent component, ProfileRecommendationData data, Boolean shouldMakeNetworkCall, String source, Integer chatListSize) {
        boolean b;
        RecommendedProfileCallback recommendationCallback;
        if (source != null) {
            if (component != null) {
                component.setSource(source);
            }
        }
        if (chatListSize != null) {
            int i = chatListSize.intValue();
            if (component != null) {
                component.setChatListSize(i);
            }
        }
        if (shouldMakeNetworkCall != null) {
            b = shouldMakeNetworkCall.booleanValue();
            if (component != null) {
                component.setShouldMakeNetworkCall(b);
            }
        }
        // Only the callback is taken from the recommendation data; data whose callback is null
        // sets nothing.
        if (data != null && (recommendationCallback = data.getCallback()) != null) {
            if (component != null) {
                component.setCallback(recommendationCallback);
            }
        }
    }

    @BindingAdapter("findContactVisibility")
    public static final void setFindContactVisibility(ChatListSuggestedPeopleComponent component, Boolean visibility) {
        boolean b;
        // A null visibility is ignored rather than read as false, so the component keeps its
        // previous setting.
        if (visibility != null) {
            b = visibility.booleanValue();
            if (component != null) {
                component.setFindContactVisibility(b);
            }
        }
    }
}
