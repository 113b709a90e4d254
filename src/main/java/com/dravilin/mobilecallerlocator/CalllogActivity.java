/*
 * Reads the call log once in onCreate, newest call first, and builds two lists that stay
 * index-aligned: calls holds each call with its looked-up operator and circle, and rows holds the
 * text the list shows. A tap uses the list position to pick the call from calls and passes its
 * details to Callloginfo.
 */
package com.dravilin.mobilecallerlocator;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/** Lists the phone's calls, newest first; a tap opens Callloginfo for that call. */
public class CalllogActivity extends ListActivity {
	/**
	 * calls and rows grow together, one entry per cursor row, so list position n is always
	 * calls.get(n).
	 */
	ArrayList<User1> calls = new ArrayList<User1>();
	ArrayList<String> rows = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The projection order fixes the column indexes read below: 0 number, 1 type, 2 date in
		// epoch milliseconds, 3 duration. Sorting by DATE DESC puts the newest call at position 0.
		Cursor c = getContentResolver().query(CallLog.Calls.CONTENT_URI,
				new String[] { CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION },
				null, null, CallLog.Calls.DATE + " DESC");
		// A null cursor leaves both lists empty, and the screen shows an empty list.
		if (c != null) {
			while (c.moveToNext()) {
				String type;
				switch (c.getInt(1)) {
				case CallLog.Calls.OUTGOING_TYPE:
					type = "OUTGOING";
					break;
				case CallLog.Calls.INCOMING_TYPE:
					type = "INCOMING";
					break;
				case CallLog.Calls.MISSED_TYPE:
					type = "MISSED";
					break;
				// Any call type other than the three handled here is listed as OTHER.
				default:
					type = "OTHER";
				}
				User1 user = new User1(c.getString(0), type, new Date(c.getLong(2)), c.getString(3));
				String[] found = CallerLocator.lookup(this, user.getNumber());
				// Operator and circle are stored as one two-line string; an unrecognised number
				// gives Unknown operator and Unknown circle.
				user.states = found[0] + "\n" + found[1];
				calls.add(user);
				rows.add(user.getNumber() + "\n" + type + "  " + format(user) + "  " + user.getDur() + " s");
			}
			c.close();
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	/**
	 * Uses the default locale's date-and-time style, so the list row and Callloginfo show the same
	 * text for one call.
	 */
	static String format(User1 user) {
		return DateFormat.getDateTimeInstance().format(user.getCallDayTime());
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		User1 user = calls.get(position);
		// Callloginfo shows CallDur in tv1 and dials what tv1 shows, so it carries the number.
		Intent info = new Intent(this, Callloginfo.class);
		info.putExtra("CallerInfo", user.getState());
		info.putExtra("Calltype", user.getCalltype());
		info.putExtra("CallDate", format(user));
		info.putExtra("CallDur", user.getNumber());
		startActivity(info);
	}
}
