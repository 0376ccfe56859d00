package com.sendbird.android.internal.utils

/** Puts the value under the key unless it is null. */
fun <K, V> MutableMap<K, V>.putIfNonNull(key: K, value: V?) {
    if (value != null) put(key, value)
}

/** Puts the payload options as the query parameters that the server reads. */
fun MutableMap<String, String>.put(params: com.sendbird.android.params.common.MessagePayloadParams) {
    put("include_meta_array", params.includeMetaArray.toString())
    put("include_reactions", params.includeReactions.toString())
}
