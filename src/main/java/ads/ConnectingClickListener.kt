/*
 * Handles two buttons on ConnectingActivity, chosen by mode. Mode 0 sets allServers, then either
 * reopens ServerActivity or shows an ad before handing off through a broadcast, preferring a
 * rewarded interstitial, then a plain interstitial, then no ad. Any other mode branches on
 * activity.isConnected. It either builds a confirmation dialog whose Yes and No buttons get
 * ConnectingCancelListener and ExitDialogListener with a matching mode, or connects directly when
 * LOAD_ADS_BY_VPN is off. All state lives in the activity, whose binding must be non-null.
 */
package ads

import logging.ErrorLogger
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.cornvpnnnnnsl.jimboj.R
import com.selrabex.jimbo2023.app.ui.ConnectingActivity
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity
import databinding.DialogConnectingBinding
import config.VpnStateHelper

class ConnectingClickListener(val activity: ConnectingActivity, val mode: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                activity.allServers = true
                activity.showAppMenu = false
                // When the activity was opened from the fast-choose flow, it finishes and
                // ServerActivity starts instead, with no ad and no broadcast.
                if (activity.comingFromFastChoose) {
                    activity.finish()
                    activity.startActivity(Intent(activity, ServerActivity::class.java))
                } else {
                    // This is decided by VpnStateHelper, not by activity.isConnected, which the
                    // other mode reads.
                    if (VpnStateHelper.isV2rayConnected()) {
                        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        var isConnected = false
                        val nw = cm.activeNetwork
                        if (nw != null) {
                            try {
                                // Online through cellular, Wi-Fi or VPN
                                val nc = cm.getNetworkCapabilities(nw)
                                isConnected = nc!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                            } catch (e: Exception) {
                            }
                        }
                        // Nothing happens when offline or when CONNECTION_STATUS is true.
                        if (isConnected && !VpnStateHelper.VpnFlag.CONNECTION_STATUS.getBoolean()) {

                            // A rewarded interstitial wins over the plain one, and the return
                            // leaves onClick so nothing below runs. If rewardedInterstitialAd is
                            // null, the let block is skipped and the interstitial check follows.
                            if (VpnStateHelper.isRewardedInterstitialActive() && VpnStateHelper.rewardedInterstitialAdUnit()!= null) {
                                activity.rewardedInterstitialAd?.let{ad ->
                                    ad.show(activity, activity)
                                    return
                                }
                            }
                            // With no usable ad, only the connected-UI action is broadcast;
                            // nothing is stopped or started.
                            if (VpnStateHelper.VpnFlag.INT_CON_ACTIVE.getBoolean() && VpnStateHelper.VpnFlag.INTERSTITIAL_CONNECT_AD_UNIT.getString() != null && activity.interstitialAd != null) {
                                activity.showInterstitialAd()
                            } else {
                                activity.sendBroadcast(Intent("cornvpnchangeUiStateToConnectedBroadCastIntentFilter"))
                                activity.finish()
                            }
                        }
                    } else {
                        if (!VpnStateHelper.isV2rayConnected()) {
                            activity.allServers = true
                            // This uses the same order as the connected branch: a loaded rewarded
                            // ad is shown and onClick returns.
                            if (VpnStateHelper.isRewardedInterstitialActive() && VpnStateHelper.rewardedInterstitialAdUnit()!= null) {
                                activity.rewardedInterstitialAd?.let{ad ->
                                    ad.show(activity, activity)
                                    return
                                }
                            }

                            // Here the status is set to connected and the activity finishes before
                            // showInterstitialAd is called, with no broadcast sent in this branch.
                            if (VpnStateHelper.VpnFlag.INT_CON_ACTIVE.getBoolean() && VpnStateHelper.VpnFlag.INTERSTITIAL_CONNECT_AD_UNIT.getString() != null && activity.interstitialAd != null) {
                                activity.binding!!.btnCancel.setVisibility(View.GONE)
                                activity.binding!!.txtStatus.text = "Connected !"
                                activity.finish()
                                activity.showInterstitialAd()
                            } else {
                                // Without an ad, the connect action is broadcast instead of the
                                // connected-UI action used when already connected.
                                activity.sendBroadcast(Intent("cornvpnconnectV2rayBroadCastIntentFilter"))
                                activity.finish()
                            }
                        }
                    }

                }

            }

            else -> {
                // The activity's own isConnected flag picks mode 0 or mode 1 for both dialog
                // listeners, which decides whether Yes may show an ad before stopping.
                if (activity.isConnected) {
                    activity.allServers = false
                    activity.showAppMenu = true
                    // With LOAD_ADS_BY_VPN on, leaving goes through the confirmation dialog. With
                    // it off, the activity connects and finishes without asking.
                    if (VpnStateHelper.VpnFlag.LOAD_ADS_BY_VPN.getBoolean()) {
                        try {
                            val dialog = Dialog(activity)
                            if (dialog.window != null) {
                                // A dim amount of 0.4 darkens the screen behind the dialog to 40
                                // percent of full dimming.
                                dialog.window!!.setDimAmount(0.4f)
                            }
                            dialog.window?.setBackgroundDrawable(
                                ColorDrawable(
                                    Color.TRANSPARENT
                                )
                            )
                            val dialogBinding = DialogConnectingBinding.inflate(dialog.layoutInflater)
                            dialogBinding.txtMessage.text = activity.getString(R.string.txt_exit_dialog_connecting)
                            dialogBinding.btnNo.setOnClickListener(ExitDialogListener(dialog, 0) )
                            dialogBinding.btnYes.setOnClickListener(ConnectingCancelListener(dialog, activity, 0) )
                            // The dialog frame takes 90 percent of the screen width: a
                            // 1080-pixel-wide display gives 972 pixels, applied to llDialogFrame.
                            val deviceWidth =
                                (activity.resources.displayMetrics.widthPixels * 0.90).toInt()
                            dialog.setContentView(dialogBinding.root)
                            val layoutParams = dialogBinding.llDialogFrame.layoutParams
                            layoutParams.width = deviceWidth
                            dialogBinding.llDialogFrame.layoutParams = layoutParams
                            // Because the dialog is cancelable, the back key closes it without
                            // running either button listener, leaving the activity as it was.
                            dialog.setCancelable(true)
                            dialog.show()

                        } catch (ex: Exception) {
                            // Any failure while building the dialog is logged under
                            // showExitDialog, and the activity stays open with no dialog.
                            ErrorLogger.logException(activity.tag, "showExitDialog", ex, "")
                        }
                    } else {
                        if (!VpnStateHelper.VpnFlag.LOAD_ADS_BY_VPN.getBoolean()) {
                            activity.binding!!.btnCancel.setVisibility(View.INVISIBLE)
                            activity.binding!!.txtStatus.text = "Connected"
                            activity.sendBroadcast(Intent("cornvpnconnectV2rayBroadCastIntentFilter"))
                            activity.finish()
                        }
                    }
                } else {
                    // When not connected, the dialog is shown whatever LOAD_ADS_BY_VPN says, and
                    // mode 1 makes Yes stop and finish without any ad.
                    try {
                        val dialog = Dialog(activity)
                        if (dialog.window != null) {
                            dialog.window!!.setDimAmount(0.4f)
                        }
                        dialog.window?.setBackgroundDrawable(
                            ColorDrawable(
                                Color.TRANSPARENT
                            )
                        )
                        val dialogBinding = DialogConnectingBinding.inflate(dialog.layoutInflater)
                        dialogBinding.txtMessage.text = activity.getString(R.string.txt_exit_dialog_connecting)
                        dialogBinding.btnNo.setOnClickListener(ExitDialogListener(dialog, 1) )
                        dialogBinding.btnYes.setOnClickListener(ConnectingCancelListener(dialog, activity, 1) )
                        val deviceWidth =
                            (activity.resources.displayMetrics.widthPixels * 0.90).toInt()
                        dialog.setContentView(dialogBinding.root)
                        val layoutParams = dialogBinding.llDialogFrame.layoutParams
                        layoutParams.width = deviceWidth
                        dialogBinding.llDialogFrame.layoutParams = layoutParams
                        dialog.setCancelable(true)
                        dialog.show()

                    } catch (ex: Exception) {
                        ErrorLogger.logException(activity.tag, "showExitDialog", ex, "")
                    }
                }

            }
        }

    }
}
