/*
 * Runnable whose work is chosen by the integer kind given at construction and applied to the
 * single target object. Instances can be posted to any handler or executor. Kinds 0–16 and 24–26
 * hand the target to a static method of an ad or identity library. The other kinds run inline
 * steps: releasing a latch, starting a native ad load once, tearing down a test-suite view,
 * setting a web-view flag, signalling UI readiness, or completing ConnectingActivity. Any kind not
 * matched, including negative ones, treats the target as an initialization listener. The target's
 * type must match the kind, or the cast throws ClassCastException.
 */
package listeners;

import android.content.Intent;
import android.view.ViewGroup;

import com.inmobi.media.ec_2;
import com.inmobi.media.g1_2;
import com.inmobi.media.h6_2;
import com.inmobi.media.i4_2;
import com.inmobi.media.j0_2;
import com.inmobi.media.j0_2$c;
import com.inmobi.media.p1_2;
import com.inmobi.media.p6_2;
import com.inmobi.media.qb_2;
import com.inmobi.media.t2_2;
import com.inmobi.media.wb_2;
import com.inmobi.media.x0_2;
import com.inmobi.media.x1_2;
import com.inmobi.media.x2_2;
import com.inmobi.media.x7_2;
import com.inmobi.media.yb;
import com.inmobi.media.za_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.adunit.manager.h_2;
import com.ironsource.mediationsdk.g0_2;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.model.o_2;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.testSuite.a_2;
import com.ironsource.mediationsdk.testSuite.webView.c$b;
import com.ironsource.mediationsdk.testSuite.webView.c_2;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import checks.NullChecks;

import config.VpnStateHelper;

import lifecycle.UiLifeCycleListener;

/** @noinspection ALL*/
public final class TaskRunner implements Runnable {

