/*
 * Shows the third animal map: five level buttons, a forward button to ZooMap4 and a back button to
 * ZooMap2, laid out in a 480 by 854 world. The saved integer AnimalLevel drives both input and
 * drawing. Each level button's listener starts a GameScreen with its locale-chosen quiz file only
 * when AnimalLevel equals that button's value, 10 through 14. The Obnova actor reads the same
 * value every frame to draw one of three atlas regions at each button spot. Every way off this
 * screen, including the system back key to GOmap, calls dispose first and then game.setScreen.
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
import com.dorrinex.tof.actors.Person;
import com.dorrinex.tof.screens.GOmap;
import com.dorrinex.tof.screens.GameScreen;

public class ZooMap3 implements Screen {
    String b1, b2, b3, b4, b5;

    /**
     * Field initializers run before the constructor body, so this atlas is already loaded when the
     * constructor looks up the button regions in it.
     */
    TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");
    /**
     * Kept as a string and handed unchanged to each GameScreen this screen starts.
     */
    public String HP = "3"; // кол-во жизней
    /**
     * Filled in the constructor. Each listener reads them when it fires, so they must stay set
     * until a level starts.
     */
    public String quizPath1, quizPath2, quizPath3, quizPath4, quizPath5;
    // экземпляр игры
    TrueOrFalse game;

    // анимированные птицы
    AnimObject ptici;


    // вьюпорт, камера, сцена
    private OrthographicCamera camera;
    private StretchViewport viewport;
    Stage stage;
    Person person;
    BackGround backGround;
    TextureRegion texture, texture1, texture2, texture3, texture4;


    Obnova obnova;
    ButtonLevel but1;
    ButtonLevel but2;
    ButtonLevel but3;
    ButtonLevel but4;
    ButtonLevel but5;
    ButtonLevel but6;
    ButtonLevel but0;

    public ZooMap3(final TrueOrFalse game, final String charName) {
        // Only the language code "ru" selects the Ru quiz folder. Every other locale falls back to
        // En. Both branches pick the same five file numbers, 11 through 15.
        if (game.locale.getLanguage().equals("ru")) {
            quizPath1 = "quest/Ru/level/levelAnimal/animalLevel11.json";
            quizPath2 = "quest/Ru/level/levelAnimal/animalLevel12.json";
            quizPath3 = "quest/Ru/level/levelAnimal/animalLevel13.json";
            quizPath4 = "quest/Ru/level/levelAnimal/animalLevel14.json";
            quizPath5 = "quest/Ru/level/levelAnimal/animalLevel15.json";
        } else {
            quizPath1 = "quest/En/level/levelAnimal/animalLevel11.json";
            quizPath2 = "quest/En/level/levelAnimal/animalLevel12.json";
            quizPath3 = "quest/En/level/levelAnimal/animalLevel13.json";
            quizPath4 = "quest/En/level/levelAnimal/animalLevel14.json";
            quizPath5 = "quest/En/level/levelAnimal/animalLevel15.json";
        }
        // получаем текущую игру
        this.game = game;
        // создаем аниматиков
        ptici = new AnimObject(new TextureAtlas("animation/ptici.pack"), .1f);
        // Positions here and below are in world units of the 480 by 854 viewport, not screen
        // pixels.
        ptici.setPosition(60, 480);
        camera = new OrthographicCamera();
        // The stretch viewport scales the fixed world to fill the window without keeping its
        // aspect ratio, so fixed button coordinates land on the same parts of the background on
        // any screen.
        viewport = new StretchViewport(480, 854, camera);
        stage = new Stage(viewport);
        person = new Person(charName);
        // работаем с задним фоном
        backGround = new BackGround(new Texture("levels/animals/les3.png"));
        backGround.ChangeState(false);
        // ставим картинки
        texture = new TextureRegion(buttonAtlas.findRegion("butFinish"));
        texture1 = new TextureRegion(buttonAtlas.findRegion("butCurret"));
        texture2 = new TextureRegion(buttonAtlas.findRegion("butLocked"));
        texture3 = new TextureRegion(buttonAtlas.findRegion("butArrow"));
        texture4 = new TextureRegion(buttonAtlas.findRegion("butArrowL"));

        // отрисовка состояний кнопок уровней
        obnova = new Obnova();
        // первая кнопка
        but1 = new ButtonLevel(game);
        but1.setPosition(125, 570);

        // Each level listener checks AnimalLevel again at touch time, so a tap on a button whose
        // value does not match does nothing and stays on this map.
        but1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Example: with AnimalLevel 12, only but3's check passes, so only that button
                // opens a game, with quizPath3. Taps on but1, but2, but4 and but5 are ignored.
                if (game.getPrefs().getInteger("AnimalLevel") == 10) {
                // dispose runs before the new screen is built. This works because dispose leaves
                // HP, quizPath1 to quizPath5 and game untouched, and the new GameScreen still
                // needs them.
                dispose();
                game.setScreen(new GameScreen(game, quizPath1, charName, HP, "Animal3"));
                };
                // Returning false claims no touch focus, so this listener gets no later touchUp or
                // drag events for the press.
                return false;
            }
        });

        // вторая кнопка
        but2 = new ButtonLevel(game);
        but2.setPosition(347, 520);

        but2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("AnimalLevel") == 11) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath2, charName, HP, "Animal3"));
                };
                return false;
            }
        });
        // третья кнопка
        but3 = new ButtonLevel(game);
        but3.setPosition(275, 335);
        but3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("AnimalLevel") == 12) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath3, charName, HP, "Animal3"));
                };
                return false;
            }

        });
        // четвертая кнопка
        but4 = new ButtonLevel(game);
        but4.setPosition(63, 265);
        but4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("AnimalLevel") == 13) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath4, charName, HP, "Animal3"));
                };
                return false;
            }
        });
        // пятая кнопка
        but5 = new ButtonLevel(game);
        but5.setPosition(180, 40);
        but5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("AnimalLevel") == 14) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath5, charName, HP, "Animal3"));
                };
                return false;
            }
        });
        // 6 - вперед, на следующую карту
        but6 = new ButtonLevel(game);
        but6.setPosition(350, 40);
        but6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Unlike the level buttons, the forward button has no AnimalLevel check, so
                // ZooMap4 opens from here at any progress.
                dispose();
                game.setScreen(new ZooMap4(game, charName));
                return false;
            }
        });
        //0
        // назад
        but0 = new ButtonLevel(game);
        but0.setPosition(20, 680);
        but0.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new ZooMap2(game, charName));
                return false;
            }
        });
        // Stage draws actors in the order they were added. The buttons go first, so the
        // background, birds and Obnova all draw over them.
        stage.addActor(but1);
        stage.addActor(but2);
        stage.addActor(but3);
        stage.addActor(but4);
        stage.addActor(but5);
        stage.addActor(but6);
        stage.addActor(but0);
        // добавление картинки заднего фона
        stage.addActor(backGround);
        // добавляем анимацию птиц
        stage.addActor(ptici);

        // состояния кнопок рисуются поверх всего
        stage.addActor(obnova);


    }

    @Override
    public void show() {
        // все нажатия на экран обрабатываются сценой
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Steps actors by Gdx.graphics.getDeltaTime() rather than the delta parameter. This
        // advances the bird animation.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        // системная кнопка «назад» возвращает на общую карту
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            dispose();
            game.setScreen(new GOmap(game));
        }


    }

    @Override
    public void resize(int width, int height) {
        // Without this update the viewport keeps its old size and the world stops stretching to
        // the new window.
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
        // The fields that render uses are nulled here, so this screen cannot be shown or rendered
        // again after dispose. HP stays: the level buttons hand it on after calling dispose.
        // Actors are removed before the stage is disposed.
        viewport = null;
        camera = null;
        b1 = null;
        b2 = null;
        b3 = null;
        b4 = null;
        b5 = null;
        ptici.remove();
        ptici = null;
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
        person.remove();
        person = null;
        // Disposing the atlas frees the textures behind texture to texture4. Obnova must not draw
        // after this.
        buttonAtlas.dispose();
        stage.dispose();
        stage = null;
    }

    /**
     * Stage actor with its default position of (0, 0), so getX() plus an offset equals that
     * offset. Every icon therefore lands exactly at the matching button's setPosition.
     */
    public class Obnova extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // Marks the unconditional buttons: texture3 at but6's spot (350, 40) and texture4 at
            // but0's spot (20, 680).
            batch.draw(texture3, getX()+350, getY()+40);
            batch.draw(texture4, getX()+20, getY()+680);



            /***1 */
            if (game.getPrefs().getInteger("AnimalLevel") < 10) {
                batch.draw(texture2, getX() + 125, getY() + 570);
            }
            if (game.getPrefs().getInteger("AnimalLevel") == 10) {
                batch.draw(texture, getX() + 125, getY() + 570);
            }
            if (game.getPrefs().getInteger("AnimalLevel") > 10) {
                batch.draw(texture1, getX() + 125, getY() + 570);
            }
            /**2*/
            if (game.getPrefs().getInteger("AnimalLevel") < 11) {
                batch.draw(texture2, getX() +347, getY()+520);
            }
            if (game.getPrefs().getInteger("AnimalLevel") == 11) {
                batch.draw(texture, getX() +347, getY()+520);
            }
            if (game.getPrefs().getInteger("AnimalLevel") > 11) {
                batch.draw(texture1, getX() +347, getY()+520);
            }
            /***3*/
            if (game.getPrefs().getInteger("AnimalLevel") < 12) {
                batch.draw(texture2, getX()+275, getY()+335);
            }
            if (game.getPrefs().getInteger("AnimalLevel") == 12) {
                batch.draw(texture, getX()+275, getY()+335);
            }
            if (game.getPrefs().getInteger("AnimalLevel") > 12) {
                batch.draw(texture1, getX()+275, getY()+335);
            }
            /**4*/
            if (game.getPrefs().getInteger("AnimalLevel") < 13) {
                batch.draw(texture2, getX()+63, getY()+265);
            }
            if (game.getPrefs().getInteger("AnimalLevel") == 13) {
                batch.draw(texture, getX()+63, getY()+265);
            }
            if (game.getPrefs().getInteger("AnimalLevel") > 13) {
                batch.draw(texture1, getX()+63, getY()+265);
            }
            /**5*/
            if (game.getPrefs().getInteger("AnimalLevel") < 14) {
                batch.draw(texture2, getX()+180, getY()+40);
            }
            if (game.getPrefs().getInteger("AnimalLevel") == 14) {
                batch.draw(texture, getX()+180, getY()+40);
            }
            if (game.getPrefs().getInteger("AnimalLevel") > 14) {
                batch.draw(texture1, getX()+180, getY()+40);
            }


        }
    }
}
