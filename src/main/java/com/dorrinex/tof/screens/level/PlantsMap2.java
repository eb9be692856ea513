/*
 * Shows the second plants map: a background, an animated figure, five level nodes and two arrows
 * that lead to the neighbouring maps. Everything is built once in the constructor and handed to
 * one Stage, which takes input in show and is drawn in render. Each node and its listener read the
 * integer preference "PlantsLevel" on every frame or touch, so the icons and which node opens stay
 * in step with saved progress without any refresh call. Every way out (a node, an arrow or the
 * Android back key) calls dispose before setScreen, so this screen frees its stage and button
 * atlas before the next screen takes over.
 */
package com.dorrinex.tof.screens.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.actors.AnimObject;
import com.dorrinex.tof.actors.BackGround;
import com.dorrinex.tof.actors.ButtonLevel;
import com.dorrinex.tof.screens.GOmap;
import com.dorrinex.tof.screens.GameScreen;

/**
 * Second plants map screen. It shows five level nodes, unlocked by the "PlantsLevel" preference,
 * plus arrows to the previous and next map. All positions are in the viewport's 480x854 virtual
 * units.
 */
public class PlantsMap2 implements Screen {

	String b1, 
			b2,
			b3,
			b4,
			b5;

	Screen screen;
	/**
	 * Created as a field, so it is loaded when the screen is constructed. It is the only atlas
	 * freed in dispose, and the five regions built from it become unusable after that.
	 */
	TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");
	/**
	 * Passed unchanged as a string to every GameScreen started from this map.
	 */
	public String HP = "4";
	public String quizPath1, quizPath2, quizPath3, quizPath4, quizPath5;
	TrueOrFalse game;
	
	AnimObject  babuska;
	private OrthographicCamera camera;
	private StretchViewport viewport;
	Stage stage;
	BackGround backGround;
	TextureRegion texture, texture1, texture2, texture3, texture4;
	Obnova obnova;
	ButtonLevel but1, 
				but2,
				but3,
				but4,
				but5,
				but6,
				but0;
	
