// Adapter name for ExoPlayer 2.14.2's DeviceInfo (shrunk name).
package com.google.android.exoplayer2

typealias i_2 = com.google.android.exoplayer2.device.DeviceInfo
