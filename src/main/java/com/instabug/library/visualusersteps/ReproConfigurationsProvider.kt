package com.instabug.library.visualusersteps

/** The settings of the reproduction steps. */
interface ReproConfigurationsProvider
