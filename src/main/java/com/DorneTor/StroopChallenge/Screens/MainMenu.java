/*
 * Shows the title screen: each frame draws the background and two buttons through a y-down camera.
 * It then maps a fresh touch into that space and either opens the level through the game or exits
 * the app.
 */
package com.DorneTor.StroopChallenge.Screens;

import com.DorneTor.StroopChallenge.Handlers.Button;
import com.DorneTor.StroopChallenge.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

public class MainMenu extends ScreenAdapter {
    private MainGame game;
    private OrthographicCamera camera;
    private Vector3 touch;
    public Button btPlay;
    public Button btExit;

    public MainMenu(MainGame game) {
        this.game = game;
        // y grows downwards, as the flipped fonts and the button centers expect.
        camera = new OrthographicCamera();
        camera.setToOrtho(true, MainGame.WIDTH, MainGame.HEIGHT);
        touch = new Vector3();
        btPlay = new Button(game.assets, "menu_play", MainGame.WIDTH/2, MainGame.HEIGHT/2);
        // Exit sits 140 units below Play, and both are centred horizontally.
        btExit = new Button(game.assets, "menu_exit", MainGame.WIDTH/2, MainGame.HEIGHT/2+140);
    }

    @Override
    public void render(float delta) {
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();
        game.batch.draw(game.assets.getTexture("menu_bg"), 0, 0, MainGame.WIDTH, MainGame.HEIGHT);
        btPlay.draw();
        btExit.draw();
        game.batch.end();

        // Touches are checked after batch.end, so a screen switch never happens mid-draw.
        if(Gdx.input.justTouched()) {
            camera.unproject(touch.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            if(btPlay.contains(touch.x, touch.y)) game.setLevel();
            else if(btExit.contains(touch.x, touch.y)) Gdx.app.exit();
        }
    }
}
