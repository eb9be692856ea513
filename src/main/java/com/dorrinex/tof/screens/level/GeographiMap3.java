/*
 * Shows the third geography map: a 480x854 stage with five level buttons, a forward arrow, a back
 * arrow, a background, an animated figure and an overlay actor that draws each button's state.
 * Both the button listeners and the overlay read the saved integer "GeographyLevel". A level
 * button opens its quiz only when that value equals the level's index (10 to 14), and the overlay
 * picks the locked, equal or passed region by comparing against the same indices. Each transition
 * calls dispose() first and then game.setScreen, so the screen object is never reused once it is
 * left.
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

public class GeographiMap3 implements Screen {

    /**
     * Loaded when the object is created, before the constructor body runs. The five TextureRegion
     * fields below are cut from it, so they become unusable once dispose() frees this atlas.
     */
    TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");

    public String quizPath1, quizPath2, quizPath3, quizPath4, quizPath5;
    /**
     * Passed unchanged as a string to every GameScreen this map opens; the fourth map passes "2"
     * instead.
     */
    public String HP = "3";
    String b1, b2, b3, b4, b5;

    TrueOrFalse game;

    AnimObject mansit;

    private OrthographicCamera camera;
    private StretchViewport viewport;
    Stage stage;

    BackGround backGround;

    /**
     * Used by Obnova: texture2 ("butLocked") when the saved level is below a button's index,
     * texture ("butFinish") when equal, texture1 ("butCurret") when above; texture3 and texture4
     * are the forward and back arrows.
     */
    TextureRegion texture, texture1, texture2, texture3, texture4;

    Obnova obnova;
    ButtonLevel but1, but2, but3, but4, but5, but6, but0;

    public GeographiMap3(final TrueOrFalse game, final String charName) {

        // Only the language code "ru" selects the Russian quiz files; every other locale falls
        // through to the English paths.
        if(game.locale.getLanguage().equals("ru")) {

            quizPath1 = "quest/Ru/level/levelGeographi/geographiLevel11.json";
            quizPath2 = "quest/Ru/level/levelGeographi/geographiLevel12.json";
            quizPath3 = "quest/Ru/level/levelGeographi/geographiLevel13.json";
            quizPath4 = "quest/Ru/level/levelGeographi/geographiLevel14.json";
            quizPath5 = "quest/Ru/level/levelGeographi/geographiLevel15.json";

        } else {

            quizPath1 = "quest/En/level/levelGeographi/geographiLevel11.json";
            quizPath2 = "quest/En/level/levelGeographi/geographiLevel12.json";
            quizPath3 = "quest/En/level/levelGeographi/geographiLevel13.json";
            quizPath4 = "quest/En/level/levelGeographi/geographiLevel14.json";
            quizPath5 = "quest/En/level/levelGeographi/geographiLevel15.json";

        }

        this.game = game;

        mansit = new AnimObject(new TextureAtlas("animation/mansit.pack"), 1/28f);
        mansit.setPosition(40, 590);

        camera = new OrthographicCamera();
        // All setPosition calls and Obnova's draw offsets are in these 480x854 world units, which
        // the viewport stretches to the window without keeping the aspect ratio.
        viewport = new StretchViewport(480, 854, camera);
        stage = new Stage(viewport);

        backGround = new BackGround(new Texture("levels/geography/geography3.png"));
        backGround.ChangeState(false);

        texture = new TextureRegion(buttonAtlas.findRegion("butFinish"));
        texture1 = new TextureRegion(buttonAtlas.findRegion("butCurret"));
        texture2 = new TextureRegion(buttonAtlas.findRegion("butLocked"));
        texture3 = new TextureRegion(buttonAtlas.findRegion("butArrow"));
        texture4 = new TextureRegion(buttonAtlas.findRegion("butArrowL"));

        obnova = new Obnova();

        but1 = new ButtonLevel(game);
        but1.setPosition(103, 490);
        but1.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Exact equality, so only the one button matching the saved progress responds. If
                // "GeographyLevel" is 10, but1 opens geographiLevel11.json; at 11 only but2
                // responds. A missing key reads as 0, so no button on this map responds.
                if(game.getPrefs().getInteger("GeographyLevel") == 10) {

                    // The screen is disposed before the new one is set, so nothing after this may
                    // touch the stage or the nulled fields; only the return follows.
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath1, charName, HP, "Geography3"));

                }

                // Returning false leaves the touch unhandled, so this listener gets no later
                // touchUp or drag events for that pointer.
                return false;
            }
        });

        but2 = new ButtonLevel(game);
        but2.setPosition(290, 430);
        but2.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.getPrefs().getInteger("GeographyLevel") == 11) {

                    dispose();
                    game.setScreen(new GameScreen(game, quizPath2, charName, HP, "Geography3"));

                }

                return false;
            }
        });

        but3 = new ButtonLevel(game);
        but3.setPosition(100, 303);
        but3.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.getPrefs().getInteger("GeographyLevel") == 12) {

                    dispose();
                    game.setScreen(new GameScreen(game, quizPath3, charName, HP, "Geography3"));

                }

                return false;
            }
        });

        but4 = new ButtonLevel(game);
        but4.setPosition(295, 217);
        but4.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.getPrefs().getInteger("GeographyLevel") == 13) {

                    dispose();
                    game.setScreen(new GameScreen(game, quizPath4, charName, HP, "Geography3"));

                }

                return false;
            }
        });

        but5 = new ButtonLevel(game);
        but5.setPosition(140, 90);
        but5.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.getPrefs().getInteger("GeographyLevel") == 14) {

                    dispose();
                    game.setScreen(new GameScreen(game, quizPath5, charName, HP, "Geography3"));

                }

                return false;
            }
        });

        but6 = new ButtonLevel(game);
        but6.setPosition(290, 10);
        but6.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // The arrow to the next map ignores progress. It passes charName on.
                dispose();
                game.setScreen(new GeographiMap4(game, charName));

                return false;
            }
        });

        but0 = new ButtonLevel(game);
        but0.setPosition(20, 670);
        but0.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // The back arrow goes to the second map with no progress check.
                dispose();
                game.setScreen(new GeographiMap2(game, charName));

                return false;
            }
        });

        // The buttons go in first, so the background is drawn over them; the animated figure and
        // the state overlay are added last and are drawn over the background.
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

        // The stage gets touch input only from show(), after the previous screen has been
        // replaced.
        Gdx.input.setInputProcessor(stage);
        // Keeps the platform from acting on BACK itself, so render() can see the key and return to
        // the map menu.
        Gdx.input.setCatchBackKey(true);
        Gdx.app.log("screen ", "GeogrMap3");
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(1f, 1f, 1f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Steps actors with the global frame time, not the delta argument.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // Polled every frame rather than handled as an event; once dispose() has run, the stage is
        // null, so this screen must not be rendered again.
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){

            dispose();
            game.setScreen(new GOmap(game));
        }
    }

    @Override
    public void resize(int width, int height) {
        // Keeps the fixed 480x854 world mapped onto the new window size.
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

        but6.remove();
        but6 = null;

        but0.remove();
        but0 = null;

        backGround.remove();
        backGround = null;

        // After this, texture through texture4 refer to freed atlas pages, so Obnova must not draw
        // again.
        buttonAtlas.dispose();
        stage.dispose();
        stage = null;
    }


    // Draws the arrows and the locked / current / finished marker for each level button
    public class Obnova extends Actor{

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // The overlay sits at (0,0), so getX()/getY() plus each offset equals the matching
            // button's position. The arrows are drawn at but6 (290,10) and but0 (20,670), and this
            // runs every frame, so a progress change shows without rebuilding the screen.
            super.draw(batch, parentAlpha);

            batch.draw(texture3, getX() + 290, getY() + 10);
            batch.draw(texture4, getX() + 20, getY() + 670);

            // For each button, the three tests (<, ==, >) exclude one another and cover every
            // value, so exactly one region is drawn. With a saved level of 12: the first two
            // buttons get texture1, the third gets texture, and the fourth and fifth get texture2.
            if(game.getPrefs().getInteger("GeographyLevel") < 10)
                batch.draw(texture2, getX() + 103, getY() + 490);
            if(game.getPrefs().getInteger("GeographyLevel") == 10)
                batch.draw(texture, getX() + 103, getY() + 490);
            if(game.getPrefs().getInteger("GeographyLevel") > 10)
                batch.draw(texture1, getX() + 103, getY() + 490);

            if(game.getPrefs().getInteger("GeographyLevel") < 11)
                batch.draw(texture2, getX() + 290, getY() + 430);
            if(game.getPrefs().getInteger("GeographyLevel") == 11)
                batch.draw(texture, getX() + 290, getY() + 430);
            if(game.getPrefs().getInteger("GeographyLevel") > 11)
                batch.draw(texture1, getX() + 290, getY() + 430);

            if(game.getPrefs().getInteger("GeographyLevel") < 12)
                batch.draw(texture2, getX() + 100, getY() + 303);
            if(game.getPrefs().getInteger("GeographyLevel") == 12)
                batch.draw(texture, getX() + 100, getY() + 303);
            if(game.getPrefs().getInteger("GeographyLevel") > 12)
                batch.draw(texture1, getX() + 100, getY() + 303);

            if(game.getPrefs().getInteger("GeographyLevel") < 13)
                batch.draw(texture2, getX() + 295, getY() + 217);
            if(game.getPrefs().getInteger("GeographyLevel") == 13)
                batch.draw(texture, getX() + 295, getY() + 217);
            if(game.getPrefs().getInteger("GeographyLevel") > 13)
                batch.draw(texture1, getX() + 295, getY() + 217);

            if(game.getPrefs().getInteger("GeographyLevel") < 14)
                batch.draw(texture2, getX() + 140, getY() + 90);
            if(game.getPrefs().getInteger("GeographyLevel") == 14)
                batch.draw(texture, getX() + 140, getY() + 90);
            if(game.getPrefs().getInteger("GeographyLevel") > 14)
                batch.draw(texture1, getX() + 140, getY() + 90);
        }
    }
}
