package o

import android.Manifest
import android.content.pm.PackageManager
import android.provider.ContactsContract
import com.app.dream11.dream11.DreamApplication
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import java.util.concurrent.Callable

/**
 * The phone's contacts, read page by page through the ContentResolver: each phone number of the
 * phonebook with its contact's name and photo.
 */
object PhonebookSource {
    private val PROJECTION = arrayOf(
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.PHOTO_URI
    )

    /** The phonebook can be read: the app holds the contacts permission. */
    @JvmStatic
    fun isFeatureOn(): Boolean {
        val context = DreamApplication.getContext()
        return context.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    /** How many numbers the phonebook holds. */
    @JvmStatic
    fun maxCount(): Int = query(null)?.use { it.count } ?: 0

    /**
     * Pages of [pageSize] numbers (all in one page when it is not above 0), one page for each
     * request; after the last one an empty page, then completion. Without the contacts permission
     * only the empty page comes.
     */
    @JvmStatic
    fun timer(pageSize: Long): Flowable<List<ContactDisplayOption>> {
        return Flowable.generate<List<ContactDisplayOption>, Int>(Callable { 0 }, BiFunction { offset, emitter ->
            val page = if (isFeatureOn()) read(offset, pageSize) else emptyList()
            emitter.onNext(page)
            if (page.isEmpty()) {
                emitter.onComplete()
            }
            offset + page.size
        })
    }

    private fun read(offset: Int, pageSize: Long): List<ContactDisplayOption> {
        val page = mutableListOf<ContactDisplayOption>()
        query("${ContactsContract.CommonDataKinds.Phone._ID} ASC")?.use { cursor ->
            if (!cursor.moveToPosition(offset)) {
                return page
            }
            do {
                val number = cursor.getString(1).orEmpty()
                page.add(ContactDisplayOption(cursor.getString(0), number.filter { it.isDigit() || it == '+' }, cursor.getString(2)))
            } while ((pageSize <= 0 || page.size < pageSize) && cursor.moveToNext())
        }
        return page
    }

    private fun query(sortOrder: String?) = DreamApplication.getContext().contentResolver.query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, sortOrder
    )
}
