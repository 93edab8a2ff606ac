package com.app.dream11.model

/** A contest's prize amount in the REST contest model. */
class PrizeAmountModel(val amount: Double)
