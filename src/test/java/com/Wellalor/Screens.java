package com.Wellalor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Walks the app's screens the way a user does, starting at the launcher. */
public class Screens {

	/** Starts the launcher (which installs the database) and taps one of its section buttons. */
	public static <T extends Activity> ActivityController<T> section(int button, Class<T> screen) {
		Activity main = Robolectric.buildActivity(WellalorMain.class).setup().get();
		main.findViewById(button).performClick();
		return next(main, screen);
	}

	/** Builds the screen that from has just started, with the intent it was started with. */
	public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup();
	}

	/** Brings a screen back to the front, as when the screen above it closes. */
	public static <T extends Activity> T back(ActivityController<T> screen) {
		return screen.pause().stop().restart().start().resume().get();
	}

	/** The texts of every row of a list, each row's TextViews joined by " | ". */
	public static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(texts(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	/** The texts shown by a screen's view (see texts). */
	public static String text(Activity screen, int id) {
		return texts(screen.findViewById(id));
	}

	/** The id of a drawable that the app looks up by name. */
	public static int drawable(Activity screen, String name) {
		return screen.getResources().getIdentifier(name, "drawable", "com.Wellalor");
	}

	/** The texts of the TextViews (Buttons too) under a view, joined by " | ", spaces collapsed. */
	public static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString().replace('\u00A0', ' ').replaceAll(" +", " ").trim();
		}
		StringBuilder joined = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String text = texts(((ViewGroup) view).getChildAt(i));
			if (text.length() > 0) {
				joined.append(joined.length() > 0 ? " | " : "").append(text);
			}
		}
		return joined.toString();
	}
}
