/*
 * A clickable image button positioned by its center, with its size fixed from its texture region
 * at construction.
 */
package com.DorneTor.StroopChallenge.Handlers;

public class Button{
    private String texture;
    private float width;
    private float height;
    private float x;
    private float y;
    private Assets assets;

    public Button(Assets assets, String texture, float x, float y) {
        this.assets = assets;
        this.texture = texture;
        width = assets.getTexture(texture).getRegionWidth();
        height = assets.getTexture(texture).getRegionHeight();
        this.x = x;
        this.y = y;
    }

    public void draw() {
        assets.drawTexture(texture, x, y);
    }

    /**
     * Hit test on the centered rectangle with inclusive edges; a 100-wide button centered at x 562
     * accepts x from 512 to 612.
     */
    public boolean contains(float xPos, float yPos) {
        float xStart = x-width/2;
        float yStart = y-height/2;
        if(xPos >= xStart && xPos <= xStart+width && yPos >= yStart && yPos <= yStart+height) return true;
        else return false;
    }
}
