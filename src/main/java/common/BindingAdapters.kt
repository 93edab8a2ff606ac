/*
 * Data binding adapters that let layout XML drive view state: images, visibility, listeners,
 * animations, tints, fonts, sizes, RecyclerView decoration and snapping, GIF loading and list
 * inflation. Most are extension functions on a view type, and the nullable-receiver ones do
 * nothing when the view is null. Several catch exceptions and either print the stack trace or fall
 * back to a fixed value such as white, black, a default font or no background. Per-view state is
 * kept in view tags: the current attach-state listener and the tag that marks a view as already
 * reported for an event. The chat touch adapter passes every touch to a GestureDetector backed by
 * MessageGestureListener.
 */
package common

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.ui.CustomSwipeToRefresh
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.bumptech.glide.Glide
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.shimmer.ShimmerFrameLayout
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.views.GPHGridCallback
import com.giphy.sdk.ui.views.GifView
import com.giphy.sdk.ui.views.GiphyGridView
import o.DimensionUtils.dpToPx
import o.ImageLoader
import o.OnAnimationEndListener
import o.isEmptyText

@BindingAdapter("rank")
fun ImageView.setRankChange(change: RankChange?) {
    // A null change falls to the else branch, so it shows the same no-change icon as NONE.
    when (change) {
        RankChange.INC -> setImageResource(R.drawable.ic_rank_up)
        RankChange.DEC -> setImageResource(R.drawable.ic_rank_down)
        RankChange.NONE -> setImageResource(R.drawable.ic_rank_no_change)
        else -> setImageResource(R.drawable.ic_rank_no_change)
    }
}

@BindingAdapter(value = ["onViewAttachedToWindowListener","shouldComponentBeVisible"],requireAll=false)
fun View.setAttachListener(listener:((Boolean)->Unit)?,shouldComponentBeVisible:Boolean?){
    val attachStateListener=object : View.OnAttachStateChangeListener{

        override fun onViewAttachedToWindow(v: View) {
            // Only true enables the visibility check; null and false both report on every attach.
            if(shouldComponentBeVisible == true){
                if(v.visibility == View.VISIBLE){
                    listener?.invoke(true)
                }
            }else{
                listener?.invoke(true)
            }
        }

        // With shouldComponentBeVisible true, a visible view reports false on detach; otherwise
        // detach always reports false.
        override fun onViewDetachedFromWindow(v: View) {
            if(shouldComponentBeVisible == true){
                if(v.visibility == View.VISIBLE){
                    listener?.invoke(false)
                }
            }else{
                listener?.invoke(false)
            }
        }

    }
    // replace the listener attached by an earlier binding
    (getTag(R.id.attachStateListener) as? View.OnAttachStateChangeListener)?.let {
        removeOnAttachStateChangeListener(it)
    }
    addOnAttachStateChangeListener(attachStateListener)
    setTag(R.id.attachStateListener,attachStateListener)
}

@BindingAdapter("setVerificationStatus")
fun TextView.setVerificationStatus(status:String){
    // Only the exact string "INREVIEW" is rewritten, to "IN REVIEW"; any other status, such as
    // "VERIFIED", is shown unchanged.
    text = if(status == "INREVIEW"){
        "IN REVIEW"
    }else{
        status
    }
}

@BindingAdapter("onClick")
fun View.setOnClickImage(image:(()->Unit)?){
    // A listener is installed even when the lambda is null, so the view still becomes clickable
    // and a click does nothing.
    setOnClickListener {
        invokeImage(image)
    }
}

private fun invokeImage(image: (() -> Unit)?) {
    image?.invoke()
}

@BindingAdapter(value = ["performanceDescription"])
fun View.setPerformanceDescription(string: String?) {
    // Views that do not implement PerformanceDescriptionHolder ignore the value, and a null string
    // changes nothing on any view.
    if (this is PerformanceDescriptionHolder) {
        if (FeatureFlags.isAutomatorBuild) {
            string?.let { contentDescription = it }
        } else {
	        string?.let { setPerformanceDescriptionLabel(it) }
        }
    }
}

@BindingAdapter("android:visibility")
fun View.setVisibilityFromBoolean(b:Boolean?){
    // Null and false both give GONE, so the view also drops out of layout.
    visibility = if(b == true){
        View.VISIBLE
    }else{
        View.GONE
    }
}
@BindingAdapter("invisibility")
fun View.setInvisibility(b:Boolean?){
    // Null and false give INVISIBLE, so the view keeps its space in layout, unlike the
    // android:visibility adapter.
    visibility = if(b == true){
        View.VISIBLE
    }else{
        View.INVISIBLE
    }
}

