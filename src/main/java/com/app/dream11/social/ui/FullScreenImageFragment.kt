/*
 * A fragment for the full-screen image page, driven by a lazily created image presenter. Each page
 * model update is bound into the root layout and resets the activity's action bar and back arrow.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import android.view.View
import com.app.dream11.dream11.BaseFragmentMVP
import common.Injector
import common.PagePresenter
import common.PageViewModel
import common.ToolbarBinding

class FullScreenImageFragment : BaseFragmentMVP<PageViewModel>() {
    private var binding: ToolbarBinding? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast gives null when the root binding is not a ToolbarBinding. In that case
        // onPageVMUpdate skips setting the support action bar.
        binding = rootBinding as? ToolbarBinding
    }

    private val imagePresenter by lazy { Injector.instance.createImagePresenter() }

    override fun onPageVMUpdate(pageVM: PageViewModel?) {
        rootBinding.setVariable(53, pageVM)
        binding?.let {
            baseActivity.setSupportActionBar(it.toolbar)
        }
        baseActivity.showBackArrow()
        hideToolBar()
    }

    override fun getFragmentLayout(): Int {
        return 2131558625
    }

    override fun getPresenter(): PagePresenter<PageViewModel> {
        return imagePresenter
    }
}
