/*
 * Builds and holds the game's images and fonts: solid color blocks, a timer strip and a
 * translucent menu backdrop generated at runtime, plus images and fonts loaded from a packed
 * atlas. The constructor pairs each game color name with a hex value and turns those into Color
 * objects. It then paints one block texture per color, so the color lookup must be filled before
 * any block is made. All images end up in one name-keyed map that other classes read through
 * getTexture or draw centered with drawTexture, using the game's shared SpriteBatch. dispose
 * releases both atlases and the three fonts.
 */
package com.DorneTor.StroopChallenge.Handlers;

import com.DorneTor.StroopChallenge.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

public class Assets{
    public MainGame game;
    private TextureAtlas textureAtlas;
    private TextureAtlas textureAtlasColors;
    /**
     * Six rows of {color name, hex}, where row order sets each block's vertical offset in the
     * runtime atlas.
     */
    public String[][] colorsHex;
    private final HashMap<String, Color> colors;
    private final HashMap<String, TextureRegion> texturesRegion;
    public font fonts;

    public Assets(MainGame game) {
        this.game = game;
        textureAtlas = new TextureAtlas("images/main.atlas");
        textureAtlasColors = new TextureAtlas();
        colorsHex = new String[6][2];
        colorsHex[0][0] = game.RED;
        colorsHex[0][1] = Colors.RED;
        colorsHex[1][0] = game.ORANGE;
        colorsHex[1][1] = Colors.ORANGE;
        colorsHex[2][0] = game.YELLOW;
        colorsHex[2][1] = Colors.YELLOW;
        colorsHex[3][0] = game.GREEN;
        colorsHex[3][1] = Colors.GREEN;
        colorsHex[4][0] = game.BLUE;
        colorsHex[4][1] = Colors.BLUE;
        colorsHex[5][0] = game.PINK;
        colorsHex[5][1] = Colors.PINK;

        colors = new HashMap<String, Color>();
        // Colors are registered before the loop below, since createBlockTexture reads them back by
        // name.
        for(String[] color: colorsHex) setColor(color[0], color[1]);
        texturesRegion = new HashMap<String, TextureRegion>();
        for (int i = 0; i < colorsHex.length; i++) {
            // Each block is BLOCK_SIZE_WIDTH by BLOCK_SIZE_HEIGHT (300 by 120) and is registered
            // under its color name; row i gets y offset i*120, e.g. 600 for the sixth row.
            textureAtlasColors.addRegion(colorsHex[i][0], createBlockTexture(colorsHex[i][0]), 0, i*MainGame.BLOCK_SIZE_HEIGHT, MainGame.BLOCK_SIZE_WIDTH, MainGame.BLOCK_SIZE_HEIGHT);
            setTexture(colorsHex[i][0], textureAtlasColors.findRegion(colorsHex[i][0]));
        }
        Texture t =  createTimerTexture();
        // The timer strip is placed after the six color rows, at y offset 720.
        textureAtlasColors.addRegion("timer", t, 0, colorsHex.length*MainGame.BLOCK_SIZE_HEIGHT, t.getWidth(), t.getHeight());
        setTexture("timer", textureAtlasColors.findRegion("timer"));
        setTexture("btMenu", textureAtlas.findRegion("btMenu"));
        Texture bg = createMenuBackground();
        textureAtlasColors.addRegion("menuBackground", bg, 0, colorsHex.length * MainGame.BLOCK_SIZE_HEIGHT + t.getHeight(), bg.getWidth(), bg.getHeight());
        setTexture("menuBackground", textureAtlasColors.findRegion("menuBackground"));
        setTexture("ui", textureAtlas.findRegion("ui"));
        setTexture("hiScore", textureAtlas.findRegion("hiScore"));
        setTexture("hiScoreNew", textureAtlas.findRegion("hiScoreNew"));
        // Keys used by callers can differ from the atlas region names, e.g. btPlay reads region
        // play and btExit reads exit.
        setTexture("btPlay", textureAtlas.findRegion("play"));
        setTexture("btExit", textureAtlas.findRegion("exit"));
        setTexture("menu_play", textureAtlas.findRegion("menu_play"));
        setTexture("menu_exit", textureAtlas.findRegion("menu_exit"));
        setTexture("menu_bg", textureAtlas.findRegion("menu_bg"));
        setTexture("facebook", textureAtlas.findRegion("facebook"));
        // Created last because the font constructors read regions from textureAtlas.
        fonts = new font();
    }

