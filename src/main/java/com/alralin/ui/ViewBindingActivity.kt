package com.alralin.ui

/** The wallet onboarding's screen names [BaseActivity] so. */
typealias ViewBindingActivity<VB> = BaseActivity<VB>
