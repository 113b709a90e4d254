/*
 * Starts MainActivity with Robolectric and checks the home screen's tiles, its two share entry
 * points and its back-press exit. It then opens the report-problem and recommended-apps screens
 * through Tiles and checks the intents they start.
 */
package com.dravilin.mobilecallerlocator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The home screen, and the given screens behind its tiles: report a problem and recommended apps. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Test
	public void eachTileStartsItsScreen() {
		// setup() takes the activity through create, start and resume, so its tiles are laid out
		// and clickable.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// tiles and screens are index-aligned: tiles[i] must start screens[i].
		int[] tiles = { R.id.imageView, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5,
				R.id.imageView6, R.id.imageView7, R.id.imageView8 };
		Class<?>[] screens = { CallerLocator.class, ReportProblem.class, CalllogActivity.class,
				ContactsActivity.class, CallerInfoActivity.class, RecommendedAppsActivity.class, StdCodes.class,
				IsdCodes.class };
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// activity started by its own click.
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void shareTileAndShareTextOpenAChooserWithTheStoreLink() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The share image and the share text must both produce the same chooser.
		for (int view : new int[] { R.id.imageView17, R.id.textView2 }) {
			home.findViewById(view).performClick();
			Intent chooser = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// The chooser wraps the actual send intent in EXTRA_INTENT.
			Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, share.getAction());
			// Only the end of the shared text is checked, which must be the app's store page.
			assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
					.endsWith("https://play.google.com/store/apps/details?id=com.dravilin.mobilecallerlocator"));
		}
	}

	@Test
	public void backTwiceWithinTheWindowExits() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The first press only arms the exit window.
		home.onBackPressed();
		assertFalse(home.isFinishing());
		// Advancing the main looper clock by 3.5 s lets the window lapse, so the test expects the
		// window to be shorter than that.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		home.onBackPressed();
		assertFalse("the window has passed: the press only re-arms", home.isFinishing());
		// A third press straight after the second falls inside the re-armed window and finishes
		// the activity.
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void reportAProblemMailsTheSupportAddress() throws Exception {
		ReportProblem report = (ReportProblem) Tiles.open(R.id.imageView2);
		report.findViewById(R.id.mail).performClick();
		Intent chooser = shadowOf(report).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// Exactly one recipient is expected in the address array.
		assertArrayEquals(new String[] { "support@studio.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Caller Location Tracker Problem", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void recommendedAppsListsElevenAppsOpensTheirStorePageAndExits() throws Exception {
		RecommendedAppsActivity apps = (RecommendedAppsActivity) Tiles.open(R.id.imageView6);
		ListView list = (ListView) apps.findViewById(R.id.listView1);
		assertEquals(11, list.getAdapter().getCount());
		// Position 10 is the last of the eleven rows, and its name is read from that row view's
		// textView2.
		TextView name = (TextView) list.getAdapter().getView(10, null, list).findViewById(R.id.textView2);
		assertEquals("Love Stickers", name.getText().toString());
		// Tapping position 2 should open that app's market page.
		list.performItemClick(null, 2, 0);
		assertEquals("market://details?id=com.example.lovestickers",
				shadowOf(apps).getNextStartedActivity().getDataString());
		// The exit button must finish the screen.
		apps.findViewById(R.id.exitButton).performClick();
		assertTrue(apps.isFinishing());
	}
}
