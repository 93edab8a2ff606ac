/*
 * Holds promotion data parsed by Gson. It accepts either camel-case or capitalized JSON keys for
 * the promotion list and the minimum reduced entry fee, and either of two keys for the selected
 * promotion id. Setters let callers overwrite each value after parsing.
 */
package com.app.dream11.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PromotionsData implements Serializable {

    @SerializedName(value = "allPromotions", alternate = "AllPromotions")
    List<PromotionObject> allPromotions;

    @SerializedName(value = "minReducedEntryFee", alternate = "MinReducedEntryFee")
    Double minReducedEntryFee;

    /**
     * When Gson builds the object through the implicit no-arg constructor and the JSON has neither
     * key, this keeps Integer.MIN_VALUE rather than 0.
     */
    @SerializedName(value = "selectedPromotionId", alternate = "bestPromotionId")
    int selectedPromotionId = Integer.MIN_VALUE;

    public Double getMinReducedEntryFee() {
        return minReducedEntryFee;
    }

    public List<PromotionObject> getAllPromotions() {
        return allPromotions;
    }

    public int getSelectedPromotionId() {
        return selectedPromotionId;
    }

    public void setSelectedPromotionId(int selectedPromotionId) {
        this.selectedPromotionId = selectedPromotionId;
    }

    public void setAllPromotions(List<PromotionObject> allPromotions) {
        this.allPromotions = allPromotions;
    }

    public void setMinReducedEntryFee(Double minReducedEntryFee) {
        this.minReducedEntryFee = minReducedEntryFee;
    }
}
