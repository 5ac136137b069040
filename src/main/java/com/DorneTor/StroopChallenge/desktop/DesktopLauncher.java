package com.DorneTor.StroopChallenge.desktop;

import com.DorneTor.StroopChallenge.MainGame;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.util.HashMap;

public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("StroopChallenge");
        // The window matches the fixed world size, so one world unit starts as one pixel.
        config.setWindowedMode(MainGame.WIDTH, MainGame.HEIGHT);
        // The game has no sound.
        config.disableAudio(true);
        // The keys are the ones MainGame reads; the values are the words the player reads.
        HashMap<String, String> colors = new HashMap<String, String>();
        colors.put("red", "RED");
        colors.put("orange", "ORANGE");
        colors.put("yellow", "YELLOW");
        colors.put("green", "GREEN");
        colors.put("blue", "BLUE");
        colors.put("pink", "PINK");
        // On desktop, sharing goes to FacebookShare.
        new Lwjgl3Application(new MainGame(colors, new FacebookShare()), config);
    }
}
