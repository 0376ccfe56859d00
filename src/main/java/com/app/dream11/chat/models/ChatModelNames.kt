package com.app.dream11.chat.models

/** The chat window's name for the update that tells the home which chat to keep (retain) on closing. */
typealias ChatSelectedFeatureUpdate = ChatRetainFeatureUpdate
