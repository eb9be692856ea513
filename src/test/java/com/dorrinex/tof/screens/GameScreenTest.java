/*
 * Drives the quick game by real presses from a new save and reads the screens' fields directly or
 * by reflection. It covers scoring, the hurt.heart text, the end of the game by hurt count or by
 * the last list entry, ignored repeat answers, the Russian plural in the result, and when ads are
 * counted.
 */
package com.dorrinex.tof.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.utils.questions.QS;
import org.junit.Test;

import java.util.concurrent.Callable;

import static com.dorrinex.tof.Harness.*;
import static org.junit.Assert.*;

public class GameScreenTest {

	/** Presses the right (or the wrong) button for the question on show. */
	static void answer(GameScreen game, boolean right) throws Exception {
		// Comparing the entry's getTrue() with the wanted outcome picks yes when they match and no
		// when they differ.
		QS q = game.qGenerator.question.get(game.i);
		press(q.getTrue() == right ? game.yes : game.no);
	}

	static void next(GameScreen game) throws Exception {
		// The press is made only after ok has reached y 50 with no actions left.
		awaitY(game.ok, 50);
		press(game.ok);
	}

	@Test
	public void quickGameScoresCostsHeartsAndEndsAtZeroHp() throws Exception {
		TrueOrFalse game = toMenu("un");
		press("esyGam");
		GameScreen quiz = awaitScreen(GameScreen.class);
		assertEquals("Question 1 Your points: 0", get(quiz, "textblock1", "text"));
		assertEquals("5hp", quiz.hurt.heart);

		QS first = quiz.qGenerator.question.get(0);
		answer(quiz, true);
		assertEquals(1, quiz.points);
		assertEquals(first.getAnswer(), get(quiz, "textblock", "text"));
		// This press comes before ok has arrived, and i is still 0 afterwards.
		press(quiz.ok);
		assertEquals("ok takes no press while it slides up", 0, quiz.i);
		next(quiz);
		assertEquals(1, quiz.i);
		assertEquals(quiz.qGenerator.question.get(1).getQustion(), get(quiz, "textblock", "text"));
		assertEquals("Question 2 Your points: 1", get(quiz, "textblock1", "text"));

		// Five wrong answers take the text from 5hp down to 0hp, one per answer, and each shows
		// that entry's getAnswer(). Pressing ok after 0hp leads to RezultG with the single point
		// scored earlier.
		String[] hearts = {"4hp", "3hp", "2hp", "1hp", "0hp"};
		for (String heart : hearts) {
			QS q = quiz.qGenerator.question.get(quiz.i);
			answer(quiz, false);
			assertEquals(heart, quiz.hurt.heart);
			assertEquals(q.getAnswer(), get(quiz, "textblock", "text"));
			next(quiz);
		}
		RezultG result = awaitScreen(RezultG.class);
		assertEquals("You scored 1 point", get(result, "textblock", "text"));
		// The one call counted so far is the start screen's. The second is counted only when the
		// result screen is left.
		assertEquals(1, interstitials);
		press("exit");
		awaitScreen(MainMenu.class);
		assertEquals("leaving the result screen shows an ad", 2, interstitials);
	}

	@Test
	public void theFilesLastQuestionEndsTheQuickGame() throws Exception {
		toMenu("un");
		press("esyGam");
		GameScreen quiz = awaitScreen(GameScreen.class);
		// Setting i to the list's last index shows that the game ends after that entry even with
		// all hearts left.
		quiz.i = quiz.qGenerator.question.size() - 1;
		answer(quiz, true);
		next(quiz);
		RezultG result = awaitScreen(RezultG.class);
		assertEquals("You scored 1 point", get(result, "textblock", "text"));
	}

	@Test
	public void aSecondAnswerToTheSameQuestionIsIgnored() throws Exception {
		TrueOrFalse game = toMenu("un");
		press("esyGam");
		GameScreen quiz = awaitScreen(GameScreen.class);
		answer(quiz, true);
		// After the first answer the music is off. The next two presses change neither points nor
		// hp, whatever they answer.
		assertFalse(game.music.isPlaying());
		answer(quiz, false);
		answer(quiz, true);
		assertEquals(1, quiz.points);
		assertEquals(5, quiz.hp);
	}

	@Test
	public void resultTextTakesTheRussianPluralOfTheScore() throws Exception {
		final TrueOrFalse game = toMenu("rus");
		// As the expected strings show, 1 takes очко, 3 takes очка, and both 0 and 5 take очков.
		String[] expected = {"Вы набрали 0 очков", "Вы набрали 1 очко", "Вы набрали 3 очка", "Вы набрали 5 очков"};
		int[] scores = {0, 1, 3, 5};
		for (int k = 0; k < scores.length; k++) {
			final int points = scores[k];
			RezultG result = call(new Callable<RezultG>() {
				public RezultG call() { return new RezultG(game, points, 0, "ann", "MainM"); }
			});
			assertEquals(expected[k], get(result, "textblock", "text"));
		}
	}

	@Test
	public void noAdAfterAResultOnceNoadsIsStored() throws Exception {
		final TrueOrFalse game = toMenu("un");
		// Noads is stored and flushed before either result screen is built. Leaving RezultG by
		// exit and RezultMulti by child 1 adds no call, so the count stays at the start screen's
		// 1.
		game.getPrefs().putBoolean("Noads", true).flush();
		run(new Runnable() {
			public void run() { game.setScreen(new RezultG(game, 2, 0, "ann", "MainM")); }
		});
		press("exit");
		awaitScreen(MainMenu.class);
		run(new Runnable() {
			public void run() { game.setScreen(new RezultMulti(game, 10, 2)); }
		});
		press((Actor) get(screen(), "rezultGstage", "root", "children", 1));
		awaitScreen(MainMenu.class);
		assertEquals("only the start screen's call", 1, interstitials);
	}
}
