/*
 * Single-method callback implemented per platform; the desktop version only logs the call.
 */
package com.dorrinex.tof.utils;

public interface ActionResolver {
	public void showOrLoadInterstital();
}
