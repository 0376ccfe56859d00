package app

/** The name of an event that JS waits for (equal by its value: a new one finds a registered one). */
data class EventName(val value: String)

/** What the event dispatcher sends JS: a result's data, or its error. */
object EventResults {
    sealed class Result {
        class Success(val data: Any?) : Result()
        class Failure(val error: Any?) : Result()
    }
}
