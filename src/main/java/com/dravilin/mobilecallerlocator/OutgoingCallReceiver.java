package com.dravilin.mobilecallerlocator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/** Shows the operator and circle of the number an outgoing call dials. */
public class OutgoingCallReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
		String[] found = CallerLocator.lookup(context, number);
		Toast.makeText(context, number + "\n" + found[0] + "\n" + found[1], Toast.LENGTH_LONG).show();
	}
}
