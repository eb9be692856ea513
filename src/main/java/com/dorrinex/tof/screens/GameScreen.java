/*
 * Runs one true-or-false quiz round. The constructor loads questions from a JSON path through
 * QGenerator, builds a stage holding the character, question text, counter, hearts, the yes/no
 * buttons, a hidden OK button and a back button, and wires their listeners. A yes or no press
 * scores the current question and slides OK into view. Pressing OK hides it, advances i, restarts
 * the music and checks the end conditions. Each way out calls dispose() first and then gives
 * game.setScreen either the results screen, the map picked by the screen key, or GOmap.
 */
package com.dorrinex.tof.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.actors.BackGround;
import com.dorrinex.tof.actors.Buton;
import com.dorrinex.tof.actors.Button;
import com.dorrinex.tof.actors.Hurt;
import com.dorrinex.tof.actors.Person;
import com.dorrinex.tof.actors.Textblock;
import com.dorrinex.tof.screens.level.GeographiMap;
import com.dorrinex.tof.screens.level.GeographiMap2;
import com.dorrinex.tof.screens.level.GeographiMap3;
import com.dorrinex.tof.screens.level.GeographiMap4;
import com.dorrinex.tof.screens.level.MuseumMap;
import com.dorrinex.tof.screens.level.MuseumMap2;
import com.dorrinex.tof.screens.level.MuseumMap3;
import com.dorrinex.tof.screens.level.MuseumMap4;
import com.dorrinex.tof.screens.level.PlantsMap;
import com.dorrinex.tof.screens.level.PlantsMap2;
import com.dorrinex.tof.screens.level.PlantsMap3;
import com.dorrinex.tof.screens.level.PlantsMap4;
import com.dorrinex.tof.screens.level.ZooMap;
import com.dorrinex.tof.screens.level.ZooMap2;
import com.dorrinex.tof.screens.level.ZooMap3;
import com.dorrinex.tof.screens.level.ZooMap4;
import com.dorrinex.tof.utils.QGenerator;

/**
 * Quiz round over one question file: each answer costs a heart or earns a point, and the round
 * ends on 0 hp, on 5 points, once i reaches 9, or when the file has no question left.
 */
public class GameScreen implements Screen {

    TrueOrFalse game;
    private Person person;
    /**
     * Key naming the caller, such as "MainM", "Animal1" or "Person3"; it picks the map the back
     * button returns to and the hud level that 5 points raises.
     */
    final String screen;

    /**
     * Hidden at y = -70 and shown at y = 50; its listener only reacts once the slide has finished
     * at exactly 50.
     */
    Buton ok;


    /**
     * Raw heart count from the caller; the constructor turns it into hp.
     */
    String HP;
    public int hp;
    public int points;
    /**
     * True while the current question still shows its text; the first answer swaps in the
     * explanation and clears it, and OK sets it again.
     */
    Boolean state;

    Sound soundYes;
    Sound soundNo;
    /**
     * Zero-based index into qGenerator.question; the counter shows i + 1.
     */
    public int i;

    private OrthographicCamera camera;
    private StretchViewport viewPort;
    Stage startgamesStage;

    QGenerator qGenerator;
    Hurt hurt;

    BackGround backGround;

    Button yes;
    Button no;

    Textblock textblock;
    Textblock textblock1;

