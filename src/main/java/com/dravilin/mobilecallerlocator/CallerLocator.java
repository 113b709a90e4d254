package com.dravilin.mobilecallerlocator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Locates a typed number. lookup is the app's one number-to-operator/circle lookup, used by every
 * screen and both call receivers.
 */
public class CallerLocator extends Activity {
	EditText mobileNumber;
	Button locate;

	/**
	 * Returns { operator, circle } for a number from the series in res/raw/series.csv (prefix,
	 * operator, circle). +91, 91 (12 digits) and 0 (11 digits) forms reduce to the 10-digit
	 * national number, whose first four digits are its series.
	 */
	static String[] lookup(Context context, String number) {
		String digits = String.valueOf(number).replaceAll("[^0-9]", "");
		if (digits.length() == 12 && digits.startsWith("91")) {
			digits = digits.substring(2);
		} else if (digits.length() == 11 && digits.startsWith("0")) {
			digits = digits.substring(1);
		}
		if (digits.length() == 10) {
			try (BufferedReader series = new BufferedReader(new InputStreamReader(
					context.getResources().openRawResource(R.raw.series), StandardCharsets.UTF_8))) {
				String line;
				while ((line = series.readLine()) != null) {
					String[] row = line.split(",", 3);
					if (row[0].equals(digits.substring(0, 4))) {
						return new String[] { row[1], row[2] };
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return new String[] { "Unknown operator", "Unknown circle" };
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caller_locator);
		mobileNumber = (EditText) findViewById(R.id.mobileNumber);
		locate = (Button) findViewById(R.id.locate);
		locate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String typed = mobileNumber.getText().toString().trim();
				if (typed.isEmpty()) {
					Toast.makeText(getApplicationContext(), "Please enter a mobile number", Toast.LENGTH_SHORT).show();
					return;
				}
				String[] found = lookup(getApplicationContext(), typed);
				// ContactInfo reads the operator from "number" and "label\nnumber" from "data".
				Intent info = new Intent(getApplicationContext(), ContactInfo.class);
				info.putExtra("number", found[0]);
				info.putExtra("data", "Mobile number\n" + typed);
				info.putExtra("state", found[1]);
				startActivity(info);
			}
		});
	}
}
