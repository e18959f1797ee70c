/*
 * Stand-in for the analytics server (api.analytics.vendor.example) and the IP trace service
 * (www.cloudflare.com/cdn-cgi/trace), neither of which can be reached here (see README,
 * "Stand-ins"). With the system property rcleaner.server pointing at it, the app's requests come
 * here instead: the trace answers with the caller's address, and each posted event is recorded
 * and answered with an internal user id this server assigns.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class AnalyticsServer {
  private final HttpServer server;
  private final List<String> events = new ArrayList<>();
  private final AtomicInteger lastUserId = new AtomicInteger();

  public AnalyticsServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/cdn-cgi/trace", this::trace);
    server.createContext("/api/events", this::event);
    server.start();
  }

  public int getPort() {
    return server.getAddress().getPort();
  }

  /**
   * Each posted event as its cf-connecting-ip header, a space and its JSON body, oldest first.
   */
  public synchronized List<String> getEvents() {
    return new ArrayList<>(events);
  }

  public void stop() {
    server.stop(0);
  }

  private void trace(HttpExchange exchange) throws IOException {
    String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
    respond(exchange, 200, "h=" + exchange.getRequestHeaders().getFirst("Host") + "\nip=" + ip
        + "\nts=" + System.currentTimeMillis() / 1000 + "\n");
  }

  private void event(HttpExchange exchange) throws IOException {
    if (!"POST".equals(exchange.getRequestMethod())) {
      respond(exchange, 405, "");
      return;
    }
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    String record = exchange.getRequestHeaders().getFirst("cf-connecting-ip") + " " + body;
    synchronized (this) {
      events.add(record);
    }
    System.out.println("event: " + record);
    int userId = lastUserId.incrementAndGet();
    respond(exchange, 200, "{\"success\":true,\"payload\":{\"internal_userId\":" + userId
        + ",\"external_userId\":null,\"tracker_clickid\":\"click-" + userId + "\"}}");
  }

  private static void respond(HttpExchange exchange, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  public static void main(String[] args) throws IOException {
    AnalyticsServer server = new AnalyticsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("listening on http://127.0.0.1:" + server.getPort());
  }
}
