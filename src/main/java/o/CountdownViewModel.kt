/*
 * Holds data-binding state for a countdown screen as observable fields that views bind to, changed
 * only through calls from its owner. startLoading and stopLoading switch enabled, inProgress and
 * the button text together through updateButton. showProgress, showError and hideStatus set
 * progress and error visibility as a pair. The title is built as text with one clickable segment
 * whose click goes to handler.onLinkClicked.
 */
package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import kotlin.jvm.internal.Lambda

class CountdownViewModel(val handler: CountdownHandler, private val iResourceProvider: ResourceProvider) : BaseObservable() {
    private val logoutAction: NoArgFunction<UnitValue>
    val buttonText: ObservableField<String>
    val enabled: ObservableBoolean
    val expanded: ObservableBoolean
    val collapsed: RxObservableField<Boolean>
    val titleText: ObservableField<String>
    val progressVisible: ObservableBoolean
    val logoutPending: ObservableBoolean
    val message: ObservableField<String>
    val timeLeftText: ObservableField<String>
    val errorVisible: ObservableBoolean
    val inProgress: ObservableBoolean

    init {
        this.titleText = ObservableField()
        this.timeLeftText = ObservableField()
        this.progressVisible = ObservableBoolean(false)
        this.logoutPending = ObservableBoolean(false)
        this.errorVisible = ObservableBoolean(false)
        this.buttonText = ObservableField()
        this.message = ObservableField()
        this.enabled = ObservableBoolean(true)
        this.inProgress = ObservableBoolean(false)
        // expanded and collapsed start as opposites of the same flag: a true flag gives expanded
        // true and collapsed false.
        val initial = UiFlags.expandedByDefault
        this.expanded = ObservableBoolean(initial)
        this.collapsed = RxObservableField(!initial)
        // Built but not stored anywhere.
        ObservableField(R.drawable.ic_checkbox_unchecked_square)
        // Click action of the link segment in the title.
        this.logoutAction = object : Lambda<UnitValue>(0), NoArgFunction<UnitValue> {
            override fun invoke(): UnitValue {
                this@CountdownViewModel.handler.onLinkClicked()
                return UnitValue.INSTANCE
            }
        }
    }

    /**
     * Changes only logoutPending; enabled, inProgress and the button text keep their values.
     */
    fun setInProgress() {
        this.logoutPending.set(true)
    }

    fun scheduleHide() {
        this.logoutPending.set(false)
    }

    /**
     * Changes only expanded; collapsed keeps the value it got at construction.
     */
    fun collapse() {
        this.expanded.set(false)
    }

    /**
     * Clears the message and sets the disabled button text. stopLoading reverses enabled,
     * inProgress and the button but does not restore the message.
     */
    fun startLoading() {
        this.enabled.set(false)
        this.inProgress.set(true)
        this.message.set("")
        updateButton(false)
    }

    fun stopLoading() {
        this.enabled.set(true)
        this.inProgress.set(false)
        updateButton(true)
    }

    /**
     * Builds the title from two resource strings: the full text and the part to make clickable. It
     * then has the provider format the full text with that single segment and returns the result,
     * which may be null.
     */
    fun getTitleDescription(): CharSequence? {
        val fullText = this.iResourceProvider.getString(2131887337)
        val components = ArrayList<ClickableSegment>()
        val segments = components
        val linkText = this.iResourceProvider.getString(2131887338)
        // The trailing mask selects the default values for the two flags.
        segments.add(ClickableSegment(fullText, linkText, this.logoutAction, Integer.valueOf(2131886095), Integer.valueOf(2131099891), false, false, 96))
        return this.iResourceProvider.formatList(fullText, segments)
    }

    fun setTimeLeft(timeLeft: String) {
        this.timeLeftText.set(timeLeft)
    }

    /**
     * After any call to this, showError or hideStatus, at most one of progressVisible and
     * errorVisible is true.
     */
    fun showProgress() {
        this.progressVisible.set(true)
        this.errorVisible.set(false)
    }

    fun showError() {
        this.progressVisible.set(false)
        this.errorVisible.set(true)
    }

    fun hideStatus() {
        this.progressVisible.set(false)
        this.errorVisible.set(false)
    }

    /**
     * true selects one resource string and false the other; stopLoading passes true and
     * startLoading passes false.
     */
    fun updateButton(enabled: Boolean) {
        if (enabled) {
            this.buttonText.set(this.iResourceProvider.getString(2131887679))
        } else {
            this.buttonText.set(this.iResourceProvider.getString(2131887340))
        }
    }
}
