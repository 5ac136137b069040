/*
 * Text label drawn centered on a fixed point with the shared colorLabel font, keeping its text
 * color separate from a stored fontColor value.
 */
package com.DorneTor.StroopChallenge.Handlers;

import com.DorneTor.StroopChallenge.MainGame;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class ColorLabel{
    private String text;
    private int fontColor;
    BitmapFont font;
    private float xOrigin;
    private float yOrigin;
    private float x;
    private float y;
    private MainGame game;

    public ColorLabel(MainGame game, float x, float y) {
        this.game = game;
        this.x = x;
        this.xOrigin = x;
        this.y = y;
        this.yOrigin = y;
        font = game.assets.fonts.colorLabel;
        text = "";
    }

    /**
     * Recentering always starts from the stored origin, so repeated calls do not drift; text 200
     * wide at origin x 640 starts at 540. The color is set on the shared font object, so it also
     * applies to anything else drawing with that font.
     */
    public void setLabel(String text, String color, int fontColor) {
        this.text = text;
        font.setColor(Color.valueOf(color));
        this.fontColor = fontColor;
        GlyphLayout bounds = new GlyphLayout(font, this.text);
        x = xOrigin - bounds.width / 2;
        y = yOrigin - bounds.height/2;
    }

    /**
     * Returns the value last passed to setLabel as fontColor; it is not derived from the color
     * actually drawn.
     */
    public int getFontColor() {
        return fontColor;
    }

    public String getText() {
        return text;
    }

    public void draw() {
        font.draw(game.batch, text, x, y);
    }
}
