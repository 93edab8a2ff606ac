/*
 * Keeps a Lottie animation's progress in step with a ViewPager, so that swiping through the pages
 * scrubs the animation. The timeline is split into one segment per gap between pages, each a move
 * part followed by an anim part, and pageOffset maps a page to where its segment starts. The page
 * change listener sets progress during drags and eases it to that start once scrolling stops. Auto
 * scroll posts runnables on the pager that fake-drag it one page forward, and each page selection
 * restarts that timer. start attaches the listener and begins, and stop undoes all of it.
 */
package common

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView

/**
 * fadeView may be null, in which case only the animation follows the pager.
 */
class PagerAnimationController(
    val animationView: LottieAnimationView,
    val viewPager: ViewPager,
    var fadeView: ImageView?,
    val pagerAnimationListener: Listener,
    val pagerAnimationData: Config
) {

    private var pageSpacing = 0f
    private val pageCount = pagerAnimationData.pageCount
    val autoPlayDuration = pagerAnimationData.autoPlayDuration
    val autoScrollDelay = pagerAnimationData.autoScrollDelay
    /**
     * Length in ms of a forward fake drag; a backward one adds autoPlayDuration.
     */
    private val baseDuration = 500L

    /**
     * Total length of the Lottie timeline in frames: each gap between pages gets move plus anim
     * frames, and each page gets its spacing. With move 10, anim 20, 4 pages and spacing 0, that
     * is 30 * 3 = 90.
     */
    private val cycleLength: Float = ((pagerAnimationData.moveFrames + pagerAnimationData.animFrames) * (pageCount - 1)) + (pageSpacing * pageCount)
    /**
     * pageSpacing is still 0 when this runs, so the ratio is 0 and every later use of it adds
     * nothing.
     */
    private val spacingRatio = pageSpacing / cycleLength
    /**
     * Share of the 0 to 1 progress range that one move part takes: with the frames above, 10 / 90
     * = 1/9, and animRatio is 20 / 90 = 2/9.
     */
    val moveRatio = (pagerAnimationData.moveFrames / cycleLength)
    val animRatio = pagerAnimationData.animFrames / cycleLength
    /**
     * Milliseconds per frame, taken from how long one page's anim frames should play. With 750 ms
     * over 20 frames, that is 37.5 ms.
     */
    private val msPerUnit: Float = autoPlayDuration.toFloat() / (pagerAnimationData.animFrames + pageSpacing)

    /**
     * Posted and removed by reference, so removeCallbacks cancels only this same instance.
     */
    var autoScrollRunnable = Runnable { autoScrollForward() }
    private val autoScrollBackRunnable = Runnable { autoScrollBack() }
    /**
     * Each animator is kept, so that a new one cancels the one before and stop can cancel both.
     */
    private var scrollAnimator: ValueAnimator? = null
    private var fakeDragAnimator: ValueAnimator? = null

    /**
     * How far left the fade view slides as the first page is left; at a full fade it is shifted by
     * exactly this much.
     */
    val translationUnit: Float = ViewDensity.of(viewPager.context)

    private var pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> {
                    // Once the pager settles, ease the animation to the exact start of the current
                    // page so a partial drag never leaves it stuck between pages.
                    val finalProgress = pageOffset(viewPager.currentItem)
                    animateProgress(animationView.progress, finalProgress)
                }
                else -> {
                    // A new drag or settle has begun, so stop any progress animation and let
                    // onPageScrolled drive the progress.
                    scrollAnimator?.cancel()
                }
            }
        }

        // position is the page on the left of the swipe, and positionOffset is how far the next
        // page has come in, from 0 to 1.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            var progress = 0f
            var moving = false
            // An offset of 0 means the pager sits exactly on a page, so the progress is left alone
            // and the idle handler sets it.
            if (positionOffset > 0) {
                // Between pages 1 and 2 at offset 0.5, with the ratios above, this is 1/9 * 0.5 +
                // 3/9 = 3.5/9. If the animation already stands at 4/9, the anim part adds 2/9 *
                // 0.5, giving 4.5/9.
                progress = moveRatio * positionOffset + pageOffset(position)
                // If the animation is already past the move part, the drag also covers the anim
                // part, so the fade below follows the progress.
                if (animationView.progress > progress) {
                    progress += animRatio * positionOffset
                    moving = true
                }
                animationView.progress = progress
            }
            fadeView?.run {
                // Beyond the first page the fade view stays hidden and shifted one unit left.
                if (position > 0) {
                    alpha = 0f
                    translationX = -1 * translationUnit
                } else {
                    // On page 0 at offset 0.25 without the anim part, the view keeps alpha 0.75.
                    // With the anim part, progress is 0.75/9, which over 1/9 is 0.75, leaving
                    // alpha 0.25 and a shift of 0.75 units. From offset 0.5 with the anim part,
                    // progress passes 1/9 and the view is hidden.
                    val alpha = when {
                        !moving -> positionOffset
                        progress > moveRatio -> 1f
                        else -> progress / moveRatio
                    }
                    this.alpha = 1 - alpha
                    translationX = -1 * alpha * translationUnit
                }
            }
        }

        override fun onPageSelected(position: Int) {
            pagerAnimationListener.onPageSelected(position)
            //restart timer for autoscroll
            viewPager.removeCallbacks(autoScrollRunnable)
            if (pagerAnimationData.shouldAnimAutoScroll) {
                // Waits the autoplay time plus the delay, so the page's animation finishes before
                // the next auto scroll.
                viewPager.postDelayed(autoScrollRunnable, autoScrollDelay + autoPlayDuration)
            }
        }
    }

    /**
     * Lottie looks for the animation's image assets in the images folder. The adapter is set here,
     * so the pager has its pages before start is called.
     */
    init {
        animationView.setImageAssetsFolder("images")
        val adapter = PagerItemAdapter(viewPager.context, pageCount)
        viewPager.adapter = adapter
    }

    /**
     * After a fake drag lands on the next page, onPageSelected posts this again, so with 4 pages
     * auto scroll goes from 0 to 1 to 2 to 3 and then stops.
     */
    private fun autoScrollForward() {
        val position = viewPager.currentItem
        // Never drags past the last page.
        if (position < pageCount - 1) {
            startFakeDrag(true)
        }
    }

    private fun autoScrollBack() {
        val position = viewPager.currentItem
        // Only auto scrolls off the first page; once the user has moved on, the scheduled call
        // does nothing.
        if (position == 0) {
            startFakeDrag(true)
        }
    }

    /**
     * With the default 5000 ms delay, the first auto scroll comes 2500 ms after start, while each
     * later one waits 5000 + 750 = 5750 ms after its page is selected.
     */
    private fun scheduleAutoScrollBack() {
        viewPager.postDelayed(autoScrollBackRunnable, autoScrollDelay / 2)
    }

    /**
     * The result lies in the 0 to 1 progress range: with spacing 0, the last of 4 pages starts at
     * 3 * 3/9 = 1, the end of the animation.
     */
    internal fun pageOffset(index: Int): Float {
        // Start of page index on the timeline. With ratios of 1/9 and 2/9, page 2 starts at 6/9.
        val animationOffset = (moveRatio + animRatio) * index
        val spacingOffset = spacingRatio * (index + 1)
        return animationOffset + spacingOffset
    }

    fun animateProgress(currentProgress: Float, newProgress: Float) {
        // Starts from whichever progress is further along, so the animation never jumps backwards
        // first.
        val startProgress = if (currentProgress < animationView.progress) animationView.progress else currentProgress
        // Cancelling first keeps two animators from writing progress at the same time.
        scrollAnimator?.cancel()
        scrollAnimator = ValueAnimator.ofFloat(startProgress, newProgress)
                .setDuration(computeDuration(currentProgress, newProgress))
        scrollAnimator?.addUpdateListener(progressUpdateListener())
        scrollAnimator?.start()
    }

    /**
     * Progress distance times cycleLength gives frames, and frames times msPerUnit give
     * milliseconds: going from 4/9 to 3/9 is 10 frames, or 375 ms before rounding.
     */
    private fun computeDuration(start: Float, end: Float): Long {
        val distance = if (start > end) start - end else end - start
        val duration = cycleLength * distance
        return DistanceRounder.round(duration * msPerUnit)
    }

    private fun progressUpdateListener() = ValueAnimator.AnimatorUpdateListener { animator ->
        onProgressUpdate(animator)
    }

    private fun onProgressUpdate(animator: ValueAnimator) {
        animationView.progress = animator.animatedValue as Float
    }

    private fun startFakeDrag(forward: Boolean) {
        // Cancelling the previous drag animator runs its cancel listener, which ends that
        // animator's fake drag before a new one begins below.
        fakeDragAnimator?.cancel()

        val pagerWidth = viewPager.width
        val padding = if (forward) viewPager.paddingLeft else viewPager.paddingRight
        // The drag covers one page width minus the padding on the side it leaves from.
        fakeDragAnimator = ValueAnimator.ofInt(0, pagerWidth - padding)
        fakeDragAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // endFakeDrag is called only during a fake drag; calling it at other times can
                // throw.
                if (viewPager.isFakeDragging) {
                    try {
                        viewPager.endFakeDrag()
                    } catch (e: Exception) {
                        FakeDragRecovery(this@PagerAnimationController).report(e)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                if (viewPager.isFakeDragging) {
                    try {
                        viewPager.endFakeDrag()
                    } catch (e: Exception) {
                        FakeDragRecovery(this@PagerAnimationController).report(e)
                    }
                }
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        fakeDragAnimator?.interpolator = AccelerateInterpolator()
        fakeDragAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            private var previousValue = 0

            override fun onAnimationUpdate(animation: ValueAnimator) {
                //update fake drag
                val dragValue = animation.animatedValue as Int
                val lastValue = previousValue
                previousValue = dragValue
                // previousValue starts at 0, the animator's first value, so the deltas add up to
                // the whole distance: values 0, 100 and 350 give drags of 100 and 250.
                val delta = dragValue - lastValue
                try {
                    // Forward means a negative delta, since dragging content left moves to the
                    // next page.
                    viewPager.fakeDragBy((delta * if (forward) -1 else 1).toFloat())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // With the defaults, a forward drag takes 500 ms and a backward one takes 500 + 750 = 1250
        // ms.
        fakeDragAnimator?.duration = baseDuration + if (forward) {
            0L
        } else {
            autoPlayDuration
        }
        // beginFakeDrag must come before start, or the first fakeDragBy would run outside a drag.
        viewPager.beginFakeDrag()
        fakeDragAnimator?.start()
    }

    /**
     * The runnables and the page listener go first, so nothing schedules another auto scroll while
     * the animators are torn down.
     */
    fun stop() {
        viewPager.removeCallbacks(autoScrollRunnable)
        viewPager.removeCallbacks(autoScrollBackRunnable)
        viewPager.removeOnPageChangeListener(pageChangeListener)
        // Listeners are removed before cancel, so cancelling no longer ends the fake drag through
        // onAnimationCancel; it is ended below instead.
        fakeDragAnimator?.removeAllListeners()
        fakeDragAnimator?.removeAllUpdateListeners()
        scrollAnimator?.cancel()
        scrollAnimator = null
        fakeDragAnimator?.cancel()
        fakeDragAnimator = null
        if (viewPager.isFakeDragging) {
            try {
                viewPager.endFakeDrag()
            } catch (e: Exception) {
                FakeDragRecovery(this).report(e)
            }
        }
    }

    fun start() {
        // Moves from the animation's current progress to the start of page 0.
        animateProgress(0f, spacingRatio)
        // The listener is added before setCurrentItem, so a jump to page 0 from another page
        // reaches onPageSelected and restarts the auto-scroll timer.
        viewPager.addOnPageChangeListener(pageChangeListener)
        // setCurrentItem on the page already shown fires no onPageSelected, so the callback is
        // called here directly.
        if (viewPager.currentItem == 0) {
            pagerAnimationListener.onPageSelected(0)
        }
        viewPager.setCurrentItem(0, false)
        fadeView?.alpha = 1f

        if (pagerAnimationData.shouldAnimAutoScroll) {
            scheduleAutoScrollBack()
        }
    }

    interface Listener {
        fun onPageSelected(position: Int)
    }

    /**
     * Every page inflates the same page_item layout, so pages differ only by position.
     */
    class PagerItemAdapter(private val context: Context, private val pageCount: Int) : PagerAdapter() {
        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val layout = LayoutInflater.from(context).inflate(R.layout.page_item, collection, false)
            // The pager expects instantiateItem to add the view itself. The view also serves as
            // the key that isViewFromObject compares against.
            collection.addView(layout)
            return layout
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        override fun getCount() = pageCount

        override fun isViewFromObject(view: View, `object`: Any) = view == `object`
    }

    /**
     * moveFrames and animFrames count animation frames, while the delay and autoplay time are in
     * milliseconds.
     */
    data class Config(
            val moveFrames: Float,
            val animFrames: Float,
            val pageCount: Int,
            val autoScrollDelay: Long = 5_000,
            val autoPlayDuration: Long = 750,
            val shouldAnimAutoScroll: Boolean = true
    )
}
