package com.dorrinex.tof.screens.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.screens.GOmap;
import com.dorrinex.tof.screens.GameScreen;
import com.dorrinex.tof.screens.RezultG;
import com.dorrinex.tof.utils.questions.QS;
import org.junit.Test;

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
				T screen = map.getConstructor(TrueOrFalse.class, String.class).newInstance(game, charName);
				game.setScreen((com.badlogic.gdx.Screen) screen);
				return screen;
			}
		});
	}

	/** Tells whether the quiz's first question comes from that file. */
	static boolean loads(GameScreen quiz, String path) throws Exception {
		String first = ((QS) ((List<?>) get(quiz, "qGenerator", "question")).get(0)).getQustion();
		return Gdx.files.internal(path).readString("UTF-8").contains(first);
	}

	/** Presses a level button and tells whether it opened a quiz; a locked one leaves the map. */
	static GameScreen level(Object map, String button) throws Exception {
		press(button);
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
		assertNull(level(map, "but2"));
		GameScreen quiz = level(map, "but1");
		assertEquals(5, quiz.hp);
		assertTrue(loads(quiz, "quest/En/level/levelPerson/personLevel1.json"));

		for (int k = 0; k < 5; k++) answer(quiz, true);
		RezultG result = awaitScreen(RezultG.class);
		assertEquals(1, game.hud.getPersonLevel());
		assertEquals("the win is on the disk", 1, saved().getInteger("PersonLevel"));
		press((Actor) get(result, "exit"));
		map = awaitScreen(MuseumMap.class);
		assertNull(level(map, "but1"));
		quiz = level(map, "but2");
		assertTrue(loads(quiz, "quest/En/level/levelPerson/personLevel2.json"));
	}

	@Test
	public void noHeartsLeftOrTheTenthQuestionEndsARoundUnwon() throws Exception {
		TrueOrFalse game = toMenu("un");
		GameScreen quiz = level(open(game, MuseumMap.class, "alex"), "but1");
		for (int k = 0; k < 5; k++) answer(quiz, false);
		press((Actor) get(awaitScreen(RezultG.class), "exit"));

		quiz = level(awaitScreen(MuseumMap.class), "but1");
		answer(quiz, true);
		quiz.i = 8;
		answer(quiz, false);
		awaitScreen(RezultG.class);
		assertEquals(0, game.hud.getPersonLevel());
	}

	@Test
	public void arrowsLeadThroughTheFourMapsAndBack() throws Exception {
		TrueOrFalse game = toMenu("un");
		open(game, MuseumMap.class, "alex");
		press("but6");
		awaitScreen(MuseumMap2.class);
		press("but6");
		awaitScreen(MuseumMap3.class);
		press("but6");
		awaitScreen(MuseumMap4.class);
		press("but0");
		awaitScreen(MuseumMap3.class);
		press("but0");
		awaitScreen(MuseumMap2.class);
		press("but0");
		MuseumMap first = awaitScreen(MuseumMap.class);
		press((Actor) get(first, "stage", "root", "children", 9));
		awaitScreen(GOmap.class);
	}
}
