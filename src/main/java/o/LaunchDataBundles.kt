package o

import android.os.Bundle

/** Puts a launch of the home screen into the extras that its activity reads. */
object LaunchDataBundles {
    @JvmStatic
    fun toBundle(data: HomeLaunchData): Bundle {
        val bundle = Bundle()
        data.flowState?.let { bundle.putSerializable("Flow_State", it) }
        data.params?.let { params ->
            val paramsBundle = Bundle()
            for ((key, value) in params) {
                paramsBundle.putSerializable(key, value)
            }
            bundle.putBundle("params", paramsBundle)
        }
        return bundle
    }
}
