/*
 * Runs loadData once per view lifetime, on the first resume while not hidden; onDestroyView resets
 * the flag so a recreated view reloads.
 */
package app.mvp

import androidx.viewbinding.ViewBinding

abstract class LazyLoadFragment<VB : ViewBinding, P : BasePresenter<V>, V : MvpView> :
    BaseMvpFragment<VB, P, V>(), LazyLoadable {

    private var loaded = false

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }

    override fun onResume() {
        super.onResume()
        if (!loaded && !isHidden) {
            loaded = true
            loadData()
        }
    }

    fun isLoaded() = loaded
}