@BindingAdapter(value = ["eventTag", "eventTagListener"], requireAll = false)
fun View.setEventTag(eventTag: String?, listener: EventTagListener?) {
    //auto instrumentation only works when eventTag is passed
    eventTag?.let {
        // The global layout listener removes itself once apx_view_tag is set; the apx_view_tag
        // check below makes the callback fire at most once per view.
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (visibility == View.VISIBLE) {
                    // An existing plain tag is kept, and the callback then receives that tag, not
                    // eventTag.
                    if (tag == null) tag = eventTag
                    if (getTag(com.ixtelin.androidsdk.plugins.survey.R.id.apx_view_tag) == null) {
                        listener?.let {
                            setTag(com.ixtelin.androidsdk.plugins.survey.R.id.apx_view_tag, eventTag)
                            it.onEventTagged(tag as String)
                        }
                    }
                }
                // With no listener, apx_view_tag is never set here, so this listener stays
                // registered and runs on every layout pass.
                if (getTag(com.ixtelin.androidsdk.plugins.survey.R.id.apx_view_tag) != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}

@BindingAdapter("onFocusChange")
fun EditText.setOnFocusChange(listener: View.OnFocusChangeListener) {
    setOnFocusChangeListener(listener)
}

@BindingAdapter("chatMessageViewTouchListener")
fun View?.setChatMessageTouchListener(listener: IMessageViewTouchListener?) {
    this?.let { messageView ->
        messageView.setOnTouchListener(object : View.OnTouchListener {
            // One detector is created per touch listener, so its double-tap and long-press timing
            // carries across events on the same view.
            private val gestureDetector = GestureDetector(messageView.context, MessageGestureListener(messageView,listener))
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                // Pressed is true only during ACTION_DOWN; the next move, up or cancel event
                // clears it.
                view?.isPressed = event.action == MotionEvent.ACTION_DOWN
                gestureDetector.onTouchEvent(event)
                // Returning true consumes every event, so the view's own click and long-click
                // handling never runs.
                return true
            }
        })
    }
}

@BindingAdapter("srcResource")
fun ImageView?.setSrcResource(drawableRes: Int) {
    try {
        // A resource id of 0 or below is ignored, which leaves the current image in place.
        if (this != null && ImageLoader.isValidContext(context) && drawableRes > 0) {
            Glide.with(context).load(drawableRes).into(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("drawable")
fun ImageView.setDrawableRes(drawableRes: Int) {
   try {
       this.setImageResource(drawableRes)
   } catch (e: Exception) {
       e.printStackTrace()
   }
}

@BindingAdapter(value = ["animFile", "isToBeCleared", "animListener", "animStartOffset"], requireAll = false)
fun View?.startAnimationFile(animFile: Int, isToBeCleared: Boolean, animListener: OnAnimationEndListener?, startOffset: Long?) {
    this?.let { view ->
        if (isToBeCleared) {
            view.clearAnimation()
        } else {
            try {

                val animation = AnimationUtils.loadAnimation(view.context, animFile)
                // A null offset keeps the offset defined in the animation file.
                startOffset?.let { animation.startOffset = it }
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(anim: Animation?) {}
                    override fun onAnimationEnd(anim: Animation?) { animListener?.onAnimationEnd() }
                    override fun onAnimationStart(anim: Animation?) {}
                })
                view.startAnimation(animation)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}

@BindingAdapter(value = ["showOfficialTickByUserType","officialTick"], requireAll = true)
fun ImageView.setOfficialTick(userType: UserType?, officialTick:String?){
    try {
        // userType is only checked for null; its value does not affect the result.
        if(userType != null && !isEmptyText(officialTick)){
            visibility = View.VISIBLE
            ImageLoader.loadOfficialTick(officialTick,this)
        }else{
            visibility = View.GONE
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("backgroundResource")
fun View.setBackgroundResourceAnimated(resId: Int) {
    try {
        this.setBackgroundResource(resId)
        // Frame animations start as soon as they are set, e.g. a loading-dots animation-list
        // resource.
        if (this.background is AnimationDrawable) {
            val frameAnimation = this.background as AnimationDrawable
            frameAnimation.start()
        }
    } catch (e: Exception) {
        // Any failure leaves the view with no background, since resource 0 clears it.
        this.setBackgroundResource(0)
    }
}

@BindingAdapter("shimmerEffectVisibility")
fun ShimmerFrameLayout.setShimmerVisibility(isShow:Boolean){
    if(isShow){
        startShimmer()
    }else{
        stopShimmer()
    }
}

@BindingAdapter(value = ["showOfficialTickByUserType", "officialTickForCelebrity", "officialTickSize"], requireAll = true)
fun TextView?.setOfficialTickDrawable(userType: UserType?, officialTick: String?, officialTickSize: Float?) {
    this?.run {
        try {
            // Clears any Glide request held by this view before a new load.
            Glide.with(context).clear(this)
            if (userType != null && !isEmptyText(officialTick)) {
                // The size is truncated to Int, so 24.9 becomes 24, and a null size passes 0.
                ImageLoader.loadDrawable(context, officialTick, officialTickSize?.toInt() ?: 0, object : ImageLoader.Callback<Drawable> {
                    override fun onDrawableLoadSuccess(drawable: Drawable?) {
                        setDrawable(drawable)
                    }

                    private fun setDrawable(drawable: Drawable?) {
                        // The tick goes in the end (right) slot; the other three slots are set to
                        // null.
                        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }
                    override fun onDrawableLoadFailed() {
                        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }

                })
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

@BindingAdapter("calculated_height")
fun View.setCalculatedHeight(height:Int){
    // Negative values are skipped, so -1 (MATCH_PARENT) cannot be set through this adapter; 0 does
    // collapse the view.
    if(height > -1){
        val layoutParams = layoutParams
        layoutParams.height = height
        this.layoutParams = layoutParams
    }
}

@BindingAdapter("refreshing")
fun SwipeRefreshLayout?.setRefreshingState(isRefreshing:Boolean){
    this?.isRefreshing = isRefreshing
}

@BindingAdapter("onRefresh")
fun CustomSwipeToRefresh?.setOnRefresh(image:(()->Unit)?){
    this?.setOnRefreshListener {
        invokeImage(image)
    }
}

@BindingAdapter(value = ["spacingItemDecoration"])
fun RecyclerView.setSpacingItemDecoration(holder:((Int,Int?)-> ItemSpacing)?){
    // Only the first binding adds a decoration; later bindings return here, so spacing never
    // stacks, even when the holder changes.
    if(itemDecorationCount > 0){
        return
    }
    holder?.let {
        this.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val lp = view.layoutParams as RecyclerView.LayoutParams
                // Can be RecyclerView.NO_POSITION (-1) while a view is being removed, so the
                // holder must accept -1.
                val position = lp.viewAdapterPosition
                // Null when no adapter is attached, which is why the holder takes a nullable
                // count.
                val count = parent.adapter?.itemCount
                val spacing = it.invoke(position,count)
                outRect.set(spacing.left,spacing.top,spacing.right,spacing.bottom)
            }

        })
    }
}

@BindingAdapter(value = ["tag","tagId"],requireAll = true)
fun View.setTagWithId(tag:Any?,key:Int?){
    // The key goes to View.setTag(int, Object), which needs a resource id; both values must be
    // non-null for anything to be stored.
    if(tag != null && key != null){
        setTag(key,tag)
    }
}

@BindingAdapter(
    value = ["colorFrom", "colorTo", "animationDuration", "isAnimationNeeded", "animationListener", "isHighLight", "hightlightDrawableRes"], requireAll = false)
fun View.animateBackgroundColor(colorFrom: Int, colorTo: Int, animationDuration: Long, isAnimationNeeded: Boolean,
                                animationListener: Animator.AnimatorListener?, isHighLight: Boolean, hightlightDrawableRes: Int?) {
    try {
        if (isAnimationNeeded) {
            // ObjectAnimator sets the value through setBackgroundColor by property name, and
            // ArgbEvaluator interpolates each colour channel rather than the raw Int.
            val colorAnimation = ObjectAnimator.ofInt(this, "backgroundColor", colorFrom, colorTo)
            colorAnimation.duration = animationDuration
            colorAnimation.setEvaluator(ArgbEvaluator())
            animationListener?.let { colorAnimation.addListener(it) }
            colorAnimation.start()
        } else {
            // Without animation the highlight resource wins only when isHighLight is true and the
            // resource is not null; otherwise colorTo is applied directly.
            if (isHighLight && hightlightDrawableRes != null) this.setBackgroundResource(hightlightDrawableRes)
            else this.setBackgroundColor(colorTo)
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("bgTintColor")
fun View.setBgTintColor(@ColorRes bgTint: Int){
    try{
        // A null background is left untouched; a failed colour lookup tints it white instead.
        this.background?.setTint(this.resources.getColor(bgTint))
    }catch (e: Exception){
        this.background?.setTint(Color.WHITE)
    }
}

@BindingAdapter("textColorResource")
fun TextView.setTextColorResource(@ColorRes colorResId: Int){
    try {
        this.setTextColor(this.resources.getColor(colorResId))
    } catch (e: Exception) {
        // Black is used when the colour resource cannot be resolved.
        this.setTextColor(Color.BLACK)
    }
}

@BindingAdapter("textFontResource")
fun TextView.setTextFontResource(@FontRes colorResId: Int){
    try {
        this.typeface = ResourcesCompat.getFont(context, colorResId)
    } catch (e: Exception) {
        // An unresolvable font falls back to the app's regular font resource.
        this.typeface = ResourcesCompat.getFont(context, R.font.d11_font_normal__400)
    }
}

@BindingAdapter(value = ["snapBehaviour"])
fun RecyclerView.setSnapBehaviour(orientation: Int){
    try {
        // Only the value 1 attaches a PagerSnapHelper; any other value attaches nothing.
        val snapHelper: SnapHelper? = if (orientation == 1) {
            PagerSnapHelper()
        } else {
            null
        }
        snapHelper?.attachToRecyclerView(this)
    }catch (e: Exception){
        e.printStackTrace()
    }
}

@BindingAdapter(value = ["calculated_width"])
fun View.setCalculatedWidth(width:Int){
    // Every value is applied, including negatives: -1 becomes MATCH_PARENT and -2 WRAP_CONTENT.
    val layoutParams = layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
}

@BindingAdapter(value = ["giphyCallback"])
fun GiphyGridView?.setGiphyCallback(callback: GPHGridCallback?){
    this?.setCallback(callback)
}

@BindingAdapter(value = ["gifMedia", "mediaScaleType", "gifMediaListener"], requireAll = false)
fun GifView?.setGifMedia(gifId: String?, mediaScaleType: ScalingUtils.ScaleType?, listener: IGifMediaListener?) {
    try {
        this?.run {
            val placeHolderResource = ContextCompat.getDrawable( context,R.drawable.rounder_corner_edge_top)
            placeHolderResource?.setTint(ContextCompat.getColor(context, R.color.black))
            // Recycling first resets the view before it is set up again for the new media.
            recycle()
            setBackgroundVisible(false)
            hierarchy.setPlaceholderImage(placeHolderResource)
            hierarchy.roundingParams = RoundingParams.fromCornersRadius(dpToPx(context, 8f))
            // The placeholder shows until the GIF loads; the listener gets the id and any
            // exception, and the response is not forwarded.
            setMediaWithId(gifId ?: "", RenditionType.downsizedSmall, placeHolderResource) { response, exception ->
                listener?.onMediaResponse(gifId ?: "", exception)
            }
            setOnPingbackGifLoadSuccess {
                // Drops the placeholder once loading succeeds so it does not show behind the GIF.
                hierarchy.setPlaceholderImage(null)
            }
            mediaScaleType?.let { scaleType = it }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter(value = ["gifPlay"], requireAll = true)
fun GifView?.setGifPlay(gifPlay: Boolean) {
    this?.run {
        if (gifPlay) play() else pause()
    }
}

@BindingAdapter("drawableLeft")
fun TextView?.setDrawableLeft(drawableRes:Int?){
    this?.run {
        drawableRes?.let {
            val drawable = ContextCompat.getDrawable(context,it)
            // Setting the start drawable also clears the top, end and bottom slots; a null
            // resource clears all four.
            this.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
        } ?: this.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
    }
}

@BindingAdapter(value = ["imagePath","placeholderRes"], requireAll = true)
fun ImageView?.setImagePath(imagePath: String?,placeholderRes:Int) {
    try {
        this?.let {
            // A null path leaves the current image as it is; the placeholder is passed on only
            // when a load starts.
            if (ImageLoader.isValidContext(it.context) && imagePath != null) {
                ImageLoader.loadImage(it.context, imagePath, it, placeholderRes)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter(value = ["LocaleText"])
fun TextView.setLocaleText(labelStringKey:String?){
    // A null key leaves the current text.
    labelStringKey?.let {
        this.text = LocaleUtils.getText(context, it)
    }
}

@BindingAdapter(value = ["specialPlayerListInChatCard"])
fun LinearLayout.setSpecialPlayerList(playerList:LinkedHashMap<Int, PreviewPlayerInfo>?){
    // Children are removed first, so each binding rebuilds the list rather than appending to it.
    this.removeAllViews()
    // LinkedHashMap keeps insertion order, so players appear in the order they were added; keys
    // are not used.
    playerList?.forEach { (_, value) ->
        value?.let{
            // attachToRoot is false so the root gets LinearLayout.LayoutParams from this parent,
            // which the cast below relies on, without being added yet.
            val spPlayerLayout = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.item_special_player_chat, this, false)
            value.setShouldShowSubtitle(false)
            spPlayerLayout.setVariable(BR.playerInfo, value)
            val playerView = spPlayerLayout.root
            val lParams = playerView.layoutParams as LinearLayout.LayoutParams
            // The margin is 8 pixels, not converted from dp.
            lParams.setMarginStart(8)
            this.addView(playerView)
        }
    }
}
