package com.deltadna.engage;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game's engage server (its live-ops server), which can't be had here. It listens
 * at the host and port of the engage URL and answers {"parameters": {...}} from the table of decision
 * points it is given, and {} for a decision point it doesn't know.
 */
public class EngageServer {
	private final HttpServer server;

	public EngageServer(String engageUrl, final Map<String, Map<String, String>> decisionPoints) throws IOException {
		URI uri = URI.create(engageUrl);
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] answer;
				try {
					String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
					Map<String, String> parameters = decisionPoints.get(new JSONObject(request).getString("decisionPoint"));
					JSONObject response = new JSONObject();
					if (parameters != null) {
						response.put("parameters", new JSONObject(parameters));
					}
					answer = response.toString().getBytes(StandardCharsets.UTF_8);
				} catch (JSONException e) {
					exchange.sendResponseHeaders(400, -1);
					exchange.close();
					return;
				}
				exchange.sendResponseHeaders(200, answer.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(answer);
				}
			}
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}
}
