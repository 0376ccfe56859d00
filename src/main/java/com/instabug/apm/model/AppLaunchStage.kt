package com.instabug.apm.model

/** The stages of an app launch that APM times. */
enum class AppLaunchStage { APP_CREATION, ACTIVITY_CREATION, ACTIVITY_START }
