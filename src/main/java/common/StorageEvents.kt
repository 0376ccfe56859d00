/*
 * Describes two analytics events of moving entries into the key-value store: a migration summary
 * with six properties and a failure carrying one message. Each property comes in its own one-field
 * wrapper class, so constructor arguments of the same primitive type cannot be passed in the wrong
 * order without a compile error. properties() unwraps them into a map keyed by property name.
 */
package common

/** The key-value store's analytics events: a name and its properties. */
sealed class StorageEvent(val name: String) {
    /**
     * Values are non-null, since the map's value type is Any.
     */
    abstract fun properties(): Map<String, Any>
}

class MmkvEntryCount(val value: Int)
class MigrationDuration(val value: String)
class MigrationPercentage(val value: Double)
class SharedPrefEntryCount(val value: Int)
class TotalKeys(val value: String)
class UnMigratedKeys(val value: String)
class MigrationErrorMessage(val value: String)

class MmkvMigrationEvent(
    private val mmkvEntryCount: MmkvEntryCount,
    private val migrationDuration: MigrationDuration,
    private val migrationPercentage: MigrationPercentage,
    private val sharedPrefEntryCount: SharedPrefEntryCount,
    private val totalKeys: TotalKeys,
    private val unMigratedKeys: UnMigratedKeys
) : StorageEvent("MmkvMigration") {
    /**
     * Keys repeat the parameter names. Duration, total keys and unmigrated keys are sent as text,
     * not numbers.
     */
    override fun properties(): Map<String, Any> = mapOf(
        "mmkvEntryCount" to mmkvEntryCount.value,
        "migrationDuration" to migrationDuration.value,
        "migrationPercentage" to migrationPercentage.value,
        "sharedPrefEntryCount" to sharedPrefEntryCount.value,
        "totalKeys" to totalKeys.value,
        "unMigratedKeys" to unMigratedKeys.value
    )
}

class MmkvMigrationFailedEvent(private val migrationErrorMessage: MigrationErrorMessage) :
    StorageEvent("MmkvMigrationFailed") {
    override fun properties(): Map<String, Any> = mapOf("migrationErrorMessage" to migrationErrorMessage.value)
}
