package com.fenlaza.pmobile3.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.fenlaza.pmobile3.network.helper.toSingleLiveEvent

/**
 * One slot per API call; loading shows while any slot is true.
 */
class LoadingStates(
    numberApi: Int,
) {
    private var loadingStates: List<SingleLiveEvent<Boolean>> = ArrayList<SingleLiveEvent<Boolean>>(
        numberApi,
    ).apply {
        repeat(numberApi) {
            add(SingleLiveEvent())
        }
    }
    /**
     * Must stay below loadingStates, which has to be filled before it is combined.
     */
    var showLoading = combineStates(*loadingStates.toTypedArray()).toSingleLiveEvent()

    fun setState(positionApi: Int, isLoading: Boolean) {
        // A position outside 0 until numberApi is silently ignored.
        loadingStates.getOrNull(positionApi)?.value = isLoading
    }

    fun observe(owner: LifecycleOwner, observer: Observer<Boolean>) {
        showLoading.observe(owner, observer)
    }

    private fun combineStates(vararg varargStates: LiveData<Boolean>): MediatorLiveData<Boolean> {
        val result = MediatorLiveData<Boolean>()
        // Keep track of the current combined state to prevent emitting the same state
        var currentState: Boolean? = null
        // We will keep track of all of the input live data
        val inputStates = mutableListOf<Boolean>()
        varargStates.forEachIndexed { index, liveData ->
            inputStates.add(index, liveData.value ?: false)
            result.addSource(liveData) { state ->
                // Update the list of input states
                inputStates[index] = state ?: false
                // Derive a new state
                val anyTrue = inputStates.any { it }
                // Update the combined state only if it has changed
                if (anyTrue != currentState) {
                    // currentState starts null, so the first update always emits, even false.
                    currentState = anyTrue
                    result.value = anyTrue
                }
            }
        }
        return result
    }
}
