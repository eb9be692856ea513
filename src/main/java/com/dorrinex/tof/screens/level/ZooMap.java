/*
 * Shows the map of five animal quiz levels and sends the player to the level that matches saved
 * progress, to a second map, or back to the general map. The constructor picks the quiz file paths
 * by locale, builds the stage with its level buttons, background, animation and overlay, and wires
 * each button to dispose this screen before calling setScreen. The integer preference
 * "AnimalLevel" is read by the button listeners, which open only the level whose index equals it.
 * The Obnova overlay also reads it, and redraws each button face from it every frame. Once dispose
 * has run, the stage and actor fields are null, so the instance cannot be shown again.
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

public class ZooMap implements Screen {
    /**
     * Holds the button faces drawn by Obnova; it is loaded at construction and released in
     * dispose.
     */
    TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");
    /**
     * Passed unchanged as a string to every GameScreen this map opens.
     */
    public String HP = "5";
    /**
     * Quiz file for level one; the five paths differ only in the level number and are set in the
     * constructor from the locale.
     */
    public String quizPath1;
    public String quizPath2;
    public String quizPath3;
    public String quizPath4;
    public String quizPath5;

    TrueOrFalse game ;



    Obnova obnova;

    /**
     * Regions cut from buttonAtlas for Obnova: texture marks the level equal to the saved
     * progress, texture1 levels below it, texture2 levels above it, and texture3 the arrow over
     * but6.
     */
    TextureRegion texture ;
    TextureRegion texture1;
    TextureRegion texture2;
    TextureRegion texture3;
    TextureRegion texture4;


    private OrthographicCamera camera;
    private StretchViewport viewport;
    Stage stage ;

    /**
     * but1 to but5 sit at the same coordinates Obnova uses for the faces, so each hit area lines
     * up with its drawn state; but6 shares its spot with the texture3 arrow.
     */
    ButtonLevel but1, but2, but3, but4, but5, but6;

    AnimObject gus;

    BackGround backGround;
    String b1 = null, b2 = null, b3 = null, b4 = null, b5 = null;

    // конструктор
    public ZooMap(final TrueOrFalse game, final String charName){
        // Any language other than Russian falls back to the English quiz files.
        if (game.locale.getLanguage().equals("ru")) {
            quizPath1 = "quest/Ru/level/levelAnimal/animalLevel1.json";
            quizPath2 = "quest/Ru/level/levelAnimal/animalLevel2.json";
            quizPath3 = "quest/Ru/level/levelAnimal/animalLevel3.json";
            quizPath4 = "quest/Ru/level/levelAnimal/animalLevel4.json";
            quizPath5 = "quest/Ru/level/levelAnimal/animalLevel5.json";
        } else {
            quizPath1 = "quest/En/level/levelAnimal/animalLevel1.json";
            quizPath2 = "quest/En/level/levelAnimal/animalLevel2.json";
            quizPath3 = "quest/En/level/levelAnimal/animalLevel3.json";
            quizPath4 = "quest/En/level/levelAnimal/animalLevel4.json";
            quizPath5 = "quest/En/level/levelAnimal/animalLevel5.json";

        }
        this.game = game;
        // Frame duration is 1/14 s; the x of -40 starts the animation partly left of the 480-wide
        // view.
        gus = new AnimObject(new TextureAtlas("animation/gus.pack"), 1/14f);
        gus.setPosition(-40,100);

        camera = new OrthographicCamera();
        // A fixed 480 by 854 world is stretched to the window, so all positions below are in these
        // units whatever the screen size.
        viewport = new StretchViewport(480, 854, camera);
        stage = new Stage(viewport);

        backGround = new BackGround(new Texture("levels/animals/les.png"));
        backGround.ChangeState(false);

        texture = new TextureRegion(buttonAtlas.findRegion("butFinish"));
        texture1 = new TextureRegion(buttonAtlas.findRegion("butCurret"));
        texture2 = new TextureRegion(buttonAtlas.findRegion("butLocked"));
        texture3 = new TextureRegion(buttonAtlas.findRegion("butArrow"));
        texture4 = new TextureRegion(buttonAtlas.findRegion("butArrowL"));

        obnova = new Obnova();

        // Returns to the general map after a 0.4 s delay instead of at once.
        final Button back = new Button(game.arr, game.arr1, game, "");
        back.setPosition(10, 730);
        back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The state stays cleared for the delay and is set again only when the switch
                // actually happens.
                back.state = false;
                float delay = 0.4f;
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        // A second press, or a level button, may have left this map already.
                        if (game.getScreen() != ZooMap.this) return;
                        back.state = true;
                        dispose();
                        game.setScreen(new GOmap(game));
                    }
                }, delay);
                // Returning false tells scene2d this listener does not want the touchUp and drag
                // events for this touch.
                return false;
            }
        });

        but1 = new ButtonLevel(game);
        but1.setPosition(20, 660);
        but1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the level whose zero-based index equals the saved progress opens, and a tap
                // on any other level does nothing; with AnimalLevel 1, for example, only but2
                // reacts.
                if (game.getPrefs().getInteger("AnimalLevel")==0){
                    dispose();
                    // Every level of this map passes the same tag "Animal1" to GameScreen.
                    game.setScreen(new GameScreen(game, quizPath1, charName, HP, "Animal1"));
                }
                return false;
            }
        });

        but2 = new ButtonLevel(game);
        but2.setPosition(228, 550);
        but2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("AnimalLevel")==1){
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath2, charName, HP, "Animal1"));
                }
                return false;
            }
        });


        but3 = new ButtonLevel(game);
        but3.setPosition(280, 330);
        but3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("AnimalLevel")==2){
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath3, charName, HP, "Animal1"));
                }
                return false;
            }
        });

        but4 = new ButtonLevel(game);
        but4.setPosition(64, 266);
        but4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("AnimalLevel")==3){
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath4, charName, HP, "Animal1"));
                }
                return false;
            }
        });


        but5 = new ButtonLevel(game);
        but5.setPosition(195, 40);
        but5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.getPrefs().getInteger("AnimalLevel")==4){
                    dispose();
                    game.setScreen(new GameScreen(game, quizPath5, charName, HP, "Animal1"));
                }
                return false;
            }
        });
        but6 = new ButtonLevel(game);
        but6.setPosition(350, 40);
        but6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Moving to the next map is not gated by progress; dispose runs first so this
                    // screen's stage and atlas are released before the new screen shows.
                    dispose();
                    game.setScreen(new ZooMap2(game, charName));

                // These run after this screen was disposed and replaced, and only clear this
                // instance's fields.
                quizPath1 = null;
                quizPath2 = null;
                quizPath3 = null;
                quizPath4 = null;
                quizPath5 = null;
                return false;
            }
        });


        // Actors draw in the order they are added, so obnova paints the button states over
        // backGround and gus, and back, added last, is drawn on top and is the first actor scene2d
        // tests for a touch.
        stage.addActor(but1);
        stage.addActor(but2);
        stage.addActor(but3);
        stage.addActor(but4);
        stage.addActor(but5);
        stage.addActor(but6);
        stage.addActor(backGround);
        stage.addActor(gus);
        stage.addActor(obnova);
        stage.addActor(back);
    }

    @Override
    public void show() {
        // Hands touch input to the stage so the listeners above receive it; catching the back key
        // keeps Android from closing the app so render can handle the key itself.
        Gdx.input.setInputProcessor(stage); // разрешаем делать клики
        Gdx.input.setCatchBackKey(true);// кнопка назад
        System.out.println("zoo");
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);// очищаем экран
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);// очищаем буфер цвета GL_COLOR_BUFFER_BIT

        stage.act(Gdx.graphics.getDeltaTime()); // обновление актёров сцены
        stage.draw(); // прорисовка экрана
        // The back key is polled every frame rather than received as an event, so this check runs
        // only after the frame has been drawn.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            dispose();
            game.setScreen(new GOmap(game));

        }
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes the stretch so the 480 by 854 world fills the new window size.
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

        // Actors are removed while their fields are still set, and the atlas and stage are
        // disposed last; after this the nulled fields make the instance unusable.
        viewport = null;
        camera = null;

        b1 = null;
        b2 = null;
        b3 = null;
        b4 = null;
        b5 = null;

        gus.remove();
        gus = null;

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



        buttonAtlas.dispose();
        stage.dispose();
        stage = null;

    }
    /**
     * Draws the state of each level button from AnimalLevel on every frame, so a change in
     * progress shows without rebuilding the screen. Its position is never set, so the offsets
     * added to getX and getY equal the stage coordinates of the buttons. For level index i,
     * texture is drawn when AnimalLevel equals i, texture1 when it is greater and texture2 when it
     * is smaller. With AnimalLevel 2, the first two buttons get texture1, the third gets texture
     * and the last two get texture2.
     */
    public class Obnova extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(texture3,getX()+350,getY()+40);


            // The first level has no texture2 case: any value of 0 or more draws one of the two
            // faces here, and a negative value draws none.
            if (game.getPrefs().getInteger("AnimalLevel")==0 ){
                batch.draw(texture,getX()+20,getY()+660);
            }
            if (game.getPrefs().getInteger("AnimalLevel")>0 ){
                batch.draw(texture1,getX()+20,getY()+660);
            }


            if (game.getPrefs().getInteger("AnimalLevel")<1 ){
                batch.draw(texture2,getX()+228,getY()+550);
            }
            if (game.getPrefs().getInteger("AnimalLevel")==1 ){
                batch.draw(texture,getX()+228,getY()+550);
            }
            if (game.getPrefs().getInteger("AnimalLevel")>1 ){
                batch.draw(texture1,getX()+228,getY()+550);
            }


            if (game.getPrefs().getInteger("AnimalLevel")<2 ){
                batch.draw(texture2,getX()+280,getY()+330);
            }
            if (game.getPrefs().getInteger("AnimalLevel")==2 ){
                batch.draw(texture,getX()+280,getY()+330);
            }
            if (game.getPrefs().getInteger("AnimalLevel")>2 ){
                batch.draw(texture1,getX()+280,getY()+330);
            }

            if (game.getPrefs().getInteger("AnimalLevel")<3 ){
                batch.draw(texture2,getX()+64,getY()+266);
            }
            if (game.getPrefs().getInteger("AnimalLevel")==3 ){
                batch.draw(texture,getX()+64,getY()+266);
            }
            if (game.getPrefs().getInteger("AnimalLevel")>3 ){
                batch.draw(texture1,getX()+64,getY()+266);
            }

            // A progress value of 5 or more draws texture1 on all five buttons.
            if (game.getPrefs().getInteger("AnimalLevel")<4 ){
                batch.draw(texture2,getX()+195,getY()+40);
            }
            if (game.getPrefs().getInteger("AnimalLevel")==4 ){
                batch.draw(texture,getX()+195,getY()+40);
            }
            if (game.getPrefs().getInteger("AnimalLevel")>4 ){
                batch.draw(texture1,getX()+195,getY()+40);
            }

        }
    }

}
