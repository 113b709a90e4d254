/*
 * Serves a fixed call log through the Rows test provider, opens the call-log screen from its tile,
 * and checks the list, the Callloginfo screen a tap opens, and the dial intent behind its call
 * button.
 */
package com.dravilin.mobilecallerlocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.MatrixCursor;
import android.provider.CallLog;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.util.Date;

/** Call log: the phone's calls are listed newest first and a tap shows one. */
@RunWith(RobolectricTestRunner.class)
public class CalllogActivityTest {
	@Test
	public void listsTheCallsNewestFirstAndATapOpensCallloginfo() throws Exception {
		MatrixCursor calls = new MatrixCursor(new String[] { CallLog.Calls.NUMBER, CallLog.Calls.TYPE,
				CallLog.Calls.DATE, CallLog.Calls.DURATION });
		// Rows returns the cursor unsorted, so the rows are added newest first by hand:
		// 1700000000000 ms is later than 1690000000000 ms. The type column holds the int constant
		// that the activity reads with getInt(1).
		calls.addRow(new Object[] { "9848012345", CallLog.Calls.MISSED_TYPE, 1700000000000L, "0" });
		calls.addRow(new Object[] { "9810012345", CallLog.Calls.OUTGOING_TYPE, 1690000000000L, "42" });
		Rows.rows = calls;
		// Registering Rows under the call-log authority makes the activity's query of
		// CallLog.Calls.CONTENT_URI reach it.
		Robolectric.setupContentProvider(Rows.class, CallLog.AUTHORITY);

		CalllogActivity list = (CalllogActivity) Tiles.open(R.id.imageView3);
		// Sorting is not simulated, so the test checks the order the activity asks for instead.
		assertEquals(CallLog.Calls.DATE + " DESC", Rows.sortOrder);
		assertEquals(2, list.getListAdapter().getCount());
		assertTrue(((String) list.getListAdapter().getItem(0)).startsWith("9848012345\nMISSED"));
		// Position 0 is the missed call.
		list.getListView().performItemClick(null, 0, 0);
		Activity info = Tiles.follow(list);
		// tv1 shows the number because CalllogActivity sends it in the CallDur extra.
		assertEquals("9848012345", ((TextView) info.findViewById(R.id.tv1)).getText().toString());
		// 9848012345 has series 9848, and tv2 shows its operator and circle joined by a newline.
		assertEquals("IDEA\nAndhra Pradesh", ((TextView) info.findViewById(R.id.tv2)).getText().toString());
		// The expected date uses the same default formatter as CalllogActivity.format.
		assertEquals(DateFormat.getDateTimeInstance().format(new Date(1700000000000L)),
				((TextView) info.findViewById(R.id.tv3)).getText().toString());
		assertEquals(R.drawable.miscall,
				shadowOf(((ImageView) info.findViewById(R.id.calltype)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.idea,
				shadowOf(((ImageView) info.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
		info.findViewById(R.id.call).performClick();
		Intent call = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call button dials what tv1 shows.
		assertEquals("tel:9848012345", call.getDataString());
	}
}
