/*
 * Shows the Plants level map: a fixed 480 by 854 stage holding a back button, five level buttons,
 * a button to PlantsMap2, a background, an animated actor and the Obnova overlay. The saved
 * integer "PlantsLevel" drives both the overlay and the buttons: Obnova reads it every frame to
 * pick each slot's image, and button k (1 to 5) only opens its GameScreen while the value equals k
 * minus 1. Every way out (back button, Android back key, a level button or the next-map button)
 * calls dispose and then game.setScreen, so this map is torn down before the next screen takes
 * over.
 */
package com.dorrinex.tof.screens.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.actors.AnimObject;
import com.dorrinex.tof.actors.BackGround;
import com.dorrinex.tof.actors.Button;
import com.dorrinex.tof.actors.ButtonLevel;
import com.dorrinex.tof.screens.GOmap;
import com.dorrinex.tof.screens.GameScreen;

public class PlantsMap implements Screen {

	String b1, b2, b3, b4, b5;

	TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");
	/**
	 * Passed unchanged as a string to each GameScreen this map opens.
	 */
	public String HP = "5"; // колличество жизней

	/**
	 * Set in the constructor by language; quizPath1 feeds but1 and so on through quizPath5 for
	 * but5.
	 */
	public String quizPath1, quizPath2, quizPath3, quizPath4, quizPath5;
	TrueOrFalse game;
	
	AnimObject fontan;
	
	private OrthographicCamera camera;
	private StretchViewport viewport;
	
	Stage stage;
	BackGround backGround;

	/**
	 * Filled in the constructor from buttonAtlas: texture is butFinish, texture1 butCurret,
	 * texture2 butLocked, texture3 butArrow and texture4 butArrowL; Obnova draws the first four.
	 */
	TextureRegion texture, texture1, texture2, texture3, texture4;
	
	Obnova obnova;

	ButtonLevel but1, but2, but3, but4, but5, but6;

	
	
