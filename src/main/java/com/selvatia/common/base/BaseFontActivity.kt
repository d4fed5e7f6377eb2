/*
 * Base activity that applies the app-wide font when the activity is created and applies it again
 * whenever a "font.TYPEFACE_CHANGE" broadcast arrives. onCreate registers a receiver and onDestroy
 * unregisters it. The font path comes from KvStore's "current_font_path" at startup and from the
 * broadcast's "typeface" extra later. An empty path falls back to FontManager's default font.
 */
package com.selvatia.common.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import unnamed.FontManager
import unnamed.KvStore

abstract class BaseFontActivity : BaseActivity() {

    /**
     * Assigned in initFont, which onCreate calls, so onDestroy's unregister relies on onCreate
     * having completed.
     */
    lateinit var typefaceChangeReceiver: TypefaceChangeReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFont()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(typefaceChangeReceiver)
    }

    fun initFont() {
        typefaceChangeReceiver = TypefaceChangeReceiver()
        val filter = IntentFilter()
        filter.addAction("font.TYPEFACE_CHANGE")
        // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, typefaceChangeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // An empty or missing stored path selects the default font.
        if (!TextUtils.isEmpty(KvStore.decodeString("current_font_path"))) {
            val fontPath = KvStore.decodeString("current_font_path")
            applyTypeface(fontPath)
        } else {
            applyDefaultTypeface()
        }
    }

    fun applyTypeface(fontPath: String) {
        FontManager.applyFont(this, fontPath)
    }

    fun applyDefaultTypeface() {
        FontManager.applyDefaultFont(this)
    }

    inner class TypefaceChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if ("font.TYPEFACE_CHANGE" == intent?.action) {
                val fontPath = intent?.getStringExtra("typeface")
                // A missing or empty "typeface" extra resets the activity to the default font
                // instead of keeping the current one.
                if (!TextUtils.isEmpty(fontPath)) {
                    fontPath?.let {
                        applyTypeface(it)
                    }
                } else {
                    applyDefaultTypeface()
                }
            }
        }
    }
}
