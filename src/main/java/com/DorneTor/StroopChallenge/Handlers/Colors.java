/*
 * Hex strings without a leading hash, paired with game color names in Assets to build Color
 * objects and block textures.
 */
package com.DorneTor.StroopChallenge.Handlers;

public class Colors{
    public static final String RED = "ed2d26";
    public static final String ORANGE = "ff810a";
    public static final String YELLOW = "ffdd00";
    public static final String GREEN = "75e398";
    public static final String BLUE = "3a9bf4";
    public static final String PINK = "FFB8DC";
}