    /**
     * The yes, no and OK listeners share i, hp, points and state, so they rely on the order
     * answer, then OK, for each question.
     */
    public GameScreen(final TrueOrFalse gameS, String pathJson, final String charName, String HP, final String screen) {
        game = gameS;
        person = new Person(charName);
        this.screen = screen;
        //кнока назад
        final Button back = new Button(game.arr, game.arr1, game, "");
        back.setPosition(10, 730);
        back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The back button reads as pressed until the delayed task below runs.
                back.state = false;
                float delay = 0.4f; // seconds

                // The switch runs 0.4 s later on libGDX's Timer, so the screen stays live and
                // keeps rendering during that gap.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        // A second press, or another way out, may have left this screen already.
                        if (game.getScreen() != GameScreen.this) return;
                        back.state = true;
                        // The keys are all distinct, so at most one branch runs, and each disposes
                        // this screen before building its map; a key that matches none leaves the
                        // round in place with the button re-enabled.
                        if ("MainM".equals(screen)) {
                            dispose();
                            game.setScreen(new MainMenu(game));
                        }
                        if ("Animal1".equals(screen)) {
                            dispose();
                            // The four Animal and four Plants maps are built with "ann", Geography
                            // with "igor" and Person with "alex".
                            game.setScreen(new ZooMap(game, "ann"));
                        }
                        if ("Animal2".equals(screen)) {
                            dispose();
                            game.setScreen(new ZooMap2(game, "ann"));
                        }
                        if ("Animal3".equals(screen)) {
                            dispose();
                            game.setScreen(new ZooMap3(game, "ann"));
                        }
                        if ("Animal4".equals(screen)) {
                            dispose();
                            game.setScreen(new ZooMap4(game, "ann"));
                        }

                        if ("Plants1".equals(screen)) {
                            dispose();
                            game.setScreen(new PlantsMap(game, "ann"));
                        }
                        if ("Plants2".equals(screen)) {
                            dispose();
                            game.setScreen(new PlantsMap2(game, "ann"));
                        }
                        if ("Plants3".equals(screen)) {
                            dispose();
                            game.setScreen(new PlantsMap3(game, "ann"));
                        }
                        if ("Plants4".equals(screen)) {
                            dispose();
                            game.setScreen(new PlantsMap4(game, "ann"));
                        }

                        if ("Geography1".equals(screen)) {
                            dispose();
                            game.setScreen(new GeographiMap(game, "igor"));
                        }
                        if ("Geography2".equals(screen)) {
                            dispose();
                            game.setScreen(new GeographiMap2(game, "igor"));
                        }
                        if ("Geography3".equals(screen)) {
                            dispose();
                            game.setScreen(new GeographiMap3(game, "igor"));
                        }
                        if ("Geography4".equals(screen)) {
                            dispose();
                            game.setScreen(new GeographiMap4(game, "igor"));
                        }

                        if ("Person1".equals(screen)) {
                            dispose();
                            game.setScreen(new MuseumMap(game, "alex"));
                        }
                        if ("Person2".equals(screen)) {
                            dispose();
                            game.setScreen(new MuseumMap2(game, "alex"));
                        }
                        if ("Person3".equals(screen)) {
                            dispose();
                            game.setScreen(new MuseumMap3(game, "alex"));
                        }
                        if ("Person4".equals(screen)) {
                            dispose();
                            game.setScreen(new MuseumMap4(game, "alex"));
                        }
                    }
                }, delay);

                return false;
            }
        });


        // Starts below the visible area, so it cannot be pressed until an answer slides it up.
        ok = new Buton(new Texture("gamesbut/ok.png"));
        ok.setPosition(190, -70);
        ok.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Exact equality fails during the 0.5 s moveTo, so taps while OK is still sliding
                // are ignored.
                if (ok.getY() == 50) {
                    ok.addAction(Actions.moveTo(190, -70, 0.5f));
                    // A file with no question left ends the round before the next one is loaded.
                    if (i + 1 == qGenerator.question.size()) {
                        dispose();
                        game.setScreen(new RezultG(game, points, hp, charName, screen));
                        return false;
                    }
                    // The counter shows i + 1 as the question number.
                    i++;
                    // The next question replaces the explanation that the answer handler put into
                    // textblock.
                    textblock.setText(qGenerator.question.get(i).getQustion());
                    textblock1.setText(game.myBundle.get("vopros") + (i + 1)+" "+game.myBundle.get("vachiOch") + points);
                    // Re-arms every part of the per-question state that an answer changed: the
                    // explanation flag, the face and both buttons.
                    state = true;
                    person.setEmotion("normal");
                    yes.state = true;
                    no.state = true;
                    // Yes and no only act while the music is playing, so restarting it here is
                    // what lets the next answer be given; setPosition seeks to 12 s.
                    game.music.play();
                    game.music.setPosition(12);

                    // A MainM round ends on 0 hp (or, above, when its file runs out); the point and
                    // question limits below apply just to the topic rounds.
                    if(screen.equals("MainM") && hp == 0)
                    {
                        dispose();
                        game.setScreen(new RezultG(game, points, hp,charName, screen));
                    }
                    // All four Person keys share one rule: leave on 0 hp, or once i reaches 9,
                    // unless the score is exactly 5.
                    if (screen.equals("Person1") || screen.equals("Person2") || screen.equals("Person3") || screen.equals("Person4")) {
                        // при 5 очках экран результатов откроется ниже
                        if ((hp == 0 || i == 9) && points != 5) {
                            dispose();
                           game.setScreen(new RezultG(game, points, hp,charName, screen));
                        }

                        // Points rise by one per correct answer and are checked after every OK, so
                        // this fires on the answer that brings the score to 5.
                        if (points == 5) {

                            // The museum level lives on game.hud, so it lasts beyond this screen.
                            game.hud.setPersonLevel(game.hud.getPersonLevel() + 1);

                            System.out.println("PersonLevel = "+game.hud.getPersonLevel());


                            dispose();
                            game.setScreen(new RezultG(game, points, hp,charName, screen));

                        }
                    }

                    // Same limits as the Person branch; here a fifth point raises the geography
                    // level.
                    if (screen.equals("Geography1") || screen.equals("Geography2") || screen.equals("Geography3") || screen.equals("Geography4")) {
                        if ((hp == 0 || i == 9) && points != 5) {
                            dispose();
                            game.setScreen(new RezultG(game, points, hp,charName, screen));
                        }
                        if (points == 5) {

                            game.hud.setGeographyLevel(game.hud.getGeographyLevel() + 1);

                            System.out.println("GeographyLevel = "+game.hud.getGeographyLevel()+"1");

                            dispose();
                            game.setScreen(new RezultG(game, points, hp,charName, screen));

                        }
                    }


                    // Same limits again; a fifth point raises the animal level.
                    if (screen.equals("Animal1") || screen.equals("Animal2") || screen.equals("Animal3") || screen.equals("Animal4")) {
                        if ((hp == 0 || i == 9) && points != 5) {
                            dispose();
                            game.setScreen(new RezultG(game, points, hp,charName, screen));
                        }

                        if (points == 5) {

                            game.hud.setAnimalLvl(game.hud.getAnimalLvl() + 1);

                            System.out.println("AnimalLevel = "+game.hud.getAnimalLvl());


                            dispose();
                            game.setScreen(new RezultG(game, points, hp,charName, screen));

                        }
                    }


                    // Same limits; a fifth point raises the plants level.
                    if (screen.equals("Plants1") || screen.equals("Plants2") || screen.equals("Plants3") || screen.equals("Plants4"))
                    {
                        if ((hp == 0 || i == 9) && points != 5) {
                            dispose();
                            game.setScreen(new RezultG(game, points, hp,charName, screen));

                        }

                        if (points == 5) {

                            game.hud.setPlantsLvl(game.hud.getPlantsLvl() + 1);

                            System.out.println("PlantsLevel = "+game.hud.getPlantsLvl());


                            dispose();
                            game.setScreen(new RezultG(game, points, hp,charName, screen));

                        }

                    }
                }
                return false;
            }
        });

        this.HP = HP;
        // Any string other than "1" to "4" falls back to 5. Example: "0" or "7" both start the
        // round with 5 hearts.
        hp = 5;


        if (HP.equals("5")) hp = 5;
        if (HP.equals("4")) hp = 4;
        if (HP.equals("3")) hp = 3;
        if (HP.equals("2")) hp = 2;
        if (HP.equals("1")) hp = 1;


        // Positions here and below are in the 480 by 854 units of the viewport set up further
        // down.
        person.setPosition(112, 50);//ставим в позицию человека
        points = 0;
        state = true;
        soundYes = Gdx.audio.newSound(Gdx.files.internal("yes.mp3"));
        soundNo = Gdx.audio.newSound(Gdx.files.internal("no.mp3"));

        i = 0;//номер вопроса

        //экран
        camera = new OrthographicCamera();
        // StretchViewport scales this fixed virtual area to any window size without keeping its
        // aspect ratio.
        viewPort = new StretchViewport(480, 854, camera);
        startgamesStage = new Stage(viewPort);


        //фабрика
        qGenerator = new QGenerator(pathJson);
        // The heart image is chosen by assigning one of the "Nhp" keys to hurt.heart.
        hurt = new Hurt();

        // Reads index 0, so the question file must hold at least one entry.
        System.out.print(qGenerator.question.get(0).getQustion());

        backGround = new BackGround(new Texture("bg2.png"));//добавляем фон


        // hp is 1 to 5 at this point, so exactly one of these lines sets the starting image.
        if (hp == 5) hurt.heart = "5hp";
        if (hp == 4) hurt.heart = "4hp";
        if (hp == 3) hurt.heart = "3hp";
        if (hp == 2) hurt.heart = "2hp";
        if (hp == 1) hurt.heart = "1hp";


        //кнопки
        yes = new Button(new Texture(game.myBundle.get("butT")), new Texture(game.myBundle.get("butT2")), game);

        // Yes sits at the left edge of the bottom row and no 230 units to its right.
        yes.setPosition(0, 20);
        yes.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The whole handler is gated on the music: it stops the music, so a second press
                // before OK does nothing.
                if(game.music.isPlaying())
                {

                game.music.stop();


                Gdx.app.log("press but", "yes");
                yes.state = false;
                // Sliding OK up to y = 50 is what later lets its listener accept a press.
                ok.addAction(Actions.moveTo(190, 50, 0.5f));
                // A yes answer is correct when the question's getTrue() is true.
                if (qGenerator.question.get(i).getTrue() == true) {
                    System.out.println("Вы угадали!");
                    soundYes.play(0.1f);
                    person.setEmotion("smile");
                    points++;
                } else {
                    soundNo.play(0.1f);
                    person.setEmotion("evil");
                    // Each wrong answer costs one heart and maps the new hp, 0 to 4, onto its
                    // heart image; the end check waits for OK.
                    hp--;
                    if (hp == 4) hurt.heart = "4hp";
                    if (hp == 3) hurt.heart = "3hp";
                    if (hp == 2) hurt.heart = "2hp";
                    if (hp == 1) hurt.heart = "1hp";
                    if (hp == 0) hurt.heart = "0hp";
                }
                System.out.println("HP = " + hp);
                System.out.println("points = " + points);
                // Only the first answer to a question swaps in the explanation text.
                if (state == true) {
                    state = false;
                    textblock.setText(qGenerator.question.get(i).getAnswer());

                    float delay = 5; // seconds
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                        }
                    }, delay);

                }

                float delay=5;
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {

                    }
                }, delay);
                }


                return false;
            }
        });


        // Mirrors yes, except that an answer counts as correct when getTrue() is false.
        no = new Button(new Texture(game.myBundle.get("butF")), new Texture(game.myBundle.get("butF2")), game);

        no.setPosition(230, 20);
        no.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.music.isPlaying())
                {
                game.music.stop();

                // Here OK starts sliding before the button is disabled; yes does the same steps in
                // the other order.
                ok.addAction(Actions.moveTo(190, 50, 0.5f));
                no.state = false;
                Gdx.app.log("press but", "no");
                if (qGenerator.question.get(i).getTrue() == false) {
                    System.out.println("Вы угадали!");
                    soundYes.play(0.1f);
                    person.setEmotion("smile");
                    points++;
                } else {
                    soundNo.play(0.1f);
                    person.setEmotion("evil");
                    hp--;
                    if (hp == 4) hurt.heart = "4hp";
                    if (hp == 3) hurt.heart = "3hp";
                    if (hp == 2) hurt.heart = "2hp";
                    if (hp == 1) hurt.heart = "1hp";
                    if (hp == 0) hurt.heart = "0hp";
                }
                System.out.println("HP = " + hp);
                System.out.println("points = " + points);
                if (state == true) {
                    state = false;
                    textblock.setText(qGenerator.question.get(i).getAnswer());
                }
                }
                return false;
            }
        });

        // The question text sits at y = 630 and the counter line just above it at 690.
        textblock = new Textblock(game);
        textblock.setText(qGenerator.question.get(i).getQustion());
        textblock.setPosition(20, 630);


        textblock1 = new Textblock(game);
        textblock1.setText(game.myBundle.get("vopros") + (i + 1) +" "+game.myBundle.get("vachiOch")+ points);
        textblock1.setPosition(20, 690);

        //все
        startgamesStage.addActor(backGround);
        // Stage draws actors in the order they were added, so the background is at the bottom and
        // the back button is drawn last, on top.
        startgamesStage.addActor(person);
        startgamesStage.addActor(textblock);
        startgamesStage.addActor(yes);
        startgamesStage.addActor(no);
        startgamesStage.addActor(ok);
        startgamesStage.addActor(hurt);
        startgamesStage.addActor(textblock1);
        startgamesStage.addActor(back);
    }

    @Override
    public void show() {

        Gdx.app.log("load GameScreen treu", "yes");

        // Touches now go to the stage. Catching the back key keeps Android from closing the app,
        // so render can handle it.
        Gdx.input.setInputProcessor(startgamesStage);
        Gdx.input.setCatchBackKey(true);

        // Starting the music also enables the first answer, because yes and no check isPlaying().
        game.music.play();
        game.music.setPosition(11);
    }

    @Override
    public void render(float delta) {

        // Clears to white before the stage draws over it each frame.
        Gdx.gl.glClearColor(1, 1, 1, 1);// белый фон
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Acting the stage advances running actions, such as OK's moveTo.
        startgamesStage.act(Gdx.graphics.getDeltaTime());
        startgamesStage.draw();

        // The key is polled each frame, so holding it leaves on the first frame after dispose and
        // goes to GOmap whatever the screen key is.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            dispose();
            game.setScreen(new GOmap(game));
        }

    }

    @Override
    public void resize(int width, int height) {
        // The viewport must learn the new window size, or the stage keeps its old scaling.
        viewPort.update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Game.setScreen calls hide on the outgoing screen, so the music stops on every exit path.
        game.music.stop();

    }

    /**
     * Releases the question source, the actors, both sounds and then the stage, and sets the
     * fields to null, so nothing on this screen should run after it.
     */
    @Override
    public void dispose() {
        //все освобождаем
        qGenerator.dispose();
        qGenerator = null;

        textblock = null;

        textblock1 = null;

        hurt.remove();
        hurt = null;

        backGround.remove();
        backGround = null;

        // Listeners are cleared so the removed buttons no longer point back into this screen.
        yes.clearListeners();
        yes.remove();
        yes = null;

        no.clearListeners();
        no.remove();
        no = null;

        ok.remove();
        ok = null;

        person.remove();
        person = null;


        // Sounds hold native audio resources, so they are disposed explicitly rather than just
        // dropped.
        soundNo.dispose();
        soundNo = null;

        soundYes.dispose();
        soundYes = null;

        // Last, after the actors were removed, because the stage owns the batch that drew them.
        startgamesStage.dispose();

    }

}
