/*
 * Checks the main menu under Robolectric. After setup it shows the splash, a hidden about page and
 * four labelled section buttons, and the database file has been copied into the app's database
 * directory. A tap on the splash swaps to the about page and a tap on that swaps back. Each
 * section button starts its own section and finishes the menu. Every test builds its own menu, and
 * files written earlier in a test are still there when a later build in that test starts.
 */
package com.Wellalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.BriviDex.MusclesMain;
import com.CydeRio.CydeRioMain;
import com.JalleTra.JalleTraList;
import com.ZalriRex.ZalriRexMain;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WellalorMainTest {

	@Test
	public void startShowsSplashAndSectionsAndInstallsDatabaseOnce() throws Exception {
		WellalorMain main = Robolectric.buildActivity(WellalorMain.class).setup().get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.BackGround).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.aboutus).getVisibility());
		assertEquals("Chart", ((Button) main.findViewById(R.id.ButChart)).getText().toString());
		assertEquals("Diagrams", ((Button) main.findViewById(R.id.ButDiagram)).getText().toString());
		assertEquals("Muscles", ((Button) main.findViewById(R.id.ButMuscles)).getText().toString());
		assertEquals("Sensory", ((Button) main.findViewById(R.id.butSensory)).getText().toString());

		File db = main.getDatabasePath("Wellalor.sqlite");
		assertTrue(db.length() > 0);
		// A later start keeps the installed file as it is.
		byte[] mark = "kept".getBytes();
		// Four bytes are appended, so an unchanged length after the second start shows the file
		// was not copied over again.
		try (java.io.RandomAccessFile f = new java.io.RandomAccessFile(db, "rw")) {
			f.seek(f.length());
			f.write(mark);
		}
		long length = db.length();
		Robolectric.buildActivity(WellalorMain.class).setup();
		assertEquals(length, db.length());
	}

	@Test
	public void tapOnSplashTogglesAboutPage() {
		WellalorMain main = Robolectric.buildActivity(WellalorMain.class).setup().get();
		WebView about = main.findViewById(R.id.aboutus);
		View background = main.findViewById(R.id.BackGround);

		background.performClick();
		assertEquals(View.VISIBLE, about.getVisibility());
		assertEquals("file:///android_asset/aboutus.html", shadowOf(about).getLastLoadedUrl());
		// The background is identified by the resource it was created from, which tells the about
		// and splash images apart.
		assertEquals(R.drawable.aboutus, shadowOf(background.getBackground()).getCreatedFromResId());

		// The about page lies over the splash: a tap on it brings the splash back.
		about.performClick();
		assertEquals(View.INVISIBLE, about.getVisibility());
		assertEquals("file:///android_asset/aboutusblank.html", shadowOf(about).getLastLoadedUrl());
		assertEquals(R.drawable.splash, shadowOf(background.getBackground()).getCreatedFromResId());
	}

	@Test
	public void sectionButtonsStartTheirSections() {
		// The two arrays pair by index: button i must start targets[i].
		int[] buttons = {R.id.ButChart, R.id.ButDiagram, R.id.ButMuscles, R.id.butSensory};
		Class<?>[] targets = {CydeRioMain.class, JalleTraList.class, MusclesMain.class, ZalriRexMain.class};
		for (int i = 0; i < buttons.length; i++) {
			// A fresh menu is built for every button because each click finishes the menu, as the
			// last assertion checks.
			Activity main = Robolectric.buildActivity(WellalorMain.class).setup().get();
			main.findViewById(buttons[i]).performClick();
			// The started intent is taken from the activity's queue of started activities.
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(targets[i].getName(), started.getComponent().getClassName());
			assertTrue(main.isFinishing());
		}
	}
}
