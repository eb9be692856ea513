/*
 * Turns every region of one atlas, in the atlas's own order, into the frames of an animation. The
 * actor advances its own clock in draw() by the frame delta, so the animation moves only while the
 * actor is drawn.
 */
package com.dorrinex.tof.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Looping map animation over all regions of its atlas. The actor owns the atlas and disposes it
 * in remove().
 */
public class AnimObject extends Actor {
    private float elapsedTime = 0;
    TextureAtlas animationAtlas;
    Animation<TextureRegion> animation;

    public AnimObject(TextureAtlas animationAtlas, float frameDuration) {
        this.animationAtlas = animationAtlas;
        animation = new Animation<TextureRegion>(frameDuration, this.animationAtlas.getRegions());
        animation.setPlayMode(Animation.PlayMode.LOOP);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        elapsedTime += Gdx.graphics.getDeltaTime();
        // The looping key frame wraps the clock. With a frame duration of 0.1 and four regions,
        // 0.45 s gives frame 4, which wraps to frame 0. The region is drawn at its own size, so
        // the actor's width and height play no part.
        batch.draw(animation.getKeyFrame(elapsedTime, true), getX(), getY());
    }

    /**
     * Once removed, the actor must not be drawn or removed again, because its atlas and animation
     * are gone.
     */
    public boolean remove() {
        animationAtlas.dispose();
        animationAtlas = null;
        animation = null;
        return super.remove();
    }
}
