package com.dorrinex.tof.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Plays the logo animation once, then freezes on the 119_thumb region. The actor owns the atlas it
 * is given and disposes it in remove().
 */
public class AnimLogo extends Actor {

    private float elapsedTime = 0; /** переменная времени для текущего кадра, смена кадра идет с задержкой, например раз в 0.1 сек**/
    TextureAtlas animationAtlas; /** атлас для хранения всех кадров анимации**/
    Animation<TextureRegion> animation; /** сама анимация**/

    /**
     * While false, the animation frames are drawn; once true, only the still region is drawn.
     */
    Boolean state = false;
    /**
     * Lets the switch to the still region happen only once.
     */
    Boolean statebut = true;

    /** конструктор анимации логотипа.**/
    public AnimLogo(TextureAtlas animationAtlas, float frameDuration){
        this.animationAtlas = animationAtlas; /**указываем атлас с анимацией**/
        animation = new Animation(frameDuration, this.animationAtlas.getRegions()); /**создаем анимацию, указываем время между сменой кадра, вызываем у атласа метод по выдаче массива кадров**/
        animation.setPlayMode(Animation.PlayMode.NORMAL); /** Запускаем проигрыватель анимации в обычном режиме, то есть от первого до последнего кадра**/
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Time comes from the graphics delta, not from act(), so it only advances while draw() is
        // called.
        elapsedTime += Gdx.graphics.getDeltaTime(); /**накапливаем прошедшее время**/

        if(state == false) {
            batch.draw(animation.getKeyFrame(elapsedTime, true), getX(), getY()); /** говорим батчу рисовать текущий кадр**/
        }else {
            batch.draw(animationAtlas.findRegion("119_thumb"), getX(), getY()); /**класс Animation возвращает текущий кадр несмотря на то, что время анимации закончилось, но можно проверить конец анимации по индексу**/
        }
        // In NORMAL mode the index stops at the last frame. The switch needs at least 120 regions;
        // with a frameDuration of 0.1 it fires after 11.9 s.
        if(animation.getKeyFrameIndex(elapsedTime)==119 && statebut == true){
            state = true;
            statebut = false;
        }

    }

    public boolean remove() {
        animationAtlas.dispose();
        animationAtlas = null;
        animation = null;
        return super.remove();
    }
}
