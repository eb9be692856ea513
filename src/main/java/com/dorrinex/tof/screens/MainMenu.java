/*
 * Builds the title screen on a 480×854 stretched stage: a background, four menu buttons, an
 * optional purchase button and a character actor whose greeting changes after three seconds. Each
 * menu button, when touched, clears its state flag and 0.4 s later disposes this screen and hands
 * control to another screen, unless the game has already moved to a different screen. The purchase
 * button is built only while the "Noads" preference is false, and it only asks the platform
 * resolver for the "noads" purchase. While the screen renders, it keeps the shared music looping
 * between 1.7 and 7 seconds.
 */
package com.dorrinex.tof.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.actors.BackGround;
import com.dorrinex.tof.actors.Button;

public class MainMenu implements Screen {
    private TrueOrFalse game;
    private OrthographicCamera camera;
    private StretchViewport viewPort;
    private Stage gamestage;
    /**
     * Never changed here; the first menu button passes it unchanged as the fourth argument of
     * GameScreen.
     */
    private String HP;
    /**
     * True for the first three seconds after construction; Anna reads it every frame to choose
     * which greeting to draw.
     */
    private Boolean stateText;
    private BackGround backGround;
    private Texture anTex;
    private Texture obl;
    private Anna anna;
    private Button esyGam;
    private Button startGame;
    private Button multiP;
    private Button WhoSay;
    private Button buygame;

