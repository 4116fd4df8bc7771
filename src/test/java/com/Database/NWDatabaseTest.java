/*
 * Tests NWDatabase directly against the database that the launcher installs. Before each test,
 * install copies the bundled file with createDatabaseIfNotExists and opens it. The tests cover
 * chart lists by mode through GetListUpper and GetListLower, action lookups, the diagram list,
 * each muscle's localizations returned as flat triples, and the HTML detail strings for a
 * localization. The helpers muscles and names reduce results to plain name lists for the
 * assertions.
 */
package com.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.TorveRia.ChartObject;
import com.TorveRia.DiagramObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** NWDatabase's rules, on the bundled database installed as the launcher installs it. */
@RunWith(RobolectricTestRunner.class)
public class NWDatabaseTest {

	/**
	 * A fresh instance for each test, opened in install.
	 */
	private NWDatabase db;

	@Before
	public void install() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Construct, create the database if it is absent, then open: openDB reads the copy that
		// the middle step installs.
		db = new NWDatabase(app);
		db.createDatabaseIfNotExists(app);
		db.openDB();
	}

	private static List<String> muscles(List<ChartObject> rows) {
		List<String> names = new ArrayList<String>();
		for (ChartObject row : rows) {
			names.add(row.muscle);
		}
		return names;
	}

	/** Every first entry of the flat (localization, category, reflexes) triples. */
	private static List<String> names(List<String> triples) {
		List<String> names = new ArrayList<String>();
		// Stepping by 3 picks the localization out of each triple; a trailing partial triple still
		// gives its first entry.
		for (int i = 0; i < triples.size(); i += 3) {
			names.add(triples.get(i));
		}
		return names;
	}

	@Test
	public void chartModes() {
		// "Roots" returns the 13 upper muscles in the table's own order, starting with Deltoid.
		List<ChartObject> roots = db.GetListUpper("Roots");
		assertEquals(13, roots.size());
		assertEquals("Deltoid", roots.get(0).muscle);
		// '^' is read back as ','
		assertEquals("C5, C6", roots.get(0).roots);
		assertEquals("Elbow flexion, forearm supination", roots.get(1).action);
		// GetAction1 reads the upper chart and GetAction reads the lower one.
		assertEquals("Elbow flexion, forearm supination", db.GetAction1("Biceps brachii"));
		assertEquals("Ankle inversion, plantar flexion", db.GetAction("Tibialis posterior"));

		// "Muscle" orders by name, so index 12, the last of 13, is Triceps.
		List<String> sorted = muscles(db.GetListUpper("Muscle"));
		assertEquals("Abductor digiti minimi", sorted.get(0));
		assertEquals("Triceps", sorted.get(12));

		// Nerve: one entry for each nerve localization and muscle, the localization as innervation;
		// sensory-only nerves ("(None)") add nothing.
		List<ChartObject> nerve = db.GetListUpper("Nerve");
		assertEquals("Axillary", nerve.get(0).innervation);
		assertEquals("Deltoid", nerve.get(0).muscle);
		// Brachioradialis is counted to show that it stands once under each of its two radial
		// sites.
		int brachioradialis = 0;
		for (ChartObject row : nerve) {
			assertFalse(row.muscle.contains("None"));
			if (row.muscle.equals("Brachioradialis")) {
				brachioradialis++;
				assertTrue(row.innervation.startsWith("Radial - "));
			}
		}
		assertEquals(2, brachioradialis);
		assertEquals("Femoral - above inguinal ligament", db.GetListLower("Nerve").get(0).innervation);

		// Action reads the _temp table, which holds a muscle once for each of its actions.
		List<ChartObject> action = db.GetListLower("Action");
		// 14 rows for 12 lower muscles, because a muscle with two actions appears twice.
		assertEquals(14, action.size());
		assertEquals("Tibialis anterior", action.get(0).muscle);
		assertEquals("Ankle dorsiflexion", action.get(0).action);
		assertTrue(muscles(action).indexOf("Gastrocnemius") != muscles(action).lastIndexOf("Gastrocnemius"));

		// A key that the table lacks gives an empty list.
		assertTrue(db.GetListLower("Trunk").isEmpty());
		assertTrue(db.GetListUpper("Plexus").isEmpty());
	}

	@Test
	public void opensOnACurrentTarget() {
		Application app = RuntimeEnvironment.getApplication();
		// Raises the target SDK, then opens the copy that install already placed, without
		// installing again.
		app.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.VANILLA_ICE_CREAM;
		NWDatabase current = new NWDatabase(app);
		current.openDB();
		assertEquals("Elbow flexion, forearm supination", current.GetAction1("Biceps brachii"));
	}

	@Test
	public void lookupsThatMatchNoRow() {
		// An upper muscle in the lower chart, and the other way round: no action.
		assertEquals("", db.GetAction("Deltoid"));
		assertEquals("", db.GetAction1("Gastrocnemius"));
		// A localization that the table lacks supplies no muscles.
		assertEquals("(None)", db.GetLocalizationDetail1("chart_lower", "C5", "Root"));
	}

	@Test
	public void diagramListLeavesOutMedialBrachialCutaneous() {
		// 22 upper entries, with Medial brachial cutaneous left out; the list starts with the Root
		// category.
		List<DiagramObject> upper = db.GetListDiagram("localizations_upper");
		assertEquals(22, upper.size());
		for (DiagramObject row : upper) {
			assertFalse(row.localization.equals("Medial brachial cutaneous"));
		}
		assertEquals("Root", upper.get(0).category);
		assertEquals(22, db.GetListDiagram("localizations_lower").size());
	}

	@Test
	public void localizationsOfAMuscle() {
		// Triceps is a major muscle of C7 and a minor one of C6.
		List<String> any = db.GetListLocalization("localizations_upper", "Triceps");
		assertEquals("C6", any.get(0));
		assertEquals("Root", any.get(1));
		assertEquals("Biceps; Brachioradialis", any.get(2));
		assertTrue(names(any).contains("C7"));
		assertTrue(names(any).contains("Radial - axilla"));

		// GetListLocalization1 holds only major entries (C7 but not C6), and GetListLocalization2
		// holds only minor ones.
		List<String> major = names(db.GetListLocalization1("localizations_upper", "Triceps"));
		assertTrue(major.contains("C7"));
		assertFalse(major.contains("C6"));

		List<String> minor = names(db.GetListLocalization2("localizations_upper", "Triceps"));
		assertTrue(minor.contains("C6"));
		assertFalse(minor.contains("C7"));
		// The full list is exactly major plus minor, at three entries each.
		assertEquals(any.size(), 3 * (major.size() + minor.size()));
	}

	@Test
	public void sensoryLookupTakesTheLocalizationsNamed() {
		// The lookup returns the named localization's own triple, Nerve as its category.
		List<String> radial = db.GetListLocalizationForSensory("localizations_upper ", "Radial - axilla");
		assertEquals(3, radial.size());
		assertEquals("Nerve", radial.get(1));
		assertEquals("Tibial - lower leg", db.GetListLocalizationForSensory("localizations_lower", "Tibial - lower leg").get(0));
		assertEquals("Medial cord", db.GetListLocalizationForSensory("localizations_upper", "Medial cord").get(0));
		// Text that matches no localization gives an empty list.
		assertTrue(db.GetListLocalizationForSensory("localizations_upper", "(T2, which is not included in this program)").isEmpty());
	}

	@Test
	public void localizationDetailByCategory() {
		// Root: the root column
		String c5 = db.GetLocalizationDetail("chart_upper", "C5", "Root");
		// Root detail lists each muscle followed by <br/>, with its nerve in parentheses, such as
		// "(Axillary)".
		assertTrue(c5.contains("Deltoid<br/>") && c5.contains("Biceps brachii<br/>") && c5.contains("Brachioradialis<br/>"));
		assertFalse(c5.contains("Triceps"));
		assertTrue(c5.contains("(Axillary)"));
		// Trunk and cord: the bare word in the trunk or cord column
		String lowerTrunk = db.GetLocalizationDetail("chart_upper", "Lower", "Trunk");
		assertTrue(lowerTrunk.contains("Flexor carpi ulnaris") && lowerTrunk.contains("Extensor digitorum communis"));
		assertFalse(lowerTrunk.contains("Deltoid"));
		assertTrue(db.GetLocalizationDetail("chart_upper", "Posterior", "Cord").contains("Deltoid"));
		// Plexus: " plexus" is stripped
		String lumbar = db.GetLocalizationDetail("chart_lower", "Lumbar plexus", "Plexus");
		assertTrue(lumbar.contains("Iliopsoas") && lumbar.contains("Quadriceps femoris"));
		assertFalse(lumbar.contains("Gastrocnemius"));
		// Lower roots
		String s1 = db.GetLocalizationDetail("chart_lower", "S1", "Root");
		assertTrue(s1.contains("Gastrocnemius") && s1.contains("Gluteus medius"));
		assertFalse(s1.contains("Iliopsoas"));
		// Any ulnar site becomes "Ulnar"
		String ulnar = db.GetLocalizationDetail("chart_upper", "Ulnar - wrist", "Nerve");
		assertTrue(ulnar.contains("Flexor carpi ulnaris") && ulnar.contains("Abductor digiti minimi"));
		// A nerve that supplies no muscle gives "(None)".
		assertEquals("(None)", db.GetLocalizationDetail("chart_upper", "Superficial radial", "Nerve"));
	}

	@Test
	public void nerveDetailListsMajorThenMinorMusclesWithRoots() {
		String radial = db.GetLocalizationDetail1("chart_upper", "Radial - spiral groove", "Nerve");
		// GetLocalizationDetail1 follows each muscle with its roots on a grey line indented by
		// three non-breaking spaces.
		assertTrue(radial, radial.startsWith("Brachioradialis<br/><font color=\"#787878\">&nbsp;&nbsp;&nbsp;(C5, C6)</Font>"));
		assertTrue(radial.contains("Extensor digitorum communis<br/><font color=\"#787878\">&nbsp;&nbsp;&nbsp;(C7, C8)"));
		assertFalse(radial.contains("Triceps"));
		String c8 = db.GetLocalizationDetail1("chart_upper", "C8", "Root");
		// In C8's detail, Abductor digiti minimi comes before Triceps.
		assertTrue(c8.indexOf("Abductor digiti minimi") < c8.indexOf("Triceps"));
		assertTrue(db.GetLocalizationDetail1("chart_lower", "Tibial - tarsal tunnel", "Nerve").startsWith("Abductor hallucis<br/>"));
		assertEquals("(None)", db.GetLocalizationDetail1("chart_lower", "Sural", "Nerve"));
	}
}
