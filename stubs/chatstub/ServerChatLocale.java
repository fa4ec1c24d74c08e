// Stand-in for the remote chat-completions bridge that ChatViewModel calls (issue 6, GUIDE ruling 6):
// a local HTTP server on 127.0.0.1 answering POST /api/chat/completions with a story built from the request.
package chatstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers in the chat-completions shape: choices[0].message.content and usage.total_tokens (a
 * chat answer has no choices[0].text). The story quotes the last user message of the request,
 * in paragraphs separated by blank lines (as PageAvventura splits them).
 */
public class ServerChatLocale {
    public static final String PERCORSO = "/api/chat/completions";

    private HttpServer server;
    private volatile String ultimaRichiesta;
    private volatile String ultimoCodiceBridge;
    private volatile String ultimaRisposta;
    private volatile int numeroRichieste;
    private volatile boolean rispostaVuota;

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PERCORSO, this::gestisci);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Full URL of the endpoint, e.g. http://127.0.0.1:41234/api/chat/completions */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PERCORSO;
    }

    /** Body of the last request received (JSON text). */
    public String getUltimaRichiesta() {
        return ultimaRichiesta;
    }

    /** x-bridge-code header of the last request received. */
    public String getUltimoCodiceBridge() {
        return ultimoCodiceBridge;
    }

    /** Story text (message content) of the last answer sent. */
    public String getUltimaRisposta() {
        return ultimaRisposta;
    }

    public int getNumeroRichieste() {
        return numeroRichieste;
    }

    /** When true, answers with an empty text (the "empty answer" case). */
    public void setRispostaVuota(boolean rispostaVuota) {
        this.rispostaVuota = rispostaVuota;
    }

    private void gestisci(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                rispondi(ex, 405, "{\"error\":\"POST only\"}");
                return;
            }
            String corpo;
            try (InputStream in = ex.getRequestBody()) {
                corpo = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            ultimaRichiesta = corpo;
            ultimoCodiceBridge = ex.getRequestHeaders().getFirst("x-bridge-code");
            numeroRichieste++;

            JsonObject richiesta;
            try {
                richiesta = JsonParser.parseString(corpo).getAsJsonObject();
            } catch (RuntimeException e) {
                rispondi(ex, 400, "{\"error\":\"invalid JSON\"}");
                return;
            }
            String domanda = ultimoMessaggioUtente(richiesta);
            // The reply is built from the last user message, not produced by a language model, so
            // the same request always yields the same story; while rispostaVuota is set, the
            // content is an empty string instead.
            String storia = rispostaVuota ? "" : componiStoria(domanda);
            ultimaRisposta = storia;

            JsonObject messaggio = new JsonObject();
            messaggio.addProperty("role", "assistant");
            messaggio.addProperty("content", storia);
            JsonObject scelta = new JsonObject();
            scelta.addProperty("index", 0);
            scelta.add("message", messaggio);
            scelta.addProperty("finish_reason", "stop");
            JsonArray scelte = new JsonArray();
            scelte.add(scelta);
            // Usage figures here are whitespace word counts, and the prompt figure counts the
            // whole JSON body; a chat-completions service counts model tokens of the messages.
            int tokenDomanda = contaParole(corpo);
            int tokenRisposta = contaParole(storia);
            JsonObject uso = new JsonObject();
            uso.addProperty("prompt_tokens", tokenDomanda);
            uso.addProperty("completion_tokens", tokenRisposta);
            uso.addProperty("total_tokens", tokenDomanda + tokenRisposta);
            JsonObject risposta = new JsonObject();
            risposta.addProperty("object", "chat.completion");
            risposta.addProperty("model", richiesta.has("model") ? richiesta.get("model").getAsString() : "stand-in");
            risposta.add("choices", scelte);
            risposta.add("usage", uso);
            rispondi(ex, 200, risposta.toString());
        } finally {
            ex.close();
        }
    }

    private static String ultimoMessaggioUtente(JsonObject richiesta) {
        String ultimo = "";
        JsonElement messaggi = richiesta.get("messages");
        if (messaggi != null && messaggi.isJsonArray()) {
            for (JsonElement m : messaggi.getAsJsonArray()) {
                JsonObject o = m.getAsJsonObject();
                if (o.has("role") && "user".equals(o.get("role").getAsString()) && o.has("content")) {
                    ultimo = o.get("content").getAsString();
                }
            }
        }
        return ultimo;
    }

    /** Opening, then the request's sentences regrouped into up to three paragraphs, then a closing. */
    static String componiStoria(String domanda) {
        List<String> frasi = new ArrayList<>();
        for (String f : domanda.split("(?<=[.!?])\\s+")) {
            if (!f.isBlank()) frasi.add(f.trim());
        }
        List<String> paragrafi = new ArrayList<>();
        paragrafi.add("Listen, and I will tell you what was asked of me: \"" + (frasi.isEmpty() ? "" : frasi.get(0)) + "\"");
        int resto = Math.max(0, frasi.size() - 1);
        int gruppi = Math.min(3, resto);
        for (int g = 0; g < gruppi; g++) {
            // contiguous slices of the remaining sentences, in order
            paragrafi.add(String.join(" ", frasi.subList(1 + g * resto / gruppi, 1 + (g + 1) * resto / gruppi)));
        }
        paragrafi.add("So it ended, in " + frasi.size() + " parts, as the request of " + contaParole(domanda) + " words wished.");
        return String.join("\n\n", paragrafi);
    }

    private static int contaParole(String s) {
        String t = s.trim();
        return t.isEmpty() ? 0 : t.split("\\s+").length;
    }

    private static void rispondi(HttpExchange ex, int codice, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(codice, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
