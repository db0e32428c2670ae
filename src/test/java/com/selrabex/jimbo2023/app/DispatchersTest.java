/*
 * Drives TaskRunner and ClickDispatcher directly, each with a hand-built target object and an
 * integer kind, and checks the effect the test expects that kind to leave on its target. Only a
 * few kinds are checked by their outcome; the rest only have to accept their target without
 * throwing. The native-ad tests share the nativeAdManager field reached through g0_2.o(), so it is
 * reset after every test. Clicks and analytics go through the same logging helpers that the screen
 * tests use.
 */
package com.selrabex.jimbo2023.app;

import static com.selrabex.jimbo2023.app.Settings.assertLogged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.inmobi.media.c7_2;
import com.inmobi.media.e_2;
import com.inmobi.media.ec_2;
import com.inmobi.media.g1_2;
import com.inmobi.media.h6_2;
import com.inmobi.media.i4_2;
import com.inmobi.media.j0_2;
import com.inmobi.media.p1_2;
import com.inmobi.media.q6_2;
import com.inmobi.media.qb_2;
import com.inmobi.media.t2_2;
import com.inmobi.media.wb_2;
import com.inmobi.media.x1_2;
import com.inmobi.media.x7_2;
import com.inmobi.media.yb;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.manager.h_2;
import com.ironsource.mediationsdk.g0_2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.testSuite.a_2;
import com.ironsource.mediationsdk.testSuite.webView.c_2;
import com.ironsource.sdk.nativeAd.f_2;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.home.RewardedInterstitialDisconnectCallback;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import listeners.ClickDispatcher;
import listeners.TaskRunner;

