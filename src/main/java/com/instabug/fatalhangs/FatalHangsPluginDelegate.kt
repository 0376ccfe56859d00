package com.instabug.fatalhangs

import com.instabug.commons.PluginDelegate

/** The fatal hangs plug-in of the crash locator's list. The copy holds only its locator (left out), so it has nothing to run. */
class FatalHangsPluginDelegate : PluginDelegate
