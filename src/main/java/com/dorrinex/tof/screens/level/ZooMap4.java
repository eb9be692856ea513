/*
 * Shows the fourth animal map, with five level buttons and a back button to ZooMap3 in a 480 by
 * 854 stretched world. The saved integer AnimalLevel controls everything here. A level button
 * starts a GameScreen only when AnimalLevel equals its value, 15 through 19. The Obnova actor
 * redraws each button's state from the same value every frame. Each exit calls dispose before
 * game.setScreen, whether it goes to a level, back to ZooMap3, or to GOmap through the system back
 * key. There is no forward button, and texture3 is loaded but not drawn.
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

public class ZooMap4 implements Screen {
    String b1, b2, b3, b4, b5;

    /**
     * Loaded at field initialization, before the constructor body looks up its regions.
     */
    TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");
    /**
     * Passed as a string to every GameScreen started from this map, one lower than the value
     * ZooMap3 passes.
     */
    public String HP = "2"; // кол-во жизней
    public String quizPath1, quizPath2, quizPath3, quizPath4, quizPath5;
    // экземпляр игры
    TrueOrFalse game;

    // бегающие
    AnimObject zayac;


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
    ButtonLevel but0;

    public ZooMap4(final TrueOrFalse game, final String charName) {
        // The language code "ru" picks the Ru folder and any other code picks En, both for quiz
        // files 16 to 20.
        if (game.locale.getLanguage().equals("ru")) {
            quizPath1 = "quest/Ru/level/levelAnimal/animalLevel16.json";
            quizPath2 = "quest/Ru/level/levelAnimal/animalLevel17.json";
            quizPath3 = "quest/Ru/level/levelAnimal/animalLevel18.json";
            quizPath4 = "quest/Ru/level/levelAnimal/animalLevel19.json";
            quizPath5 = "quest/Ru/level/levelAnimal/animalLevel20.json";
        } else {
            quizPath1 = "quest/En/level/levelAnimal/animalLevel16.json";
            quizPath2 = "quest/En/level/levelAnimal/animalLevel17.json";
            quizPath3 = "quest/En/level/levelAnimal/animalLevel18.json";
            quizPath4 = "quest/En/level/levelAnimal/animalLevel19.json";
            quizPath5 = "quest/En/level/levelAnimal/animalLevel20.json";
        }
        // получаем текущую игру
        this.game = game;
        // создаем аниматиков
        zayac = new AnimObject(new TextureAtlas("animation/zayac.pack"), .125f);
        // Coordinates are world units of the 480 by 854 viewport that follows.
        zayac.setPosition(190, 270);
        camera = new OrthographicCamera();
        // Stretches the fixed world over the whole window, so button spots stay aligned with the
        // background at any resolution.
        viewport = new StretchViewport(480, 854, camera);
        stage = new Stage(viewport);
        person = new Person(charName);
        // работаем с задним фоном
        backGround = new BackGround(new Texture("levels/animals/les2.png"));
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
        but1.setPosition(243, 570);

        // Tapping a level button whose value differs from AnimalLevel falls through and leaves
        // this screen active.
        but1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Example: with AnimalLevel 15, only but1 opens a game with quizPath1. With
                // AnimalLevel 20 or more, no level button here responds.
                if (game.getPrefs().getInteger("AnimalLevel") == 15) {
                // dispose leaves game, HP and the quiz paths in place, so the next line can still
                // pass them to GameScreen.
                dispose();
                game.setScreen(new GameScreen(game, quizPath1, charName, HP, "Animal4"));
                };
                // Returning false means the stage sends no further touchUp or drag events of this
                // press to the listener.
                return false;
            }
        });

        // вторая кнопка
        but2 = new ButtonLevel(game);
        but2.setPosition(45, 520);

        but2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("AnimalLevel") == 16) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath2, charName, HP, "Animal4"));
                };
                return false;
            }
        });
        // третья кнопка
        but3 = new ButtonLevel(game);
        but3.setPosition(108, 340);
        but3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("AnimalLevel") == 17) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath3, charName, HP, "Animal4"));
                };
                return false;
            }

        });
        // четвертая кнопка
        but4 = new ButtonLevel(game);
        but4.setPosition(310, 263);
        but4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("AnimalLevel") == 18) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath4, charName, HP, "Animal4"));
                };
                return false;
            }
        });
        // пятая кнопка
        but5 = new ButtonLevel(game);
        but5.setPosition(320, 60);
        but5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("AnimalLevel") == 19) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath5, charName, HP, "Animal4"));
                };
                return false;
            }
        });
        //назад
        but0 = new ButtonLevel(game);
        but0.setPosition(350, 700);
        // The back button has no progress check and rebuilds ZooMap3 from scratch each time.
        but0.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new ZooMap3(game, charName));
                return false;
            }
        });
        // Buttons are added first, so the background, hare and Obnova added after them are drawn
        // on top.
        stage.addActor(but1);
        stage.addActor(but2);
        stage.addActor(but3);
        stage.addActor(but4);
        stage.addActor(but5);
        stage.addActor(but0);
