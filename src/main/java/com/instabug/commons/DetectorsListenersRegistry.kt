package com.instabug.commons

/** The registry of the crash detectors' listeners. */
class DetectorsListenersRegistry
