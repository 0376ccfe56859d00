// Stand-in for Chromium's network stack (Cronet), which no registry here serves.
package org.chromium.net

/*
 * The type only, which o/ControlsLayoutManager's PlayerSdk keeps. No engine is made
 * (o/CronetEngineFactory finds no
 * provider), so the player fetches through media3's default HTTP data source.
 */
abstract class CronetEngine
