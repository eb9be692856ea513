/*
 * Desktop implementation: prints the method name to standard output and does nothing else.
 */
package com.dorrinex.tof.utils;

public class ActionResolverDesktop implements ActionResolver{
	public void showOrLoadInterstital() {
		System.out.println("showOrLoadInterstital()");
	}
}
