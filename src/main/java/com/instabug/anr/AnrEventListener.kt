package com.instabug.anr

import com.instabug.anr.model.AnrIncident

/** Hears the ANRs that the detector finds. */
interface AnrEventListener {
    fun onAnrReported(anr: AnrIncident)
}
