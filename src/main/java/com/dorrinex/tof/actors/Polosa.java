/*
 * Each instance loads its own texture when built and frees it in remove(), so it must be removed
 * once to release it.
 */
package com.dorrinex.tof.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.tof.TrueOrFalse;

/**
 * The strip that divides the two players' halves, drawn across the whole 480-unit width.
 */
public class Polosa extends Actor {
    Texture polosa;

    public Polosa(TrueOrFalse game) {
        polosa = new Texture("polosa.png");
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Only the width is stretched. The height stays the image's own, so the strip is never
        // scaled vertically.
        batch.draw(polosa, getX(), getY(), 480, polosa.getHeight());
    }

    public boolean remove() {
        polosa.dispose();
        polosa = null;
        return super.remove();
    }
}
