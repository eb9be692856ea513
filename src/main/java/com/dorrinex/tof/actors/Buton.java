/*
 * Actor that draws one texture at its position at native size, with bounds set to the texture size
 * so hit tests cover exactly the image.
 */
package com.dorrinex.tof.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Buton extends Actor {
    Texture butText;

    public Buton(Texture butText) {
        this.butText = butText;
        this.butText.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        setBounds(0, 0, butText.getWidth(), butText.getHeight());
    }
    /**
     * Disposes the texture passed to the constructor, so it must not be shared with an actor that
     * still draws it.
     */
    public boolean remove() {
        butText.dispose();
        butText = null;
        return super.remove();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(butText, getX(), getY());
    }
}
