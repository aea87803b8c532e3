package com.evdedex.infra.controller

import com.evdedex.infra.log.LPMobileLog

/**
 * Manager controlling playing audio.
 * This class is used to ensure that there is only one playable audio item playing.
 * Note: This class is dedicated to keep track of playable items and not disposing them.
 */
class PlayingAudioManager {

    private val TAG = "PlayingAudioManager"

    // Save all playing items, It is very important to ensure there is only one item
    val mCurrentlyPlayingList: MutableSet<AudioPlayable> = HashSet()

    // Add a playing item to the list
    private fun addPlaying(audioPlayable: AudioPlayable) {
        LPMobileLog.d(TAG, "addPlaying: adding $audioPlayable")
        // Backed by a set, so adding the same item twice keeps a single entry.
        mCurrentlyPlayingList.add(audioPlayable)
        LPMobileLog.d(TAG, toString())
    }

    // Stop playing all playing items from the list, and add a new playing item
    fun addPlayingAndStopOthers(audioPlayable: AudioPlayable) {
        LPMobileLog.d(TAG, "addPlayingAndStopOthers: adding $audioPlayable")
        // Others are stopped before the new item is added, so the new item is never stopped here
        // and is the only entry left afterwards.
        stopAllCurrentlyPlaying()
        addPlaying(audioPlayable)
    }

    // Remove a playing item from the list
    fun removePlaying(audioPlayable: AudioPlayable) {
        LPMobileLog.d(TAG, "removePlaying: removing $audioPlayable")
        // Removing an item that is not in the set changes nothing.
        mCurrentlyPlayingList.remove(audioPlayable)
        LPMobileLog.d(TAG, toString())
    }

    // Stop one playable audio item
    fun stopPlaying(audioPlayable: AudioPlayable) {
        LPMobileLog.d(TAG, "stopPlaying: stopping and removing $audioPlayable")
        // The item is told to stop even if it was never added; this manager only tracks items and
        // never releases them.
        audioPlayable.stopPlaying()
        removePlaying(audioPlayable)
    }

    // Stop all playable audio items
    fun stopAllCurrentlyPlaying() {
        // stopPlaying removes from the set, so the loop runs over a copy.
        for (playable in mCurrentlyPlayingList.toList()) {
            stopPlaying(playable)
        }
        LPMobileLog.d(TAG, toString())
    }

    // Prettify items debugging
    override fun toString(): String {
        return "Currently in list ${mCurrentlyPlayingList.size} items. $mCurrentlyPlayingList"
    }
}
