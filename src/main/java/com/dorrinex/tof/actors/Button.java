/*
 * Two-state button actor: state true draws button1, false draws button2, and a caption is drawn
 * over either with font4 from the game's settings. Bounds come from button1 only, so button2 is
 * expected to be the same size. remove() disposes both textures, which the caller hands over.
 */
package com.dorrinex.tof.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.dorrinex.tof.TrueOrFalse;

public class Button extends Actor {
    /**
     * Public and boxed: callers flip it directly, and a null value would throw on unboxing in
     * draw().
     */
    public Boolean state;
    Texture button1, button2;
    TrueOrFalse game;
    String text;

    public Button(Texture button1, Texture button2, TrueOrFalse game, String text) {
        this.button1 = button1;
        this.button1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.button2 = button2;
        this.button2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.game=game;
        this.text = text;
        state = true;
        setBounds(0, 0, button1.getWidth(), button1.getHeight());
    }
    /**
     * This form leaves texture filtering as it was and uses an empty caption, which is still drawn
     * through font4 each frame.
     */
    public Button(Texture button1, Texture button2, TrueOrFalse game) {
        this.button1 = button1;
        this.button2 = button2;
        this.game=game;
        this.text = "";
        state = true;
        setBounds(0, 0, button1.getWidth(), button1.getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if(state) batch.draw(button1, getX(), getY());
        if(!state) batch.draw(button2, getX(), getY());
        // Caption is offset 30,45 from the button, wrapped to 360 px and centered.
        game.gamesSetings.font4.draw(batch, text ,30+getX(), 45+getY(), 360, Align.center, true);
    }
    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public boolean remove() {
        button1.dispose();
        button1 = null;
        button2.dispose();
        button2 = null;
        return super.remove();
    }
}
