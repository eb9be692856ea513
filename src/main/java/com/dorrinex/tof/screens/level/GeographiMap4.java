/*
 * Shows the fourth and last geography map: five level buttons for indices 15 to 19, one back
 * arrow, a background, an animated figure and an overlay that draws each button's state. Listeners
 * and overlay both read the saved integer "GeographyLevel". A button opens its quiz only when that
 * value equals its index, and the overlay draws locked, equal or passed regions against the same
 * indices. There is no forward arrow; leaving goes back to the third map or, with the BACK key, to
 * the map menu, and always through dispose() before setScreen.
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

public class GeographiMap4 implements Screen {

    /**
     * Created with the object. The regions in texture through texture4 depend on it and are
     * invalid after dispose() frees it.
     */
    TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");

    public String quizPath1, quizPath2, quizPath3, quizPath4, quizPath5;
    /**
     * Handed as a string to each GameScreen opened here; the third map passes "3".
     */
    public String HP = "2";
    String b1, b2, b3, b4, b5;

    TrueOrFalse game;

    AnimObject mansit;

    private OrthographicCamera camera;
    private StretchViewport viewport;
    Stage stage;

    BackGround backGround;

    TextureRegion texture, texture1, texture2, texture3, texture4;

    Obnova obnova;
    ButtonLevel but1, but2, but3, but4, but5, but0;

    public GeographiMap4(final TrueOrFalse game, final String charName) {

        // Any language other than "ru" gets the English quiz files.
        if(game.locale.getLanguage().equals("ru")) {

            quizPath1 = "quest/Ru/level/levelGeographi/geographiLevel16.json";
            quizPath2 = "quest/Ru/level/levelGeographi/geographiLevel17.json";
            quizPath3 = "quest/Ru/level/levelGeographi/geographiLevel18.json";
            quizPath4 = "quest/Ru/level/levelGeographi/geographiLevel19.json";
            quizPath5 = "quest/Ru/level/levelGeographi/geographiLevel20.json";

        } else {

            quizPath1 = "quest/En/level/levelGeographi/geographiLevel16.json";
            quizPath2 = "quest/En/level/levelGeographi/geographiLevel17.json";
            quizPath3 = "quest/En/level/levelGeographi/geographiLevel18.json";
            quizPath4 = "quest/En/level/levelGeographi/geographiLevel19.json";
            quizPath5 = "quest/En/level/levelGeographi/geographiLevel20.json";

        }

        this.game = game;

        mansit = new AnimObject(new TextureAtlas("animation/mansit.pack"), 1/28f);
        mansit.setPosition(280, 550);

        camera = new OrthographicCamera();
        // Button positions and overlay offsets use this 480x854 world, stretched to the window
        // size.
        viewport = new StretchViewport(480, 854, camera);
        stage = new Stage(viewport);

        backGround = new BackGround(new Texture("levels/geography/geography4.png"));
        backGround.ChangeState(false);

        texture = new TextureRegion(buttonAtlas.findRegion("butFinish"));
        texture1 = new TextureRegion(buttonAtlas.findRegion("butCurret"));
        texture2 = new TextureRegion(buttonAtlas.findRegion("butLocked"));
        texture3 = new TextureRegion(buttonAtlas.findRegion("butArrow"));
        texture4 = new TextureRegion(buttonAtlas.findRegion("butArrowL"));

        obnova = new Obnova();

        but1 = new ButtonLevel(game);
        but1.setPosition(70, 530);
        but1.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Only an exact match opens the quiz. With "GeographyLevel" at 15, but1 starts
                // geographiLevel16.json; at 19, but5 starts geographiLevel20.json. From 20 upward,
                // no button here responds.
                if(game.getPrefs().getInteger("GeographyLevel") == 15) {

                    // After this, stage and fields are freed or null; setScreen and the return are
                    // the only remaining steps.
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath1, charName, HP, "Geography4"));

                }

                // Not claiming the touch means no touchUp or drag reaches this listener.
                return false;
            }
        });

        but2 = new ButtonLevel(game);
        but2.setPosition(297, 365);
        but2.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.getPrefs().getInteger("GeographyLevel") == 16) {

                    dispose();
                    game.setScreen(new GameScreen(game, quizPath2, charName, HP, "Geography4"));

                }

                return false;
            }
        });

        but3 = new ButtonLevel(game);
        but3.setPosition(67, 280);
        but3.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.getPrefs().getInteger("GeographyLevel") == 17) {

                    dispose();
                    game.setScreen(new GameScreen(game, quizPath3, charName, HP, "Geography4"));

                }

                return false;
            }
        });

        but4 = new ButtonLevel(game);
        but4.setPosition(270, 193);
        but4.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.getPrefs().getInteger("GeographyLevel") == 18) {

                    dispose();
                    game.setScreen(new GameScreen(game, quizPath4, charName, HP, "Geography4"));

                }

                return false;
            }
        });

        but5 = new ButtonLevel(game);
        but5.setPosition(210, 23);
        but5.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.getPrefs().getInteger("GeographyLevel") == 19) {

                    dispose();
                    game.setScreen(new GameScreen(game, quizPath5, charName, HP, "Geography4"));

                }

                return false;
            }
        });

        // Positioned at (20,700), the same spot where Obnova draws the back arrow.
        but0 = new ButtonLevel(game);
        but0.setPosition(20, 700);
        but0.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Going back ignores progress and passes charName on.
                dispose();
                game.setScreen(new GeographiMap3(game, charName));

                return false;
            }
        });

        // Actors draw in insertion order, so the background covers the buttons, and the animation
        // and the marker actor are drawn on top of both.
        stage.addActor(but1);
        stage.addActor(but2);
        stage.addActor(but3);
        stage.addActor(but4);
        stage.addActor(but5);
        stage.addActor(but0);
        stage.addActor(backGround);
        stage.addActor(mansit);
        stage.addActor(obnova);
    }

    @Override
    public void show() {

        // Input goes to this stage only once the screen is shown.
        Gdx.input.setInputProcessor(stage);
        // Lets BACK reach the polling in render() instead of being handled by the platform.
        Gdx.input.setCatchBackKey(true);
        Gdx.app.log("screen ", "GeogrMap4");

    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(1f, 1f, 1f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Uses the global frame delta rather than the parameter.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // Checked each frame. After dispose() the stage is null, so this screen must not be
        // rendered again.
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){

            dispose();
            game.setScreen(new GOmap(game));
        }
    }

    @Override
    public void resize(int width, int height) {
        // Refits the stretched 480x854 world to the new window size.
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

        but0.remove();
        but0 = null;

        backGround.remove();
        backGround = null;

        // The overlay's regions come from this atlas, so it must not draw after this point.
        buttonAtlas.dispose();
        stage.dispose();
        stage = null;
    }


    // Draws the back arrow and the locked / current / finished marker for each level button
    public class Obnova extends Actor{

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // The only arrow here is the back arrow. The overlay sits at (0,0), so each offset
            // matches a button's setPosition coordinates, and it redraws from the saved value
            // every frame.
            batch.draw(texture4, getX() + 20, getY() + 700);

            // For each button, exactly one of the three tests holds. With a saved level of 17: the
            // first two buttons draw texture1 ("butCurret"), the third draws texture
            // ("butFinish"), and the last two draw texture2 ("butLocked").
            if(game.getPrefs().getInteger("GeographyLevel") < 15)
                batch.draw(texture2, getX() + 70, getY() + 530);
            if(game.getPrefs().getInteger("GeographyLevel") == 15)
                batch.draw(texture, getX() + 70, getY() + 530);
            if(game.getPrefs().getInteger("GeographyLevel") > 15)
                batch.draw(texture1, getX() + 70, getY() + 530);

            if(game.getPrefs().getInteger("GeographyLevel") < 16)
                batch.draw(texture2, getX() + 297, getY() + 365);
            if(game.getPrefs().getInteger("GeographyLevel") == 16)
                batch.draw(texture, getX() + 297, getY() + 365);
            if(game.getPrefs().getInteger("GeographyLevel") > 16)
                batch.draw(texture1, getX() + 297, getY() + 365);

            if(game.getPrefs().getInteger("GeographyLevel") < 17)
                batch.draw(texture2, getX() + 67, getY() + 280);
            if(game.getPrefs().getInteger("GeographyLevel") == 17)
                batch.draw(texture, getX() + 67, getY() + 280);
            if(game.getPrefs().getInteger("GeographyLevel") > 17)
                batch.draw(texture1, getX() + 67, getY() + 280);

            if(game.getPrefs().getInteger("GeographyLevel") < 18)
                batch.draw(texture2, getX() + 270, getY() + 193);
            if(game.getPrefs().getInteger("GeographyLevel") == 18)
                batch.draw(texture, getX() + 270, getY() + 193);
            if(game.getPrefs().getInteger("GeographyLevel") > 18)
                batch.draw(texture1, getX() + 270, getY() + 193);

            if(game.getPrefs().getInteger("GeographyLevel") < 19)
                batch.draw(texture2, getX() + 210, getY() + 23);
            if(game.getPrefs().getInteger("GeographyLevel") == 19)
                batch.draw(texture, getX() + 210, getY() + 23);
            if(game.getPrefs().getInteger("GeographyLevel") > 19)
                batch.draw(texture1, getX() + 210, getY() + 23);
        }
    }
}