	public PlantsMap2(TrueOrFalse game, final String charName) {
    	
    	// Only the language code "ru" selects the Russian files, and any other locale falls back
    	// to English. In both cases quizPath1 to quizPath5 map to plantsLevel6 to plantsLevel10.
    	if(game.locale.getLanguage().equals("ru")){
  		  this.quizPath1 = "quest/Ru/level/levelPlants/plantsLevel6.json";
  		  this.quizPath2 = "quest/Ru/level/levelPlants/plantsLevel7.json";
  		this.quizPath3 = "quest/Ru/level/levelPlants/plantsLevel8.json";
		this.quizPath4 = "quest/Ru/level/levelPlants/plantsLevel9.json";
		this.quizPath5 = "quest/Ru/level/levelPlants/plantsLevel10.json";
  	  }else{
  		  this.quizPath1 = "quest/En/level/levelPlants/plantsLevel6.json";
  		  this.quizPath2 = "quest/En/level/levelPlants/plantsLevel7.json";
  		this.quizPath3 = "quest/En/level/levelPlants/plantsLevel8.json";
		this.quizPath4 = "quest/En/level/levelPlants/plantsLevel9.json";
		this.quizPath5 = "quest/En/level/levelPlants/plantsLevel10.json";
  	  }

		this.game = game;
		babuska = new AnimObject(new TextureAtlas("animation/babuska.pack"), 1f / 18f);
		babuska.setPosition(60, 675);
		camera = new OrthographicCamera();
		// A StretchViewport scales the fixed 480x854 world to fill the window without keeping its
		// aspect ratio, so the hard-coded coordinates below land in the same relative spot on
		// every screen size.
		viewport = new StretchViewport(480, 854, camera);
		stage = new Stage(viewport);
		backGround = new BackGround(new Texture("levels/plants/plants2.png"));
		backGround.ChangeState(false);
		texture = new TextureRegion(buttonAtlas.findRegion("butFinish"));
		texture1 = new TextureRegion(buttonAtlas.findRegion("butCurret"));
		texture2 = new TextureRegion(buttonAtlas.findRegion("butLocked"));
		texture3 = new TextureRegion(buttonAtlas.findRegion("butArrow"));
		texture4 = new TextureRegion(buttonAtlas.findRegion("butArrowL"));
		// Obnova is an inner class, so it reads this screen's game and texture fields directly
		// instead of taking copies.
		obnova = new Obnova();

		// Buttons 1 to 5 react only when "PlantsLevel" equals their number plus 4. For example,
		// PlantsLevel 7 lets only but3 react, and it loads plantsLevel8. Each button position must
		// match its icon offset in Obnova.
		but1 = new ButtonLevel(game); 
		but1.setPosition(210, 647);
		but1.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				// libGDX Preferences.getInteger returns 0 for a missing key, so on a fresh save
				// this check fails and none of the five nodes responds.
				if(game.getPrefs().getInteger("PlantsLevel") == 5){
					// dispose runs first, so this screen's stage and atlas are released before
					// GameScreen is built. Returning false afterwards means the listener does not
					// track the rest of this touch.
					dispose();
					game.setScreen(new GameScreen(game, quizPath1, charName, HP,"Plants2"));
				}
				return false;
			}	
		});

		but2 = new ButtonLevel(game);
		but2.setPosition(172, 455);
		but2.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				if(game.getPrefs().getInteger("PlantsLevel") == 6){
					dispose();
					game.setScreen(new GameScreen(game, quizPath2, charName, HP,"Plants2"));
				}
				return false;
			}	
		});

		but3 = new ButtonLevel(game);
		but3.setPosition(285, 283);
		but3.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				if(game.getPrefs().getInteger("PlantsLevel") == 7){
					dispose();
					game.setScreen(new GameScreen(game, quizPath3, charName, HP,"Plants2"));
				}
				return false;
			}	
		});

		but4 = new ButtonLevel(game); 
		but4.setPosition(100,177);
		but4.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				if(game.getPrefs().getInteger("PlantsLevel") == 8){
					dispose();
					game.setScreen(new GameScreen(game, quizPath4, charName, HP,"Plants2"));				
				}
				return false;
			}	
		});

		but5 = new ButtonLevel(game);
		but5.setPosition(197, 40);
		but5.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				if(game.getPrefs().getInteger("PlantsLevel") == 9){
					dispose();
					game.setScreen(new GameScreen(game, quizPath5, charName, HP,"Plants2"));
				}
				return false;
			}	
		});

		// The forward arrow, like the back arrow below, switches maps at any progress value. Its
		// position matches where Obnova draws texture3.
		but6 = new ButtonLevel(game);   
		but6.setPosition(350,20);
		but6.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The quiz paths are cleared only after the new map screen has been set, so they
				// are not needed by anything that runs later.
				dispose();
				game.setScreen(new PlantsMap3(game, charName));
				quizPath1 = null;
				quizPath2 = null;
				quizPath3 = null;
				quizPath4 = null;
				quizPath5 = null;
				
				return false;
			}	
		});
		
		but0 = new ButtonLevel(game); 
		but0.setPosition(20,680);
		but0.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				dispose();
				// Goes back to the first plants map, at the spot where Obnova draws texture4.
				game.setScreen(new PlantsMap(game, charName));
				quizPath1 = null;
				quizPath2 = null;
				quizPath3 = null;
				quizPath4 = null;
				quizPath5 = null;
				
				return false;
			}	
		});

		// A Stage draws its actors in the order they were added. The buttons are drawn before the
		// background, and Obnova, added last, paints the node and arrow icons on top of it.
		stage.addActor(but1);
		stage.addActor(but2);
		stage.addActor(but3);
		stage.addActor(but4);
		stage.addActor(but5);
		stage.addActor(but6);
		stage.addActor(but0);
		stage.addActor(backGround);
		stage.addActor(babuska);
		stage.addActor(obnova);
		}

	@Override
	public void show() {
		// The stage becomes the input receiver only while this screen is shown. Catching the back
		// key keeps Android from closing the app, so the render loop can handle BACK itself.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
		Gdx.app.log("screen ", "PlantsMap2");
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		// The key is polled once per frame, not handled as an event. Holding BACK therefore acts
		// on the first frame it is seen, and that frame disposes this screen and opens GOmap.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			dispose();
			game.setScreen(new GOmap(game));
			}
	}
	
	
	/**
	 * Redraws every node icon from the stored progress on each frame. For node n (levels 5 to 9),
	 * a value below n draws texture2, a value equal to n draws texture, and a value above n draws
	 * texture1.
	 */
	public class Obnova extends Actor{
		/**
		 * Obnova keeps its default position of (0,0), so these offsets are absolute world
		 * coordinates that match the button positions set in the constructor. Within each node the
		 * three tests cannot overlap, so exactly one icon is drawn per node. For example, with
		 * PlantsLevel 7 the first two nodes get texture1, the third gets texture, and the last two
		 * get texture2.
		 */
		@Override
		public void draw(Batch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
			// The arrow icons are drawn every frame whatever the progress, which matches the
			// arrows' unconditional listeners.
			batch.draw(texture3, getX() + 350 ,getY() + 20);
			batch.draw(texture4, getX() + 20 ,getY() + 680);
			
				if(game.getPrefs().getInteger("PlantsLevel") < 5){
						batch.draw(texture2,  getX() + 210, getY() + 647);
				}
				
				if(game.getPrefs().getInteger("PlantsLevel") == 5){
					batch.draw(texture,  getX() + 210, getY() + 647);
				}
				if(game.getPrefs().getInteger("PlantsLevel") > 5){
					batch.draw(texture1,  getX() + 210, getY() + 647);
				}
				

				if(game.getPrefs().getInteger("PlantsLevel") < 6){
					batch.draw(texture2,  getX() + 172, getY() + 455);
				}

				if(game.getPrefs().getInteger("PlantsLevel") == 6){
					batch.draw(texture,  getX() + 172, getY() + 455);
				}

				if(game.getPrefs().getInteger("PlantsLevel") > 6){
					batch.draw(texture1,  getX() + 172, getY() + 455);
				}
				
				if(game.getPrefs().getInteger("PlantsLevel") < 7){
					batch.draw(texture2,  getX() + 285, getY() + 283);
				}
				
				if(game.getPrefs().getInteger("PlantsLevel") == 7){
					batch.draw(texture, getX() + 285, getY() + 283);
				}
				
				if(game.getPrefs().getInteger("PlantsLevel") > 7){
					batch.draw(texture1,  getX() + 285, getY() + 283);
				}
				
				if(game.getPrefs().getInteger("PlantsLevel") < 8){
					batch.draw(texture2,  getX() + 100, getY() + 177);
				}
				
				if(game.getPrefs().getInteger("PlantsLevel") == 8){
					batch.draw(texture,  getX() + 100, getY() + 177);
				}
				
				if(game.getPrefs().getInteger("PlantsLevel") > 8){
					batch.draw(texture1,  getX() + 100, getY() + 177);
				}
				
				if(game.getPrefs().getInteger("PlantsLevel") < 9){
					batch.draw(texture2,  getX() + 197, getY() + 40);
				}
				
				if(game.getPrefs().getInteger("PlantsLevel") == 9){
					batch.draw(texture,  getX() + 197, getY() + 40);
				}
				
				if(game.getPrefs().getInteger("PlantsLevel") > 9){
					batch.draw(texture1,  getX() + 197, getY() + 40);
				}

		}
	}

	@Override
	public void resize(int width, int height) {
		// Refits the 480x854 world to the new window size, so touch coordinates keep lining up
		// with the drawn icons.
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

	/**
	 * Called from the listeners and the back-key check before the screen changes, not by the
	 * framework, because Game.setScreen only calls hide on the old screen.
	 */
	@Override
	public void dispose() {
		
		viewport = null;
		camera = null;
		
		b1 = null;
		b2 = null;
		b3 = null;
		b4 = null;
		b5 = null;
		
		// Each actor is taken off the stage before the stage itself is disposed. The fields are
		// then nulled, so any later use of this screen object would fail with a
		// NullPointerException.
		babuska.remove();
		babuska = null;
		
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
		
		but0.remove();
		but0 = null;
		
		backGround.remove();
		backGround = null;
		
		// The atlas is freed before the stage, which leaves the five TextureRegions pointing at
		// released textures. Obnova must not draw again after this.
		buttonAtlas.dispose();
		stage.dispose();
		stage = null;	
	}
}
