package core

import android.app.Activity
import android.content.Intent

/** A wallet whose flows open screens of their own: the wallet screen hands it their results. */
interface ResultLayout {
    fun handleResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
}
