// Stand-in for the remote-toggle SDK (outside code, not served by a registry): reads the JSON file named by the System
// property "apollo.toggle.file" on every call, format {"name": {"allow": true, "params": {"key": value}}}.
// No file or no entry: the toggle is off (or the given default).
package com.didichuxing.apollo.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class Apollo {
    private Apollo() {
    }

    public static Toggle getToggle(String name) {
        return getToggle(name, false);
    }

    public static Toggle getToggle(String name, boolean defaultAllow) {
        String path = System.getProperty("apollo.toggle.file");
        if (path == null || !new File(path).isFile()) {
            return new Toggle(defaultAllow, null);
        }
        try {
            JSONObject toggles = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            JSONObject toggle = toggles.optJSONObject(name);
            if (toggle == null) {
                return new Toggle(defaultAllow, null);
            }
            return new Toggle(toggle.optBoolean("allow"), toggle.optJSONObject("params"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad toggle file " + path, e);
        }
    }
}
