/*
 * Shows a fixed-size map of five quiz stops and two arrows, and moves to another screen when one
 * of them is touched. The constructor builds a stage holding seven ButtonLevel actors that take
 * touches, a background, an animation and an Obnova actor that draws each stop's state from the
 * saved PlantsLevel value on every frame. Each stop's listener reads that same preference before
 * opening its quiz, so the drawn state and the gate use one number. Every exit calls dispose()
 * first and then game.setScreen, and the BACK key polled in render returns to GOmap.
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

/**
 * Map screen for plant levels 11 to 15. Progress comes from the "PlantsLevel" preference: value 10
 * opens the first quiz here and 14 the last. At 15 and above, every stop shows as passed.
 */
public class PlantsMap3 implements Screen {
    String b1, b2, b3, b4, b5;
    /**
     * Loaded as soon as the object is created, before the constructor body runs, and it is the
     * source of all five regions below; dispose() releases it, and after that those regions must
     * not be drawn.
     */
    TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");

    /**
     * Passed unchanged as the fourth argument of every GameScreen started from this map;
     * PlantsMap4 passes "2" here instead.
     */
    public String HP = "3";
    /**
     * Set once in the constructor from the locale; quizPathN is opened by butN, so quizPath1 is
     * level 11 and quizPath5 is level 15.
     */
    public String quizPath1, quizPath2, quizPath3, quizPath4, quizPath5;

    TrueOrFalse game;

    AnimObject humans;

    private OrthographicCamera camera;
    private StretchViewport viewport;
    Stage stage;
    BackGround backGround;
    /**
     * Regions from buttonAtlas: texture is "butFinish", texture1 "butCurret", texture2
     * "butLocked", texture3 "butArrow" and texture4 "butArrowL"; Obnova reads them through the
     * enclosing instance.
     */
    TextureRegion texture, texture1, texture2, texture3, texture4;
    Obnova obnova;

    ButtonLevel but1;
    ButtonLevel but2;
    ButtonLevel but3;
    ButtonLevel but4;
    ButtonLevel but5;
    ButtonLevel but6;
    ButtonLevel but0;

