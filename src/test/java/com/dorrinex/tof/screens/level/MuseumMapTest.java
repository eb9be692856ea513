/*
 * Covers the level maps. The Person map opens only the level stored in PersonLevel, and five right
 * answers raise that level in the hud and on disk. Losing all hearts, or moving past a late entry,
 * ends a round unwon. For every topic, the arrows lead through four maps and back, pass on the
 * character name and free each left map's textures. The map's last child leads back to the
 * campaign map. Private fields are read and written by reflection.
 */
package com.dorrinex.tof.screens.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.actors.AnimObject;
import com.dorrinex.tof.actors.BackGround;
import com.dorrinex.tof.actors.Button;
import com.dorrinex.tof.actors.ButtonLevel;
import com.dorrinex.tof.screens.GOmap;
import com.dorrinex.tof.screens.GameScreen;
import com.dorrinex.tof.screens.RezultG;
import com.dorrinex.tof.utils.questions.QS;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.dorrinex.tof.Harness.*;
import static org.junit.Assert.*;

public class MuseumMapTest {

	/** Answers the question on show rightly or wrongly, then presses ok once it has come up. */
	static void answer(GameScreen quiz, boolean right) throws Exception {
		List<?> questions = (List<?>) get(quiz, "qGenerator", "question");
		QS q = (QS) questions.get(quiz.i);
		press((Actor) get(quiz, q.getTrue() == right ? "yes" : "no"));
		Actor ok = (Actor) get(quiz, "ok");
		awaitY(ok, 50);
		press(ok);
	}

	static <T> T open(final TrueOrFalse game, final Class<T> map, final String charName) throws Exception {
		return call(new Callable<T>() {
			public T call() throws Exception {
				// Every class listed in TOPICS must have a public (TrueOrFalse, String)
				// constructor. The String is the character name that later shows up as the quiz's
				// person.name.
				T screen = map.getConstructor(TrueOrFalse.class, String.class).newInstance(game, charName);
				game.setScreen((com.badlogic.gdx.Screen) screen);
				return screen;
			}
		});
	}

	/** Tells whether the quiz's first question comes from that file. */
	static boolean loads(GameScreen quiz, String path) throws Exception {
		String first = ((QS) ((List<?>) get(quiz, "qGenerator", "question")).get(0)).getQustion();
		// The first entry's text is looked for as a substring of the file's UTF-8 text. Text that
		// also appears in another file would therefore match both.
		return Gdx.files.internal(path).readString("UTF-8").contains(first);
	}

	/** Presses a level button and tells whether it opened a quiz; a locked one leaves the map. */
	static GameScreen level(Object map, String button) throws Exception {
		press(button);
		// The screen is read right after the press with no wait, so a level that opens must switch
		// within the press itself. Anything else gives null.
		Object screen = screen();
		return screen instanceof GameScreen ? (GameScreen) screen : null;
	}

	@Test
	public void onlyTheStoredLevelOpensAndFiveRightAnswersRaiseIt() throws Exception {
		TrueOrFalse game = toMenu("un");
		press("startGame");
		awaitScreen(GOmap.class);
		press("person");
		MuseumMap map = awaitScreen(MuseumMap.class);
		// On a new save but2 opens nothing, while but1 opens level 1 with hp at 5.
		assertNull(level(map, "but2"));
		GameScreen quiz = level(map, "but1");
		assertEquals(5, quiz.hp);
		assertTrue(loads(quiz, "quest/En/level/levelPerson/personLevel1.json"));

		// Five right answers win the round. The hud and the flushed save both then hold
		// PersonLevel 1.
		for (int k = 0; k < 5; k++) answer(quiz, true);
		RezultG result = awaitScreen(RezultG.class);
		assertEquals(1, game.hud.getPersonLevel());
		assertEquals("the win is on the disk", 1, saved().getInteger("PersonLevel"));
		press((Actor) get(result, "exit"));
		map = awaitScreen(MuseumMap.class);
		// After the win but1 no longer opens, and but2 loads the level 2 file.
		assertNull(level(map, "but1"));
		quiz = level(map, "but2");
		assertTrue(loads(quiz, "quest/En/level/levelPerson/personLevel2.json"));
	}

