/*
 * Actor that draws a text string at its position with one of three fonts from the game's settings,
 * chosen by nameTex: 1, 2 or 3, with 1 set by default. setText replaces the string, and any other
 * nameTex value draws nothing.
 */
package com.dorrinex.tof.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.dorrinex.tof.TrueOrFalse;

public class Textblock extends Actor {

    TrueOrFalse game;
    String text;
    public String nameTex;

    public Textblock(TrueOrFalse game) {
        this.game = game;
        nameTex = "1";
    }
    public void setText(String text) {
        this.text = text;
    }
    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Text wraps at 450 px and is centered. Matching is by reference, so the
        // literals must be assigned.
        if(nameTex=="1") game.gamesSetings.font.draw(batch, text ,getX(), getY(), 450, Align.center, true);
        if(nameTex=="2") game.gamesSetings.font1.draw(batch, text ,getX(), getY(), 450, Align.center, true);
        if(nameTex=="3") game.gamesSetings.font2.draw(batch, text ,getX(), getY(), 450, Align.center, true);
    }
}
