/*
 * Covers the locate screen end to end and lookup on its own. The screen tests open CallerLocator
 * from its home tile, press locate and follow the started intent into ContactInfo. The lookup test
 * calls the static method directly with the application context, so the series resource is read.
 */
package com.dravilin.mobilecallerlocator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Locate a typed number: CallerLocator, the lookup, and ContactInfo that shows the answer. */
@RunWith(RobolectricTestRunner.class)
public class CallerLocatorTest {
	/**
	 * Checks a ContactInfo screen: tv1 holds the operator, tv3 the circle, and the icon was
	 * created from the given drawable resource.
	 */
	static void assertShows(Activity info, String operator, String circle, int logo) {
		assertEquals(operator, ((TextView) info.findViewById(R.id.tv1)).getText().toString());
		assertEquals(circle, ((TextView) info.findViewById(R.id.tv3)).getText().toString());
		assertEquals(logo, shadowOf(((ImageView) info.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aTypedNumberOpensContactInfoWhoseCallButtonDialsIt() throws Exception {
		Activity locator = Tiles.open(R.id.imageView);
		((EditText) locator.findViewById(R.id.mobileNumber)).setText("9810012345");
		// 9810012345 is already a 10-digit national number, so its series is 9810.
		locator.findViewById(R.id.locate).performClick();
		Activity info = Tiles.follow(locator);
		assertShows(info, "Bharti Airtel", "Delhi", R.drawable.airtel);
		assertEquals("Mobile number\n9810012345", ((TextView) info.findViewById(R.id.tv2)).getText().toString());
		// The test expects the call button to dial the typed number, not the operator text shown
		// in tv1.
		info.findViewById(R.id.call).performClick();
		Intent call = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:9810012345", call.getDataString());
	}

	@Test
	public void anEmptyFieldAsksForANumberAndOpensNothing() throws Exception {
		Activity locator = Tiles.open(R.id.imageView);
		// The field is left empty, so the click takes the empty-input branch.
		locator.findViewById(R.id.locate).performClick();
		assertEquals("Please enter a mobile number", ShadowToast.getTextOfLatestToast());
		// No intent is queued because the listener returns before startActivity.
		assertNull(shadowOf(locator).getNextStartedActivity());
	}

	@Test
	public void lookupReducesEachFormToItsSeriesAndAnswersUnknownOtherwise() {
		String[] airtelDelhi = { "Bharti Airtel", "Delhi" };
		// All three forms reduce to 9810012345: the spaced +91 form strips to 12 digits starting
		// 91, the 91 form is the same, and the 0 form has 11 digits starting 0.
		for (String number : new String[] { "+91 98100 12345", "919810012345", "09810012345" }) {
			assertArrayEquals(number, airtelDelhi, CallerLocator.lookup(RuntimeEnvironment.getApplication(), number));
		}
		String[] unknown = { "Unknown operator", "Unknown circle" };
		// Ten digits pass the length check, but series 1234 finds no row, so the unknown pair
		// comes back.
		assertArrayEquals(unknown, CallerLocator.lookup(RuntimeEnvironment.getApplication(), "1234567890"));
		// Five digits match no length rule, so the series file is never opened.
		assertArrayEquals(unknown, CallerLocator.lookup(RuntimeEnvironment.getApplication(), "98100"));
	}
}
