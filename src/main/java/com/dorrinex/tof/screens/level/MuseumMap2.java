/*
 * Shows the second museum level map, which covers levels six to ten of the same PersonLevel
 * counter that MuseumMap uses. Each of the five level slots starts a GameScreen only when
 * PersonLevel equals its index, 5 to 9. A forward arrow opens MuseumMap3 and a left arrow rebuilds
 * MuseumMap, and both pass charName along. The inner Obnova actor repaints each slot's icon from
 * the preference on every frame, and every exit disposes this screen before calling
 * game.setScreen().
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

public class MuseumMap2 implements Screen {

    String b1, b2, b3, b4, b5;
    /**
     * Same atlas file as MuseumMap, but this instance loads and disposes its own copy.
     */
    TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");
    /**
     * HP handed to every level on this map; one less than MuseumMap's "5".
     */
    public String HP = "4";
    /**
     * Quiz paths for slots 5 to 9; quizPath1 here is personLevel6, not personLevel1.
     */
    public String quizPath1, quizPath2, quizPath3, quizPath4, quizPath5;

    TextureRegion texture, texture1, texture2, texture3, texture4;
    TrueOrFalse game;
    AnimObject humans;

     private OrthographicCamera camera;
    private StretchViewport viewport;
    Stage stage;
    BackGround backGround;
    Obnova obnova;

    /**
     * but0 is the left arrow back to MuseumMap, and but6 goes forward to MuseumMap3. Neither is
     * gated by progress.
     */
    ButtonLevel but1, but2, but3, but4, but5, but6, but0;


    public MuseumMap2(final TrueOrFalse game, final String charName) {

        // As on the first map, only the language code "ru" picks Russian; any other language falls
        // back to English.
        if (game.locale.getLanguage().equals("ru")) {
            quizPath1 = "quest/Ru/level/levelPerson/personLevel6.json";
            quizPath2 = "quest/Ru/level/levelPerson/personLevel7.json";
            quizPath3 = "quest/Ru/level/levelPerson/personLevel8.json";
            quizPath4 = "quest/Ru/level/levelPerson/personLevel9.json";
            quizPath5 = "quest/Ru/level/levelPerson/personLevel10.json";
        }
        else {
            quizPath1 = "quest/En/level/levelPerson/personLevel6.json";
            quizPath2 = "quest/En/level/levelPerson/personLevel7.json";
            quizPath3 = "quest/En/level/levelPerson/personLevel8.json";
            quizPath4 = "quest/En/level/levelPerson/personLevel9.json";
            quizPath5 = "quest/En/level/levelPerson/personLevel10.json";
        }

        this.game = game;
        humans = new AnimObject(new TextureAtlas("animation/humans.pack"), 1/20f);
        humans.setPosition(280, 570);

        camera = new OrthographicCamera();
        // Same 480x854 stretched world as MuseumMap, so slot coordinates on both maps use one
        // scale.
        viewport = new StretchViewport(480, 854, camera);
        stage = new Stage(viewport);
        backGround = new BackGround(new Texture("levels/person/museum2.png"));
        backGround.ChangeState(false);

        // Region roles match MuseumMap: texture is the current slot, texture1 is passed, texture2
        // is locked, and texture3 and texture4 are the forward and back arrows.
        texture = new TextureRegion(buttonAtlas.findRegion("butFinish"));
        texture1 = new TextureRegion(buttonAtlas.findRegion("butCurret"));
        texture2 = new TextureRegion(buttonAtlas.findRegion("butLocked"));
        texture3 = new TextureRegion(buttonAtlas.findRegion("butArrow"));
        texture4 = new TextureRegion(buttonAtlas.findRegion("butArrowL"));

        obnova = new Obnova();


        but1 = new ButtonLevel(game);
        but1.setPosition(13, 290);
        but1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The index is offset by five, so this slot plays only with PersonLevel 5, after
                // all of MuseumMap's levels. Any other value makes the touch do nothing.
                if (game.getPrefs().getInteger("PersonLevel") == 5) {
                    dispose();
                    // The tag "Person2" is shared by all five slots here, where the first map uses
                    // "Person1".
                    game.setScreen(new GameScreen(game, quizPath1, charName, HP, "Person2"));
                }
                return false;
            }
        });

        but2 = new ButtonLevel(game);
        but2.setPosition(165, 290);
        but2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Needs PersonLevel exactly 6. After slot 5 is finished the counter should move
                // on, which leaves slot 5 inert.
                if (game.getPrefs().getInteger("PersonLevel") == 6) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath2, charName, HP, "Person2"));
                }
                return false;
            }
        });
        but3 = new ButtonLevel(game);
        but3.setPosition(313, 280);
        but3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("PersonLevel") == 7) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath3, charName, HP, "Person2"));
                }
                return false;
            }
        });
        but4 = new ButtonLevel(game);
        but4.setPosition(340, 143);
        but4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("PersonLevel") == 8) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath4, charName, HP, "Person2"));
                }
                return false;
            }
        });
        but5 = new ButtonLevel(game);
        but5.setPosition(220, 25);
        but5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Highest gate across both maps: PersonLevel 9 opens personLevel10. Values of 10
                // or more leave all five slots inert.
                if (game.getPrefs().getInteger("PersonLevel") == 9) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath5, charName, HP, "Person2"));
                }
                return false;
            }
        });
        but6 = new ButtonLevel(game);
        but6.setPosition(370, 20);
        but6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Not gated by progress: this arrow always opens the third map, passing charName
                // on.
                dispose();
                game.setScreen(new MuseumMap3(game, charName));
                return false;
            }
        });
        but0 = new ButtonLevel(game);
        but0.setPosition(20, 500);
        but0.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A new MuseumMap is built from scratch, including its own atlases, with the same
                // charName, after this map is disposed.
                dispose();
                game.setScreen(new MuseumMap(game, charName));

                return false;
            }
        });

        // Adding order sets draw order: the buttons come first, then backGround and the animation,
        // with Obnova last so its icons are painted over everything else.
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

    /**
     * Uses the same scheme as MuseumMap's Obnova for slots 5 to 9: texture2 below the slot index,
     * texture at it, texture1 above it. For example, PersonLevel 3, still on the first map, shows
     * all five as texture2, while PersonLevel 10 shows all five as texture1.
     */
    public class Obnova extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // Both arrows are always drawn: texture3 at but6's spot and texture4 at but0's.
            batch.draw(texture3, getX() + 370, getY() + 20);
            batch.draw(texture4, getX() + 20, getY() + 500);

            // Unlike slot 0 on MuseumMap, every slot here has a locked case, since any PersonLevel
            // below 5 locks all of them.
            if (game.getPrefs().getInteger("PersonLevel") < 5)
            batch.draw(texture2, getX() + 13, getY() + 290);
            if (game.getPrefs().getInteger("PersonLevel") == 5)
            batch.draw(texture, getX() + 13, getY() + 290);
            if (game.getPrefs().getInteger("PersonLevel") > 5)
            batch.draw(texture1, getX() + 13, getY() + 290);

            if (game.getPrefs().getInteger("PersonLevel") < 6)
            batch.draw(texture2, getX() + 165, getY() + 290);
            if (game.getPrefs().getInteger("PersonLevel") == 6)
            batch.draw(texture, getX() + 165, getY() + 290);
            if (game.getPrefs().getInteger("PersonLevel") > 6)
            batch.draw(texture1, getX() + 165, getY() + 290);

            if (game.getPrefs().getInteger("PersonLevel") < 7)
            batch.draw(texture2, getX() + 313, getY() + 280);
            if (game.getPrefs().getInteger("PersonLevel") == 7)
            batch.draw(texture, getX() + 313, getY() + 280);
            if (game.getPrefs().getInteger("PersonLevel") > 7)
            batch.draw(texture1, getX() + 313, getY() + 280);

            if (game.getPrefs().getInteger("PersonLevel") < 8)
            batch.draw(texture2, getX() + 340, getY() + 143);
            if (game.getPrefs().getInteger("PersonLevel") == 8)
            batch.draw(texture, getX() + 340, getY() + 143);
            if (game.getPrefs().getInteger("PersonLevel") > 8)
            batch.draw(texture1, getX() + 340, getY() + 143);

            if (game.getPrefs().getInteger("PersonLevel") < 9)
            batch.draw(texture2, getX() + 220, getY() + 25);
            if (game.getPrefs().getInteger("PersonLevel") == 9)
            batch.draw(texture, getX() + 220, getY() + 25);
            if (game.getPrefs().getInteger("PersonLevel") > 9)
            batch.draw(texture1, getX() + 220, getY() + 25);
        }
    }

    @Override
    public void show() {
        // Hands touches to this stage and catches the Android back key, so render() can poll it.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // Back goes to the world map, not to MuseumMap, even though the left arrow leads there.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            dispose();
            game.setScreen(new GOmap(game));
        }
    }

    @Override
    public void resize(int width, int height) {
        // Only the stretch mapping changes; the slot and icon offsets stay valid.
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
        // After this, texture to texture4 refer to a disposed atlas, so Obnova must not draw
        // again.
        buttonAtlas.dispose();
        stage.dispose();
        stage = null;
    }
}
