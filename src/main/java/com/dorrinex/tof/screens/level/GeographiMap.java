/*
 * Shows the geography level map. The constructor picks five quiz files by locale, builds the map's
 * actors and wires one listener per button. A level button starts a GameScreen only when the
 * stored "GeographyLevel" progress equals that level's index. but6 opens GeographiMap2, and back,
 * after a 0.4 s delay, opens GOmap. Obnova reads the same preference every frame and draws a
 * status image over each level button, so the map follows progress with no refresh step. Every
 * exit disposes this map first.
 */
package com.dorrinex.tof.screens.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL30;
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

public class GeographiMap implements Screen {


    ButtonLevel but0;
    /**
     * Created during field initialisation, before the constructor body, which takes the five
     * regions from it; it is disposed in dispose.
     */
    TextureAtlas buttonAtlas =new TextureAtlas("levels/butLevel.pack");
    /**
     * Level files 1 to 5, set in the constructor from the locale and handed to GameScreen.
     */
    public String quizPath1;
    public String quizPath2;
    public String quizPath3;
    public String quizPath4;
    public String quizPath5;
    /**
     * Starting lives, passed as a string to every GameScreen this map opens.
     */
    public String HP= "5";
    String b1;
    String b2;
    String b3;
    String b4;
    String b5;
    TrueOrFalse game;
    AnimObject kamin;
    AnimObject stolG;
    private OrthographicCamera camera;
    private StretchViewport viewport;
    Stage stage;
    ButtonLevel but1;
    ButtonLevel but2;
    ButtonLevel but3;
    ButtonLevel but4;
    ButtonLevel but5;
    ButtonLevel but6;
    BackGround backGround;
    TextureRegion texture;
    TextureRegion texture1;
    TextureRegion texture2;
    TextureRegion texture3;
    TextureRegion texture4;
    /**
     * Overlay actor for the button status images.
     */
    Obnova obnova;

