package melvofen

/** A plug-in's channel, as the plug-in core is handed it with each plug-in (common.PluginEntry); named only as a type. */
open class Observable
