/*
 * Drives the caller-information screen and both call receivers through Robolectric. The switch
 * test reads each receiver's enabled state from the package manager. The broadcast tests send
 * phone-state or outgoing-call intents and idle the main looper, so the registered receivers run
 * before the latest toast is read.
 */
package com.dravilin.mobilecallerlocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Caller information during calls: the two receivers and the switch that enables them. */
@RunWith(RobolectricTestRunner.class)
public class CallerInfoTest {
	Context app = RuntimeEnvironment.getApplication();

	/**
	 * Returns the receiver's current enabled setting for this app's package.
	 */
	int state(Class<?> receiver) {
		return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, receiver));
	}

	@Test
	public void theSwitchEnablesTheTickedReceiversAndDisablesBoth() throws Exception {
		// imageView5 is the home tile that opens CallerInfoActivity.
		CallerInfoActivity screen = (CallerInfoActivity) Tiles.open(R.id.imageView5);
		// The test expects the first press to turn caller information off, which disables both
		// receivers whatever boxes are ticked.
		screen.findViewById(R.id.togglebtn).performClick();
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(IncomigReeciver.class));
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(OutgoingCallReceiver.class));
		((CheckBox) screen.findViewById(R.id.outgoing)).setChecked(false);
		// With outgoing unticked, the second press turns it on again and enables only the incoming
		// receiver.
		screen.findViewById(R.id.togglebtn).performClick();
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(IncomigReeciver.class));
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(OutgoingCallReceiver.class));
	}

	@Test
	public void aRingingCallShowsItsOperatorAndCircleAndAnIdleOneNothing() {
		Intent idle = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE);
		// An idle state must not reach the toast branch, so no toast exists afterwards.
		app.sendBroadcast(idle);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ShadowToast.shownToastCount());
		// +919829012345 reduces to the national number 9829012345, series 9829. The toast's first
		// line is the number, so only its end is compared.
		Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+919829012345");
		app.sendBroadcast(ringing);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Bharti Airtel\nRajasthan"));
	}

	@Test
	public void anOutgoingCallShowsItsOperatorAndCircle() {
		// The 11-digit form 09868012345 drops its leading 0, giving series 9868. The whole toast
		// is compared: dialled text, operator and circle on three lines.
		app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "09868012345"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("09868012345\nMTNL \ufffd DOLPHIN\nDelhi", ShadowToast.getTextOfLatestToast());
	}
}
