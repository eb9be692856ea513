/*
 * Animated character actor: the name picks a texture atlas, and all of its regions become a
 * looping animation at 0.1 s per frame, advanced in draw() by the frame time. setEmotion swaps in
 * a smile, evil or normal atlas for the same character, disposing the previous atlas first and
 * rebuilding the animation. remove() disposes whichever atlas is current.
 */
package com.dorrinex.tof.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Person extends Actor {
    TextureAtlas personAtlas;
    Animation<TextureRegion> animation;
    Texture charText;
    private float elapsedTime = 0;
    String name;

    public Person(String name) {
        this.name=name;
        // Names are compared by reference; a name other than these three literals leaves
        // personAtlas null, so the next line throws.
        if(name=="ann") personAtlas = new TextureAtlas("characters/ann/ann.pack");
        if(name=="igor") personAtlas = new TextureAtlas("characters/igor/igor.pack");
        if(name=="alex") personAtlas = new TextureAtlas("characters/alex/normal.pack");
        // Frame count is the atlas region count, for example 10 regions give a 1 s loop.
        animation = new Animation(0.1f, personAtlas.getRegions());
    }

    /**
     * An unknown name or emotion leaves the atlas and animation untouched. Each matching call
     * loads the atlas again, even when it is the emotion already shown.
     */
    public void setEmotion(String emotion) {
        if(name=="ann") {
            if (emotion == "smile") {
                // The animation must be rebuilt after the swap because its frames belong to the
                // atlas just disposed.
                personAtlas.dispose();
                personAtlas = new TextureAtlas("characters/ann/annsmile.pack");
                animation = new Animation(0.1f, personAtlas.getRegions());
            }
            if (emotion == "evil") {
                personAtlas.dispose();
                personAtlas = new TextureAtlas("characters/ann/annevil.pack");
                animation = new Animation(0.1f, personAtlas.getRegions());
            }
            if (emotion == "normal") {
                personAtlas.dispose();
                personAtlas = new TextureAtlas("characters/ann/ann.pack");
                animation = new Animation(0.1f, personAtlas.getRegions());
            }
        }
        if(name=="igor") {
            if (emotion == "smile") {
                personAtlas.dispose();
                personAtlas = new TextureAtlas("characters/igor/igorsmile.pack");
                animation = new Animation(0.1f, personAtlas.getRegions());
            }
            if (emotion == "evil") {
                personAtlas.dispose();
                personAtlas = new TextureAtlas("characters/igor/igorevil.pack");
                animation = new Animation(0.1f, personAtlas.getRegions());
            }
            if (emotion == "normal") {
                personAtlas.dispose();
                personAtlas = new TextureAtlas("characters/igor/igor.pack");
                animation = new Animation(0.1f, personAtlas.getRegions());
            }
        }
        if(name=="alex") {
            if (emotion == "smile") {
                personAtlas.dispose();
                personAtlas = new TextureAtlas("characters/alex/smile.pack");
                animation = new Animation(0.1f, personAtlas.getRegions());
            }
            if (emotion == "evil") {
                personAtlas.dispose();
                personAtlas = new TextureAtlas("characters/alex/evil.pack");
                animation = new Animation(0.1f, personAtlas.getRegions());
            }
            if (emotion == "normal") {
                personAtlas.dispose();
                personAtlas = new TextureAtlas("characters/alex/normal.pack");
                animation = new Animation(0.1f, personAtlas.getRegions());
            }
        }
    }
    public boolean remove() {
        personAtlas.dispose();
        personAtlas=null;
        animation=null;
        charText = null;
        name = null;
        return super.remove();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // elapsedTime is not reset on an emotion change, so the new animation carries on from the
        // same point in its loop.
        elapsedTime += Gdx.graphics.getDeltaTime();
        // Frames are drawn at the region's own size; actor width, height and scale are not
        // applied.
        batch.draw(animation.getKeyFrame(elapsedTime, true), getX(), getY());
    }

}
