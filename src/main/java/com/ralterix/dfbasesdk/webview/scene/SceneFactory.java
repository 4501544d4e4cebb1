/*
 * Picks a Scene by name, falling back to NoOpScene for unknown or null names.
 */
package com.ralterix.dfbasesdk.webview.scene;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class SceneFactory {
    @NonNull
    public static Scene create(String scene, String model, int webViewId, String httpQuery) {
        if ("scene_appeal".equals(scene)) {
            return new AppealScene(model, webViewId);
        }
        if ("scene_sign_face_agreement".equals(scene)) {
            // Matches a whole query pair, so "a=2&va=1" enables auto-agree but "va=10" does not;
            // httpQuery must be non-null for this scene.
            boolean autoAgree = Arrays.asList(httpQuery.split("&")).contains("va=1");
            return new AutoAgreeScene(autoAgree);
        }
        return new NoOpScene();
    }
}
