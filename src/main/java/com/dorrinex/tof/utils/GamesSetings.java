/*
 * Makes five bitmap fonts from one TTF when built and keeps them for all screens. The generator is
 * needed only while the fonts are made, so it is disposed once all five exist. font2 and font3
 * share size 22 but are separate font objects.
 */
package com.dorrinex.tof.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/**
 * The game's fonts, made from one TTF with Latin and Cyrillic letters, in dark text.
 */
public class GamesSetings {
	public BitmapFont font, font1, font2, font3, font4;

	public GamesSetings() {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/DejaVuSans.ttf"));
		font = make(generator, 26);
		font1 = make(generator, 30);
		font2 = make(generator, 22);
		font3 = make(generator, 22);
		font4 = make(generator, 28);
		generator.dispose();
	}

	private BitmapFont make(FreeTypeFontGenerator generator, int size) {
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = size;
		parameter.color = Color.DARK_GRAY;
		// Only these glyphs are rasterised; any other character in a text will not show.
		// DEFAULT_CHARS covers printable ASCII, and the added string covers the Cyrillic letters
		// and the typographic marks.
		parameter.characters = FreeTypeFontGenerator.DEFAULT_CHARS
				+ "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя«»—–…№’";
		return generator.generateFont(parameter);
	}
}
