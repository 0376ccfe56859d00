package common

import o.UnblockUserViewModel

// The app's types, for the social screens (the follow component, the unblock sheet).

/** An event a presenter posts to its view (its type and what with). */
typealias ComponentEvent = ViewEvent

/** The unblock sheet's presenter. */
typealias UnblockUserPresenter = UnblockUserViewModel
