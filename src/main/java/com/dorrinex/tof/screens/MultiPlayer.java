/*
 * Runs a two-player true/false quiz on one device. Two actor groups hold identical yes/no buttons,
 * the current question and a score line, and one group is turned 180° so the second player reads
 * it from the opposite edge. A tap gives a point to the player who tapped when the answer matches
 * the question's truth value, and to the opponent otherwise. The shared music acts as a lock: a
 * tap counts only while the music plays, so the first tap stops it and every button is ignored
 * until a 5 s task starts it again. Another 5 s task shows the next question and the scores, and
 * the game moves to RezultMulti once either score reaches 10.
 */
package com.dorrinex.tof.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.actors.BackGround;
import com.dorrinex.tof.actors.Button;
import com.dorrinex.tof.actors.Polosa;
import com.dorrinex.tof.actors.Textblock;
import com.dorrinex.tof.utils.QGenerator;

public class MultiPlayer implements Screen {
    TrueOrFalse game;
    private OrthographicCamera camera;
    private StretchViewport viewPort;
    Stage gamestage;
    /**
     * True while a question is on screen; false from an accepted tap until the next question
     * appears, while the answer text is shown.
     */
    Boolean state;
    /**
     * Index into qGenerator.question; each advance task raises it by one.
     */
    int currentQuestion;
    /**
     * Score of the player whose controls are in the rotated group, shown first on that player's
     * score line.
     */
    int points;
    /**
     * Score of the player whose controls are in the upright group.
     */
    int points1;
    Sound soundYes;
    Sound soundNo;
    QGenerator qGenerator;
    /**
     * textblock and textblock1 belong to the rotated group, and textblock2 and textblock3 to the
     * upright one. Each pair shows the same question, with the score line mirrored for its reader.
     */
    Textblock textblock;
    Textblock textblock1;
    Textblock textblock2;
    Textblock textblock3;
    Button yes;
    Button no;
    Button yes1;
    Button no1;
    Group group;
    Group group1;

