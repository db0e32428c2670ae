/*
 * Handles the Yes button of the cancel-confirmation dialog that ConnectingClickListener builds
 * over ConnectingActivity. Every click sets isCancelled, dismisses the dialog, hides btnCancel and
 * writes a cancel status, and then the mode decides what follows. Mode 0 is used when the activity
 * reports isConnected: it checks for a usable network and the CONNECTION_STATUS flag, and may show
 * an interstitial before stopping. Any other mode sends the stop broadcast and finishes the
 * activity straight away.
 */
package ads

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.selrabex.jimbo2023.app.ui.ConnectingActivity
import config.VpnStateHelper

/**
 * dialog is the confirmation dialog to dismiss. The activity is read and changed directly, so its
 * binding must be non-null when the button is clicked, or the !! calls throw.
 */
class ConnectingCancelListener(
    val dialog: Dialog,
    val activity: ConnectingActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Either way the user cancelled, so the connecting timer must not connect afterwards.
        activity.isCancelled = true
        when (mode) {
            0 -> {
                dialog.dismiss()
                activity.binding!!.btnCancel.setVisibility(View.INVISIBLE)
                activity.binding!!.txtStatus.text = "Canceled by user..."
                val service = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                var isConnected = false
                val nw = service.activeNetwork
                if (nw != null) {
                    try {
                        // Online through cellular, Wi-Fi or VPN
                        val nc = service.getNetworkCapabilities(nw)
                        // If getNetworkCapabilities returns null, the !! throws and the empty
                        // catch swallows it. isConnected then stays false, which sends the flow to
                        // the immediate stop branch.
                        isConnected = nc!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    } catch (e: Exception) {
                    }
                }
                // When offline, or when CONNECTION_STATUS is true, no ad is offered: the VPN stops
                // and the activity closes at once.
                if (isConnected && !VpnStateHelper.VpnFlag.CONNECTION_STATUS.getBoolean()) {
                    // The ad path sends no broadcast here: disconnectAfterAd makes the ad's
                    // dismissal send the stop broadcast.
                    if (VpnStateHelper.VpnFlag.INT_CON_ACTIVE.getBoolean() && VpnStateHelper.VpnFlag.INTERSTITIAL_CONNECT_AD_UNIT.getString() != null && activity.interstitialAd != null) {
                        activity.disconnectAfterAd = true
                        activity.showInterstitialAd()
                    } else {
                        // With no ready ad, the connected-UI action and then the stop action are
                        // broadcast before finish, in that order.
                        activity.sendBroadcast(Intent("cornvpnchangeUiStateToConnectedBroadCastIntentFilter"))
                        activity.sendBroadcast(Intent("cornvpnStopV2rayServiceAndDisconnectIntentFilter"))
                        activity.finish()
                    }
                } else {
                    activity.sendBroadcast(Intent("cornvpnStopV2rayServiceAndDisconnectIntentFilter"))
                    activity.finish()
                }
            }

            else -> {
                // Any mode other than 0 skips the network and ad checks entirely.
                dialog.dismiss()
                activity.binding!!.btnCancel.setVisibility(View.INVISIBLE)
                activity.binding!!.txtStatus.text = "Canceled by user."
                activity.sendBroadcast(Intent("cornvpnStopV2rayServiceAndDisconnectIntentFilter"))
                activity.finish()
            }
        }
    }
}
