/*
 * Actor for a yes/no marker: it keeps a public state string and two icon textures that it loads
 * and owns.
 */
package com.dorrinex.tof.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * state starts as normal. The tick and delete textures are loaded per instance with linear
 * filtering, and disposed on remove().
 */
public class YesNo extends Actor {
    /**
     * draw() compares state with ==, so callers must assign the yes and no literals themselves,
     * not strings built at runtime.
     */
    public String  state;
    Texture yesno2, yesno3;
    public YesNo() {
        yesno2 = new Texture("tick_64.png");
        yesno2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        yesno3 = new Texture("delete_64.png");
        yesno3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        state = "normal";
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if(state == "yes"){
        }
        if(state == "no") {
        }
    }

    /**
     * Both icon textures are released here, so the actor must not be drawn after removal.
     */
    public boolean remove() {
        yesno2.dispose();
        yesno2 = null;
        yesno3.dispose();
        yesno3 = null;
        return super.remove();
    }

}
