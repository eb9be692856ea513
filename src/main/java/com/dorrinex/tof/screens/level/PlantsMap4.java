/*
 * Shows the last plant map, with five quiz stops and a back arrow, and switches screens when one
 * of them is touched. The constructor chooses the quiz files by locale and builds a stage holding
 * six ButtonLevel actors, a background and an Obnova actor that draws each stop's state from the
 * saved PlantsLevel value on every frame. A stop's listener checks that value again before
 * starting its quiz. Before every switch, whether from a touch or from the BACK key polled in
 * render, dispose() runs first and setScreen follows.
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
import com.dorrinex.tof.actors.BackGround;
import com.dorrinex.tof.actors.ButtonLevel;
import com.dorrinex.tof.screens.GOmap;
import com.dorrinex.tof.screens.GameScreen;

/**
 * Map screen for plant levels 16 to 20. PlantsLevel 15 opens the first quiz here and 19 the last.
 * At 20 and above, every stop shows as passed. This map has only a back arrow, with no forward
 * button.
 */
public class PlantsMap4 implements Screen {
    String b1, b2, b3, b4, b5;
    /**
     * Created with the object, before the constructor body, and the only source of the five
     * regions; it is released in dispose(), after which those regions are no longer valid.
     */
    TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");

    /**
     * Handed unchanged as the fourth argument to each GameScreen started here; PlantsMap3 uses
     * "3".
     */
    public String HP = "2";
    /**
     * Chosen once by locale; butN opens quizPathN, so quizPath1 is level 16 and quizPath5 is level
     * 20.
     */
    public String quizPath1, quizPath2, quizPath3, quizPath4, quizPath5;

    TrueOrFalse game;

    private OrthographicCamera camera;
    private StretchViewport viewport;
    Stage stage;
    BackGround backGround;
    /**
     * texture holds "butFinish", texture1 "butCurret", texture2 "butLocked", texture3 "butArrow"
     * and texture4 "butArrowL"; Obnova draws every region except texture3.
     */
    TextureRegion texture, texture1, texture2, texture3, texture4;
    Obnova obnova;

    ButtonLevel but1;
    ButtonLevel but2;
    ButtonLevel but3;
    ButtonLevel but4;
    ButtonLevel but5;
    ButtonLevel but0;

