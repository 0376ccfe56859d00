package com.instabug.terminations

import com.instabug.commons.PluginDelegate

/** The terminations plug-in of the crash locator's list. The copy holds only its incident model, so it has nothing to run. */
class StoryPresenter : PluginDelegate
