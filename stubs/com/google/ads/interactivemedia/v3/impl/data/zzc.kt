// Stand-in for the IMA SDK's ad data (not served): an ad that has a click-through URL, as o/AdEventAnalytics reads it.
package com.google.ads.interactivemedia.v3.impl.data

import com.google.ads.interactivemedia.v3.api.Ad

abstract class zzc : Ad {
    abstract val clickThruUrl: String
}
