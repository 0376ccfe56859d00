package common

// The app's types, for the full-screen image screens (com.app.dream11.social.ui).

/** The fragment host of an activity's container (addFragment adds a screen to it). */
typealias FragmentNavigator = FragmentHelper

/** A screen whose window can't be captured (BaseActivity sets FLAG_SECURE): the image "with block SS". */
typealias ScreenHost = SecureActivity

/** A screen's presenter. */
typealias Presenter<T> = o.BasePresenter<T>

/** The full-screen image's page VM. */
typealias ImageViewModel = o.FullScreenImageViewModel

/** The binding of fragment_fullscreen_image (o.FullScreenImageBinding). */
typealias FullScreenImageBinding = app.BindingBase

