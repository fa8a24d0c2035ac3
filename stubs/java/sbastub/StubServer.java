/*
 * Stand-in for the municipal SBA server, which cannot be had here. It answers the calls the app makes
 * (common/api/SbaApi.kt) from its own data file, stubs/sba-data.json: it checks passwords, keeps each
 * user's duty state, lists vehicles by type and the dump yard ids. It listens on loopback only, at the
 * port of the app's base_url setting. Run alone: StubServer.main (port argument, 8089 by default).
 */
package sbastub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {
  private static final Gson GSON = new Gson();
  private static HttpServer server;
  private static JsonObject data;
  private static final Set<String> usersOnDuty = ConcurrentHashMap.newKeySet();

  private StubServer() {
  }

  /** Starts the server once for this process; later calls only clear the duty state. */
  public static synchronized void start(int port) throws IOException {
    usersOnDuty.clear();
    if (server != null) {
      return;
    }
    try (Reader reader = Files.newBufferedReader(Paths.get(dataFile()), StandardCharsets.UTF_8)) {
      data = GSON.fromJson(reader, JsonObject.class);
    }
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/api/Account/Login", exchange -> {
      Map<String, String> form = params(exchange);
      JsonObject user = user("userName", form.get("userName"));
      JsonObject answer = new JsonObject();
      if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
        answer.addProperty("status", "error");
        answer.addProperty("message", "Invalid user name or password");
      } else {
        answer.addProperty("status", "success");
        for (String key : new String[] {"userId", "typeId", "empType"}) {
          answer.add(key, user.get(key));
        }
      }
      reply(exchange, 200, answer);
    });
    server.createContext("/api/Account/UserDetails", exchange -> {
      JsonObject user = user("userId", params(exchange).get("userId"));
      reply(exchange, user == null ? 404 : 200, user == null ? new JsonObject() : user.get("details"));
    });
    server.createContext("/api/Attendance/DutyOn", exchange -> {
      Map<String, String> form = params(exchange);
      String userId = form.get("userId");
      String vehicleNumber = form.get("vehicleNumber");
      if (user("userId", userId) == null) {
        reply(exchange, 404, new JsonObject());
      } else if (usersOnDuty.contains(userId)) {
        reply(exchange, 200, attendance("error", "You are already on duty", "तुम्ही आधीच कर्तव्यावर आहात"));
      } else if (vehicleNumber != null && !isKnownVehicle(vehicleNumber)) {
        reply(exchange, 200, attendance("error", "Unknown vehicle number " + vehicleNumber, "अज्ञात वाहन क्रमांक " + vehicleNumber));
      } else {
        usersOnDuty.add(userId);
        reply(exchange, 200, attendance("success", "Duty on saved", "कर्तव्य सुरू झाले"));
      }
    });
    server.createContext("/api/Attendance/DutyOff", exchange -> {
      String userId = params(exchange).get("userId");
      if (usersOnDuty.remove(userId)) {
        reply(exchange, 200, attendance("success", "Duty off saved", "कर्तव्य बंद झाले"));
      } else {
        reply(exchange, 200, attendance("error", "You are not on duty", "तुम्ही कर्तव्यावर नाही"));
      }
    });
    server.createContext("/api/Vehicle/Types", exchange -> {
      JsonArray types = new JsonArray();
      for (JsonElement type : data.getAsJsonArray("vehicleTypes")) {
        JsonObject item = new JsonObject();
        item.add("vtId", type.getAsJsonObject().get("vtId"));
        item.add("description", type.getAsJsonObject().get("description"));
        types.add(item);
      }
      reply(exchange, 200, types);
    });
    server.createContext("/api/Vehicle/Numbers", exchange -> {
      String vtId = params(exchange).get("vtId");
      JsonArray numbers = new JsonArray();
      for (JsonElement type : data.getAsJsonArray("vehicleTypes")) {
        if (type.getAsJsonObject().get("vtId").getAsString().equals(vtId)) {
          numbers = type.getAsJsonObject().getAsJsonArray("numbers");
        }
      }
      reply(exchange, 200, numbers);
    });
    server.createContext("/api/DumpYard/Ids", exchange -> reply(exchange, 200, data.get("dumpYardIds")));
    server.createContext("/privacy-policy", exchange -> send(exchange, 200, "text/html",
        "<html><body><h1>Privacy policy</h1><p>Location is recorded only while on duty.</p></body></html>"));
    server.start();
  }

  /** Closes the server, as when the phone cannot reach it. */
  public static synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  private static String dataFile() {
    return System.getProperty("sba.stub.data", "stubs/sba-data.json");
  }

  private static JsonObject user(String key, String value) {
    for (JsonElement user : data.getAsJsonArray("users")) {
      if (user.getAsJsonObject().get(key).getAsString().equals(value)) {
        return user.getAsJsonObject();
      }
    }
    return null;
  }

  private static boolean isKnownVehicle(String vehicleNumber) {
    for (JsonElement type : data.getAsJsonArray("vehicleTypes")) {
      for (JsonElement number : type.getAsJsonObject().getAsJsonArray("numbers")) {
        if (number.getAsString().equals(vehicleNumber)) {
          return true;
        }
      }
    }
    return false;
  }

  private static JsonObject attendance(String status, String message, String messageMar) {
    JsonObject answer = new JsonObject();
    answer.addProperty("status", status);
    answer.addProperty("message", message);
    answer.addProperty("messageMar", messageMar);
    return answer;
  }

  // The query's and the url-encoded form body's parameters
  private static Map<String, String> params(HttpExchange exchange) throws IOException {
    String query = exchange.getRequestURI().getRawQuery();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    Map<String, String> params = new HashMap<>();
    for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return params;
  }

  private static void reply(HttpExchange exchange, int code, JsonElement json) throws IOException {
    send(exchange, code, "application/json; charset=utf-8", GSON.toJson(json));
  }

  private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  public static void main(String[] args) throws IOException {
    start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    System.out.println("SBA stand-in server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
  }
}
