// Stand-in for the mode-settings server: a listen mode posted to /modesettings/listen_mode/save (form
// param listen_mode, JSON) is answered back as the saved settings; anything else gets 400.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

public final class ModeSettingsHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String mode = LocalServer.params(exchange).get("listen_mode");
        if (!exchange.getRequestURI().getPath().equals("/modesettings/listen_mode/save")
                || mode == null || !mode.trim().startsWith("{")) {
            LocalServer.answer(exchange, 400, "{\"errno\":400,\"errmsg\":\"bad listen mode\"}");
            return;
        }
        LocalServer.answer(exchange, 200, mode);
    }
}
