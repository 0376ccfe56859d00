package com.instabug.commons.diagnostics

import com.instabug.commons.PluginDelegate

/** The crash diagnostics plug-in of the crash locator's list. The copy holds only its incident types and flags, so it has nothing to run. */
class DiagnosticsPluginDelegate : PluginDelegate
