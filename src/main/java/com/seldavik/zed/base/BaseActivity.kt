/*
 * Serves as a base activity that watches network connectivity and hides the soft keyboard on
 * touch. onCreate builds the delegate, passes false to isConnected through k, registers a
 * NetworkStateCallback for the default network on API 24 and above, then hands isConnected and a
 * DispatchingCallback to e. onDestroy unregisters whatever callback onCreate kept, so
 * networkCallback is the state the two methods share.
 */
package com.seldavik.zed.base

import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.z_2
import zed.dispatch.DispatchingCallback
import androidx.appcompat.app.AppCompatActivity
import app.network.NetworkStateCallback
import app.network.NoInternetBottomSheet
import z0.m_2

open class BaseActivity : AppCompatActivity() {
    lateinit var delegate: z_2
    @JvmField
    val isConnected = m_2<Boolean>()
    // Shown while isConnected is false (DispatchingCallback type 11).
    @JvmField
    val internetLostDialog = NoInternetBottomSheet()
    // The callback registered in onCreate, unregistered in onDestroy.
    private var networkCallback: NetworkStateCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

         delegate = z_2(this)

        isConnected.k(false)
        var connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivityCallback = NetworkStateCallback(this)

        // registerDefaultNetworkCallback needs API 24 (N); below that nothing is registered,
        // networkCallback stays null and onDestroy skips unregistering.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(connectivityCallback)
            networkCallback = connectivityCallback
        }

        isConnected.e(this, DispatchingCallback(this))

    }

    override fun onDestroy() {
        networkCallback?.let { (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
        // Cleared after unregistering so a later call finds nothing to unregister.
        networkCallback = null
        super.onDestroy()
    }


    // Hides the soft keyboard whenever the screen is touched while a view has focus.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(
                INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken, DEFAULT_VALUE
            )
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * Used as the flags argument of hideSoftInputFromWindow, meaning no flags.
         */
        const val DEFAULT_VALUE = 0
    }
}
