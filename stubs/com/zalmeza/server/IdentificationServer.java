// Stand-in for the identification server, on 127.0.0.1: it undoes the request's framing, reads its
// signals and answers an id computed from them (the same signals give the same id), in the same
// framing. It keeps each id it gave.
package com.zalmeza.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class IdentificationServer {
   public static final List<String> ids = new CopyOnWriteArrayList<>();
   private static final SecureRandom RANDOM = new SecureRandom();
   private static HttpServer server;

   public static void main(String[] args) throws IOException {
      start(Integer.parseInt(args[0]));
   }

   public static synchronized void start(int port) throws IOException {
      if (server != null) {
         return;
      }
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
      server.createContext("/", exchange -> {
         byte[] reply;
         int status = 200;
         try {
            JSONObject request = new JSONObject(new String(unframe(exchange.getRequestBody().readAllBytes()), StandardCharsets.UTF_8));
            String id = idOf(request);
            ids.add(id);
            reply = frame(new JSONObject().put("deviceidkey", id).toString().getBytes(StandardCharsets.UTF_8));
         } catch (Exception e) {
            status = 400;
            reply = new byte[0];
         }
         exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
         try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
         }
      });
      server.start();
   }

   public static synchronized void stop() {
      if (server != null) {
         server.stop(0);
         server = null;
      }
   }

   /** The id is a hash of the API key and the stable fingerprint signal that the device sent. */
   static String idOf(JSONObject request) throws Exception {
      String seed = request.getString("api_key") + request.getJSONObject("stablefingerprintkey").get("signalprobeten");
      byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
      StringBuilder id = new StringBuilder();
      for (int i = 0; i < 10; i++) {
         id.append(String.format("%02x", hash[i]));
      }
      return id.toString();
   }

   /** Seed, version 3, mode, padding length (each plus the seed), padding, a 7-byte key, data XOR key. */
   static byte[] unframe(byte[] in) throws IOException {
      int seed = in[0] & 0xff;
      int mode = (in[2] - seed) & 0xff;
      if (((in[1] - seed) & 0xff) != 3 || (mode != 7 && mode != 10)) {
         throw new IOException("not framed");
      }
      int keyOffset = ((in[3] - seed) & 0xff) + 4;
      byte[] data = Arrays.copyOfRange(in, keyOffset + 7, in.length);
      for (int i = 0; i < data.length; i++) {
         data[i] ^= in[keyOffset + i % 7];
      }
      return data;
   }

   static byte[] frame(byte[] data) {
      int seed = RANDOM.nextInt(127);
      int padding = RANDOM.nextInt(127);
      byte[] out = new byte[padding + 11 + data.length];
      RANDOM.nextBytes(out);
      out[0] = (byte) seed;
      out[1] = (byte) (3 + seed);
      out[2] = (byte) (7 + seed);
      out[3] = (byte) (padding + seed);
      for (int i = 0; i < data.length; i++) {
         out[padding + 11 + i] = (byte) (data[i] ^ out[padding + 4 + i % 7]);
      }
      return out;
   }
}
