/*
 * A libGDX screen for the second geography map, with five level markers whose quizzes are read
 * from the Russian or English JSON files for levels six to ten. Each marker button starts a
 * GameScreen only when the saved "GeographyLevel" preference equals that button's number. Two
 * arrow buttons switch to the neighbouring maps, and the Android back key returns to GOmap. The
 * inner Obnova actor reads the same preference on every frame to choose each marker's image. Every
 * transition calls dispose() first, then constructs and sets the next screen.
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

public class GeographiMap2 implements Screen {

    String b1, b2, b3, b4, b5;
    /**
     * Loaded when the field is initialised, before the constructor body runs. It supplies every
     * marker and arrow region, and dispose() releases it, so those regions must not be drawn after
     * disposal.
     */
    TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");
    /**
     * Passed unchanged as the fourth argument to every GameScreen started from this map.
     */
    public String HP = "4";
    public String quizPath1, quizPath2, quizPath3, quizPath4, quizPath5;
    TrueOrFalse game;
    AnimObject humans;
    private OrthographicCamera camera;
    private StretchViewport viewport;
    Stage stage;
    BackGround backGround;
    TextureRegion texture, texture1, texture2, texture3, texture4;
    Obnova obnova;
    ButtonLevel but1, but2, but3, but4, but5, but6,but0;

    public GeographiMap2(final TrueOrFalse game, final String charName) {
        // Only the exact language code "ru" selects the Russian quiz folder. Any other locale
        // falls back to the English folder with the same file names.
        if (game.locale.getLanguage().equals("ru")) {
            quizPath1 = "quest/Ru/level/levelGeographi/geographiLevel6.json";
            quizPath2 = "quest/Ru/level/levelGeographi/geographiLevel7.json";
            quizPath3 = "quest/Ru/level/levelGeographi/geographiLevel8.json";
            quizPath4 = "quest/Ru/level/levelGeographi/geographiLevel9.json";
            quizPath5 = "quest/Ru/level/levelGeographi/geographiLevel10.json";
        } else {
            quizPath1 = "quest/En/level/levelGeographi/geographiLevel6.json";
            quizPath2 = "quest/En/level/levelGeographi/geographiLevel7.json";
            quizPath3 = "quest/En/level/levelGeographi/geographiLevel8.json";
            quizPath4 = "quest/En/level/levelGeographi/geographiLevel9.json";
            quizPath5 = "quest/En/level/levelGeographi/geographiLevel10.json";
        }

        this.game = game;
        humans = new AnimObject(new TextureAtlas("animation/humans.pack"), 0.05f);
        humans.setPosition(240, 540);
        camera = new OrthographicCamera();
        // Everything on this screen is placed in a fixed 480 by 854 world with the origin at the
        // bottom left. That is why a y of 700 sits near the top of the screen.
        viewport = new StretchViewport(480, 854, camera);
        stage = new Stage(viewport);
        backGround = new BackGround(new Texture("levels/geography/geography2.png"));
        backGround.ChangeState(false);
        // Each of these five regions wraps one named region of buttonAtlas, so they stay valid
        // only while the atlas is alive.
        texture = new TextureRegion(buttonAtlas.findRegion("butFinish"));
        texture1 = new TextureRegion(buttonAtlas.findRegion("butCurret"));
        texture2 = new TextureRegion(buttonAtlas.findRegion("butLocked"));
        texture3 = new TextureRegion(buttonAtlas.findRegion("butArrow"));
        texture4 = new TextureRegion(buttonAtlas.findRegion("butArrowL"));
        // Draws all marker and arrow images, taking its offsets from its own position, which is
        // never changed from the default of 0,0.
        obnova = new Obnova();

        but1 = new ButtonLevel(game);
        but1.setPosition(43, 520);
        but1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // The equality test means only the current level can be started. For example, with
                // GeographyLevel 7 only but3 responds, loading quizPath3, the level 8 file; lower
                // and higher values make this touch do nothing.
                if (game.getPrefs().getInteger("GeographyLevel") == 5) {
                    // The screen is torn down before the next one is created, so nothing on this
                    // screen, including the stage, is used after this call.
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath1, charName, HP, "Geography2"));
                }
                return false;
            }
        });
        but2 = new ButtonLevel(game);
        but2.setPosition(270, 450);
        but2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                if (game.getPrefs().getInteger("GeographyLevel") == 6) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath2, charName, HP, "Geography2"));
                }
                return false;
            }
        });
        but3 = new ButtonLevel(game);
        but3.setPosition(170, 290);
        but3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                if (game.getPrefs().getInteger("GeographyLevel") == 7) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath3, charName, HP, "Geography2"));
                }
                return false;
            }
        });
        but4 = new ButtonLevel(game);
        but4.setPosition(30, 165);
        but4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                if (game.getPrefs().getInteger("GeographyLevel") == 8) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath4, charName, HP, "Geography2"));
                }
                return false;
            }
        });
        but5 = new ButtonLevel(game);
        but5.setPosition(202, 80);
        but5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                if (game.getPrefs().getInteger("GeographyLevel") == 9) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath5, charName, HP, "Geography2"));
                }
                return false;
            }
        });
        but6 = new ButtonLevel(game);
        but6.setPosition(350, 40);
        but6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                    // Unlike the marker buttons, this forward arrow has no progress check and
                    // always opens GeographiMap3.
                    dispose();
                    game.setScreen(new GeographiMap3(game,charName));

                return false;
            }
        });
        but0 = new ButtonLevel(game);
        but0.setPosition(20, 700);
        but0.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // The top-left arrow returns to the first geography map, with no check on
                // progress.
                dispose();
                game.setScreen(new GeographiMap(game,charName));

                return false;
            }
        });
        stage.addActor(but1);
        stage.addActor(but2);
        stage.addActor(but3);
        stage.addActor(but4);
        stage.addActor(but5);
        stage.addActor(but6);
        stage.addActor(but0);
        // Actors draw in the order they are added, so the background is painted over the buttons
        // and the animation and Obnova appear above it.
        stage.addActor(backGround);
        stage.addActor(humans);

        // Added last so its progress images are drawn on top of every other actor.
        stage.addActor(obnova);
    }

    @Override
    public void show() {

        // The stage becomes the input processor each time the screen is shown, so the button
        // listeners receive touches.
        Gdx.input.setInputProcessor(stage);
        // Keeps Android from handling the back key itself, so render() can detect it and switch
        // screens.
        Gdx.input.setCatchBackKey(true);
        Gdx.app.log("screen ", "GeogrMap2");

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Advances the actors by the frame time, which moves the animation before the frame is
        // drawn.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // Polled once per frame, so holding the key acts on the first frame it is seen down.
        if (Gdx.input.isKeyPressed(Keys.BACK)) {

            dispose();
            game.setScreen(new GOmap(game));
        }
    }

    @Override
    public void resize(int width, int height) {
        // The stretch viewport scales the fixed world to the window, keeping touch coordinates
        // aligned with the button positions.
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
        // Clears the references first, then removes each actor from the stage before the stage
        // itself is disposed.
        viewport = null;
        camera = null;
        b1 = null;
        b2 = null;
        b3 = null;
        b4 = null;
        b5 = null;

        humans.remove();
        humans = null;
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
        // Disposed before the stage, which makes every TextureRegion built from it invalid.
        buttonAtlas.dispose();
        stage.dispose();
        stage = null;
    }

    // Draws the navigation arrows and each level marker according to the saved progress
    public class Obnova extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // The two arrow images are drawn at the same coordinates as but6 and but0, so each
            // image lines up with its touch area.
            batch.draw(texture3, getX() + 350, getY() + 40);
            batch.draw(texture4, getX() + 20, getY() + 700);
            // For each marker, the three checks split the saved value into three cases. Below the
            // level number it draws texture2, at the level number it draws texture, and above it
            // draws texture1. A missing key reads as 0 in libGDX Preferences, so fresh progress
            // shows every marker as texture2.
            if (game.getPrefs().getInteger("GeographyLevel") < 5)
                batch.draw(texture2, getX() + 43, getY() + 520);
            if (game.getPrefs().getInteger("GeographyLevel") == 5)
                batch.draw(texture, getX() + 43, getY() + 520);
            if (game.getPrefs().getInteger("GeographyLevel") > 5)
                batch.draw(texture1, getX() + 43, getY() + 520);

            // The remaining markers repeat the same pattern at the positions of but2 to but5, with
            // thresholds 6 to 9. With GeographyLevel 7, the first two markers get texture1, the
            // third gets texture, and the last two get texture2.
            if (game.getPrefs().getInteger("GeographyLevel") < 6)
                batch.draw(texture2, getX() + 270, getY() + 450);
            if (game.getPrefs().getInteger("GeographyLevel") == 6)
                batch.draw(texture, getX() + 270, getY() + 450);
            if (game.getPrefs().getInteger("GeographyLevel") > 6)
                batch.draw(texture1, getX() + 270, getY() + 450);
            if (game.getPrefs().getInteger("GeographyLevel") < 7)
                batch.draw(texture2, getX() + 170, getY() + 290);
            if (game.getPrefs().getInteger("GeographyLevel") == 7)
                batch.draw(texture, getX() + 170, getY() + 290);
            if (game.getPrefs().getInteger("GeographyLevel") > 7)
                batch.draw(texture1, getX() + 170, getY() + 290);
            if (game.getPrefs().getInteger("GeographyLevel") < 8)
                batch.draw(texture2, getX() + 30, getY() + 165);
            if (game.getPrefs().getInteger("GeographyLevel") == 8)
                batch.draw(texture, getX() + 30, getY() + 165);
            if (game.getPrefs().getInteger("GeographyLevel") > 8)
                batch.draw(texture1, getX() + 30, getY() + 165);
            if (game.getPrefs().getInteger("GeographyLevel") < 9)
                batch.draw(texture2, getX() + 202, getY() + 80);
            if (game.getPrefs().getInteger("GeographyLevel") == 9)
                batch.draw(texture, getX() + 202, getY() + 80);
            if (game.getPrefs().getInteger("GeographyLevel") > 9)
                batch.draw(texture1, getX() + 202, getY() + 80);
        }
    }

}
