package common

/** Names of the stored settings that the key-value store reads and writes by constant. */
object PrefKeys {
    const val profileBgImgUrlKey = "profile_bg_img_url"
    const val splitApkSentKey = "split_apk_sent"
    const val installSourceChangedKey = "install_source_changed"
    const val profileLiteNeededKey = "profile_lite_needed"
    const val webAttributionSiteId = "web_attribution_site_id"
    const val attributionSiteId = "attribution_site_id"
    /** How often the group leaderboard's contest info has shown (its new tag shows the first two times). */
    const val COUNTER_ONE = "gl_info_shown_count"
    /** Set once the group leaderboard's info sheet has shown (it shows once). */
    const val COUNTER_TWO = "gl_info_sheet_shown"
}
