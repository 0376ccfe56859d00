package com.app.dream11.mobileverify

import android.widget.EditText
import android.widget.TextView
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11Pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The home's mobile-verification sheet inflates its layout through the app's binding mapper: the
 * page's number shows in the field, a typed number reaches the page and its error shows.
 */
@RunWith(RobolectricTestRunner::class)
class MobileVerifySheetBindingTest {
  @Test
  fun theSheetShowsAndTakesThePagesNumber() {
    val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
    home.showMobileVerify()
    ShadowLooper.idleMainLooper()
    val sheet = home.supportFragmentManager.fragments.filterIsInstance<MobileVerifyBottomSheet>().last()
    val pageVM = sheet.getPresenter().pageVM
    val number = sheet.requireView().findViewById<EditText>(R.id.mobileNumberInput)!!
    assertEquals("+91", number.text.toString())

    number.setText("+919111111111")
    assertEquals("+919111111111", pageVM.mobileNumber.get())
    pageVM.errorMessage.set("Enter a valid number")
    ShadowLooper.idleMainLooper()
    assertEquals("Enter a valid number", sheet.requireView().findViewById<TextView>(R.id.errorText)!!.text.toString())
  }
}
