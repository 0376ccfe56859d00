package o

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import common.parseDate

/** The time in milliseconds of a UTC date given in the pattern; 0 when it doesn't parse. */
fun parseTimeMillis(pattern: String, date: String?): Long = parseDate(pattern, date)

/**
 * A player of a shared team as the team preview shows them: name, role and picture, on the home
 * side when the player's squad is homeSquadId.
 */
fun TeamShareCardModel.TeamShareRoleModel.getPreviewPlayerInfo(homeSquadId: Int): PreviewPlayerInfo =
    PreviewPlayerInfo().apply {
        setTitle(name)
        setSubTitle(shortenedRoleName)
        setPlayerId(this@getPreviewPlayerInfo.playerId)
        setSquadPlayerImage(imgSrc)
        setHomeTeam(squadId == homeSquadId)
    }
