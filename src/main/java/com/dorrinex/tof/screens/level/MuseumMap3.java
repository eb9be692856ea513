/*
 * Shows the third map of the person levels: five level buttons that open a quiz, one button
 * forward to MuseumMap4 and one back to MuseumMap2. The saved integer "PersonLevel" drives both
 * the input and the look. Each level listener starts GameScreen only when that value equals its
 * own slot number. The inner Obnova actor redraws every button sprite from the same value on each
 * frame. The constructor builds all actors, show() routes input to the stage, and render() draws
 * the stage and polls the hardware back key, while every exit path calls dispose() before handing
 * the game a new screen.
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
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.actors.AnimObject;
import com.dorrinex.tof.actors.BackGround;
import com.dorrinex.tof.actors.ButtonLevel;
import com.dorrinex.tof.screens.GOmap;
import com.dorrinex.tof.screens.GameScreen;

public class MuseumMap3 implements Screen {
    /**
     * Quiz files for the five level buttons, chosen once by the constructor; quizPath1 belongs to
     * but1, quizPath2 to but2, and so on.
     */
    public String quizPath1, quizPath2, quizPath3, quizPath4, quizPath5;
    /**
     * Field initializers run before the constructor body, so this atlas already exists when the
     * constructor copies regions out of it; dispose() releases it.
     */
    TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");

    String b1, b2;
    /**
     * Sprites drawn by Obnova: texture when a slot equals PersonLevel, texture1 when PersonLevel
     * is past the slot, texture2 when the slot is not yet reached, and texture3 and texture4 for
     * the two navigation buttons.
     */
    TextureRegion texture, texture1, texture2, texture3, texture4;
    /**
     * Passed unchanged, as a string, to every GameScreen started from this map; MuseumMap4 passes
     * "2" instead.
     */
    public String HP = "3";
    private OrthographicCamera camera;
    private StretchViewport viewport;
    AnimObject mansit;
    String b3, b4, b5;
    TrueOrFalse game;
    Stage stage;
    BackGround backGround;
    Obnova obnova;
    ButtonLevel but1, but2, but3, but4, but5, but6, but0;

    public MuseumMap3(final TrueOrFalse game, final String charName) {
        // Only the language code "ru" selects the Ru folder; any other locale falls back to En.
        // Each file number is one above the PersonLevel value that unlocks it, so level 10 opens
        // personLevel11.json and level 14 opens personLevel15.json.
        if(game.locale.getLanguage().equals("ru")) {
            quizPath1 = "quest/Ru/level/levelPerson/personLevel11.json";
            quizPath2 = "quest/Ru/level/levelPerson/personLevel12.json";
            quizPath3 = "quest/Ru/level/levelPerson/personLevel13.json";
            quizPath4 = "quest/Ru/level/levelPerson/personLevel14.json";
            quizPath5 = "quest/Ru/level/levelPerson/personLevel15.json";
        }else{
            quizPath1 = "quest/En/level/levelPerson/personLevel11.json";
            quizPath2 = "quest/En/level/levelPerson/personLevel12.json";
            quizPath3 = "quest/En/level/levelPerson/personLevel13.json";
            quizPath4 = "quest/En/level/levelPerson/personLevel14.json";
            quizPath5 = "quest/En/level/levelPerson/personLevel15.json";
        }
        texture = new TextureRegion(buttonAtlas.findRegion("butFinish"));
        texture1 = new TextureRegion(buttonAtlas.findRegion("butCurret"));
        texture2 = new TextureRegion(buttonAtlas.findRegion("butLocked"));
        texture3 = new TextureRegion(buttonAtlas.findRegion("butArrow"));
        texture4 = new TextureRegion(buttonAtlas.findRegion("butArrowL"));
        // Obnova is an inner class and reads game and the texture fields only when it draws, so
        // assigning game on the next line is early enough.
        obnova = new Obnova();
        this.game = game;

        // Added to the stage after the background, so it is drawn on top of the map picture.
        mansit = new AnimObject(new TextureAtlas("animation/mansit.pack"), 1/28f);
        mansit.setPosition(280, 550);

        camera = new OrthographicCamera();
        // Every position in this class is in a 480 by 854 world that StretchViewport scales to the
        // window without keeping the aspect ratio.
        viewport = new StretchViewport(480, 854, camera);
        stage = new Stage(viewport);
        backGround = new BackGround(new Texture("levels/person/museum3.png"));
        backGround.ChangeState(false);

        but1 = new ButtonLevel(game);
        but1.setPosition(183, 490);
        but1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Progress is read again on each touch. libGDX Preferences return 0 for a missing
                // key, so on a fresh save no level button on this map reacts. dispose() runs
                // before setScreen, so this screen's stage is already gone when GameScreen takes
                // over.
                if(game.getPrefs().getInteger("PersonLevel")==10) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath1, charName, HP, "Person3"));
                }
                // Returning false leaves the touch unhandled, so this listener gets no touchUp or
                // drag events for it.
                return false;
            }
        });
        but2 = new ButtonLevel(game);
        but2.setPosition(360, 419);
        but2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
               // Same gate as but1, one level later. Only PersonLevel 11 starts quizPath2, so a
               // level already passed (value 12 or more) cannot be replayed from here.
               if(game.getPrefs().getInteger("PersonLevel")==11) {
                   dispose();
                 game.setScreen(new GameScreen(game, quizPath2, charName, HP, "Person3"));
                }
                return false;
            }
        });
        but3 = new ButtonLevel(game);
        but3.setPosition(237, 300);
        but3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.getPrefs().getInteger("PersonLevel")==12) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath3, charName, HP, "Person3"));
                }
                return false;
            }
        });
        but4 = new ButtonLevel(game);
        but4.setPosition(32, 167);
        but4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.getPrefs().getInteger("PersonLevel")==13) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath4, charName, HP, "Person3"));
                }
                return false;
            }
        });
        but5 = new ButtonLevel(game);
        but5.setPosition(197, 40);
        but5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.getPrefs().getInteger("PersonLevel")==14) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath5, charName, HP, "Person3"));
                }
                return false;
            }
        });
        but6 = new ButtonLevel(game);
        // Same coordinates where Obnova draws texture3, so that arrow sprite is what marks this
        // button.
        but6.setPosition(350, 40);
        but6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The navigation buttons are never locked. The next map is built with the
                // charName given here.
                dispose();
                 game.setScreen(new MuseumMap4(game, charName));
                return false;
            }
        });
        but0 = new ButtonLevel(game);
        // Matches the spot where Obnova draws texture4.
        but0.setPosition(20, 500);
        but0.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new MuseumMap2(game, charName));
                return false;
            }
        });
        // Drawing follows insertion order: the buttons go first, so the background, the animation
        // and finally Obnova are painted over them, and Obnova's sprites at the button coordinates
        // end up on top.
        stage.addActor(but1);
        stage.addActor(but2);
        stage.addActor(but3);
        stage.addActor(but4);
        stage.addActor(but5);
        stage.addActor(but6);
        stage.addActor(but0);
        stage.addActor(backGround);
        stage.addActor(mansit);
        stage.addActor(obnova);
    }

    @Override
    public void show() {
        // Touches reach the stage only from this point on. Catching the back key stops Android
        // from handling it itself, so render() can react to it instead.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Advances actors using the frame time from Gdx.graphics rather than the delta parameter.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        // The key is polled after draw() because dispose() nulls the stage, and drawing after it
        // would fail. While the key is held, this runs on the first frame only, since the screen
        // is replaced at once.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)){
            dispose();
            game.setScreen(new GOmap(game));
        }
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes how the 480 by 854 world is stretched onto the new window size.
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
        // Removes each actor from the stage, drops the references, and then releases the button
        // atlas and the stage. It nulls fields it later dereferences, so it must run only once per
        // screen instance.
        viewport = null;
        camera = null;
        b1 = null;
        b2 = null;
        b3 = null;
        b4 = null;
        b5 = null;
        mansit.remove();
        mansit = null;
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
        // The regions in texture through texture4 share this atlas's texture, so Obnova must not
        // draw after this point.
        buttonAtlas.dispose();
        stage.dispose();
        stage = null;
    }

    /**
     * Overlay with no position of its own: getX() and getY() keep the Actor default of 0, so each
     * sprite lands exactly on the matching button's coordinates.
     */
    public class Obnova extends Actor{
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(texture3, getX()+350, getY()+40);
            batch.draw(texture4, getX()+20, getY()+500);

            // For each slot n from 10 to 14, exactly one of the three tests passes: below n draws
            // texture2, equal draws texture, above draws texture1. For example, PersonLevel 12
            // gives texture1 on the first two slots, texture on the third, and texture2 on the
            // last two.
            if(game.getPrefs().getInteger("PersonLevel")<10){
                batch.draw(texture2, getX()+183, getY()+490);
            }
            if(game.getPrefs().getInteger("PersonLevel")==10){
                batch.draw(texture, getX()+183, getY()+490);
            }
            if(game.getPrefs().getInteger("PersonLevel")>10){
                batch.draw(texture1, getX()+183, getY()+490);
            }

            if(game.getPrefs().getInteger("PersonLevel")<11){
                batch.draw(texture2, getX()+360, getY()+419);
            }
            if(game.getPrefs().getInteger("PersonLevel")==11){
                batch.draw(texture, getX()+360, getY()+419);
            }
            if(game.getPrefs().getInteger("PersonLevel")>11){
                batch.draw(texture1, getX()+360, getY()+419);
            }

            if(game.getPrefs().getInteger("PersonLevel")<12){
                batch.draw(texture2, getX()+237, getY()+300);
            }
            if(game.getPrefs().getInteger("PersonLevel")==12){
                batch.draw(texture, getX()+237, getY()+300);
            }
            if(game.getPrefs().getInteger("PersonLevel")>12){
                batch.draw(texture1, getX()+237, getY()+300);
            }

            if(game.getPrefs().getInteger("PersonLevel")<13){
                batch.draw(texture2, getX()+32, getY()+167);
            }
            if(game.getPrefs().getInteger("PersonLevel")==13){
                batch.draw(texture, getX()+32, getY()+167);
            }
            if(game.getPrefs().getInteger("PersonLevel")>13){
                batch.draw(texture1, getX()+32, getY()+167);
            }
            // Last slot on this map. Once PersonLevel reaches 15, all five slots show texture1,
            // and 15 is the value MuseumMap4's first button waits for.
            if(game.getPrefs().getInteger("PersonLevel")<14){
                batch.draw(texture2, getX()+197, getY()+40);
            }
            if(game.getPrefs().getInteger("PersonLevel")==14){
                batch.draw(texture, getX()+197, getY()+40);
            }
            if(game.getPrefs().getInteger("PersonLevel")>14){
                batch.draw(texture1, getX()+197, getY()+40);
            }
        }
    }
}
