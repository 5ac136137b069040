// Stand-in for Facebook sharing: the social service is not rebuilt, the score is only logged.
package com.DorneTor.StroopChallenge.desktop;

import com.DorneTor.StroopChallenge.ActionResolver;
import com.badlogic.gdx.Gdx;

public class FacebookShare implements ActionResolver {
    @Override
    public void shareOnFacebook(int score) {
        Gdx.app.log("Facebook", "share score " + score);
    }
}
