/*
 * Level-select button actor that loads its own atlas and takes its size from the butFinish region.
 * draw() only calls the base Actor draw, which renders nothing. changeState starts as locked, and
 * text, butState and state are public for callers to set. remove() disposes the atlas and the
 * region's texture.
 */
package com.dorrinex.tof.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.tof.TrueOrFalse;

public class ButtonLevel extends Actor {
    /**
     * Runs before the constructor body, so each instance loads its own copy of the atlas.
     */
    private TextureAtlas buttonAtlas = new TextureAtlas("levels/butLevel.pack");
    private TextureRegion texture; /** Кадр кнопки **/
    public String changeState;
    public String text;
    public String butState;
    public Boolean state;
    TrueOrFalse game;

    public ButtonLevel(TrueOrFalse game) {
        this.game = game;
        changeState = "locked"; /**Стандартное состояние**/
        texture = new TextureRegion(buttonAtlas.findRegion("butFinish"));
        state = true;
        // For a new actor getX() and getY() are 0, so this only sets the size.
        setBounds(getX(), getY(), texture.getRegionWidth(), texture.getRegionHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public boolean remove() {
        buttonAtlas.dispose();
        texture.getTexture().dispose();
        butState = null;
        buttonAtlas = null;
        texture = null;
        return super.remove();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }
}
