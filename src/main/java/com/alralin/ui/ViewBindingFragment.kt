package com.alralin.ui

/** The wallet onboarding's fragments name [BaseFragment] so. */
typealias ViewBindingFragment<VB> = BaseFragment<VB>
