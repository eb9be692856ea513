/*
 * Runs one quiz round on a Scene2D stage. The constructor loads the question list, builds every
 * actor and wires three touch listeners, and render only clears, acts and draws the stage. The yes
 * and no listeners score the current quote once, guarded by stateBut, and slide ok into view. The
 * ok listener then either moves questionIndex on and picks a new candidate name, or, when hp has
 * reached 0 or no quote is left, disposes this screen and opens RezultG with point and hp. Vopros
 * reads citata, ktoskazal, point and questionIndex on every draw, so setting those fields is
 * enough to change the text.
 */
package com.dorrinex.tof.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrinex.tof.TrueOrFalse;
import com.dorrinex.tof.actors.BackGround;
import com.dorrinex.tof.actors.Buton;
import com.dorrinex.tof.actors.Button;
import com.dorrinex.tof.actors.Hurt;
import com.dorrinex.tof.actors.Person;
import com.dorrinex.tof.utils.QGenerator;

/**
 * Quiz screen: shows a quote with one of four candidate authors, and the player taps yes or no to
 * say whether that name is the real author. A wrong answer costs one of five hp; at 0 hp, or
 * after the last quote, the ok button leads to the result screen.
 */
public class WhoSay implements Screen {
    TrueOrFalse game;
    private OrthographicCamera camera;
    private StretchViewport viewPort;
    private Stage startgamesStage;
    private QGenerator qGenerator;
    /**
     * Count of correct answers, shown by Vopros and passed to RezultG.
     */
    private int point;
    /**
     * Index into qGenerator.question of the quote on screen; it starts at 0 and only the ok
     * listener moves it on.
     */
    private int questionIndex;
    private int numbVopros;
    private String citata;
    private Sound soundYes;
    private Sound soundNo;
    private Person person;
    private Texture panelTexture;
    private BackGround backGround;
    /**
     * Lives left, starting at 5; each wrong answer lowers it by one, and hurt.heart mirrors it as
     * a key from "5hp" to "0hp".
     */
    private int hp;
    private Button yes;
    private Button no;
    private Buton ok;
    /**
     * True from the moment yes or no scores the current quote until ok moves on; it blocks a
     * second answer and is the only state in which ok reacts.
     */
    private Boolean stateBut;
    private Hurt hurt;
    /**
     * Which of the four candidate getters, 1 to 4, supplied ktoskazal.
     */
    private int name;
    /**
     * Name shown as the claimed author; after an answer it is replaced by the true author, so the
     * panel then shows the correct name.
     */
    private String ktoskazal;
    private Vopros vopros;


