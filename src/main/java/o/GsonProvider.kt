/*
 * Returns a newly built default Gson each time it is invoked.
 */
package o

import com.google.gson.Gson

object GsonProvider : () -> Gson {

    override fun invoke(): Gson {
        return Gson()
    }

}
