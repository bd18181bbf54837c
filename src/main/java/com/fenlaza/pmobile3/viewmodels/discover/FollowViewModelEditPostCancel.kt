/*
 * Wraps a coroutine Job as a no-argument function that cancels it.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import kotlinx.coroutines.Job

class FollowViewModelEditPostCancel(private val job: Job) : () -> Unit {

    override fun invoke() {
        job.cancel()
    }

}
