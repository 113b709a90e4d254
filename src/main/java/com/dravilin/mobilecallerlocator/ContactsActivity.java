/*
 * Queries every phone entry from the contacts provider once, sorted by display name, and keeps two
 * index-aligned lists: contacts holds the shown name-and-number rows and numbers holds the bare
 * numbers. A contact with several numbers gets one row per number. A tap looks up the number at
 * that position and opens ContactInfo.
 */
package com.dravilin.mobilecallerlocator;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/** Lists the phone's contacts, one "name\nnumber" row each; a tap opens ContactInfo. */
public class ContactsActivity extends ListActivity {
	ArrayList<String> contacts = new ArrayList<String>();
	ArrayList<String> numbers = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cursor c = getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, Phone.DISPLAY_NAME + " ASC");
		if (c != null) {
			while (c.moveToNext()) {
				contacts.add(c.getString(0) + "\n" + c.getString(1));
				numbers.add(c.getString(1));
			}
			c.close();
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, contacts));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// lookup gets the stored number, not the row text, so a form such as +91 98840 12345
		// reduces to series 9884.
		String[] found = CallerLocator.lookup(this, numbers.get(position));
		Intent info = new Intent(this, ContactInfo.class);
		info.putExtra("number", found[0]);
		// ContactInfo gets the whole row, name then number, as its label-and-number data.
		info.putExtra("data", contacts.get(position));
		info.putExtra("state", found[1]);
		startActivity(info);
	}
}
