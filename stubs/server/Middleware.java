// Stand-in for the middleware server and the services it serves, from a data file; login is a plain
// sign-in stand-in. Given a service class, it invokes that service once and stops.
package server;

import com.konylabs.middleware.common.JavaService2;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONObject;

public class Middleware {

	public static void main(String[] args) throws Exception {
		JSONObject data = new JSONObject(Files.readString(Path.of(args[1])));
		Set<String> tokens = new HashSet<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String service = path.substring(path.lastIndexOf('/') + 1);
			JSONObject response = new JSONObject().put("opstatus", 0);
			// Login issues a token to any caller here, with no credential check.
			if (service.equals("login")) {
				String token = UUID.randomUUID().toString();
				tokens.add(token);
				response.put("Auth_Token", token);
			} else if (path.startsWith("/c360/")
					&& !tokens.contains(exchange.getRequestHeaders().getFirst("Auth_Token"))) {
				response.put("opstatus", 401);
			} else {
				String params = new String(exchange.getRequestBody().readAllBytes());
				String[] filter = new JSONObject(params).optString("$filter").split(" eq ");
				JSONArray records = new JSONArray();
				for (Object record : data.optJSONArray(service, new JSONArray())) {
					if (filter.length < 2 || filter[1].equals(((JSONObject) record).optString(filter[0]))) {
						records.put(record);
					}
				}
				response.put("records", records);
			}
			byte[] body = response.toString().getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		if (args.length > 2) {
			JavaService2 service = (JavaService2) Class.forName(args[2]).getDeclaredConstructor().newInstance();
			System.out.println(service.invoke(args[2], new Object[] { null, new HashMap<>() }, HashMap::new, null));
			server.stop(0);
		}
	}
}
