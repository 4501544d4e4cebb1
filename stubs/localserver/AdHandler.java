// Stand-in for the ad tracking server: answers every GET with 200 and remembers its path and query.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdHandler implements HttpHandler {
    /** Raw path and query of each GET received, in order. */
    public static final List<String> REQUESTS = new CopyOnWriteArrayList<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        REQUESTS.add(exchange.getRequestURI().toString());
        LocalServer.answer(exchange, 200, "{}");
    }
}
