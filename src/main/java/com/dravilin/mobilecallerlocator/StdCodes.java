package com.dravilin.mobilecallerlocator;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

/** Lists Indian cities with their STD codes. */
public class StdCodes extends ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(codes())));
	}

	/** The string-array that this screen lists. */
	int codes() {
		return R.array.std_codes;
	}
}
