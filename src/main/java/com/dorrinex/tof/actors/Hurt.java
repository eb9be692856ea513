/*
 * Draws up to five heart icons in a column at x 443, one per remaining life, chosen by the public
 * heart string.
 */
package com.dorrinex.tof.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Hurt extends Actor {
    Texture hurt;
    public String  heart;
    public Hurt() {
        hurt = new Texture("heart.png");
        hurt.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // heart is compared by reference, so only the same literal values match; null, 0hp or any
        // other string draws nothing. Example: 3hp draws hearts at y 232, 200 and 168, each 32
        // pixels below the last.
        if (heart=="5hp"){
            batch.draw(hurt, 443, 232);
            batch.draw(hurt, 443, 200);
            batch.draw(hurt, 443, 168);
            batch.draw(hurt, 443, 136);
            batch.draw(hurt, 443, 104);
        }
        if (heart=="4hp"){
            batch.draw(hurt, 443, 232);
            batch.draw(hurt, 443, 200);
            batch.draw(hurt, 443, 168);
            batch.draw(hurt, 443, 136);
        }
        if (heart=="3hp"){
            batch.draw(hurt, 443, 232);
            batch.draw(hurt, 443, 200);
            batch.draw(hurt, 443, 168);
        }
        if (heart=="2hp") {
            batch.draw(hurt, 443, 232);
            batch.draw(hurt, 443, 200);
        }
        if (heart=="1hp"){
            batch.draw(hurt, 443, 232);
        }
        if (heart=="0hp"){}

    }

    public boolean remove() {
        hurt.dispose();
        hurt = null;
        return super.remove();
    }

}
