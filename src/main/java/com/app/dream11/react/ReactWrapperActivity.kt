package com.app.dream11.react

/** The activity that hosts the React screens and takes deep links in its intent. */
typealias ReactWrapperActivity = com.app.dream11.dream11.ReactHomeActivity