/** Jobs 8 to 10: the click event's name, TaskRunner's kinds and ClickDispatcher's SDK kinds. */
@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {

    /**
     * JUnit does not fix the order of tests, so without this reset a manager left by
     * nativeAdIsSetUpOnceAndLoadedWithItsPlacement would still be in place when
     * nativeAdWithoutInitFailsToItsListenerOrToNoOne expects none.
     */
    @After
    public void clearSdkInit() {
        g0_2.o().nativeAdManager = null;
    }

    @Test
    public void rewardedDisconnectClickIsLoggedAsAClick() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new RewardedInterstitialDisconnectCallback(main).onAdClicked();
        // The parameter text is matched as a substring of the logged message, so the label has to
        // appear in the bundle that was logged with the click event.
        assertLogged("RewIntDisAdClicked1.1", "label=RewardedInterstitialDisconnect");
    }

    @Test
    public void latchCountsDown() {
        // A count of 2 makes the check exact: 2 becomes 1 after one countDown, while a second
        // countDown would give 0 and a missing one would leave 2.
        CountDownLatch latch = new CountDownLatch(2);
        new TaskRunner(latch, 17).run();
        assertEquals(1, latch.getCount());
    }

    @Test
    public void nativeAdIsSetUpOnceAndLoadedWithItsPlacement() {
        // Kind 18 is expected to register the ad as the manager's listener and pass it a new
        // Placement, which the ad then holds in b.
        h_2 manager = new h_2();
        g0_2.o().nativeAdManager = manager;
        LevelPlayNativeAd nativeAd = new LevelPlayNativeAd();
        nativeAd.a = "native-placement";
        new TaskRunner(nativeAd, 18).run();
        Placement placement = nativeAd.b;
        assertSame(nativeAd, manager.listener);
        assertNotNull(placement);
        assertSame(placement, manager.loadedPlacement);

        // A second manager and a second run must change nothing: nativeAd.d still refers to the
        // first manager and b still holds the same Placement, so kind 18 sets an ad up only once.
        g0_2.o().nativeAdManager = new h_2();
        new TaskRunner(nativeAd, 18).run();
        assertSame("the first set-up stays", manager, nativeAd.d);
        assertSame(placement, nativeAd.b);
    }

    @Test
    public void nativeAdWithoutInitFailsToItsListenerOrToNoOne() {
        // No manager is set here, so kind 18 must fail. With no listener in c it must not throw,
        // and b stays null.
        LevelPlayNativeAd unheard = new LevelPlayNativeAd();
        new TaskRunner(unheard, 18).run();
        assertNull(unheard.b);

        List<IronSourceError> errors = new ArrayList<>();
        LevelPlayNativeAd nativeAd = new LevelPlayNativeAd();
        // With a listener set, the failure must arrive exactly once, carrying this exact message.
        nativeAd.c = (ad, error) -> errors.add(error);
        new TaskRunner(nativeAd, 18).run();
        assertEquals(1, errors.size());
        assertEquals("Native Ad: init() has failed", errors.get(0).errorMessage);
    }

    @Test
    public void testSuiteViewIsEmptiedAndDetached() {
        TestSuiteActivity activity = Robolectric.buildActivity(TestSuiteActivity.class).setup().get();
        a_2 testSuite = new a_2(activity);
        testSuite.c = new FrameLayout(activity);
        testSuite.c.addView(new View(activity));
        // The view is attached to the activity's container first, so that the later count of 0
        // proves kind 19 detached it.
        activity.getContainer().addView(testSuite.c);
        // The view is kept in a local because kind 19 sets testSuite.c to null, which would leave
        // nothing to inspect afterwards.
        FrameLayout view = (FrameLayout) testSuite.c;
        new TaskRunner(testSuite, 19).run();
        assertEquals(0, view.getChildCount());
        assertEquals(0, activity.getContainer().getChildCount());
        assertNull(testSuite.c);
    }

    @Test
    public void webViewFlagUiReadyAndUnityInitAreCalled() {
        c_2 webViewController = new c_2();
        new TaskRunner(webViewController, 20).run();
        assertTrue(webViewController.f);

        List<String> calls = new ArrayList<>();
        // Each lambda stands for a one-method listener. Recording into one list proves that kinds
        // 21, 22 and 27 each call their listener exactly once, in the order the runners run.
        new TaskRunner((lifecycle.UiLifeCycleListener) () -> calls.add("21"), 21).run();
        new TaskRunner((com.ironsource.mediationsdk.testSuite.webView.c$b) () -> calls.add("22"), 22).run();
        new TaskRunner((com.unity3d.ads.IUnityAdsInitializationListener) () -> calls.add("init"), 27).run();
        assertEquals(List.of("21", "22", "init"), calls);
    }

    @Test
    public void sdkKindsReachTheirSdkClasses() {
        // The array index is the kind, for example index 10, the String "id", goes with kind 10.
        // Reordering or inserting entries would pair a kind with the wrong type, which would show
        // up as a cast failure. There are no assertions: the test passes when no kind throws.
        Object[] targets = {new ec_2(), new g1_2(), new h6_2(), new i4_2(), new j0_2(), new p1_2(), new yb(),
                new qb_2(), new t2_2(), new wb_2(), "id", new e_2(), new x1_2(), new x7_2(), Collections.emptyMap(),
                new InMobiUserDataModel(), new InMobiUnifiedIdInterface() { }};
        for (int kind = 0; kind < targets.length; kind++) {
            new TaskRunner(targets[kind], kind).run();
        }
        new TaskRunner(new IUnityAdsTokenListener() { }, 24).run();
        new TaskRunner(new LoadOperationState(), 25).run();
        new TaskRunner(new ShowOperationState(), 26).run();
        // The click passes a null view, so kind 0 must not need the view itself.
        new ClickDispatcher(new c7_2(), new q6_2(), 0).onClick(null);
    }

    @Test
    public void nativeAdViewClickGoesToItsListenerIfAny() {
        f_2 nativeAd = new f_2();
        f_2.b_2 viewName = new f_2.b_2();
        // The first click comes before nativeAd.i is set, so kind 1 must not throw when there is
        // no listener.
        new ClickDispatcher(nativeAd, viewName, 1).onClick(null);

        List<f_2.b_2> clicked = new ArrayList<>();
        nativeAd.i = clicked::add;
        new ClickDispatcher(nativeAd, viewName, 1).onClick(null);
        // The list must hold exactly one entry, the view name object passed to the dispatcher,
        // from the second click only.
        assertEquals(List.of(viewName), clicked);
    }
}
