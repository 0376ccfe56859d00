package o

import com.app.dream11.reactnativehome.PrefetchFeature
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** PrefetchFeature's queries. */
fun PrefetchFeature.upcomingMatchesQuery() = getShmeUpcomingMatchesQuery()

fun PrefetchFeature.myMatchesQuery() = getMyMatchesCarouselQuery()

fun PrefetchFeature.offersQuery(isOnboarding: Boolean) = getOffersQuery(isOnboarding)

fun PrefetchFeature.promotionalMatchesQuery() = getPromotionalMatchesQuery()

/** The promotional matches are asked for only while the promoted tour is on. */
fun PrefetchFeature.isPromotionalMatchesEnabled() = isPromotedTourEnabled()

/** The schedulers that the prefetch requests run and deliver on. */
fun ioScheduler(): Scheduler = Schedulers.io()

fun mainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()