    public WhoSay(final TrueOrFalse game) {
        this.game = game;
        camera = new OrthographicCamera();
        // Fixed 480x854 world stretched to the window, so every position below is in these units
        // whatever the screen size.
        this.viewPort = new StretchViewport(480, 854, camera);
        startgamesStage = new Stage(viewPort);
        qGenerator = new QGenerator("quest/Ru/citi.json");
        // Needs a non-empty question list, since questionIndex is still 0 here.
        citata = qGenerator.question.get(questionIndex).getCitata();
        soundYes = Gdx.audio.newSound(Gdx.files.internal("yes.mp3"));
        soundNo = Gdx.audio.newSound(Gdx.files.internal("no.mp3"));
        this.person = new Person("ann");
        person.setPosition(112, 50);
        panelTexture=new Texture("b1.png");
        panelTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.backGround = new BackGround(new Texture("bg2.png"));
        this.backGround.ChangeState(false);
        hp = 5;
        stateBut = false;
        hurt = new Hurt();
        // Maps hp to the heart key; hp was just set to 5, so here only the first branch fires.
        if (hp == 5) { hurt.heart = "5hp";}
        if (hp == 4) { hurt.heart = "4hp";}
        if (hp == 3) { hurt.heart = "3hp";}
        if (hp == 2) { hurt.heart = "2hp";}
        if (hp == 1) { hurt.heart = "1hp";}
        if (hp == 0) { hurt.heart = "0hp";}
        // Math.random() lies in [0,1), so *4+1 lies in [1,5) and the cast gives 1 to 4; e.g.
        // 0.62*4+1 = 3.48 becomes 3, so exactly one branch below sets ktoskazal.
        name=(int)(Math.random()*4+1);
        if (name==1) {ktoskazal = qGenerator.question.get(questionIndex).getName1();}
        if (name==2) {ktoskazal = qGenerator.question.get(questionIndex).getName2();}
        if (name==3) {ktoskazal = qGenerator.question.get(questionIndex).getName3();}
        if (name==4) {ktoskazal = qGenerator.question.get(questionIndex).getName4();}
        vopros = new Vopros();
        // Vopros draws at offsets from its own position, so y -50 moves the whole text panel down;
        // e.g. the quote at offset 700 lands at 650.
        vopros.setPosition(0, -50);
        yes = new Button(new Texture(game.myBundle.get("butT")), new Texture(game.myBundle.get("butT2")), game);
        yes.setPosition(0, 20);
        yes.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first answer to each quote counts; later taps fall through until ok
                // clears stateBut.
                if(!stateBut){
                game.music.stop();
                yes.state =false;
                // Slides ok from its resting place below the screen at y -70 up to y 50 over half
                // a second.
                ok.addAction(Actions.moveTo(190,50,0.5f));
                // Yes is correct exactly when the shown name equals the true author.
                if (ktoskazal.equals(qGenerator.question.get(questionIndex).getNametrue())) {
                    point++;
                    soundYes.play(0.1f);
                    person.setEmotion("smile");
                } else {
                    soundNo.play(0.1f);
                    // Shows the true author in place of the wrong one, so the player sees the
                    // right answer.
                    ktoskazal=qGenerator.question.get(questionIndex).getNametrue();
                    person.setEmotion("evil");
                    hp--;
                    if (hp == 5) { hurt.heart = "5hp";}
                    if (hp == 4) { hurt.heart = "4hp";}
                    if (hp == 3) { hurt.heart = "3hp";}
                    if (hp == 2) { hurt.heart = "2hp";}
                    if (hp == 1) { hurt.heart = "1hp";}
                    if (hp == 0) { hurt.heart = "0hp";}
                }
                stateBut=true;
            }
                // Returning false leaves the press unhandled by this listener, so it gets no
                // touchUp for it.
                return false;
            }
        });
        no = new Button(new Texture(game.myBundle.get("butF")), new Texture(game.myBundle.get("butF2")), game);
        no.setPosition(230, 20);
        no.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(!stateBut){
                    game.music.stop();
                    no.state =false;
                    ok.addAction(Actions.moveTo(190,50,0.5f));
                    // No is correct only when the shown name is not the true author; a match means
                    // the player rejected the real author.
                    if (ktoskazal.equals(qGenerator.question.get(questionIndex).getNametrue())) {
                        soundNo.play(0.1f);
                        person.setEmotion("evil");
                        hp--;
                        if (hp == 5) { hurt.heart = "5hp";}
                        if (hp == 4) { hurt.heart = "4hp";}
                        if (hp == 3) { hurt.heart = "3hp";}
                        if (hp == 2) { hurt.heart = "2hp";}
                        if (hp == 1) { hurt.heart = "1hp";}
                        if (hp == 0) { hurt.heart = "0hp";}
                    }
                    else {
                        point++;
                        soundYes.play(0.1f);
                        // Reveals the true author after a correct rejection.
                        ktoskazal=qGenerator.question.get(questionIndex).getNametrue();
                        person.setEmotion("smile");
                    }
                    stateBut=true;
                }
                return false;
            }
        });
        ok = new Buton(new Texture("gamesbut/ok.png"));
        ok.setPosition(190, -70);
        ok.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // ok takes a tap only after an answer, so a tap while it slides away skips nothing.
                if (!stateBut) return false;
                // Moves on only while lives remain and a next quote exists; e.g. with 10 quotes,
                // index 9 gives 10 < 10, which is false, so that tap goes to the results.
                if (hp > 0 && questionIndex + 1 < qGenerator.question.size()) {
                    game.music.play();
                    person.setEmotion("normal");
                    // Sends ok back below the screen until the next answer.
                    ok.addAction(Actions.moveTo(190, -70, 0.5f));
                    yes.state = true;
                    no.state = true;
                    questionIndex++;
                    citata = qGenerator.question.get(questionIndex).getCitata();
                    // Same 1 to 4 draw as in the constructor, made for the new quote.
                    name=(int)(Math.random()*4+1);
                    if (name==1) {ktoskazal = qGenerator.question.get(questionIndex).getName1();}
                    if (name==2) {ktoskazal = qGenerator.question.get(questionIndex).getName2();}
                    if (name==3) {ktoskazal = qGenerator.question.get(questionIndex).getName3();}
                    if (name==4) {ktoskazal = qGenerator.question.get(questionIndex).getName4();}
                    // Cleared last, after the new quote is set, so yes and no then score the new
                    // quote.
                    stateBut = false;
                } else {
                    // The stage, sounds and question data are disposed before the switch to the
                    // results screen.
                    WhoSay.this.dispose();
                    game.setScreen(new RezultG(game,point,hp,"ann","MainM"));
                }
                System.out.println(name);
                return false;
            }
        });
        // Actors draw in the order added, so the background comes first and the text panel and
        // hearts go on top.
        startgamesStage.addActor(backGround);
        startgamesStage.addActor(person);
        startgamesStage.addActor(yes);
        startgamesStage.addActor(no);
        startgamesStage.addActor(ok);
        startgamesStage.addActor(vopros);
        startgamesStage.addActor(hurt);
    }


    @Override
    public void show() {
        Gdx.app.log("load WhoSay treu", "yes");
        // Routes touches to the stage so that the three listeners receive taps.
        Gdx.input.setInputProcessor(startgamesStage);
        // Keeps the Android back key from closing the app, so render can handle it.
        Gdx.input.setCatchBackKey(true);
        game.music.play();
        game.music.setPosition(11);
        System.out.println(name);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        startgamesStage.act(Gdx.graphics.getDeltaTime());
        startgamesStage.draw();
        // Polled every frame; the hardware back key leaves the quiz at any point for MainMenu,
        // with no results screen.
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

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Stage.dispose also disposes the batch the stage created; the remove calls after it only
        // detach actors from their parent.
        startgamesStage.dispose();
        viewPort = null;
        camera = null;
        yes.remove();
        no.remove();
        ok.remove();
        qGenerator.dispose();
        vopros.remove();
        soundYes.dispose();
        soundNo.dispose();
        hurt.remove();
        person.remove();
        panelTexture.dispose();
        backGround.remove();
    }

    /**
     * Text panel actor: it draws two panel backgrounds, then the quote, the candidate name, a
     * label, the score and the question number, all read live from the enclosing screen's fields
     * at offsets from its own position.
     */
    public class Vopros extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(panelTexture, getX(), getY() + 760, 170, 100);
            batch.draw(panelTexture,getX(),getY()+440,480,280);
            // The quote wraps inside a 450-wide box that starts 25 units in, centred.
            game.gamesSetings.font.draw(batch, citata,getX()+25,getY()+700,450,Align.center,true);
            game.gamesSetings.font.draw(batch, ktoskazal,getX(),getY()+490,480,Align.center,true);
            game.gamesSetings.font.draw(batch, "Автор этой фразы:",getX(),getY()+530,480,Align.center,true);
            game.gamesSetings.font.draw(batch, "ОЧКИ: " + point, getX() + 10, getY() + 840, 480, Align.left, true);
            // questionIndex counts from 0, so the +1 shows the first quote as number 1.
            game.gamesSetings.font.draw(batch, "ВОПРОС: " + (questionIndex + 1), getX() + 10, getY() + 800, 480, Align.left, true);
        }
    }
}
