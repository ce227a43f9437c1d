/*
 * Checks the start path end to end. The application object must be HeGame and the manifest's
 * launch intent must name Robbers. The activity built from that intent must show the Cocos2d-x
 * view, set the static activity references and post the statistics log.
 */
package com.allerix.Robbers;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Starts the app as Android does: the manifest's application, then the launcher activity.
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void appStartsIntoTheGameView() {
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof HeGame);
		// Resolved from the manifest, so this fails if the launcher filter moves to another
		// activity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Robbers.class.getName(), launch.getComponent().getClassName());

		Robbers activity = Robolectric.buildActivity(Robbers.class, launch).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertSame(activity, Robbers.wzdlc_activity);
		assertSame(activity, LeTang.context);
		assertFalse(ShadowLog.getLogsForTag("Util_PostLog").isEmpty());
	}
}
