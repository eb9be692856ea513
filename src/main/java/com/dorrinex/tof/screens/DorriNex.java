/*
 * Shows a language picker on a white 480×854 stage: an animated logo appears at once, and 2.5
 * seconds after construction a group holding two flag buttons and a caption slides up into view.
 * Tapping a flag presses it, and 0.4 seconds later a timer task sets the game's locale to Russian
 * or English, builds the matching I18NBundle from i18n/MyBundle and moves to a new MainMenu. The
 * stage takes input from show() onward, and hide() disposes it.
 */
package com.dorrinex.tof.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.actors.AnimLogo;
import com.dorrinex.tof.actors.Button;
import com.dorrinex.tof.actors.Textblock;

import java.util.Locale;

public class DorriNex implements Screen {

	/**
	 * Created at field initialisation, so the atlas file is read before the constructor body
	 * positions the logo.
	 */
	AnimLogo nelsetlogo=new AnimLogo(new TextureAtlas("animation/dorrinex/logoAtlas.pack"), 0.04f);
	TrueOrFalse game;
	private OrthographicCamera camera;
	private StretchViewport viewPort;
	Stage gamestage;
	Sound sound;
	Textblock firstTextblock,secondTextblock,chooseLanguageBlock;
	Group group;



	public DorriNex(final TrueOrFalse game) {
		
		// x is 120, half the 480-unit world width less 120.
		nelsetlogo.setPosition(240-120, 270);
		this.game=game;
		
		camera=new OrthographicCamera();
		// Every position on this screen is in a fixed 480×854 world that the viewport stretches to
		// fill the window, ignoring aspect ratio.
		viewPort=new StretchViewport(480, 854,camera);
		gamestage=new Stage(viewPort);
		sound=Gdx.audio.newSound(Gdx.files.internal("91.mp3"));
		firstTextblock=new Textblock(game);
		secondTextblock=new Textblock(game);
		chooseLanguageBlock=new Textblock(game);
		final Button rus=new Button(new Texture("rus.png"), new Texture("rus1.png"), game, "");
		rus.setPosition(105, 290);
		rus.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Drawn as pressed until the delayed task restores it; returning false below
				// leaves the touch unclaimed by this listener.
				rus.state=false;
				float delay=0.4f;
				Timer.schedule(new Timer.Task() {
					@Override
					public void run() {
						// A second tap, on either flag, may have left this screen already.
						if (game.getScreen() != DorriNex.this) return;
						rus.state=true;
						
						FileHandle baseFileHandle = Gdx.files.internal("i18n/MyBundle");
						// Locale and bundle are stored on the shared game object, so screens built
						// after this, starting with MainMenu, can read them.
						game.locale = new Locale("ru");
						game.myBundle= I18NBundle.createBundle(baseFileHandle, game.locale);
						game.setScreen(new MainMenu(game));
						
					}
				}, delay);
				return false;
			}
			
		}
			);
		final Button un=new Button(new Texture("un.png"), new Texture("un1.png"), game, "");
		un.setPosition(255, 290);
		un.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				un.state=false;
				float delay=0.4f;
				Timer.schedule(new Timer.Task() {
					@Override
					public void run() {
						// Same guard as the Russian flag's task: a task that fires after the
						// switch does nothing.
						if (game.getScreen() != DorriNex.this) return;
						un.state=true;
						
						FileHandle baseFileHandle = Gdx.files.internal("i18n/MyBundle");
						game.locale = new Locale("en");
						game.myBundle= I18NBundle.createBundle(baseFileHandle, game.locale);
						game.setScreen(new MainMenu(game));
						
					}
				}, delay);
				return false;
			}
			
		}
			);
		chooseLanguageBlock.setText("CHOOSE LANGUAGE");
		chooseLanguageBlock.nameTex="1";
		// Group-relative: with the group at y -420 the caption starts at stage y 0 and rests at
		// 360 after the slide; the flags at 290 go from -130 to 230.
		chooseLanguageBlock.setPosition(20, 420);
		group=new Group();
		group.addActor(rus);
		group.addActor(un);
		group.addActor(chooseLanguageBlock);

		group.setPosition(0, -420);
		float delay=2.5f;
		// The delay counts from construction, not from show(); the move lasts 2 seconds with exp5
		// easing, so the picker settles about 4.5 seconds in.
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				group.addAction(Actions.moveTo(0, -60, 2,Interpolation.exp5));
		
			}
		}, delay);
		
		
		
		
		// Added before the logo, so the logo draws on top where they overlap.
		gamestage.addActor(group);	
		gamestage.addActor(nelsetlogo);
	}

	@Override
	public void show() {
		game.actionResolver.showOrLoadInterstital();
		Gdx.input.setInputProcessor(gamestage);
	
	}

	@Override
	public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        gamestage.act(Gdx.graphics.getDeltaTime());
        gamestage.draw();
		
	}

	@Override
	public void resize(int width, int height) {
		viewPort.update(width, height);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {
		// hide() disposes the stage, so this instance cannot be shown again; a new DorriNex is
		// needed.
		dispose();
		
	}

	@Override
	public void dispose() {
		viewPort=null;
		camera=null;
		sound.dispose();
		sound = null;
		firstTextblock =null;
		secondTextblock=null;
		chooseLanguageBlock =null;
		nelsetlogo.remove();
		// remove() frees the flags' textures; the flags exist only in the group.
		for (Actor actor : group.getChildren().toArray()) actor.remove();
		// Disposed last, after its actors are detached.
		gamestage.dispose();
	}

}
