/*
 * Shows the second map of the animal quiz levels on a 480x854 stretched stage holding seven
 * ButtonLevel actors, a background, an animated hare and an Obnova actor that paints state icons
 * over the five level slots. Progress comes from the "AnimalLevel" preference. Buttons but1 to
 * but5 start a GameScreen with one of five locale-chosen quiz files, but each only when that value
 * equals 5, 6, 7, 8 or 9 respectively. but6 and but0 switch to ZooMap3 and ZooMap. Every exit path
 * calls dispose() before setScreen, and Obnova rereads the preference each frame, so the icons
 * follow progress without rebuilding the screen.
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

public class ZooMap2 implements Screen {

    Screen screen;
    TrueOrFalse game;

    /**
     * Set once in the constructor from the locale, passed one each to GameScreen by but1 to but5,
     * and set to null by the two map-switch listeners after this screen has already been left.
     */
    public  String quizPath1;
    public  String quizPath2;
    public  String quizPath3;
    public  String quizPath4;
    public  String quizPath5;
    /**
     * Passed unchanged as a string to every GameScreen started from this map.
     */
    public   String HP = "4";

    AnimObject zayac;

    private OrthographicCamera camera; //Камера с этой камерой мы будем смотреть на мир
    private StretchViewport viewport; //Вьюпорт для лучшего отображения графики на разн. устр-вах

    String  b1;
    String  b2;
    String  b3;
    String  b4;
    String  b5;
    /**
     * Loaded when the field is initialised, before the constructor body runs, and released in
     * dispose(); the five regions built from it below share its texture, so Obnova can only draw
     * them while the atlas is alive.
     */
    TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");

    Stage stage;
    BackGround backGround;

    /**
     * Obnova picks per slot: texture when the level equals the slot's number, texture1 when it is
     * above, texture2 when below; texture3 and texture4 are the two arrow icons, drawn
     * unconditionally.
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

    public ZooMap2(final TrueOrFalse game, final String charName) {
        // Any language other than "ru" falls back to the En paths.
        if (game.locale.getLanguage().equals("ru")) {
            quizPath1 = "quest/Ru/level/levelAnimal/animalLevel6.json";
            quizPath2 = "quest/Ru/level/levelAnimal/animalLevel7.json";
            quizPath3 = "quest/Ru/level/levelAnimal/animalLevel8.json";
            quizPath4 = "quest/Ru/level/levelAnimal/animalLevel9.json";
            quizPath5 = "quest/Ru/level/levelAnimal/animalLevel10.json";
        } else {
            quizPath1 = "quest/En/level/levelAnimal/animalLevel6.json";
            quizPath2 = "quest/En/level/levelAnimal/animalLevel7.json";
            quizPath3 = "quest/En/level/levelAnimal/animalLevel8.json";
            quizPath4 = "quest/En/level/levelAnimal/animalLevel9.json";
            quizPath5 = "quest/En/level/levelAnimal/animalLevel10.json";
        }

        this.game = game;

        //наш заяц
        zayac = new AnimObject(new TextureAtlas("animation/zayac.pack"), 0.125f);
        zayac.setPosition(190,270);

        //камера и вьюпорт для адаптации всего показываемого на разн. устрйоствах
        camera = new OrthographicCamera();
        // All positions in this class are in these 480x854 world units; StretchViewport scales
        // them to the window without keeping the aspect ratio.
        viewport = new StretchViewport(480, 854, camera);
        stage = new Stage(viewport);

        //фон для сцены
        backGround = new BackGround(new Texture("levels/animals/les4.png"));
        backGround.ChangeState(false);

        texture = new TextureRegion(buttonAtlas.findRegion("butFinish"));
        texture1 = new TextureRegion(buttonAtlas.findRegion("butCurret"));
        texture2 = new TextureRegion(buttonAtlas.findRegion("butLocked"));
        texture3 = new TextureRegion(buttonAtlas.findRegion("butArrow"));
        texture4 = new TextureRegion(buttonAtlas.findRegion("butArrowL"));

        obnova = new Obnova();

        but1 = new ButtonLevel(game);
        but1.setPosition(100, 570);
        // touchDown returns false in every listener, so the touch is not claimed and this listener
        // receives no touchUp or drag for it.
        but1.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
                // Only an exact match starts the level: with AnimalLevel at 7 only but3 reacts,
                // while but1, but2, but4 and but5 ignore the touch.
                if (game.getPrefs().getInteger("AnimalLevel")==5) {
                    dispose();
                    // dispose() has already run, but quizPath1, charName and HP are still readable
                    // because dispose() does not clear them.
                    game.setScreen(new GameScreen(game, quizPath1, charName, HP,"Animal2"));
                }
                return false;
            }
        });
        but2 = new ButtonLevel(game);
        but2.setPosition(285, 534);
        but2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
                if ( game.getPrefs().getInteger("AnimalLevel")==6) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath2, charName, HP,"Animal2"));
                }
                return false;
            }
        });
        but3 = new ButtonLevel(game);
        but3.setPosition(293, 340);
        but3.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
                if ( game.getPrefs().getInteger("AnimalLevel")==7) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath3, charName, HP,"Animal2"));
                }
                return false;
            }
        });
        but4 = new ButtonLevel(game);
        but4.setPosition(85, 268);
        but4.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
                if ( game.getPrefs().getInteger("AnimalLevel")==8) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath4, charName, HP,"Animal2"));
                }
                return false;
            }
        });
        but5 = new ButtonLevel(game);
        but5.setPosition(192, 40);
        but5.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
                if ( game.getPrefs().getInteger("AnimalLevel")==9) {
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath5, charName, HP,"Animal2"));
                }
                return false;
            }
        });
        but6 = new ButtonLevel(game);
        but6.setPosition(350, 40);
        // Unlike but1 to but5, this listener checks no progress value, so the next map can always
        // be opened; it sits at (350,40), where Obnova draws texture3.
        but6.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
                dispose();
                game.setScreen(new ZooMap3(game,charName));
                // These assignments run after setScreen and only affect the fields of the screen
                // being left.
                quizPath1 = null;
                quizPath2 = null;
                quizPath3 = null;
                quizPath4 = null;
                quizPath5 = null;

                return false;
            }
        });
        but0 = new ButtonLevel(game);
        but0.setPosition(20, 680);
        // Sits at (20,680), where Obnova draws texture4, and like but6 it is always active.
        but0.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y,int pointer,int button) {
                dispose();
                game.setScreen(new ZooMap(game,charName));
                quizPath1 = null;
                quizPath2 = null;
                quizPath3 = null;
                quizPath4 = null;
                quizPath5 = null;

                return false;
            }
        });

        //добавление актеров на сцену
        stage.addActor(but1);
        stage.addActor(but2);
        stage.addActor(but3);
        stage.addActor(but4);
        stage.addActor(but5);
        stage.addActor(but6);
        stage.addActor(but0);

        stage.addActor(backGround);
        stage.addActor(zayac);
        stage.addActor(obnova);
    }

    @Override  //выполняется 1 раз при переключении на окно
    public void show() {
        // Routes touches to the stage listeners, and catches the back key so Android does not
        // close the app and render() can handle it instead.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
    }

    @Override   // метод рендера работает всегда
    public void render(float delta) {
        //очистка экрана и заливка его белым цветом
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // обновление и отрисовка сцены
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // кнопка с помощью которой можно вернуться в меню
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            dispose();
            game.setScreen(new GOmap(game));
        }
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes the screen-to-world scaling for the new window size; the world size stays
        // 480x854.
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

    @Override // выполняется при переходе на другое окно
    public void dispose() {

        // Actors are removed from the stage before the atlas and the stage are disposed, and each
        // field is then set to null, so this screen cannot be rendered again after this call.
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
        but6.remove();
        but6 = null;
        but0.remove();
        but0 = null;

        backGround.remove();
        backGround = null;

        // Releases the texture behind texture to texture4, so Obnova must not draw after this
        // point.
        buttonAtlas.dispose();
        stage.dispose();
        stage = null;
    }

    /**
     * An inner class, so draw() can read the outer screen's regions and game directly; its
     * position is never set and stays (0,0), so getX() and getY() plus each offset equal the stage
     * coordinates passed to the matching button's setPosition.
     */
    public class Obnova extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // The two arrows are drawn whatever the progress, matching but6 and but0, which also
            // ignore it.
            batch.draw(texture3, getX()+350,getY()+40);
            batch.draw(texture4, getX()+20,getY()+680);

            //1 замок
            if (game.getPrefs().getInteger("AnimalLevel") < 5) batch.draw(texture2, getX()+100,getY()+570);
            // For each slot, the three comparisons are disjoint, so exactly one icon is drawn per
            // slot; with AnimalLevel 7, slots one and two get texture1, slot three gets texture
            // and slots four and five get texture2.
            if (game.getPrefs().getInteger("AnimalLevel") == 5)batch.draw(texture, getX()+100,getY()+570);
            if (game.getPrefs().getInteger("AnimalLevel") > 5) batch.draw(texture1, getX()+100,getY()+570);

            //2 замок
            if (game.getPrefs().getInteger("AnimalLevel") < 6) batch.draw(texture2, getX()+285,getY()+534);
            if (game.getPrefs().getInteger("AnimalLevel") == 6)batch.draw(texture, getX()+285,getY()+534);
            if (game.getPrefs().getInteger("AnimalLevel") > 6) batch.draw(texture1, getX()+285,getY()+534);

            //3 замок
            if (game.getPrefs().getInteger("AnimalLevel") < 7) batch.draw(texture2, getX()+293,getY()+340);
            if (game.getPrefs().getInteger("AnimalLevel") == 7)batch.draw(texture, getX()+293,getY()+340);
            if (game.getPrefs().getInteger("AnimalLevel") > 7) batch.draw(texture1, getX()+293,getY()+340);

            //4 замок
            if (game.getPrefs().getInteger("AnimalLevel") < 8) batch.draw(texture2, getX()+85,getY()+268);
            if (game.getPrefs().getInteger("AnimalLevel") == 8)batch.draw(texture, getX()+85,getY()+268);
            if (game.getPrefs().getInteger("AnimalLevel") > 8) batch.draw(texture1, getX()+85,getY()+268);

            //5 замок
            if (game.getPrefs().getInteger("AnimalLevel") < 9) batch.draw(texture2, getX()+192,getY()+40);
            if (game.getPrefs().getInteger("AnimalLevel") == 9)batch.draw(texture, getX()+192,getY()+40);
            // Values of 10 or more draw texture1 on all five slots, and none of but1 to but5
            // matches them, so no level on this map can be started.
            if (game.getPrefs().getInteger("AnimalLevel") > 9) batch.draw(texture1, getX()+192,getY()+40);
        }
    }
}
