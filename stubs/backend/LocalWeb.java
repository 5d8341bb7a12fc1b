/*
 * Part of the backend stand-in (see Backend.java): the loopback web front that every http and https
 * placeholder host of the app reaches, through the JVM's proxy settings. Copied from the shared recipe.
 */
package backend;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.*;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Every remote host, on 127.0.0.1. With the JVM run with
 *   -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=P -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=P
 *   -Djavax.net.ssl.trustStore=KEYSTORE -Djavax.net.ssl.trustStorePassword=PASSWORD
 * OkHttp's (and HttpURLConnection's) requests to http://any.host/... and https://any.host/... land in
 * the one HttpHandler given here. Plain http comes proxy-style and is spliced to an HttpServer (absolute
 * request URI). For https the client sends CONNECT host:443; it gets 200 and the tunnel is spliced to an
 * HttpsServer doing TLS with KEYSTORE's key, whose SANs must name the hosts (origin-form URI + Host header).
 */
public final class LocalWeb implements Closeable {
    /** Each connection's first line: "CONNECT host:443 HTTP/1.1" or "POST http://host/path HTTP/1.1". */
    public final List<String> proxyRequests = new CopyOnWriteArrayList<>();
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "local-web");
        t.setDaemon(true);
        return t;
    });
    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket proxy;

    public LocalWeb(int proxyPort, File keyStore, char[] password, HttpHandler handler) throws Exception {
        System.setProperty("sun.net.httpserver.nodelay", "true");
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(keyStore, password), password);
        // TLS 1.2 and no Nagle delays: a new connection's request follows the handshake at once, not 40 ms later
        SSLContext tls = SSLContext.getInstance("TLSv1.2");
        tls.init(keys.getKeyManagers(), null, null);
        InetSocketAddress anyPort = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
        http = HttpServer.create(anyPort, 0);
        https = HttpsServer.create(anyPort, 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", handler);
            server.setExecutor(threads);
            server.start();
        }
        proxy = new ServerSocket(proxyPort, 50, InetAddress.getLoopbackAddress());
        threads.execute(this::acceptLoop);
    }

    /** The URL the app asked for: http requests carry it whole, https ones as path + Host header. */
    public static String url(HttpExchange exchange) {
        URI uri = exchange.getRequestURI();
        return uri.isAbsolute() ? uri.toString() : "https://" + exchange.getRequestHeaders().getFirst("Host") + uri;
    }

    private void acceptLoop() {
        try {
            while (true) {
                Socket client = proxy.accept();
                threads.execute(() -> splice(client));
            }
        } catch (IOException closed) { // by close()
        }
    }

    private void splice(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            String requestLine = readLine(in);
            proxyRequests.add(requestLine);
            boolean connect = requestLine.startsWith("CONNECT ");
            try (Socket server = new Socket(InetAddress.getLoopbackAddress(), (connect ? https : http).getAddress().getPort())) {
                client.setTcpNoDelay(true);
                server.setTcpNoDelay(true);
                OutputStream toServer = server.getOutputStream();
                if (connect) {
                    while (!readLine(in).isEmpty()) { } // the CONNECT request's headers
                    client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(ISO_8859_1));
                } else {
                    toServer.write((requestLine + "\r\n").getBytes(ISO_8859_1));
                }
                threads.execute(() -> copy(in, toServer, server));
                copy(server.getInputStream(), client.getOutputStream(), client);
            }
        } catch (IOException ignored) { // either side hung up
        }
    }

    private static void copy(InputStream from, OutputStream to, Socket toSocket) {
        try {
            from.transferTo(to);
            toSocket.shutdownOutput();
        } catch (IOException ignored) { // either side hung up
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) if (c != '\r') line.append((char) c);
        return line.toString();
    }

    @Override
    public void close() throws IOException {
        proxy.close();
        http.stop(0);
        https.stop(0);
        threads.shutdownNow();
    }
}
