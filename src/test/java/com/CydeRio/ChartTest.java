/*
 * Robolectric tests of the chart section: CydeRioMain's list for each limb, the NWSort screen that
 * regroups it, and the CydeRioDescription screen that a row opens. Rows are read through
 * Screens.rows. A row that starts a group therefore reads "Group | Muscle\n Nerve Roots", and a
 * row inside that group reads just the muscle line. sortBy links the steps: it opens NWSort,
 * checks its buttons in order, clicks the one wanted and brings the chart back, where the new
 * grouping shows.
 */
package com.CydeRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.Wellalor.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.Wellalor.R;
import com.Wellalor.Screens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {

	@Test
	public void chartListsUpperUnderRootsAndSwitchesLimb() {
		CydeRioMain chart = Screens.section(R.id.ButChart, CydeRioMain.class).get();
		assertEquals("Chart - Upper", text(chart, R.id.ButMainText));
		List<String> rows = Screens.rows(chart.getListView());
		assertEquals(13, rows.size());
		// Row 0 opens the "C5, C6" roots group; row 1 sits in the same group and so has no prefix.
		assertEquals("C5, C6 | Deltoid\n Axillary C5, C6", rows.get(0));
		assertEquals("Biceps brachii\n Musculocutaneous C5, C6", rows.get(1));
		assertEquals("C6, C7 | Pronator teres\n Median C6, C7", rows.get(3));

		// ButToupper switches the chart's title and labels itself with the limb that it switches
		// back to.
		chart.findViewById(R.id.ButToupper).performClick();
		assertEquals("Chart - Lower", text(chart, R.id.ButMainText));
		assertEquals("To Upper", text(chart, R.id.ButToupper));
		rows = Screens.rows(chart.getListView());
		assertEquals(12, rows.size());
		assertEquals("L1, L2, L3 | Iliopsoas\n Femoral L1, L2, L3", rows.get(0));

		chart.findViewById(R.id.ButToupper).performClick();
		assertEquals("Chart - Upper", text(chart, R.id.ButMainText));
		// Switching again restores the 13 upper rows.
		assertEquals(13, chart.getListView().getAdapter().getCount());
	}

	/** Opens NWSort from the chart, checks its keys and picks one; the chart reloads on return. */
	private static CydeRioMain sortBy(ActivityController<CydeRioMain> chart, String key, String... keys) {
		chart.get().findViewById(R.id.ButSort).performClick();
		NWSort sort = Screens.next(chart.get(), NWSort.class).get();
		RelativeLayout body = sort.findViewById(R.id.LayBody);
		assertEquals(keys.length, body.getChildCount());
		for (int i = 0; i < keys.length; i++) {
			Button button = (Button) body.getChildAt(i);
			assertEquals(keys[i], button.getText().toString());
			if (keys[i].equals(key)) {
				button.performClick();
			}
		}
		// The click has to close NWSort; back then resumes the chart, and the returned activity is
		// the same one the controller holds.
		assertTrue(sort.isFinishing());
		return Screens.back(chart);
	}

	@Test
	public void sortRegroupsTheChartByTheKeyPicked() {
		ActivityController<CydeRioMain> controller = Screens.section(R.id.ButChart, CydeRioMain.class);
		String[] upper = {"Muscle", "Nerve", "Roots", "Action", "Trunk", "Cord"};
		CydeRioMain chart = sortBy(controller, "Nerve", upper);
		List<String> rows = Screens.rows(chart.getListView());
		// Under Nerve, the group is the nerve localization and the second line keeps only the
		// roots.
		assertEquals("Axillary | Deltoid\n C5, C6", rows.get(0));
		assertEquals("Musculocutaneous | Biceps brachii\n C5, C6", rows.get(1));
		// A muscle stands under every nerve localization that names it.
		assertTrue(rows.contains("Radial - axilla | Triceps\n C6, C7, C8"));
		assertTrue(rows.contains("Radial - spiral groove | Brachioradialis\n C5, C6"));
		assertTrue(rows.contains("Brachioradialis\n C5, C6"));

		// Action reads chart_upper_temp, where a muscle stands once for each of its actions.
		rows = Screens.rows(sortBy(controller, "Action", upper).getListView());
		assertEquals("Arm abduction | Deltoid\n Axillary C5, C6", rows.get(0));
		assertTrue(rows.contains("Elbow flexion | Biceps brachii\n Musculocutaneous C5, C6"));
		assertTrue(rows.contains("Forearm supination | Biceps brachii\n Musculocutaneous C5, C6"));

		rows = Screens.rows(sortBy(controller, "Cord", upper).getListView());
		assertTrue(rows.get(0).startsWith("Lateral | "));

		// The lower chart has no cord: switching falls back to Roots, and its keys end with Plexus.
		chart.findViewById(R.id.ButToupper).performClick();
		rows = Screens.rows(chart.getListView());
		assertEquals("L1, L2, L3 | Iliopsoas\n Femoral L1, L2, L3", rows.get(0));
		// The lower keys swap Trunk and Cord for Plexus; grouping by Plexus still lists all 12
		// muscles.
		rows = Screens.rows(sortBy(controller, "Plexus", "Muscle", "Nerve", "Roots", "Action", "Plexus").getListView());
		assertEquals(12, rows.size());
		assertTrue(rows.get(0).startsWith("Lumbar | Adductor longus"));
		assertTrue(rows.get(3).startsWith("Sacral | Abductor hallucis"));
	}

	@Test
	public void rowOpensItsDescription() {
		CydeRioMain chart = Screens.section(R.id.ButChart, CydeRioMain.class).get();
		ListView list = chart.getListView();
		// Row 1 is Biceps brachii. Its description takes the muscle as its title and labels
		// ButToupper with the chart's title.
		shadowOf(list).performItemClick(1);
		CydeRioDescription upper = Screens.next(chart, CydeRioDescription.class).get();
		assertEquals("Biceps brachii", text(upper, R.id.ButMainText));
		assertEquals("Chart - Upper", text(upper, R.id.ButToupper));
		assertEquals("Biceps brachii\n\nMusculocutaneous\n\nC5, C6\n\nUpper Trunk\n\nLateral Cord\n\n"
				+ "Action : Elbow flexion, forearm supination\n\n"
				+ "The patient flexes the supinated forearm, and the examiner pulls at the wrist.",
				text(upper, R.id.TextDescription).trim());

		chart.findViewById(R.id.ButToupper).performClick();
		shadowOf(chart.getListView()).performItemClick(5);
		String lower = text(Screens.next(chart, CydeRioDescription.class).get(), R.id.TextDescription);
		assertTrue(lower, lower.startsWith("Tibialis posterior\n\nTibial\n\nL4, L5, S1\n\nSacral Plexus\n\n"
				+ "Action : Ankle inversion, plantar flexion\n\n"));
		// A lower description has a plexus line and no trunk or cord line.
		assertFalse(lower.contains("Trunk"));
	}
}