	@Test
	public void noHeartsLeftOrTheTenthQuestionEndsARoundUnwon() throws Exception {
		TrueOrFalse game = toMenu("un");
		GameScreen quiz = level(open(game, MuseumMap.class, "alex"), "but1");
		// Five wrong answers end the first round; exit then returns to a MuseumMap.
		for (int k = 0; k < 5; k++) answer(quiz, false);
		press((Actor) get(awaitScreen(RezultG.class), "exit"));

		quiz = level(awaitScreen(MuseumMap.class), "but1");
		answer(quiz, true);
		// After one right answer, i is set to 8 and a wrong answer follows. Pressing ok then ends
		// the round with 1 point, and PersonLevel stays 0.
		quiz.i = 8;
		answer(quiz, false);
		awaitScreen(RezultG.class);
		assertEquals(0, game.hud.getPersonLevel());
	}

	/**
	 * Each row is one topic's four maps, in the order the forward arrow visits them.
	 */
	private static final Class<?>[][] TOPICS = {
			{MuseumMap.class, MuseumMap2.class, MuseumMap3.class, MuseumMap4.class},
			{GeographiMap.class, GeographiMap2.class, GeographiMap3.class, GeographiMap4.class},
			{PlantsMap.class, PlantsMap2.class, PlantsMap3.class, PlantsMap4.class},
			{ZooMap.class, ZooMap2.class, ZooMap3.class, ZooMap4.class}};
	/** A character other than the one each topic's maps are opened with. */
	private static final String[] OTHER = {"ann", "alex", "igor", "igor"};

	/** What the map holds textures in: its face atlas and its actors' atlases and images. */
	static List<Object> textures(Object map) throws Exception {
		// The list is collected before the map is left, so the same objects can be checked after
		// the switch.
		List<Object> held = new ArrayList<Object>();
		held.add(get(map, "buttonAtlas"));
		for (Actor actor : ((Stage) get(map, "stage")).getActors()) {
			if (actor instanceof ButtonLevel) held.add(get(actor, "buttonAtlas"));
			if (actor instanceof AnimObject) held.add(get(actor, "animationAtlas"));
			if (actor instanceof BackGround) held.add(get(actor, "butText"));
		}
		return held;
	}

	static boolean freed(List<Object> held) {
		for (Object it : held) {
			// An atlas counts as freed when its texture set is empty, and a texture when its GL
			// handle is 0, as disposal leaves them.
			if (it instanceof TextureAtlas && ((TextureAtlas) it).getTextures().size > 0) return false;
			if (it instanceof Texture && ((Texture) it).getTextureObjectHandle() != 0) return false;
		}
		return true;
	}

	@Test
	public void arrowsLeadThroughTheFourMapsAndBack() throws Exception {
		final TrueOrFalse game = toMenu("un");
		for (int t = 0; t < TOPICS.length; t++) {
			Object map = open(game, TOPICS[t][0], OTHER[t]);
			// Steps 1 to 3 press but6 to reach maps 1, 2 and 3. Steps 4 to 6 press but0 to go back
			// to maps 2, 1 and 0, so each topic ends on its first map.
			for (int k = 1; k < 7; k++) {
				run(new Runnable() {
					// The resize is repeated on every map, because each map has its own stage to
					// check.
					public void run() { game.resize(240, 427); }
				});
				assertEquals("the map follows the window", 240, ((Stage) get(map, "stage")).getViewport().getScreenWidth());
				List<Object> held = textures(map);
				press((Actor) get(map, "but" + (k < 4 ? 6 : 0)));
				map = awaitScreen(TOPICS[t][k < 4 ? k : 6 - k]);
				assertTrue("a map frees its textures when left", freed(held));
			}
			Actor back = null;
			// The last Button actor on the stage is taken as the back button. Its delayed switch
			// must not pull the quiz opened by but1 away.
			for (Actor actor : ((Stage) get(map, "stage")).getActors()) if (actor instanceof Button) back = actor;
			press(back);
			GameScreen quiz = level(map, "but1");
			// person.name still equals OTHER[t] after six map changes, so each arrow passed the
			// name on.
			assertEquals("the arrows hand the character on", OTHER[t], get(quiz, "person", "name"));
			Thread.sleep(600);
			assertSame("the back press made before the level's does not leave the quiz", quiz, screen());
		}
		MuseumMap first = open(game, MuseumMap.class, "alex");
		// Child 9 of the first map's root leads up to the campaign map.
		press((Actor) get(first, "stage", "root", "children", 9));
		awaitScreen(GOmap.class);
	}
}
