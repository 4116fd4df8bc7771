/*
 * Robolectric tests that walk the muscle section as a user does: the launcher opens MusclesMain,
 * Add Muscle opens MuslesList, a row click picks a muscle, and Screens.back returns to
 * MusclesMain. The helpers read and tap MusclesMain's two panels: R.id.RelMuscels holds each
 * picked muscle with its Weak or Strong mark, and R.id.RelLocalozations holds the localizations
 * worked out from those marks. Order matters, because add expects the list screen to finish before
 * it resumes MusclesMain. Picks and marks then persist across the later steps of a test, and the
 * marks can be read from the "wellaLorData" shared preferences.
 */
package com.BriviDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.Wellalor.Screens.drawable;
import static com.Wellalor.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.CydeRio.CydeRioDescription;
import com.CydeRio.CydeRioMain;
import com.Wellalor.LandscapeImage;
import com.Wellalor.R;
import com.Wellalor.Screens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MusclesTest {

	/** Adds a muscle as a user does: Add Muscle, then the muscle's row in MuslesList. */
	private static void add(ActivityController<MusclesMain> main, String muscle) {
		// Screens.next checks that the tap started MuslesList and builds that screen with the same
		// intent.
		main.get().findViewById(R.id.ButMuscle).performClick();
		MuslesList list = Screens.next(main.get(), MuslesList.class).get();
		// The row is found by its joined text, so the name given must equal a whole row as the
		// list first shows it, with no action prefix.
		shadowOf(list.getListView()).performItemClick(Screens.rows(list.getListView()).indexOf(muscle));
		// The pick has to close the list screen; back then resumes MusclesMain as it would be when
		// the screen above it closes.
		assertTrue(list.isFinishing());
		Screens.back(main);
	}

	/**
	 * Matches a direct child of the panel whose own text is exactly the given text. That "Triceps"
	 * matches while the panel reads "Triceps | Weak" shows that a name and its mark are separate
	 * children.
	 */
	private static Button child(Activity screen, int panel, String text) {
		ViewGroup group = screen.findViewById(panel);
		for (int i = 0; i < group.getChildCount(); i++) {
			if (Screens.texts(group.getChildAt(i)).equals(text)) {
				return (Button) group.getChildAt(i);
			}
		}
		// The failure message carries the panel's whole text, so a missing row shows what was
		// there instead.
		throw new AssertionError(text + " not in " + Screens.texts(group));
	}

	/** The muscle rows: each muscle with its status (and "Delete" while editing). */
	private static String muscles(Activity screen) {
		return text(screen, R.id.RelMuscels);
	}

	/**
	 * Minor entries show in parentheses, such as "(C6)"; an empty panel reads "".
	 */
	private static String localizations(Activity screen) {
		return text(screen, R.id.RelLocalozations);
	}

	/**
	 * Row 1 of the chart is Biceps brachii; opening MusclesMain from its description and backing
	 * out of the list without a pick leaves no muscle.
	 */
	@Test
	public void addMuscleListsItAsWeak() {
		// A chart entry read before is no pick: backing out of the add screen adds nothing.
		CydeRioMain chart = Screens.section(R.id.ButChart, CydeRioMain.class).get();
		shadowOf(chart.getListView()).performItemClick(1);
		CydeRioDescription entry = Screens.next(chart, CydeRioDescription.class).get();
		entry.findViewById(R.id.ButMuscles).performClick();
		ActivityController<MusclesMain> main = Screens.next(entry, MusclesMain.class);
		main.get().findViewById(R.id.ButMuscle).performClick();
		Screens.back(main);
		assertEquals("", muscles(main.get()));

		// The upper limb is the default; the button label names the limb that a new pick comes
		// from.
		assertEquals("Add Muscle - Upper", text(main.get(), R.id.ButMuscle));
		main.get().findViewById(R.id.ButMuscle).performClick();
		MuslesList list = Screens.next(main.get(), MuslesList.class).get();
		List<String> rows = Screens.rows(list.getListView());
		// The 13 upper muscles come sorted by name first.
		assertEquals(13, rows.size());
		assertEquals("Abductor digiti minimi", rows.get(0));
		// ButSort switches the list to action order. A row that starts an action group reads
		// "Action | Muscle" and a row inside a group shows only the muscle, so "Brachioradialis"
		// stands alone.
		list.findViewById(R.id.ButSort).performClick();
		assertEquals("By Muscle", text(list, R.id.ButSort));
		rows = Screens.rows(list.getListView());
		assertEquals("Arm abduction | Deltoid", rows.get(0));
		assertTrue(rows.contains("Elbow flexion | Biceps brachii"));
		assertTrue(rows.contains("Brachioradialis"));
		// Row 0 is Deltoid under Arm abduction; a new pick starts as Weak.
		shadowOf(list.getListView()).performItemClick(0);
		Screens.back(main);
		assertEquals("Deltoid | Weak", muscles(main.get()));

		// The lower limb lists the lower chart's muscles.
		main.get().findViewById(R.id.ButToupper).performClick();
		// After ButToupper, both the label and the list switch to the lower chart.
		assertEquals("Add Muscle - Lower", text(main.get(), R.id.ButMuscle));
		main.get().findViewById(R.id.ButMuscle).performClick();
		list = Screens.next(main.get(), MuslesList.class).get();
		assertEquals("Abductor hallucis", Screens.rows(list.getListView()).get(0));
	}

	@Test
	public void marksEditingAndLimbSwitch() {
		ActivityController<MusclesMain> main = Screens.section(R.id.ButMuscles, MusclesMain.class);
		MusclesMain screen = main.get();
		// The single dialog is the hint shown on the first opening of the section.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		add(main, "Deltoid");
		// One weak muscle gives every localization that names it.
		assertEquals("C5 | C6 | Upper trunk | Posterior cord | Axillary", localizations(screen));
		add(main, "Triceps");
		assertEquals("Deltoid | Weak | Triceps | Weak", muscles(screen));
		// Two weak muscles keep only what both share: C6 and Posterior cord.
		assertEquals("C6 | Posterior cord", localizations(screen));

		// Tapping a muscle's name toggles its mark. The mark is stored under the muscle's row
		// position, so Triceps, the second row, uses key "1".
		child(screen, R.id.RelMuscels, "Triceps").performClick();
		assertEquals("Deltoid | Weak | Triceps | Strong", muscles(screen));
		assertEquals("Strong", screen.getSharedPreferences("wellaLorData", Context.MODE_PRIVATE).getString("1", null));
		// With Triceps strong, what remains is Deltoid's list less Triceps's major entries (C6 and
		// Posterior cord drop out). C6 then comes back in parentheses because it is one of
		// Triceps's minor entries.
		assertEquals("C5 | Upper trunk | Axillary | (C6)", localizations(screen));
		child(screen, R.id.RelMuscels, "Triceps").performClick();
		assertEquals("Weak", screen.getSharedPreferences("wellaLorData", Context.MODE_PRIVATE).getString("1", null));
		// A second tap sets Weak again and restores the shared list.
		assertEquals("C6 | Posterior cord", localizations(screen));

		// Deleting a muscle: the one below moves up with its own mark.
		child(screen, R.id.RelMuscels, "Deltoid").performClick();
		// Edit mode relabels ButSort "Done" and adds a Delete child after each mark.
		screen.findViewById(R.id.ButSort).performClick();
		assertEquals("Done", text(screen, R.id.ButSort));
		assertEquals("Deltoid | Strong | Delete | Triceps | Weak | Delete", muscles(screen));
		((ViewGroup) screen.findViewById(R.id.RelMuscels)).getChildAt(2).performClick();
		assertEquals("Triceps | Weak | Delete", muscles(screen));
		// Triceps alone and weak now gives all its localizations, its minor C6 included, without
		// parentheses.
		assertEquals("C6 | C7 | C8 | Middle trunk | Lower trunk | Posterior cord | Radial - axilla", localizations(screen));
		// Leaving edit mode removes the Delete children.
		screen.findViewById(R.id.ButSort).performClick();
		assertEquals("Edit", text(screen, R.id.ButSort));
		assertEquals("Triceps | Weak", muscles(screen));

		// The lower limb shows none of the upper picks.
		screen.findViewById(R.id.ButToupper).performClick();
		assertEquals("To Upper", text(screen, R.id.ButToupper));
		assertEquals("", muscles(screen));
		assertEquals("", localizations(screen));

		// A deleted pick does not come back on the way back from another screen.
		add(main, "Gastrocnemius");
		add(main, "Gluteus medius");
		screen.findViewById(R.id.ButSort).performClick();
		((ViewGroup) screen.findViewById(R.id.RelMuscels)).getChildAt(5).performClick();
		child(screen, R.id.RelLocalozations, "S1").performClick();
		Screens.back(main);
		// Edit mode is still on after the return, and the deleted muscle stays gone.
		assertEquals("Gastrocnemius | Weak | Delete", muscles(screen));

		// The hint shows on the first start only.
		Screens.section(R.id.ButMuscles, MusclesMain.class);
		// The preferences persist within the test, so a second launch shows no new dialog.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void localizationOpensItsDetailsAndImages() {
		ActivityController<MusclesMain> main = Screens.section(R.id.ButMuscles, MusclesMain.class);
		// The switch comes first, so Gastrocnemius is picked from the lower list.
		main.get().findViewById(R.id.ButToupper).performClick();
		add(main, "Gastrocnemius");
		assertEquals("S1 | S2 | Sacral plexus | Sciatic | Tibial - lower leg", localizations(main.get()));

		child(main.get(), R.id.RelLocalozations, "Tibial - lower leg").performClick();
		// A tapped localization opens MuslesDescription with that localization as its title.
		MuslesDescription tibial = Screens.next(main.get(), MuslesDescription.class).get();
		assertEquals("Tibial - lower leg", text(tibial, R.id.ButMainText));
		String description = text(tibial, R.id.TextLocalization);
		// The detail spells out the localization's name, then each supplied muscle with its roots
		// on the next line.
		assertTrue(description, description.startsWith("Tibial nerve in the lower leg\n\nMuscles Supplied\n\n"
				+ "Gastrocnemius\n (S1, S2)\n\nTibialis posterior\n (L4, L5, S1)\n\nAbductor hallucis\n (S1, S2)"));
		assertTrue(description, description.contains("Reflexes\n\nAnkle jerk\n\nSensory Distribution"));
		assertFalse(description.contains("(None)"));
		// The sensory image is the drawable named "tibial".
		ImageView sensory = tibial.findViewById(R.id.ImageLocaligation);
		assertEquals(drawable(tibial, "tibial"),
				shadowOf(sensory.getDrawable()).getCreatedFromResId());

		// For a plexus, the parentheses after a muscle hold its nerve instead of its roots.
		child(main.get(), R.id.RelLocalozations, "Sacral plexus").performClick();
		description = text(Screens.next(main.get(), MuslesDescription.class).get(), R.id.TextLocalization);
		assertTrue(description, description.startsWith("Sacral Plexus\n\nMuscles Supplied\n\nTibialis anterior\n (Deep peroneal)"));

		// Gluteus medius's nerve supplies no skin: its sensory part reads "(None)".
		add(main, "Gluteus medius");
		// Gastrocnemius strong and Gluteus medius weak leaves the gluteal nerve among the
		// localizations.
		child(main.get(), R.id.RelMuscels, "Gastrocnemius").performClick();
		child(main.get(), R.id.RelLocalozations, "Superior gluteal").performClick();
		description = text(Screens.next(main.get(), MuslesDescription.class).get(), R.id.TextLocalization);
		assertTrue(description, description.endsWith("Sensory Distribution\n\n\n(None)"));

		// The images screen shows the nerve image, then the muscle image; a tap opens the full view.
		tibial.findViewById(R.id.ButSort).performClick();
		ImageMuscles images = Screens.next(tibial, ImageMuscles.class).get();
		View image = images.findViewById(R.id.TeldeDor);
		assertEquals(drawable(images, "tibial___lower_leg___nerve"),
				shadowOf(image.getBackground()).getCreatedFromResId());
		assertEquals("Pelvis | Thigh | Lower leg | Foot", text(images, R.id.ImageText));
		// Each tap swaps the image, and the label names the view that the next tap goes to.
		images.findViewById(R.id.ButSort).performClick();
		assertEquals("To Nerves", text(images, R.id.ButSort));
		assertEquals(drawable(images, "tibial___lower_leg___muscle"),
				shadowOf(image.getBackground()).getCreatedFromResId());
		images.findViewById(R.id.ButSort).performClick();
		assertEquals("To Muscles", text(images, R.id.ButSort));
		// A tap on the image opens LandscapeImage with the same labels.
		image.performClick();
		LandscapeImage full = Screens.next(images, LandscapeImage.class).get();
		assertEquals("Pelvis | Thigh | Lower leg | Foot", text(full, R.id.ImageText));
	}

	@Test
	public void localizationRules() {
		ActivityController<MusclesMain> main = Screens.section(R.id.ButMuscles, MusclesMain.class);
		MusclesMain screen = main.get();
		add(main, "Deltoid");
		// One muscle, weak: every localization naming it; strong: none.
		assertEquals("C5 | C6 | Upper trunk | Posterior cord | Axillary", localizations(screen));
		// A single strong muscle leaves nothing, and a second tap makes it weak again for what
		// follows.
		child(screen, R.id.RelMuscels, "Deltoid").performClick();
		assertEquals("", localizations(screen));
		child(screen, R.id.RelMuscels, "Deltoid").performClick();

		// Three or more mixed: what every weak muscle shares, less the strong one's major list, its
		// minor list in parentheses.
		add(main, "Biceps brachii");
		// Deltoid and Biceps brachii, both weak, share C5, C6 and Upper trunk.
		assertEquals("C5 | C6 | Upper trunk", localizations(screen));
		add(main, "Triceps");
		// Adding Triceps narrows the shared set to C6.
		assertEquals("C6", localizations(screen));
		child(screen, R.id.RelMuscels, "Triceps").performClick();
		// Triceps strong: its major entries remove nothing from C5, C6 and Upper trunk. C6 is one
		// of its minor entries, so C6 moves into parentheses.
		assertEquals("C5 | Upper trunk | (C6)", localizations(screen));

		// All strong: nothing.
		child(screen, R.id.RelMuscels, "Deltoid").performClick();
		child(screen, R.id.RelMuscels, "Biceps brachii").performClick();
		assertEquals("", localizations(screen));

		// Weak muscles after a strong one keep its minor entries in parentheses.
		screen.findViewById(R.id.ButToupper).performClick();
		screen.findViewById(R.id.ButToupper).performClick();
		add(main, "Pronator teres");
		add(main, "Flexor pollicis longus");
		add(main, "Flexor carpi radialis");
		child(screen, R.id.RelMuscels, "Flexor pollicis longus").performClick();
		// Pronator teres and Flexor carpi radialis are weak and Flexor pollicis longus is strong.
		// C6 and Upper trunk are what the weak two share, and the strong muscle's minor entries
		// follow in parentheses.
		assertEquals("C6 | Upper trunk | (C7) | (Middle trunk) | (Lateral cord)", localizations(screen));
		add(main, "Extensor carpi radialis longus");
		// With Extensor carpi radialis longus also weak, "(Lateral cord)" drops out, so the
		// parenthesized list narrows along with the weak set.
		assertEquals("C6 | Upper trunk | (C7) | (Middle trunk)", localizations(screen));
	}
}
