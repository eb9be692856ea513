/*
 * Stand-in for the app store: a desktop has no store, so every purchase stays unpaid and
 * nothing is stored.
 */
package com.dorrinex.tof.utils;

public class PlatformResolverDesktop implements PlatformResolver {
	public void requestPurchase(String productString) {
		System.out.println("requestPurchase(" + productString + "): no store on the desktop, not bought");
	}
}
