/*
 * Serves two contacts through the Rows provider, opens the contacts screen from its tile, taps the
 * second row and checks the ContactInfo screen it opens.
 */
package com.dravilin.mobilecallerlocator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.MatrixCursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Contacts: the phone's contacts are listed and a tap locates one. */
@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {
	@Test
	public void listsTheContactsAndATapOpensContactInfo() throws Exception {
		MatrixCursor contacts = new MatrixCursor(new String[] { Phone.DISPLAY_NAME, Phone.NUMBER });
		contacts.addRow(new Object[] { "Asha", "9820012345" });
		contacts.addRow(new Object[] { "Ravi", "+91 98840 12345" });
		Rows.rows = contacts;
		// Registered under the contacts authority, Rows answers the Phone.CONTENT_URI query. It
		// ignores the name sort, so the rows keep the order they were added in.
		Robolectric.setupContentProvider(Rows.class, ContactsContract.AUTHORITY);

		ContactsActivity list = (ContactsActivity) Tiles.open(R.id.imageView4);
		assertEquals(2, list.getListAdapter().getCount());
		assertEquals("Asha\n9820012345", list.getListAdapter().getItem(0));
		ListView view = list.getListView();
		// Position 1 is Ravi, whose number +91 98840 12345 strips to 919884012345 and reduces to
		// series 9884.
		view.performItemClick(null, 1, 1);
		Activity info = Tiles.follow(list);
		CallerLocatorTest.assertShows(info, "Vodafone India", "Chennai", R.drawable.vodafone);
		// tv2 gets the list row unchanged, spaces and +91 included, because only lookup normalises
		// the number.
		assertEquals("Ravi\n+91 98840 12345", ((TextView) info.findViewById(R.id.tv2)).getText().toString());
	}
}
