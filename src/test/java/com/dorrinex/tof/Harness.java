/*
 * Tests never touch libGDX objects from the JUnit thread. Each step goes through call(), which
 * posts it to the render thread and blocks until it has run. The window runs a bare adapter that
 * forwards render and resize to whichever game the last newGame() built, so a new game replaces
 * the old one without a new window. State lives in statics shared by every test in the JVM: the
 * current game, the temporary preference folder, and the purchase and ad counters that newGame()
 * resets. The waiting helpers poll a condition on the render thread every 50 ms until a deadline.
 */
package com.dorrinex.tof;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.dorrinex.tof.screens.MainMenu;
import com.dorrinex.tof.utils.ActionResolverDesktop;
import com.dorrinex.tof.utils.PlatformResolverDesktop;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Runs the real desktop backend once per test JVM, on a thread of its own, and lets a test build
 * the game as DesktopLauncher does, press actors and wait for the screens' own timers.
 */
public class Harness {
	/** What the game handed to the store and the ads stand-ins, in order. */
	public static final List<String> purchases = new ArrayList<String>();
	/**
	 * Counts showOrLoadInterstital calls since the last newGame().
	 */
	public static int interstitials;

	/**
	 * The adapter reads this on every frame. It is null until the first newGame(), so frames
	 * before that draw nothing.
	 */
	private static volatile TrueOrFalse game;
	private static String prefsDir;

