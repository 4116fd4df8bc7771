/*
 * Robolectric tests of the diagrams section. JalleTraList lists localizations under category
 * headers for each limb, and a row opens TeldeDor. TeldeDor shows a nerve image, switches to a
 * muscle image, labels the body regions and opens LandscapeImage on a tap. shown reads the
 * drawable resource an ImageView's background was made from, which is compared with
 * Screens.drawable's lookup by name. The tests also check that CommonStringandFunction.resId holds
 * the image on show.
 */
package com.JalleTra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.Wellalor.Screens.drawable;
import static com.Wellalor.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.TeldeDor.TeldeDor;
import com.TorveRia.CommonStringandFunction;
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
public class DiagramsTest {

	/**
	 * The image is set as the background, so the background's source resource identifies it.
	 */
	private static int shown(ImageView image) {
		return shadowOf(image.getBackground()).getCreatedFromResId();
	}

	@Test
	public void listShowsLocalizationsUnderCategoriesAndKeepsTheTableShown() {
		ActivityController<JalleTraList> controller = Screens.section(R.id.ButDiagram, JalleTraList.class);
		JalleTraList list = controller.get();
		assertEquals("Diagrams - Upper", text(list, R.id.ButMainText));
		List<String> rows = Screens.rows(list.getListView());
		// A category name prefixes only the first row of its category, so row 1 reads just "C6".
		assertEquals(22, rows.size());
		assertEquals("Root | C5", rows.get(0));
		assertEquals("C6", rows.get(1));
		assertEquals("Trunk | Upper trunk", rows.get(5));
		assertEquals("Cord | Lateral cord", rows.get(8));
		assertEquals("Nerve | Axillary", rows.get(11));
		assertTrue(!rows.contains("Medial brachial cutaneous"));

		list.findViewById(R.id.ButToupper).performClick();
		assertEquals("Diagrams - Lower", text(list, R.id.ButMainText));
		assertEquals("To Upper", text(list, R.id.ButToupper));
		rows = Screens.rows(list.getListView());
		assertEquals("Root | L2", rows.get(0));
		assertEquals("Plexus | Lumbar plexus", rows.get(6));
		assertEquals("Nerve | Femoral - above inguinal ligament", rows.get(8));

		// Opening a diagram and returning keeps the lower list, not the default upper one.
		shadowOf(list.getListView()).performItemClick(0);
		Screens.next(list, TeldeDor.class);
		Screens.back(controller);
		assertEquals("Diagrams - Lower", text(list, R.id.ButMainText));
		assertEquals("Root | L2", Screens.rows(list.getListView()).get(0));
	}

	@Test
	public void diagramShowsNerveThenMuscleImageWithRegionLabelsAndFullView() {
		JalleTraList list = Screens.section(R.id.ButDiagram, JalleTraList.class).get();
		// Row 13 of the upper list is Radial - axilla.
		shadowOf(list.getListView()).performItemClick(13);
		TeldeDor diagram = Screens.next(list, TeldeDor.class).get();
		assertEquals("Radial - axilla", text(diagram, R.id.ButMainText));
		assertEquals("Diagrams - Upper", text(diagram, R.id.ButToupper));
		ImageView image = diagram.findViewById(R.id.TeldeDor);
		assertEquals(drawable(diagram, "radial___axilla___nerve"), shown(image));
		// The static resId carries the shown image's id alongside the view.
		assertEquals(drawable(diagram, "radial___axilla___nerve"), CommonStringandFunction.resId);
		assertEquals("To Muscles", text(diagram, R.id.ButSort));
		assertEquals("Shoulder | Upper Arm | Forearm | Hand", text(diagram, R.id.ImageText));
		// The hint dialog shows on the first diagram.
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		diagram.findViewById(R.id.ButSort).performClick();
		assertEquals(drawable(diagram, "radial___axilla___muscle"), shown(image));
		assertEquals("To Nerves", text(diagram, R.id.ButSort));
		// Four region labels, one per region of the arm.
		assertEquals(4, ((RelativeLayout) diagram.findViewById(R.id.ImageText)).getChildCount());

		// Tapping the diagram opens the full view of the same image; a tap closes it.
		image.performClick();
		LandscapeImage full = Screens.next(diagram, LandscapeImage.class).get();
		ImageView fullImage = full.findViewById(R.id.TeldeDor);
		assertEquals(drawable(diagram, "radial___axilla___muscle"), shown(fullImage));
		assertEquals("Shoulder | Upper Arm | Forearm | Hand", text(full, R.id.ImageText));
		// The four labels stand in one row.
		RelativeLayout labels = full.findViewById(R.id.ImageText);
		for (int i = 0; i < 4; i++) {
			// A top margin of 0 on every label puts all four in one row in the full view.
			assertEquals(0, ((RelativeLayout.LayoutParams) labels.getChildAt(i).getLayoutParams()).topMargin);
		}
		// A tap on the full image closes it.
		fullImage.performClick();
		assertTrue(full.isFinishing());

		// A lower limb diagram is narrower and takes the leg labels; the hint has shown already.
		list.findViewById(R.id.ButToupper).performClick();
		// Row 14 of the lower list is Deep peroneal; the lower image takes the leg's region
		// labels.
		shadowOf(list.getListView()).performItemClick(14);
		TeldeDor leg = Screens.next(list, TeldeDor.class).get();
		assertEquals("Deep peroneal", text(leg, R.id.ButMainText));
		assertEquals(drawable(leg, "deep_peroneal___nerve"), shown((ImageView) leg.findViewById(R.id.TeldeDor)));
		assertEquals("Pelvis | Thigh | Lower leg | Foot", text(leg, R.id.ImageText));
		// Still one dialog, because the hint has already shown in this test.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
