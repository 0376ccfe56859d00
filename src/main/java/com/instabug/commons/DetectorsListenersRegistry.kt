package com.instabug.commons

/** The registry of the crash detectors' listeners; the copy's files call no member of it. */
class DetectorsListenersRegistry
