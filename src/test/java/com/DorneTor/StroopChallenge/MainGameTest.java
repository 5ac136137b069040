/*
 * Plays the game end to end on libGDX's headless backend. A class-wide setup installs a mocked GL
 * that hands out shader handles and reports compile and link success, a graphics object sized to
 * the game, and a mocked Input. Each test wipes the saved preferences and creates a fresh
 * MainGame. A tap is one rendered frame with justTouched, getX and getY stubbed. tapOn finds its
 * point by scanning a 10-unit grid with the target's own contains, and block picks the ink block
 * or another from the live label, so no test relies on fixed layout coordinates.
 */
package com.DorneTor.StroopChallenge;

import com.DorneTor.StroopChallenge.Handlers.ColorBt;
import com.DorneTor.StroopChallenge.Screens.Level;
import com.DorneTor.StroopChallenge.Screens.MainMenu;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Base64Coder;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.stubbing.Answer;

import java.nio.IntBuffer;
import java.util.HashMap;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

/**
 * Drives the real MainGame, Assets, screens and handlers on the headless backend; only GL, the
 * window size and the input are stood in for.
 */
public class MainGameTest {
    private static Input input;
    private MainGame game;
    private ActionResolver actionResolver;
    private Preferences preferences;

    private interface Hit {
        boolean contains(float x, float y);
    }

