/*
 * The game passes a product name, such as "noads", to requestPurchase.
 */
package com.dorrinex.tof.utils;

/**
 * The platform's store; each platform hands in its own.
 */
public interface PlatformResolver {
	public void requestPurchase(String productString);
}
