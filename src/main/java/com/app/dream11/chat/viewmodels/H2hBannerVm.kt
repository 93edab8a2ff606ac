/*
 * Drives a head-to-head score banner: the two score fields feed combineLatest streams that derive
 * the winner flags, the background drawable and the score font colours for data binding. Team
 * names and scores are set from outside this class. A click passes the current values to
 * H2HInteraction, and refreshData re-notifies bindings and applies the visibility config.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import common.ResourceProvider
import io.reactivex.Observable

data class H2hBannerVm(
	val resourceProvider: ResourceProvider,
	private val h2HInteraction: H2HInteraction,
	val shouldShowH2HBannerConfig: Boolean
) : BaseObservable() {
	var opponentTeamName: ObservableField<String> = ObservableField("")
	var selfTeamName: ObservableField<String> = ObservableField("")
	var opponentScore: RxObservableField<Int> = RxObservableField(0)
	val selfScore: RxObservableField<Int> = RxObservableField(0)
	val shouldShowH2HBanner: RxObservableField<Boolean> = RxObservableField(false)

	interface H2HInteraction {
		fun onH2HClicked(
			selfScore: Int,
			opponentScore: Int,
			selfTeamName: String,
			opponentTeamName: String
		)
	}

	/**
	 * combineLatest pairs each new score with the latest value of the other score, so every
	 * derived field updates when either score changes.
	 */
	@field:Bindable
	val isOpponentWinning: RxObservableField<Boolean> = RxObservableField(
		Observable.combineLatest(
				opponentScore.asObservable(),
				selfScore.asObservable()
		) { t1: Int, t2: Int -> t1 > t2 }
	)

	@field:Bindable
	val isSelfWinning: RxObservableField<Boolean> = RxObservableField(
		Observable.combineLatest(
				opponentScore.asObservable(),
				selfScore.asObservable()
		) { t1: Int, t2: Int -> t1 < t2 }
	)

	/**
	 * For example, opponent 3 and self 5 gives the self-win background, and equal scores give the
	 * tie background.
	 */
	@field:Bindable
	val background: RxObservableField<Int> = RxObservableField(
		Observable.combineLatest(
				opponentScore.asObservable(),
				selfScore.asObservable()
		) { opponentScore: Int, selfScore: Int ->
			if (opponentScore > selfScore) R.drawable.h2h_score_other_win_bg
			else if (opponentScore < selfScore) R.drawable.h2h_score_self_win_bg
			else R.drawable.h2h_score_tie_bg
		}
	)

	/**
	 * The self score is green on a win or a tie and grey only when the opponent leads. The
	 * opponent colour mirrors this, so a tie shows both scores green.
	 */
	@field:Bindable
	val selfScoreFontColor: RxObservableField<Int> = RxObservableField(
		Observable.combineLatest(
				opponentScore.asObservable(),
				selfScore.asObservable()
		) { t1: Int, t2: Int ->
			if (t1 > t2) resourceProvider.getColor(R.color.grey) else if (t1 < t2) resourceProvider.getColor(
					R.color.green
			) else resourceProvider.getColor(R.color.green)
		}
	)

	@field:Bindable
	val opponentScoreFontColor: RxObservableField<Int> = RxObservableField(
		Observable.combineLatest(
				opponentScore.asObservable(),
				selfScore.asObservable()
		) { t1: Int, t2: Int ->
			if (t1 > t2) resourceProvider.getColor(R.color.green) else if (t1 < t2) resourceProvider.getColor(
					R.color.grey
			) else resourceProvider.getColor(R.color.green)
		}
	)

	/**
	 * Null fields fall back to 0 or an empty string, so the callback always receives non-null
	 * values, passed in self-then-opponent order.
	 */
	val onH2HClicked: () -> Unit = {
		h2HInteraction.onH2HClicked(
			selfScore.get() ?: 0,
			opponentScore.get() ?: 0,
			selfTeamName.get() ?: "",
			opponentTeamName.get() ?: ""
		)
	}

	/**
	 * notifyChange tells the bindings to re-read every property before the banner visibility is
	 * copied from the constructor config.
	 */
	fun refreshData() {
		notifyChange()
		shouldShowH2HBanner.set(shouldShowH2HBannerConfig)
	}
}
