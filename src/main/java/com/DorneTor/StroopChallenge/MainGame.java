/*
 * Top-level game class. It holds the shared SpriteBatch, Assets, high score and six color names
 * supplied by the launching platform, and switches between the menu and Level screens. create
 * builds the batch first, then Assets, which reads the color names and later draws with the batch.
 * It then loads the saved high score before showing the menu. The score is kept in platform
 * preferences as Base64-encoded JSON.
 */
package com.DorneTor.StroopChallenge;

import com.DorneTor.StroopChallenge.Handlers.Assets;
import com.DorneTor.StroopChallenge.Screens.Level;
import com.DorneTor.StroopChallenge.Screens.MainMenu;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;

public class MainGame extends Game {
    public static final int WIDTH = 1280;
    public static final int HEIGHT = 768;
    public static final int BLOCK_SIZE_WIDTH = 300;
    /**
     * 300*2/5 gives 120.
     */
    public static final int BLOCK_SIZE_HEIGHT = BLOCK_SIZE_WIDTH*2/5;
    public SpriteBatch batch;
    public Assets assets;
    public int hiScore;
    public Preferences preferences;
    public final String RED;
    public final String ORANGE;
    public final String YELLOW;
    public final String GREEN;
    public final String BLUE;
    public final String PINK;
    public ActionResolver actionResolver;

    /**
     * Expects the keys red, orange, yellow, green, blue and pink; a missing key leaves that name
     * null.
     */
    public MainGame(HashMap<String, String> colors, ActionResolver actionResolver) {
        RED = colors.get("red");
        ORANGE = colors.get("orange");
        YELLOW = colors.get("yellow");
        GREEN = colors.get("green");
        BLUE = colors.get("blue");
        PINK = colors.get("pink");
        this.actionResolver = actionResolver;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        assets = new Assets(this);
        preferences = Gdx.app.getPreferences("com.dornetor.StroopChallenge.preferences");
        loadGame();
        setMainMenu();
    }

    public void saveGame(){
        // A score of 12 is stored as the Base64 encoding of {"hs":12}, and flush writes it out.
        preferences.putString("save", Base64Coder.encodeString("{\"hs\":"+hiScore+"}"));
        preferences.flush();
    }

    public void loadGame(){
        // The literal string null is the default that marks no save; otherwise the value is
        // decoded and its hs field read.
        String save = preferences.getString("save", "null");
        if(!save.equals("null")){
            save = Base64Coder.decodeString(save);
            JsonValue json = new JsonReader().parse(save);
            hiScore = json.getInt("hs");
        } else {
            hiScore = 0;
        }
    }

    public void setLevel() {
        // Each switch builds a new screen instance.
        setScreen(new Level(this));
    }

    public void setMainMenu() {
        setScreen(new MainMenu(this));
    }

    @Override
    public void render() {
        super.render();
    }

    @Override
    public void dispose() {
        batch.dispose();
        assets.dispose();
    }
}
