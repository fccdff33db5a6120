// Stand-in servers for the hosts the app calls (see stubs/hosts): the movie catalogue API, the
// video API, the account and favourites backend and the picture hosts. One server answers http on
// port 80 and https on port 443 of 127.0.0.1; the Host header picks the service.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServers {
    /** Setting: the catalogue file (default stubs/data/catalogue.json). */
    public static final String CATALOGUE = "stubs.catalogue";
    /** Setting: "today" as yyyy-MM-dd (default the real date). */
    public static final String TODAY = "stubs.today";

    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService executor;
    private static CatalogueApi catalogueApi;
    private static VideoApi videoApi;
    private static final Backend BACKEND = new Backend();

    private StandInServers() {
    }

    public static synchronized void start() throws Exception {
        if (http != null) {
            return;
        }
        Catalogue catalogue = Catalogue.load();
        catalogueApi = new CatalogueApi(catalogue);
        videoApi = new VideoApi(catalogue);
        executor = Executors.newFixedThreadPool(8);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        http.createContext("/", StandInServers::answer);
        http.setExecutor(executor);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", StandInServers::answer);
        https.setExecutor(executor);
        http.start();
        https.start();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            executor.shutdownNow();
            http = null;
            https = null;
        }
    }

    /** The backend's accounts and favourites, kept while the JVM runs. */
    public static Backend backend() {
        return BACKEND;
    }

    /**
     * The JDK's own TLS, from the keystore the build makes. Robolectric puts Conscrypt first among
     * the providers; the JDK's TLS classes must first be initialised without it.
     */
    private static SSLContext tls() throws Exception {
        Provider[] providers = Security.getProviders();
        int position = -1;
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getName().equals("Conscrypt")) {
                position = i;
            }
        }
        if (position >= 0) {
            Security.removeProvider("Conscrypt");
        }
        try {
            char[] password = "changeit".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("JKS");
            try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "target/stubs-tls.jks"))) {
                keyStore.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            context.createSSLEngine();
            return context;
        } finally {
            if (position >= 0) {
                Security.insertProviderAt(providers[position], position + 1);
            }
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            // Only the Host header and path pick the reply and the request method is never looked
            // at, whereas the real video API answers search and commentThreads only to GET.
            switch (host) {
                case "api.cinemalytics.in":
                    reply = catalogueApi.answer(path, query);
                    break;
                case "www.googleapis.com":
                    reply = videoApi.answer(path, query);
                    break;
                case "backend.example":
                case "movies-backend.example":
                case "favourites.example":
                case "favorites.example":
                    reply = BACKEND.answer(path, query);
                    break;
                case "i.ytimg.com":
                case "images.cinemalytics.in":
                    reply = Reply.picture();
                    break;
                default:
                    reply = Reply.notFound();
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }
}
