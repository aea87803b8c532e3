package com.symetia.android.myt.services.model

object AddOnsType {
    const val FUSE_MUSIC_SUB = "FUSE_MUSIC_SUB"
    const val SYMETIA_AIR = "SYMETIA_AIR"
    const val BARRING = "BARRING"
    const val SPEED_BOOST = "SPEED_BOOST"
    const val DATA_PACK = "DATA_PACK"

    /**
     * SYMETIA_AIR is left out; the order is BARRING, SPEED_BOOST, FUSE_MUSIC_SUB, DATA_PACK.
     */
    fun values(): Array<String> {
        return arrayOf(
                BARRING,
                SPEED_BOOST,
                FUSE_MUSIC_SUB,
                DATA_PACK
        )
    }

}
