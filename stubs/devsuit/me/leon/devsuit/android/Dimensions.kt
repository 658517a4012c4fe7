/*
 * Stand-in for the maker's devsuit library (not served), written from the app's callers:
 * the `Float.dp()` extension, dp to pixels with the application's display density.
 */
package me.leon.devsuit.android

fun Float.dp(): Float = this * DevSuitInitializer.app().resources.displayMetrics.density
