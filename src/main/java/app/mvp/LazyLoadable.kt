/*
 * Contract for screens that fetch their data on demand.
 */
package app.mvp

interface LazyLoadable {
    fun loadData()
}
