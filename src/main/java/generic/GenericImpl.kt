package generic

import app.mvp.BasePresenter

/**
 * Concrete BasePresenter with Any as its type argument, adding nothing.
 */
class GenericImpl : BasePresenter<Any>()
