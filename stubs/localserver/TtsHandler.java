// Stand-in for the TTS server: a POST to /tts with form param "tex" is answered with 16 kHz mono 16-bit
// little-endian PCM computed from that text (100 ms of tone per character, pitch from the character);
// a missing or empty text gets the JSON error {"err_no":1,"err_msg":"empty text"}.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;

public final class TtsHandler implements HttpHandler {
    static final int SAMPLES_PER_CHAR = 1600;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String text = LocalServer.params(exchange).get("tex");
        if (text == null || text.isEmpty()) {
            LocalServer.answer(exchange, 200, "{\"err_no\":1,\"err_msg\":\"empty text\"}");
            return;
        }
        byte[] pcm = pcm(text);
        exchange.getResponseHeaders().set("Content-Type", "audio/L16; rate=16000; channels=1");
        exchange.sendResponseHeaders(200, pcm.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(pcm);
        }
    }

    public static byte[] pcm(String text) {
        int[] chars = text.codePoints().toArray();
        byte[] pcm = new byte[chars.length * SAMPLES_PER_CHAR * 2];
        int i = 0;
        for (int c : chars) {
            double hz = 200 + (c % 50) * 20;
            for (int n = 0; n < SAMPLES_PER_CHAR; n++) {
                short sample = (short) (8000 * Math.sin(2 * Math.PI * hz * n / 16000));
                pcm[i++] = (byte) sample;
                pcm[i++] = (byte) (sample >> 8);
            }
        }
        return pcm;
    }
}
