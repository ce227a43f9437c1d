/*
 * Plays the game's native side under Robolectric. Shadows replace the native callbacks of
 * HeGamePay and JniCall with recorders that append to natives. Each test launches Robbers, calls a
 * static of HeGamePay, JniCall or LeTang, and checks what was recorded. Billing goes to the stub
 * GameInterface unless a test adds ShadowGameInterface, and ad calls are checked through the log
 * tag the stub Adunion writes. Startup itself calls natives, so tests clear the list after launch.
 */
package com.allerix.Robbers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

// The test plays the native game library: it calls the bridge statics and records what reaches the natives.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { JobsTest.ShadowHeGamePay.class, JobsTest.ShadowJniCall.class })
public class JobsTest {

	// Each entry is "method argument", kept in call order. The recorders are static, so a static
	// list is the only place they can write to, and each check must follow a clear.
	static final List<String> natives = new ArrayList<>();

	// Every call to these statics lands here and is recorded instead of running the real body.
	@Implements(HeGamePay.class)
	public static class ShadowHeGamePay {
		@Implementation
		protected static void CallBackC(String codeIndex) {
			natives.add("CallBackC " + codeIndex);
		}

		@Implementation
		protected static void isMusic(String state) {
			natives.add("isMusic " + state);
		}
	}

	@Implements(JniCall.class)
	public static class ShadowJniCall {
		@Implementation
		protected static void NativeGetDeviceName(String deviceName) {
			natives.add("NativeGetDeviceName " + deviceName);
		}
	}

	// A billing SDK whose answers the test sets, paid included; the stand-in in stubs/ always answers unpaid.
	@Implements(GameInterface.class)
	public static class ShadowGameInterface {
		/**
		 * The code handed to the pay callback; the tests use 1 for a purchase that reaches
		 * CallBackC and 3 for one that does not.
		 */
		static int result;
		static boolean music;
		/**
		 * The last Context given to doBilling or viewMoreGames, so tests can check that the SDK
		 * receives the activity.
		 */
		static Context context;

		@Implementation
		protected static void doBilling(Context c, boolean repeated, boolean useSms, String billingIndex,
				String cpParam, GameInterface.IPayCallback callback) {
			context = c;
			// The callback answers at once on the calling thread, so natives is complete when
			// PayCode returns.
			callback.onResult(result, billingIndex, null);
		}

		@Implementation
		protected static boolean isMusicEnabled() {
			return music;
		}

		@Implementation
		protected static void viewMoreGames(Context c) {
			context = c;
		}
	}

	// The clear comes before setup so entries from an earlier test don't count; calls made during
	// startup still land in the list.
	private Robbers launch() {
		natives.clear();
		return Robolectric.setupActivity(Robbers.class);
	}

	// Runs the tasks posted to the main looper; work posted from another thread waits until this
	// runs.
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void cheatDialogShowsOnceACheatToolRunsAndEndsTheProcess() throws Exception {
		ActivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
		// Only the app's own process runs, so the watch must find nothing.
		shadowOf(manager).setProcesses(List.of(new ActivityManager.RunningAppProcessInfo("com.allerix.Robbers", 1, null)));
		// recreate destroys the first activity and starts a second, so the single-dialog count
		// below shows only one watch still reacts.
		Robolectric.buildActivity(Robbers.class).setup().recreate();
		Thread.sleep(100);
		idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// From now on the process list also holds the package that the test's name calls a cheat
		// tool.
		manager.getRunningAppProcesses().add(new ActivityManager.RunningAppProcessInfo("com.huluxia.gametools", 2, null));
		AlertDialog dialog = null;
		// Polls every 10 ms for at most 500 rounds, about five seconds; if no dialog appears,
		// dialog stays null and the test fails at isShowing.
		for (int i = 0; dialog == null && i < 500; i++) {
			Thread.sleep(10);
			idle();
			dialog = ShadowAlertDialog.getLatestAlertDialog();
		}
		// A second watch, if one still ran, would have shown its own dialog by the time of this
		// count.
		Thread.sleep(100);
		idle();
		assertEquals("the destroyed activity's watch has stopped", 1, ShadowDialog.getShownDialogs().size());
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		// ShadowProcess records the kill instead of ending the test JVM.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// With the record cleared, the next assertion proves that the back key alone kills the
		// process.
		ShadowProcess.clearKilledProcesses();
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void deviceNameReachesNative() {
		// The native must get this model, not the argument passed to getDeviceName.
		ShadowBuild.setModel("Test Phone");
		launch();
		natives.clear();
		JniCall.getDeviceName("");
		assertEquals(List.of("NativeGetDeviceName Test Phone"), natives);
	}

	@Test
	@Config(shadows = ShadowGameInterface.class)
	public void musicSwitchReachesNativeAsOneOrZero() {
		ShadowGameInterface.music = true;
		launch();
		// Startup queries the music flag, so launch alone must forward true as 1.
		assertEquals(List.of("isMusic 1"), natives);
		natives.clear();
		ShadowGameInterface.music = false;
		HeGamePay.isOpenMusic();
		assertEquals(List.of("isMusic 0"), natives);
	}

	@Test
	public void unpaidPurchaseReachesNoNative() {
		launch();
		natives.clear();
		HeGamePay.PayCode("005");
		List<ShadowLog.LogItem> billing = ShadowLog.getLogsForTag("GameInterface");
		// Only the last GameInterface entry is checked, since earlier entries may exist; with no
		// shadow the stub handles the call.
		assertEquals("doBilling 005", billing.get(billing.size() - 1).msg);
		assertTrue(natives.isEmpty());
	}

	@Test
	@Config(shadows = ShadowGameInterface.class)
	public void paidPurchaseReachesNativeAndCancelledDoesNot() {
		Robbers activity = launch();
		natives.clear();
		// With result 1 the purchase counts as paid, and the code given to PayCode, 007, reaches
		// CallBackC.
		ShadowGameInterface.result = 1;
		HeGamePay.PayCode("007");
		assertSame(activity, ShadowGameInterface.context);
		assertEquals(List.of("CallBackC 007"), natives);
		natives.clear();
		ShadowGameInterface.result = 3;
		HeGamePay.PayCode("008");
		assertTrue(natives.isEmpty());
	}

	@Test
	@Config(shadows = ShadowGameInterface.class)
	public void billingMoreGamesGetsTheActivity() {
		Robbers activity = launch();
		// The reset means the assertion shows that moregame itself passed the activity.
		ShadowGameInterface.context = null;
		HeGamePay.moregame();
		assertSame(activity, ShadowGameInterface.context);
	}

	@Test
	public void adsReachTheAdSdkWithTheirPlacements() {
		launch();
		LeTang.gamestart();
		LeTang.gamepause();
		LeTang.gamegift();
		LeTang.gameexit();
		LeTang.ShowBanner();
		LeTang.moregame();
		LeTang.googlestore();
		// Each LeTang call must log exactly one Adunion call, in order; ShowBanner maps to
		// position 7 and googlestore to the gamescore target.
		assertEquals(List.of("showInterstitialAd gamestart", "showInterstitialAd gamepause",
				"showInterstitialAd gamegift", "showInterstitialAd gameexit", "showBannerAd 7",
				"linkTo moregame", "linkTo gamescore"),
				ShadowLog.getLogsForTag("Adunion").stream().map(item -> item.msg).collect(Collectors.toList()));
	}
}