    public PlantsMap3(final TrueOrFalse game, final String charName) {
        // Only a language code of exactly "ru" selects the Ru folder; any other language, for
        // example "de", falls back to the En files.
        if (game.locale.getLanguage().equals("ru")) {
            quizPath1 = "quest/Ru/level/levelPlants/plantsLevel11.json";
            quizPath2 = "quest/Ru/level/levelPlants/plantsLevel12.json";
            quizPath3 = "quest/Ru/level/levelPlants/plantsLevel13.json";
            quizPath4 = "quest/Ru/level/levelPlants/plantsLevel14.json";
            quizPath5 = "quest/Ru/level/levelPlants/plantsLevel15.json";
        } else {
            quizPath1 = "quest/En/level/levelPlants/plantsLevel11.json";
            quizPath2 = "quest/En/level/levelPlants/plantsLevel12.json";
            quizPath3 = "quest/En/level/levelPlants/plantsLevel13.json";
            quizPath4 = "quest/En/level/levelPlants/plantsLevel14.json";
            quizPath5 = "quest/En/level/levelPlants/plantsLevel15.json";
        }
        this.game = game;

        // Placed at stage coordinates 110, 280; the second argument is handed to AnimObject as is.
        humans = new AnimObject(new TextureAtlas("animation/humans.pack"), 0.05f);
        humans.setPosition(110, 280);

        camera = new OrthographicCamera();
        // The world is 480 by 854 units and is stretched to fill the window, so every position set
        // below is in those units whatever the screen size.
        viewport = new StretchViewport(480, 854, camera);
        stage = new Stage(viewport);
        backGround = new BackGround(new Texture("levels/plants/plants3.png"));
        backGround.ChangeState(false);

        texture = new TextureRegion(buttonAtlas.findRegion("butFinish"));
        texture1 = new TextureRegion(buttonAtlas.findRegion("butCurret"));
        texture2 = new TextureRegion(buttonAtlas.findRegion("butLocked"));
        texture3 = new TextureRegion(buttonAtlas.findRegion("butArrow"));
        texture4 = new TextureRegion(buttonAtlas.findRegion("butArrowL"));

        obnova = new Obnova();

        but1 = new ButtonLevel(game);
        // Obnova stays at x 0, y 0, so it draws this stop's state region at the same 200, 645
        // offset used for the button.
        but1.setPosition(200, 645);
        // Opens quiz 11 only when PlantsLevel is exactly 10; any other value makes the touch do
        // nothing. dispose() runs before setScreen because hide() is empty and nothing else
        // releases this stage. After dispose() the fields are null, so the listener must not use
        // them. Returning false leaves the touch unhandled, so no touchUp or drag reaches this
        // listener.
        but1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("PlantsLevel") == 10) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath1, charName, HP, "Plants3"));
                }
                return false;
            }
        });
        // The other stops repeat the first one's pattern, each needing the next value: but2 needs
        // 11, but3 12, but4 13 and but5 14, opening quizPath2 to quizPath5.
        but2 = new ButtonLevel(game);
        but2.setPosition(215, 502);
        but2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("PlantsLevel") == 11) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath2, charName, HP, "Plants3"));
                }
                return false;
            }
        });
        but3 = new ButtonLevel(game);
        but3.setPosition(285, 283);
        but3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("PlantsLevel") == 12) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath3, charName, HP, "Plants3"));
                }
                return false;
            }
        });
        but4 = new ButtonLevel(game);
        but4.setPosition(115, 183);
        but4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("PlantsLevel") == 13) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath4, charName, HP, "Plants3"));
                }
                return false;
            }
        });
        but5 = new ButtonLevel(game);
        but5.setPosition(190, 40);
        but5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("PlantsLevel") == 14) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath5, charName, HP, "Plants3"));
                }
                return false;
            }
        });
        but6 = new ButtonLevel(game);
        // This offset, 350, 20, is where Obnova draws the "butArrow" region, and but0's 20, 680 is
        // where it draws "butArrowL".
        but6.setPosition(350, 20);
        // but6 and but0 switch maps without a level check. Both pass this screen's charName on.
        but6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new PlantsMap4(game, charName));
                return false;
            }
        });
        but0 = new ButtonLevel(game);
        but0.setPosition(20, 680);
        but0.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new PlantsMap2(game, charName));
                return false;
            }
        });

        // A stage draws its actors in the order they were added, so backGround is drawn over the
        // seven buttons, and Obnova, added last, draws its regions on top of everything else.
        stage.addActor(but1);
        stage.addActor(but2);
        stage.addActor(but3);
        stage.addActor(but4);
        stage.addActor(but5);
        stage.addActor(but6);
        stage.addActor(but0);
        stage.addActor(backGround);
        stage.addActor(humans);
        stage.addActor(obnova);
    }

    @Override
    public void show() {
        // Without this the stage receives no touches and none of the listeners run.
        Gdx.input.setInputProcessor(stage);
        // Stops the system from acting on BACK itself, so render can poll the key.
        Gdx.input.setCatchBackKey(true);
        Gdx.app.log("screen ", "PlantsMap3");
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Runs act on every actor with the frame time before the stage is drawn.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // Polled after drawing; dispose() leaves the stage null, so this screen must not be
        // rendered again once setScreen has switched away.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            dispose();
            game.setScreen(new GOmap(game));
        }
    }

    @Override
    public void resize(int width, int height) {
        // Maps the 480 by 854 world onto the new window size; without it the stage keeps the
        // previous size.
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
        // Removes each actor from the stage and clears its field, then releases the button atlas
        // and finally the stage. It must run only once, because a second call reaches
        // humans.remove() on a null field.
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

        // All five regions point into this atlas, so Obnova must not draw after this line runs.
        buttonAtlas.dispose();
        stage.dispose();
        stage = null;
    }

    /**
     * Draws each stop's icon from PlantsLevel, which is read again for every check on every frame.
     * Below a stop's value it draws the "butLocked" region, at the value the "butFinish" region,
     * and above it the "butCurret" region. Example: at 12, stops 1 and 2 show "butCurret", stop 3
     * shows "butFinish", and stops 4 and 5 show "butLocked".
     */
    public class Obnova extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // Both arrows are drawn on every frame whatever the level, at the offsets of but6 and
            // but0.
            batch.draw(texture3, getX() + 350, getY() + 20);
            batch.draw(texture4, getX() + 20, getY() + 680);

            // For the first stop, values below 10 draw "butLocked". With no saved value getInteger
            // returns 0, which gives this state, and no quiz button responds.
            if (game.getPrefs().getInteger("PlantsLevel") < 10) {
                batch.draw(texture2, getX() + 200, getY() + 645);
            }
            if (game.getPrefs().getInteger("PlantsLevel") == 10) {
                batch.draw(texture, getX() + 200, getY() + 645);
            }
            if (game.getPrefs().getInteger("PlantsLevel") > 10) {
                batch.draw(texture1, getX() + 200, getY() + 645);
            }
            // Each later stop applies the same three tests against its own value, 11 to 14. The
            // tests are less than, equal and greater than, so exactly one region is drawn per
            // stop.
            if (game.getPrefs().getInteger("PlantsLevel") < 11) {
                batch.draw(texture2, getX() + 215, getY() + 502);
            }
            if (game.getPrefs().getInteger("PlantsLevel") == 11) {
                batch.draw(texture, getX() + 215, getY() + 502);
            }
            if (game.getPrefs().getInteger("PlantsLevel") > 11) {
                batch.draw(texture1, getX() + 215, getY() + 502);
            }
            if (game.getPrefs().getInteger("PlantsLevel") < 12) {
                batch.draw(texture2, getX() + 285, getY() + 283);
            }
            if (game.getPrefs().getInteger("PlantsLevel") == 12) {
                batch.draw(texture, getX() + 285, getY() + 283);
            }
            if (game.getPrefs().getInteger("PlantsLevel") > 12) {
                batch.draw(texture1, getX() + 285, getY() + 283);
            }
            if (game.getPrefs().getInteger("PlantsLevel") < 13) {
                batch.draw(texture2, getX() + 115, getY() + 183);
            }
            if (game.getPrefs().getInteger("PlantsLevel") == 13) {
                batch.draw(texture, getX() + 115, getY() + 183);
            }
            if (game.getPrefs().getInteger("PlantsLevel") > 13) {
                batch.draw(texture1, getX() + 115, getY() + 183);
            }
            if (game.getPrefs().getInteger("PlantsLevel") < 14) {
                batch.draw(texture2, getX() + 190, getY() + 40);
            }
            if (game.getPrefs().getInteger("PlantsLevel") == 14) {
                batch.draw(texture, getX() + 190, getY() + 40);
            }
            if (game.getPrefs().getInteger("PlantsLevel") > 14) {
                batch.draw(texture1, getX() + 190, getY() + 40);
            }
        }
    }
}
