package generic

import app.mvp.BasePresenter
import app.mvp.MvpView

/**
 * Concrete BasePresenter with MvpView as its type argument, adding nothing.
 */
class GenericImpl : BasePresenter<MvpView>()
