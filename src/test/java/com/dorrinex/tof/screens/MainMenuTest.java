/*
 * Checks the main menu. The captions follow the chosen flag whatever the JVM's default locale. The
 * buy button reaches the store but grants nothing, and it is absent once Noads is stored. A second
 * tap within the transition delay is ignored. The menu's viewport follows a window resize.
 */
package com.dorrinex.tof.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dorrinex.tof.TrueOrFalse;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import static com.dorrinex.tof.Harness.*;
import static org.junit.Assert.*;

public class MainMenuTest {

	@Test
	public void eachFlagOpensTheMenuInItsLanguage() throws Exception {
		// As on a Russian desktop or phone: the English flag must not fall back to MyBundle_ru.
		Locale before = Locale.getDefault();
		Locale.setDefault(new Locale("ru", "RU"));
		try {
			TrueOrFalse game = toMenu("rus");
			assertEquals("ru", game.locale.getLanguage());
			assertEquals(Arrays.asList("Быстрая игра", "Приключение", "Два игрока", "Кто сказал?"), captions());
			assertTrue(game.music.isPlaying());

			game = toMenu("un");
			assertEquals("en", game.locale.getLanguage());
			assertEquals(Arrays.asList("Quick game", "Adventure", "Two players", "Who said it?"), captions());
		} finally {
			// The default is restored so that later tests in the same JVM see the locale they
			// started with.
			Locale.setDefault(before);
		}
	}

	private java.util.List<Object> captions() throws Exception {
		return Arrays.asList(get(screen(), "esyGam", "text"), get(screen(), "startGame", "text"),
				get(screen(), "multiP", "text"), get(screen(), "WhoSay", "text"));
	}

	@Test
	public void buyButtonReachesTheStoreAndStaysUnpaid() throws Exception {
		final TrueOrFalse game = toMenu("un");
		Object buy = get(screen(), "buygame");
		assertNotNull(get(buy, "stage"));
		assertEquals("Remove ads", get(buy, "text"));

		press("buygame");
		// Exactly one request, "noads", reaches the store. Nothing in the desktop path sets Noads,
		// so the stored flag stays false.
		assertEquals(Collections.singletonList("noads"), purchases);
		assertFalse(game.getPrefs().getBoolean("Noads"));
	}

	@Test
	public void noBuyButtonOnceNoadsIsStored() throws Exception {
		TrueOrFalse game = newGame();
		game.getPrefs().putBoolean("Noads", true).flush();
		// Noads is stored before the flag is pressed, so the menu reads it when it is built. Child
		// 1 is the same flag that toMenu("un") presses.
		press((com.badlogic.gdx.scenes.scene2d.Actor) get(game.getScreen(), "group", "children", 1));
		awaitScreen(MainMenu.class);
		assertNull(get(screen(), "buygame"));
	}

	@Test
	public void aSecondTapWithinTheDelayLeavesOnlyOnce() throws Exception {
		final TrueOrFalse game = toMenu("un");
		press("esyGam");
		// WhoSay is pressed within the delay after esyGam, so only the quick game opens. The 600
		// ms wait shows that no second screen follows.
		press("WhoSay");
		GameScreen quiz = awaitScreen(GameScreen.class);
		Thread.sleep(600);
		assertSame(quiz, screen());

		// Child 8 of the quiz stage's root is the button that leads back to the menu.
		Actor back = (Actor) get(quiz, "startgamesStage", "root", "children", 8);
		press(back);
		press(back);
		MainMenu menu = awaitScreen(MainMenu.class);
		Thread.sleep(600);
		assertSame(menu, screen());

		run(new Runnable() {
			// The resize goes through the harness adapter to the game and on to the menu. A width
			// of 240 is half the 480 window.
			public void run() { game.resize(240, 427); }
		});
		assertEquals("the menu follows the window", 240, ((Stage) get(menu, "gamestage")).getViewport().getScreenWidth());
	}
}
