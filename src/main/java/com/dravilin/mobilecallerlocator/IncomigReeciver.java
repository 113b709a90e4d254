/*
 * Reacts to phone-state broadcasts and, only in the ringing state, looks up the caller's number
 * and shows it with its operator and circle in a long toast.
 */
package com.dravilin.mobilecallerlocator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.Toast;

/** Shows the operator and circle of an incoming call while it rings. */
public class IncomigReeciver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
			// When the broadcast carries no number, lookup answers unknown operator and circle,
			// and the toast starts with null.
			String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
			String[] found = CallerLocator.lookup(context, number);
			Toast.makeText(context, number + "\n" + found[0] + "\n" + found[1], Toast.LENGTH_LONG).show();
		}
	}
}
