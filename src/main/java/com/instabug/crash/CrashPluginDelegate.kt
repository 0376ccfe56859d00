package com.instabug.crash

import com.instabug.commons.PluginDelegate

/** The crash reporting plug-in of the crash locator's list. The copy holds none of its files (non-fatals go through CrashReporting), so it has nothing to run. */
class CrashPluginDelegate : PluginDelegate
