// Stand-in for the greatwall verification server: component/init starts a component session, component/destroy
// ends a started one, track remembers the event (TRACKED). Answers: {"statusCode": gateway status, "data": ...}.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GreatWallHandler implements HttpHandler {
    public static final List<Map<String, String>> TRACKED = new CopyOnWriteArrayList<>();
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = LocalServer.params(exchange);
        String session = params.getOrDefault("sessionId", "");
        try {
            if (path.equals("/greatwall/track")) {
                TRACKED.add(params);
                LocalServer.answer(exchange, 200, "{\"errno\":0}");
            } else if (path.equals("/greatwall/component/init")) {
                if (session.isEmpty()) {
                    LocalServer.answer(exchange, 200, "{\"statusCode\":400}");
                    return;
                }
                sessions.add(session);
                answer(exchange, 0, "ok", params);
            } else if (path.equals("/greatwall/component/destroy")) {
                boolean started = sessions.remove(session);
                answer(exchange, started ? 0 : 3, started ? "ok" : "unknown session", params);
            } else {
                LocalServer.answer(exchange, 404, "");
            }
        } catch (JSONException e) {
            LocalServer.answer(exchange, 500, "");
        }
    }

    private static void answer(HttpExchange exchange, int code, String message, Map<String, String> params)
            throws IOException, JSONException {
        JSONObject data = new JSONObject().put("code", code).put("message", message)
                .put("sessionId", params.get("sessionId")).put("componentName", params.get("componentName"));
        LocalServer.answer(exchange, 200, new JSONObject().put("statusCode", 200).put("data", data).toString());
    }
}
