package com.app.dream11.model

/** A contest's entry fee in the REST contest model. */
class EntryFeeModel(val amount: Double)
