package com.instabug.library.visualusersteps

/** The settings of the reproduction steps; the copy's files call no member of it. Written from its callers. */
interface ReproConfigurationsProvider
