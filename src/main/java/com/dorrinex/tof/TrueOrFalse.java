/*
 * Builds what every screen reads through the game object, then hands control to the first screen.
 * The constructor only stores the two platform services. Everything that needs a GL context or the
 * file system waits for create(), which the backend calls once the window exists, so gamesSetings,
 * music, arr, arr1 and hud stay null until then. The preference store is looked up by name on each
 * call rather than held in a field.
 */
package com.dorrinex.tof;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.I18NBundle;
import com.dorrinex.tof.screens.DorriNex;
import com.dorrinex.tof.utils.ActionResolver;
import com.dorrinex.tof.utils.GamesSetings;
import com.dorrinex.tof.utils.Hud;
import com.dorrinex.tof.utils.PlatformResolver;

import java.util.Locale;

/**
 * The game: holds what every screen shares (fonts, text bundle, music, back-button textures,
 * progress) and starts on the DorriNex logo screen.
 */
public class TrueOrFalse extends Game {
	public ActionResolver actionResolver;
	private PlatformResolver platformResolver;
	public I18NBundle myBundle;
	public Locale locale;
	public GamesSetings gamesSetings;
	public Music music;
	public Texture arr, arr1;
	public Hud hud;

	public TrueOrFalse(ActionResolver actionResolver, PlatformResolver platformResolver) {
		this.actionResolver = actionResolver;
		this.platformResolver = platformResolver;
	}

	/**
	 * The first screen is set last, so when it is built every shared field it may read from the
	 * game is already filled.
	 */
	@Override
	public void create() {
		gamesSetings = new GamesSetings();
		// The screens take answers only while the music plays, so it must never end by itself.
		music = Gdx.audio.newMusic(Gdx.files.internal("music.mp3"));
		music.setLooping(true);
		arr = new Texture("arr.png");
		arr1 = new Texture("arr1.png");
		hud = new Hud(this);
		setScreen(new DorriNex(this));
	}

	/**
	 * Values put into the store stay in memory until a caller flushes them. Only flushed values
	 * reach the disk, which is what a later start of the game reads.
	 */
	public Preferences getPrefs() {
		return Gdx.app.getPreferences("TrueOrFalse");
	}

	public PlatformResolver getPlatformResolver() {
		return platformResolver;
	}
}
