/*
 * Kotlin wrappers let the crop code get the platform service from its Dagger Lazy, ask for
 * storage-write and camera permissions as Observables of PermissionEnum, compress an image file
 * and chain RxJava calls, keeping no state of their own.
 */
package com.app.dream11.crop

import android.Manifest
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.DreamApplication
import common.PermissionHelper
import common.PlatformService
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File

/*
 * The platform's calls and RxJava's.
 */

internal fun Lazy<PlatformService>.getInstance(): PlatformService = get()

/**
 * Resolves the Lazy as getInstance does, so both return the instance that Dagger's Lazy keeps
 * after its first get().
 */
internal fun Lazy<PlatformService>.permissionEvents(): PlatformService = get()

/**
 * This and storageWritePermission both forward to askForStorageWritePermission, so they emit the
 * same PermissionEnum answers.
 */
internal fun PlatformService.invokeStorageWritePermission(): Observable<PermissionEnum> = askForStorageWritePermission()

internal fun PlatformService.storageWritePermission(): Observable<PermissionEnum> = askForStorageWritePermission()

/**
 * The request code that the camera ask passes to PermissionHelper.ask.
 */
private const val CAMERA_PERMISSION_REQUEST = 37

/** The user's answer to the camera permission, asked from the screen in front when not granted yet. */
internal fun PlatformService.cameraPermission(): Observable<PermissionEnum> =
    PermissionHelper.ask(Manifest.permission.CAMERA, DreamApplication.getInstance().currentActivity, CAMERA_PERMISSION_REQUEST)

/**
 * Passes the file's path rather than the File, then height, width and quality in that order, to
 * compressImage, and emits the File it yields.
 */
internal fun PlatformService.invokeCompressImageToPercentage(file: File, height: Int, width: Int, quality: Int): Observable<File> =
    compressImage(file.path, height, width, quality)

/** Observable.subscribeOn */
internal fun <T> Observable<T>.Instrument(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)

/** Observable.observeOn */
internal fun <T> Observable<T>.valueOf(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

/** Observable.subscribe(onNext) */
internal fun <T> Observable<T>.Instrument(onNext: (T) -> Unit): Disposable = subscribe { onNext(it) }

/** CompositeDisposable.add */
internal fun CompositeDisposable.`$values`(disposable: Disposable): Boolean = add(disposable)
