/*
 * Shows the fourth person-level map, with five level buttons for PersonLevel 15 through 19 and a
 * single button back to MuseumMap3. There is no forward button. The saved "PersonLevel" value both
 * gates the level listeners, each of which starts GameScreen only on an exact match, and selects
 * which sprite the inner Obnova actor paints over each button on every frame. The constructor
 * builds the actors and picks Russian or English quiz files, show() hands input to the stage, and
 * render() draws it and polls the back key. Every exit calls dispose() first and then sets the
 * next screen.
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

public class MuseumMap4 implements Screen {
    /**
     * Drawn by Obnova: texture on the slot equal to PersonLevel, texture1 on slots already passed,
     * texture2 on slots not reached, and texture4 on the back button. texture3 is loaded but never
     * drawn here.
     */
    TextureRegion texture, texture1, texture2, texture3, texture4;
    /**
     * One quiz file per level button, in the same order as but1 to but5.
     */
    public String quizPath1, quizPath2, quizPath3, quizPath4, quizPath5;
    TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");
    /**
     * Handed as a string to every GameScreen opened from this map; MuseumMap3 uses "3".
     */
    public String HP = "2";
    AnimObject humans;
    private OrthographicCamera camera;
    private StretchViewport viewport;
    String b1, b2;
    String b3, b4, b5;
    TrueOrFalse game;
    Stage stage;
    BackGround backGround;
    Obnova obnova;
    ButtonLevel but1, but2, but3, but4, but5, but0;

    public MuseumMap4(final TrueOrFalse game, final String charName) {
        // "ru" selects the Ru folder and every other language code selects En. The numbers run one
        // above the unlocking level: PersonLevel 15 opens personLevel16.json and 19 opens
        // personLevel20.json.
        if(game.locale.getLanguage().equals("ru")) {
            quizPath1 = "quest/Ru/level/levelPerson/personLevel16.json";
            quizPath2 = "quest/Ru/level/levelPerson/personLevel17.json";
            quizPath3 = "quest/Ru/level/levelPerson/personLevel18.json";
            quizPath4 = "quest/Ru/level/levelPerson/personLevel19.json";
            quizPath5 = "quest/Ru/level/levelPerson/personLevel20.json";
        }else{
            quizPath1 = "quest/En/level/levelPerson/personLevel16.json";
            quizPath2 = "quest/En/level/levelPerson/personLevel17.json";
            quizPath3 = "quest/En/level/levelPerson/personLevel18.json";
            quizPath4 = "quest/En/level/levelPerson/personLevel19.json";
            quizPath5 = "quest/En/level/levelPerson/personLevel20.json";
        }
        this.game = game;
        // Drawn after the background and before Obnova, so it sits between the map picture and the
        // button sprites.
        humans = new AnimObject(new TextureAtlas("animation/humans.pack"), 1/20f);
        humans.setPosition(20, 60);
        camera = new OrthographicCamera();
        // Every coordinate below is in this 480 by 854 world, stretched to the window without
        // keeping the aspect ratio.
        viewport = new StretchViewport(480, 854, camera);
        stage = new Stage(viewport);
        backGround = new BackGround(new Texture("levels/person/museum4.png"));
        backGround.ChangeState(false);
        // Regions are copied from buttonAtlas, which its field initializer has already loaded
        // before the constructor body runs.
        texture = new TextureRegion(buttonAtlas.findRegion("butFinish"));
        texture1 = new TextureRegion(buttonAtlas.findRegion("butCurret"));
        texture2 = new TextureRegion(buttonAtlas.findRegion("butLocked"));
        texture3 = new TextureRegion(buttonAtlas.findRegion("butArrow"));
        texture4 = new TextureRegion(buttonAtlas.findRegion("butArrowL"));
        obnova = new Obnova();
        but1 = new ButtonLevel(game);
        but1.setPosition(195, 530);
        but1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A missing key reads as 0, so on a new save nothing here reacts. Only exactly 15
                // starts quizPath1; once the saved value moves past 15, this button no longer
                // starts a quiz.
                if(game.getPrefs().getInteger("PersonLevel")==15) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath1, charName, HP, "Person4"));
                }
                // Leaving the touch unhandled means this listener receives no touchUp for it.
                return false;
            }
        });
        but2 = new ButtonLevel(game);
        but2.setPosition(350, 370);
        but2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.getPrefs().getInteger("PersonLevel")==16) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath2, charName, HP, "Person4"));
                }
                return false;
            }
        });
        but3 = new ButtonLevel(game);
        but3.setPosition(182, 265);
        but3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.getPrefs().getInteger("PersonLevel")==17) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath3, charName, HP, "Person4"));
                }
                return false;
            }
        });
        but4 = new ButtonLevel(game);
        but4.setPosition(215, 60);
        but4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.getPrefs().getInteger("PersonLevel")==18) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath4, charName, HP, "Person4"));
                }
                return false;
            }
        });
        but5 = new ButtonLevel(game);
        but5.setPosition(367, 50);
        but5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Last gate on this map. When PersonLevel is 20 or more, no level button here
                // reacts and every slot draws texture1.
                if(game.getPrefs().getInteger("PersonLevel")==19) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath5, charName, HP, "Person4"));
                }
                return false;
            }
        });
        but0 = new ButtonLevel(game);
        // Matches the point where Obnova draws texture4.
        but0.setPosition(20, 530);
        but0.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The back button is never locked and builds MuseumMap3 with the charName
                    // given here.
                    dispose();
                    // Unindented relative to the others, but it runs unconditionally, exactly like
                    // the dispose() call above it.
                    game.setScreen(new MuseumMap3(game, charName));
                return false;
            }
        });
        // Buttons are added first so they are drawn first; the background, the humans animation
        // and Obnova then paint over them in that order.
        stage.addActor(but1);
        stage.addActor(but2);
        stage.addActor(but3);
        stage.addActor(but4);
        stage.addActor(but5);
        stage.addActor(but0);
        stage.addActor(backGround);
        stage.addActor(humans);
        stage.addActor(obnova);
    }

    @Override
    public void show() {
        // Starts routing touches to the stage. Catching the back key lets render() handle it
        // instead of the system.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Uses Gdx.graphics' frame time, not the delta argument.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        // Checked after draw() because dispose() nulls the stage; the screen is replaced
        // immediately, so a held key triggers this once.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)){
            dispose();
            game.setScreen(new GOmap(game));
        }
    }

    @Override
    public void resize(int width, int height) {
        // Rescales the stretched 480 by 854 world to the new window size.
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
        // Detaches and drops every actor, then disposes the atlas and the stage. It dereferences
        // fields it also nulls, so each instance may be disposed only once.
        viewport = null;
        camera = null;
        b1 = null;
        b2 = null;
        b3 = null;
        b4 = null;
        b5 = null;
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
        but0.remove();
        but0 = null;
        humans.remove();
        humans = null;
        backGround.remove();
        backGround = null;
        // The regions in the texture fields live on this atlas's texture, so nothing may draw them
        // afterwards.
        buttonAtlas.dispose();
        stage.dispose();
        stage = null;
    }

    /**
     * Has no position of its own, so getX() and getY() stay 0 and each draw uses the button
     * coordinates directly.
     */
    public class Obnova extends Actor{
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // Only the back arrow is drawn, matching the single navigation button on this map.
            batch.draw(texture4, getX()+20, getY()+530);
            // For each slot n from 15 to 19, exactly one test holds: less draws texture2, equal
            // draws texture, greater draws texture1. For example, PersonLevel 17 gives texture1 at
            // the first two slots, texture at (182, 265), and texture2 at the last two.
            if(game.getPrefs().getInteger("PersonLevel")<15){
                batch.draw(texture2, getX()+195, getY()+530);
            }
            if(game.getPrefs().getInteger("PersonLevel")==15){
                batch.draw(texture, getX()+195, getY()+530);
            }
            if(game.getPrefs().getInteger("PersonLevel")>15){
                batch.draw(texture1, getX()+195, getY()+530);
            }
            if(game.getPrefs().getInteger("PersonLevel")<16){
                batch.draw(texture2, getX()+350, getY()+370);
            }
            if(game.getPrefs().getInteger("PersonLevel")==16){
                batch.draw(texture, getX()+350, getY()+370);
            }
            if(game.getPrefs().getInteger("PersonLevel")>16){
                batch.draw(texture1, getX()+350, getY()+370);
            }
            if(game.getPrefs().getInteger("PersonLevel")<17){
                batch.draw(texture2, getX()+182, getY()+265);
            }
            if(game.getPrefs().getInteger("PersonLevel")==17){
                batch.draw(texture, getX()+182, getY()+265);
            }
            if(game.getPrefs().getInteger("PersonLevel")>17){
                batch.draw(texture1, getX()+182, getY()+265);
            }
            if(game.getPrefs().getInteger("PersonLevel")<18){
                batch.draw(texture2, getX()+215, getY()+60);
            }
            if(game.getPrefs().getInteger("PersonLevel")==18){
                batch.draw(texture, getX()+215, getY()+60);
            }
            if(game.getPrefs().getInteger("PersonLevel")>18){
                batch.draw(texture1, getX()+215, getY()+60);
            }
            if(game.getPrefs().getInteger("PersonLevel")<19){
                batch.draw(texture2, getX()+367, getY()+50);
            }
            if(game.getPrefs().getInteger("PersonLevel")==19){
                batch.draw(texture, getX()+367, getY()+50);
            }
            if(game.getPrefs().getInteger("PersonLevel")>19){
                batch.draw(texture1, getX()+367, getY()+50);
            }
        }
    }
}
