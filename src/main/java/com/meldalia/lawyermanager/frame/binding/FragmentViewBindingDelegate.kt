/*
 * Property delegate that lazily inflates a fragment's ViewBinding by reflectively calling the
 * binding class's static inflate(LayoutInflater), then caches it. While the fragment exists, it
 * observes the view lifecycle owner LiveData. For each new view lifecycle, it clears the cache
 * when that view is destroyed, so the next read inflates a fresh binding.
 */
package com.meldalia.lawyermanager.frame.binding

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(bindingClass: Class<T>, private val fragment: Fragment) {

        /**
         * Looked up once at construction; a class without inflate(LayoutInflater) throws
         * NoSuchMethodException here.
         */
        private val inflateMethod: Method = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        private var binding: T? = null

        init {
            fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                // A null owner means no view exists, so nothing is registered.
                private val viewLifecycleOwnerObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                    if (viewLifecycleOwner == null) return@Observer

                   viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }

                override fun onCreate(owner: LifecycleOwner) {
                    fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerObserver)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerObserver)
                }
            })
        }

        operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            binding?.let { return it }

            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                "Cannot access view bindings. View lifecycle is ${lifecycle.currentState}!"
            }

            // The null receiver works because inflate is static; the result stays cached until the
            // view lifecycle ends.
            val invoked = inflateMethod.invoke(null, thisRef.layoutInflater) as T
            binding = invoked
            return invoked
        }
    }
