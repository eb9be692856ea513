package com.dorrinex.tof.utils;

/**
 * Stand-in for the app store: a desktop has no store, so every purchase stays unpaid and
 * nothing is stored.
 */
public class PlatformResolverDesktop implements PlatformResolver {
	public void requestPurchase(String productString) {
		System.out.println("requestPurchase(" + productString + "): no store on the desktop, not bought");
	}
}
