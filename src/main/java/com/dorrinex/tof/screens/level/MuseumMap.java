/*
 * Shows the first museum level map: five level slots over a background, an animation, a forward
 * arrow and a back button. Progress comes from the integer preference "PersonLevel", which is read
 * fresh on each touch and each frame. It decides which slot may start a GameScreen and which icon
 * Obnova paints over each slot. Every exit calls dispose() on this screen before game.setScreen(),
 * so the stage and atlas are freed before the next screen runs. All positions are world units of
 * the 480x854 stretch viewport.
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
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.actors.AnimObject;
import com.dorrinex.tof.actors.BackGround;
import com.dorrinex.tof.actors.Button;
import com.dorrinex.tof.actors.ButtonLevel;
import com.dorrinex.tof.screens.GOmap;
import com.dorrinex.tof.screens.GameScreen;

public class MuseumMap implements Screen {

    String b1, b2, b3, b4, b5;
    /**
     * Loaded when the object is built, before the constructor body runs, and disposed in
     * dispose(). The five TextureRegions below are regions of this atlas, so they cannot be drawn
     * once it is disposed.
     */
    TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");
    /**
     * Passed as a string to every GameScreen this map starts; MuseumMap2 passes "4" instead.
     */
    public String HP = "5";
    /**
     * Quiz JSON paths for slots 0 to 4, fixed once by locale in the constructor.
     */
    public String quizPath1, quizPath2, quizPath3, quizPath4, quizPath5;

    TrueOrFalse game;
    TextureRegion texture, texture1, texture2, texture3, texture4;
    Obnova obnova;
    AnimObject mansit;

    private OrthographicCamera camera;
    private StretchViewport viewport;
    Stage stage;
    BackGround backGround;

    ButtonLevel but1, but2, but3, but4, but5, but6;

    public MuseumMap(final TrueOrFalse game, final String charName) {

        // Only the language code "ru" selects the Russian files; any other language code falls
        // back to the English ones.
        if (game.locale.getLanguage().equals("ru")) {
            quizPath1 = "quest/Ru/level/levelPerson/personLevel1.json";
            quizPath2 = "quest/Ru/level/levelPerson/personLevel2.json";
            quizPath3 = "quest/Ru/level/levelPerson/personLevel3.json";
            quizPath4 = "quest/Ru/level/levelPerson/personLevel4.json";
            quizPath5 = "quest/Ru/level/levelPerson/personLevel5.json";
        }
        else {
            quizPath1 = "quest/En/level/levelPerson/personLevel1.json";
            quizPath2 = "quest/En/level/levelPerson/personLevel2.json";
            quizPath3 = "quest/En/level/levelPerson/personLevel3.json";
            quizPath4 = "quest/En/level/levelPerson/personLevel4.json";
            quizPath5 = "quest/En/level/levelPerson/personLevel5.json";
        }

        this.game = game;

        // Obnova draws texture on the slot equal to PersonLevel, texture1 on slots below it,
        // texture2 on slots above it, and texture3 on the forward arrow.
        texture = new TextureRegion(buttonAtlas.findRegion("butFinish"));
        texture1 = new TextureRegion(buttonAtlas.findRegion("butCurret"));
        texture2 = new TextureRegion(buttonAtlas.findRegion("butLocked"));
        texture3 = new TextureRegion(buttonAtlas.findRegion("butArrow"));
        texture4 = new TextureRegion(buttonAtlas.findRegion("butArrowL"));

        obnova = new Obnova();
        mansit = new AnimObject(new TextureAtlas("animation/mansit.pack"), 1/28f);
        mansit.setPosition(280, 550);

        camera = new OrthographicCamera();
        // A fixed 480x854 world is stretched to any window size, so the coordinates in this class
        // ignore the screen's aspect ratio.
        viewport = new StretchViewport(480, 854, camera);
        stage = new Stage(viewport);

        backGround = new BackGround(new Texture("levels/person/museum.png"));
        backGround.ChangeState(false);

        final Button back = new Button(game.arr,  game.arr1, game, "");
        back.setPosition(10, 730);
        back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The button switches state at once, and leaving waits 0.4 s while it stays that
                // way. Returning false means this listener gets no touchUp or drag for the same
                // touch.
                back.state = false;
                float delay = 0.4f;
                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        // A second press, or a level button, may have left this map already.
                        if (game.getScreen() != MuseumMap.this) return;
                        // Restores the button state, then tears this map down and replaces it with
                        // the world map.
                        back.state = true;
                        dispose();
                        game.setScreen(new GOmap(game));
                    }
                }, delay);
                return false;
            }
        });

        but1 = new ButtonLevel(game);
        but1.setPosition(50, 585);
        but1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the current level starts. With PersonLevel 0 this slot opens personLevel1;
                // once progress is past 0, a touch here does nothing. Preferences.getInteger
                // returns 0 for a missing key, so fresh progress lands on this slot.
                if (game.getPrefs().getInteger("PersonLevel") == 0) {
                    dispose();
                    // Arguments are the locale-chosen quiz path, the caller's charName, HP "5" and
                    // the tag "Person1" that all five slots of this map share.
                    game.setScreen(new GameScreen(game, quizPath1, charName, HP, "Person1"));
                }
                return false;
            }
        });

        but2 = new ButtonLevel(game);
        but2.setPosition(343, 488);
        but2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Same gate as the first slot, shifted by one: PersonLevel must be exactly 1 to
                // open personLevel2.
                if (game.getPrefs().getInteger("PersonLevel") == 1) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath2, charName, HP, "Person1"));
                }
                return false;
            }
        });
        but3 = new ButtonLevel(game);
        but3.setPosition(327, 290);
        but3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("PersonLevel") == 2) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath3, charName, HP, "Person1"));
                }
                return false;
            }
        });
        but4 = new ButtonLevel(game);
        but4.setPosition(67, 270);
        but4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("PersonLevel") == 3) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath4, charName, HP, "Person1"));
                }
                return false;
            }
        });
        but5 = new ButtonLevel(game);
        but5.setPosition(210, 53);
        but5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Last gated slot on this map. PersonLevel 5 to 9 belong to MuseumMap2, so they
                // leave every slot here inert.
                if (game.getPrefs().getInteger("PersonLevel") == 4) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath5, charName, HP, "Person1"));
                }
                return false;
            }
        });
        but6 = new ButtonLevel(game);
        but6.setPosition(350, 40);
        but6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Not gated by progress: the arrow always opens the second map, passing charName
                // on.
                dispose();
                game.setScreen(new MuseumMap2(game, charName));
                return false;
            }
        });

        // Adding order is draw order: background first, then the animation and level buttons,
        // Obnova's icons over them, and the back button on top.
        stage.addActor(backGround);
        stage.addActor(mansit);
        stage.addActor(but1);
        stage.addActor(but2);
        stage.addActor(but3);
        stage.addActor(but4);
        stage.addActor(but5);
        stage.addActor(but6);
        stage.addActor(obnova);
        stage.addActor(back);
    }

    /**
     * Paints the state icon of every slot and the arrow, reading PersonLevel on each frame so a
     * change shows without rebuilding the screen. Slot n (0 to 4) gets texture when PersonLevel
     * equals n, texture1 when PersonLevel is greater and texture2 when it is less. For example,
     * PersonLevel 2 draws texture1 on slots 0 and 1, texture on slot 2 and texture2 on slots 3 and
     * 4. The offsets repeat the ButtonLevel positions set in the constructor, so moving a button
     * means changing both places.
     */
    public class Obnova extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // The arrow icon is drawn whatever the progress, matching the ungated but6.
            batch.draw(texture3, getX() + 350, getY() + 40);

            // Slot 0 has no locked case, so a PersonLevel below 0 leaves this spot without an
            // icon.
            if (game.getPrefs().getInteger("PersonLevel") == 0)
            batch.draw(texture, getX() + 50, getY() + 585);
            if (game.getPrefs().getInteger("PersonLevel") > 0)
            batch.draw(texture1, getX() + 50, getY() + 585);


            if (game.getPrefs().getInteger("PersonLevel") <1)
            batch.draw(texture2, getX() + 343, getY() + 488);
            if (game.getPrefs().getInteger("PersonLevel") ==1)
            batch.draw(texture, getX() + 343, getY() + 488);
            if (game.getPrefs().getInteger("PersonLevel") >1)
            batch.draw(texture1, getX() + 343, getY() + 488);

            if (game.getPrefs().getInteger("PersonLevel") <2)
            batch.draw(texture2, getX() + 327, getY() + 290);
            if (game.getPrefs().getInteger("PersonLevel") ==2)
            batch.draw(texture, getX() + 327, getY() + 290);
            if (game.getPrefs().getInteger("PersonLevel") >2)
            batch.draw(texture1, getX() + 327, getY() + 290);

            if (game.getPrefs().getInteger("PersonLevel") <3)
            batch.draw(texture2, getX() + 67, getY() + 270);
            if (game.getPrefs().getInteger("PersonLevel") ==3)
            batch.draw(texture, getX() + 67, getY() + 270);
            if (game.getPrefs().getInteger("PersonLevel") >3)
            batch.draw(texture1, getX() + 67, getY() + 270);

            if (game.getPrefs().getInteger("PersonLevel") < 4)
            batch.draw(texture2, getX() + 210, getY() + 53);
            if (game.getPrefs().getInteger("PersonLevel") == 4)
            batch.draw(texture, getX() + 210, getY() + 53);
            if (game.getPrefs().getInteger("PersonLevel") > 4)
            batch.draw(texture1, getX() + 210, getY() + 53);
        }
    }

    @Override
    public void show() {
        // Touches reach this stage only while it is the input processor. Catching the back key
        // keeps Android from acting on it, so render() can poll it instead.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        // Clears to white on every frame before the stage draws.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // Polled rather than event driven: while Back is held, the map disposes and switches to
        // the world map at once, without the on-screen button's 0.4 s wait.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            dispose();
            game.setScreen(new GOmap(game));
        }
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes only the stretch mapping; the world stays 480x854, so actor positions need no
        // change.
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

        backGround.remove();
        backGround = null;
        // From here on, texture to texture4 point into a disposed atlas.
        buttonAtlas.dispose();
        stage.dispose();
        stage = null;
    }
}
