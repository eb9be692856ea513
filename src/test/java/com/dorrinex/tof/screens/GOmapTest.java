/*
 * Checks the campaign map's topics. On a new save only the first topic opens. Raising each topic's
 * stored level to 20 in turn unlocks the next one. A double press on back leaves for the menu once
 * and frees the map's textures.
 */
package com.dorrinex.tof.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.screens.level.GeographiMap;
import com.dorrinex.tof.screens.level.MuseumMap;
import com.dorrinex.tof.screens.level.PlantsMap;
import com.dorrinex.tof.screens.level.ZooMap;
import org.junit.Test;

import static com.dorrinex.tof.Harness.*;
import static org.junit.Assert.*;

public class GOmapTest {
	private static final String[] TOPICS = {"person", "geographi", "plants", "animal"};
	private static final String[] LEVELS = {"PersonLevel", "GeographyLevel", "PlantsLevel", "AnimalLevel"};
	private static final Class<?>[] MAPS = {MuseumMap.class, GeographiMap.class, PlantsMap.class, ZooMap.class};

	/** Presses each topic on a fresh campaign map and tells which one opened its map, or -1. */
	private static int opened(final TrueOrFalse game) throws Exception {
		// A fresh map is built for every topic, so a press that did open a map does not hide the
		// result for the topics after it. The 700 ms wait outlasts the delay before a pressed
		// topic switches screens.
		int found = -1;
		for (int k = 0; k < TOPICS.length; k++) {
			run(new Runnable() {
				public void run() { game.setScreen(new GOmap(game)); }
			});
			press(TOPICS[k]);
			Thread.sleep(700);
			Object screen = screen();
			if (MAPS[k].isInstance(screen)) {
				// This fails if two topics open in the same save state.
				assertEquals("only one topic opens", -1, found);
				found = k;
			} else {
				assertTrue(screen instanceof GOmap);
			}
		}
		return found;
	}

	@Test
	public void topicsUnlockInAChainAndBackLeadsToTheMenu() throws Exception {
		TrueOrFalse game = toMenu("un");
		press("startGame");
		awaitScreen(GOmap.class);
		assertEquals(0, opened(game));
		for (int k = 0; k < LEVELS.length; k++) {
			// Earlier values stay in the save, so the levels add up. After PersonLevel is set,
			// topic 1 opens; after GeographyLevel, topic 2; after AnimalLevel is set as well, no
			// topic opens and the result is -1.
			game.getPrefs().putInteger(LEVELS[k], 20).flush();
			assertEquals(k + 1 < LEVELS.length ? k + 1 : -1, opened(game));
		}

		// butMus is fetched before leaving, so its handle can be checked after disposal; a
		// disposed Texture reports handle 0.
		Texture museum = (Texture) get(screen(), "butMus");
		Actor back = (Actor) get(screen(), "gamestage", "root", "children", 6);
		press(back);
		// The second press lands within the delay. The assert after 600 ms shows the menu opened
		// by the first press is still on show.
		press(back);
		MainMenu menu = awaitScreen(MainMenu.class);
		Thread.sleep(600);
		assertSame("a second press leaves the map only once", menu, screen());
		assertEquals("the map frees its textures when left", 0, museum.getTextureObjectHandle());
	}
}