    /**
     * Fixed at construction. Values 0 to 26 select a case, and any other value reaches the default
     * branch.
     */
    public final int kind;
    /**
     * Holds the one argument for the chosen case; its runtime type is set by that case's cast.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            // Cases 0 through 16 only cast and forward. For example, kind 10 expects a String and
            // kind 14 a Map, and a mismatch fails at the cast.
            case 0: {
                ec_2.a((ec_2) this.target);
                return;
            }
            case 1: {
                g1_2.a((g1_2) this.target);
                return;
            }
            case 2: {
                h6_2.a((h6_2) this.target);
                return;
            }
            case 3: {
                i4_2.a((i4_2) this.target);
                return;
            }
            case 4: {
                j0_2$c.a((j0_2) this.target);
                return;
            }
            case 5: {
                p1_2.a((p1_2) this.target);
                return;
            }
            case 6: {
                p6_2.a((yb) this.target);
                return;
            }
            case 7: {
                qb_2.a((qb_2) this.target);
                return;
            }
            case 8: {
                t2_2.a((t2_2) this.target);
                return;
            }
            case 9: {
                wb_2.a((wb_2) this.target);
                return;
            }
            case 10: {
                x0_2.c((String) this.target);
                return;
            }
            case 11: {
                x0_2.b((com.inmobi.media.e_2) this.target);
                return;
            }
            case 12: {
                x2_2.b((x1_2) this.target);
                return;
            }
            case 13: {
                x7_2.a((x7_2) this.target);
                return;
            }
            case 14: {
                za_2.a((Map) this.target);
                return;
            }
            case 15: {
                InMobiUnifiedIdService.a((InMobiUserDataModel) this.target);
                return;
            }
            case 16: {
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.target);
                return;
            }
            case 17: {
                // Each run lowers the count by one; a thread waiting on the latch is released only
                // when the count reaches zero.
                final CountDownLatch latch = (CountDownLatch) this.target;
                NullChecks.checkParameter(latch, "$latch");
                latch.countDown();
                return;
            }
            case 18: {
                final LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) this.target;
                NullChecks.checkParameter(nativeAd, "this$0");
                // compareAndSet on g lets only the first run per ad object fetch the manager into
                // d and build placement b. Later runs skip this block and reuse whatever d holds,
                // even null.
                if (nativeAd.g.compareAndSet(false, true)) {
                    nativeAd.d = g0_2.o().i();
                    h_2 manager = nativeAd.d;
                    // Without a manager, b is not built and the code below reports an init failure
                    // instead.
                    if (manager != null) {
                        manager.a(nativeAd);
                        o_2 placement = g0_2.o().o(nativeAd.a);
                        NullChecks.checkExpression(placement, "getInstance().getNativeAdPlacement(mPlacementName)");
                        nativeAd.b = new Placement(placement);
                    }
                }
                h_2 manager = nativeAd.d;
                // With a manager, the load goes ahead with placement b. Without one, load listener
                // c, if set, receives an init-failed error, so a null c means no callback at all.
                if (manager != null) {
                    manager.a(nativeAd.b);
                } else {
                    NativeAdLoadListener nativeAdLoadListener = nativeAd.c;
                    if (nativeAdLoadListener != null) {
                        nativeAdLoadListener.onAdLoadFailed(nativeAd, ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad"));
                    }
                }
                return;
            }
            case 19: {
                final a_2 testSuite = (a_2) this.target;
                NullChecks.checkParameter(testSuite, "this$0");
                // Children are removed from view c first, then c is detached from the activity
                // container, then the field is cleared, so a later run has nothing to empty.
                ViewGroup primaryRemoveView = testSuite.c;
                if (primaryRemoveView != null) {
                    primaryRemoveView.removeAllViews();
                }
                TestSuiteActivity activity = testSuite.b();
                // b() may return null, and the container may be absent; in either case the view is
                // emptied but not detached.
                if (activity != null) {
                    ViewGroup container = activity.getContainer();
                    if (container != null) {
                        container.removeView(testSuite.c);
                    }
                }
                testSuite.c = null;
                return;
            }
            case 20: {
                final c_2 webViewController = (c_2) this.target;
                NullChecks.checkParameter(webViewController, "this$0");
                // Only sets flag f on the controller; nothing else is triggered here.
                webViewController.f = true;
                return;
            }
            case 21: {
                final UiLifeCycleListener uiLifeCycleListener = (UiLifeCycleListener) this.target;
                NullChecks.checkParameter(uiLifeCycleListener, "$uiLifeCycleListener");
                uiLifeCycleListener.onUIReady();
                return;
            }
            case 22: {
                final c$b callback = (c$b) this.target;
                NullChecks.checkParameter(callback, "this$0");
                callback.onUIReady();
                return;
            }
            case 23: {
                final ConnectingActivity activity = (ConnectingActivity) this.target;
                NullChecks.checkParameter(activity, "this$0");
                // If the activity has stopped running or isCancelled is set, the task does
                // nothing, not even finishing the activity.
                if (activity.isActivityRunning(ConnectingActivity.class) && !activity.isCancelled) {
                    activity.isCompleted = true;

                    // With LOAD_ADS_BY_VPN false, the connect intent is broadcast. With it true,
                    // only the intent that switches the UI to connected is sent, and no connect
                    // intent goes out.
                    if (!VpnStateHelper.VpnFlag.LOAD_ADS_BY_VPN.getBoolean()) {
                        activity.sendBroadcast(new Intent("cornvpnconnectV2rayBroadCastIntentFilter"));
                    } else {
                        activity.sendBroadcast(new Intent("cornvpnchangeUiStateToConnectedBroadCastIntentFilter"));
                    }

                    // finish runs after whichever broadcast was sent, and only on this completed
                    // path.
                    activity.finish();
                }
                return;
            }
            case 24: {
                UnityAdsImplementation.a((IUnityAdsTokenListener) this.target);
                return;
            }
            case 25: {
                LoadOperationState.a((LoadOperationState) this.target);
                return;
            }
            case 26: {
                ShowOperationState.c((ShowOperationState) this.target);
                return;
            }
            // Every kind outside 0 to 26 ends here and calls onInitializationComplete on the
            // target.
            default: {
                ((IUnityAdsInitializationListener) this.target).onInitializationComplete();
                return;
            }
        }
    }

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
