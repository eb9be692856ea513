/*
 * Starts the game on the desktop with the LWJGL3 backend, in a 480 by 854 window, handing it the
 * desktop implementations of the two platform services.
 */
package com.dorrinex.tof.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.utils.ActionResolverDesktop;
import com.dorrinex.tof.utils.PlatformResolverDesktop;

public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("True or False");
		config.setWindowedMode(480, 854);
		// The Lwjgl3Application constructor runs the main loop and returns only when the window
		// closes.
		new Lwjgl3Application(new TrueOrFalse(new ActionResolverDesktop(), new PlatformResolverDesktop()), config);
	}
}
