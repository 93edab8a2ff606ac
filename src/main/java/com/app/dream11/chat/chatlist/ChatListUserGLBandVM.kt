/*
 * Exposes a chat list band's rank, tour, pot and icon as bindable fields, each mapped from the
 * single data stream. setData pushes a new model into data, from which every derived field
 * recomputes, and raises shouldShowAnimation; animListener lowers it once playback ends.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.ui.databinding.RxObservableField
import o.OnAnimationEndListener

class ChatListUserGLBandVM(
) : BaseObservable() {
  var data: RxObservableField<ChatListGLModel> = RxObservableField()
  /**
   * Both this and shouldShowGLEmptyBand start false, so neither band shows before the first model;
   * afterwards exactly one is true.
   */
  val isActiveGl =
      RxObservableField(data.asObservable()
          .map { it.rank != null }.startWith(false))
  val shouldShowGLEmptyBand =
      RxObservableField(data.asObservable()
          .map { it.rank == null }.startWith(false))
  val tourName =
      RxObservableField(data.asObservable()
          .map { it.tourName })
  val rank =
      RxObservableField(data.asObservable()
          .map { (it.rank ?: "").toString() })
  val rankChange: RxObservableField<RankChange?> =
      RxObservableField(data.asObservable()
          .map { it.rankChange })
  // Animation resource id of the fade-in used when the band updates
  val fadeInAnimation = 2130772006
  val shouldShowAnimation = ObservableBoolean(false)
  val animListener = object : OnAnimationEndListener {
    override fun onAnimationEnd() {
      shouldShowAnimation.set(false)
    }
  }
  val potStatusVisibility = RxObservableField(data.asObservable()
      .map { !(it.potStatus ?: "").isNullOrEmpty() })
  val showIncentivisation = RxObservableField(data.asObservable()
      .map { it.enableIncentivisation && (it.potStatus != null || it.potAmount != null) })
  val glPotAmount = RxObservableField(data.asObservable()
      .map { it.potAmount })
  val showWinningsPot = RxObservableField(data.asObservable()
      .map { it.enableIncentivisation && it.potAmount != null })

  val glPotDesc = RxObservableField(data.asObservable()
      .map { it.potStatus })
  val glIcon = RxObservableField(data.asObservable()
      .map { it.glIcon })

  fun setData(groupData: ChatListGLModel) {
    // Nothing to update or animate when rank and rank change are the same
    if (data.get() != null && data.get()?.rank == groupData.rank
        && data.get()?.rankChange?.rawValue == groupData.rankChange?.rawValue) {
      return
    }
    data.set(groupData)
    shouldShowAnimation.set(true)
  }
}