    private void setColor(String name, String hex) {
        // Color.valueOf parses a hex string without '#' into a new Color.
        colors.put(name, Color.valueOf(hex));
    }

    /**
     * Returns null for any name not registered in the constructor.
     */
    public Color getColor(String color) {
        return colors.get(color);
    }

    public void setTexture(String key, TextureRegion textureRegion) {
        texturesRegion.put(key, textureRegion);
    }

    public TextureRegion getTexture(String key) {
        return  texturesRegion.get(key);
    }

    private Texture createBlockTexture(String name) {
        Pixmap pixmap = new Pixmap(MainGame.BLOCK_SIZE_WIDTH, MainGame.BLOCK_SIZE_HEIGHT, Pixmap.Format.RGBA8888);
        pixmap.setColor(getColor(name));
        pixmap.fillRectangle(0,0, MainGame.BLOCK_SIZE_WIDTH, MainGame.BLOCK_SIZE_HEIGHT);

        Texture texture = new Texture(pixmap);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        pixmap.dispose();
        return texture;
    }

    /**
     * Converts a center point to the region's bottom-left corner; for a 300-wide block centered at
     * x 640, drawing starts at x 490.
     */
    public void drawTexture(String name, float xCenter, float yCenter) {
        float x = xCenter - getTexture(name).getRegionWidth() /2;
        float y = yCenter - getTexture(name).getRegionHeight() /2;

        game.batch.draw(getTexture(name), x, y);
    }

    private Texture createTimerTexture() {
        // A plain white 426 by 15 strip; Timer tints it through the batch color and shrinks its
        // drawn width.
        Pixmap pixmap = new Pixmap(426, 15, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fillRectangle(0,0, 426, 15);

        Texture texture = new Texture(pixmap);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        pixmap.dispose();
        return texture;
    }

    public Texture createMenuBackground() {
        Pixmap pixmap = new Pixmap(100, 100, Pixmap.Format.RGBA8888);
        // Black at 60 percent opacity, 100 by 100; Menu stretches it over the whole screen to dim
        // what lies behind.
        pixmap.setColor(new Color(0, 0, 0, 0.6f));
        pixmap.fillRectangle(0,0, 100, 100);

        Texture texture = new Texture(pixmap);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        pixmap.dispose();
        return texture;
    }

    /**
     * Inner class so it can reach textureAtlas; each font pairs a .fnt file with a region of
     * main.atlas and is built with y flipped.
     */
    public class font {
        public BitmapFont colorLabel;
        public BitmapFont score;
        public BitmapFont hiScore;

        public font() {
            colorLabel = new BitmapFont(Gdx.files.internal("fonts/colorLabel.fnt"), textureAtlas.findRegion("font_colorLabel"), true);
            score = new BitmapFont(Gdx.files.internal("fonts/score.fnt"), textureAtlas.findRegion("font_score"), true);
            score.setColor(Color.BLACK);
            hiScore = new BitmapFont(Gdx.files.internal("fonts/hiScore.fnt"), textureAtlas.findRegion("font_hiScore"), true);
            hiScore.setColor(Color.valueOf("a1aab7"));
        }
    }

    /**
     * Releases both atlases, then each font, so nothing here may be drawn afterwards.
     */
    public void dispose(){
        textureAtlas.dispose();
        textureAtlasColors.dispose();
        fonts.colorLabel.dispose();
        fonts.score.dispose();
        fonts.hiScore.dispose();
    }
}
