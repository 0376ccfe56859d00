package common

/**
 * Contest details a text message can carry in its data (sent as JSON by the chat channel).
 */
open class ContestInfoData
