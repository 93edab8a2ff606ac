package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.app.dream11Pro.R
import com.app.dream11.offer.OfferVm

/** The pages of a promotion slider: one banner row (PromotionBannerBindingImpl) per loaded banner. */
class PromotionAdapter : PagerAdapter() {
    private var offerVm: OfferVm? = null

    fun bind(offerVm: OfferVm?) {
        this.offerVm = offerVm
        notifyDataSetChanged()
    }

    override fun getCount(): Int = offerVm?.response?.size ?: 0

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val root = LayoutInflater.from(container.context).inflate(R.layout.promotion_banner_item, container, false)
        val binding = PromotionBannerBindingImpl(null, root)
        val vm = offerVm
        binding.setViewModel(vm)
        binding.setListener(vm?.handler)
        binding.setPosition(position)
        binding.setBanner(vm?.response?.getOrNull(position))
        binding.executePendingBindings()
        container.addView(root)
        return root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /** Pages are rebuilt whenever the banners change. */
    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
