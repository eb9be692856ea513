/*
 * Plays a two-player match by presses on both halves' buttons. A right answer from either half
 * scores for that half, and a wrong one scores for the other. Reaching ten points ends the match
 * in RezultMulti, which names the winner and offers a rematch or the menu.
 */
package com.dorrinex.tof.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.tof.TrueOrFalse;
import org.junit.Test;

import java.util.concurrent.Callable;

import static com.dorrinex.tof.Harness.*;
import static org.junit.Assert.*;

public class MultiPlayerTest {

	/** Answers the question on show from the top half (or the bottom), rightly or not. */
	static void answer(final TrueOrFalse game, final MultiPlayer match, boolean top, boolean right) throws Exception {
		// Waits until the match's state flag is set and the music plays again, meaning the next
		// entry is open for answers.
		await("the next question", new Callable<Boolean>() {
			public Boolean call() { return match.state && game.music.isPlaying(); }
		}, 8);
		// Comparing getTrue() with the wanted outcome chooses yes or no, and top picks the upper
		// pair (yes, no) or the lower pair (yes1, no1).
		boolean yes = match.qGenerator.question.get(match.currentQuestion).getTrue() == right;
		press(top ? (yes ? match.yes : match.no) : (yes ? match.yes1 : match.no1));
	}

	@Test
	public void eitherHalfScoresForTheRightPlayerAndTenWins() throws Exception {
		final TrueOrFalse game = toMenu("un");
		press("multiP");
		MultiPlayer match = awaitScreen(MultiPlayer.class);

		String answer = match.qGenerator.question.get(0).getAnswer();
		answer(game, match, true, true);
		assertEquals(1, match.points);
		assertEquals(answer, get(match, "textblock2", "text"));
		answer(game, match, false, false);
		assertEquals("a wrong answer scores for the other half", 2, match.points);
		answer(game, match, false, true);
		assertEquals(1, match.points1);
		answer(game, match, true, true);
		// The line is read right after the fourth press and still shows 1:2, the counts from
		// before it: points1 on the left, points on the right.
		assertEquals("Player 2 1:2 Player 1", get(match, "textblock3", "text"));
		while (match.points < 10) answer(game, match, true, true);

		RezultMulti result = awaitScreen(RezultMulti.class);
		assertEquals("Winner: Player 1", get(result, "textblock", "text"));
		// Child 2 of the result stage starts a new MultiPlayer with both scores at 0.
		press((Actor) get(result, "rezultGstage", "root", "children", 2));
		MultiPlayer again = awaitScreen(MultiPlayer.class);
		assertNotSame(match, again);
		assertEquals(0, again.points + again.points1);

		result = call(new Callable<RezultMulti>() {
			// Built directly with 4 and 10, the result names Player 2; child 1 then leads to the
			// menu.
			public RezultMulti call() { RezultMulti r = new RezultMulti(game, 4, 10); game.setScreen(r); return r; }
		});
		assertEquals("Winner: Player 2", get(result, "textblock", "text"));
		press((Actor) get(result, "rezultGstage", "root", "children", 1));
		awaitScreen(MainMenu.class);
	}
}
