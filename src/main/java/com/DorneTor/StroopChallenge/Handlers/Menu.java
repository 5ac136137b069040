/*
 * Draws an overlay on top of a Level: a dimmed backdrop, a central panel, the stored high score
 * with its icon, and play and exit buttons. The buttons are public so the caller can run their hit
 * tests.
 */
package com.DorneTor.StroopChallenge.Handlers;

import com.DorneTor.StroopChallenge.MainGame;
import com.DorneTor.StroopChallenge.Screens.Level;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class Menu {
    private MainGame game;
    private Level level;
    public Button btPlay;
    public Button btExit;
    private final float hiScoreIconWidth;

    public Menu(MainGame game, Level level) {
        this.game = game;
        this.level = level;
        // Centers at 562,540 for play and 818,540 for exit on the 1280 by 768 screen.
        btPlay = new Button(game.assets,"btPlay", MainGame.WIDTH/2-78, MainGame.HEIGHT-228);
        btExit = new Button(game.assets,"btExit", MainGame.WIDTH/2+178, MainGame.HEIGHT-228);
        hiScoreIconWidth = game.assets.getTexture("hiScore").getRegionWidth();
    }

    public void draw() {
        game.batch.draw(game.assets.getTexture("menuBackground"), 0, 0, MainGame.WIDTH, MainGame.HEIGHT);
        game.assets.drawTexture("ui", MainGame.WIDTH/2, MainGame.HEIGHT/2-84);
        // Measured on every draw because the score text can change.
        float hiScoreWidth = new GlyphLayout(game.assets.fonts.hiScore, Integer.toString(game.hiScore)).width;
        // Shifting the number right by half the icon width keeps icon and number centered as a
        // pair.
        game.assets.fonts.hiScore.draw(game.batch, Integer.toString(game.hiScore), MainGame.WIDTH/2-hiScoreWidth/2+hiScoreIconWidth/2, MainGame.HEIGHT/2+16);
        // The new-record icon sits 10 units further left than the normal icon.
        if(level.newHiScore) game.assets.drawTexture("hiScoreNew", MainGame.WIDTH/2-hiScoreWidth/2-10, MainGame.HEIGHT/2+29);
        else game.assets.drawTexture("hiScore", MainGame.WIDTH/2-hiScoreWidth/2, MainGame.HEIGHT/2+29);
        btPlay.draw();
        btExit.draw();
    }
}