    public PlantsMap4(final TrueOrFalse game, final String charName) {
        // A language code other than exactly "ru", for example "fr", loads the En quiz files.
        if (game.locale.getLanguage().equals("ru")) {
            quizPath1 = "quest/Ru/level/levelPlants/plantsLevel16.json";
            quizPath2 = "quest/Ru/level/levelPlants/plantsLevel17.json";
            quizPath3 = "quest/Ru/level/levelPlants/plantsLevel18.json";
            quizPath4 = "quest/Ru/level/levelPlants/plantsLevel19.json";
            quizPath5 = "quest/Ru/level/levelPlants/plantsLevel20.json";
        } else {
            quizPath1 = "quest/En/level/levelPlants/plantsLevel16.json";
            quizPath2 = "quest/En/level/levelPlants/plantsLevel17.json";
            quizPath3 = "quest/En/level/levelPlants/plantsLevel18.json";
            quizPath4 = "quest/En/level/levelPlants/plantsLevel19.json";
            quizPath5 = "quest/En/level/levelPlants/plantsLevel20.json";
        }
        this.game = game;

        camera = new OrthographicCamera();
        // Every position below is in this 480 by 854 world, which is stretched to the window's
        // size and shape.
        viewport = new StretchViewport(480, 854, camera);
        stage = new Stage(viewport);
        backGround = new BackGround(new Texture("levels/plants/plants4.png"));
        backGround.ChangeState(false);

        texture = new TextureRegion(buttonAtlas.findRegion("butFinish"));
        texture1 = new TextureRegion(buttonAtlas.findRegion("butCurret"));
        texture2 = new TextureRegion(buttonAtlas.findRegion("butLocked"));
        texture3 = new TextureRegion(buttonAtlas.findRegion("butArrow"));
        texture4 = new TextureRegion(buttonAtlas.findRegion("butArrowL"));

        obnova = new Obnova();

        but1 = new ButtonLevel(game);
        // Obnova sits at x 0, y 0 and draws this stop's region at the same 303, 640 offset.
        but1.setPosition(303, 640);
        // Opens quiz 16 only when PlantsLevel is exactly 15. dispose() runs before setScreen
        // because hide() is empty. After it the fields are null and must not be used. Returning
        // false leaves the touch unhandled.
        but1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("PlantsLevel") == 15) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath1, charName, HP, "Plants4"));
                }
                return false;
            }
        });
        // The remaining stops follow the first one's rule with rising values: but2 needs 16, but3
        // 17, but4 18 and but5 19, opening quizPath2 to quizPath5.
        but2 = new ButtonLevel(game);
        but2.setPosition(155, 507);
        but2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("PlantsLevel") == 16) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath2, charName, HP, "Plants4"));
                }
                return false;
            }
        });
        but3 = new ButtonLevel(game);
        but3.setPosition(70, 338);
        but3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("PlantsLevel") == 17) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath3, charName, HP, "Plants4"));
                }
                return false;
            }
        });
        but4 = new ButtonLevel(game);
        but4.setPosition(240, 203);
        but4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("PlantsLevel") == 18) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath4, charName, HP, "Plants4"));
                }
                return false;
            }
        });
        but5 = new ButtonLevel(game);
        but5.setPosition(200, 42);
        but5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("PlantsLevel") == 19) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath5, charName, HP, "Plants4"));
                }
                return false;
            }
        });
        but0 = new ButtonLevel(game);
        // Obnova draws the "butArrowL" region at this same 20, 680 offset.
        but0.setPosition(20, 680);
        // Returns to PlantsMap3 without a level check and passes this screen's charName on.
        but0.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new PlantsMap3(game, charName));
                return false;
            }
        });

        // Actors are drawn in the order added: the buttons first, backGround over them, and Obnova
        // last, so the state regions and the arrow end up on top.
        stage.addActor(but1);
        stage.addActor(but2);
        stage.addActor(but3);
        stage.addActor(but4);
        stage.addActor(but5);
        stage.addActor(but0);
        stage.addActor(backGround);
        stage.addActor(obnova);
    }

    @Override
    public void show() {
        // The stage must be the input processor, or no listener here is called.
        Gdx.input.setInputProcessor(stage);
        // Keeps the system from handling BACK, so render can poll it and go to GOmap.
        Gdx.input.setCatchBackKey(true);
        Gdx.app.log("screen ", "PlantsMap4");
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Runs act on each actor with the frame time, then the stage is drawn.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // Checked after drawing; because dispose() leaves the stage null, this screen must not be
        // rendered again after setScreen.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            dispose();
            game.setScreen(new GOmap(game));
        }
    }

    @Override
    public void resize(int width, int height) {
        // Refits the 480 by 854 world to the new window; without it the stage keeps its old size.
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
        // Removes each actor from the stage and clears its field, then releases the atlas and the
        // stage. It must not run twice, since a second call reaches but1.remove() on a null field.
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

        backGround.remove();
        backGround = null;

        // The five regions refer to this atlas, so Obnova must not draw once it is released.
        buttonAtlas.dispose();
        stage.dispose();
        stage = null;
    }

    /**
     * Draws the state icon for each stop from PlantsLevel. Below a stop's value it uses the
     * "butLocked" region, at the value "butFinish", and above it "butCurret". Example: at 17,
     * stops 1 and 2 show "butCurret", stop 3 shows "butFinish", and stops 4 and 5 show
     * "butLocked".
     */
    public class Obnova extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // The back arrow is drawn on every frame at but0's offset, whatever the level.
            batch.draw(texture4, getX() + 20, getY() + 680);

            // For the first stop, values below 15 draw "butLocked". When no value is saved,
            // getInteger returns 0.
            if (game.getPrefs().getInteger("PlantsLevel") < 15) {
                batch.draw(texture2, getX() + 303, getY() + 640);
            }
            if (game.getPrefs().getInteger("PlantsLevel") == 15) {
                batch.draw(texture, getX() + 303, getY() + 640);
            }
            if (game.getPrefs().getInteger("PlantsLevel") > 15) {
                batch.draw(texture1, getX() + 303, getY() + 640);
            }
            // Each of the remaining stops runs the same three tests against its own value, 16 to
            // 19. Exactly one of less than, equal and greater than holds, so each stop draws
            // exactly one region.
            if (game.getPrefs().getInteger("PlantsLevel") < 16) {
                batch.draw(texture2, getX() + 155, getY() + 507);
            }
            if (game.getPrefs().getInteger("PlantsLevel") == 16) {
                batch.draw(texture, getX() + 155, getY() + 507);
            }
            if (game.getPrefs().getInteger("PlantsLevel") > 16) {
                batch.draw(texture1, getX() + 155, getY() + 507);
            }
            if (game.getPrefs().getInteger("PlantsLevel") < 17) {
                batch.draw(texture2, getX() + 70, getY() + 338);
            }
            if (game.getPrefs().getInteger("PlantsLevel") == 17) {
                batch.draw(texture, getX() + 70, getY() + 338);
            }
            if (game.getPrefs().getInteger("PlantsLevel") > 17) {
                batch.draw(texture1, getX() + 70, getY() + 338);
            }
            if (game.getPrefs().getInteger("PlantsLevel") < 18) {
                batch.draw(texture2, getX() + 240, getY() + 203);
            }
            if (game.getPrefs().getInteger("PlantsLevel") == 18) {
                batch.draw(texture, getX() + 240, getY() + 203);
            }
            if (game.getPrefs().getInteger("PlantsLevel") > 18) {
                batch.draw(texture1, getX() + 240, getY() + 203);
            }
            if (game.getPrefs().getInteger("PlantsLevel") < 19) {
                batch.draw(texture2, getX() + 200, getY() + 42);
            }
            if (game.getPrefs().getInteger("PlantsLevel") == 19) {
                batch.draw(texture, getX() + 200, getY() + 42);
            }
            if (game.getPrefs().getInteger("PlantsLevel") > 19) {
                batch.draw(texture1, getX() + 200, getY() + 42);
            }
        }
    }
}