// добавление картинки заднего фона
            stage.addActor(backGround);
        // добавляем анимацию зайца
        stage.addActor(zayac);

        // состояния кнопок рисуются поверх всего
        stage.addActor(obnova);


    }

    @Override
    public void show() {
        // все нажатия на экран обрабатываются сценой
        Gdx.input.setInputProcessor(stage);
        // Stops Android's default back handling so render can poll the back key itself.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Uses the graphics delta rather than the render parameter to advance the hare animation.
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
        // Recomputes the stretched mapping of the 480 by 854 world whenever the window size
        // changes.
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

    /**
     * Nulls the fields render and resize use and removes actors before disposing the stage. It
     * keeps HP, game and the quiz paths that listeners still read after calling it.
     */
    @Override
    public void dispose() {
        viewport = null;
        camera = null;
        b1 = null;
        b2 = null;
        b3 = null;
        b4 = null;
        b5 = null;
        zayac.remove();
        zayac = null;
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
        person.remove();
        person = null;
        // Frees the textures behind texture to texture4, so Obnova must not draw after this.
        buttonAtlas.dispose();
        stage.dispose();
        stage = null;
    }

    /**
     * Stays at the default position (0, 0), so each offset below is the stage coordinate of its
     * button.
     */
    public class Obnova extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // Marks the back button at its spot (350, 700) with texture4.
            batch.draw(texture4, getX()+350, getY()+700);
            /**1 */
            if (game.getPrefs().getInteger("AnimalLevel") < 15) {
                batch.draw(texture2, getX() + 243, getY() + 570);
            }
            if (game.getPrefs().getInteger("AnimalLevel") == 15) {
                batch.draw(texture, getX() + 243, getY() + 570);
            }
            if (game.getPrefs().getInteger("AnimalLevel") > 15) {
                batch.draw(texture1, getX() + 243, getY() + 570);
            }
            /**2*/
            if (game.getPrefs().getInteger("AnimalLevel") < 16) {
                batch.draw(texture2, getX() +45, getY()+520);
            }
            if (game.getPrefs().getInteger("AnimalLevel") == 16) {
                batch.draw(texture, getX() +45, getY()+520);
            }
            if (game.getPrefs().getInteger("AnimalLevel") > 16) {
                batch.draw(texture1, getX() +45, getY()+520);
            }
            /***3*/
            if (game.getPrefs().getInteger("AnimalLevel") < 17) {
                batch.draw(texture2, getX()+108, getY()+340);
            }
            if (game.getPrefs().getInteger("AnimalLevel") == 17) {
                batch.draw(texture, getX()+108, getY()+340);
            }
            if (game.getPrefs().getInteger("AnimalLevel") > 17) {
                batch.draw(texture1, getX()+108, getY()+340);
            }
            /**4*/
            if (game.getPrefs().getInteger("AnimalLevel") < 18) {
                batch.draw(texture2, getX()+310, getY()+263);
            }
            if (game.getPrefs().getInteger("AnimalLevel") == 18) {
                batch.draw(texture, getX()+310, getY()+263);
            }
            if (game.getPrefs().getInteger("AnimalLevel") > 18) {
                batch.draw(texture1, getX()+310, getY()+263);
            }
            /**5*/
            if (game.getPrefs().getInteger("AnimalLevel") < 19) {
                batch.draw(texture2, getX()+320, getY()+60);
            }
            if (game.getPrefs().getInteger("AnimalLevel") == 19) {
                batch.draw(texture, getX()+320, getY()+60);
            }
            if (game.getPrefs().getInteger("AnimalLevel") > 19) {
                batch.draw(texture1, getX()+320, getY()+60);
            }



        }
    }
}