    public MultiPlayer(final TrueOrFalse game, String pathJson) {
        this.game = game;
        camera = new OrthographicCamera();
        viewPort = new StretchViewport(480, 854, camera);
        gamestage = new Stage(viewPort);
        state = true;
        currentQuestion = 0;
        points = 0;
        points1 = 0;
        soundYes = Gdx.audio.newSound(Gdx.files.internal("yes.mp3"));
        soundNo = Gdx.audio.newSound(Gdx.files.internal("no.mp3"));
        qGenerator = new QGenerator(pathJson);
        // Entry 0 is read here in the constructor, so an empty question list fails before the
        // screen is built.
        System.out.print(qGenerator.question.get(0).getQustion());
        BackGround backGround = new BackGround(new Texture("bgmulti.png"));
        backGround.ChangeState(false);
        Polosa polosa = new Polosa(game);
        // Placed at y 425, about half of the 854-unit height, so the strip lies between the two
        // players' halves.
        polosa.setPosition(0, 425);
        textblock = new Textblock(game);
        textblock.setText(qGenerator.question.get(currentQuestion).getQustion());
        textblock.setPosition(20, 375);
        textblock1 = new Textblock(game);
        textblock1.setText(game.myBundle.get("Player1") + " " + points + ":" + points1 + " " + game.myBundle.get("Player"));
        textblock1.setPosition(20, 180);
        textblock2 = new Textblock(game);
        textblock2.setText(qGenerator.question.get(currentQuestion).getQustion());
        textblock2.setPosition(20, 375);
        textblock3 = new Textblock(game);
        // The order is reversed from textblock1. For example, with points 3 and points1 5,
        // textblock1 reads "Player1 3:5 Player" and this line reads "Player 5:3 Player1".
        textblock3.setText(game.myBundle.get("Player") + " " + points1 + ":" + points + " " + game.myBundle.get("Player1"));
        textblock3.setPosition(20, 180);
        Textblock player1= new Textblock(game);
        player1.setText(game.myBundle.get("Player1"));
        player1.setPosition(20, 415);
        Textblock player= new Textblock(game);
        player.setText(game.myBundle.get("Player"));
        // Both labels use the same local position, but they sit in different groups, so they end
        // up on opposite halves of the screen.
        player.setPosition(20, 415);
        yes = new Button(new Texture(game.myBundle.get("butT")),
                new Texture(game.myBundle.get("butT2")), game);
        yes.setPosition(0, 20);
        yes.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The playing music is the gate for taps. Stopping it here at once blocks all four
                // buttons, the opponent's included, until a closing task restarts it.
                if (game.music.isPlaying()) {
                    game.music.stop();
                    Gdx.app.log("press but", "yes");
                    yes.state = false;
                    // A yes is right when getTrue() is true. A right answer gives this side a
                    // point in points, and a wrong one gives the other side a point in points1.
                    if (qGenerator.question.get(currentQuestion).getTrue()) {
                        System.out.println("Вы угадали!");
                        soundYes.play(0.1f);
                        points++;
                    } else {
                        soundNo.play(0.1f);
                        points1++;
                    }
                    System.out.println("points = " + points);
                    // Prevents a second advance task from being scheduled while one is pending; in
                    // the meantime both question texts show the answer.
                    if (state) {
                        state = false;
                        textblock.setText(qGenerator.question.get(currentQuestion).getAnswer());
                        textblock2.setText(qGenerator.question.get(currentQuestion).getAnswer());
                        float delay = 5; // seconds
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {

                                // The index is advanced before it is read, so the list needs an
                                // entry at the new index. Both score lines are rebuilt here from
                                // the updated counts.
                                currentQuestion++;
                                textblock.setText(qGenerator.question.get(currentQuestion).getQustion());
                                textblock1.setText(game.myBundle.get("Player1") + " " + points + ":" + points1 + " " + game.myBundle.get("Player"));
                                textblock2.setText(qGenerator.question.get(currentQuestion).getQustion());
                                textblock3.setText(game.myBundle.get("Player") + " " + points1 + ":" + points + " " + game.myBundle.get("Player1"));

                                state = true;




                            }
                        }, delay);
                    }
                    // The closing task sets the button back, reopens the tap gate by restarting
                    // the music, and checks whether the game is over.
                    float delay = 5; // seconds
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            // Left by the back key in the meantime: no music and no result screen.
                            if (game.getScreen() != MultiPlayer.this) return;
                            yes.state = true;
                            game.music.play();
                            // Resumes the track at 12 s, while show starts it at 11 s.
                            game.music.setPosition(12);
                            // For example, with points at 9 and a right yes from this side, points
                            // becomes 10, and 5 s later RezultMulti receives (10, points1). Each
                            // accepted tap moves exactly one score by one, so testing for equality
                            // with 10 catches the first score to reach it.
                            if (points==10||points1==10){
                                game.setScreen(new RezultMulti(game,points,points1));
                            }


                        }
                    }, delay);
                }
                return false;
            }
        });

        no = new Button(new Texture(game.myBundle.get("butF")),
                new Texture(game.myBundle.get("butF2")), game);
        no.setPosition(230, 20);
        no.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.music.isPlaying()) {
                    game.music.stop();
                    no.state = false;
                    Gdx.app.log("press but", "no");
                    // Mirror of yes: a no is right when getTrue() is false, and a wrong no gives
                    // points1 a point.
                    if (!qGenerator.question.get(currentQuestion).getTrue()) {
                        System.out.println("Вы угадали!");
                        soundYes.play(0.1f);
                        points++;
                    } else {
                        soundNo.play(0.1f);
                        points1++;
                    }
                    System.out.println("points = " + points);
                    if (state) {
                        state = false;
                        textblock.setText(qGenerator.question.get(currentQuestion).getAnswer());
                        textblock2.setText(qGenerator.question.get(currentQuestion).getAnswer());
                        float delay = 5; // seconds
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {

                                currentQuestion++;
                                textblock.setText(qGenerator.question.get(currentQuestion).getQustion());
                                textblock1.setText(game.myBundle.get("Player1") + " " + points + ":" + points1 + " " + game.myBundle.get("Player"));
                                textblock2.setText(qGenerator.question.get(currentQuestion).getQustion());
                                textblock3.setText(game.myBundle.get("Player") + " " + points1 + ":" + points + " " + game.myBundle.get("Player1"));

                                state = true;



                            }
                        }, delay);
                    }
                    float delay = 5; // seconds
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            if (game.getScreen() != MultiPlayer.this) return;
                            no.state = true;
                            game.music.play();
                            game.music.setPosition(12);
                            if (points==10||points1==10){
                                game.setScreen(new RezultMulti(game,points,points1));
                            }



                        }
                    }, delay);

                }
                return false;
            }
        });
        yes1 = new Button(new Texture(game.myBundle.get("butT")),
                new Texture(game.myBundle.get("butT2")), game);
        yes1.setPosition(0, 20);
        // Same flow as yes but for the upright group: a right answer raises points1 and a wrong
        // one raises points.
        yes1.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.music.isPlaying()) {
                    game.music.stop();
                    Gdx.app.log("press but", "yes");
                    yes1.state = false;
                    if (qGenerator.question.get(currentQuestion).getTrue()) {
                        System.out.println("Вы угадали!");
                        soundYes.play(0.1f);
                        points1++;
                    } else {
                        soundNo.play(0.1f);
                        points++;
                    }
                    System.out.println("points1 = " + points1);
                    if (state) {
                        state = false;
                        textblock.setText(qGenerator.question.get(currentQuestion).getAnswer());
                        textblock2.setText(qGenerator.question.get(currentQuestion).getAnswer());
                        float delay = 5; // seconds
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {

                                currentQuestion++;
                                textblock.setText(qGenerator.question.get(currentQuestion).getQustion());
                                textblock1.setText(game.myBundle.get("Player1") + " " + points + ":" + points1 + " " + game.myBundle.get("Player"));
                                textblock2.setText(qGenerator.question.get(currentQuestion).getQustion());
                                textblock3.setText(game.myBundle.get("Player") + " " + points1 + ":" + points + " " + game.myBundle.get("Player1"));

                                state = true;



                            }
                        }, delay);
                    }
                    float delay = 5; // seconds
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            if (game.getScreen() != MultiPlayer.this) return;
                            yes1.state = true;
                            game.music.play();
                            game.music.setPosition(12);
                            if (points==10||points1==10){
                                game.setScreen(new RezultMulti(game,points,points1));
                            }


                        }
                    }, delay);
                }
                return false;
            }
        });
        no1 = new Button(new Texture(game.myBundle.get("butF")),
                new Texture(game.myBundle.get("butF2")), game);
        no1.setPosition(230, 20);
        // Mirror of yes1: a no is right when getTrue() is false, a right answer raises points1 and
        // a wrong one raises points.
        no1.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.music.isPlaying()) {
                    game.music.stop();
                    no1.state = false;
                    Gdx.app.log("press but", "no");
                    if (!qGenerator.question.get(currentQuestion).getTrue()) {
                        System.out.println("Вы угадали!");
                        soundYes.play(0.1f);
                        points1++;
                    } else {
                        soundNo.play(0.1f);
                        points++;
                    }
                    System.out.println("points = " + points);
                    if (state) {
                        state = false;
                        textblock.setText(qGenerator.question.get(currentQuestion).getAnswer());
                        textblock2.setText(qGenerator.question.get(currentQuestion).getAnswer());
                        float delay = 5; // seconds
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {

                                currentQuestion++;
                                textblock.setText(qGenerator.question.get(currentQuestion).getQustion());
                                textblock1.setText(game.myBundle.get("Player1") + " " + points + ":" + points1 + " " + game.myBundle.get("Player"));
                                textblock2.setText(qGenerator.question.get(currentQuestion).getQustion());
                                textblock3.setText(game.myBundle.get("Player") + " " + points1 + ":" + points + " " + game.myBundle.get("Player1"));

                                state = true;



                            }
                        }, delay);
                    }
                    float delay = 5; // seconds
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            if (game.getScreen() != MultiPlayer.this) return;
                            no1.state = true;
                            game.music.play();
                            game.music.setPosition(12);
                            if (points==10||points1==10){
                                game.setScreen(new RezultMulti(game,points,points1));
                            }



                        }
                    }, delay);

                }
                return false;
            }
        });

        group= new Group();
        group.addActor(yes);
        group.addActor(no);
        group.addActor(textblock);
        group.addActor(textblock1);
        group.addActor(player1);
        // With the default origin (0, 0), moving the group to (480, 854) and rotating it 180° maps
        // a child at local (x, y) to stage (480−x, 854−y). The yes button at (0, 20) therefore
        // lands with its corner at (480, 834), and this half reads upside down from the top edge.
        group.setPosition(480,854);
        group.setRotation(180);
        // Left at the stage origin and not rotated, so yes1 and no1 sit along the bottom edge.
        group1= new Group();
        group1.addActor(yes1);
        group1.addActor(no1);
        group1.addActor(textblock2);
        group1.addActor(textblock3);
        group1.addActor(player);

        // Actors are drawn in the order they are added: the background goes first, and the strip
        // goes last so it lies over both groups.
        gamestage.addActor(backGround);
        gamestage.addActor(group);
        gamestage.addActor(group1);
        gamestage.addActor(polosa);
    }

    public void show() {
        Gdx.input.setInputProcessor(gamestage);
        Gdx.input.setCatchBackKey(true);
        game.music.play();
        // Starting the music here also opens the tap gate that every touchDown checks.
        game.music.setPosition(11);

    }

    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        gamestage.act(Gdx.graphics.getDeltaTime());
        gamestage.draw();
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

            // Goes back to a new MainMenu. The closing tasks check getScreen and return early
            // after this switch, so they neither restart the music nor open the result screen.
            game.setScreen(new MainMenu(game));

        }
    }
    public void resize(int width, int height) {
        // The fixed 480×854 world is stretched to the new window, so touch positions map to the
        // same buttons at any size.
        viewPort.update(width, height);
    }

    public void pause() {

    }

    public void resume() {

    }

    public void hide() {

    }

    public void dispose() {

    }
}
