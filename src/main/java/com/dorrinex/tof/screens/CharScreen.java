/*
 * Builds a character introduction screen on a 480 by 854 stretched viewport: a background, a text
 * block whose localized text depends on the character name, the character figure and a start-game
 * button, all held by one stage. show hands input to that stage and catches the back key. render
 * clears to white, steps and draws the stage, polls the back key to open the map screen, and loops
 * the game's shared music. Because hide disposes the stage, an instance cannot be shown again once
 * another screen replaces it.
 */
package com.dorrinex.tof.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.actors.BackGround;
import com.dorrinex.tof.actors.Button;
import com.dorrinex.tof.actors.Person;
import com.dorrinex.tof.actors.Textblock;

public class CharScreen implements Screen {
    TrueOrFalse game;
    String HP;

    private OrthographicCamera camera;
    private StretchViewport viewPort;
    Stage setingsStage;

    Textblock textblock;
    public CharScreen(final TrueOrFalse game,String quizPath, String charName) {
        this.game = game;
        camera = new OrthographicCamera();
        viewPort = new StretchViewport(480f, 854f, camera);
        setingsStage = new Stage(viewPort);
        textblock = new Textblock(game);
        // This is the default text position, and only the igor branch below moves it, to y 670. A
        // name other than alex, igor or ann makes no setText call here.
        textblock.setPosition(20, 630);
        if ("alex".equals(charName)){
            textblock.setText(game.myBundle.get("Alex"));
        }
        if("igor".equals(charName)) {
            textblock.setText(game.myBundle.get("Igor"));
            textblock.setPosition(20, 670);
        }
        if ("ann".equals(charName)) {
            textblock.setText(game.myBundle.get("Ann"));
        }
        final Person person = new Person(charName);
        person.setPosition(112, 50);
            // ЗНахор наш фон
        BackGround backGround = new BackGround(new Texture("bg.png"));
        backGround.ChangeState(true);
            ///кнопочка
        final Button startG = new Button(new Texture("but2.png"), new Texture("but.png"),game,game.myBundle.get("StartGame"));
        startG.setPosition(35, 40);
        // Tapping only dims the button: state goes false, and a 0.4 s timer task sets it back to
        // true. Returning false leaves the touch unclaimed, so this listener gets no touchUp for
        // it.
        startG.addListener((new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    startG.state = false;
                    float delay = 0.4f;
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            startG.state = true;
                        }
                    }, delay);
                    return false;
                }
            })
        );
        // Stage children draw in the order they are added, so the background goes first and the
        // text, figure and button draw over it.
        setingsStage.addActor(backGround);
        setingsStage.addActor(textblock);
        setingsStage.addActor(person);
        setingsStage.addActor(startG);




    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(setingsStage);
        Gdx.input.setCatchBackKey(true);



    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        setingsStage.act(Gdx.graphics.getDeltaTime());
        setingsStage.draw();
        // The back key is polled every frame rather than handled as an event. Catching it in show
        // keeps the system from acting on it first.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            game.setScreen(new GOmap(game));
        }
        // Loops one section of the shared track. Once playback passes 7 s, say at 7.02 s, it jumps
        // back to 1.7 s, so only the 1.7 to 7 s stretch repeats while this screen renders.
        if(game.music.getPosition()>7){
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
        // Leaving this screen frees its stage at once, so showing it again needs a new CharScreen.
        dispose();

    }

    @Override
    public void dispose() {
        // remove() frees each actor's textures; the background and button exist only on the stage.
        for (Actor actor : setingsStage.getActors().toArray()) actor.remove();
        setingsStage.dispose();
    }
}
