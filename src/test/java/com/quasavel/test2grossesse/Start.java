/*
 * Runs the app's launcher activity under Robolectric and dumps its visible text to standard
 * output. The launcher intent names its activity only as a class name, which is loaded by
 * reflection and narrowed to Activity before buildActivity can start it. print then walks the
 * window's view tree depth first, in child order, so lines come out in layout order.
 */
package com.quasavel.test2grossesse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app, with Robolectric as the device. It takes the launcher intent from the manifest,
 * starts that activity and prints what its screen shows. Not part of the test run:
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the manifest's launcher class is not an
		// Activity.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
		// The decor view is the window's root, so the title bar is walked as well as the content
		// layout.
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// isShown is false for views that are hidden themselves or under a hidden parent, so they
		// are skipped; Buttons are TextViews and are printed too.
		if (view instanceof TextView && view.isShown()) {
			// The simple class name tells a Button line from a plain TextView line.
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