	public PlantsMap(final TrueOrFalse tof, final String charName) {
	
		// Only the language code "ru" selects the Russian quiz files; any other language gets the
		// English set.
		if (tof.locale.getLanguage().equals("ru")) {
			quizPath1 = "quest/Ru/level/levelPlants/plantsLevel1.json";
			quizPath2 = "quest/Ru/level/levelPlants/plantsLevel2.json";
			quizPath3 = "quest/Ru/level/levelPlants/plantsLevel3.json";
			quizPath4 = "quest/Ru/level/levelPlants/plantsLevel4.json";
			quizPath5 = "quest/Ru/level/levelPlants/plantsLevel5.json";
		} else {
			quizPath1 = "quest/En/level/levelPlants/plantsLevel1.json";
			quizPath2 = "quest/En/level/levelPlants/plantsLevel2.json";
			quizPath3 = "quest/En/level/levelPlants/plantsLevel3.json";
			quizPath4 = "quest/En/level/levelPlants/plantsLevel4.json";
			quizPath5 = "quest/En/level/levelPlants/plantsLevel5.json";
		}

		this.game = tof;

		fontan = new AnimObject(new TextureAtlas("animation/fontan.pack"), 1/30f);
		fontan.setPosition(125f, 350f);
		
		camera = new OrthographicCamera();
		// The world is fixed at 480 by 854 units and stretched to fill the window, so every
		// setPosition here and every offset in Obnova is in those units whatever the screen size.
		viewport = new StretchViewport(480, 854, camera);

		stage = new Stage(viewport);

		backGround = new BackGround(new Texture("levels/plants/plants.png"));
		backGround.ChangeState(false);

		texture=new TextureRegion(buttonAtlas.findRegion("butFinish"));
		texture1=new TextureRegion(buttonAtlas.findRegion("butCurret"));
		texture2=new TextureRegion(buttonAtlas.findRegion("butLocked"));
		texture3=new TextureRegion(buttonAtlas.findRegion("butArrow"));
		texture4=new TextureRegion(buttonAtlas.findRegion("butArrowL"));
		
		obnova =new Obnova();
		
		final Button back = new Button(tof.arr, tof.arr1, tof, "");
		back.setPosition(10f, 730f);
		back.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int
					pointer, int button) {
				// state stays false through the 0.4 second delay and is set back only if the task
				// still finds this map on screen.
				back.state = false;

				float delay = 0.4f; // seconds

				Timer.schedule(new Task(){
					@Override
					public void run() {
						// A second press, or a level button, may have left this map already.
						if (game.getScreen() != PlantsMap.this) return;
						back.state = true;
						dispose();
						game.setScreen(new GOmap(game));
					}
				}, delay);
				// Returning false means this listener gets no touchUp or touchDragged for the
				// press; the scheduled task does the work.
				return false;
			}
		});

		but1 = new ButtonLevel(game);
		but1.setPosition(365f,675f);
		but1.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// With no saved value getInteger returns 0, so on first run only but1 responds;
				// with PlantsLevel 2, only but3 opens a game and touches on the other four slots
				// do nothing.
				if(game.getPrefs().getInteger("PlantsLevel") == 0) {
					dispose();
					game.setScreen(new GameScreen(game, quizPath1, charName, HP, "Plants1"));
				}
				return false;
			}});
		
		but2 = new ButtonLevel(game);
		but2.setPosition(90f,600f);
		but2.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.getPrefs().getInteger("PlantsLevel") == 1) {
					dispose();
					game.setScreen(new GameScreen(game, quizPath2, charName, HP, "Plants1"));
				}
				return false;
			}});
		
		but3 = new ButtonLevel(game);
		but3.setPosition(287f,345f);
		but3.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.getPrefs().getInteger("PlantsLevel") == 2) {
					dispose();
					game.setScreen(new GameScreen(game, quizPath3, charName, HP, "Plants1"));
				}
				return false;
			}});

		
		but4 = new ButtonLevel(game);
		but4.setPosition(110f,260f);
		but4.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.getPrefs().getInteger("PlantsLevel") == 3) {
					dispose();
					game.setScreen(new GameScreen(game, quizPath4, charName, HP, "Plants1"));
				}
				return false;
			}});

		but5 = new ButtonLevel(game);
		but5.setPosition(200f,45f);
		but5.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.getPrefs().getInteger("PlantsLevel") == 4) {
					dispose();
					game.setScreen(new GameScreen(game, quizPath5, charName, HP, "Plants1"));
				}
				return false;
			}});

		
		but6 = new ButtonLevel(game);
		but6.setPosition(350f,40f);
		but6.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
					// Unlike the level buttons this one has no progress check and opens PlantsMap2
					// at any PlantsLevel.
					dispose();
					game.setScreen(new PlantsMap2(game, charName));
				
				return false;
			}});
		
		// The buttons are added before backGround, so the background is drawn over them; the slot
		// images the player sees come from Obnova, which draws at the same coordinates.
		stage.addActor(but1);
		stage.addActor(but2);
		stage.addActor(but3);
		stage.addActor(but4);
		stage.addActor(but5);
		stage.addActor(but6);
		
		 stage.addActor(backGround);
		 stage.addActor(fontan);

		stage.addActor(obnova);
		stage.addActor(back);
	}

	@Override
	public void show() {
		// The stage receives touches, and catching the back key keeps Android from closing the app
		// so render can poll it.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
		Gdx.app.log("screen ", "PlantsMap");
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		
		// Polled every frame while the key is held; nothing after this block in the frame touches
		// the disposed stage.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			dispose();
			game.setScreen(new GOmap(game));
		}
	}

	@Override
	public void resize(int width, int height) {
		// Recomputes the stretch from the fixed world to the new window size.
		viewport.update(width, height);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {
		// Removes the actors and frees the atlas and stage, leaving the fields null, so this
		// instance cannot be rendered again and a new PlantsMap is needed to come back here.
		viewport = null;
		camera = null;

		b1 = null;
		b2 = null;
		b3 = null;
		b4 = null;
		b5 = null;

		fontan.remove();
		fontan = null;
		
		but1.remove();
		but1 = null;
		
		but2.remove();
		but2 = null;
		
		but3.remove();
		but3 = null;
		
		but4.remove();
		but4 = null;
		
		but5.remove();
		but5 = null;
		
		but6.remove();
		but6 = null;

		backGround.remove();
		backGround = null;
		
		// Frees the textures behind texture to texture4, so Obnova cannot draw after this.
		buttonAtlas.dispose();
		stage.dispose();
		stage = null;
	}
	
	/**
	 * Overlay that paints each level slot's state from the stored "PlantsLevel" progress. For slot
	 * k (0 to 4): progress below k draws butLocked, equal to k draws butFinish, above k draws
	 * butCurret. Slot 0 has no locked case, so with progress 0 it shows butFinish.
	 */
	public class Obnova extends Actor {
		
		@Override
		public void draw(Batch batch, float parentAlpha) {
			// Obnova keeps the default position of 0,0, so each offset below is a world
			// coordinate.
			super.draw(batch, parentAlpha);
			
			// The arrow is drawn at every progress value at but6's position, 350,40.
			batch.draw(texture3, getX() + 350f, getY() + 40f);
		
			// Slot 0 sits at but1's position; each later group of checks uses the position of but2
			// to but5 in turn.
			if(game.getPrefs().getInteger("PlantsLevel")==0){
				batch.draw(texture, this.getX() + 365f, this.getY() + 675f);
			}
			
			if(game.getPrefs().getInteger("PlantsLevel")>0){
				batch.draw(texture1, this.getX() + 365f, this.getY() + 675f);
			}
			
			
			
			if(game.getPrefs().getInteger("PlantsLevel")<1){
				batch.draw(texture2, this.getX() + 90f, this.getY() + 600f);
			}
			
			if(game.getPrefs().getInteger("PlantsLevel")==1){
				batch.draw(texture, this.getX() + 90f, this.getY() + 600f);
			}
			
			// With PlantsLevel 3, slot 1 takes this branch and shows butCurret, slot 3 shows
			// butFinish and slot 4 shows butLocked.
			if(game.getPrefs().getInteger("PlantsLevel")>1){
				batch.draw(texture1, this.getX() + 90f, this.getY() + 600f);
			}
			
						
			
			if(game.getPrefs().getInteger("PlantsLevel")<2){
				batch.draw(texture2, this.getX() + 287f, this.getY() + 345f);
			}
			
			if(game.getPrefs().getInteger("PlantsLevel")==2){
				batch.draw(texture, this.getX() + 287f, this.getY() + 345f);
			}
			
			if(game.getPrefs().getInteger("PlantsLevel")>2){
				batch.draw(texture1, this.getX() + 287f, this.getY() + 345f);
			}
			
			
			if(game.getPrefs().getInteger("PlantsLevel")<3){
				batch.draw(texture2, this.getX() + 110f, this.getY() + 260f);
			}
			
			if(game.getPrefs().getInteger("PlantsLevel")==3){
				batch.draw(texture, this.getX() + 110f, this.getY() + 260f);
			}
			
			if(game.getPrefs().getInteger("PlantsLevel")>3){
				batch.draw(texture1, this.getX() + 110f, this.getY() + 260f);
			}
			
			
			if(game.getPrefs().getInteger("PlantsLevel")<4){
				batch.draw(texture2, this.getX() + 200f, this.getY() + 45f);
			}
			
			if(game.getPrefs().getInteger("PlantsLevel")==4){
				batch.draw(texture, this.getX() + 200f, this.getY() + 45f);
			}
			
			// Values above 4 mark every slot butCurret, and no level button's equality check can
			// match.
			if(game.getPrefs().getInteger("PlantsLevel")>4){
				batch.draw(texture1, this.getX() + 200f, this.getY() + 45f);
			}
		}
	}
}