    @BeforeClass
    public static void startHeadless() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = ".prefs/StroopChallengeTest/";
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Writes 1 into the result buffer only for compile and link status queries and 0
        // otherwise, so the batch's shaders pass their checks while other queries read as zero.
        Answer<Void> compiled = call -> {
            int name = call.getArgument(1);
            ((IntBuffer) call.getArgument(2)).put(0, name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
            return null;
        };
        doAnswer(compiled).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(compiled).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;
        // The 1280x768 window that taps are unprojected through; its delta time stays 0.
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() { return MainGame.WIDTH; }
            @Override
            public int getHeight() { return MainGame.HEIGHT; }
        };
        Gdx.input = input = mock(Input.class);
    }

    @Before
    public void newGame() {
        preferences = Gdx.app.getPreferences("com.dornetor.StroopChallenge.preferences");
        // Clearing and flushing before each test makes the first game start with hiScore 0, as the
        // first test asserts.
        preferences.clear();
        preferences.flush();
        game = start();
    }

    private MainGame start() {
        HashMap<String, String> colors = new HashMap<String, String>();
        for (String color : new String[]{"red", "orange", "yellow", "green", "blue", "pink"}) colors.put(color, color.toUpperCase());
        actionResolver = mock(ActionResolver.class);
        MainGame game = new MainGame(colors, actionResolver);
        game.create();
        return game;
    }

    private void tap(int x, int y) {
        when(input.justTouched()).thenReturn(true);
        when(input.getX()).thenReturn(x);
        when(input.getY()).thenReturn(y);
        game.render();
        // justTouched is switched back off here; otherwise every later render would replay this
        // tap.
        when(input.justTouched()).thenReturn(false);
    }

    private void tapOn(Hit hit) {
        // Window pixels go straight to contains. This works because the window matches WIDTH x
        // HEIGHT and the camera's y runs down, so unprojecting leaves the point unchanged. The
        // first hit in row-major order from the top left is tapped.
        for (int y = 0; y < MainGame.HEIGHT; y += 10) {
            for (int x = 0; x < MainGame.WIDTH; x += 10) {
                if (hit.contains(x, y)) {
                    tap(x, y);
                    return;
                }
            }
        }
        fail("nothing to tap");
    }

    /**
     * With ink true, returns the block named like the label's ink; with false, returns the first
     * block that is not.
     */
    private ColorBt block(Level level, boolean ink) {
        String inkName = game.assets.colorsHex[level.label.getFontColor()][0];
        assertNotEquals("the word never names its own ink", inkName, level.label.getText());
        for (ColorBt block : level.blocks) if (block.colorName.equals(inkName) == ink) return block;
        throw new AssertionError("no block for the ink");
    }

    private Level startLevel() {
        tapOn(((MainMenu) game.getScreen()).btPlay::contains);
        return (Level) game.getScreen();
    }

    @Test
    public void startLoadsTheSavedHighScoreAndShowsTheMainMenu() {
        assertEquals(0, game.hiScore);
        assertTrue(game.getScreen() instanceof MainMenu);
        // The save is Base64 of a small JSON object whose hs field is the high score, and a second
        // start reads it back.
        preferences.putString("save", Base64Coder.encodeString("{\"hs\":7}"));
        preferences.flush();
        assertEquals(7, start().hiScore);
    }

    @Test
    public void assetsHoldEveryRegionAndGlyph() {
        for (String key : new String[]{"btMenu", "ui", "hiScore", "hiScoreNew", "btPlay", "btExit", "menu_play", "menu_exit", "menu_bg", "facebook"}) {
            assertNotNull(key, game.assets.getTexture(key));
        }
        for (String[] color : game.assets.colorsHex) {
            for (char c : color[0].toCharArray()) assertTrue(game.assets.fonts.colorLabel.getData().hasGlyph(c));
        }
        for (char c = '0'; c <= '9'; c++) {
            assertTrue(game.assets.fonts.score.getData().hasGlyph(c) && game.assets.fonts.hiScore.getData().hasGlyph(c));
        }
    }

    @Test
    public void playOnTheMainMenuOpensTheLevel() {
        assertNotNull(startLevel());
    }

    @Test
    public void theInkBlockScoresAndShortensTheNextRound() {
        Level level = startLevel();
        // A tap below the blocks hits nothing while playing and leaves score and over unchanged.
        tap(MainGame.WIDTH/2, MainGame.HEIGHT-20);
        assertEquals(0, level.score);
        assertFalse(level.over);
        tapOn(block(level, true)::contains);
        assertEquals(1, level.score);
        // After one point, 3.85 s ends the round, while the time-out test shows the first round
        // outlasting 3.9 s, so scoring shortened the time.
        level.render(3.7f);
        assertFalse(level.over);
        assertEquals("the timer's tint is undone", Color.WHITE, game.batch.getColor());
        level.render(0.15f);
        assertTrue(level.over);
    }

    @Test
    public void aWrongBlockEndsTheGame() {
        Level level = startLevel();
        tapOn(block(level, false)::contains);
        assertTrue(level.over);
        assertEquals(0, level.score);
    }

    @Test
    public void timeOutEndsTheGameAndStopsTheRound() {
        Level level = startLevel();
        level.render(3.9f);
        assertFalse(level.over);
        level.render(0.2f);
        assertTrue(level.over);
        // Once over, tap answers only the game-over buttons, so the ink block scores nothing.
        tapOn(block(level, true)::contains);
        assertEquals(0, level.score);
    }

    @Test
    public void gameOverSavesABeatenHighScoreAndPlayAgainResets() {
        game.hiScore = 1;
        Level level = startLevel();
        // Two right taps make 2, beating 1; the wrong tap then saves it, and a fresh start reads
        // 2.
        tapOn(block(level, true)::contains);
        tapOn(block(level, true)::contains);
        tapOn(block(level, false)::contains);
        assertTrue(level.newHiScore);
        assertEquals(2, start().hiScore);

        tapOn(level.menu.btPlay::contains);
        assertEquals(0, level.score);
        assertFalse(level.over || level.newHiScore);
        // Lasting 3.9 s without ending shows that play again restored the full first-round time.
        level.render(3.9f);
        assertFalse(level.over);
        // Score 0 does not beat the saved 2, so nothing is flagged and the store still holds 2.
        tapOn(block(level, false)::contains);
        assertFalse(level.newHiScore);
        assertEquals(2, start().hiScore);
    }

    @Test
    public void facebookSharesTheEndedScoreAndMenuReturnsToTheMainMenu() {
        Level level = startLevel();
        tapOn(block(level, true)::contains);
        tapOn(block(level, false)::contains);
        // The share gets the score the run ended with, 1.
        tapOn(level.btFacebook::contains);
        verify(actionResolver).shareOnFacebook(1);
        tapOn(level.btMenu::contains);
        assertTrue(game.getScreen() instanceof MainMenu);
    }
}
