package com.instabug.anr

import com.instabug.anr.model.AnrIncident

/** Hears the ANRs that the detector finds. Written from its implementation. */
interface AnrEventListener {
    fun onAnrReported(anr: AnrIncident)
}
