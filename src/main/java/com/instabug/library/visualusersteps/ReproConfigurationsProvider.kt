package com.instabug.library.visualusersteps

/** The settings of the reproduction steps; the copy's files call no member of it. */
interface ReproConfigurationsProvider
