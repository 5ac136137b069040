/*
 * Countdown bar for a Level. Each draw call advances elapsed time by the frame delta, shrinks the
 * bar and tints it by the share of time used, and calls level.gameOver once the goal is reached.
 * startTimer begins a new round with a shorter goal, and reset restores the starting goal of 4
 * seconds.
 */
package com.DorneTor.StroopChallenge.Handlers;

import com.DorneTor.StroopChallenge.MainGame;
import com.DorneTor.StroopChallenge.Screens.Level;
import com.badlogic.gdx.graphics.Color;

public class Timer{
    private MainGame game;
    private Level level;
    private float x;
    private float y;
    private float width;
    private float height;
    private Color color;
    private float timePassed;
    private float timeGoal;
    private float minTime;

    public Timer(Level level, MainGame game, float xCenter, float yCenter) {
        this.game = game;
        this.level = level;
        width = game.assets.getTexture("timer").getRegionWidth();
        height = game.assets.getTexture("timer").getRegionHeight();
        x = xCenter - width/2;
        y = yCenter - height/2;
        timePassed = 0;
        timeGoal = 4;
        minTime = 1;
    }

    public void draw(float delta) {
        timePassed += delta;
        // E.g. 1 second into a 4 second goal gives 0.25, so the 426-wide bar draws 319.5 wide.
        float percentTimePassed = timePassed/timeGoal;
        if(timePassed >= timeGoal) {
            level.gameOver();
        }
        // Above 70 percent the bar is red, above 50 percent orange, and otherwise a fixed custom
        // color.
        if(percentTimePassed > 0.7) color = Color.RED;
        else if(percentTimePassed > 0.5) color = Color.ORANGE;
        else color = new Color(38f/255, 88f/255, 54f/255, 1);

        // The batch tint is saved and restored so sprites drawn later are not tinted.
        Color c = game.batch.getColor().cpy();
        game.batch.setColor(color);
        game.batch.draw(game.assets.getTexture("timer"), x, y, width-width*percentTimePassed ,height);
        game.batch.setColor(c);
    }

    public void startTimer() {
        // The goal shrinks by 0.2 seconds per round (4, 3.8, 3.6 and so on) only while it is above
        // minTime of 1.
        if(timeGoal > minTime) timeGoal -= 0.2f;
        timePassed = 0;
        width = game.assets.getTexture("timer").getRegionWidth();
    }

    public void reset() {
        timePassed = 0;
        timeGoal = 4;
        width = game.assets.getTexture("timer").getRegionWidth();
    }
}
