/*
 * Shows the topic map: four topic buttons whose levels unlock one after another, read from the
 * saved integers PersonLevel, GeographyLevel, PlantsLevel and AnimalLevel, with 20 counting as
 * finished. The constructor picks a marker texture for each topic from those values. It then
 * builds the buttons, whose delayed tap tasks re-check the values, dispose the map and open the
 * matching level screen, plus a back button to MainMenu. A Butoni actor paints the markers over
 * the background at the button positions. Every exit disposes the map before calling setScreen.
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
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.actors.BackGround;
import com.dorrinex.tof.actors.Button;
import com.dorrinex.tof.screens.level.GeographiMap;
import com.dorrinex.tof.screens.level.MuseumMap;
import com.dorrinex.tof.screens.level.PlantsMap;
import com.dorrinex.tof.screens.level.ZooMap;

public class GOmap implements Screen {
    TrueOrFalse game;
    private OrthographicCamera camera;
    private StretchViewport viewPort;
    Stage gamestage;
    BackGround backGround;
    /**
     * These are the marker textures for the four topics, created in the constructor from saved
     * progress and freed in dispose.
     */
    Texture butMus,butGeog,butPlan,butAnim;
    Butoni butoni;
    Button person,geographi,plants,animal;

    /**
     * Draws the four marker textures at fixed offsets from its own position, which is never moved
     * from the origin, so they land on the same spots as the four topic buttons. Its width and
     * height are never set, so stage hit tests never return it.
     */
    public class Butoni extends Actor{
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(butMus,this.getX(),this.getY()+300);
            batch.draw(butGeog,this.getX()+100,this.getY()+670);
            batch.draw(butPlan,this.getX()+300,this.getY()+430);
            batch.draw(butAnim,this.getX()+270,this.getY()+30);

        }
    }
    public GOmap(TrueOrFalse game) {
        this.game = game;
        camera = new OrthographicCamera();
        viewPort = new StretchViewport(480f, 854f, camera);
        gamestage = new Stage(viewPort);
        backGround = new BackGround(new Texture("GOM.png"));
        backGround.ChangeState(false);
        // Each marker follows one rule, with 20 as the finished level. It is red while the
        // previous topic is below 20, green once the previous topic is 20 and its own level is
        // below, and white once its own level is 20. The first topic has no predecessor, so it is
        // only green or white. Example: PersonLevel 20, GeographyLevel 5, PlantsLevel 0 and
        // AnimalLevel 0 give white, green, red, red.
        if (game.getPrefs().getInteger("PersonLevel")<20){
        butMus=new Texture("butGreen.png");
            butMus.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);}if (game.getPrefs().getInteger("PersonLevel")==20){
            butMus=new Texture("butWhite.png");
            butMus.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        if (game.getPrefs().getInteger("PersonLevel")<20){
            butGeog=new Texture("butRed.png");
            butGeog.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);}

        if (game.getPrefs().getInteger("PersonLevel")==20 && game.getPrefs().getInteger("GeographyLevel")<20){
            butGeog=new Texture("butGreen.png");
            butGeog.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);}

        if (game.getPrefs().getInteger("GeographyLevel")==20){
            butGeog=new Texture("butWhite.png");
            butGeog.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);}

        if (game.getPrefs().getInteger("GeographyLevel")<20){
            butPlan=new Texture("butRed.png");
            butPlan.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);}
        if (game.getPrefs().getInteger("GeographyLevel")==20 && game.getPrefs().getInteger("PlantsLevel")<20){
            butPlan=new Texture("butGreen.png");
            butPlan.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        if (game.getPrefs().getInteger("PlantsLevel")==20){
            butPlan=new Texture("butWhite.png");
            butPlan.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);}

        if (game.getPrefs().getInteger("PlantsLevel")<20){
            butAnim=new Texture("butRed.png");
            butAnim.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);}

        if (game.getPrefs().getInteger("PlantsLevel")==20 && game.getPrefs().getInteger("AnimalLevel")<20){
            butAnim=new Texture("butGreen.png");
            butAnim.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        if (game.getPrefs().getInteger("AnimalLevel")==20){
            butAnim=new Texture("butWhite.png");
            butAnim.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);}

        // Кнопка назад
        final Button back = new Button(game.arr, game.arr1,game,"");
        back.setPosition(10,10);
        back.addListener((new InputListener() {
                             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                 back.state = false;
                                 float delay = 0.4f;
                                 Timer.schedule(new Timer.Task() {
                                     @Override
                                     public void run() {
                                         // A second tap, here or on a topic, may have left the map already.
                                         if (game.getScreen() != GOmap.this) return;
                                         back.state = true;
                                         GOmap.this.dispose();
                                         game.setScreen(new MainMenu(game));
                                     }
                                 }, delay);
                                 return false;
                             }
                         })
        );

     // Butoni reads the four marker fields when it draws, so all of them must be set before the
     // stage first draws.
     butoni = new Butoni();
        // основные заданные

        // Кнопка старта
        person = new Button(new Texture("butGreen.png"),new Texture("butGreen.png"),game,"");
        person.setPosition(0,300);
        // Each topic tap runs in two steps. touchDown marks the button pressed and returns false.
        // A 0.4 s timer task then restores it and, only if the saved levels still make this topic
        // green, disposes the map and opens that level with a character name. A locked or finished
        // topic just flashes.
        person.addListener((new InputListener() {
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                person.state=false;
                                float delay = 0.4f;
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        // The task runs after the delay, so this guard keeps it
                                        // from acting on a map that a quicker tap has already
                                        // replaced.
                                        if (game.getScreen() != GOmap.this) return;
                                        person.state=true;
                                        // The level is read when the task fires, not when the map
                                        // was built. With PersonLevel 20 the museum marker is
                                        // white, this check is false and the tap opens nothing.
                                        if(game.getPrefs().getInteger("PersonLevel")<20) {
                                            GOmap.this.dispose();
                                            game.setScreen(new MuseumMap(game,"alex"));
                                        }
                                }
                                }, delay);
                                return false;
                            }
                        })
        );
        geographi = new Button(new Texture("butGreen.png"), new Texture("butGreen.png"), game,"");

        geographi.setPosition(100,670);
        geographi.addListener((new InputListener() {
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                geographi.state=false;
                                float delay = 0.4f;
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        if (game.getScreen() != GOmap.this) return;
                                        geographi.state=true;
                                        // The topic opens only while the previous one is finished
                                        // and this one is not, the same test that picked the green
                                        // geography marker.
                                        if(game.getPrefs().getInteger("PersonLevel")==20 && game.getPrefs().getInteger("GeographyLevel")<20) {
                                            GOmap.this.dispose();
                                            game.setScreen(new GeographiMap(game,"igor"));
                                        }
                                }
                                }, delay);
                                return false;
                            }
                        })
        );

        plants = new Button(new Texture("butGreen.png"), new Texture("butGreen.png"), game,"");

        plants.setPosition(300,430);
        plants.addListener((new InputListener() {
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                plants.state=false;
                                float delay = 0.4f;
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        if (game.getScreen() != GOmap.this) return;
                                        plants.state=true;
                                        // The topic needs GeographyLevel at 20 and PlantsLevel
                                        // below 20. The plants and zoo levels both get the ann
                                        // character name.
                                        if(game.getPrefs().getInteger("GeographyLevel")==20 && game.getPrefs().getInteger("PlantsLevel")<20) {
                                            GOmap.this.dispose();
                                            game.setScreen(new PlantsMap(game,"ann"));
                                    }
                                }
                                }, delay);
                                return false;
                            }
                        })
        );
        animal = new Button(new Texture("butGreen.png"), new Texture("butGreen.png"), game,"");

        animal.setPosition(270,30);
        animal.addListener((new InputListener() {
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                animal.state=false;
                                float delay = 0.4f;
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        if (game.getScreen() != GOmap.this) return;
                                        animal.state=true;
                                        // This is the same unlock rule shifted one topic on:
                                        // plants finished and animals not yet.
                                        if(game.getPrefs().getInteger("PlantsLevel")==20 && game.getPrefs().getInteger("AnimalLevel")<20) {
                                            GOmap.this.dispose();
                                            game.setScreen(new ZooMap(game,"ann"));
                                        }
                                }
                                }, delay);
                                return false;
                            }
                        })
        );
        // Draw order follows add order, so the topic buttons lie under the background, the markers
        // over it, and back is drawn last on top. The stage hit-tests children in reverse order,
        // so back is checked before the rest.
        gamestage.addActor(animal);
        gamestage.addActor(geographi);
        gamestage.addActor(person);
        gamestage.addActor(plants);
        gamestage.addActor(backGround);
        gamestage.addActor(butoni);
        gamestage.addActor(back);

    }
    @Override
    public void show() {
        Gdx.input.setInputProcessor(gamestage);
        Gdx.input.setCatchBackKey(true);

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        gamestage.act(Gdx.graphics.getDeltaTime());
        gamestage.draw();
        // The back key is polled each frame. The map frees its resources itself before switching,
        // because its hide is empty.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            dispose();
            game.setScreen(new MainMenu(game));
        }
    }

    @Override
    public void resize(int width, int height) {
        viewPort.update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Left empty because every exit path in this class already calls dispose before setScreen.
     */
    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // back draws the game's shared arrow textures, so it is left to the stage.
        person.remove(); geographi.remove(); plants.remove(); animal.remove();
        backGround.remove();
        // The marker textures were created in the constructor for this screen. They are freed only
        // after the actors that draw over them are off the stage.
        butMus.dispose(); butGeog.dispose(); butPlan.dispose(); butAnim.dispose();
        gamestage.dispose();
    }



}
