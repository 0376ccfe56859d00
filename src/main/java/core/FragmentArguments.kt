package core

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment's value kept in its arguments under [key], so that it outlives the fragment's
 * re-creation; [default] until it is set.
 */
class FragmentArgument<T>(private val key: String, private val default: T) : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val arguments = thisRef.arguments ?: return default
        return if (arguments.containsKey(key)) arguments.get(key) as T else default
    }

    @Suppress("UNCHECKED_CAST")
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        when (value) {
            null -> arguments.remove(key)
            is String -> arguments.putString(key, value)
            is Int -> arguments.putInt(key, value)
            is Boolean -> arguments.putBoolean(key, value)
            is Parcelable -> arguments.putParcelable(key, value)
            is ArrayList<*> -> if (value.all { it is String }) arguments.putStringArrayList(key, value as ArrayList<String>)
                else arguments.putParcelableArrayList(key, value as ArrayList<Parcelable>)
            is Serializable -> arguments.putSerializable(key, value)
            else -> throw IllegalArgumentException("$key can't be kept in a fragment's arguments")
        }
    }
}

fun <T> fragmentArgument(key: String, default: T) = FragmentArgument(key, default)

fun fragmentListArgument(key: String, default: ArrayList<UpiApp>) = FragmentArgument(key, default)

/** The arguments of the UPI screens' fragments. */
object FragmentArguments {
    fun <T> argument(fragment: Fragment, key: String, default: T) = FragmentArgument<T>(key, default)

    /** The UPI apps' list: the order, the apps to offer and whether paying by UPI ID is on. */
    data class UpiIntentArguments(
        val base64Request: String,
        val checksum: String,
        val upiApps: ArrayList<UpiApp>,
        val requestCode: Int,
        val upiCollectAvailability: UpiCollectAvailability
    )
}

/** The arguments of the UPI payment screens. */
object PaymentArguments {
    /** The UPI ID (collect) screen: the order and the request code of the collect page. */
    data class UpiCollect(
        val base64Request: String,
        val checksum: String,
        val requestCode: Int,
        val upiCollectAvailability: UpiCollectAvailability
    )
}
