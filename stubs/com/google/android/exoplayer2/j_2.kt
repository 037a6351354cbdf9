// Adapter for ExoPlayer 2.14.2's com.google.android.exoplayer2.SimpleExoPlayer (ExoPlayer) under its shrunk name.
package com.google.android.exoplayer2

import android.content.Context

open class j_2(context: Context) : SimpleExoPlayer(SimpleExoPlayer.Builder(context)), w_2 {
    private val bridges = HashMap<w_2.c_2, Player.Listener>()

    // Player.addListener for a listener written against the shrunk Player.Listener.
    fun addListener(listener: w_2.c_2) {
        val bridge = w_2.c_2.bridge(this, listener)
        bridges[listener] = bridge
        addListener(bridge)
    }

    // Player.removeListener
    fun i(listener: w_2.c_2) {
        bridges.remove(listener)?.let { removeListener(it) }
    }

    // Player.setRepeatMode
    fun Q(repeatMode: Int) = setRepeatMode(repeatMode)
}
