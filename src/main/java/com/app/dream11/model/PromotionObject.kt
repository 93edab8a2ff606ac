package com.app.dream11.model

import java.io.Serializable

/**
 * One promotion of `PromotionsData.allPromotions`. No file reads its fields, so none are named
 * here.
 */
class PromotionObject : Serializable
