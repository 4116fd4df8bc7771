/*
 * Looks up the app's own launcher activity through the package manager and builds it with
 * Robolectric. It then walks the content view tree depth first, printing one line per view with
 * its class, id entry name, any text and whether it is hidden.
 */
package com.Wellalor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the manifest's launcher under Robolectric and prints what its screen shows. Run by the
 * README's start command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The intent is limited to this app's package, so resolveActivity only matches launchers
		// declared here.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
		// setup() takes the activity through creation to resumed and visible, so its views are
		// inflated before printing.
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
		System.out.println("Started " + screen.getName());
		print(activity.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		// Views with no id print no name, because NO_ID has no resource entry to look up.
		String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// INVISIBLE and GONE both print as hidden.
		String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
		System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
		if (view instanceof ViewGroup) {
			// Each level adds two spaces, so a TextView inside a layout under the content view
			// prints four spaces in.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
