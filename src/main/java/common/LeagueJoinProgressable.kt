package common

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.ProgressBar

/** The progress shown over a screen while a league (contest) is being joined. */
class LeagueJoinProgressable(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context))
    }
}
