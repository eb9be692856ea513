/*
 * Shows the winner of a two-sided game from two scores, with buttons to play again or return to
 * the main menu. The text is chosen in the constructor, rendering also handles the back key and
 * rewinds the shared music, and hide() offers an interstitial unless Noads is set and then
 * disposes the stage and its actors.
 */
package com.dorrinex.tof.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.actors.BackGround;
import com.dorrinex.tof.actors.Button;
import com.dorrinex.tof.actors.Textblock;

public class RezultMulti implements Screen {
TrueOrFalse game;
private OrthographicCamera camera;
private StretchViewport viewPort;
Stage rezultGstage;
Textblock textblock;

public RezultMulti(final TrueOrFalse game,int points, int enemyPoints) {
	this.game=game;
	BackGround backGround=new BackGround(new Texture("bg.png"));
	backGround.ChangeState(true);
	camera=new OrthographicCamera();
	viewPort=new StretchViewport(480, 854,camera);
	rezultGstage=new Stage(viewPort);
	textblock=new Textblock(game);
	textblock.setPosition(20, 500);
	
	// Only a score of exactly 10 names a winner: enemyPoints 10 gives Viner + Player and points 10
	// gives Viner + Player1; the second check runs later, so it wins when both are 10, and with
	// neither at 10 no text is set.
	if(enemyPoints==10){
		textblock.setText(game.myBundle.get("Viner")+game.myBundle.get("Player"));
	}
	if(points==10){
		textblock.setText(game.myBundle.get("Viner")+game.myBundle.get("Player1"));
	}
	
	Button restarT=new Button(new Texture("but2.png"), new Texture("but.png"), game, game.myBundle.get("Povtor"));
	restarT.setPosition(35, 100);
	restarT.addListener(new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			Gdx.app.log("press but", "restart");
			// The FinalJson value passed to MultiPlayer comes from the current locale's bundle.
			game.setScreen(new MultiPlayer(game, game.myBundle.get("FinalJson")));
			return false;
	
	
	}});
	
	Button mainM=new Button(new Texture("but2.png"), new Texture("but.png"), game, game.myBundle.get("MainM"));
	mainM.setPosition(35, 20);
	mainM.addListener(new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			Gdx.app.log("press but", "mainM");
			game.setScreen(new MainMenu(game));
			return false;
	
	
	}});
	
	
	
	// Added in this order, so the background draws beneath the buttons and text.
	rezultGstage.addActor(backGround);
	rezultGstage.addActor(mainM);
	rezultGstage.addActor(restarT);
	rezultGstage.addActor(textblock);
	
}

@Override
public void show() {
	Gdx.app.log("load RezultG scren", "yes");
	Gdx.input.setInputProcessor(rezultGstage);
	Gdx.input.setCatchBackKey(true);
	
}

@Override
public void render(float delta) {
	Gdx.gl.glClearColor(1, 1, 1, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	rezultGstage.act(Gdx.graphics.getDeltaTime());
	rezultGstage.draw();
	// The back key, caught since show(), leads to a new MainMenu.
	if (Gdx.input.isKeyPressed(Keys.BACK)) {
		game.setScreen(new MainMenu(game));
	}
	// loop the music back once it passes 7 seconds
	if(game.music.getPosition()>7){
		// Jumping to 1.7 rather than 0, so the first 1.7 seconds of the track play only once.
		game.music.setPosition(1.7f);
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
	if(!game.getPrefs().getBoolean("Noads")){
	game.actionResolver.showOrLoadInterstital();
	}
	// Every way out of this screen builds a new one, so this instance is not shown again.
	dispose();
}

@Override
public void dispose() {
	// remove() frees each actor's textures; the buttons and background exist only on the stage.
	for (Actor actor : rezultGstage.getActors().toArray()) actor.remove();
	rezultGstage.dispose();
}

}
