/*
 * Shows a score over a background and a character, with one button that leads on. The constructor
 * picks which bundle word follows the number from the score, and the button's target comes from
 * the returnScreen key: the main menu or one of sixteen map screens in four families, each opened
 * with a fixed character name. Before switching, the listener disposes this screen's stage and
 * actors; hide() then runs a garbage collection and offers an interstitial unless the Noads
 * preference is set.
 */
package com.dorrinex.tof.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.actors.BackGround;
import com.dorrinex.tof.actors.Button;
import com.dorrinex.tof.actors.Person;
import com.dorrinex.tof.actors.Textblock;
import com.dorrinex.tof.screens.level.GeographiMap;
import com.dorrinex.tof.screens.level.GeographiMap2;
import com.dorrinex.tof.screens.level.GeographiMap3;
import com.dorrinex.tof.screens.level.GeographiMap4;
import com.dorrinex.tof.screens.level.MuseumMap;
import com.dorrinex.tof.screens.level.MuseumMap2;
import com.dorrinex.tof.screens.level.MuseumMap3;
import com.dorrinex.tof.screens.level.MuseumMap4;
import com.dorrinex.tof.screens.level.PlantsMap;
import com.dorrinex.tof.screens.level.PlantsMap2;
import com.dorrinex.tof.screens.level.PlantsMap3;
import com.dorrinex.tof.screens.level.PlantsMap4;
import com.dorrinex.tof.screens.level.ZooMap;
import com.dorrinex.tof.screens.level.ZooMap2;
import com.dorrinex.tof.screens.level.ZooMap3;
import com.dorrinex.tof.screens.level.ZooMap4;

public class RezultG implements Screen {
	private TrueOrFalse game;
	private Person person;
	private BackGround backGround;
	private OrthographicCamera camera;
	private StretchViewport viewPort;
	private Stage rezultGstage;
	private Textblock textblock;
	/**
	 * Copy of the points argument; only the constructor reads it.
	 */
	private int globalPoints;
	private Button exit;

