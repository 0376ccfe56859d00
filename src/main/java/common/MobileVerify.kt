package common

/** The mobile-verification sheet's presenter, page VM and view event, for the sheet. */
typealias MobileVerifyBottomSheetPresenter = o.MobileVerifyPresenter
typealias MobileVerifyPageVM = o.MobileVerifyViewModel
typealias MobileVerifyViewEvent = o.MobileVerifyEvent
