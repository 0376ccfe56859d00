package o

import com.garmeza.analytics.network.EventBody
import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * A batch of analytics events.
 *
 * @property events The events in the batch, serialized under the "batch" key.
 */
public class EventBatch(
  @field:SerializedKey("batch")
  private val events: Array<EventBody> = emptyArray()
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Exact runtime classes are compared, so a subclass instance never equals an EventBatch.
    if (other?.javaClass != javaClass) {
      return false
    }

    other as EventBatch

    // Arrays compare by identity, so element-wise contentEquals is needed; hashCode matches it.
    if (!events.contentEquals(other.events)) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int = events.contentHashCode()

  public override fun toString(): String =
    "EventBatch(${EventBatch::events.name}=${events.contentToString()})"
}
