/*
 * Shows an image full screen by binding an ImageViewModel into the fragment_fullscreen_image
 * layout. The ImagePresenter is created lazily through getPresenter. Each page-VM update re-runs
 * bind, which sets the binding variable and makes the layout's toolbar the activity's action bar.
 * bind then shows the back arrow and hides the toolbar.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import android.view.View
import com.app.dream11.R
import com.app.dream11.dream11.BaseFragmentMVP
import common.FullScreenImageBinding
import common.ImagePresenter
import common.ImageViewModel
import common.Presenter
import o.Keep

class FullScreenImageFragment : BaseFragmentMVP<ImageViewModel>() {
    private var binding: FullScreenImageBinding? = null

    private val imagePresenter: ImagePresenter by lazy { Keep.getInstance().createSubmenuHelper() }

    override fun onPageVMUpdate(pageVM: ImageViewModel?) {
        bind(pageVM as ImageViewModel?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding stays null when the root binding is of another type. bind then skips only the
        // action-bar setup.
        binding = (rootBinding as? FullScreenImageBinding)
    }

    fun bind(imageViewModel: ImageViewModel?) {
        // data-binding variable id
        rootBinding.setVariable(53, imageViewModel)
        binding?.apply {
            (baseActivity).setSupportActionBar(toolbar)
        }
        // The back arrow and the toolbar hiding run whether or not binding is null.
        baseActivity.showBackArrow()
        hideToolBar()
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_fullscreen_image
    }

    override fun getPresenter(): Presenter<ImageViewModel> {
        return imagePresenter
    }
}
