package xr

class d_2 {
    /**
     * A video's clip info: start and end time and media type.
     */
    class b_2(
        @JvmField val e: Long,
        @JvmField val f: Long,
        @JvmField val r: String?,
    )
}
