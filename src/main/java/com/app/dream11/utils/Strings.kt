package com.app.dream11.utils

import com.app.dream11.dream11.DreamApplication

/** Values of the app that its features read by name. */
enum class Strings {
    /** The store that installed the app (its installer's package name), "" when none is known. */
    PartnerType {
        override fun get(owner: Any): String {
            val context = DreamApplication.getContext()
            return context.packageManager.getInstallerPackageName(context.packageName) ?: ""
        }
    },

    /** The message of an error that nothing tells more of. */
    DefaultError {
        override fun get(owner: Any): String = "Something went wrong. Please try again in a while."
    };

    abstract fun get(owner: Any): String
}
