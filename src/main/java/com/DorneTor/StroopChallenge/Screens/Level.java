/*
 * Runs the play screen round by round: newRound picks a color word and a different ink, and tap
 * judges the touched block against that ink. Each frame, render draws the round, then either the
 * countdown while playing or the game-over menu once over. Only after drawing does it pass a fresh
 * touch, unprojected into camera space, to tap. A right block scores, restarts the timer and deals
 * a new round; a wrong one calls gameOver. The over flag decides both what is drawn and which
 * buttons answer.
 */
package com.DorneTor.StroopChallenge.Screens;

import com.DorneTor.StroopChallenge.Handlers.Button;
import com.DorneTor.StroopChallenge.Handlers.ColorBt;
import com.DorneTor.StroopChallenge.Handlers.ColorLabel;
import com.DorneTor.StroopChallenge.Handlers.Menu;
import com.DorneTor.StroopChallenge.Handlers.Timer;
import com.DorneTor.StroopChallenge.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.ScreenUtils;

/**
 * The game: tap the block of the ink's color before the timer runs out.
 */
public class Level extends ScreenAdapter {
    private MainGame game;
    private OrthographicCamera camera;
    private Vector3 touch;
    public ColorLabel label;
    public ColorBt[] blocks;
    public Timer timer;
    public Menu menu;
    public Button btMenu;
    public Button btFacebook;
    public int score;
    public boolean newHiScore;
    public boolean over;

    public Level(MainGame game) {
        this.game = game;
        // y grows downwards, as the flipped fonts and the button centers expect.
        camera = new OrthographicCamera();
        camera.setToOrtho(true, MainGame.WIDTH, MainGame.HEIGHT);
        touch = new Vector3();
        label = new ColorLabel(game, MainGame.WIDTH/2, 90);
        timer = new Timer(this, game, MainGame.WIDTH/2, 170);
        blocks = new ColorBt[game.assets.colorsHex.length];
        // With six colors, i=4 gives x = WIDTH/2 + (4%3-1)*320 = WIDTH/2 and y = 320 + 4/3*140 =
        // 460, the middle of the lower row.
        for (int i = 0; i < blocks.length; i++) {
            // Three across in two rows, 20 px apart.
            blocks[i] = new ColorBt(game.assets, game.assets.colorsHex[i][0], MainGame.WIDTH/2+(i%3-1)*320, 320+i/3*140);
        }
        menu = new Menu(game, this);
        btMenu = new Button(game.assets, "btMenu", MainGame.WIDTH-80, 60);
        btFacebook = new Button(game.assets, "facebook", MainGame.WIDTH/2, MainGame.HEIGHT-108);
        // Dealing a round here gives the label a word and an ink before the first frame.
        newRound();
    }

    private void newRound() {
        // MathUtils.random(n) is inclusive. For example, with six colors, name=4 and an offset
        // draw of 3 give ink (4+1+3)%6 = 2; the added step runs 1..length-1, so ink never wraps
        // back to name.
        int name = MathUtils.random(blocks.length-1);
        // Any color but the one the word names.
        int ink = (name+1+MathUtils.random(blocks.length-2)) % blocks.length;
        // The word comes from column 0 of the name row and the tint from column 1 of the ink row.
        // The ink index is kept so tap can read it back through getFontColor.
        label.setLabel(game.assets.colorsHex[name][0], game.assets.colorsHex[ink][1], ink);
    }

    /**
     * Called by the Timer on every frame past its goal and by a wrong tap; only the first call counts.
     */
    public void gameOver() {
        if(over) return;
        over = true;
        // The comparison is strict, so tying the record neither flags it nor saves.
        if(score > game.hiScore) {
            game.hiScore = score;
            newHiScore = true;
            game.saveGame();
        }
    }

    @Override
    public void render(float delta) {
        ScreenUtils.clear(Color.WHITE);
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();
        label.draw();
        for(ColorBt block: blocks) block.draw();
        game.assets.fonts.score.draw(game.batch, Integer.toString(score), 40, 40);
        btMenu.draw();
        // While over, the timer is not drawn, so delta no longer reaches it.
        if(over) {
            menu.draw();
            btFacebook.draw();
        }
        else timer.draw(delta);
        game.batch.end();

        if(Gdx.input.justTouched()) {
            camera.unproject(touch.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            tap(touch.x, touch.y);
        }
    }

    private void tap(float x, float y) {
        if(btMenu.contains(x, y)) game.setMainMenu();
        else if(over) {
            // Play again clears the run and restarts the timer before dealing a fresh round.
            if(menu.btPlay.contains(x, y)) {
                score = 0;
                newHiScore = false;
                over = false;
                timer.reset();
                newRound();
            }
            else if(menu.btExit.contains(x, y)) Gdx.app.exit();
            else if(btFacebook.contains(x, y)) game.actionResolver.shareOnFacebook(score);
        }
        else for(ColorBt block: blocks) {
            if(!block.contains(x, y)) continue;
            // Only the ink counts: the block's name is matched against the name at the label's ink
            // index, never against the word shown.
            if(block.colorName.equals(game.assets.colorsHex[label.getFontColor()][0])) {
                score++;
                timer.startTimer();
                newRound();
            }
            else gameOver();
            // Returning after the first block hit means a tap is judged once; a tap on no block
            // does nothing.
            return;
        }
    }
}
