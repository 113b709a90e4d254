/*
 * Opens the STD and ISD lists from their home tiles and checks that each adapter holds entries
 * from its own string array.
 */
package com.dravilin.mobilecallerlocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ListActivity;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** STD and ISD codes: each list opens from its tile with its codes. */
@RunWith(RobolectricTestRunner.class)
public class CodesTest {
	/**
	 * Searches the adapter linearly with equals and returns the first matching position, or -1
	 * when the item is absent.
	 */
	static int position(ListAdapter codes, String item) {
		for (int i = 0; i < codes.getCount(); i++) {
			if (item.equals(codes.getItem(i))) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void stdAndIsdTilesListTheirCodes() throws Exception {
		ListAdapter std = ((ListActivity) Tiles.open(R.id.imageView7)).getListAdapter();
		ListAdapter isd = ((ListActivity) Tiles.open(R.id.imageView8)).getListAdapter();
		assertTrue(position(std, "Delhi - 011") >= 0);
		// The ISD entry is missing from the STD list, which shows the two screens read different
		// arrays, with IsdCodes overriding codes().
		assertEquals(-1, position(std, "India - +91"));
		assertTrue(position(isd, "India - +91") >= 0);
	}
}
