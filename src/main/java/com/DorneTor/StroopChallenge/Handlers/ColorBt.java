/*
 * A tappable color block drawn centered at a point and identified by its color name, which is also
 * its texture key.
 */
package com.DorneTor.StroopChallenge.Handlers;

public class ColorBt{
    private float x;
    private float y;
    private Assets assets;
    public String colorName;

    public ColorBt(Assets assets, String color, float x, float y) {
        this.assets = assets;
        this.colorName = color;
        this.x = x;
        this.y = y;
    }

    public void draw() {
        assets.drawTexture(colorName, x, y);
    }

    /**
     * Size is looked up on each call rather than stored, so it follows whatever region is
     * registered under colorName; the edges count as inside.
     */
    public boolean contains(float xPos, float yPos) {
        float width = assets.getTexture(colorName).getRegionWidth();
        float height = assets.getTexture(colorName).getRegionHeight();
        float xStart = x-width/2;
        float yStart = y-height/2;
        if(xPos >= xStart && xPos <= xStart+width && yPos >= yStart && yPos <= yStart+height) return true;
        else return false;
    }
}
