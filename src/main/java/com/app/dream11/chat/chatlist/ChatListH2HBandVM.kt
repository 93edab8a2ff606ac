/*
 * Turns a head-to-head score model into bindable fields for a band view. Every derived field maps
 * from data, and start values give bindings something to show before the first setData. setData
 * stores new scores and raises shouldShowAnimation, which animListener lowers when the animation
 * ends.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import o.OnAnimationEndListener
import io.reactivex.Observable

class ChatListH2HBandVM : BaseObservable() {
    val boldFont = R.font.d11_font_normal__700

    val mediumFont = R.font.d11_font_normal__500

    val regularFont = R.font.d11_font_normal__400

    val data = RxObservableField<ChatH2HModel>()

    val opponentTeamName = RxObservableField(
        data.asObservable()
            .map { it.teamName }
            .startWith("")
    )

    /**
     * -1 is the start value before any data, which keeps both band flags false until scores
     * arrive.
     */
    val opponentScore = RxObservableField(
        data.asObservable()
            .map { it.opponentScore }
            .startWith(-1)
    )

    val selfScore = RxObservableField(
        data.asObservable()
            .map { it.selfScore }
            .startWith(-1)
    )

    /**
     * True once either score is positive: opponent 0 and self 3 gives true, while the -1 start
     * values give false.
     */
    val shouldShowH2HBand = RxObservableField(
        Observable.combineLatest(
            opponentScore.asObservable(),
            selfScore.asObservable()
        ) { opponentScore: Int, selfScore: Int -> opponentScore > 0 || selfScore > 0 }
    )

    /**
     * True only when both scores are exactly zero, so the -1 start state shows neither band.
     */
    val shouldShowH2HEmptyBand = RxObservableField(
        Observable.combineLatest(
            opponentScore.asObservable(),
            selfScore.asObservable()
        ) { opponentScore: Int, selfScore: Int -> opponentScore == 0 && selfScore == 0 }
            .startWith(false)
    )

    /**
     * The comparison is strict, so on a tie such as 2 and 2 both this and isSelfWinning are false.
     */
    val isOpponentWinning = RxObservableField(
        data.asObservable()
            .map { it.opponentScore > it.selfScore }
            .startWith(false)
    )

    val isSelfWinning = RxObservableField(
        data.asObservable()
            .map { it.selfScore > it.opponentScore }
            .startWith(false)
    )

    val fadeInAnimation = 2130772006

    val shouldShowAnimation = ObservableBoolean(false)

    /**
     * Lowers the flag after the animation plays, so a later score change can raise it again.
     */
    val animListener: OnAnimationEndListener = object : OnAnimationEndListener {
        override fun onAnimationEnd() {
            shouldShowAnimation.set(false)
        }
    }

    // Skips the update (and its animation) when both scores are unchanged.
    fun setData(dmData: ChatH2HModel) {
        // A null current value always passes. Only scores are compared, so a model that differs
        // only in team name is dropped.
        if (data.get() != null && data.get()!!.opponentScore == dmData.opponentScore && data.get()!!.selfScore == dmData.selfScore)
            return

        data.set(dmData)
        shouldShowAnimation.set(true)
    }
}
