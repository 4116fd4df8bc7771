/*
 * Drives the sensory section under Robolectric. A touch on the body map opens the region list with
 * a Tag and a Chart extra. The list rows open a detail screen, and that opens the nerve image
 * screen. A button swaps the arm map for the leg map. The tests check the tag for each touch, the
 * line-side test RetunAboveorBelow, the row text and images, and that every clickable row of all
 * 21 regions passes its own text on as the Localization extra.
 */
package com.ZalriRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.Wellalor.Screens.drawable;
import static com.Wellalor.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;

import com.BriviDex.ImageMuscles;
import com.Wellalor.R;
import com.Wellalor.Screens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SensoryTest {

	/** Touches the map at (x, y) and returns the intent that opens the region's list. */
	private static Intent touch(ZalriRexMain map, float x, float y) {
		// Only a down event is sent; the map opens the region from that event alone.
		long now = SystemClock.uptimeMillis();
		map.findViewById(R.id.TeldeDor).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		Intent started = shadowOf(map).getNextStartedActivity();
		assertEquals(NESensotyList.class.getName(), started.getComponent().getClassName());
		return started;
	}

	@Test
	public void touchMapsToRegionsOfArmAndLeg() {
		ZalriRexMain map = Screens.section(R.id.butSensory, ZalriRexMain.class).get();
		ImageView image = map.findViewById(R.id.TeldeDor);
		assertEquals(drawable(map, "full_arm"), shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals("Sensory Localizer", text(map, R.id.ButMainText));
		// Each triple is x, y and the expected Tag. Arm tags here are 1 to 10 without 4, and leg
		// tags are 11 to 17 and 21.
		float[][] arm = {{50, 50, 1}, {150, 50, 2}, {200, 50, 3}, {50, 200, 5}, {150, 200, 6}, {50, 300, 7}, {150, 300, 8}, {200, 300, 9}, {240, 300, 10}};
		for (float[] point : arm) {
			Intent region = touch(map, point[0], point[1]);
			// getIntExtra defaults to 0, which no region uses, so a missing Tag fails.
			assertEquals((int) point[2], region.getIntExtra("Tag", 0));
			assertEquals("Upper", region.getStringExtra("Chart"));
		}

		// The same map activity switches to the leg, so later touches read leg regions.
		map.findViewById(R.id.ButToupper).performClick();
		assertEquals("To Upper", text(map, R.id.ButToupper));
		assertEquals(drawable(map, "full_leg_frontback"), shadowOf(image.getDrawable()).getCreatedFromResId());
		float[][] leg = {{50, 50, 11}, {150, 50, 12}, {180, 50, 13}, {210, 50, 14}, {50, 200, 15}, {150, 200, 16}, {200, 300, 17}, {215, 340, 21}};
		for (float[] point : leg) {
			Intent region = touch(map, point[0], point[1]);
			assertEquals((int) point[2], region.getIntExtra("Tag", 0));
			assertEquals("Lower", region.getStringExtra("Chart"));
		}
	}

	@Test
	public void pointIsAboveOnOrOverTheLineAndBelowUnderIt() {
		// No setup is needed, since only the geometry method is called on the instance.
		ZalriRexMain map = Robolectric.buildActivity(ZalriRexMain.class).get();
		// The line y = -x, with screen y pointing down: a point is above when -y >= -x.
		assertEquals("above", map.RetunAboveorBelow(0, 0, 10, -10, 5, 5));
		// (5, 4) gives -4 >= -5, so above; (5, 6) gives -6 < -5, so below; (5, 5) lies on the line
		// and counts as above.
		assertEquals("above", map.RetunAboveorBelow(0, 0, 10, -10, 5, 4));
		assertEquals("below", map.RetunAboveorBelow(0, 0, 10, -10, 5, 6));
		// The line through (117, 0) and (85, -165) has slope 165/32, about 5.16. At x = 150 it is
		// near 170, so -50 is below it; at x = 50 it is near -345, so -50 is above it.
		assertEquals("below", map.RetunAboveorBelow(117, 0, 85, -165, 150, 50));
		assertEquals("above", map.RetunAboveorBelow(117, 0, 85, -165, 50, 50));
	}

	@Test
	public void regionListsItsLocalizationsAndOpensTheirDetails() {
		ZalriRexMain map = Screens.section(R.id.butSensory, ZalriRexMain.class).get();
		// The touch at (50, 50) yields Tag 1 on the Upper chart, and that intent starts the list.
		NESensotyList region = Robolectric.buildActivity(NESensotyList.class, touch(map, 50, 50)).setup().get();
		assertEquals("Lateral upper arm - dorsal", text(region, R.id.ButMainText));
		ListView list = region.getListView();
		List<String> rows = Screens.rows(list);
		assertEquals(List.of("Axillary", "Posterior cord", "Radial - axilla", "C5"), rows);
		// A null convertView makes the adapter build a fresh row.
		ImageView first = list.getAdapter().getView(0, null, list).findViewById(R.id.imgSensory);
		assertEquals(drawable(region, "axillary"), shadowOf(first.getDrawable()).getCreatedFromResId());

		shadowOf(list).performItemClick(0);
		sensoryDescription detail = Screens.next(region, sensoryDescription.class).get();
		assertEquals("Axillary", text(detail, R.id.ButMainText));
		assertEquals("Lateral upper arm - dorsal", text(detail, R.id.ButToupper));
		String description = text(detail, R.id.TextLocalization);
		assertTrue(description, description.startsWith("Axillary"));
		assertTrue(description, description.contains("Muscles Supplied\n\nDeltoid\n (C5, C6)"));
		assertTrue(description, description.contains("Reflexes\n\n(None)"));
		assertTrue(description, description.contains("Sensory Distribution"));
		ImageView sensory = detail.findViewById(R.id.ImageLocaligation);
		assertEquals(drawable(detail, "axillary"), shadowOf(sensory.getDrawable()).getCreatedFromResId());

		detail.findViewById(R.id.ButSort).performClick();
		ImageMuscles images = Screens.next(detail, ImageMuscles.class).get();
		assertEquals("Axillary", text(images, R.id.ButMainText));
		// This screen shows the nerve image as the background of TeldeDor, not as its drawable.
		assertEquals(drawable(images, "axillary___nerve"), shadowOf(images.findViewById(R.id.TeldeDor).getBackground()).getCreatedFromResId());

		// The medial palm: each row shows the image named after its own entry. The images share
		// one placeholder file, so the id is read from the view, not from the cached drawable.
		region = Robolectric.buildActivity(NESensotyList.class, touch(map, 250, 300)).setup().get();
		assertEquals("Medial palmar hand", text(region, R.id.ButMainText));
		list = region.getListView();
		String[] rowImages = {"ulnar_elbow", "c8", "lower_trunk", "medial_cord", "ulnar_wrist", "c7", "middle_trunk"};
		// The count must match exactly, so extra rows fail here too.
		assertEquals(rowImages.length, list.getAdapter().getCount());
		for (int i = 0; i < rowImages.length; i++) {
			ImageView row = list.getAdapter().getView(i, null, list).findViewById(R.id.imgSensory);
			// mResource holds the id given to setImageResource, and the message names the failing
			// row.
			assertEquals(rowImages[i], drawable(region, rowImages[i]), (int) ReflectionHelpers.<Integer>getField(row, "mResource"));
		}

		// The sole of the foot: the tibial nerve in the lower leg has its own heading.
		map.findViewById(R.id.ButToupper).performClick();
		region = Robolectric.buildActivity(NESensotyList.class, touch(map, 215, 340)).setup().get();
		assertEquals("Plantar foot", text(region, R.id.ButMainText));
		shadowOf(region.getListView()).performItemClick(0);
		description = text(Screens.next(region, sensoryDescription.class).get(), R.id.TextLocalization);
		assertTrue(description, description.startsWith("Tibial nerve in the lower leg\n\nMuscles Supplied\n\nGastrocnemius"));
	}

	@Test
	public void everyRegionEntryOpensItsLocalization() {
		// Starting the menu first installs the database file that WellalorMainTest checks for.
		Robolectric.buildActivity(com.Wellalor.WellalorMain.class).setup();
		for (int tag = 1; tag <= 21; tag++) {
			// Tags 1 to 10 go with the Upper chart and 11 to 21 with Lower, as in the touch test.
			Intent open = new Intent().putExtra("Tag", tag).putExtra("Chart", tag <= 10 ? "Upper" : "Lower");
			NESensotyList region = Robolectric.buildActivity(NESensotyList.class, open).setup().get();
			List<String> rows = Screens.rows(region.getListView());
			for (int i = 0; i < rows.size(); i++) {
				// Rows beginning with "(T2" are not clicked. Every other row must start a detail
				// whose Localization extra equals the trimmed row text.
				if (rows.get(i).startsWith("(T2")) {
					continue;
				}
				shadowOf(region.getListView()).performItemClick(i);
				Intent detail = shadowOf(region).getNextStartedActivity();
				assertEquals(rows.get(i).trim(), detail.getStringExtra("Localization"));
				assertNotEquals("", detail.getStringExtra("Category"));
			}
		}
	}
}
