package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable

/**
 * The payment SDK's fragments: each inflates its view binding with [bindingInflater] when its view
 * is made, and lets go of it when the view goes.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    /** The view's binding, from onCreateView to onDestroyView. */
    val binding: VB
        get() = _binding ?: throw IllegalStateException("The fragment's view is not created")

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    /** The view's subscriptions, disposed of with the view. */
    protected val compositeDisposable = CompositeDisposable()

    /** The same subscriptions, for the wallet link screen's OTP step. */
    protected val disposables: CompositeDisposable get() = compositeDisposable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    /** Shows [title] as the host screen's title. */
    fun setTitle(title: String) {
        activity?.title = title
    }

    fun setToolbarTitle(title: String) = setTitle(title)

    /** The host screen's title, as a property. */
    var title: CharSequence?
        @JvmName("getScreenTitle") get() = activity?.title
        @JvmName("setScreenTitle") set(value) {
            activity?.title = value
        }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
        _binding = null
    }
}