    public GeographiMap(TrueOrFalse game, final String charName) {
        // Only a Russian locale picks the Ru files; every other language uses the En files.
        if (game.locale.getLanguage().equals("ru")) {
            quizPath1 ="quest/Ru/level/levelGeographi/geographiLevel1.json";
            quizPath2 = "quest/Ru/level/levelGeographi/geographiLevel2.json";
            quizPath3 = "quest/Ru/level/levelGeographi/geographiLevel3.json";
            quizPath4 = "quest/Ru/level/levelGeographi/geographiLevel4.json";
            quizPath5 = "quest/Ru/level/levelGeographi/geographiLevel5.json";
        }else {
            quizPath1 ="quest/En/level/levelGeographi/geographiLevel1.json";
            quizPath2 = "quest/En/level/levelGeographi/geographiLevel2.json";
            quizPath3 = "quest/En/level/levelGeographi/geographiLevel3.json";
            quizPath4 = "quest/En/level/levelGeographi/geographiLevel4.json";
            quizPath5 = "quest/En/level/levelGeographi/geographiLevel5.json";
        }
        this.game = game;
        kamin = new AnimObject(new TextureAtlas("animation/kamin.pack"),1f/18);
        kamin.setPosition(150,665);
        stolG = new AnimObject(new TextureAtlas("animation/stolG.pack"),6f/180);
        stolG.setPosition(10,20);
        camera = new OrthographicCamera();
        // Same fixed 480x854 stretched world as the other screens, so the button and overlay
        // coordinates below are in these units.
        viewport = new StretchViewport(480, 854, camera);
        stage = new Stage(viewport);
        backGround = new BackGround(new Texture("levels/geography/geography.png"));
        backGround.ChangeState(false);

        texture =new TextureRegion(buttonAtlas.findRegion("butFinish"));
        texture1 =new TextureRegion(buttonAtlas.findRegion("butCurret"));
        texture2 =new TextureRegion(buttonAtlas.findRegion("butLocked"));
        texture3 =new TextureRegion(buttonAtlas.findRegion("butArrow"));
        texture4 =new TextureRegion(buttonAtlas.findRegion("butArrowL"));
        obnova=new Obnova();
        final Button back = new Button(game.arr, game.arr1, game,"");
        back.setPosition(10, 730);
        back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The button is released at once, but leaving waits 0.4 s.
                back.state = false;
                float delay = 0.4f; // seconds

                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        // A second press, or a level button, may have left this map already.
                        if (game.getScreen() != GeographiMap.this) return;
                        back.state = true;
                        dispose();
                        game.setScreen(new GOmap(game));
                    }
                }, delay);
                return false;
            }
        });
        but1 = new ButtonLevel(game);
        but1.setPosition(70, 620);
        but1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                but1.state =true;
                // Level k+1 opens only when the stored progress equals k, so the other level
                // buttons ignore taps; e.g. with GeographyLevel 2 only but3 starts a game.
                // Preferences.getInteger returns 0 for a missing key, so on first run only but1
                // responds.
                if(game.getPrefs().getInteger("GeographyLevel")==0) {


                // The map is disposed before the switch and cannot be shown again; coming back
                // needs a new instance.
                dispose();
                game.setScreen(new GameScreen(game, quizPath1, charName, HP,"Geography1"));}
                return false;
            }
        });
        but2 = new ButtonLevel(game);
        but2.setPosition(350, 563);
        but2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Same gate as but1, opening quizPath2 at progress 1; but3 to but5 follow with
                // progress 2 to 4.
                if(game.getPrefs().getInteger("GeographyLevel")==1) {
                dispose();
                game.setScreen(new GameScreen(game, quizPath2, charName, HP,"Geography1"));}
                return false;
            }
        });
        but3 = new ButtonLevel(game);
        but3.setPosition(295, 350);
        but3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.getPrefs().getInteger("GeographyLevel")==2) {
                dispose();
                game.setScreen(new GameScreen(game, quizPath3, charName, HP,"Geography1"));}
                return false;
            }
        });
        but4 = new ButtonLevel(game);
        but4.setPosition(60, 250);
        but4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.getPrefs().getInteger("GeographyLevel")==3) {
                dispose();
                game.setScreen(new GameScreen(game, quizPath4, charName, HP,"Geography1"));}
                return false;
            }
        });
        but5 = new ButtonLevel(game);
        but5.setPosition(250, 120);
        but5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.getPrefs().getInteger("GeographyLevel")==4) {
                dispose();
                game.setScreen(new GameScreen(game, quizPath5, charName, HP,"Geography1"));}
                return false;
            }
        });
        but6 = new ButtonLevel(game);
        but6.setPosition(350, 40);
        but6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Opens the next map regardless of progress, passing charName on.
                dispose();
                game.setScreen(new GeographiMap2(game,charName));
                return false;
            }
        });
        // backGround is added after the level buttons, so it draws over them; Obnova, added later,
        // draws the button images on top of it.
        stage.addActor(stolG);
        stage.addActor(but1);
        stage.addActor(but2);
        stage.addActor(but3);
        stage.addActor(but4);
        stage.addActor(but5);
        stage.addActor(but6);
        stage.addActor(backGround);
        stage.addActor(kamin);
        stage.addActor(obnova);
        stage.addActor(back);
    }

    @Override
    public void show() {
        // Routes touches to the stage so the button listeners receive them.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
        Gdx.app.log("screen ", "GeogrMap");
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        // The hardware back key leaves for GOmap at once, without the 0.4 s delay the on-screen
        // back button uses.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            dispose();
            game.setScreen(new GOmap(game));
        }
    }

    @Override
    public void resize(int width, int height) {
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
     * Must run at most once per instance, since it sets to null the actors and stage it releases.
     */
    @Override
    public void dispose() {
        viewport = null;
        camera = null;
        b1 =null;
        b2 =null;
        b3 =null;
        b4 =null;
        b5 =null;
        kamin.remove(); kamin = null;
        stolG.remove(); stolG = null;
        but1.remove(); but1=null;
        but2.remove(); but2=null;
        but3.remove(); but3=null;
        but4.remove(); but4=null;
        but5.remove(); but5=null;
        but6.remove(); but6=null;
        backGround.remove(); backGround=null;
        // Disposing the atlas frees the textures behind texture to texture4, so Obnova must not
        // draw after this.
        buttonAtlas.dispose();
        stage.dispose(); stage=null;
    }
    /**
     * Overlay drawn every frame from the stored GeographyLevel. For the level button of index k,
     * progress below k draws texture2, progress equal to k draws texture and progress above k
     * draws texture1. but1 has no locked image, and the arrow texture3 sits on but6. The
     * coordinates match each button's position.
     */
    public class Obnova extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // Drawn with no condition, matching but6, which has no progress gate.
            batch.draw(texture3,getX()+350,getY()+40);
            // Example: with GeographyLevel 2, but1 and but2 get texture1, but3 gets texture, and
            // but4 and but5 get texture2.
            if (game.getPrefs().getInteger("GeographyLevel")==0){
                batch.draw(texture,getX()+70,getY()+620); }

            if (game.getPrefs().getInteger("GeographyLevel")>0){
                batch.draw(texture1,getX()+70,getY()+620); }

            // From but2 on, three tests per button (below, equal, above) that exclude each other
            // pick exactly one image.
            if (game.getPrefs().getInteger("GeographyLevel") <1){
                batch.draw(texture2,getX()+350,getY()+563);
            }
            if (game.getPrefs().getInteger("GeographyLevel")==1){
                batch.draw(texture,getX()+350,getY()+563); }
            if (game.getPrefs().getInteger("GeographyLevel")>1){
                batch.draw(texture1,getX()+350,getY()+563); }

            if (game.getPrefs().getInteger("GeographyLevel") <2){
                batch.draw(texture2,getX()+295,getY()+350);
            }
            if (game.getPrefs().getInteger("GeographyLevel")==2){
                batch.draw(texture,getX()+295,getY()+350); }
            if (game.getPrefs().getInteger("GeographyLevel")>2){
                batch.draw(texture1,getX()+295,getY()+350); }


            if (game.getPrefs().getInteger("GeographyLevel") <3){
                batch.draw(texture2,getX()+60,getY()+250);
            }
            if (game.getPrefs().getInteger("GeographyLevel")==3){
                batch.draw(texture,getX()+60,getY()+250); }
            if (game.getPrefs().getInteger("GeographyLevel")>3){
                batch.draw(texture1,getX()+60,getY()+250); }


            if (game.getPrefs().getInteger("GeographyLevel") <4){
                batch.draw(texture2,getX()+250,getY()+120);
            }
            if (game.getPrefs().getInteger("GeographyLevel")==4){
                batch.draw(texture,getX()+250,getY()+120); }
            if (game.getPrefs().getInteger("GeographyLevel")>4){
                batch.draw(texture1,getX()+250,getY()+120); }
        }
    }
}
