/*
 * Scene2d actor that draws a full-screen background stretched to 480 by 854 and, while state is
 * true, a message panel over it. The background texture comes from the caller, but remove()
 * disposes it along with the two textures loaded here, so the caller gives up ownership of it.
 */
package com.dorrinex.tof.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class BackGround extends Actor {
    Texture textBlock;
    Texture butText;
    Texture bgMessage;
    Boolean state = true;

    public BackGround(Texture butText) {
        textBlock = new Texture("bgblock.png");
        bgMessage = new Texture("bg-message.png");
        this.butText = butText;
        this.butText.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    public void ChangeState(Boolean state){
        this.state = state;
    }
    @Override
    public void act(float delta) {
        super.act(delta);
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(butText, getX(), getY(),480,854);
        // The panel sits at offset 15,260 from the actor; ChangeState(false) hides it without
        // unloading it.
        if(state){
            batch.draw(bgMessage, 15+getX(), 260+getY());
        }
    }

    public boolean remove() {
        state = null;
        butText.dispose();
        textBlock.dispose();
        bgMessage.dispose();
        butText = null;
        textBlock = null;
        bgMessage = null;
        return super.remove();
    }
}
