package com.meldalia.lawyermanager.utils

import androidx.lifecycle.n_2

/**
 * ViewBinding Observer
 */
class ViewBindingObserver : n_2{
}
