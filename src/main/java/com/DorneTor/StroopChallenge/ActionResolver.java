/*
 * Lets the game hand a score to platform-specific sharing code.
 */
package com.DorneTor.StroopChallenge;

public interface ActionResolver {
    public void shareOnFacebook(int score);
}
