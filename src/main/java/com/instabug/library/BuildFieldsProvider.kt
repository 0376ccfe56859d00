package com.instabug.library

import android.os.Build

/** The device's Android version checks the SDK makes. */
object BuildFieldsProvider {
    fun isAtleastVersion34OrAbove(): Boolean = Build.VERSION.SDK_INT >= 34
}
