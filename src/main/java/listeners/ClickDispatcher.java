/*
 * One View.OnClickListener whose behaviour is chosen by the integer kind fixed at construction,
 * with first and second holding the two objects that branch needs. Kinds 0 and 1 forward the click
 * to native-ad library code. Kind 2 dismisses a dialog, broadcasts a stop-and-disconnect intent
 * and finishes DisConnectingActivity. Kind 3 and every other value dismiss a dialog and open a
 * store page, from ServerActivity or SplashActivity. The objects passed must match the kind's
 * types, or the casts in onClick throw ClassCastException.
 */
package listeners;

import logging.ErrorLogger;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.inmobi.media.c7_2;
import com.inmobi.media.q6_2;
import com.ironsource.sdk.nativeAd.f_2;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import checks.NullChecks;

import config.VpnStateHelper;

/** @noinspection ALL*/
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values above 3 and negative values all fall into the last
     * branch, which expects a Dialog and a SplashActivity.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public void onClick(View view) {
        // Kind 0 only casts both objects and hands them, with the clicked view, to a static
        // method.
        if (this.kind == 0) {
            c7_2.a((c7_2) this.first, (q6_2) this.second, view);
        } else if (this.kind == 1) {
            f_2 nativeAd = (f_2) this.first;
            f_2.b_2 viewName = (f_2.b_2) this.second;
            NullChecks.checkParameter(nativeAd, "this$0");
            NullChecks.checkParameter(viewName, "$viewName");
            // When listener i is unset, the click is dropped without any error.
            f_2.a_2 listener = nativeAd.i;
            if (listener != null) {
                listener.a(viewName);
            }
        } else if (this.kind == 2) {
            Dialog dialog = (Dialog) this.first;
            DisConnectingActivity disConnectingActivity = (DisConnectingActivity) this.second;
            NullChecks.checkParameter(dialog, "$dialog");
            NullChecks.checkParameter(disConnectingActivity, "this$0");
            // The dialog is dismissed first, the broadcast is sent while the activity is still
            // live, and only then does the activity finish.
            dialog.dismiss();
            Intent intent = new Intent("cornvpnStopV2rayServiceAndDisconnectIntentFilter");
            disConnectingActivity.sendBroadcast(intent);
            disConnectingActivity.finish();
        } else if (this.kind == 3) {
            Dialog dialog = (Dialog) this.first;
            final ServerActivity activity = (ServerActivity) this.second;
            NullChecks.checkParameter(dialog, "$dialog");
            NullChecks.checkParameter(activity, "this$0");
            // Any exception, such as ActivityNotFoundException when nothing handles the view
            // intent, is logged under activity.tag. Because finish() is then skipped, the activity
            // stays open.
            try {
                dialog.dismiss();
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                String link = "https://play.google.com/store/apps/details?id=com.example.vpnapp";
                VpnStateHelper.VpnFlag flag = VpnStateHelper.VpnFlag.GOOGLE_PLAY_LINK;
                String configuredLink = flag.getString();
                // A configured GOOGLE_PLAY_LINK replaces the built-in default only when it is
                // non-null and non-empty; otherwise the default address is parsed.
                if (configuredLink != null && configuredLink.length() != 0) {
                    link = flag.getString();
                    NullChecks.checkNotNull(link);
                }
                intent.setData(Uri.parse(link));
                activity.startActivity(intent);
                activity.finish();
            } catch (final Exception e) {
                ErrorLogger.logException(activity.tag, "showInvalidUpdateDialog", e, "btnUpdate.setOnClickListener");
            }
        } else {
            // The fallback branch repeats kind 3 for a SplashActivity and logs under the same
            // method and step names.
            final Dialog dialog = (Dialog) this.first;
            final SplashActivity activity = (SplashActivity) this.second;
            NullChecks.checkParameter(dialog, "$dialog");
            NullChecks.checkParameter(activity, "this$0");
            try {
                dialog.dismiss();
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                String link = "https://play.google.com/store/apps/details?id=com.example.vpnapp";
                VpnStateHelper.VpnFlag flag = VpnStateHelper.VpnFlag.GOOGLE_PLAY_LINK;
                String configuredLink = flag.getString();
                if (configuredLink != null && configuredLink.length() != 0) {
                    link = flag.getString();
                    NullChecks.checkNotNull(link);
                }
                intent.setData(Uri.parse(link));
                activity.startActivity(intent);
                activity.finish();
            } catch (final Exception e) {
                ErrorLogger.logException(activity.tag, "showInvalidUpdateDialog", e, "btnUpdate.setOnClickListener");
            }
        }
    }

    public ClickDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
