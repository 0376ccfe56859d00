package common

import com.facebook.react.ReactDelegate

/** What the React modules read the application's React delegate from (com.app.dream11.react.DelegateProvider). */
interface ReactDelegateProvider {
    val reactDelegate: ReactDelegate
}
