/*
 * Plays the who-said-it screen in Russian. The test writes the name under the quote itself: yes
 * should match the true author and no should reject another name. A right answer adds a point, a
 * wrong one costs a heart, and either shows the true author. Pressing ok moves to the next quote.
 * The game ends when the hearts run out or after the last quote.
 */
package com.dorrinex.tof.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.tof.utils.questions.QS;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import static com.dorrinex.tof.Harness.*;
import static org.junit.Assert.*;

public class WhoSayTest {
	private WhoSay screen;

	private QS quote() throws Exception {
		List<?> quotes = (List<?>) get(screen, "qGenerator", "question");
		return (QS) quotes.get((Integer) get(screen, "questionIndex"));
	}

	/** Puts the true author, or another of the four, under the quote, as the screen's dice would. */
	private void show(boolean trueAuthor) throws Exception {
		QS q = quote();
		// The other name is name1, or name2 when name1 is the true author.
		String other = q.getName1().equals(q.getNametrue()) ? q.getName2() : q.getName1();
		Field field = WhoSay.class.getDeclaredField("ktoskazal");
		field.setAccessible(true);
		// Overwriting ktoskazal replaces the screen's own random choice, so the test knows which
		// press is right.
		field.set(screen, trueAuthor ? q.getNametrue() : other);
	}

	private void answer(String button, int points, int hp) throws Exception {
		String author = quote().getNametrue();
		press(button);
		assertEquals(points, get(screen, "point"));
		assertEquals(hp, get(screen, "hp"));
		// Whatever was pressed, ktoskazal now holds the true author.
		assertEquals("the true author is shown", author, get(screen, "ktoskazal"));
		Actor ok = (Actor) get(screen, "ok");
		awaitY(ok, 50);
		press(ok);
	}

	@Test
	public void yesOrNoAgainstTheTrueAuthorUntilTheHeartsRunOut() throws Exception {
		toMenu("rus");
		press("WhoSay");
		screen = awaitScreen(WhoSay.class);
		QS first = quote();

		// The trace: true author and yes gives 1 point; true author and no costs a heart (4);
		// another name and no gives the second point; then four more cases of another name and yes
		// take hp from 3 to 0. This ends in RezultG with 2 points.
		show(true);
		answer("yes", 1, 5);
		assertNotSame("ok brings the next quote", first, quote());
		show(true);
		answer("no", 1, 4);
		assertEquals("4hp", get(screen, "hurt", "heart"));
		show(false);
		answer("no", 2, 4);
		for (int hp = 3; hp >= 0; hp--) {
			show(false);
			answer("yes", 2, hp);
		}
		assertEquals("0hp", get(screen, "hurt", "heart"));
		RezultG result = awaitScreen(RezultG.class);
		assertEquals("Вы набрали 2 очка", get(result, "textblock", "text"));
		press("exit");
		awaitScreen(MainMenu.class);
	}

	@Test
	public void okTakesOneTapAnAnswerAndTheLastQuoteEndsTheGame() throws Exception {
		toMenu("rus");
		press("WhoSay");
		screen = awaitScreen(WhoSay.class);
		show(true);
		press("yes");
		Actor ok = (Actor) get(screen, "ok");
		awaitY(ok, 50);
		press(ok);
		// The second tap comes while ok slides away, and questionIndex moves only from 0 to 1.
		press(ok);
		assertEquals("a tap while ok slides away skips no quote", 1, get(screen, "questionIndex"));

		Field index = WhoSay.class.getDeclaredField("questionIndex");
		index.setAccessible(true);
		// With questionIndex at the last quote, a right answer scores the second point, and ok
		// then opens the result instead of another quote.
		index.set(screen, ((List<?>) get(screen, "qGenerator", "question")).size() - 1);
		show(true);
		answer("yes", 2, 5);
		RezultG result = awaitScreen(RezultG.class);
		assertEquals("Вы набрали 2 очка", get(result, "textblock", "text"));
	}
}
