/*
 * Stand-in for the game's data server, which can't be had. A small HTTP server on 127.0.0.1 that
 * answers the three paths DataDownloader asks for with files it computes here, at the sizes
 * IntroScreen.checkAllFiles wants. The code's URL stays as it is: the JVM's http.proxyHost /
 * http.proxyPort point it at this server (see proxy()).
 *
 * What the files mean (shared/DATA-CONTRACT.md), and the plain rule used to fill them:
 * - bestfixarray_compressedbin.jet: 8-byte records (big-endian int key, int value), sorted by key;
 *   key = AppGlobals.compressedHashCode(card, sortedDice, rolls), value = an index into fixvector.
 *   Rule: keep the dice of the most frequent face (the higher one on a tie), whatever the card, so
 *   every key of dice position p (p << 16 .. p << 16 + 65535) gets value p; the records of each
 *   position are spread over its lowest keys until the size holds.
 * - fixvector_compressedbin.jet: big-endian int pairs; pair i = (keep mask over the sorted dice,
 *   bit k = k-th smallest die; 0, not read). Pairs past the 252 dice positions keep nothing.
 * - slotkombarray_compressedbin.jet: big-endian floats, row h (open categories and Yzee state, as
 *   AppGlobals.compressedHashFromSlots), column u (upper subtotal capped at 63): the points still to
 *   come, a fixed estimate per open category, plus the upper bonus once it is earned (u = 63) or
 *   while three of each open upper face would still reach 63.
 */
package com.lanrilor.PYahtzeeFreeSD;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class DataServerStandIn {
  static final int BESTFIX_SIZE = 22380064, FIXVECTOR_SIZE = 4440344, SLOTKOMB_SIZE = 5767168;
  static final float[] ESTIMATE = {2, 5, 8, 11, 14, 17, 22, 13, 22, 29, 32, 16, 22};
  private static Map<String, byte[]> files;
  private HttpServer server;

  /** The three files by name, computed once. */
  static synchronized Map<String, byte[]> files() {
    if (files == null) {
      files = new HashMap<>();
      files.put("bestfixarray_compressedbin.jet", bestFix());
      files.put("fixvector_compressedbin.jet", fixVector());
      files.put("slotkombarray_compressedbin.jet", slotKomb());
    }
    return files;
  }

  /** The 252 sorted five-dice patterns in ascending order. */
  static int[][] patterns() {
    int[][] p = new int[252][];
    int n = 0;
    for (int a = 1; a <= 6; a++) for (int b = a; b <= 6; b++) for (int c = b; c <= 6; c++)
      for (int d = c; d <= 6; d++) for (int e = d; e <= 6; e++) p[n++] = new int[] {a, b, c, d, e};
    return p;
  }

  /** Keep mask of the most frequent face's dice, over the sorted dice. */
  static int keepMask(int[] dice) {
    int[] count = new int[7];
    for (int v : dice) count[v]++;
    int best = 1;
    for (int f = 2; f <= 6; f++) if (count[f] >= count[best]) best = f;
    int mask = 0;
    for (int k = 0; k < 5; k++) if (dice[k] == best) mask |= 1 << k;
    return mask;
  }

  static byte[] bestFix() {
    ByteBuffer out = ByteBuffer.allocate(BESTFIX_SIZE);
    int records = BESTFIX_SIZE / 8;
    for (int p = 0; p < 252; p++) {
      int n = records / 252 + (p < records % 252 ? 1 : 0);
      for (int j = 0; j < n; j++) out.putInt((p << 16) + j).putInt(p);
    }
    return out.array();
  }

  static byte[] fixVector() {
    ByteBuffer out = ByteBuffer.allocate(FIXVECTOR_SIZE);
    int[][] p = patterns();
    for (int i = 0; i < FIXVECTOR_SIZE / 8; i++) out.putInt(i < 252 ? keepMask(p[i]) : 0).putInt(0);
    return out.array();
  }

  static byte[] slotKomb() {
    ByteBuffer out = ByteBuffer.allocate(SLOTKOMB_SIZE);
    for (int h = 0; h < SLOTKOMB_SIZE / 256; h++) {
      float points = 0;
      int upperPar = 0;
      for (int i = 0; i < 13; i++) {
        if ((h & (1 << i)) != 0) {
          points += ESTIMATE[i];
          if (i < 6) upperPar += 3 * (i + 1);
        }
      }
      for (int u = 0; u < 64; u++) out.putFloat(points + (u >= 63 || u + upperPar >= 63 ? 35 : 0));
    }
    return out.array();
  }

  /** Starts serving on 127.0.0.1 at the port (0: any free one). */
  public DataServerStandIn start(int port) throws Exception {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      byte[] body = files().get(path.substring(path.lastIndexOf('/') + 1));
      if (body == null) {
        exchange.sendResponseHeaders(404, -1);
      } else {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) { os.write(body); }
      }
      exchange.close();
    });
    server.start();
    return this;
  }

  public int port() { return server.getAddress().getPort(); }

  /** Points the JVM's plain http connections at this server. */
  public DataServerStandIn proxy() {
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(port()));
    return this;
  }

  public void stop() { server.stop(0); }

  public static void main(String[] args) throws Exception {
    DataServerStandIn s = new DataServerStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("data server stand-in on 127.0.0.1:" + s.port());
  }
}
