package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import o.ToolbarLayoutBinding

/**
 * The payment SDK's screens: each inflates its view binding with [bindingInflater] and shows it.
 * A screen with a toolbar hands it out through [toolbarLayout].
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    abstract val bindingInflater: (LayoutInflater) -> VB

    open fun toolbarLayout(): ToolbarLayoutBinding? = null

    /** The screen's toolbar, as a property. */
    open val toolbarLayout: ToolbarLayoutBinding?
        get() = toolbarLayout()

    /** Sets up the toolbar the screen has made its action bar: its back arrow leaves the screen. */
    fun setupLayout() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun setToolbarTitle(title: String) {
        this.title = title
    }

    fun setupViews() = setupLayout()

    /** Runs once a screen has set up its views, for what it does with them next. */
    open fun onViewsInitialized() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
    }
}
