/*
 * Shortcuts that run checkPermission for the camera and for fine location, each giving a granted
 * Single.
 */
package dk.meldenia.coopplus.core.arch.presenters

import android.Manifest
import io.reactivex.Single

fun PermissionChecker.checkCameraPermission(): Single<Boolean> = checkPermission(Manifest.permission.CAMERA)
fun PermissionChecker.checkLocationPermission(): Single<Boolean> = checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
