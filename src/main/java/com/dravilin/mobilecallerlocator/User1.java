/*
 * Holds one call record, made of number, call type, time and a duration string, set through the
 * constructor and read or changed through accessors.
 */
package com.dravilin.mobilecallerlocator;

import java.util.Date;

public class User1 {
	String number, calltype;
	String states;
	String dur;
	Date callDayTime;

	public User1(String number, String calltype, Date callDayTime, String dur) {
		this.number = number;
		this.calltype = calltype;
		this.callDayTime = callDayTime;
		this.dur = dur;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getCalltype() {
		return calltype;
	}
	
	/**
	 * states has no setter and the constructor leaves it unset, so this returns null unless code
	 * in the package assigns the field directly.
	 */
	public String getState() {
		return states;
	}
	
	public void setCalltype(String calltype) {
		this.calltype = calltype;
	}

	public Date getCallDayTime() {
		return callDayTime;
	}

	public void setCallDayTime(Date callDayTime) {
		this.callDayTime = callDayTime;
	}

	public String getDur() {
		return dur;
	}

	public void setDur(String dur) {
		this.dur = dur;
	}

}
