package com.instabug.library.sessionV3.configurations

/** The remote settings of the SDK's sessions. */
interface SessionConfigurations {
    val isV3SessionEnabled: Boolean
}
