/*
 * Drives the game from the menu through a level map into a quiz, then checks the stored
 * preferences and screen state to see which levels unlock and how a quiz starts.
 */
package com.dorrinex.tof.screens.level;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.screens.GameScreen;
import com.dorrinex.tof.screens.RezultG;
import org.junit.Test;

import static com.dorrinex.tof.Harness.*;
import static com.dorrinex.tof.screens.level.MuseumMapTest.*;
import static org.junit.Assert.*;

public class PlantsAndZooMapTest {

	@Test
	public void aPlantsWinOpensTheNextPlantsLevel() throws Exception {
		TrueOrFalse game = toMenu("rus");
		GameScreen quiz = level(open(game, PlantsMap.class, "ann"), "but1");
		// Five true answers are meant to win the level; the assertion below expects that win to
		// raise PlantsLevel to 1.
		for (int k = 0; k < 5; k++) answer(quiz, true);
		press((Actor) get(awaitScreen(RezultG.class), "exit"));
		assertEquals(1, game.getPrefs().getInteger("PlantsLevel"));

		PlantsMap map = awaitScreen(PlantsMap.class);
		// After the win, but1 is expected to give no quiz and but2 to load level 2.
		assertNull(level(map, "but1"));
		quiz = level(map, "but2");
		assertTrue(loads(quiz, "quest/Ru/level/levelPlants/plantsLevel2.json"));
	}

	@Test
	public void zooMapThreeOpensItsLevelWithThreeHearts() throws Exception {
		TrueOrFalse game = toMenu("un");
		// AnimalLevel is written and flushed before ZooMap3 is opened, so the map already sees the
		// stored value.
		game.getPrefs().putInteger("AnimalLevel", 10).flush();
		GameScreen quiz = level(open(game, ZooMap3.class, "ann"), "but1");
		assertEquals(3, quiz.hp);
		assertEquals("3hp", get(quiz, "hurt", "heart"));
	}
}
