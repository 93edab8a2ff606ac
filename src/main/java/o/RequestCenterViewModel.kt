/*
 * Keeps the state for a data-bound list of request items. countField holds a count, and badge
 * text, display text, accessibility text and flags are all derived from it through Instrument.
 * setItems and removeItem keep a full list, plus a visible list capped at five items. Each list
 * change updates isEmptyFlag, and showMenu combines that flag with the count.
 */
package o

import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.ui.databinding.RxObservableField
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import me.tatarka.bindingcollectionadapter2.ItemBinding
import io.reactivex.Observable

class RequestCenterViewModel(
  val mHandler: ItemsObserver,
  val resourceProvider: ResourceProvider,
) : BaseObservable() {

  /**
   * Starts at zero; setItems leaves it unchanged, while removeItem lowers it by one.
   */
  val countField = RxObservableField(0)

  private val allItems = ArrayList<RequestCenterItemVM>()
  val visibleItems = ObservableArrayList<RequestCenterItemVM>()

  private val maxVisibleItems = 5

  val badgeText = RxObservableField(
    countField
      .asObservable()
      .Instrument { count ->
        if (count > 0) {
          // For a count of 3, the raw 3 picks the plural form and the formatted 3 fills the text.
          val formattedCount = CountFormatter.format(count)
          resourceProvider.getQuantityString(R.plurals.rc_requests_plural, count, formattedCount)
        } else ""
      }
  )

  /**
   * A count of 100 gives the limit label; 99 gives "99".
   */
  val displayCount = RxObservableField(
    countField
      .asObservable()
      .Instrument { count ->
        if (count > 99) resourceProvider.getString(R.string.rc_count_exceeds_limit_label)
        else count.toString()
      }
  )

  val contentDescription = RxObservableField(
    countField
      .asObservable()
      .Instrument { count ->
        if (count > 0) {
          val formattedCount = CountFormatter.format(count)
          resourceProvider.getString(R.string.accessibility_rc_floating_label, formattedCount)
        } else ""
      }
  )

  val hasItemsFlag = RxObservableField(
    countField
      .asObservable()
      .Instrument(HasCountFilter)
  )

  val isLoading: ObservableField<Boolean?> = ObservableField(false)

  private val isEmptyFlag = RxObservableField(true)

  /**
   * True only when the count is positive and the list is non-empty, so a count of 2 with an empty
   * list gives false.
   */
  val showMenu = RxObservableField(
    Observable.values(
      countField.asObservable(),
      isEmptyFlag.asObservable(),
    ) { requests, isListEmpty ->
      requests > 0 && !isListEmpty
    }
  )

  private val itemSpacing = resourceProvider.getDimension(R.dimen.spacing_12)

  val spacingProvider: (position: Int, lastIndex: Int) -> Spacing = { position: Int, lastIndex: Int ->
    when {
      // Here lastIndex acts as a size: at position 3 with lastIndex 4 the second branch applies. A
      // lone item (0, 1) matches only the first branch.
      position == 0 -> Spacing(itemSpacing.toInt(), 0, 0, 0)
      lastIndex == position + 1 -> Spacing(0, 0, itemSpacing.toInt(), 0)
      else -> Spacing(0, 0, 0, 0)
    }
  }

  // Binds each request item to its layout
  val itemBinder: ItemBinding<RequestCenterItemVM> =
    ItemBinding.`$values`<RequestCenterItemVM> { itemBinding, _, _ ->
      itemBinding.values(41, 2131558486)
    }

  fun setItems(list: ArrayList<RequestCenterItemVM>) {
    allItems.clear()
    visibleItems.clear()
    allItems.addAll(list)
    // Eight items show the first five; three items show all three.
    if (allItems.size > maxVisibleItems)
      visibleItems.addAll(allItems.subList(0, maxVisibleItems))
    else
      visibleItems.addAll(allItems)

    isEmptyFlag.set(allItems.isEmpty())
  }

  /**
   * Matches the five-item cap, so it turns true once the count exceeds what is visible.
   */
  val showViewAll = RxObservableField(
    countField
      .asObservable()
      .Instrument(ExceedsFiveFilter)
  )

  val isExpanded = ObservableBoolean(false)

  fun removeItem(itemVM: RequestCenterItemVM) {
    allItems.remove(itemVM)
    visibleItems.remove(itemVM)
    // A null count falls back to the list size measured after removal.
    countField.set( (countField.get() ?: allItems.size) - 1)

    // After a removal the item at index four, if any, is appended so five stay visible; an item
    // already shown is not appended again.
    if (allItems.size >= maxVisibleItems && !visibleItems.contains(allItems[maxVisibleItems - 1])) {
      visibleItems.add(allItems[maxVisibleItems - 1])
    }
    // Emptying the list sets this flag, which forces showMenu false.
    isEmptyFlag.set(allItems.isEmpty())
  }

  interface ItemsObserver {
    fun onChanged()
  }
}