	private static synchronized void start() throws Exception {
		// Once the backend exists, Gdx.app is set, so later calls return at once and all tests
		// share one window.
		if (Gdx.app != null) return;
		// The latch lets start() return only after the backend's create() has run, so call() can
		// post runnables from then on.
		final CountDownLatch created = new CountDownLatch(1);
		final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(480, 854);
		// Each JVM gets a fresh temporary folder, so saves from earlier runs never leak in.
		// saved() reads from the same folder.
		prefsDir = java.nio.file.Files.createTempDirectory("tof-prefs").toString();
		config.setPreferencesConfig(prefsDir, Files.FileType.Absolute);
		// The Lwjgl3Application constructor blocks while the loop runs, so the backend needs a
		// thread of its own.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				new Lwjgl3Application(new ApplicationAdapter() {
					public void create() { created.countDown(); }
					public void render() { if (game != null) game.render(); }
					public void resize(int width, int height) { if (game != null) game.resize(width, height); }
				}, config);
			}
		}, "gdx");
		// As a daemon, the thread lets the JVM exit when the tests end, even though the window is
		// never closed.
		thread.setDaemon(true);
		thread.start();
		assertTrue("the desktop backend did not start", created.await(30, TimeUnit.SECONDS));
	}

	/** A new game on a new save, built as DesktopLauncher builds it; it shows DorriNex. */
	public static TrueOrFalse newGame() throws Exception {
		start();
		return call(new Callable<TrueOrFalse>() {
			public TrueOrFalse call() {
				// The counters and the save are cleared and flushed before the game is built, so
				// its create() reads an empty store.
				purchases.clear();
				interstitials = 0;
				Gdx.app.getPreferences("TrueOrFalse").clear();
				Gdx.app.getPreferences("TrueOrFalse").flush();
				return restart();
			}
		});
	}

	/** The save as a new start of the game would read it from the disk. */
	public static Preferences saved() {
		// A new Lwjgl3Preferences reads the file afresh, so only flushed values show here, not
		// values that were merely put.
		return new Lwjgl3Preferences(Gdx.files.absolute(prefsDir + "/TrueOrFalse"));
	}

	private static TrueOrFalse restart() {
		// The anonymous subclasses record each call and then pass it on to the desktop behaviour.
		TrueOrFalse started = new TrueOrFalse(new ActionResolverDesktop() {
			public void showOrLoadInterstital() { interstitials++; super.showOrLoadInterstital(); }
		}, new PlatformResolverDesktop() {
			public void requestPurchase(String productString) { purchases.add(productString); super.requestPurchase(productString); }
		});
		// create() is called by hand because the backend already ran its own create() for the
		// adapter. The game is published only after create(), so the adapter never renders a
		// half-built game.
		started.create();
		game = started;
		return started;
	}

	/** A new game taken through the language picker to the main menu; flag is "rus" or "un". */
	public static TrueOrFalse toMenu(String flag) throws Exception {
		final TrueOrFalse started = newGame();
		// On the picker's group, child 0 is the Russian flag and child 1 is the other. The switch
		// to the menu happens on the screen's own timer, hence the wait.
		press((Actor) get(started.getScreen(), "group", "children", flag.equals("rus") ? 0 : 1));
		awaitScreen(MainMenu.class);
		return started;
	}

	public static void run(final Runnable step) throws Exception {
		call(new Callable<Object>() {
			public Object call() { step.run(); return null; }
		});
	}

	/** Runs a step on the render thread and hands back its result or its failure. */
	public static <T> T call(final Callable<T> step) throws Exception {
		// result[0] holds the value and result[1] any Throwable. The latch makes both writes
		// visible to the waiting thread.
		final Object[] result = new Object[2];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				try { result[0] = step.call(); } catch (Throwable t) { result[1] = t; }
				done.countDown();
			}
		});
		if (!done.await(20, TimeUnit.SECONDS)) fail("the render thread did not answer");
		// Exceptions are rethrown as they are. Errors such as failed assertions are wrapped, so
		// the test fails with the render thread's cause.
		if (result[1] instanceof Exception) throw (Exception) result[1];
		if (result[1] != null) throw new AssertionError(result[1]);
		@SuppressWarnings("unchecked") T value = (T) result[0];
		return value;
	}

	/** Fires a touchDown at the middle of the actor, as a finger on it would. */
	public static void press(final Actor actor) throws Exception {
		run(new Runnable() {
			public void run() {
				// This is the centre in stage coordinates: a 100 by 40 actor at stage (10, 20)
				// gives (60, 40). Only touchDown is fired, with no touchUp.
				Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
				InputEvent event = new InputEvent();
				event.setType(InputEvent.Type.touchDown);
				event.setStage(actor.getStage());
				event.setStageX(at.x);
				event.setStageY(at.y);
				// fire() delivers the event along the actor's ancestors and the actor itself
				// without hit-testing, so an actor covered by another still gets the press.
				actor.fire(event);
			}
		});
	}

	/** Presses the screen's field of that name. */
	public static void press(String field) throws Exception {
		press((Actor) get(screen(), field));
	}

	public static Object screen() throws Exception {
		return call(new Callable<Object>() {
			public Object call() { return game.getScreen(); }
		});
	}

	/** Waits until the game shows a screen of that class, and hands it back. */
	public static <T> T awaitScreen(final Class<T> type) throws Exception {
		await(type.getSimpleName() + " to open", new Callable<Boolean>() {
			public Boolean call() { return type.isInstance(game.getScreen()); }
		}, 10);
		return type.cast(screen());
	}

	/** Polls the condition on the render thread until it holds. */
	public static void await(String what, Callable<Boolean> condition, int seconds) throws Exception {
		// The deadline is checked only after a failed poll. A condition that throws fails the wait
		// at once through call().
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!call(condition)) {
			if (System.currentTimeMillis() > end) fail("waited in vain for " + what);
			Thread.sleep(50);
		}
	}

	/** Waits until a moving actor has arrived, as ok must before it takes a press. */
	public static void awaitY(final Actor actor, final float y) throws Exception {
		await("the actor to reach y " + y, new Callable<Boolean>() {
			// The y check is exact, and it also requires that no actions are left, so a move that
			// merely passes through y does not count.
			public Boolean call() { return actor.getY() == y && !actor.hasActions(); }
		}, 5);
	}

	/**
	 * Follows a path of fields (or, on a scene2d children array, indexes) from the object,
	 * whatever their access.
	 */
	public static Object get(Object from, Object... path) throws Exception {
		for (Object step : path) {
			if (step instanceof Integer) {
				// An Integer step indexes a libGDX Array. For example, the path ("group",
				// "children", 0) reads the field group, then its children Array, then element 0.
				from = ((com.badlogic.gdx.utils.Array<?>) from).get((Integer) step);
				continue;
			}
			Field field = null;
			// The search walks up the superclasses, because fields such as stage or root are
			// declared in a parent class. The first class that declares the name wins.
			for (Class<?> c = from.getClass(); field == null && c != null; c = c.getSuperclass()) {
				try { field = c.getDeclaredField((String) step); } catch (NoSuchFieldException e) { }
			}
			if (field == null) throw new NoSuchFieldException((String) step);
			field.setAccessible(true);
			from = field.get(from);
		}
		return from;
	}
}
