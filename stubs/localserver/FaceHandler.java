// Stand-in for the face report server: /face/report checks the reported verification and answers errno 0, or
// the reason it refuses it.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

public class FaceHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/face/report")) {
            LocalServer.answer(exchange, 404, "");
            return;
        }
        Map<String, String> params = LocalServer.params(exchange);
        String body;
        if (params.getOrDefault("sessionId", "").isEmpty()) {
            body = "{\"errno\":1,\"errmsg\":\"sessionId missing\"}";
        } else if (!params.getOrDefault("bizCode", "").matches("[1-9][0-9]*")) {
            body = "{\"errno\":2,\"errmsg\":\"bad bizCode\"}";
        } else if (!params.getOrDefault("code", "").matches("[0-9]+")) {
            body = "{\"errno\":3,\"errmsg\":\"bad result code\"}";
        } else {
            body = "{\"errno\":0,\"errmsg\":\"ok\"}";
        }
        LocalServer.answer(exchange, 200, body);
    }
}