    public MainMenu(final TrueOrFalse game) {
        this.game=game;
        camera = new OrthographicCamera();
        viewPort = new StretchViewport(480, 854, camera);
        gamestage = new Stage(viewPort);
        HP="5";
        stateText=true;
        float delay0=3.0f;
        // The task only flips the flag; the stage redraws every frame, so the new greeting appears
        // on the next render.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {

                stateText=false;
            }
        }, delay0);
        backGround=new BackGround(new Texture("GOM.png"));
        backGround.ChangeState(false);
        anTex=new Texture("55555.png");
        // Linear filtering smooths these two textures, which the StretchViewport scales to
        // whatever the window size is.
        anTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        obl=new Texture("obl.png");
        obl.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        anna = new Anna();
        esyGam=new Button(new Texture("but2.png"),new Texture("but.png"), game,game.myBundle.get("esyGam"));
        esyGam.setPosition(35,480);
        esyGam.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Cleared at once and set back to true only if the delayed task goes ahead.
                esyGam.state=false;
                float delay = 0.4f; // seconds
                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        // A second tap, here or on another button, may have left the menu already.
                        if (game.getScreen() != MainMenu.this) return;
                        esyGam.state=true;
                        // Game.setScreen calls hide on the old screen, not dispose, so this screen
                        // releases its stage and textures itself before switching.
                        dispose();
                        game.setScreen(new GameScreen(game,game.myBundle.get("FinalJson"),"ann",HP,"MainM"));

                    }
                }, delay);
                // Returning false leaves the touch unhandled, so this listener gets no touchUp or
                // touchDragged events for it.
                return false;
            }
        });
         startGame=new Button(new Texture("but2.png"),new Texture("but.png"), game,game.myBundle.get("NewGame"));
        startGame.setPosition(35,380);
        startGame.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                startGame.state=false;
                float delay = 0.4f; // seconds
                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        if (game.getScreen() != MainMenu.this) return;
                        startGame.state=true;
                        dispose();
                        // Same 0.4 s delay and screen check as the first button, but it opens the
                        // map screen.
                        game.setScreen(new GOmap(game));

                    }
                }, delay);
                return false;
            }
        });
         multiP=new Button(new Texture("but2.png"),new Texture("but.png"), game,game.myBundle.get("Multip"));
        multiP.setPosition(35,280);
        multiP.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                multiP.state=false;
                float delay = 0.4f; // seconds
                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        if (game.getScreen() != MainMenu.this) return;
                        multiP.state=true;
                        dispose();
                        // Opens the two-player quiz with the same question file that the first
                        // button passes to GameScreen.
                        game.setScreen(new MultiPlayer(game,game.myBundle.get("FinalJson")));

                    }
                }, delay);
                return false;
            }
        });
         WhoSay=new Button(new Texture("but2.png"),new Texture("but.png"), game,game.myBundle.get("WhoSay"));
        WhoSay.setPosition(35,180);
        WhoSay.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                WhoSay.state=false;
                float delay = 0.4f; // seconds
                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        if (game.getScreen() != MainMenu.this) return;
                        WhoSay.state=true;
                        dispose();
                        // Creates the WhoSay screen after the same delay and screen check.
                        game.setScreen(new WhoSay(game));

                    }
                }, delay);
                return false;
            }
        });
        // When the preference is true the button is never built, which is why dispose tests
        // buygame for null.
        if (!game.getPrefs().getBoolean("Noads")) {
            buygame=new Button(new Texture("but2.png"),new Texture("but.png"), game,game.myBundle.get("buygame"));
            buygame.setPosition(35,750);
            buygame.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    // Only starts the request; nothing on this screen changes, and the button
                    // stays where it is.
                    game.getPlatformResolver().requestPurchase("noads");

                    return false;
                }
            });
        }
        gamestage.addActor(backGround);
        gamestage.addActor(startGame);
        gamestage.addActor(multiP);
        gamestage.addActor(esyGam);
        gamestage.addActor(WhoSay);
        gamestage.addActor(anna);
        // The preference is read a second time, and it must agree with the first check, or a null
        // actor would be added.
        if  (!game.getPrefs().getBoolean("Noads")) {
            gamestage.addActor(buygame);
        }
        Gdx.app.log("load MainMenu", "cool");
    }
    public void show() {
        Gdx.input.setInputProcessor(gamestage);
        // Catching the back key stops the system from handling it, so it does not close the app
        // from this screen.
        Gdx.input.setCatchBackKey(true);
        game.music.play();
    }

    public void render(float delta) {
        // For example, once playback passes 7.0 s it jumps back to 1.7 s, so only that stretch of
        // the track repeats while this screen is rendered.
        if (game.music.getPosition()>7){
            game.music.setPosition(1.7f);
        }
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        gamestage.act(Gdx.graphics.getDeltaTime());
        gamestage.draw();
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }
    }
    public void resize(int width, int height) {
        // StretchViewport scales the fixed 480×854 world to fill the new window, which distorts
        // the aspect ratio instead of adding borders.
        viewPort.update(width, height);
    }

    public void pause() {

    }

    public void resume() {

    }

    public void hide() {

    }

    /**
     * Called by each menu task just before the switch; the actors are detached after the stage has
     * already been disposed.
     */
    public void dispose() {
        gamestage.dispose();
        viewPort=null;
        camera=null;
        startGame.remove();
        multiP.remove();
        // buygame only exists while the no-ads purchase has not been made
        if (buygame != null) {
            buygame.remove();
        }
        esyGam.remove();
        WhoSay.remove();
        backGround.remove();
        anTex.dispose();
        obl.dispose();
        anna.remove();
    }
    /**
     * Draws the character texture, the speech-bubble texture and the greeting at fixed offsets
     * from the actor's position. The text wraps to width 350, centred.
     */
    public class Anna extends Actor{

        /**
         * The offsets are added to the actor's position, which the shown code never moves from (0,
         * 0), so the character is drawn at y 550 and the bubble at y 620. Each greeting wraps
         * inside a 350-wide centred box that starts at x 80. The later greeting sits 10 units
         * lower than the first.
         */
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(anTex,getX()+5,getY()+550);
            batch.draw(obl,getX()+80,getY()+620);
            // Both tests read the same flag, so exactly one greeting is drawn each frame.
            if (stateText) {
                game.gamesSetings.font3.draw(batch, game.myBundle.get("privet"),
                        getX() + 80, 715 + getY(),
                        350, Align.center, true);
            }
            if (!stateText) {
                game.gamesSetings.font3.draw(batch, game.myBundle.get("privet1"),
                        getX() +80, 705 + getY(),
                        350, Align.center, true);
            }

        }
    }
}
