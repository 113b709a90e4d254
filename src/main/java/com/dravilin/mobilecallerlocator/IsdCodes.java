package com.dravilin.mobilecallerlocator;

/** Lists countries with their ISD calling codes, the way StdCodes lists cities. */
public class IsdCodes extends StdCodes {
	@Override
	int codes() {
		return R.array.isd_codes;
	}
}
