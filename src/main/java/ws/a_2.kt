package ws

/**
 * A stored video entity: file name, frame size, its optional clip info and the video id.
 */
class a_2(
    @JvmField val d: String,
    @JvmField val e: Int,
    @JvmField val f: Int,
    @JvmField val g: xr.d_2.b_2?,
    @JvmField val h: Long,
)
