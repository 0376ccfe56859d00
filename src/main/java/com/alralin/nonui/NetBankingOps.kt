package com.alralin.nonui

import android.app.Activity

import payments.PaymentApi
import payments.PaymentDelegate
import payments.PaymentFeature

/** The SDK's net-banking calls (AlraLin.getNetBanking()): the bank's page for a result under the caller's request code. */
object NetBankingOps {
    private val api: PaymentApi = PaymentDelegate(PaymentFeature())

    /** Pays the order on the page of the bank [bankCode]. */
    fun pay(activity: Activity, base64Request: String, checksum: String, bankCode: String, requestCode: Int) {
        api.startNetBanking(activity, base64Request, checksum, bankCode, requestCode)
    }
}
