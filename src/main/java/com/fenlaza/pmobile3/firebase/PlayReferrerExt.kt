/*
 * Reads the Play install referrer and passes it to the analytics campaign receiver.
 * checkInstallReferrer returns at once when PrefApp reports the check is done. Otherwise it
 * launches an IO job that builds an InstallReferrerClient and starts a connection. On an OK setup
 * callback, it reads the referrer string, hands it to trackInstallReferrer, marks the check done
 * and ends the connection. close cancels that job while it is still active.
 */
package com.fenlaza.pmobile3.firebase

import android.content.Intent
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.analytics.CampaignTrackingReceiver
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.local.PrefApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

object PlayReferrerExt {

  /**
   * Holds the job from the latest checkInstallReferrer launch so that close can cancel it; each
   * new launch replaces it.
   */
  private var checkReferrerJob: Job? = null

  fun close(){
    if(checkReferrerJob?.isActive == true){
      checkReferrerJob?.cancel()
    }
  }

  fun checkInstallReferrer(){
    if(PrefApp.isCheckedReferrer()) {
      return
    }
    checkReferrerJob = GlobalScope.launch(Dispatchers.IO) {
      val referrerClient = InstallReferrerClient.newBuilder(AppApplication.getInstance()).build()
      val referrerStateListener = object : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
          when(responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
              try {
                val response: ReferrerDetails = referrerClient.installReferrer
                val referrerUrl: String = response.installReferrer
                trackInstallReferrer(referrerUrl)
                // Set only after a successful read, so a failure or a non-OK response leaves the
                // flag clear and a later call tries again.
                PrefApp.setCheckedReferrer()
                referrerClient.endConnection()
              } catch (e: Exception) {
                Timber.e(e)
              }
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
              Timber.e("Play referrer not available on the current Play Store app.")
            }
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
              Timber.e("Play referrer: Connection couldn't be established.")
            }
          }
        }

        override fun onInstallReferrerServiceDisconnected() {
          Timber.d("Play referrer disconnected.")
        }
      }

      try {
        // Results arrive later through the listener callbacks, not from this call.
        referrerClient.startConnection(referrerStateListener)
      }catch (exception: Exception) {
        Timber.e(exception)
      }
    }
  }

  // Hands the referrer to the analytics campaign receiver as if it came from the Play Store broadcast
  private fun trackInstallReferrer(referrerUrl: String){
    Timber.d("Play referrer: url = $referrerUrl")
    val receiver = CampaignTrackingReceiver()
    val intent = Intent("com.android.vending.INSTALL_REFERRER")
        .putExtra("referrer", referrerUrl)
    receiver.onReceive(AppApplication.getInstance(), intent)
  }
}