	/**
	 * charName is handed to Person; returnScreen is the key that the exit button maps to its next
	 * screen.
	 */
	public RezultG(final TrueOrFalse game, int points, int hp, String charName, final String returnScreen) {
		this.game = game;
		person = new Person(charName);
		person.setPosition(112, 50);
		backGround = new BackGround(new Texture("bg.png"));
		backGround.ChangeState(true);
		camera = new OrthographicCamera();
		viewPort = new StretchViewport(480, 854, camera);
		rezultGstage = new Stage(viewPort);
		textblock = new Textblock(game);
		globalPoints = points;

		// The four ranges cover every non-negative score once: 0 uses point1, 1 uses point2, 2 to
		// 4 use point3 and 5 or more use point4, so 3 gives viNabrali + "3 " + point3. A negative
		// score matches none and leaves the text unset.
		if (globalPoints == 0) {
			textblock.setText(game.myBundle.get("viNabrali") + globalPoints + " " + game.myBundle.get("point1"));
			textblock.setPosition(20, 600);
		}
		if (globalPoints == 1) {
			textblock.setText(game.myBundle.get("viNabrali") + globalPoints + " " + game.myBundle.get("point2"));
			textblock.setPosition(20, 600);
		}
		if (globalPoints > 1 && globalPoints < 5) {
			textblock.setText(game.myBundle.get("viNabrali") + globalPoints + " " + game.myBundle.get("point3"));
			textblock.setPosition(20, 600);
		}
		if (globalPoints > 4) {
			textblock.setText(game.myBundle.get("viNabrali") + globalPoints + " " + game.myBundle.get("point4"));
			textblock.setPosition(20, 600);
		}
		// Labelled with the bundle's MainM text whatever returnScreen is.
		exit = new Button(new Texture("but2.png"), new Texture("but.png"), game, game.myBundle.get("MainM"));
		exit.setPosition(35, 20);
		exit.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Gdx.app.log("press but", "exit");
				
				// Each matched key disposes this screen first and then installs a new one; a key
				// matching no entry only logs, and the screen stays.
				if(returnScreen=="MainM"){
				dispose();
				game.setScreen(new MainMenu(game));
				}
				// Animal, Plants, Geography and Person keys 1 to 4 open ZooMap, PlantsMap,
				// GeographiMap and MuseumMap of the same number, with the character names ann,
				// ann, igor and alex.
				if(returnScreen=="Animal1"){
					dispose();
					game.setScreen(new ZooMap(game, "ann"));
					}
				if(returnScreen=="Animal2"){
					dispose();
					game.setScreen(new ZooMap2(game, "ann"));
					}
				if(returnScreen=="Animal3"){
					dispose();
					game.setScreen(new ZooMap3(game, "ann"));
					}
				if(returnScreen=="Animal4"){
					dispose();
					game.setScreen(new ZooMap4(game, "ann"));
					}
				
				if(returnScreen=="Plants1"){
					dispose();
					game.setScreen(new PlantsMap(game, "ann"));
					}
				if(returnScreen=="Plants2"){
					dispose();
					game.setScreen(new PlantsMap2(game, "ann"));
					}
				if(returnScreen=="Plants3"){
					dispose();
					game.setScreen(new PlantsMap3(game, "ann"));
					}
				if(returnScreen=="Plants4"){
					dispose();
					game.setScreen(new PlantsMap4(game, "ann"));
					}
				
				if(returnScreen=="Geography1"){
					dispose();
					game.setScreen(new GeographiMap(game, "igor"));
					}
				if(returnScreen=="Geography2"){
					dispose();
					game.setScreen(new GeographiMap2(game, "igor"));
					}
				if(returnScreen=="Geography3"){
					dispose();
					game.setScreen(new GeographiMap3(game, "igor"));
					}
				if(returnScreen=="Geography4"){
					dispose();
					game.setScreen(new GeographiMap4(game, "igor"));
					}
				
				if(returnScreen=="Person1"){
					dispose();
					game.setScreen(new MuseumMap(game, "alex"));
					}
				if(returnScreen=="Person2"){
					dispose();
					game.setScreen(new MuseumMap2(game, "alex"));
					}
				if(returnScreen=="Person3"){
					dispose();
					game.setScreen(new MuseumMap3(game, "alex"));
					}
				if(returnScreen=="Person4"){
					dispose();
					game.setScreen(new MuseumMap4(game, "alex"));
					}
				
				// Returning false leaves the touch unclaimed by this listener.
				return false;
			}
		});
		rezultGstage.addActor(backGround);
		rezultGstage.addActor(person);
		rezultGstage.addActor(textblock);
		rezultGstage.addActor(exit);
	}

	@Override
	public void show() {
		Gdx.app.log("load RezultG scren", "yes");
		Gdx.input.setInputProcessor(rezultGstage);
		// Catches the back key so the system's default back action is not triggered while this
		// screen is up.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		rezultGstage.act(Gdx.graphics.getDeltaTime());
		rezultGstage.draw();
		
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			
		}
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
		// Runs when the game moves away, after the exit listener's dispose(); it reads only game,
		// which dispose() leaves set.
		System.gc();
		// Preferences.getBoolean returns false for a missing key, so the ad is offered until Noads
		// is stored as true.
		if (!game.getPrefs().getBoolean("Noads")) {
			game.actionResolver.showOrLoadInterstital();
		}
	}

	@Override
	public void dispose() {

		// Every field but game and globalPoints ends null, so only hide() may run on this instance
		// afterwards.
		viewPort = null;
		camera = null;
		exit.remove();
		exit = null;
		textblock.remove();
		textblock = null;
		backGround.remove();
		backGround = null;
		rezultGstage.dispose();
		rezultGstage = null;
		person.remove();
		person = null;
	
			
	}

}
